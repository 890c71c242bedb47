/*
 * Public no-argument subclass of the JDK 7 platform implementations, adding no behavior.
 */
package kotlin.a.b;

public class a extends kotlin.internal.jdk7.JDK7PlatformImplementations {
   public a() {
   }
}

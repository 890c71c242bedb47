package kotlin.a.b;

/**
 * Adds nothing to its superclass.
 */
public class a extends kotlin.a.a.a {
   public a() {
   }
}

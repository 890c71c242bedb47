package kotlin.a.a;

/**
 * Superclass of kotlin.a.b.a, with nothing of its own.
 */
public class a {
   public a() {
   }
}

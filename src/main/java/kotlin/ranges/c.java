package kotlin.ranges;

public final class c {
   // The range from start up to, not including, endExclusive; empty when nothing lies below it.
   public static final IntRange b(int start, int endExclusive) {
      return endExclusive <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(start, endExclusive - 1);
   }
}

package kotlin.a;

public final class c {
   // Last element reached when stepping from start towards end by the given step.
   public static final int a(int start, int end, int step) {
      if(step > 0) {
         if(start < end) {
            end -= differenceModulo(end, start, step);
         }
      } else {
         if(step >= 0) {
            // Reached only when step is zero, as negative steps go to the branch below.
            throw new IllegalArgumentException("Step is zero.");
         }

         if(start > end) {
            end += differenceModulo(start, end, -step);
         }
      }

      return end;
   }

   // Remainder that is never negative.
   private static final int mod(int value, int other) {
      int mod = value % other;
      // For example -7 and 3 give 2, not -1.
      return mod >= 0?mod:mod + other;
   }

   // Difference of the two values modulo the third, never negative.
   private static final int differenceModulo(int a, int b, int c) {
      return mod(mod(a, c) - mod(b, c), c);
   }
}

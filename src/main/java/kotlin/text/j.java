package kotlin.text;

import java.util.regex.Matcher;

import kotlin.ranges.IntRange;

public final class j {
   public static final IntRange a(java.util.regex.MatchResult result, int index) {
      return b(result, index);
   }

   public static final MatchResult a(Matcher matcher, CharSequence input) {
      return b(matcher, input);
   }

   private static final IntRange b(java.util.regex.MatchResult result, int index) {
      // Converts the group's exclusive end into an inclusive range.
      return kotlin.ranges.c.b(result.start(index), result.end(index));
   }

   // Null unless the whole input matches.
   private static final MatchResult b(final Matcher matcher, CharSequence input) {
      // Uses matches(), not find(), so partial matches yield null.
      return !matcher.matches()?(MatchResult)null:(MatchResult)(new h(matcher, input));
   }
}

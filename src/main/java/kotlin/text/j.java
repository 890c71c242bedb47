/*
 * Static helpers over java.util.regex results. One turns a group's start and end into a half-open
 * IntRange, and the other wraps a matcher as a MatchResult.
 */
package kotlin.text;

import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class j {
   public static final IntRange a(java.util.regex.MatchResult result, int index) {
      return range(result, index);
   }

   public static final MatchResult a(Matcher matcher, CharSequence input) {
      return matchEntire(matcher, input);
   }

   private static final IntRange range(java.util.regex.MatchResult result, int index) {
      // until leaves out end, so start 2 and end 5 give 2..4. A group that did not take part gives
      // -1 and -1, which makes an empty range.
      return RangesKt.until(result.start(index), result.end(index));
   }

   // Null unless the whole input matches.
   private static final MatchResult matchEntire(final Matcher matcher, CharSequence input) {
      return !matcher.matches()?null:new MatcherMatchResult(matcher, input);
   }
}

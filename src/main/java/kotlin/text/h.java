package kotlin.text;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;

/**
 * Result of a match made by a Matcher over the given input.
 */
final class h implements MatchResult {
   private final Matcher matcher;
   private final CharSequence input;
   private final Groups groups = new Groups();

   h(Matcher matcher, CharSequence input) {
      this.matcher = matcher;
      this.input = input;
   }

   public IntRange getRange() {
      return j.a(matcher, 0);
   }

   public String getValue() {
      return matcher.group();
   }

   public MatchGroupCollection getGroups() {
      return groups;
   }

   public List<String> getGroupValues() {
      List<String> values = new ArrayList<>();
      for (int i = 0; i <= matcher.groupCount(); i++) {
         String value = matcher.group(i);
         values.add(value == null ? "" : value);
      }
      return values;
   }

   public MatchResult.Destructured getDestructured() {
      return MatchResult.DefaultImpls.getDestructured(this);
   }

   // The next match after this one; an empty match moves on by one character.
   public MatchResult next() {
      int next = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
      if (next > input.length()) {
         return null;
      }
      Matcher nextMatcher = matcher.pattern().matcher(input);
      return nextMatcher.find(next) ? new h(nextMatcher, input) : null;
   }

   // The groups by index, null for a group that took no part in the match.
   private final class Groups extends AbstractCollection<MatchGroup> implements f, MatchGroupCollection {
      public int size() {
         return matcher.groupCount() + 1;
      }

      public Iterator<MatchGroup> iterator() {
         List<MatchGroup> list = new ArrayList<>();
         for (int i = 0; i < size(); i++) {
            list.add(get(i));
         }
         return list.iterator();
      }

      public MatchGroup get(int index) {
         IntRange range = j.a(matcher, index);
         return range.getStart() >= 0 ? new MatchGroup(matcher.group(index), range) : null;
      }

      public MatchGroup a(int index) {
         return get(index);
      }
   }
}

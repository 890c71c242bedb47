/*
 * Collection of match groups that can also look up a single group by index.
 */
package kotlin.text;

import java.util.Collection;

public interface f extends Collection<MatchGroup> {
   MatchGroup a(int index);
}

/*
 * Runs plain JUnit checks, with no Robolectric runner, of kotlin runtime code reached through
 * short class names. Each test pins exact results, including an exception message, so a change in
 * those classes shows up here.
 */
package kotlin;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.j;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class KotlinInternalsTest {

    @Test
    public void progressionLastElement() {
        assertEquals(9, kotlin.a.c.a(0, 10, 3));
        assertEquals(-6, kotlin.a.c.a(-12, -5, 3));
        assertEquals(1, kotlin.a.c.a(10, 0, -3));
        assertEquals(2, kotlin.a.c.a(5, 2, 1));
        // fail() is reached only if no exception is thrown, and the message must match exactly.
        try {
            kotlin.a.c.a(0, 10, 0);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Step is zero.", e.getMessage());
        }
    }

    @Test
    public void wholeMatchOrNull() {
        // Group 2 is optional, so on "acc" it takes no part: the group values give "" for it while
        // getGroups gives null. IntRange ends are inclusive, so 0..2 covers all three characters.
        Pattern pattern = Pattern.compile("(a)(b)?(c+)");
        assertNull(j.a(pattern.matcher("acx"), "acx"));
        Matcher matcher = pattern.matcher("acc");
        MatchResult result = j.a(matcher, "acc");
        assertEquals("acc", result.getValue());
        assertEquals(new IntRange(0, 2), result.getRange());
        assertEquals(new IntRange(1, 2), j.a(matcher, 3));
        assertEquals(Arrays.asList("acc", "a", "", "cc"), result.getGroupValues());
        assertEquals(4, result.getGroups().size());
        assertNull(result.getGroups().get(2));
        assertEquals("cc", result.getGroups().get(3).getValue());
        assertNull(result.next());
    }

    @Test
    public void platformClassesLoad() {
        assertTrue(new kotlin.a.b.a() instanceof kotlin.internal.jdk7.JDK7PlatformImplementations);
    }
}

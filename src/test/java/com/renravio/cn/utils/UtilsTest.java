/*
 * Checks three helpers on Robolectric's application context. SharedPreferencesUtil round-trips
 * each value type through the preferences file "9721". MyScreenUtil is measured on a fixed 320x470
 * dp xxhdpi screen. LogUtil's output is read back from ShadowLog under the tag "9721". The screen
 * numbers follow from the xxhdpi density of 3, so changing the @Config qualifiers changes nearly
 * every expected value.
 */
package com.renravio.cn.utils;

import android.content.Context;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sharedPreferencesPairs() {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.INSTANCE;
        prefs.putString(context, "name", "你好 Renravio");
        // Reading the raw file shows that the stored text differs from the plain string, so
        // putString encodes the value and getString reverses that.
        assertEquals("5L2g5aW9IFJlbnJhdmlv", context.getSharedPreferences("9721", Context.MODE_PRIVATE).getString("name", null));
        assertEquals("你好 Renravio", prefs.getString(context, "name"));
        prefs.putBoolean(context, "FIRST_OPEN", false);
        assertFalse(prefs.getBoolean(context, "FIRST_OPEN", true));
        prefs.putFloat(context, "f", 1.5f);
        assertEquals(1.5f, prefs.getFloat(context, "f", 0), 0);
        prefs.putInt(context, "i", 7);
        assertEquals(7, prefs.getInt(context, "i", 0));
        prefs.putLong(context, "l", 1L << 40);
        assertEquals(1L << 40, prefs.getLong(context, "l", 0));
        prefs.removeItem(context, "name");
        // A removed string reads back as an empty string rather than null, while getInt below
        // hands back the caller's default.
        assertEquals("", prefs.getString(context, "name"));
        prefs.removeItem(context, "i");
        assertEquals(-1, prefs.getInt(context, "i", -1));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-xxhdpi")
    public void screenSizes() {
        // At density 3, 10.3 dp is 30.9 px and is expected as 31, so conversions round rather than
        // truncate; likewise 100 px is 33.3 dp (33) and 2.5 sp is 7.5 px (8).
        assertEquals(31, MyScreenUtil.dpToPx(10.3f));
        assertEquals(30, MyScreenUtil.dpToPx(10));
        assertEquals(33, MyScreenUtil.pxToDp(100));
        assertEquals(10, MyScreenUtil.px2sp(31));
        assertEquals(8, MyScreenUtil.sp2px(2.5f));
        // 320 by 470 dp at density 3 gives 960 by 1410 px, the pair the width and height getters
        // below repeat.
        assertArrayEquals(new int[]{960, 1410}, MyScreenUtil.getScreenDispaly(context));
        assertEquals(960, MyScreenUtil.getScreenWidth(context));
        assertEquals(1410, MyScreenUtil.getScreenHeight(context));
        assertEquals(960, MyScreenUtil.getDisplayWidthInPx());
        assertEquals(1410, MyScreenUtil.getDisplayHeightInPx());
        assertEquals(470, MyScreenUtil.getDisplayHeightInDp());
        assertEquals(210, MyScreenUtil.getConstraintHeightValueInPxFromDp(100));
        assertEquals(71, MyScreenUtil.getConstrainHeightValueInDp(100));
        assertEquals(132, MyScreenUtil.getScratchCardHeightInPx());
        assertEquals(786, MyScreenUtil.getScratchCardWidthInPx());
        assertEquals(153, MyScreenUtil.getBetHeaderHeightInDp());
        assertEquals(474, MyScreenUtil.getBetHeaderHeightInPx());
        assertEquals(42, MyScreenUtil.getBetHeaderTabHeightInPx());
        assertEquals(50, MyScreenUtil.getTrendBoardTileSizeInPx());
        // A null context yields 0 rather than throwing.
        assertEquals(0, MyScreenUtil.getStatusBarHeight(null));
        assertTrue(MyScreenUtil.getStatusBarHeightInPx() > 0);
        assertEquals(MyScreenUtil.pxToDp(MyScreenUtil.getStatusBarHeightInPx()), MyScreenUtil.getStatusBarHeightInDp());
        assertFalse(MyScreenUtil.hasNavBar());
    }

    /**
     * Collects LogUtil's output as "priority message" strings, where the priority is Log's numeric
     * level, so a single toString comparison checks the whole sequence.
     */
    private static List<String> logs() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("9721")) {
            lines.add(item.type + " " + item.msg);
        }
        return lines;
    }

    @Test
    public void logUtilOnlyWhenDebug() {
        LogUtil.DEBUG = false;
        LogUtil.d("d", 1);
        LogUtil.e("e", 2);
        LogUtil.v("v", 3);
        LogUtil.da("da", new Object[]{"a"});
        assertTrue(logs().isEmpty());

        LogUtil.DEBUG = true;
        LogUtil.d("d", null);
        LogUtil.e("e", 2);
        LogUtil.v("v", 3);
        LogUtil.da("da", new Object[]{"a", null});
        LogUtil.da("none", new Object[0]);
        LogUtil.da("nil", null);
        // Each call logs "message-->value" at its level. da writes one line per array element,
        // nulls included, nothing for an empty array and a single null line for a null array.
        assertEquals("[" + Log.DEBUG + " d-->null, " + Log.ERROR + " e-->2, " + Log.VERBOSE + " v-->3, " + Log.DEBUG + " da-->a, "
                + Log.DEBUG + " da-->null, " + Log.DEBUG + " nil-->null]", logs().toString());
    }
}

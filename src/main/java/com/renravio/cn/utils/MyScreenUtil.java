/*
 * Screen metrics and unit conversion helpers built on system display metrics read once when the
 * class loads. Width and height scale factors compare the screen, in dp, to a 375 x 667 dp design,
 * and the layout helpers scale fixed design sizes by them and then convert to pixels with dpToPx.
 * The Context-based getters query the window manager on each call, unlike the cached fields.
 */
package com.renravio.cn.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

public class MyScreenUtil {
    /**
     * These static values come from Resources.getSystem() at class load and are not refreshed, so
     * a later rotation or display change is not reflected.
     */
    public static int deviceDisplayWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int deviceDisplayHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    public static int deviceRealWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int deviceRealHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    public static float density = Resources.getSystem().getDisplayMetrics().density;
    public static float scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;


    /**
     * Starts false and no method in this class changes it.
     */
    private static boolean hasNavBar = false;


    public static boolean hasNavBar() {
        return hasNavBar;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest, e.g. 10 dp at density 2.75 is 27.5 +
        // 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return (int) (dp * density + 0.5f);
    }

    /**
     * Returns {width, height} from the default display, read fresh on each call.
     */
    public static int getScreenDispaly(Context context)[] {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        int[] result = {width, height};
        return result;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getHeight();
    }

    /**
     * Takes the top of the window's visible frame as the status bar height; a null view gives 0.
     */
    public static int getStatusBarHeight(View root) {
        if (root == null)
            return 0;
        final Rect rect = new Rect();
        root.getWindowVisibleDisplayFrame(rect);
        return rect.top;

    }


    public static int px2sp(float pxValue) {
        return (int) (pxValue / scaledDensity + 0.5f);
    }

    public static int sp2px(float value) {
        return (int) (value * scaledDensity + 0.5f);
    }

    // ------------------------------------

    // scale factors relative to a 375 x 667 dp design
    public static float widthScale = (deviceDisplayWidth / density + 0.5f) / 375;
    /**
     * Example: 1080 px at density 3 is 360 dp, and (360 + 0.5) / 375 gives a widthScale of about
     * 0.961; the 0.5 is added before dividing.
     */
    public static float heightScale = (deviceDisplayHeight / density + 0.5f) / 667;

    public static int getConstraintHeightValueInPxFromDp(int dp) {
        // The scaled dp is truncated to int before conversion, e.g. 50 dp at heightScale 1.1
        // becomes 55 dp.
        return MyScreenUtil.dpToPx((int) (dp * heightScale));
    }

    public static int getConstrainHeightValueInDp(int dp) {
        // Rounds the scaled value, unlike the px variant above, which truncates.
        return Math.round(dp * heightScale);
    }

    public static int pxToDp(int px) {
        return (int) ((px / density) + .5f);
    }

    public static int getDisplayHeightInPx() {
        return deviceDisplayHeight;
    }

    public static int getDisplayHeightInDp() {
        return pxToDp(deviceDisplayHeight);
    }

    public static int getDisplayWidthInPx() {
        return deviceDisplayWidth;
    }


    public static int getStatusBarHeightInPx() {
        int result = 0;
        // Looks up the platform dimen by name; an id of 0 means not found, leaving the result at
        // 0.
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getStatusBarHeightInDp() {
        return pxToDp(getStatusBarHeightInPx());
    }

    public static int getScratchCardHeightInPx() {
        // Each design size in dp is scaled, rounded and then converted to pixels.
        return MyScreenUtil.dpToPx(Math.round(62 * heightScale));
    }

    public static int getScratchCardWidthInPx() {
        return MyScreenUtil.dpToPx(Math.round(306 * widthScale));
    }

    public static int getBetHeaderHeightInDp() {
        return Math.round(217 * heightScale);
    }

    public static int getBetHeaderHeightInPx() {
        return MyScreenUtil.dpToPx(Math.round(224 * heightScale));
    }

    public static int getBetHeaderTabHeightInPx() {
        return MyScreenUtil.dpToPx(Math.round(20 * heightScale));
    }

    public static int getTrendBoardTileSizeInPx() {
        // Integer division drops the remainder, e.g. at density 2.75, 275 px / 6 gives 45 px.
        return MyScreenUtil.dpToPx(100) / 6;
    }


}

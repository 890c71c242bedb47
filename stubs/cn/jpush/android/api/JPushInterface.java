package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush client, whose push server isn't here: setAlias keeps the alias in the
 * "JPushInterface" preferences under "alias", where a run can read it.
 */
public class JPushInterface {

    /**
     * Unlike JPush, no result callback follows.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("JPushInterface", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }
}

/*
 * Checks whether the app may post notifications and sends the user to the right settings screen to
 * enable them. openPush picks the per-app notification page on Android 8.0 and above and otherwise
 * falls back through toPermissionSetting, which tries the app details page before the general
 * settings page. The check's result is only logged, and only when LogUtil.DEBUG is on.
 */
package com.renravio.cn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.renravio.cn.NativeUtils;

public class NotificationsUtils {
    public static boolean isNotificationEnabled(Context context) {

        // Uses the support library check so the same call works across API levels.
        boolean isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        String tag = "";
        String msg = "";
        // When enabled, the debug log carries the device model, SDK and release plus the package
        // name; otherwise it carries a prompt.
        if (isOpened) {
            tag = "通知权限已经被打开";
            msg = "\n手机型号:" + Build.MODEL
                    + "\nSDK版本:" + Build.VERSION.SDK
                    + "\n系统版本:" + Build.VERSION.RELEASE
                    + "\n软件包名:" + NativeUtils.getPackageName();
        } else {
            tag = "";
            msg = "还没有开启通知权限，点击去开启";
        }
        LogUtil.d(tag, msg);
        return isOpened;
    }

    /**
     * 打开和app的通知权限
     */
    public static void openPush(Activity activity) {
        // API 26 and above have a per-app notification settings page that takes the package name
        // as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } else {
            // Older versions have no such page, so the app details or general settings screen is
            // used instead.
            toPermissionSetting(activity);
        }
    }

    /**
     * 跳转到应用信息界面
     */
    public static void toApplicationInfo(Activity activity) {
        Intent intent = new Intent();
        // NEW_TASK lets the settings screen open as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * 跳转到权限设置界面
     */
    public static void toPermissionSetting(Activity activity) {
        // android 6.0及以上
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // If starting the app details screen throws, the general settings screen is opened
            // instead.
            try {
                NotificationsUtils.toApplicationInfo(activity);
            } catch (Exception e) {
                e.printStackTrace();
                NotificationsUtils.toSystemConfig(activity);
            }
        } else {
            NotificationsUtils.toSystemConfig(activity);
        }
    }

    /**
     * 跳转到系统设置界面
     */
    public static void toSystemConfig(Activity activity) {
        // Failures are printed and swallowed, so the caller is not told the screen failed to open.
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

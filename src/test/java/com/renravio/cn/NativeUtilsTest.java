package com.renravio.cn;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.view.ViewGroup;

import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.renravio.cn.utils.LogUtil;
import com.renravio.cn.utils.NotificationsUtils;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SDKWrapper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game's calls, each made with AppActivity running as the app sets it up. */
@RunWith(RobolectricTestRunner.class)
public class NativeUtilsTest {
    static final String WECHAT = "com.tencent.mm";
    final Application app = RuntimeEnvironment.getApplication();
    AppActivity activity;

    @Before
    public void startGame() {
        LogUtil.DEBUG = true;
        // FileProvider keeps the roots it found in a static cache; each test has new folders.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private void install(String pkg) {
        ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    private static String lastScript() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    static boolean logged(String text) {
        return count(text) > 0;
    }

    private static int count(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) count++;
        }
        return count;
    }

    @Test
    public void openNativeWebViewLoadsTheUrl() {
        NativeUtils.openNativeWebView("https://pay.example/order", 7);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        assertEquals(7, started.intent.getIntExtra("gameApi", 0));
        Activity web = Robolectric.buildActivity(DianZiWebActivity.class, started.intent).setup().get();
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://pay.example/order", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void deviceIdentity() {
        String serial = NativeUtils.getAndroidID();
        assertEquals(serial, NativeUtils.getPreference().getString("serial", null));
        assertEquals(serial, NativeUtils.getAndroidID());
        assertEquals(serial, NativeUtils.getIMEI());
        assertEquals(serial, NativeUtils.getIMSI());
        // Read where the code reads it: System, which a device forwards to Secure.
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals(serial, NativeUtils.getAndroidID());
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", NativeUtils.getAndroidID());

        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setLine1Number("13800138000");
        // No phone permission: the number is not read.
        assertEquals("", NativeUtils.getPhoneNum(activity));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals(serial, NativeUtils.getIMSI());
        shadowOf(telephony).setDeviceId("356938035643809");
        shadowOf(telephony).setSubscriberId("460001234567890");
        assertEquals("356938035643809", NativeUtils.getIMEI());
        assertEquals("460001234567890", NativeUtils.getIMSI());
        assertEquals("13800138000", NativeUtils.getPhoneNum(activity));

        assertTrue(NativeUtils.getMacAddress().matches("no|([0-9A-F]{2}:)*[0-9A-F]{2}"));
        assertEquals("0A:FF", NativeUtils.bytesToString(new byte[]{0x0A, (byte) 0xFF}));
        assertNull(NativeUtils.bytesToString(new byte[0]));
        String hardware = NativeUtils.getMachineHardwareAddress();
        assertTrue(hardware == null || hardware.matches("([0-9A-F]{2}:)*[0-9A-F]{2}"));
        ShadowBuild.setModel("Pixel 7");
        assertEquals("Pixel+7", NativeUtils.getDeviceInfo());
        assertEquals("15", NativeUtils.getSystemInfo());
        assertTrue(NativeUtils.getTotalRam() > 0);
        assertEquals(NativeUtils.getTotalRam() < 4, NativeUtils.isLowDevice());
        assertEquals("en-US", NativeUtils.getLanguageAndRegion());
        assertTrue(NativeUtils.getLocalInetAddress() == null || !NativeUtils.getLocalInetAddress().getHostAddress().contains(":"));
        String ip = NativeUtils.getLocalIpAddress();
        assertTrue(ip == null || !ip.startsWith("127."));
        assertEquals("", NativeUtils.getOutNetIP());
    }

    @Test
    public void appFacts() {
        assertEquals("com.renravio.cn", NativeUtils.getPackageName());
        assertEquals(1, NativeUtils.getVersionCode());
        assertEquals("1.0", NativeUtils.getVersionName());
        assertTrue(NativeUtils.checkVersionValid(activity));
        assertTrue(NativeUtils.checkAndroidNotBelowN());
        assertFalse(NativeUtils.isAppInstalled(activity, WECHAT));
        install(WECHAT);
        assertTrue(NativeUtils.isAppInstalled(activity, WECHAT));
    }

    @Test
    public void clipboard() throws Exception {
        assertEquals("", NativeUtils.getClipBoard());
        assertTrue(NativeUtils.copy("invite-42"));
        for (int i = 0; i < 100 && NativeUtils.getClipBoard().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("invite-42", NativeUtils.getPaste(activity));
        NativeUtils.clearCopyBoard();
        assertEquals("", NativeUtils.getClipBoard());
        assertTrue(app.getSystemService(ClipboardManager.class).hasPrimaryClip());
    }

    @Test
    public void files() throws Exception {
        String dir = NativeUtils.getAvailableFilesDir(activity);
        assertTrue(dir.endsWith(File.separator + "poker9721"));
        assertTrue(NativeUtils.getCurrentDateStr2().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(dir + "/apk/com.renravio.cn." + NativeUtils.getCurrentDateStr2() + ".apk", NativeUtils.getApkPath());

        File src = new File(dir, "shot.png");
        src.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(src)) {
            writer.write("picture");
        }
        File dest = new File(src.getParent(), "copy.png");
        assertEquals(dest.getAbsolutePath(), NativeUtils.copyFile(src, dest.getPath()));
        assertEquals("picture", NativeUtils.loadFileAsString(dest.getPath()));
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(dest), scan.getData());
        assertEquals("", NativeUtils.copyFile(new File(src.getParent(), "missing.png"), dest.getPath()));
        assertEquals("", NativeUtils.copyFile(null, dest.getPath()));

        assertFalse(NativeUtils.saveImageToAlbum("missing.png"));
        assertEquals(Uri.parse("file:///storage/emulated/0/wearegood/missing.png"),
                shadowOf(app).getBroadcastIntents().get(2).getData());

        String uri = NativeUtils.convertFileUriToContentUri(activity, src);
        assertTrue(uri, uri.startsWith("content://com.renravio.cn.provider/") && uri.endsWith("/shot.png"));
        assertEquals("", NativeUtils.convertFileUriToContentUri(activity, new File(src.getParent(), "missing.png")));

        NativeUtils.saveResUrl("https://res.example/v2/");
        assertEquals("https://res.example/v2/", activity.getSharedPreferences("resUrl", Context.MODE_PRIVATE).getString("resUrl", null));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void weChatShare() {
        assertFalse(NativeUtils.shareLink(cn.jiguang.share.wechat.Wechat.Name, "t", "d", "https://x.example"));
        assertEquals("cc['eval']('toastShort','请先安装微信')", lastScript());
        assertFalse(NativeUtils.sharePic("/sdcard/a.png", cn.jiguang.share.wechat.Wechat.Name));
        int toasts = count("toastShort");
        assertFalse(NativeUtils.shareStrWeChatSession("t", "d", "https://x.example"));
        assertEquals(toasts + 1, count("toastShort"));
        assertFalse(NativeUtils.shareStrWeChatTimeLine("t", "d", "https://x.example"));
        assertEquals(toasts + 2, count("toastShort"));
        assertFalse(NativeUtils.shareToWeChatSession("/sdcard/a.png"));
        assertFalse(NativeUtils.shareToWeChatTimeLine("/sdcard/a.png"));
        assertEquals("cc['eval']('toastShort','请先安装微信')", lastScript());
        assertFalse(logged("onComplete"));

        install(WECHAT);
        assertTrue(NativeUtils.shareStrWeChatSession("t", "d", "https://x.example"));
        assertEquals(1, count("onComplete"));
        assertTrue(NativeUtils.shareStrWeChatTimeLine("t", "d", "https://x.example"));
        assertEquals(2, count("onComplete"));
        assertFalse(logged("onError"));
        assertTrue(NativeUtils.shareToWeChatTimeLine("/sdcard/missing.png"));
        assertTrue(logged("onError"));
        assertTrue(NativeUtils.shareLink(cn.jiguang.share.wechat.Wechat.Name, "t", "d", ""));
    }

    @Test
    public void otherApps() {
        assertFalse(NativeUtils.turnToAlipay());
        assertEquals("请先安装支付宝", ShadowToast.getTextOfLatestToast());
        assertFalse(NativeUtils.turnToQQ());
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        assertFalse(NativeUtils.turnToWechat());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        for (String pkg : new String[]{"com.eg.android.AlipayGphone", "com.tencent.mobileqq", WECHAT}) {
            install(pkg);
        }
        assertTrue(NativeUtils.turnToAlipay());
        assertEquals("com.eg.android.AlipayGphone", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(NativeUtils.turnToQQ());
        assertEquals("com.tencent.mobileqq", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(NativeUtils.turnToWechat());
        assertEquals(WECHAT, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        NativeUtils.turnToThridActivity("intent://pay#Intent;scheme=alipays;component=com.x/.Y;end");
        Intent third = shadowOf(activity).getNextStartedActivity();
        assertEquals("alipays", third.getScheme());
        assertTrue(third.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(third.getComponent());
        NativeUtils.nativeCall("10086");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:10086"), dial.getData());
    }

    /** Records each event handed to the AppsFlyer SDK, then lets the SDK handle it. */
    @Implements(className = "com.appsflyer.internal.AFa1aSDK", isInAndroidSdk = false)
    public static class ShadowAppsFlyer {
        static final List<String> events = new ArrayList<>();
        @RealObject Object sdk;

        @Implementation
        protected void logEvent(Context context, String name, Map<String, Object> values, AppsFlyerRequestListener listener) {
            events.add(name + values);
            Shadow.directlyOn(sdk, "com.appsflyer.internal.AFa1aSDK", "logEvent", ClassParameter.from(Context.class, context),
                    ClassParameter.from(String.class, name), ClassParameter.from(Map.class, values),
                    ClassParameter.from(AppsFlyerRequestListener.class, listener));
        }
    }

    @Test
    @Config(shadows = ShadowAppsFlyer.class, instrumentedPackages = "com.appsflyer.internal")
    public void appsFlyerEventNames() {
        String[] events = {"login", "register", "firstOpen", "payReq", "firstPayReq", "share", "paySuccess", "other"};
        for (String event : events) {
            NativeUtils.setAppsFlyerEvent(event);
        }
        assertEquals("[af_login{af_class=login}, af_complete_registration{af_class=register}, af_achievement_unlocked{af_class=firstOpen}, "
                + "af_purchase{af_class=payReq}, af_subscribe{af_class=firstPayReq}, af_share{af_class=share}, "
                + "af_level_achieved{af_class=paySuccess}, {af_class=other}]", ShadowAppsFlyer.events.toString());
        // The SDK itself answers: this app holds no dev key.
        assertTrue(logged("No dev key"));
    }

    @Test
    public void push() {
        assertTrue(NativeUtils.setPushAlias("user-7"));
        assertEquals("user-7", activity.getSharedPreferences("JPushInterface", Context.MODE_PRIVATE).getString("alias", null));
        assertTrue(NativeUtils.isNotificationEnabled());
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertFalse(NativeUtils.isNotificationEnabled());

        NativeUtils.openPush();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("com.renravio.cn", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        NotificationsUtils.toPermissionSetting(activity);
        assertEquals(Uri.parse("package:com.renravio.cn"), shadowOf(activity).getNextStartedActivity().getData());
        NotificationsUtils.toSystemConfig(activity);
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        assertNotEquals(null, Robolectric.buildService(XService.class).create().get());
        assertEquals(1, app.getPackageManager().queryIntentServices(new Intent(app, XService.class), 0).size());
    }

    @Test
    public void gameToNative() {
        NativeUtils.setToken("token-1");
        NativeUtils.setUserId("42");
        assertEquals("en", MyApplication.getInstance().getUserInfo().getCurrentCocosLanguege());
        NativeUtils.setLanguageFromCocos("zh");
        assertEquals("zh", MyApplication.getInstance().getUserInfo().getCurrentCocosLanguege());
        NativeUtils.getCurrentCocosLanguage("vi");
        assertEquals("vi", MyApplication.getInstance().getUserInfo().getCurrentCocosLanguege());
    }

    @Test
    public void hostActions() throws Exception {
        assertEquals("", NativeUtils.getXinstallParams());
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class, new Intent(app, AppActivity.class).putExtra("platform", "ch-9")).setup();
        activity = game.get();
        assertEquals("ch-9", NativeUtils.getXinstallParams());

        NativeUtils.setOrientationAuto(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
        // The sensor turns the phone: the game host handles the turn itself and stays.
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        turned.screenWidthDp = turned.screenHeightDp;
        turned.screenHeightDp = activity.getResources().getConfiguration().screenWidthDp;
        game.configurationChange(turned);
        assertSame(activity, game.get());
        assertSame(activity, SDKWrapper.getInstance().getContext());
        NativeUtils.setOrientationAuto(false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        NativeUtils.showBackTrigger();

        NativeUtils.pickImgTrigger();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        assertEquals("cc['eval']('pickImgCallback','content://media/external/images/1')", lastScript());

        assertFalse(NativeUtils.tryInstallPackages());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        File apk = new File(NativeUtils.getApkPath());
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        assertFalse(NativeUtils.tryInstallPackages());
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4, ask.requestCode);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.getAction());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        assertTrue(NativeUtils.tryInstallPackages());
        Intent install = shadowOf(activity).peekNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());

        NativeUtils.exitApp();
        assertTrue(activity.isFinishing());
    }
}

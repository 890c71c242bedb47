package com.renravio.cn;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.renravio.cn.utils.SharedPreferencesUtil;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static com.renravio.cn.AppStart.savePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {
    static final Intent LAUNCH = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launchAsksForStorageThenOpensTheGame() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, LAUNCH).setup();
        SplashActivity splash = controller.get();
        assertEquals(View.VISIBLE, splash.avi.getVisibility());
        assertEquals(View.GONE, splash.rlAll.getVisibility());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());
        savePng(splash.getWindow().getDecorView(), "splash");

        // Denied: the answer still moves on.
        splash.onRequestPermissionsResult(3, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The resume after the answer asks no more.
        controller.pause().resume();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Already granted: no question.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, LAUNCH).setup().get();
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertEquals(AppActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void secondLauncherTapFinishesAtOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, LAUNCH);
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
        assertNull(controller.get().rlAll);
    }

    private SplashActivity broadcast(String language) {
        NativeUtils.setLanguageFromCocos(language);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, LAUNCH).setup().get();
        LocalBroadcastManager.getInstance(splash).sendBroadcastSync(new Intent("localbroadcast").putExtra("platform", "900"));
        return splash;
    }

    @Test
    public void privacyDialogOnFirstOpen() throws Exception {
        SplashActivity vi = broadcast("vi");
        assertEquals(View.VISIBLE, vi.rlAll.getVisibility());
        assertEquals(View.GONE, vi.avi.getVisibility());
        assertEquals("Chính sách bảo mật", vi.tvTitle.getText().toString());
        assertEquals("温馨提示", broadcast("zh").tvTitle.getText().toString());
        SplashActivity en = broadcast("fr");
        assertEquals("As A Reminder", en.tvTitle.getText().toString());
        assertEquals("Disagree", en.tvCancel.getText().toString());
        assertEquals("Agree", en.tvSure.getText().toString());
        savePng(en.getWindow().getDecorView(), "privacy");

        CharSequence content = en.tvContent.getText();
        assertTrue(content.toString().contains("《Privacy Policy》"));
        ClickableSpan[] links = ((android.text.Spanned) content).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(en.tvContent);
        assertEquals(Intent.ACTION_VIEW, shadowOf(en).getNextStartedActivity().getAction());

        en.tvCancel.performClick();
        assertTrue(en.isFinishing());
        vi.tvClose.performClick();
        assertTrue(vi.isFinishing());
        assertTrue(SharedPreferencesUtil.INSTANCE.getBoolean(app, "FIRST_OPEN", false));

        SplashActivity zh = broadcast("zh");
        zh.tvSure.performClick();
        assertFalse(SharedPreferencesUtil.INSTANCE.getBoolean(app, "FIRST_OPEN", true));
        assertEquals(View.GONE, broadcast("zh").rlAll.getVisibility());
    }

    @Test
    public void logSentFriendRequestEventReachesFacebook() {
        // The host starts the SDK's init provider with the app.
        app.getContentResolver().acquireContentProviderClient("com.renravio.cn.FacebookInitProvider").close();
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        Robolectric.buildActivity(SplashActivity.class, LAUNCH).setup().get().logSentFriendRequestEvent();
        assertTrue(NativeUtilsTest.logged("Created app event '{\"_eventName\":\"sentFriendRequest\""));
    }
}

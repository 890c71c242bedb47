/*
 * Shows a loading screen at launch and then hands control to AppActivity. On each resume it checks
 * for the storage write permission, or requests it, and then decides the next step. Builds without
 * the Vietnam flag go straight on. Vietnam builds wait until a local broadcast supplies a platform
 * value. Once the platform is known, a first-open flag in shared preferences chooses between a
 * privacy-policy panel and a direct start of AppActivity that carries the platform extra. The
 * platform field and the panel's visibility are shared by the resume path and the broadcast path,
 * so either may arrive first.
 */
package com.renravio.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsLogger;
import com.wang.avi.AVLoadingIndicatorView;
import com.renravio.cn.utils.Constants;
import com.renravio.cn.utils.LogUtil;
import com.renravio.cn.utils.SharedPreferencesUtil;

import org.cocos2dx.javascript.AppActivity;

public class SplashActivity extends AppCompatActivity {

    /**
     * Holds the platform value taken from the local broadcast. It stays null until one arrives,
     * and while it is empty a Vietnam build does not leave the splash screen.
     */
    String platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher MAIN intent that reaches a non-root activity means the app already runs in
        // this task, so the splash closes instead of stacking a second copy. Returning here skips
        // the binding and receiver registration below.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The policy panel starts hidden, and showTipDialog reads its visibility to tell whether
        // it has already been filled.
        rlAll.setVisibility(View.GONE);
        startAnim();

        // Registered here and removed in onDestroy; on Vietnam builds this receiver is what
        // supplies platform.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);//获取实例
        intentFilter = new IntentFilter("localbroadcast");
        localReceiver = new LocalBroadcastReceiver();
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);//注册本地广播监听器

        LogUtil.d("SplashActivity", "onCreate");
        LogUtil.d("getMacAddress", NativeUtils.getMacAddress());

        // Runs the address lookups on a separate thread, off the main thread; the results are only
        // logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("9721", "内网IP地址：" + NativeUtils.getLocalIpAddress() + " 外网IP地址：" + NativeUtils.getOutNetIP());
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both steps check for null because the early return in onCreate can leave the indicator
        // unbound and the broadcast manager unset.
        stopAnim();
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
    }

    private static final int APPLY_INSTALL_PERMISSION = 997;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code matches the one used in getWriteExternalStorage. The flow goes on
        // whether the grant succeeded or not; onResume asks no more after a denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 申请存储权限
        if (requestCode == Constants.WRITE_EXTERNAL_STORAGE) {
            // 开始初始化app
            isGoAppActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("9721", "BuildConfig.PLATFORM :35");
        // 检查存储权限
        if (getWriteExternalStorage()) {
            // 开始初始化app
            isGoAppActivity();
        }
    }

    /**
     * Set when the permission prompt is first shown and kept for the life of this activity
     * instance.
     */
    private boolean storageRequested;

    /**
     * Returns true only when the permission is already held. Otherwise it starts the request, once,
     * and returns false, leaving the rest to onRequestPermissionsResult.
     */
    private boolean getWriteExternalStorage() {
        boolean ret = true;
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (!storageRequested) {
                storageRequested = true;
                android.support.v4.app.ActivityCompat.requestPermissions(this,
                        new String[]{permission},
                        Constants.WRITE_EXTERNAL_STORAGE);
            }
            ret = false;
        }
        return ret;
    }

    /**
     * 跳转到初始化界面
     */
    private void initVietnam(String platform) {
        // Does nothing when isVietnamVersion is false. Otherwise it starts AppActivity with the
        // platform extra, closes the splash and records an app event.
        if (NativeUtils.isVietnamVersion()) {
            Intent intent1 = new Intent();
            LogUtil.d("MyApplication.getInstance().getUserInfo().getInstallType()"
                    , MyApplication.getInstance().getUserInfo().getInstallType());
            intent1.setClass(SplashActivity.this, AppActivity.class);
            intent1.putExtra("platform", platform);
            startActivity(intent1);
            SplashActivity.this.finish();
            logSentFriendRequestEvent();
        }
    }

    /**
     * 隐私政策弹框开关
     */
    private void isGoAppActivity() {
        // Builds without the Vietnam flag skip both the platform wait and the policy panel, and
        // start AppActivity with no extras. On Vietnam builds a null or empty platform means the
        // broadcast has not come yet, so nothing happens here and onReceive carries the flow on
        // later.
        if (NativeUtils.isVietnamVersion()) {
            if (TextUtils.isEmpty(platform)) {
                LogUtil.d("onResume", "未拿到传值 继续等待广播");
            } else {
                // FIRST_OPEN defaults to true, so the panel keeps appearing until the user has
                // agreed once.
                if (SharedPreferencesUtil.INSTANCE.getBoolean(SplashActivity.this, "FIRST_OPEN", true)) {
                    showTipDialog(platform);
                }else {
                    initVietnam(platform);
                }
            }
        } else {
            Intent intent = new Intent(SplashActivity.this, AppActivity.class);
            startActivity(intent);
            SplashActivity.this.finish();
        }
    }

    @BindView(R.id.rl_activity_splash_all)
    RelativeLayout rlAll;
    @BindView(R.id.tv_activity_splash_content)
    TextView tvContent;
    @BindView(R.id.tv_activity_splash_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_activity_splash_close)
    TextView tvClose;
    @BindView(R.id.tv_activity_splash_sure)
    TextView tvSure;
    @BindView(R.id.tv_activity_splash_title)
    TextView tvTitle;

    /**
     * 隐私政策弹框
     */
    private void showTipDialog(String platform) {
        // The panel text is appended, not replaced, so without this check a second call from
        // onResume or onReceive would add the policy text again.
        if (rlAll.getVisibility() == View.VISIBLE) {
            return;
        }
        rlAll.setVisibility(View.VISIBLE);
        String title, cancelText, sureText, intro, body;
        SpannableString policyLink;
        String currentCocosLanguege = MyApplication.getInstance().getUserInfo().getCurrentCocosLanguege();
        // The language checks run in order: a code containing "vi" picks Vietnamese, then "zh"
        // picks Chinese, and anything else falls back to English. For example, "zh-CN" gives the
        // Chinese text and "en" gives English.
        if (currentCocosLanguege.contains("vi")) {
            title = "Chính sách bảo mật";
            cancelText = "Hủy";
            sureText = "Đồng ý";
            intro = "Cảm ơn vì đã tin tưởng nền tảng này!\nChúng tôi đã cập nhật ";
            body = "，của nền tảng theo các yêu cầu quy định mới nhất, cụ thể như sau:\n\n" +
                    "1. Để cung cấp cho bạn các chức năng cơ bản liên quan đến giao dịch, chúng tôi thu thập và sử dụng thông tin cần thiết.\n" +
                    "2. Dựa trên sự ủy quyền của bạn, chúng tôi có thể có được một số quyền hạn trên thiết bị (để đảm bảo an toàn cho tài chính của bạn và thông tin ưu đãi, v.v.), bạn có quyền từ chối hoặc hủy bỏ ủy quyền.\n" +
                    "3. Chúng tôi sẽ thực hiện các biện pháp bảo mật tiên tiến trong ngành để đảm bảo an toàn thông tin của bạn.\n" +
                    "4. Nếu không có sự đồng ý của bạn, chúng tôi sẽ không lấy, chia sẻ hoặc cung cấp thông tin cho bên thứ ba.\n" +
                    "5. Bạn có thể truy vấn, sửa chữa, xóa bỏ thông tin cá nhân của mình, chúng tôi cung cấp dịch vụ hủy tài khoản.\n";
            policyLink = new SpannableString("《Chính sách bảo mật》");
        } else if (currentCocosLanguege.contains("zh")) {
            title = "温馨提示";
            cancelText = "不同意";
            sureText = "同意";
            intro = "亲，感谢您对平台一直以来的信任！\n我们依据最新的监管要求更新了平台的";
            body = "，特向您说明如下\n\n" +
                    "1. 为向您提供交易相关基本功能，我们会收集、使用必要的信息；\n" +
                    "2. 基于您的明示授权，我们可能会获取您的设备部分权限（为保证您的资金安全及优惠资讯等）等信息，您有权拒绝或取消授权；\n" +
                    "3. 我们会采取业界先进的安全措施保护您的信息安全；\n" +
                    "4. 未经您同意，我们不会从第三方处获取、共享或向其提供您的信息;\n" +
                    "5. 您可以查询、更正、删除您的个人信息，我们也提供账户注销的服务。";
            policyLink = new SpannableString("《隐私权政策》");
        } else {
            title = "As A Reminder";
            cancelText = "Disagree";
            sureText = "Agree";
            intro = "We would like to express our gratitude toward your trusting us!\nWe have renewed our ";
            body = "，according to the latest regulatory requirements,\n\n" +
                    "1. To provide you with the basic functions involving transactions, we will need to collect and employ certain information\n\n" +
                    "2. Based on your express authorization, we may acquire partial authorization to your device, to ensure the safety of your assets, your preference information, and etc. But you have the right to cancel or deny said authorization\n\n" +
                    "3. We have adopted the latest safety precaution in the industry to ensure the safety of your information\n\n" +
                    "4. We will not acquire, share, or provide your information without your consent\n\n" +
                    "5. We provide the option of account cancellation; while you can also search, correct, and delete your personal information";
            policyLink = new SpannableString("《Privacy Policy》");
        }
        // The span covers the whole link text, so a tap anywhere on it opens the policy page
        // through an ACTION_VIEW intent.
        policyLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://policy.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Colour and underline are set after the default draw state so that they override
                // it.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.com_facebook_messenger_blue));
                ds.setUnderlineText(true);
            }
        }, 0, policyLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTitle.setText(title);
        // The sentence is built in this order: the intro, then the clickable link, then the
        // numbered body.
        tvContent.append(intro);
        tvContent.append(policyLink);
        tvContent.append(body);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        tvCancel.setText(cancelText);
        tvSure.setText(sureText);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agreeing stores FIRST_OPEN as false before continuing, so later launches go
                // straight to initVietnam. The platform used here is the method parameter captured
                // by the listener.
                SharedPreferencesUtil.INSTANCE.putBoolean(SplashActivity.this, "FIRST_OPEN", false);
                initVietnam(platform);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining closes the splash and leaves FIRST_OPEN true, so the panel appears
                // again on the next launch; the close button below does the same.
                SplashActivity.this.finish();
                SharedPreferencesUtil.INSTANCE.putBoolean(SplashActivity.this, "FIRST_OPEN", true);
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.this.finish();
                SharedPreferencesUtil.INSTANCE.putBoolean(SplashActivity.this, "FIRST_OPEN", true);
            }
        });
    }

    /**
     * Records the named event through the app-events logger. It is called from initVietnam each
     * time the splash hands off.
     */
    public void logSentFriendRequestEvent() {
        AppEventsLogger.newLogger(this).logEvent("sentFriendRequest");
    }

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    public void startAnim() {
        // Called from onCreate after binding, so the indicator field is already set.
        avi.smoothToShow();
    }

    public void stopAnim() {
        if (avi != null) {
            avi.smoothToHide();
        }
    }

    private IntentFilter intentFilter;
    private LocalBroadcastReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Listens for the "localbroadcast" action through LocalBroadcastManager, so only senders
     * inside this process reach it.
     */
    class LocalBroadcastReceiver extends BroadcastReceiver  {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d("9721", "LocalReceiver.Platform: " + intent.getStringExtra("platform"));
            // Stops the indicator once the platform arrives. The value is also stored in the
            // field, so a later isGoAppActivity call from onResume can proceed; the first-open
            // choice below matches isGoAppActivity.
            stopAnim();
            platform = intent.getStringExtra("platform");
            if (SharedPreferencesUtil.INSTANCE.getBoolean(SplashActivity.this, "FIRST_OPEN", true)) {
                showTipDialog(platform);
            } else {
                initVietnam(platform);
            }
        }
    }

}

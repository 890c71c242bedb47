/*
 * Static helpers that the game's script layer calls for device facts, app and version info,
 * clipboard access, sharing, launching other apps, file copies and analytics events. Most of them
 * reach Android through SDKWrapper.getInstance().getContext(), often cast to AppActivity, or
 * through MyApplication.getInstance(), so that context must be set before any helper runs. Device
 * identifiers fall back in a chain: getIMEI and getIMSI fall back to getAndroidID, and the Android
 * ID and IMSI paths fall back to one random UUID stored under "serial" in the "devices"
 * preferences. The share helpers first check that package com.tencent.mm is installed, then build
 * ShareParams and hand them to JShareInterface. When the package is missing, they report back to
 * the script side by evaluating a toast call on the GL thread.
 */
package com.renravio.cn;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jpush.android.api.JPushInterface;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.renravio.cn.utils.Constants;
import com.renravio.cn.utils.LogUtil;
import com.renravio.cn.utils.NotificationsUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SDKWrapper;

/**
 * Holds only static methods and no fields; the only state kept between calls lives in
 * SharedPreferences.
 */
public class NativeUtils {

    /**
     * Reads ANDROID_ID through Settings.System.getString with the Secure key. An empty result, or
     * one equal to a single fixed value, is replaced by the "serial" preference, which is created
     * as a random UUID the first time it is needed and then reused.
     */
    public static String getAndroidID() {

        String androidID = Settings.System.getString(MyApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The fixed ID compared here is handled exactly like an empty ID; both lead to the stored
        // fallback instead of being returned.
        if (TextUtils.isEmpty(androidID) || androidID.equals("9774d56d682e549c")) {
            androidID = getPreference().getString("serial", null);
            if (androidID == null) {
                final String serial = UUID.randomUUID().toString();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a later call in the same process already finds this serial and
                // returns the same UUID.
                getPreference().edit().putString("serial", serial).apply();
                androidID = serial;
            }
            return androidID;
        }
        return androidID;
    }

    /**
     * 检查当前系统是否不低于android7.0
     *
     * @return true 可以使用uri路径
     * false 需要使用file路径
     */
    public static boolean checkAndroidNotBelowN() {
        // Returns true on API 24 and above; sharePic uses it to choose between passing decoded
        // bitmap data and passing a file path.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Returns true for every context; the argument is not read.
     */
    public static boolean checkVersionValid(Context context) {
        return true;
    }

    /**
     * Only builds a path string and creates nothing on disk: <available
     * dir>/apk/<package>.<yyyy-MM-dd>.apk. Because the date comes from getCurrentDateStr2, a path
     * computed on one day differs from one computed on the next.
     */
    public static String getApkPath() {
        String apk_sub_dir = NativeUtils.getAvailableFilesDir(SDKWrapper.getInstance().getContext()) + File.separator + "apk" + File.separator;

        String fullPath = apk_sub_dir + NativeUtils.getPackageName() + "." + NativeUtils.getCurrentDateStr2() + ".apk";
        return fullPath;
    }

    /**
     * 获得机身内存路径
     */
    public static String getAvailableFilesDir(Context context) {
        // Stays null if either storage call below throws, which leads to the relative fallback
        // name further down.
        String dbDir = null;
        try {
            // Because of the OR, a device whose external storage is not removable takes the
            // external branch even when the state is not MEDIA_MOUNTED.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                    !Environment.isExternalStorageRemovable()) {
                //优先尝试
                dbDir = Environment.getExternalStorageDirectory().getPath()
                        + File.separator + "poker9721";
            } else {
                dbDir = context.getFilesDir().getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty or null dbDir here means the try block threw. The bare relative name returned
        // then has no parent folder, so any File built from it resolves against the process
        // working directory.
        if (TextUtils.isEmpty(dbDir)) {
            dbDir = "poker9721";
        }
        return dbDir;
    }

    /**
     * Delegates to getPaste with the wrapper's context, so it follows the same empty and null
     * rules.
     */
    public static String getClipBoard() {
        return getPaste(SDKWrapper.getInstance().getContext());
    }

    //将cocos的语言设置到java层
    public static void getCurrentCocosLanguage(String lang) {
        MyApplication.getInstance().getUserInfo().setCurrentCocosLanguege
                (lang);
        LogUtil.d("lang", lang);
    }

    /**
     * Formats the current local date as yyyy-MM-dd using the default locale and time zone. A new
     * formatter is made on each call, so concurrent callers share no SimpleDateFormat instance.
     */
    public static String getCurrentDateStr2() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * URL-encodes Build.MODEL as UTF-8, so a model such as "ABC 12" comes back as "ABC+12". The ""
     * default survives only if the encoding call throws.
     */
    public static String getDeviceInfo() {
        String deviceModel = "";
        try {
            deviceModel = URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return deviceModel;
    }

    /**
     * Returns getDeviceId when READ_PHONE_STATE is granted and the call gives a non-null value. It
     * falls back to getAndroidID when the permission is missing, when the value is null, or when
     * anything in the try block throws.
     */
    public static String getIMEI() {

        String IMEI = "";

        try {
            if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                IMEI = getAndroidID();

            } else {
                IMEI = getTeleManager().getDeviceId();
                if (IMEI == null) {
                    IMEI = getAndroidID();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            IMEI = getAndroidID();
        }

        return IMEI;
    }

    public static String getIMSI() {

        // Without READ_PHONE_STATE the Android ID is returned in place of a subscriber ID, so
        // callers cannot tell which kind of value they got.
        if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return getAndroidID();
        }

        TelephonyManager telephonyManager = getTeleManager();
        String serial = telephonyManager.getSubscriberId();
        // With the permission but no subscriber ID, the same "serial" preference used by
        // getAndroidID is read or created. Both methods can therefore return the same UUID.
        if (TextUtils.isEmpty(serial)) {
            serial = getPreference().getString("serial", null);
            if (serial == null) {
                final String newSerial = UUID.randomUUID().toString();
                getPreference().edit().putString("serial", newSerial).apply();
                serial = newSerial;
            }
        }
        return serial;
    }

    /**
     * On API 24 and above, the first entry of the default LocaleList is used, otherwise
     * Locale.getDefault(). Language and country are joined with "-", giving for example "zh-CN"; a
     * locale with no country gives a trailing dash, as in "en-".
     */
    public static String getLanguageAndRegion() {

        String language = "";
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        language = locale.getLanguage() + "-" + locale.getCountry();

        LogUtil.d("language", language);
        return language;
    }

    /**
     * Walks interfaces in enumeration order and returns the first address that is not loopback and
     * whose text contains no colon, which leaves out IPv6 addresses. Returns null when nothing
     * matches or when listing the interfaces throws SocketException.
     */
    public static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            //列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {//是否还有元素
                NetworkInterface ni = en_netInterface.nextElement();//得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();//得到一个ip地址的列举
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // A match breaks out with ip still set; any rejected address is reset to null,
                    // so a rejected last address is never carried out of the inner loop.
                    if (!ip.isLoopbackAddress() && !ip.getHostAddress().contains(":"))
                        break;
                    else
                        ip = null;
                }

                // ip is non-null here only when the inner loop broke on a match, so this stops the
                // outer scan at the first interface that had one.
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Unlike getLocalInetAddress, this accepts IPv6 addresses but skips link-local ones. It
     * returns the text of the first match in enumeration order, or null when none matches or
     * listing throws.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress() && !ip.isLinkLocalAddress()) {
                        return ip.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException e) {
            LogUtil.d("WifiPreference IpAddress", e.toString());
        }
        return null;
    }

    /**
     * Picks a strategy by API level. Below 23 it asks WifiManager, giving "no" for an empty
     * answer. At exactly 23 it reads the wlan0 address file through a shell cat. Above 23 it
     * formats the hardware address of the interface found by getLocalInetAddress. Any exception in
     * any branch yields "no".
     */
    public static String getMacAddress() {
        String macStr = "";

        try {

            String macSerial = "";

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//android6.0（api23）以下
                WifiManager wifiManager = (WifiManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                macStr = TextUtils.isEmpty(wifiManager.getConnectionInfo().getMacAddress()) ? "no" : wifiManager.getConnectionInfo().getMacAddress();
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                // The first non-null line of the command's output, trimmed, becomes macSerial; the
                // process is destroyed after the reader is closed.
                Process pp = Runtime.getRuntime().exec(
                        "cat /sys/class/net/wlan0/address ");
                InputStreamReader ir = new InputStreamReader(pp.getInputStream());
                LineNumberReader input = new LineNumberReader(ir);

                String line = "";

                while (line != null) {
                    line = input.readLine();
                    if (line != null) {
                        macSerial = line.trim();// 去空格
                        break;
                    }
                }
                input.close();
                pp.destroy();

                if (TextUtils.isEmpty(macSerial)) {
                    // Runs only when the wlan0 read gave nothing. substring(0, 17) keeps exactly
                    // six hex pairs and five colons, as in "AA:BB:CC:DD:EE:FF", and drops the
                    // trailing newline; a shorter file throws and ends in "no".
                    macSerial = loadFileAsString("/sys/class/net/eth0/address")
                            .toUpperCase(Locale.getDefault()).substring(0, 17);
                }
                macStr = macSerial;
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                // If any step of this lookup throws, the catch at the end returns "no" rather than
                // a partial value.
                InetAddress localInetAddress = getLocalInetAddress();
                NetworkInterface byInetAddress = NetworkInterface.getByInetAddress(localInetAddress);
                byte[] mac = byInetAddress.getHardwareAddress();

                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mac.length; i++) {
                    if (i != 0) {
                        stringBuffer.append(':');
                    }

                    // & 0xFF turns the signed byte into 0..255 before hex conversion. A single
                    // digit gets a leading zero through 0 + s, so byte 0x0A gives "a", then "0a",
                    // and finally "0A" after upper-casing.
                    String s = Integer.toHexString(mac[i] & 0xFF);
                    stringBuffer.append(s.length() == 1 ? 0 + s : s);
                }
                macStr = stringBuffer.toString().toUpperCase();
                // Only a zero-length hardware address array leaves the string empty and triggers
                // the scan of all interfaces.
                if (TextUtils.isEmpty(macStr)) {

                    macStr = getMachineHardwareAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            macStr = "no";
        }
        return macStr;
    }

    /**
     * Returns the formatted hardware address of the first interface, in enumeration order, whose
     * address is non-empty, or null if none has one. A SocketException on one interface is printed
     * and the scan moves on.
     */
    public static String getMachineHardwareAddress() {
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        String hardWareAddress = null;
        NetworkInterface iF = null;
        while (interfaces.hasMoreElements()) {
            iF = interfaces.nextElement();
            try {
                hardWareAddress = bytesToString(iF.getHardwareAddress());
                if (hardWareAddress != null)
                    break;
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return hardWareAddress;
    }

    /**
     * Writes each byte as two uppercase hex digits plus a colon, then drops the final colon:
     * {0x0A, (byte) 0xFF} becomes "0A:FF". Null or empty input returns null.
     */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder buf = new StringBuilder();
        for (byte b : bytes) {
            // %02X applied to a Byte prints its unsigned 8-bit value, so negative bytes come out
            // as two digits, for example -1 gives "FF".
            buf.append(String.format("%02X:", b));
        }
        if (buf.length() > 0) {
            buf.deleteCharAt(buf.length() - 1);
        }
        return buf.toString();
    }


    /**
     * Fetches the public IP as plain text over HTTP with blocking I/O, so it has to run off the
     * main thread, where Android rejects network calls. It returns "" on a non-200 status or on
     * any exception.
     */
    public static String getOutNetIP() {//获取外网IP
        String outNetIP = "";
        HttpURLConnection conn = null;

        try {

            URL url = new URL("http://www.3322.org/dyndns/getip");
            conn = (HttpURLConnection) url.openConnection();
            conn.setUseCaches(false);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("user-agent", "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.7 Safari/537.36");

            // Only status 200 reads the body; any other status logs a message and leaves the
            // result as "".
            if (conn.getResponseCode() == 200) {

                InputStream is = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each line keeps a trailing "\n", so a one-line reply X comes back as X
                    // followed by a newline; callers comparing or displaying it may need to trim.
                    response.append(line + "\n");
                }
                reader.close();
                outNetIP = response.toString();
            } else {
                LogUtil.d("9721", "网络连接异常，无法获取IP地址！");
            }

        } catch (Exception e) {

            LogUtil.e("getOutNetIP.Exception", e.getMessage());

        } finally {
            if (conn != null) {
                // The connection is disconnected in every case, including after an exception
                // thrown by openConnection or getResponseCode.
                conn.disconnect();
            }
        }

        return outNetIP;
    }

    public static String getPackageName() {
        return SDKWrapper.getInstance().getContext().getPackageName();
    }

    /**
     * Returns the first clip item's text passed through String.valueOf. It returns "" when there
     * is no clipboard service, no primary clip, no items, or empty text. A non-text item whose
     * getText is null becomes the four-letter string "null", which is returned as is.
     */
    public static String getPaste(Context ctx) {
        String value;
        ClipboardManager cmb = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null && cmb.hasPrimaryClip() && cmb.getPrimaryClip().getItemCount() > 0) {
            value = String.valueOf(cmb.getPrimaryClip().getItemAt(0).getText());
            if (!TextUtils.isEmpty(value))
                return value;
        }
        return "";
    }

    public static String getPhoneNum(Context ctx) {
        String phoneNumber = "";
        TelephonyManager telManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        // Without any of the SMS, phone-number or phone-state permissions the number is not read
        // and "" is returned.
        if (ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return phoneNumber;
        }

        // Reached when at least one of the three permissions is granted; the line number is
        // returned as given, so it may be null or empty.
        phoneNumber = telManager.getLine1Number();

        return phoneNumber;
    }

    /**
     * The "serial" key of this private "devices" file is the shared fallback that getAndroidID and
     * getIMSI read and write.
     */
    public static SharedPreferences getPreference() {
        return MyApplication.getInstance().getSharedPreferences("devices", Context.MODE_PRIVATE);
    }

    public static String getSystemInfo() {
        return Build.VERSION.RELEASE;
    }

    public static TelephonyManager getTeleManager() {
        return (TelephonyManager) MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Reads the MemTotal value from /proc/meminfo in kB, divides it by 1024*1024 and rounds up.
     * For example, 3,805,000 kB gives 3.63 and then 4 GB. Any read or parse failure leaves the
     * result at 0.
     */
    public static int getTotalRam() {//单位是GB
        String path = "/proc/meminfo";
        String firstLine = null;
        int totalRam = 0;
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader br = new BufferedReader(fileReader, 8192);
            // Expects a first line of the form "MemTotal: <n> kB"; splitting on runs of whitespace
            // puts n at index 1.
            firstLine = br.readLine().split("\\s+")[1];
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (firstLine != null) {
            totalRam = (int) Math.ceil(Float.valueOf(firstLine) / (1024 * 1024));
        }
        return totalRam;//kB convert to GB
    }

    /**
     * Returns this app's versionCode, or 1 when the package lookup throws NameNotFoundException.
     */
    public static int getVersionCode() {
        PackageManager packageManager = SDKWrapper.getInstance().getContext().getPackageManager();
        int versionCode = 1;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(SDKWrapper.getInstance().getContext().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Returns this app's versionName, or null when the package lookup throws
     * NameNotFoundException.
     */
    public static String getVersionName() {
        PackageManager packageManager = SDKWrapper.getInstance().getContext().getPackageManager();
        String versionName = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(SDKWrapper.getInstance().getContext().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Requires the wrapper's context to be an AppActivity; the cast throws ClassCastException
     * otherwise.
     */
    public static String getXinstallParams() {
        return ((AppActivity) SDKWrapper.getInstance().getContext()).getUo();
    }

    /**
     * Compares packageName against every installed package in turn, exact and case-sensitive. The
     * cost grows with the number of installed packages, and the share and launch helpers call it
     * at least once per use.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isLowDevice() {
        boolean lowDevice = false;
        // Because getTotalRam rounds up, this is true only for at most 3 × 1,048,576 kB. It is
        // also true when reading meminfo failed, since that returns 0.
        if (getTotalRam() < 4) {
            lowDevice = true;
        }
        return lowDevice;
    }

    public static boolean isNotificationEnabled() {
        return NotificationsUtils.isNotificationEnabled(SDKWrapper.getInstance().getContext());
    }

    /**
     * Returns false on every call.
     */
    public static boolean isVietnamVersion() {
        boolean isVietnamVersion = false;

        return isVietnamVersion;
    }

    //Load file content into a String
    public static String loadFileAsString(String filePath) throws Exception {
        // The whole file is read into memory through loadReaderAsString; the reader is closed
        // after a successful read.
        FileReader reader = new FileReader(filePath);
        String fileData = loadReaderAsString(reader);
        reader.close();
        return fileData;
    }

    public static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder fileData = new StringBuilder();
        char[] buf = new char[4096];
        int numRead = 0;
        // Reads 4096-char chunks until read returns -1. A zero-length read passes the >= 0 test
        // and appends nothing.
        while ((numRead = reader.read(buf)) >= 0) {
            String readData = String.valueOf(buf, 0, numRead);
            fileData.append(readData);
        }
        return fileData.toString();
    }

    public static void nativeCall(String phoneNum) {

        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        SDKWrapper.getInstance().getContext().startActivity(intent);
    }

    public static void openNativeWebView(String pay_url, int gameApi) {
        AppActivity activity = (AppActivity) SDKWrapper.getInstance().getContext();

        // The wrapper's context must be an AppActivity, since the result has to come back to that
        // activity.
        Intent intent = new Intent(activity, DianZiWebActivity.class);
        intent.putExtra("url", pay_url);
        intent.putExtra("gameApi", gameApi);
        LogUtil.e("gameApi", gameApi);
        // The request code identifies this web view's result in the activity's onActivityResult.
        activity.startActivityForResult(intent, Constants.OPEN_NATIVE_WEBVIEW);
    }

    public static void openPush() {

        NotificationsUtils.openPush((AppActivity) SDKWrapper.getInstance().getContext());
    }

    public static void pickImgTrigger() {

        // Held in a final local so the Runnable can reach it; pickImg then runs on the UI thread
        // whatever thread called the trigger.
        final AppActivity activity = (AppActivity) SDKWrapper.getInstance().getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.pickImg();

            }
        });
    }

    public static boolean saveImageToAlbum(String imageName)//保存截屏图片到系统相册
    {
        // The folder is a fixed path on primary shared storage, not the one from
        // getAvailableFilesDir. The scan broadcast below is sent even when the file does not
        // exist, and the return value only reports existence.
        final String imagePath = "/storage/emulated/0/wearegood/" + imageName;
        File file = new File(imagePath);
        Uri uri = Uri.fromFile(file);//刷新图库，不然保存图片后不能在本地图库找到刚才保存的图片
        SDKWrapper.getInstance().getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        return file.exists();
    }

    /**
     * Stores the link under key "resUrl" in a private preferences file also named "resUrl";
     * apply() writes to disk in the background.
     */
    public static void saveResUrl(String linkUrl) {
        SharedPreferences sp = SDKWrapper.getInstance().getContext().getSharedPreferences("resUrl", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();//获取编辑器
        editor.putString("resUrl", linkUrl);
        editor.apply();
    }

    public static boolean setPushAlias(String alias) {
        LogUtil.d("setPushAlias.token", alias);
        // Sequence number 2 tags this alias request; the result is not awaited, so the true below
        // only means the request was issued.
        JPushInterface.setAlias(SDKWrapper.getInstance().getContext(), 2, alias);
        return true;
    }

    //设置token值
    public static void setToken(String token) {
        MyApplication.getInstance().getUserInfo().setToken(token);
    }

    //将游戏的userId设置到java层管理
    public static void setUserId(String userId) {
        MyApplication.getInstance().getUserInfo().setUserId(userId);
        LogUtil.d("userId", userId);
    }

    /**
     * Re-sets the current primary clip, then replaces it with an empty plain-text clip, after
     * which getPaste returns "". Any exception is printed and ignored.
     */
    public static void clearCopyBoard() {

        ClipboardManager myClipboard = (ClipboardManager) SDKWrapper.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        if (myClipboard == null)
            return;

        try {
            ClipData myClip;
            myClip = myClipboard.getPrimaryClip();
            myClipboard.setPrimaryClip(myClip);

            myClipboard.setPrimaryClip(ClipData.newPlainText("", ""));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Only finishes the activity held by SDKWrapper; it does not end the process or touch other
     * activities.
     */
    public static void exitApp() {
        ((AppActivity) SDKWrapper.getInstance().getContext()).finish();
    }

    /**
     * convert File URI to Content URI
     */
    public static String convertFileUriToContentUri(Context context, File fileUri) {
        // Returns "" for a null or missing file. Otherwise it asks FileProvider for a content URI
        // under the authority "<package>.provider", which has to match the declared provider
        // authority or getUriForFile throws.
        LogUtil.d("convertFileUriToContentUri.fileUri.exists()", fileUri != null && fileUri.exists());
        if (fileUri == null || !fileUri.exists()) {
            return "";
        }
        Uri uri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".provider",
                fileUri);
        // 授予微信临时读取权限
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    public static boolean copy(String text) {

        try {

            // The clipboard write runs on a new thread that prepares its own Looper; the Looper
            // quits once what the write posted has run, so the thread ends.
            Thread r = new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    ClipboardManager myClipboard;
                    myClipboard = (ClipboardManager) SDKWrapper.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip;
                    myClip = ClipData.newPlainText("text", text);
                    myClipboard.setPrimaryClip(myClip);
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            };

            // true is returned as soon as the thread starts; the clipboard write happens later on
            // that thread, and any failure there does not reach this return value.
            r.start();

        } catch (Exception e) {
            return false;
        }
        return true;

    }

    /**
     * Deletes any existing destination, creates it empty, and copies the source with a single
     * transferTo call. Returns the absolute destination path on success, or "" when src or
     * destPath is null or when opening or copying throws.
     */
    public static String copyFile(File src, String destPath) {

        LogUtil.d("copyFile", "src: " + (src != null ? src.getPath() : null) + ", destPath: " + destPath);

        if (src == null || destPath == null) {
            return "";
        }
        File dest = new File(destPath);
        if (dest.exists()) {
            dest.delete();
        }
        try {
            // A failed createNewFile is only printed; opening the FileOutputStream below still
            // attempts to create the file.
            dest.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileChannel in = null, out = null;
        try {
            in = new FileInputStream(src).getChannel();
            out = new FileOutputStream(dest).getChannel();
            in.transferTo(0, in.size(), out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }

                //发送广播通知系统相册数据更新
                Uri andoirdDataUri = Uri.fromFile(dest);
                SDKWrapper.getInstance().getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, andoirdDataUri));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return dest.getAbsolutePath();
    }

    /**
     * shareName selects the target platform; callers pass Wechat.Name or WechatMoments.Name.
     * Returns false only when com.tencent.mm is not installed. Otherwise it returns true as soon
     * as the share is handed off, because the listener only logs the outcome.
     */
    public static boolean shareLink(String shareName, String title, String desc, String url){
        boolean isShareOk = false;

        final AppActivity activity = (AppActivity) SDKWrapper.getInstance().getContext();
        if (NativeUtils.isAppInstalled(activity,"com.tencent.mm") == false){
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the GL thread so the script engine evaluates the toast call on its
                    // own thread.
                    org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.evalString("cc['eval']('toastShort','" + "请先安装微信" + "')");
                }
            });
            return isShareOk;
        }

        cn.jiguang.share.android.api.ShareParams sp = new cn.jiguang.share.android.api.ShareParams();

        // 分享类型：网页
        sp.setShareType(3);

        sp.setTitle(title);
        sp.setText(desc);
        sp.setUrl(url);

        cn.jiguang.share.android.api.JShareInterface.share(shareName, sp, new cn.jiguang.share.android.api.PlatActionListener() {
            @Override
            public void onComplete(cn.jiguang.share.android.api.Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtil.d(this.toString(), "onComplete");
            }

            @Override
            public void onError(cn.jiguang.share.android.api.Platform platform, int i, int i1, Throwable throwable) {
                LogUtil.d(this.toString(), "onError:" + throwable.getMessage());
            }

            @Override
            public void onCancel(cn.jiguang.share.android.api.Platform platform, int i) {
                LogUtil.d(this.toString(), "onCancel");
            }
        });

        isShareOk = true;

        return isShareOk;

    }


    /**
     * Same flow as shareLink but sends an image, type 2. On API 24 and above the file is decoded
     * into a Bitmap and passed as data, otherwise the path is passed. A file that cannot be
     * decoded gives a null bitmap, which is passed on as is.
     */
    public static boolean sharePic(String picPath, String shareName){

        boolean isShareOk = false;

        final AppActivity activity = (AppActivity) SDKWrapper.getInstance().getContext();
        if (NativeUtils.isAppInstalled(activity,"com.tencent.mm") == false){
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.evalString("cc['eval']('toastShort','" + "请先安装微信" + "')");
                }
            });
            return isShareOk;
        }

        cn.jiguang.share.android.api.ShareParams sp = new cn.jiguang.share.android.api.ShareParams();

        // 分享类型：图片
        sp.setShareType(2);
        if (checkAndroidNotBelowN()) {
            Bitmap bitmap = BitmapFactory.decodeFile(picPath);
            sp.setImageData(bitmap);
        } else {
            sp.setImagePath(picPath);
        }

        cn.jiguang.share.android.api.JShareInterface.share(shareName, sp, new cn.jiguang.share.android.api.PlatActionListener() {
            @Override
            public void onComplete(cn.jiguang.share.android.api.Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtil.d(this.toString(), "onComplete");
            }

            @Override
            public void onError(cn.jiguang.share.android.api.Platform platform, int i, int i1, Throwable throwable) {
                LogUtil.d(this.toString(), "onError:" + throwable.toString());
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(cn.jiguang.share.android.api.Platform platform, int i) {
                LogUtil.d(this.toString(), "onCancel");
            }
        });


        isShareOk = true;

        return isShareOk;

    }

    public static boolean shareStrWeChatSession(String title, String content, String url){
        LogUtil.d("ShareToWeChatSession.title",title);
        LogUtil.d("ShareToWeChatSession.content",content);
        LogUtil.d("ShareToWeChatSession.icon",url);

        // The value logged under the ".icon" tag is the link URL handed to shareLink.
        return shareLink(Wechat.Name,title, content, url);
    }

    public static boolean shareStrWeChatTimeLine(String title, String content, String url){
        LogUtil.d("ShareToWeChatTimeLine.title",title);
        LogUtil.d("ShareToWeChatTimeLine.content",content);
        LogUtil.d("ShareToWeChatTimeLine.icon",url);

        // Same as the session variant but targets WechatMoments.Name.
        return shareLink(WechatMoments.Name,title,content,url);
    }

    public static boolean shareToWeChatSession(String imagepath){

        LogUtil.d("ShareToWeChatSession.url",imagepath);

        boolean isShareOk = false;

        final AppActivity activity = (AppActivity) SDKWrapper.getInstance().getContext();
        // sharePic repeats this same install check, so a successful call scans the installed
        // packages twice.
        if (NativeUtils.isAppInstalled(activity,"com.tencent.mm") == false){
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.evalString("cc['eval']('toastShort','" + "请先安装微信" + "')");
                }
            });
            return isShareOk;
        }

        isShareOk = sharePic(imagepath,Wechat.Name);

        return isShareOk;
    }

    public static boolean shareToWeChatTimeLine(String imagepath){

        LogUtil.d("ShareToWeChatTimeLine.url",imagepath);

        boolean isShareOk = false;

        final AppActivity activity = (AppActivity) SDKWrapper.getInstance().getContext();
        if (NativeUtils.isAppInstalled(activity,"com.tencent.mm") == false){
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.evalString("cc['eval']('toastShort','" + "请先安装微信" + "')");
                }
            });
            return isShareOk;
        }

        // Same flow as shareToWeChatSession but sends the image to WechatMoments.Name.
        isShareOk = sharePic(imagepath,WechatMoments.Name);

        return isShareOk;
    }

    public static void showBackTrigger() {

        ((AppActivity) SDKWrapper.getInstance().getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static boolean tryInstallPackages() {
        // Logs the path getApkPath would build for today; whether and what to install is decided
        // by AppActivity.tryInstallPackages.
        LogUtil.d("NativeUtils.tryInstallPackages.getApkPath", getApkPath());
        return ((AppActivity) SDKWrapper.getInstance().getContext()).tryInstallPackages();
    }

    /**
     * Returns false only when the package is missing, after a toast. It returns true also when the
     * launch throws, since the catch only prints the stack trace.
     */
    public static boolean turnToAlipay() {
        final Context context = SDKWrapper.getInstance().getContext();
        try {
            if (isAppInstalled(context, "com.eg.android.AlipayGphone") == false) {
                Toast.makeText(context, "请先安装支付宝", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Returns false when the package is missing or when the launch throws, and true only after
     * startActivity returns.
     */
    public static boolean turnToQQ() {
        boolean isTurnOk = false;

        try {
            Context context = SDKWrapper.getInstance().getContext();

            if (isAppInstalled(context, "com.tencent.mobileqq") == false) {
                Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
                return isTurnOk;
            }

            context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"));
            isTurnOk = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTurnOk;
    }



    public static void turnToThridActivity(String uri) {

        try {
            // Parses an intent: URI string, then adds the BROWSABLE category and clears any
            // explicit component and selector. This leaves the system to resolve only activities
            // that accept browsable intents for that data. Parse or launch failures are only
            // logged.
            Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            SDKWrapper.getInstance().getContext().startActivity(intent);
        }catch (Exception e){
            LogUtil.e(" turnToThridActivity", e.toString());
        }

    }

    /**
     * Same as turnToQQ but for com.tencent.mm; exceptions are caught without logging, and false is
     * returned.
     */
    public static boolean turnToWechat() {
        boolean isTurnOk = false;
        try {
            Context context = SDKWrapper.getInstance().getContext();
            if (isAppInstalled(context, "com.tencent.mm") == false) {
                Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
                return isTurnOk;
            }

            context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
            isTurnOk = true;
        } catch (Exception e) {

        }

        return isTurnOk;
    }

    /**
     * Maps a script event name to an analytics event name, for example "share" to "af_share".
     * Names that are empty or unknown leave eventName as "" and still send an event under that
     * name. The raw name is always sent under "af_class", and the listener only logs success or
     * failure.
     */
    public static void setAppsFlyerEvent(String events) {

        LogUtil.d("events==>", events);
        String eventName = "";
        AppActivity activity = (AppActivity) SDKWrapper.getInstance().getContext();
        if (!TextUtils.isEmpty(events)) {
            if (events.equals("login")) {
                eventName = "af_login";
            } else if (events.equals("register")) {
                eventName = "af_complete_registration";
            } else if (events.equals("firstOpen")) {
                eventName = "af_achievement_unlocked";
            } else if (events.equals("payReq")) {
                eventName = "af_purchase";
            } else if (events.equals("firstPayReq")) {
                eventName = "af_subscribe";
            } else if (events.equals("share")) {
                eventName = "af_share";
            } else if (events.equals("paySuccess")) {
                eventName = "af_level_achieved";
            }
        }

        // 事件数据存储这里
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_class", events);

        // 通过AppsFlyerLib单例上报事件
        AppsFlyerLib.getInstance().logEvent(activity, eventName, eventValue, new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                LogUtil.d("9721", "Event sent successfully");
            }

            @Override
            public void onError(int i, @NonNull String s) {
                LogUtil.d("9721", "Event failed to be sent:\n" +
                        "Error code: " + i + "\n"
                        + "Error description: " + s);
            }
        });
    }

    /**
     * Stores the language the same way getCurrentCocosLanguage does.
     */
    public static void setLanguageFromCocos(String lang) {
        MyApplication.getInstance().getUserInfo().setCurrentCocosLanguege
                (lang);
        LogUtil.d("lang", lang);
    }

    public static void setOrientationAuto(boolean autoRotation) {
        AppActivity appActivity = (AppActivity) SDKWrapper.getInstance().getContext();

        // true lets the sensor choose the orientation; false locks the screen to landscape.
        appActivity.setRequestedOrientation(autoRotation ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}

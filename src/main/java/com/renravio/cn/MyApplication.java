package com.renravio.cn;

import android.app.Application;

import com.renravio.cn.utils.Constants;

import java.util.Locale;

/**
 * The app's Application: holds the running instance and what the game told the native side.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private UserInfo userInfo = new UserInfo();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        // Organic until an install source says otherwise.
        private int installType = Constants.INSTALL_TYPE_ORGANIC;
        // The device's language until the game sets its own.
        private String currentCocosLanguege = Locale.getDefault().getLanguage();
        private String token;
        private String userId;

        public int getInstallType() {
            return installType;
        }

        public String getCurrentCocosLanguege() {
            return currentCocosLanguege;
        }

        public void setCurrentCocosLanguege(String currentCocosLanguege) {
            this.currentCocosLanguege = currentCocosLanguege;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}

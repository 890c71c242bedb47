/*
 * Shared constants: install types, request codes for permissions, the native web view and token
 * expiry, and the preferences file name that SharedPreferencesUtil opens.
 */
package com.renravio.cn.utils;

public interface Constants {
    int PLATFORM_VIETNAM = 900;
    String LOGIN_INFO = "9721";
    String FIRST_OPEN = "FIRST_OPEN";
    int INSTALL_TYPE_ORGANIC = 0;
    int INSTALL_TYPE_NON_ORGANIC = 1;
    // 权限请求
    int ACCESS_WIFI_STATE = 0x01;
    int READ_PHONE_STATE = 0x02;
    int WRITE_EXTERNAL_STORAGE = 0x03;
    int REQUEST_INSTALL_PACKAGES = 0x04;

    // 原生页面打开界面
    int OPEN_NATIVE_WEBVIEW = 0x05;

    // token过期状态
    int TOKEN_EXPIRE_STATE = 0x06;

    int START_SECOND = 0x68;

    int PAUSE_SECOND = 0x69;
}

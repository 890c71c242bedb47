package cn.jiguang.share.wechat;

/**
 * Stand-in for the JShare WeChat session platform: its name only.
 */
public class Wechat {
    public static final String Name = "Wechat";
}

package cn.jiguang.share.wechat;

/**
 * Stand-in for the JShare WeChat moments platform: its name only.
 */
public class WechatMoments {
    public static final String Name = "WechatMoments";
}

package cn.jiguang.share.android.api;

/**
 * Stand-in for a JShare platform, as handed to a PlatActionListener; nothing reads it.
 */
public class Platform {
}

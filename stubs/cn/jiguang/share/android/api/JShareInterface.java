package cn.jiguang.share.android.api;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * Stand-in for JShare, whose WeChat isn't here: share answers the listener from the params alone,
 * onComplete when they hold what their type needs (a url for a web page, an image for a picture),
 * else onError.
 */
public class JShareInterface {
    static final int SHARE_IMAGE = 2, SHARE_WEBPAGE = 3, ACTION_SHARE = 9;

    public static void share(String name, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform();
        boolean complete = params.shareType == SHARE_WEBPAGE ? !TextUtils.isEmpty(params.url)
                : params.shareType == SHARE_IMAGE && (params.imageData != null || !TextUtils.isEmpty(params.imagePath));
        if (complete) {
            listener.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
        } else {
            listener.onError(platform, ACTION_SHARE, -1, new IllegalArgumentException("nothing to share to " + name + " for type " + params.shareType));
        }
    }
}

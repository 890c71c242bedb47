/*
 * Looks up by resource ID the seven views that SplashActivity uses and assigns them to its fields,
 * then clears them again on unbind. The one-argument constructor searches from the activity's
 * window decor view, while the two-argument one accepts any root view. Each lookup throws when the
 * view is absent or of another type, and the message names the field.
 */
package com.renravio.cn;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_activity_splash_all, "field 'rlAll'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_cancel, "field 'tvCancel'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_close, "field 'tvClose'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_sure, "field 'tvSure'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A binding can be cleared only once; target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avi = null;
    target.rlAll = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvClose = null;
    target.tvSure = null;
    target.tvTitle = null;
  }
}

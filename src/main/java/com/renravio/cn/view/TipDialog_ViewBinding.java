/*
 * Wires the dialog's views and click handlers into a TipDialog in the form ButterKnife.bind
 * expects. The constructor looks up each required view in the source tree and assigns it to the
 * dialog's fields. It routes clicks on the cancel, confirm and close views to onViewClicked
 * through debouncing listeners. It keeps its own references to those clicked views so that unbind
 * can detach the listeners and null the dialog's fields, and unbind may run only once.
 */
package com.renravio.cn.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renravio.cn.R;

public class TipDialog_ViewBinding implements Unbinder {
    private TipDialog target;

    private View ibDialogTipCancelView;
    private View ibDialogTipSureView;
    private View closeView;

    public TipDialog_ViewBinding(TipDialog target) {
        // The window's decor view is the root, so setContentView must already have run or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public TipDialog_ViewBinding(final TipDialog target, View source) {
        this.target = target;

        target.tvDialogTipContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tip_content, "field 'tvDialogTipContent'", TextView.class);
        // One lookup serves both the field and the click handler, and the description names both
        // for the error raised when the id is missing.
        View view = Utils.findRequiredView(source, R.id.ib_dialog_tip_cancel, "field 'ibDialogTipCancel' and method 'onViewClicked'");
        target.ibDialogTipCancel = Utils.castView(view, R.id.ib_dialog_tip_cancel, "field 'ibDialogTipCancel'", Button.class);
        ibDialogTipCancelView = view;
        // The debouncing listener ignores repeat clicks until a posted re-enable has run, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_dialog_tip_sure, "field 'ibDialogTipSure' and method 'onViewClicked'");
        target.ibDialogTipSure = Utils.castView(view, R.id.ib_dialog_tip_sure, "field 'ibDialogTipSure'", Button.class);
        ibDialogTipSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llDialogTip = Utils.findRequiredViewAsType(source, R.id.ll_dialog_tip, "field 'llDialogTip'", RelativeLayout.class);
        // The close view has no field in the dialog and is held here only so unbind can clear its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_dialog_tip_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        TipDialog target = this.target;
        // A null target means unbind has already run, so a second call throws instead of touching
        // cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Marking the binding as unbound comes before the fields are released.
        this.target = null;

        target.tvDialogTipContent = null;
        target.ibDialogTipCancel = null;
        target.ibDialogTipSure = null;
        target.llDialogTip = null;

        // Removing the listeners drops the anonymous classes' references to the dialog.
        ibDialogTipCancelView.setOnClickListener(null);
        ibDialogTipCancelView = null;
        ibDialogTipSureView.setOnClickListener(null);
        ibDialogTipSureView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}

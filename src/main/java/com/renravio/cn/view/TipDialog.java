/*
 * Shows a full-screen confirmation dialog that back and outside taps cannot close, with a message
 * and two buttons laid out from a resource. The constructor stores the texts and the listener.
 * onCreate inflates the layout, binds the views, and then puts any non-empty text over the
 * layout's defaults. A click on any of the three bound views goes to the listener and then
 * dismisses the dialog.
 */
package com.renravio.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renravio.cn.R;

public class TipDialog extends Dialog {
    @BindView(R.id.tv_dialog_tip_content)
    TextView tvDialogTipContent;
    @BindView(R.id.ib_dialog_tip_cancel)
    Button ibDialogTipCancel;
    @BindView(R.id.ib_dialog_tip_sure)
    Button ibDialogTipSure;
    @BindView(R.id.ll_dialog_tip)
    RelativeLayout llDialogTip;

    private OnListener onListener;
    private String content, cancel, confirm;

    public TipDialog(@NonNull Context context, String title, String content, String cancel, String confirm, OnListener onListener) {
        super(context, 0);
        this.content = content;
        this.onListener = onListener;
        this.cancel = cancel;
        this.confirm = confirm;
        // With both of these off, the user closes the dialog through one of the bound click
        // targets.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        // Binding must come after setContentView, because the bound views are looked up in the
        // window's inflated layout.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A null or empty string leaves the layout's own text in place, and the same holds for
        // both buttons below.
        if (!TextUtils.isEmpty(content))
            tvDialogTipContent.setText(content);
        if (!TextUtils.isEmpty(cancel))
            ibDialogTipCancel.setText(cancel);
        if (!TextUtils.isEmpty(confirm))
            ibDialogTipSure.setText(confirm);
    }

    @OnClick({R.id.iv_dialog_tip_close, R.id.ib_dialog_tip_cancel, R.id.ib_dialog_tip_sure})
    public void onViewClicked(View view) {
        // The listener may be null. The dialog is dismissed either way, after the callback, and
        // the callback gets the clicked view so it can tell the three targets apart by id.
        if (onListener != null)
            onListener.onClick(view);
        dismiss();
    }

    public interface OnListener {
        void onClick(View view);
    }
}

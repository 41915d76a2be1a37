/*
 * Shows a one-button result notice for a payment or a top-up. The title and message are built from
 * isSuccess and from whether boundarytype equals 充值余额. OK only dismisses. The dismiss listener set
 * in onCreate passes every dismissal to the caller, including one made with the back key.
 */
package com.zensatec.win.alliance.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zensatec.win.alliance.R;

/**
 * 支付/充值结果弹窗. boundarytype is the calling page ("充值余额" shows 充值, any other shows 支付);
 * the listener runs whenever the dialog goes away.
 */
public class PayResultDialog extends Dialog {

    private boolean isSuccess;
    private String boundarytype;
    private onDismisListener listener;

    public PayResultDialog(Context context, boolean isSuccess, String boundarytype, onDismisListener listener) {
        super(context);
        this.isSuccess = isSuccess;
        this.boundarytype = boundarytype;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text_notice);
        // Taps outside the dialog do nothing, so it closes only through OK or back.
        setCanceledOnTouchOutside(false);
        // Calling equals on the literal keeps a null boundarytype on the 支付 branch. For example,
        // isSuccess false with 充值余额 gives the title 充值失败.
        String what = "充值余额".equals(boundarytype) ? "充值" : "支付";
        ((TextView) findViewById(R.id.tv_notice_title)).setText(what + (isSuccess ? "成功" : "失败"));
        ((TextView) findViewById(R.id.tv_notice_content)).setText(isSuccess ? "您的" + what + "已完成" : what + "未完成，请稍后重试");
        findViewById(R.id.tv_notice_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // listener may be null, and then dismissing simply closes the dialog.
                if (listener != null) {
                    listener.onDismisListener();
                }
            }
        });
    }

    public interface onDismisListener {
        void onDismisListener();
    }
}

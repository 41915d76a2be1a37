/*
 * Shows the sign-in rules text given by the caller under a fixed 签到说明 title, using the shared
 * text-notice layout. The text is held from construction until onCreate puts it into the view, and
 * the single button only closes the dialog.
 */
package com.zensatec.win.alliance.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zensatec.win.alliance.R;

/**
 * 签到说明弹窗: shows the sign-in rules text with a close button.
 */
public class SignDescribeDialog extends Dialog {

    private String signNotice;

    public SignDescribeDialog(Context context, String signNotice) {
        super(context);
        this.signNotice = signNotice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, since the window rejects feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text_notice);
        ((TextView) findViewById(R.id.tv_notice_title)).setText("签到说明");
        ((TextView) findViewById(R.id.tv_notice_content)).setText(signNotice);
        findViewById(R.id.tv_notice_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

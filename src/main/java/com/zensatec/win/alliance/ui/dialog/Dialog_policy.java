/*
 * Asks the user to accept or decline the privacy and service terms, with two links that open the
 * texts in ActivityWebView. Confirm and cancel notify the listener and then dismiss; the two links
 * leave the dialog open so the user can come back to it. Each link passes a URL string resource
 * under the extra key "URL". setOnDialogClickListener needs to be called before confirm or cancel
 * can be tapped.
 */
package com.zensatec.win.alliance.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vondear.rxui.activity.ActivityWebView;
import com.zensatec.win.alliance.R;

public class Dialog_policy extends AppCompatDialog {
    private Context context;

    public Dialog_policy(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    private Dialog_policy.OnDialogClickListener onDialogClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_policy);
        setCanceledOnTouchOutside(false);
        // No fields are bound here; binding only wires the four click targets to onViewClicked.
        ButterKnife.bind(this);
    }


    public interface OnDialogClickListener {
        void onConfir();

        void onCancel();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm,R.id.tv_privacy,R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The listener runs before dismiss, the reverse of the order DialogTip uses.
                onDialogClickListener.onCancel();
                dismiss();
                break;
            case R.id.tv_confirm:
                onDialogClickListener.onConfir();
                dismiss();
                break;
            case R.id.tv_privacy:
                // Uses the context given to the constructor to start the web view; the dialog
                // itself stays open.
                context.startActivity(new Intent(context, ActivityWebView.class).putExtra("URL", context.getResources().getString(R.string.policy_url)));
                break;
            case R.id.tv_service:
                // Same path as the privacy link, with the service terms URL resource instead.
                context.startActivity(new Intent(context, ActivityWebView.class).putExtra("URL", context.getResources().getString(R.string.policy_service_url)));
                break;
        }
    }
}

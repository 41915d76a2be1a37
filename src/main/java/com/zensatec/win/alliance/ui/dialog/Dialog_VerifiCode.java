/*
 * Asks for a phone number and a verification code and reports both through one listener callback
 * whose first argument names the action. Tapping send checks that the phone field holds exactly 11
 * characters, passes the number with type 验证码, then disables the send view while a 60-second
 * countdown runs in its label. Submit is enabled only while the code field is non-empty and passes
 * the code with type 确定. setOnDialogListener needs to be called before the user can tap submit or
 * send.
 */
package com.zensatec.win.alliance.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vondear.rxtool.view.RxToast;
import com.zensatec.win.alliance.R;

public class Dialog_VerifiCode extends AppCompatDialog {
    private Context context;

    @BindView(R.id.dialog_code)
    EditText editCode;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.dialog_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_send)
    TextView tvSend;


    public Dialog_VerifiCode(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnDialogListener(onDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public interface onDialogListener {
        void onAction(String type, String value);
    }

    private onDialogListener onDialogListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        // The text watcher is attached after binding because it needs editCode and tvSubmit.
        iniyEvent();

    }

    private void iniyEvent() {
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only on edits, so submit's state before any typing comes from the layout.
                if (TextUtils.isEmpty(s.toString())) {
                    tvSubmit.setEnabled(false);
                    tvSubmit.setFocusable(false);
                } else {
                    tvSubmit.setEnabled(true);
                    tvSubmit.setFocusable(true);

                }
            }
        });
    }

    /**
     * 60000 ms total with a tick every 1000 ms; the label shows remaining whole seconds by integer
     * division, so 42700 ms left reads 42s.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSend.setText("获取验证码(" + millisUntilFinished / 1000 + "s)");
        }


        @Override
        public void onFinish() {
            // When the countdown ends the label switches to 重新获取 and send becomes tappable again
            // in the main colour.
            tvSend.setText("重新获取");
            tvSend.setEnabled(true);
            tvSend.setTextColor(context.getResources().getColor(R.color.colorMain));
        }
    };

    @OnClick({R.id.dialog_submit, R.id.tv_send})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.dialog_submit:
                onDialogListener.onAction("确定", editCode.getText().toString());
                break;
            case R.id.tv_send:
                // Empty input and any length other than 11 both stop here with a toast, before the
                // listener or timer runs.
                if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 11) {
                    RxToast.normal("请输入正确格式的手机号");
                    return;
                }
                // The first argument tells the listener which action happened. Submit passes the
                // entered code.
                onDialogListener.onAction("验证码", editPhone.getText().toString());
                // The timer starts only after a valid number was reported, and the disabled send
                // view blocks another request until onFinish re-enables it.
                timer.start();
                tvSend.setEnabled(false);
                // Grey colour marks send as disabled during the countdown.
                tvSend.setTextColor(context.getResources().getColor(R.color.color_858585));
                break;
        }
    }
}

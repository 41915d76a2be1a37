/*
 * Modal confirmation shown after an exchange, displaying the message passed in and offering two
 * buttons. Each button forwards to the matching OnBtnClickListener method and then closes the
 * dialog; touching outside does not close it.
 */
package com.zensatec.win.alliance.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zensatec.win.alliance.R;

public class ExchangeSuccessDialog extends AppCompatDialog {

    @BindView(R.id.dialog_exchange_content)
    TextView tvMessage;

    private Context context;
    private String content;

    private OnBtnClickListener onBtnClickListener;

    /**
     * The listener is invoked without a null check, so a caller must pass one.
     */
    public ExchangeSuccessDialog(Context context, String content, OnBtnClickListener onBtnClickListener) {
        super(context);
        this.content = content;
        this.context = context;
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_success);
        setCanceledOnTouchOutside(false);
        // Binding comes after setContentView because the bindings look up their views in the
        // window's content.
        ButterKnife.bind(this);
        tvMessage.setText(content);
    }

    /**
     * Continue maps to leftClickListener and view details maps to rightClickListener; dismiss runs
     * after the callback in both cases.
     */
    @OnClick({R.id.dialog_exchange_continue, R.id.dialog_exchange_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_exchange_continue://继续兑换
                onBtnClickListener.leftClickListener();
                break;
            case R.id.dialog_exchange_look://查看详情
                onBtnClickListener.rightClickListener();
                break;
        }
        dismiss();
    }

    public interface OnBtnClickListener {
        public void leftClickListener();

        public void rightClickListener();
    }
}

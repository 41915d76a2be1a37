/*
 * Shows a modal message with a confirm and a cancel button, labelled 确定 and 取消 unless replaced,
 * and reports which one was tapped. The constructor stores the message, onCreate inflates the
 * layout, binds the views through ButterKnife and copies the message and both labels into them.
 * The shared click handler dismisses the dialog before notifying the matching listener. Label
 * setters only take effect if called before the dialog is first shown, because the labels are read
 * once in initViews during onCreate.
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

public class DialogTip extends AppCompatDialog {
    private Context context;
    private String content;
    @BindView(R.id.dialog_content)
    TextView tvContent;
    @BindView(R.id.dialog_confirme)
    TextView tvConfirme;
    @BindView(R.id.dialog_cancel)
    TextView tvCancel;
    /**
     * Defaults until setStrConfir or setStrCancel replace them; changing them after onCreate does
     * not update views that are already built.
     */
    private String StrConfir="确定";
    private String StrCancel="取消";
    public DialogTip(Context context, String content) {
        super(context);
        this.context=context;
        this.content=content;

    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public void setOnDialog1ClickListener(OnDialog1ClickListener onDialog1ClickListener){
        this.onDialogCancelListener=onDialog1ClickListener;
    }

    private OnDialogClickListener onDialogClickListener;
    private OnDialog1ClickListener onDialogCancelListener;

    public void setStrConfir(String strConfir) {
        StrConfir = strConfir;
    }

    public void setStrCancel(String strCancel) {
        StrCancel = strCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        // Taps outside the window do not close the dialog.
        setCanceledOnTouchOutside(false);
        // Binding has to follow setContentView so the ids exist, and has to precede initViews,
        // which dereferences the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvContent.setText(content);
        tvConfirme.setText(StrConfir);
        tvCancel.setText(StrCancel);
    }


    @OnClick({R.id.dialog_confirme,R.id.dialog_cancel})
    public void OnClickView(View view){
        switch (view.getId()){
            case R.id.dialog_cancel:
                // Cancel dismisses first and then notifies; the null check makes the cancel
                // listener optional.
                dismiss();
                if(onDialogCancelListener!=null){
                    onDialogCancelListener.onCancel();
                }
                break;
            case R.id.dialog_confirme:
                // Confirm also dismisses before notifying the confirm listener.
                dismiss();
                onDialogClickListener.onConfirme();
                break;
        }
    }

    public interface OnDialogClickListener{
        void onConfirme();
    }
    public interface OnDialog1ClickListener{
        void onCancel();
    }

}

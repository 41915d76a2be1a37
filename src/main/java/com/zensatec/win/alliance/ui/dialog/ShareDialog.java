/*
 * Shows the invite QR image above the share buttons of dialog_share. It reuses
 * ShareGoodsDialog.bind for the wiring and typeOf for mapping ids to types, so the button order in
 * ShareGoodsDialog.IDS also sets the type numbers reported here.
 */
package com.zensatec.win.alliance.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zensatec.win.alliance.R;

/**
 * 邀请分享弹窗: the invite QR picture and the platforms. A platform tap closes the dialog and
 * reports type 1 微信, 2 微信朋友圈, 3 QQ, 4 QQ空间; the caller does the share.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private String erPic;
    private onShareClickListener listener;

    public ShareDialog(Context context, String erPic, onShareClickListener listener) {
        super(context);
        this.erPic = erPic;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        ImageView ivCode = findViewById(R.id.iv_share_code);
        // A null erPic hides the image. Any other value is appended to a fixed image base and
        // loaded by Glide.
        if (erPic == null) {
            ivCode.setVisibility(View.GONE);
        } else {
            Glide.with(getContext()).load("http://203.0.113.10:8000/" + erPic).into(ivCode);
        }
        ShareGoodsDialog.bind(this, this);
    }

    @Override
    public void onClick(View view) {
        // Dismisses first for every button, including cancel, which maps to 0 and reports nothing.
        dismiss();
        int type = ShareGoodsDialog.typeOf(view.getId());
        if (type > 0) {
            listener.onShareClickListener(type);
        }
    }

    public interface onShareClickListener {
        void onShareClickListener(int type);
    }
}

/*
 * Reuses the dialog_share layout with the QR image and the two QQ buttons hidden, leaving the two
 * WeChat buttons and cancel. The static IDS array and the bind and typeOf helpers are shared with
 * ShareDialog, so the type a button reports is its index in IDS plus one.
 */
package com.zensatec.win.alliance.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.zensatec.win.alliance.R;

/**
 * 商品分享底部弹窗: 微信好友 (type 1) and 朋友圈 (type 2). A tap closes the dialog and reports the
 * type; the caller does the share.
 */
public class ShareGoodsDialog extends Dialog implements View.OnClickListener {

    /**
     * The order matters: typeOf returns index + 1, so tv_share_circle is 2. Reordering the array
     * changes what both dialogs report.
     */
    private static final int[] IDS = {R.id.tv_share_weixin, R.id.tv_share_circle, R.id.tv_share_qq, R.id.tv_share_qzone};

    private onShareClickListener listener;

    public ShareGoodsDialog(Context context, onShareClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.iv_share_code).setVisibility(View.GONE);
        // The QQ buttons are only hidden; bind still sets the listener on them.
        findViewById(R.id.tv_share_qq).setVisibility(View.GONE);
        findViewById(R.id.tv_share_qzone).setVisibility(View.GONE);
        bind(this, this);
    }

    /** Sets the click listener on the platform buttons and the cancel button of dialog_share. */
    static void bind(Dialog dialog, View.OnClickListener l) {
        // findViewById is called on the dialog, so bind must run after setContentView, or it gets
        // null back.
        for (int id : IDS) {
            dialog.findViewById(id).setOnClickListener(l);
        }
        dialog.findViewById(R.id.tv_share_cancel).setOnClickListener(l);
    }

    /** 1..4 for the platform buttons, 0 for cancel. */
    static int typeOf(int viewId) {
        // Scans the four ids in order. For example, tv_share_qq sits at index 2 and gives 3, while
        // tv_share_cancel is not in IDS and gives 0.
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] == viewId) {
                return i + 1;
            }
        }
        return 0;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        int type = typeOf(view.getId());
        if (type > 0) {
            listener.onShareClickListener(type);
        }
    }

    public interface onShareClickListener {
        void onShareClickListener(int type);
    }
}

/*
 * Asks the user to confirm deleting the selected cart items. It reuses the generic tip layout and
 * overwrites its message and both button labels in onCreate. The caller passes the onDelete
 * callback at construction, and it runs only for the confirm button, after the dialog has been
 * dismissed.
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
 * 购物车删除确认: 删除 calls onDelete and closes, 取消 only closes. Uses the dialog_tip layout.
 */
public class ShopCardDeleteHintDialog extends Dialog implements View.OnClickListener {

    /**
     * This is called without a null check when 删除 is clicked, so the constructor must be given a
     * listener.
     */
    private onDelete onDelete;

    public ShopCardDeleteHintDialog(Context context, onDelete onDelete) {
        super(context);
        this.onDelete = onDelete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because the window
        // refuses feature requests after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.dialog_content)).setText("确定要删除选中的商品吗？");
        TextView confirme = findViewById(R.id.dialog_confirme);
        TextView cancel = findViewById(R.id.dialog_cancel);
        confirme.setText("删除");
        cancel.setText("取消");
        confirme.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every click dismisses, so 取消 needs no branch of its own; only the confirm id goes on to
        // the callback.
        dismiss();
        if (view.getId() == R.id.dialog_confirme) {
            onDelete.onDelete();
        }
    }

    public interface onDelete {
        void onDelete();
    }
}

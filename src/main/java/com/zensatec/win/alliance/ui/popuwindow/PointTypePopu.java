/*
 * A popup list of point types. It inflates a layout holding a recycler view, fills it from the
 * list given to the constructor through NormalSpinerAdapter, and sizes itself to its content. A
 * tap on an item's item_layout child marks that row as selected and dismisses the popup. It then
 * passes the tapped position to the listener set by setItemListener, if there is one.
 */
package com.zensatec.win.alliance.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.NormalSpinerAdapter;
import com.zensatec.win.alliance.bean.PointTypeListBean;
import com.zensatec.win.alliance.listener.IOnItemSelectListener;

import java.util.List;

public class PointTypePopu extends PopupWindow {


    private RecyclerView rlv;
    private IOnItemSelectListener mItemSelectListener;
    private Context mContext;
    private NormalSpinerAdapter mAdapter;
    private List<PointTypeListBean.ConsumePointTypeListBean> mlist;

    public PointTypePopu(Context context, List<PointTypeListBean.ConsumePointTypeListBean> list) {
        super(context);
        mContext = context;
        this.mlist = list;
        init();
    }

    /**
     * The listener is read only when a row is clicked, so it may be set before or after the popup
     * is shown; a null listener is skipped.
     */
    public void setItemListener(IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.layout_spiner_pointtype, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, together with the background drawable set below, lets the popup take key
        // input and close when touched outside.
        setFocusable(true);
        // fully transparent background
        setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        rlv = (RecyclerView) view.findViewById(R.id.list_type);
        // The same list is given to both the constructor and setNewData, so the adapter shows
        // mlist either way.
        mAdapter = new NormalSpinerAdapter(mlist, mContext);
        mAdapter.setNewData(mlist);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Only clicks on item_layout count; any other child clicks the adapter reports are
                // ignored here.
                if (view.getId() == R.id.item_layout) {
                    View item_select = view.findViewById(R.id.item_select);
                    item_select.setVisibility(View.VISIBLE);
                    // Dismissing before the callback means the listener always runs with the popup
                    // already closed.
                    dismiss();
                    if (mItemSelectListener != null) {
                        mItemSelectListener.onItemClick(i);
                    }
                }
            }
        });
        rlv.setLayoutManager(new LinearLayoutManager(mContext));
        rlv.setAdapter(mAdapter);
    }


}

/*
 * Shows a paged list of the current user's group-buy orders, filtered by the tab title, and lets
 * each row delete the order, confirm receipt, recycle it or open a detail screen. The title comes
 * from the factory field or the saved arguments, and initView maps it once to the orderStatus code
 * that every list request sends. Pull-to-refresh resets page to 1 and empties the shared list,
 * load-more advances page, and getOrderList appends whatever the server returns to that same list,
 * which the adapter displays. Row actions call deleteList or getReceive, or open other screens,
 * and then update the list by adapter position when they succeed.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.FragmentCanTuanAdapter;
import com.zensatec.win.alliance.base.BaseFragment;
import com.zensatec.win.alliance.bean.OrderCanTuanBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.activity.CollageOrderDetail;
import com.zensatec.win.alliance.ui.activity.OrderDetailGroup;
import com.zensatec.win.alliance.ui.activity.OrderReceiveActivity;
import com.zensatec.win.alliance.ui.dialog.DialogTip;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.zensatec.win.alliance.view.MyHouseListHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼团订单列表，按标题区分订单状态
 */

public class OrderFragmentCanTuan extends BaseFragment {
    @BindView(R.id.rl_all_recyclerview)
    RecyclerView rlallrecyclerview;

    /**
     * Backing list shared with the adapter: refresh clears it, each successful page load appends
     * to it, and row actions remove entries by their adapter position.
     */
    private List<OrderCanTuanBean.DataBean> list;
    private FragmentCanTuanAdapter adapter;
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout srsmartrefreshlayout;
    /**
     * Tab title that selects the status filter; getInstance sets it directly and also stores it
     * under "title" in the arguments.
     */
    String mTitle;
    /**
     * Page number sent with each list request, starting at 1; load-more increments it before
     * requesting and a failed request steps it back.
     */
    int page = 1;
    int limit = 10;
    /**
     * Status code sent to the server: 0 for 全部, 2 for 待发货, 1 for 待收货, 4 for 已回收; getReceive also
     * uses it to choose how to update the list.
     */
    int orderStatus = 0;


    /**
     * The arguments copy matters because initView reads the bundle only when the field is null, as
     * it is when the system re-creates the fragment through the no-argument constructor.
     */
    public static OrderFragmentCanTuan getInstance(String title) {
        OrderFragmentCanTuan fragment = new OrderFragmentCanTuan();
        fragment.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Fires the refresh listener registered in initView, so the first page loads through the
        // same path as a manual pull-down; the listener, list and adapter must already exist.
        srsmartrefreshlayout.autoRefresh();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.all_fragment;
    }


    @Override
    public void initView(View view) {
        if (mTitle == null && getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
        // A title other than these four leaves orderStatus at its default 0, which requests all
        // orders.
        switch (mTitle) {
            case "全部":
                orderStatus = 0;
                break;
            case "待发货":
                orderStatus = 2;
                break;
            case "待收货":
                orderStatus = 1;
                break;
            case "已回收":
                orderStatus = 4;
                break;
        }
        srsmartrefreshlayout.setRefreshHeader(new MyHouseListHeader(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        srsmartrefreshlayout.setRefreshFooter(new MyHouseListFooter(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        // Load-more then fires only on an explicit pull-up, not when the list is scrolled to its
        // end.
        srsmartrefreshlayout.setEnableAutoLoadMore(false);
        //内容不满一页时不开启上拉加载功能
        srsmartrefreshlayout.setEnableLoadMoreWhenContentNotFull(false);
        srsmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // Resetting page and clearing the list before the request makes the reloaded first
                // page replace the old rows instead of extending them.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getOrderList();
            }
        });
        srsmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                // The page is advanced before the request; onError steps it back on failure, so
                // the next pull-up asks for the same page again.
                page = page + 1;
                getOrderList();
            }
        });

        // The list is created after the listeners are registered; that works because the listeners
        // only read it when they fire later.
        list = new ArrayList<>();
        adapter = new FragmentCanTuanAdapter(R.layout.item_order_cantuan, list, getActivity());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_tuikuan) {//删除订单
                    DialogTip tips = new DialogTip(requireContext(), "确定删除该订单吗？");
                    tips.setOnDialogClickListener(new DialogTip.OnDialogClickListener() {
                        @Override
                        public void onConfirme() {
                            // The row at this position is removed only after the server replies
                            // with code 0.
                            deleteList(position, list.get(position).getOrderId());
                        }
                    });
                    tips.show();


                } else if (view.getId() == R.id.tv_shouhuo) {//确认收货

                    // The order id is sent as a string; on success getReceive reloads or trims the
                    // list depending on the current filter.
                    getReceive("" + list.get(position).getOrderId(), position);
                } else if (view.getId() == R.id.tv_dingdanhuishou) {//订单回收
                    OrderReceiveActivity.start(getContext(), position, "" + list.get(position).getOrderId());
                    // The callback position indexes this fragment's list, so it has to match the
                    // row that was passed to start for the right entry to be removed.
                    OrderReceiveActivity.setCallbackListener(new OrderReceiveActivity.CallbackListener() {
                        //position 为-1 不走
                        @Override
                        public void callback(int position) {
                            if (position == -1) {
                                return;
                            }
                            list.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else if (view.getId() == R.id.tv_quxiaodingdan) {//取消订单
                    // groupStatus "2" opens CollageOrderDetail, "1" or "3" opens OrderDetailGroup
                    // with type "拼团", and any other value does nothing.
                    if (list.get(position).getGroupStatus().equals("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", "" + list.get(position).getOrderId());
                        openActivity(CollageOrderDetail.class, bundle);
                    } else if (list.get(position).getGroupStatus().equals("3") || list.get(position).getGroupStatus().equals("1")) {
                        //进入活动详情界面
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "拼团");
                        bundle.putString("orderId", "" + list.get(position).getOrderId());
                        openActivity(OrderDetailGroup.class, bundle);
                    }

                }
            }
        });
        rlallrecyclerview.setAdapter(adapter);


    }


    /**
     * 查询拼团订单列表
     */
    private void getOrderList() {
        // Each request carries the stored token and userId, the current page, a limit of 10 and
        // the status filter.
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(getContext(), "token"));
        params.put("spellUserId", RxSPTool.getString(getContext(), "userId"));
        params.put("page", page);
        params.put("limit", limit);
        params.put("orderStatus", orderStatus);// 0 全部 1 待收货 2 待发货 4 已回收
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/userSpellGroupPage", requireContext(), params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both indicators are finished whichever gesture started the request, so the
                // spinner stops in either case.
                srsmartrefreshlayout.finishRefresh(true);
                srsmartrefreshlayout.finishLoadMore(true);
                JSONObject object = null;
                try {
                    object = new JSONObject(response.body());
                    int code = object.getInt("code");
                    // Only code 0 is parsed; any other code leaves the list unchanged and shows no
                    // message.
                    if (code == 0) {
                        Gson gson = new Gson();
                        OrderCanTuanBean changeBean = gson.fromJson(response.body(), OrderCanTuanBean.class);
                        List<OrderCanTuanBean.DataBean> data = changeBean.getData();
                        if (data != null) {
                            // A missing or empty data array adds nothing, so pulling up past the
                            // last page keeps the current rows.
                            if (data.size() > 0) {
                                // Rows are appended: after a refresh the list is empty, so page 1
                                // fills it, and later pages extend it, for example page 3 with
                                // limit 10 adds rows 21 to 30.
                                list.addAll(data);
                                adapter.setNewData(list);
                            }
                        }
                    }
                } catch (JSONException e) {
                    srsmartrefreshlayout.finishRefresh(true);
                    srsmartrefreshlayout.finishLoadMore(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Exception exception = response.getException();
                // Undoes the increment from onLoadMore so a retry requests the same page; page 1
                // is never lowered.
                if (page > 1) {
                    page--;
                }
                srsmartrefreshlayout.finishRefresh(true);
                srsmartrefreshlayout.finishLoadMore(true);
            }
        });
    }

    /**
     * 删除拼团订单
     */
    private void deleteList(final int pos, int orderId) {
        // pos is captured from the click and the row there is removed only on code 0; any other
        // code shows the server's msg.
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        params.put("token", RxSPTool.getString(getContext(), "token"));
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/deleteSpellGroupOrder", getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response.body());
                    int code = object.getInt("code");
                    if (code == 0) {
                        list.remove(pos);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShortToast(requireContext(), object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Exception exception = response.getException();
            }
        });
    }

    /**
     * 确认收货
     */
    private void getReceive(String code, final int pos) {
        // The code parameter carries the order id sent to the server.
        HttpParams params = new HttpParams();
        params.put("orderId", code);
        params.put("token", RxSPTool.getString(getContext(), "token"));
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/confirmReceiveByGroup", getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response.body());
                    int code = object.getInt("code");
                    if (code == 0) {
                        // Under filter 0 the whole list is cleared and reloaded from page 1
                        // through autoRefresh, which runs the refresh listener.
                        if (orderStatus == 0) {
                            page = 1;
                            list.clear();
                            adapter.notifyDataSetChanged();
                            srsmartrefreshlayout.autoRefresh();
                        } else if (orderStatus == 1) {
                            if (list.size() > pos) {
                                list.remove(pos);
                                adapter.setNewData(list);
                            }
                        }
                    }
                    // The server's msg is shown whatever the code, including on success.
                    ToastUtils.showShortToast(getActivity(), object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

}

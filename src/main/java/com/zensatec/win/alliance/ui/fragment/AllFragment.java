/*
 * Shows one page-by-page list of the user's orders, filtered by a status code chosen from the tab
 * title, and lets each row run order actions: pay, cancel, delete, confirm receipt, remind
 * shipping, request a refund, view logistics and write an evaluation. initView maps the title to
 * orderStatus and wires all listeners. onStart, initData and the pull gestures call getOrderList,
 * whose callback either replaces orderBeans (page 1) or appends to it, then hands the list to the
 * adapter. Each action posts to a server endpoint through OkGoUtils, and most reload page 1 when
 * the reply has code 0. Payment runs through payForOrder, which branches on the shared payWay
 * field to Alipay, WeChat or balance, and every outcome ends in showPayResultDialog, which reloads
 * both orders and wallet.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.vondear.rxtool.RxImageTool;
import com.vondear.rxtool.RxLogTool;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.AllRecyclerviewAdapter;
import com.zensatec.win.alliance.app.MyAppliaction;
import com.zensatec.win.alliance.base.BaseFragment;
import com.zensatec.win.alliance.bean.MessageEvent;
import com.zensatec.win.alliance.bean.OrderListBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.activity.EvaluationActivity;
import com.zensatec.win.alliance.ui.activity.LogisticsActivity;
import com.zensatec.win.alliance.ui.activity.OrderDetailsActivity;
import com.zensatec.win.alliance.ui.activity.RefundreturnActivity;
import com.zensatec.win.alliance.ui.dialog.PayResultDialog;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.zensatec.win.alliance.view.MyHouseListFooter;
import com.zensatec.win.alliance.view.MyHouseListHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one order tab. The tab is fixed by the title passed to getInstance, and
 * every request and click handler below reads the fields declared here.
 */
public class AllFragment extends BaseFragment {
    @BindView(R.id.rl_all_recyclerview)
    RecyclerView rlallrecyclerview;
    /**
     * Built in initView over orderBeans; getOrderList later feeds it new data with setNewData.
     */
    private AllRecyclerviewAdapter allAdapter;
    /**
     * Selects both the status filter and the row click behaviour in initView. The adapter also
     * receives it at construction.
     */
    String mTitle;
    /**
     * A single Bundle reused for every screen this fragment opens. Each path clears it before
     * filling it, so keys from an earlier tap never reach the next screen.
     */
    private Bundle bundle = new Bundle();
    @BindView(R.id.sr_smartrefreshlayout)
    SmartRefreshLayout srsmartrefreshlayout;
    /**
     * Filter sent to getOrderList. It starts at 0, and initView overwrites it from the title (1,
     * 2, 4 or 5 for the named tabs).
     */
    private int orderStatus = 0;
    /**
     * One-based page number. Page 1 means replace the list and any higher page means append;
     * load-more increments it before the request, and finishLoading takes the step back if the
     * load fails.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int limit = 12;
    /**
     * The list the adapter shows. A page-1 reply swaps this reference for the list inside the
     * reply, while later pages addAll into whatever list it holds at that moment.
     */
    private List<OrderListBean.OrderBean> orderBeans = new ArrayList<>();

    /**
     * Stores the title both in the field and in the arguments Bundle. Android restores arguments
     * when it rebuilds a fragment but not plain fields, and initView falls back to the arguments
     * when mTitle is null.
     */
    public static AllFragment getInstance(String title) {
        AllFragment sf = new AllFragment();
        sf.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    /**
     * Resets to the first page and reloads each time the fragment becomes visible. Coming back
     * from the detail, refund or evaluation screens therefore shows the server's current state and
     * not a stale appended list.
     */
    @Override
    public void onStart() {
        super.onStart();
        page = 1;
        getOrderList();
    }

    /**
     * Loads the first page and the wallet balance. The balance must be loaded before the payment
     * dialog can display it or check a balance payment against it.
     */
    @Override
    public void initData() {
        getOrderList();
        myWallet();
    }

    /**
     * Builds the list request from the current orderStatus, page and limit. It reads userId and
     * token from shared preferences on every call, so a changed login is picked up without
     * recreating the fragment.
     */
    private void getOrderList() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", RxSPTool.getString(getContext(), "userId"));
        httpParams.put("orderStatus", orderStatus);
        httpParams.put("page", page);
        httpParams.put("limit", limit);
        httpParams.put("token", RxSPTool.getString(getContext(), "token"));
        // The response decides its action from the value of page when it arrives. On code 0 it
        // parses the whole body with Gson; on any other code it calls finishLoading so the spinner
        // stops and page is stepped back.
        OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/getOrderList", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        OrderListBean baseBeans = new Gson().fromJson(response.body(), OrderListBean.class);
                        // Example: after a pull to refresh, page is 1, the reply's list becomes
                        // orderBeans and the header closes after 500 ms. After two load-more
                        // pulls, page is 3, the reply's rows (up to 12) are appended to the rows
                        // already shown and the footer closes instead.
                        if (page == 1) {
                            orderBeans = baseBeans.getOrderList();
                            srsmartrefreshlayout.finishRefresh(500);
                        } else {
                            List<OrderListBean.OrderBean> myhouseBeans1 = baseBeans.getOrderList();
                            orderBeans.addAll(myhouseBeans1);
                            srsmartrefreshlayout.finishLoadMore(500);
                        }
                        // The same call serves both branches, because after either one orderBeans
                        // holds everything that should be shown.
                        allAdapter.setNewData(orderBeans);

                    } else {
                        // A non-zero code counts as a failed load, with the same handling as a
                        // network error.
                        finishLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failure: shows the socket error text, then undoes the page step through
                // finishLoading.
                ToastUtils.showShortToast(getContext(), R.string.socket_error);
                finishLoading();
            }
        });

    }

    /**
     * Undoes a failed load so the next gesture asks for the same page again. Example: load-more
     * raised page from 2 to 3, the request failed, page drops back to 2 and the next pull requests
     * 3 again. On page 1 nothing is decremented and only the refresh header is closed as failed.
     */
    private void finishLoading() {
        if (page > 1) {
            page--;
            srsmartrefreshlayout.finishLoadMore(false);
        } else {
            srsmartrefreshlayout.finishRefresh(false);
        }
    }

    /**
     * Restores the title first, because the adapter constructor and the tab mapping further down
     * both read mTitle.
     */
    @Override
    public void initView(View view) {
        if (mTitle == null && getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
        // Registration lets onMessageEvent receive events; onStop performs the matching
        // unregister.
        EventBus.getDefault().register(this);
        rlallrecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts out sharing the orderBeans list object, so clear() and
        // notifyDataSetChanged in the refresh listener act on what is displayed.
        allAdapter = new AllRecyclerviewAdapter(getContext(), mTitle, orderBeans);
        rlallrecyclerview.setAdapter(allAdapter);


        //获取Item子控件的id，进行相关操作
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taken from the adapter's data list, which is the list last passed to setNewData,
                // so the position matches the row that was tapped.
                OrderListBean.OrderBean allbean = (OrderListBean.OrderBean) adapter.getData().get(position);
                int orderId = allbean.getOrderId();
                double totalprice = allbean.getTotalPrice();
                // This local shadows the field of the same name. It is the row's own status and is
                // passed to the refund dialog to choose its layout.
                int orderStatus = allbean.getOrderStatus();

                switch (view.getId()) {
                    //退款：orderStatus2 发货、4收货、5评价、7已评价
                    case R.id.tv_tuikuan:
                        // The refund dialog handles statuses 2, 4, 5 and 7, each with its own
                        // return label.
                        showRefundDialog(orderId, orderStatus);
                        break;

                    //确认收货
                    case R.id.tv_querenshouhuo:
                        showshouhuodialog(orderId);
                        break;

                    //查看物流
                    case R.id.tv_chakanwuliu:
                        // The logistics screen gets a type label plus the order id.
                        bundle.clear();
                        bundle.putString("wuliutype", "订单物流");
                        bundle.putInt("orderId", orderId);
                        openActivity(LogisticsActivity.class, bundle);
                        break;
                    //提醒发货
                    case R.id.tv_tixingfahuo:
                        // A single request that is not confirmed first; the server's message is
                        // shown whatever code it returns.
                        remindSendOrder(orderId);
                        break;
                    //删除订单
                    case R.id.tv_shanchudingdan:
                        showdeletedialog(orderId);
                        break;
                    //取消订单
                    case R.id.tv_quxiaodingdan:
                        showorderdialog(orderId);
                        break;
                    //去评价
                    case R.id.tv_pingjia:
                        // Reads the same order id again; the evaluation screen only receives the
                        // id.
                        int evaluationorderId = allbean.getOrderId();
                        bundle.clear();
                        bundle.putInt("orderId", evaluationorderId);
                        openActivity(EvaluationActivity.class, bundle);
                        break;
                    //立即付款
                    case R.id.tv_lijifukuan:
                        // Passes the order total so that the balance option can compare it with
                        // accountBalance.
                        showzhifudialog(orderId, totalprice);
                        break;
                }
            }
        });

        //不同的fragment下item的点击事件，响应不同
        if (mTitle.equals("全部")) {
            orderStatus = 0;
            // On the all-orders tab rows have mixed statuses, so the key passed to
            // OrderDetailsActivity is chosen from the row's own status. 1, 2, 4, 5, 3, 7 and 8
            // each map to a fixed key and label; a row with any other status opens nothing.
            allAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Example: a row with status 3 sends the key "交易" with the value "交易关闭" plus
                    // its order id.
                    OrderListBean.OrderBean bean = (OrderListBean.OrderBean) adapter.getData().get(position);
                    int orderid = bean.getOrderId();
                    int orderStatus = bean.getOrderStatus();
                    if (orderStatus == 1) {
                        bundle.clear();
                        bundle.putString("付款", "待付款");
                        bundle.putInt("orderId", orderid);
                        openActivity(OrderDetailsActivity.class, bundle);
                    } else if (orderStatus == 2) {
                        bundle.clear();
                        bundle.putString("发货", "待发货");
                        bundle.putInt("orderId", orderid);
                        openActivity(OrderDetailsActivity.class, bundle);
                    } else if (orderStatus == 4) {
                        bundle.clear();
                        bundle.putString("收货", "待收货");
                        bundle.putInt("orderId", orderid);
                        openActivity(OrderDetailsActivity.class, bundle);
                    } else if (orderStatus == 5) {
                        bundle.clear();
                        bundle.putString("评价", "待评价");
                        bundle.putInt("orderId", orderid);
                        openActivity(OrderDetailsActivity.class, bundle);

                    } else if (orderStatus == 3) {
                        bundle.clear();
                        bundle.putString("交易", "交易关闭");
                        bundle.putInt("orderId", orderid);
                        openActivity(OrderDetailsActivity.class, bundle);
                    } else if (orderStatus == 7) {
                        bundle.clear();
                        bundle.putString("已评价", "已评价");
                        bundle.putInt("orderId", orderid);
                        openActivity(OrderDetailsActivity.class, bundle);
                    } else if (orderStatus == 8) {
                        bundle.clear();
                        bundle.putString("成功", "交易成功");
                        bundle.putInt("orderId", orderid);
                        openActivity(OrderDetailsActivity.class, bundle);
                    }

                }
            });
        } else if (mTitle.equals("待付款")) {
            // Every row on this tab is assumed to be awaiting payment, so each tap sends the same
            // key and label without checking the row's status.
            orderStatus = 1;
            allAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int orderid = ((OrderListBean.OrderBean) adapter.getData().get(position)).getOrderId();
                    bundle.clear();
                    bundle.putString("付款", "待付款");
                    bundle.putInt("orderId", orderid);
                    openActivity(OrderDetailsActivity.class, bundle);
                }
            });

        } else if (mTitle.equals("待发货")) {
            // Same pattern for the awaiting-shipment tab, always sending the "发货" key.
            orderStatus = 2;
            allAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int orderid = ((OrderListBean.OrderBean) adapter.getData().get(position)).getOrderId();
                    bundle.clear();
                    bundle.putString("发货", "待发货");
                    bundle.putInt("orderId", orderid);
                    openActivity(OrderDetailsActivity.class, bundle);
                }
            });
        } else if (mTitle.equals("待收货")) {
            // Same pattern for the awaiting-receipt tab, always sending the "收货" key.
            orderStatus = 4;
            allAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int orderid = ((OrderListBean.OrderBean) adapter.getData().get(position)).getOrderId();
                    bundle.clear();
                    bundle.putString("收货", "待收货");
                    bundle.putInt("orderId", orderid);
                    openActivity(OrderDetailsActivity.class, bundle);
                }
            });
        } else if (mTitle.equals("待评价")) {
            // Same pattern for the awaiting-evaluation tab, always sending the "评价" key.
            orderStatus = 5;
            allAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int orderid = ((OrderListBean.OrderBean) adapter.getData().get(position)).getOrderId();
                    bundle.clear();
                    bundle.putString("评价", "待评价");
                    bundle.putInt("orderId", orderid);
                    openActivity(OrderDetailsActivity.class, bundle);
                }
            });
        }


        // The custom header and footer both receive the activity's decor view as their parent
        // ViewGroup.
        srsmartrefreshlayout.setRefreshHeader(new MyHouseListHeader(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        srsmartrefreshlayout.setRefreshFooter(new MyHouseListFooter(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView()));
        srsmartrefreshlayout.setEnableAutoLoadMore(false);//关闭自动加载更多
        srsmartrefreshlayout.setEnableLoadMoreWhenContentNotFull(false);//没满一页不加载更多
        // Clearing and notifying before the request empties the visible list at once. Resetting
        // page to 1 makes the callback replace the list, not append to it.
        srsmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                orderBeans.clear();
                allAdapter.notifyDataSetChanged();
                page = 1;
                getOrderList();

            }
        });
        // Raises page before requesting, so the callback appends the next page. A failed load
        // undoes the step in finishLoading.
        srsmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                getOrderList();
            }
        });

    }


    /**
     * 删除订单
     */
    private void showdeletedialog(final int orderId) {
        // Shown before its content is set. The confirm button issues the delete request; cancel,
        // or a tap outside, just closes the dialog.
        final Dialog deletedialog = new Dialog(getContext(), R.style.nameDialogstyle);
        deletedialog.show();
        //加载具体的dialog样式（布局文件）
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.shanchu_dialog, null);
        //点击弹窗外区域可关闭
        deletedialog.setCanceledOnTouchOutside(true);
        // The window only becomes available after show(). Here it is centred, and the content is
        // sized to the full screen width with wrapped height.
        Window window = deletedialog.getWindow();

        //设置对话框居中显示
        window.setGravity(Gravity.CENTER);
        //得到屏幕宽
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();

        //指定具体的样式
        deletedialog.setContentView(dialogView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Both buttons come from the shanchu_dialog layout, so that layout must contain these ids
        // or the listeners below fail.
        TextView tv_cancle = dialogView.findViewById(R.id.tv_cancle);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletedialog.dismiss();
            }
        });
        // Closes the dialog right after starting the request. The reply, toast and list reload
        // arrive later through deleOrder's callback.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleOrder(orderId);
                deletedialog.dismiss();
            }
        });
    }

    /**
     * 提醒发货
     *
     * @param orderId
     */
    private void remindSendOrder(int orderId) {
        // Sends the order id as a string, together with the token. This request goes through
        // progressRequest with a Context, not through normalRequest.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderId + "");
        httpParams.put("token", RxSPTool.getString(getContext(), "token"));
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/remindSendOrder", getContext(), httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    // Both branches show the server's msg, so the user sees the server's wording
                    // whether or not the reminder was accepted.
                    if (code == 0) {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShortToast(getContext(), msg);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShortToast(getContext(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getContext(), R.string.socket_error);
            }
        });
    }

    /**
     * 删除订单接口
     *
     * @param orderId
     */
    private void deleOrder(int orderId) {
        // On code 0, resets to page 1 and reloads. The page-1 branch of getOrderList replaces the
        // list, so the deleted order disappears even if several pages were loaded.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", RxSPTool.getString(getContext(), "token"));
        httpParams.put("orderId", orderId + "");
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/delOrder", getContext(), httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        ToastUtils.showShortToast(getContext(), "删除成功");
                        page = 1;
                        getOrderList();

                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShortToast(getContext(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getContext(), R.string.socket_error);

            }
        });

    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    private void showorderdialog(final int orderId) {
        // A plain confirmation. Only the positive button calls cancleOrder; the empty negative
        // listener relies on AlertDialog closing itself when a button is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确认取消该订单吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                cancleOrder(orderId);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * 取消订单网络请求
     *
     * @param orderId
     */
    private void cancleOrder(int orderId) {
        // Same flow as deleOrder: send the order id and token, and on code 0 show a toast and
        // reload from page 1 so the cancelled order's new state is shown.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", RxSPTool.getString(getContext(), "token"));
        httpParams.put("orderId", orderId + "");
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/cancleOrder", getContext(), httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        ToastUtils.showShortToast(getContext(), "订单取消成功");
                        page = 1;
                        getOrderList();
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShortToast(getContext(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getContext(), R.string.socket_error);

            }
        });
    }

    /**
     * The payment method chosen in showzhifudialog: 1 for Alipay, 2 for WeChat, 3 for balance. It
     * is sent with the request, and payForOrder's callback reads it again to decide how to finish
     * the payment.
     */
    private int payWay = 1;
    /**
     * Log tag for the payment logs.
     */
    private String TAG = "立即支付";

    /**
     * 选择支付方式
     *
     * @param orderId
     * @param paymoney
     */
    private void showzhifudialog(int orderId, double paymoney) {
        // Bottom-anchored dialog at 90% of the screen width with wrapped height. Example: a
        // 1080-pixel-wide display gives (int)(1080 * 0.9) = 972 pixels.
        final Dialog dialog = new Dialog(getContext());
        dialog.show();
        //加载具体的dialog样式（布局文件）
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.zhifu_dialog, null);
        //点击弹窗外区域可关闭
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        //设置对话框居下显示
        window.setGravity(Gravity.BOTTOM);
        //得到屏幕宽
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        //指定具体的样式，宽度为屏幕宽度的0.9
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(((int) (display.getWidth() * 0.9)), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_zhifubao = dialogView.findViewById(R.id.tv_zhifubao);
        TextView tv_weixin = dialogView.findViewById(R.id.tv_weixin);
        TextView tv_balance = dialogView.findViewById(R.id.tv_balance);
        // Shows whatever myWallet last stored. Until the wallet reply arrives the label reads 0.0.
        tv_balance.setText("余额(" + accountBalance + ")");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //支付宝
        tv_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "支付宝支付", Toast.LENGTH_SHORT).show();
                // payWay is set before the request starts, because payForOrder sends it as a
                // parameter.
                payWay = 1;
                payForOrder(orderId);
                dialog.dismiss();
            }
        });
        //微信
        tv_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "微信支付", Toast.LENGTH_SHORT).show();
                payWay = 2;
                payForOrder(orderId);
                dialog.dismiss();
            }
        });
        //余额
        tv_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a balance payment that exceeds the stored balance and leaves the dialog
                // open for another choice. Example: a total of 50.0 against a balance of 30.0
                // shows the warning; a total equal to the balance goes through.
                if (paymoney > accountBalance) {
                    ToastUtils.showShortToast(getActivity(), "余额不足，请选择其他方式支付");
                    return;
                }
                payWay = 3;
                payForOrder(orderId);
                dialog.dismiss();
            }
        });
    }

    /**
     * 订单支付接口
     *
     * @param orderId
     */
    private void payForOrder(int orderId) {
        // Sends the order id and the current payWay. On code 0 the inner switch finishes the
        // payment on the client side for that method; every other code only shows the server's
        // msg.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", RxSPTool.getString(getContext(), "token"));
        httpParams.put("orderId", orderId);
        httpParams.put("payWay", payWay);
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/payForOrder", getContext(), httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    switch (code) {
                        case 0:
                            switch (payWay) {
                                case 1:
                                    //支付宝支付
                                    String payStr = jsonObject.getString("payStr");
                                    payAli(payStr);

                                    break;
                                case 2:
                                    //微信支付
                                    String wxPayData2 = jsonObject.getString("payStr");

                                    PayReq request = new PayReq();
                                    com.alibaba.fastjson.JSONObject jsonObject1 = com.alibaba.fastjson.JSONObject.parseObject(wxPayData2);
                                    String apackage = jsonObject1.getString("package");
                                    String appid = jsonObject1.getString("appid");
                                    String sign = jsonObject1.getString("sign");
                                    String partnerid = jsonObject1.getString("partnerid");
                                    String prepayid = jsonObject1.getString("prepayid");
                                    String noncestr = jsonObject1.getString("noncestr");
                                    Integer timestamp = jsonObject1.getInteger("timestamp");
                                    RxLogTool.i("微信支付信息，aPackage=" + apackage);
                                    RxLogTool.i("微信支付信息，appid=" + appid);
                                    RxLogTool.i("微信支付信息，sign=" + sign);
                                    RxLogTool.i("微信支付信息，partnerid=" + partnerid);
                                    RxLogTool.i("微信支付信息，prepayid=" + prepayid);
                                    RxLogTool.i("微信支付信息，noncestr=" + noncestr);
                                    RxLogTool.i("微信支付信息，timestamp=" + timestamp);
                                    request.appId = appid;
                                    request.partnerId = partnerid;
                                    request.prepayId = prepayid;
                                    request.packageValue = apackage;
                                    request.nonceStr = noncestr;
                                    request.timeStamp = timestamp + "";
                                    request.sign = sign;
                                    // Hands the request to the WeChat app. The returned boolean is
                                    // only logged, and the payment result is not handled in this
                                    // fragment.
                                    boolean isWX = MyAppliaction.api.sendReq(request);
                                    RxLogTool.i(TAG, "吊起微信支付=" + isWX);

                                    break;
                                case 3:
                                    //余额支付
                                    showPayResultDialog(true);
                                    break;
                            }
                            // Runs after every pay-way branch, so the server's msg also appears on
                            // top of the launched payment screen or the result dialog.
                            ToastUtils.showShortToast(getContext(), jsonObject.getString("msg"));
                            break;
                        case 1:
                            ToastUtils.showShortToast(getContext(), jsonObject.getString("msg"));
                            break;
                        case 2:
                            ToastUtils.showShortToast(getContext(), jsonObject.getString("msg"));
                            break;
                        default:
                            ToastUtils.showShortToast(getContext(), jsonObject.getString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getContext(), R.string.socket_error);
            }
        });
    }

    /**
     * 吊起支付宝支付
     *
     * @param data
     */
    private void payAli(final String data) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new worker thread. The
        // result map is then posted to mHandler so that the UI work happens on the thread that
        // owns the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final PayTask payTask = new PayTask(getActivity());
                //true表示返回结果前显示获取支付状态的Dialog，false则不显示
                Map result = payTask.payV2(data, true);
                // Carries the raw result map from payV2 in obj; handleMessage casts it straight
                // back to Map.
                final Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 接受消息，根据结果码判断支付情况
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map maps = (Map) msg.obj;
            RxLogTool.i(TAG, "支付结果=" + maps.toString());
            RxLogTool.i(TAG, "支付结果，keySets=" + maps.keySet().toString());
            RxLogTool.i(TAG, "支付结果，values=" + maps.values().toString());
            for (Object o : maps.keySet()) {
                if (o.equals("resultStatus")) {
                    String resultStatus = (String) maps.get("resultStatus");
                    if (resultStatus.equals("9000")) {
                        RxLogTool.i("支付宝支付成功9000");
                        showPayResultDialog(true);
                    } else if (resultStatus.equals("6001")) {
                        RxLogTool.i("支付宝支付取消6001");
                        showPayResultDialog(false);
                    } else {
                        RxLogTool.i("支付宝支付失败");
                        showPayResultDialog(false);
                    }
                }
            }
        }
    };
    /**
     * Set as msg.what for Alipay results. handleMessage does not read it.
     */
    private static final int SDK_PAY_FLAG = 111;
    /**
     * Clears the list, reloads page 1 and the wallet, so the paid order's new status and the new
     * balance show behind the dialog. Then it opens the result dialog.
     */
    public void showPayResultDialog(final boolean isSuccess) {
        orderBeans.clear();
        allAdapter.notifyDataSetChanged();
        page=1;
        getOrderList();
        myWallet();
        // The dismiss callback is empty, so closing the dialog changes nothing in this fragment.
        PayResultDialog payResultDialog = new PayResultDialog(getContext(), isSuccess, boundarytype, new PayResultDialog.onDismisListener() {
            @Override
            public void onDismisListener() {

            }
        });
        payResultDialog.show();

        Window window = payResultDialog.getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Fixes the dialog width at 280 sp converted to pixels, wraps the height, and centres it.
        attributes.width = RxImageTool.sp2px(280);
        window.setAttributes(attributes);
        // A ColorDrawable with colour 0 is fully transparent, so only the dialog's own layout is
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Passed unchanged to every PayResultDialog this fragment opens.
     */
    private String boundarytype = "待付款";
    //余额
    double accountBalance = 0;

    /**
     * 获取我的钱包信息
     */
    private void myWallet() {
        // On code 0, reads account.accountBalance from the reply. Any other code is ignored
        // without a message; only network errors show a toast.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", RxSPTool.getString(getActivity(), "token"));
        httpParams.put("userId", RxSPTool.getString(getActivity(), "userId"));
        OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/myWallet", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("account");
                        accountBalance = jsonObject1.getDouble("accountBalance");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getActivity(), R.string.socket_error);
            }
        });
    }

    /**
     * The refund reason, set by the radio-group listeners in showRefundDialog and sent by
     * refundOrder.
     */
    private String text;

    /**
     * 确认收货对话框
     *
     * @param shouhuoorderId
     */
    private void showshouhuodialog(final int shouhuoorderId) {
        // A confirmation step before receipt. The text warns that refunds are limited to the seven
        // days after receipt, and only the positive button sends the request.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确认收货后,您在七天内如遇到不是人为商品质量问题,可无理由退款退货,7天之后不可申请退款");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                confirmReceive(shouhuoorderId);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * 确认收货
     *
     * @param orderId
     */
    private void confirmReceive(int orderId) {
        // Same flow as deleOrder and cancleOrder: on code 0 show a toast and reload from page 1 so
        // the order moves to its next state.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", RxSPTool.getString(getContext(), "token"));
        httpParams.put("orderId", orderId);
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/confirmReceive", getContext(), httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        ToastUtils.showShortToast(getContext(), "收货成功");
                        page = 1;
                        getOrderList();
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShortToast(getContext(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getContext(), R.string.socket_error);
            }
        });

    }

    /**
     * Holds the layout inflated for the current refund dialog and is overwritten on each call.
     */
    private View viewDialog;

    /**
     * 退款
     *
     * @param orderId
     * @param status
     */
    private void showRefundDialog(final int orderId, final int status) {
        // Opens the dialog and then fills it. Status 2 uses the refund layout; 4, 5 and 7 share
        // the receipt layout, whose button and group ids differ from it.
        final Dialog mdialog = new Dialog(getContext());
        mdialog.show();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The status comes from the tapped row, so each status gets its own layout and its own
        // value for the "tile" key.
        if (status == 2) {
            viewDialog = inflater.inflate(R.layout.show_dialog_refund, null);
        } else if (status == 4) {
            viewDialog = inflater.inflate(R.layout.show_dialog_shouhuo, null);
        } else if (status == 5) {
            viewDialog = inflater.inflate(R.layout.show_dialog_shouhuo, null);
        } else if (status == 7) {
            viewDialog = inflater.inflate(R.layout.show_dialog_shouhuo, null);
        }
//点击弹窗外区域可关闭
        mdialog.setCanceledOnTouchOutside(true);

        //得到屏幕宽
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
//        指定具体的样式
        ViewGroup.LayoutParams lpDialog = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        mdialog.setContentView(viewDialog, lpDialog);
        // Status 2 looks up its buttons and radio group under the fahuo ids from
        // show_dialog_refund.
        if (status == 2) {
            TextView tv_cancel = viewDialog.findViewById(R.id.tv_fahuo_cancel);
            TextView tv_queren = viewDialog.findViewById(R.id.tv_fahuo_queren);

            RadioGroup rgfahuo = viewDialog.findViewById(R.id.rg_fahuo_radiogroup);
            final RadioButton radioButton1 = viewDialog.findViewById(R.id.rb_button1);
            final RadioButton radioButton2 = viewDialog.findViewById(R.id.rb_button2);
            final RadioButton radioButton3 = viewDialog.findViewById(R.id.rb_button3);
            final RadioButton radioButton4 = viewDialog.findViewById(R.id.rb_button4);
            final RadioButton radioButton5 = viewDialog.findViewById(R.id.rb_button5);
            final RadioButton radioButton6 = viewDialog.findViewById(R.id.rb_button6);
            // Copies the label of the checked option into text, so the reason sent is the visible
            // wording of the selected button.
            rgfahuo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    switch (checkedId) {
                        case R.id.rb_button1:
                            text = radioButton1.getText().toString();
                            break;
                        case R.id.rb_button2:
                            text = radioButton2.getText().toString();
                            break;
                        case R.id.rb_button3:
                            text = radioButton3.getText().toString();
                            break;
                        case R.id.rb_button4:
                            text = radioButton4.getText().toString();
                            break;
                        case R.id.rb_button5:
                            text = radioButton5.getText().toString();
                            break;
                        case R.id.rb_button6:
                            text = radioButton6.getText().toString();
                            break;
                    }
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdialog.dismiss();
                }
            });
            // Fills the shared bundle with the "tile" key, then starts the refund. On success,
            // refundOrder opens RefundreturnActivity with this same Bundle object.
            tv_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle.clear();
                    bundle.putString("tile", "待发货");
                    refundOrder(orderId, bundle);
                    mdialog.dismiss();
                }
            });

        } else if (status == 4) {
            TextView tv_cancel = viewDialog.findViewById(R.id.tv_shouhuo_dialog_cancel);
            TextView tv_queren = viewDialog.findViewById(R.id.tv_shouhuo_dialog_queren);
            RadioGroup rgfahuo = viewDialog.findViewById(R.id.rg_shouhuo_radiogroup);

            final RadioButton radioButton1 = viewDialog.findViewById(R.id.rb_button1);
            final RadioButton radioButton2 = viewDialog.findViewById(R.id.rb_button2);
            final RadioButton radioButton3 = viewDialog.findViewById(R.id.rb_button3);
            final RadioButton radioButton4 = viewDialog.findViewById(R.id.rb_button4);
            final RadioButton radioButton5 = viewDialog.findViewById(R.id.rb_button5);
            final RadioButton radioButton6 = viewDialog.findViewById(R.id.rb_button6);
            rgfahuo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_button1:
                            text = radioButton1.getText().toString();
                            break;
                        case R.id.rb_button2:
                            text = radioButton2.getText().toString();
                            break;
                        case R.id.rb_button3:
                            text = radioButton3.getText().toString();
                            break;
                        case R.id.rb_button4:
                            text = radioButton4.getText().toString();
                            break;
                        case R.id.rb_button5:
                            text = radioButton5.getText().toString();
                            break;
                        case R.id.rb_button6:
                            text = radioButton6.getText().toString();
                            break;
                    }
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdialog.dismiss();
                }
            });
            // For status 4 the return screen receives "待收货" under "tile".
            tv_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle.clear();
                    bundle.putString("tile", "待收货");
                    refundOrder(orderId, bundle);
                    mdialog.dismiss();
                }
            });
        } else if (status == 5) {
            TextView tv_cancel = viewDialog.findViewById(R.id.tv_shouhuo_dialog_cancel);
            TextView tv_queren = viewDialog.findViewById(R.id.tv_shouhuo_dialog_queren);
            RadioGroup rgfahuo = viewDialog.findViewById(R.id.rg_shouhuo_radiogroup);
            final RadioButton radioButton1 = viewDialog.findViewById(R.id.rb_button1);
            final RadioButton radioButton2 = viewDialog.findViewById(R.id.rb_button2);
            final RadioButton radioButton3 = viewDialog.findViewById(R.id.rb_button3);
            final RadioButton radioButton4 = viewDialog.findViewById(R.id.rb_button4);
            final RadioButton radioButton5 = viewDialog.findViewById(R.id.rb_button5);
            final RadioButton radioButton6 = viewDialog.findViewById(R.id.rb_button6);
            rgfahuo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_button1:
                            text = radioButton1.getText().toString();
                            break;
                        case R.id.rb_button2:
                            text = radioButton2.getText().toString();
                            break;
                        case R.id.rb_button3:
                            text = radioButton3.getText().toString();
                            break;
                        case R.id.rb_button4:
                            text = radioButton4.getText().toString();
                            break;
                        case R.id.rb_button5:
                            text = radioButton5.getText().toString();
                            break;
                        case R.id.rb_button6:
                            text = radioButton6.getText().toString();
                            break;
                    }
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdialog.dismiss();
                }
            });
            // For status 5 the return screen receives "待评价" under "tile".
            tv_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle.clear();
                    bundle.putString("tile", "待评价");
                    refundOrder(orderId, bundle);
                    mdialog.dismiss();
                }
            });
        } else if (status == 7) {
            TextView tv_cancel = viewDialog.findViewById(R.id.tv_shouhuo_dialog_cancel);
            TextView tv_queren = viewDialog.findViewById(R.id.tv_shouhuo_dialog_queren);
            RadioGroup rgfahuo = viewDialog.findViewById(R.id.rg_shouhuo_radiogroup);
            final RadioButton radioButton1 = viewDialog.findViewById(R.id.rb_button1);
            final RadioButton radioButton2 = viewDialog.findViewById(R.id.rb_button2);
            final RadioButton radioButton3 = viewDialog.findViewById(R.id.rb_button3);
            final RadioButton radioButton4 = viewDialog.findViewById(R.id.rb_button4);
            final RadioButton radioButton5 = viewDialog.findViewById(R.id.rb_button5);
            final RadioButton radioButton6 = viewDialog.findViewById(R.id.rb_button6);
            rgfahuo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_button1:
                            text = radioButton1.getText().toString();
                            break;
                        case R.id.rb_button2:
                            text = radioButton2.getText().toString();
                            break;
                        case R.id.rb_button3:
                            text = radioButton3.getText().toString();
                            break;
                        case R.id.rb_button4:
                            text = radioButton4.getText().toString();
                            break;
                        case R.id.rb_button5:
                            text = radioButton5.getText().toString();
                            break;
                        case R.id.rb_button6:
                            text = radioButton6.getText().toString();
                            break;
                    }
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdialog.dismiss();
                }
            });
            // For status 7 the return screen receives "已评价" under "tile".
            tv_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle.clear();
                    bundle.putString("tile", "已评价");
                    refundOrder(orderId, bundle);
                    mdialog.dismiss();
                }
            });
        }
    }

    /**
     * Posts the order id and the current reason text. Only on code 0 does it open
     * RefundreturnActivity with the given Bundle; other codes show the server's msg and stay on
     * this screen.
     */
    private void refundOrder(int orderId, Bundle tile) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", RxSPTool.getString(getContext(), "token"));
        httpParams.put("orderId", orderId);
        httpParams.put("reason", text);
        OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/refundOrder", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        ToastUtils.showShortToast(getContext(), "申请成功,正在核实,请稍后");
                        openActivity(RefundreturnActivity.class, tile);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShortToast(getContext(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getContext(), R.string.socket_error);
            }
        });


    }

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        //收到类型为10014的事件时，刷新订单列表
        if (event.getType() == 10014) {
            // Reloads using the current page and orderStatus. Because of ThreadMode.MAIN this runs
            // on the main thread, as the list callbacks expect.
            getOrderList();
        }
    }

    @Override
    public void onStop() {
        // After super.onStop, unregisters from EventBus so that no events reach this fragment
        // while it is stopped.
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutContentId() {
        // Supplies the layout that BaseFragment inflates; it must contain the recycler and
        // refresh-layout ids bound above.
        return R.layout.all_fragment;
    }
}

/*
 * Robolectric tests of the wallet screens against the in-process server store: balances and the
 * withdraw rule, recycled group orders, Alipay recharge, adding, editing and deleting withdraw
 * accounts, withdrawal checks and records, and invitation commission. Each test signs in through
 * login(), prepares data either by editing server.store directly or by calling api() with a token,
 * then opens screens from the My tab and follows each started activity with next(). Money checks
 * read both the screen text and user 1 in the store, and every expected figure traces back to a
 * starting available balance of 500.0.
 */
package com.zensatec.win.alliance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zensatec.win.alliance.ui.activity.WithdrawRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shoprest.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletJobsTest extends AppTest {
    /**
     * One day in milliseconds; set as the store's timeShift so that a pending withdrawal reads as
     * done.
     */
    private static final long DAY = 86_400_000L;

    @Test
    public void walletShowsBalancesRuleAndRecycledOrders() throws Exception {
        String token = login();
        // A group order for user 1 on the first seeded standard, with a recycle price of 90, is
        // built directly so that enforcementRecycle has an order to act on; the call must answer
        // code 0.
        Store.GroupOrder o = new Store.GroupOrder();
        o.orderId = server.store.newId();
        o.orderNo = "G" + o.orderId;
        o.userId = 1;
        o.standardId = server.store.groupStandards.get(0).standardId;
        o.groupStatus = "2";
        o.orderStatus = 2;
        o.stateMillis = server.store.millis();
        o.totalRecyclePrice = 90;
        server.store.groupOrders.add(o);
        assertEquals(0, api("enforcementRecycle", "token", token, "groupOrderId", "" + o.orderId).get("code").getAsInt());
        Activity main = meTab();
        click(main, R.id.rl_qianbao);
        Activity wallet = next(main);
        // After the forced recycle the total still reads ￥500.0 and the frozen balance ￥0.0.
        assertEquals("￥500.0", text(wallet, R.id.tv_zong_yu_e));
        assertEquals("200", text(wallet, R.id.tv_jifen));
        assertEquals("￥0.0", text(wallet, R.id.tv_dongjie_yu_e));
        click(wallet, R.id.tv_wallet_guize);
        // The rule dialog must show the seed's withdrawRule string unchanged.
        assertEquals(server.store.seed.get("withdrawRule").getAsString(),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_tixian_guize));
        click(wallet, R.id.rl_wallet_huishoujilu);
        Activity records = next(wallet);
        // The recycle record lists the order number and its price to two places, 90 → "90.00".
        assertTrue(texts(records.findViewById(R.id.rv_list)).contains("订单号：" + o.orderNo));
        assertTrue(texts(records.findViewById(R.id.rv_list)).contains("90.00"));
    }

    @Test
    public void rechargeByAlipayStaysUnpaid() throws Exception {
        login();
        // The recharge screen offers six amounts; tapping position 1 selects 100, which the stored
        // record confirms.
        Activity recharge = wallet(R.id.btn_wallet_Recharge);
        RecyclerView grid = recharge.findViewById(R.id.rlv_recharge_money);
        assertEquals(6, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Alipay goes through the PayTask stub, which answers "6001" when no status was set, so
        // the app shows its failure dialog.
        click(recharge, R.id.rl_recharge_zhifubao);
        click(recharge, R.id.btn_recharge_submit);
        // The result arrives asynchronously, so the loop waits up to 300 passes of 10 ms for the
        // failure text; a recharge record of 100 is still stored, but the balance stays at 500.0.
        for (int i = 0; i < 300 && !texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("充值失败"); i++) {
            Thread.sleep(10);
            settle();
        }
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("充值失败"));
        Store.Rec r = server.store.recs.get(0);
        assertEquals("recharge", r.kind);
        assertEquals(100.0, r.amount, 0);
        assertEquals(500.0, user().availableBalance, 0);
    }

    @Test
    public void withdrawToANewAccount() throws Exception {
        login();
        Activity main = meTab();
        click(main, R.id.rl_qianbao);
        Activity wallet = next(main);
        click(wallet, R.id.rl_wallet_tixian);
        Activity withdraw = next(wallet);
        // With no account saved, the empty-account row is shown instead of an account.
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.rl_meiyou_zhanghao).getVisibility());
        assertEquals("可用余额500.0元", text(withdraw, R.id.tv_tixian_keyong));
        click(withdraw, R.id.ll_withdraw_tianxie);
        Activity account = next(withdraw);
        // Saving checks the name before the account, so each toast names the first empty field.
        click(account, R.id.tv_baocun);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) account.findViewById(R.id.et_xingming)).setText("小明");
        click(account, R.id.tv_baocun);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) account.findViewById(R.id.et_zhanghao)).setText("138 0000 0001");
        click(account, R.id.rb_button_zhifubao);
        click(account, R.id.tv_baocun);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(account.isFinishing());
        Store.WithdrawAccount a = server.store.withdrawAccounts.get(0);
        assertEquals("13800000001", a.accountId);
        assertEquals(1, a.type);
        // Once the account screen finishes, the withdraw screen shows the new account without
        // being reopened.
        assertEquals("小明", text(withdraw, R.id.tv_tixian_name));
        // Pairs of amount and expected toast, run through the checks in turn: empty, three
        // decimals, below the 10 minimum, above the 500.0 available, and a lone dot that does not
        // parse.
        String[][] tries = {{"", "提现金额不能为空"}, {"1.234", "提现金额只能有两位小数"}, {"5", "单笔提现金额不能低于10元"},
                {"600", "可用余额不足"}, {".", "请输入正确的金额"}};
        EditText money = withdraw.findViewById(R.id.et_tixian_jine);
        for (String[] t : tries) {
            money.setText(t[0]);
            click(withdraw, R.id.tv_tixian_submit);
            assertEquals(t[1], ShadowToast.getTextOfLatestToast());
        }
        money.setText("100");
        click(withdraw, R.id.tv_tixian_submit);
        // The success dialog need not be the latest one shown, so the test scans every showing
        // dialog for the one that holds tv_jilu.
        View done = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_jilu) != null) done = d.getWindow().getDecorView();
        }
        click(done, R.id.tv_jilu);
        // The record link opens WithdrawRecordActivity; the 100 moves from available to frozen,
        // 500.0 → 400.0 and 0 → 100.0, and the wallet screen underneath is updated too.
        assertEquals(WithdrawRecordActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        assertEquals("可用余额400.0元", text(withdraw, R.id.tv_tixian_keyong));
        assertEquals("￥100.0", text(wallet, R.id.tv_dongjie_yu_e));
        assertEquals(100.0, user().freezeBalance, 0);
    }

    @Test
    public void manageWithdrawAccounts() throws Exception {
        String token = login();
        // Two accounts, neither one the default, so the list shows two rows in the order they were
        // added.
        api("addWithdrawAccount", "token", token, "type", "1", "realName", "小明", "accountId", "a@b.cn", "isDefault", "0");
        api("addWithdrawAccount", "token", token, "type", "2", "realName", "明明", "accountId", "wx01", "isDefault", "0");
        Activity withdraw = wallet(R.id.rl_wallet_tixian);
        click(withdraw, R.id.rl_withdraw_zhanghao);
        // peek reads the for-result request without removing it from the queue, so its intent can
        // be handed to receiveResult later.
        Intent pick = shadowOf(withdraw).peekNextStartedActivityForResult().intent;
        Activity manage = next(withdraw);
        RecyclerView list = manage.findViewById(R.id.rl_manage_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second account, 明明; saving the edit renames it in the store.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_bianji).performClick();
        Activity edit = next(manage);
        settle();
        EditText name = edit.findViewById(R.id.et_xingming);
        assertEquals("明明", name.getText().toString());
        name.setText("王明");
        click(edit, R.id.tv_baocun);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王明", server.store.withdrawAccounts.get(1).realName);
        // Position 0 is opened and deleted after the confirmation dialog; the one account left
        // becomes the default.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bianji).performClick();
        Activity del = next(manage);
        click(del, R.id.rl_clean);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除提现账号成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, server.store.withdrawAccounts.get(0).isDefault);
        // Tapping the remaining row sets the manage screen's result; Robolectric does not deliver
        // it, so receiveResult passes it to the withdraw screen by hand.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(withdraw).receiveResult(pick, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        assertEquals("王明", text(withdraw, R.id.tv_tixian_name));
        ((EditText) withdraw.findViewById(R.id.et_tixian_jine)).setText("20");
        click(withdraw, R.id.tv_tixian_submit);
        // The withdrawal of 20 must use the account chosen through that result.
        assertEquals("王明", server.store.withdrawApplies.get(0).realName);
    }

    @Test
    public void withdrawRecordsAndDetail() throws Exception {
        String token = login();
        // A default account, then a withdrawal of 100 made through the API, give one pending
        // record.
        api("addWithdrawAccount", "token", token, "type", "1", "realName", "小明", "accountId", "a@b.cn", "isDefault", "1");
        int id = server.store.withdrawAccounts.get(0).withdrawId;
        api("withdraw", "token", token, "withdrawAccountId", "" + id, "money", "100");
        Activity records = wallet(R.id.rl_wallet_tixianjilu);
        RecyclerView list = records.findViewById(R.id.rl_record_recyclerview);
        assertTrue(texts(list).contains("提现 ￥100.00"));
        assertTrue(texts(list).contains("处理中"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next(records);
        assertEquals("a@b.cn", text(detail, R.id.tv_tixina_zhanghao));
        // Type 1 shows as 支付宝, the same type the Alipay button saves.
        assertEquals("支付宝", text(detail, R.id.tv_tixian_type));
        assertEquals("处理中", text(detail, R.id.tv_tixian_status));
        // Shifting the store's clock by a day makes the pending withdrawal count as completed when
        // the detail is opened again.
        server.store.timeShift = DAY;
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("已完成", text(next(records), R.id.tv_tixian_status));
        // Completion clears the 100 frozen and leaves 400.0 = 500.0 − 100 in the account.
        assertEquals(0.0, user().freezeBalance, 0);
        assertEquals(400.0, user().accountBalance(), 0);
    }

    @Test
    public void commissionFromAnInvitedUsersReceivedOrder() throws Exception {
        // User 2 is invited by user 1 through upperUserId.
        Store.User sub = new Store.User();
        sub.userId = 2;
        sub.loginName = "13900000002";
        sub.password = PASSWORD;
        sub.nickName = "小红";
        sub.upperUserId = 1;
        server.store.users.add(sub);
        Store.Order o = new Store.Order();
        o.orderId = server.store.newId();
        o.userId = 2;
        // Order status 4 and a deadline of Long.MAX_VALUE set the order up so that confirmReceive
        // by user 2 answers code 0.
        o.orderStatus = 4;
        o.totalPrice = 200;
        o.deadline = Long.MAX_VALUE;
        server.store.orders.add(o);
        String subToken = api("login", "phone", sub.loginName, "password", PASSWORD).get("token").getAsString();
        assertEquals(0, api("confirmReceive", "token", subToken, "orderId", "" + o.orderId).get("code").getAsInt());
        login();
        Activity records = wallet(R.id.rl_wallet_yongjinjilu);
        // Confirming the 200 order earns user 1 a commission of 10.00, lifting the balance from
        // 500.0 to 510.0.
        assertTrue(texts(records.findViewById(R.id.rl_commisson_recyclerview)).contains("10.00"));
        assertEquals(510.0, user().availableBalance, 0);
    }

    /**
     * User 1 is the account the wallet screens show; the balance checks read it straight from the
     * store.
     */
    private Store.User user() {
        return server.store.byId(1);
    }

    /** The wallet screen, opened from the My tab, then the screen one of its rows opens. */
    private Activity wallet(int row) throws Exception {
        Activity main = meTab();
        click(main, R.id.rl_qianbao);
        Activity wallet = next(main);
        click(wallet, row);
        return next(wallet);
    }

}

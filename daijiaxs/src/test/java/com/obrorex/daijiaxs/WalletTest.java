package com.obrorex.daijiaxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestServer;
import com.obrorex.daijiaxs.hao.view.IrregularButton;
import com.obrorex.daijiaxs.ui.wode.ChongActivity;
import com.obrorex.daijiaxs.ui.wode.MingxiDetailActivity;
import com.obrorex.daijiaxs.ui.wode.QianbaoActivity;
import com.obrorex.daijiaxs.ui.wode.QianbaoOldActivity;
import com.obrorex.daijiaxs.ui.wode.TiActivity;
import com.obrorex.daijiaxs.ui.wode.TixianQrCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The wallet from the "me" tab: balance and statements, top-up, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends BackendTest {

    @Test
    public void typeZeroWalletShowsTheLedgerFilteredByType() throws Exception {
        QianbaoOldActivity wallet = tap(meTab(logIn("13800000003")).findViewById(R.id.mMyqianbao));
        RecyclerView rows = wallet.findViewById(R.id.recyclerView);
        waitUntil(() -> ((TextView) wallet.findViewById(R.id.tv_money)).length() > 0 && rows.getAdapter().getItemCount() >= 4);

        // topped up 50, order 3146 paid online 60 less 12 and 1, withdrew 20: newest first
        assertEquals("77.00", ((TextView) wallet.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("-20.00 +60.00 -12.00 -1.00", rowText(rows, 0, R.id.c) + " " + rowText(rows, 1, R.id.c) + " "
                + rowText(rows, 2, R.id.c) + " " + rowText(rows, 3, R.id.c));

        wallet.findViewById(R.id.btTradeType).performClick();
        pick(ShadowDialog.getLatestDialog(), 1);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("订单3146平台服务费 -12.00", rowText(rows, 0, R.id.tvType) + " " + rowText(rows, 0, R.id.c));
    }

    @Test
    public void typeOneWalletOpensAnOrdersMoneyDetail() throws Exception {
        QianbaoActivity wallet = tap(meTab(logIn("DJ8688", "13800000005")).findViewById(R.id.mMyqianbao));
        RecyclerView rows = wallet.findViewById(R.id.recyclerView);
        waitUntil(() -> ((TextView) wallet.findViewById(R.id.tv_money)).length() > 0 && rows.getAdapter().getItemCount() == 1);
        // topped up 100; order 3147: the coupon of 10 paid back, 10.60 and 1 kept
        assertEquals("98.40", ((TextView) wallet.findViewById(R.id.tv_money)).getText().toString());

        MingxiDetailActivity detail = tap(row(rows, 0).findViewById(R.id.mBack));
        RecyclerView lines = detail.findViewById(R.id.recyclerView);
        waitUntil(() -> lines.getAdapter().getItemCount() == 4);
        // 53 in all, 43 of it paid in cash after the coupon: the wallet moved by 10 - 10.60 - 1
        assertEquals("53元", rowText(lines, 0, R.id.mMoney));
        assertEquals("-1.60", ((TextView) detail.findViewById(R.id.mMoney)).getText().toString());
    }

    @Test
    public void typeOneWalletFiltersTheFundFlowByType() throws Exception {
        QianbaoActivity wallet = tap(meTab(logIn("DJ8688", "13800000005")).findViewById(R.id.mMyqianbao));
        RecyclerView rows = wallet.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        IrregularButton halves = wallet.findViewById(R.id.irr);
        halves.layout(0, 0, 1000, 100);
        halves.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 900, 50, 0));
        // topped up 20 online, then asked to withdraw 20: newest first
        waitUntil(() -> rows.getAdapter().getItemCount() >= 2 && rowText(rows, 0, R.id.tvType).startsWith("收益提现"));
        assertEquals("在线充值(微信)/在线充值 + ¥20.00", rowText(rows, 1, R.id.tvType) + " " + rowText(rows, 1, R.id.c));

        wallet.findViewById(R.id.btTradeType).performClick();
        pick(ShadowDialog.getLatestDialog(), 4);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("在线充值(微信)/在线充值", rowText(rows, 0, R.id.tvType));

        wallet.findViewById(R.id.btTradeType).performClick();
        pick(ShadowDialog.getLatestDialog(), 0);
        waitUntil(() -> rows.getAdapter().getItemCount() >= 2);
        assertEquals("收益提现(审核中)/收益提现 - ¥20.00", rowText(rows, 0, R.id.tvType) + " " + rowText(rows, 0, R.id.c));
    }

    @Test
    public void topUpStaysUnpaidUntilTheCustomerChannelPays() throws Exception {
        View me = meTab(logIn("13800000001"));
        QianbaoOldActivity wallet = tap(me.findViewById(R.id.mMyqianbao));
        double before = balance(wallet);

        ChongActivity topUp = tap(wallet.findViewById(R.id.mChong));
        waitUntil(() -> ((RecyclerView) topUp.findViewById(R.id.rv_money)).getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, topUp.findViewById(R.id.btAlipay).getVisibility());
        assertEquals(View.VISIBLE, topUp.findViewById(R.id.btWechatPay).getVisibility());
        ((EditText) topUp.findViewById(R.id.etPhone)).setText("88");

        topUp.findViewById(R.id.btAlipay).performClick();
        topUp.findViewById(R.id.btCommit).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Matcher recharge = Pattern.compile("top-up (\\d+) of 88.00 waits").matcher(backendLog());
        String id = null;
        while (recharge.find()) {
            id = recharge.group(1);
        }

        // the WeChat SDK sends nothing to a phone without the WeChat app
        topUp.findViewById(R.id.btWechatPay).performClick();
        int since = backendLog().length();
        topUp.findViewById(R.id.btCommit).performClick();
        waitUntil(() -> backendLog().substring(since).contains(" of 88.00 waits"));
        assertEquals(before, balance(tap(me.findViewById(R.id.mMyqianbao))), 0.001);

        topUpPaid(id);
        assertEquals(before + 88, balance(tap(me.findViewById(R.id.mMyqianbao))), 0.001);
    }

    @Test
    public void withdrawalAfterTheQrUploadLowersTheBalance() throws Exception {
        View me = meTab(logIn("13800000001"));
        QianbaoOldActivity wallet = tap(me.findViewById(R.id.mMyqianbao));
        double before = balance(wallet);
        TiActivity withdraw = tap(wallet.findViewById(R.id.mTi));
        waitUntil(() -> "请添加提现账户收款二维码".contentEquals(((TextView) withdraw.findViewById(R.id.tvPhone)).getText()));

        TixianQrCodeActivity qr = tap(withdraw.findViewById(R.id.btSetQrCode));
        qr.findViewById(R.id.btUpload).performClick();
        pickFromAlbum("qr.png");
        qr.findViewById(R.id.btCommit).performClick();
        waitUntil(qr::isFinishing);

        TiActivity again = tap(wallet.findViewById(R.id.mTi));
        waitUntil(() -> "您已上传收款二维码".contentEquals(((TextView) again.findViewById(R.id.tvPhone)).getText()));
        ((EditText) again.findViewById(R.id.etPhone1)).setText(String.valueOf((int) before + 1));
        again.findViewById(R.id.btCommit).performClick();
        waitUntil(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) again.findViewById(R.id.etPhone1)).setText("10");
        again.findViewById(R.id.btCommit).performClick();
        waitUntil(again::isFinishing);
        assertEquals(before - 10, balance(tap(me.findViewById(R.id.mMyqianbao))), 0.001);
    }

    @Test
    public void withdrawalWithoutAPayoutQrIsRefused() throws Exception {
        TiActivity withdraw = tap(tap(meTab(logIn("13800000003")).findViewById(R.id.mMyqianbao)).findViewById(R.id.mTi));
        waitUntil(() -> "请添加提现账户收款二维码".contentEquals(((TextView) withdraw.findViewById(R.id.tvPhone)).getText()));
        ((EditText) withdraw.findViewById(R.id.etPhone1)).setText("10");
        withdraw.findViewById(R.id.btCommit).performClick();

        assertEquals("请上传收款二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());
    }

    @Test
    public void statementPageThatFailsToLoadIsAskedForAgain() throws Exception {
        QianbaoActivity wallet = tap(meTab(logIn("DJ8688", "13800000005")).findViewById(R.id.mMyqianbao));
        RecyclerView rows = wallet.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // scrolled to the end of the statement
        ViewGroup pages = wallet.findViewById(R.id.mRefresh);
        ViewGroup scroller = (ViewGroup) pages.getChildAt(0);
        scroller.scrollTo(0, scroller.getChildAt(0).getHeight());

        // the phone loses its network while the driver asks for the next page
        IRequestServer online = EasyConfig.getInstance().getServer();
        EasyConfig.getInstance().setServer(() -> "http://localhost:1/");
        try {
            ShadowToast.reset();
            pullUp(pages);
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            EasyConfig.getInstance().setServer(online);
        }
        pullUp(pages);
        waitUntil(() -> backendLog().lines().anyMatch(line -> line.contains("/center/order_ming {") && line.contains("page=2")));
    }

    // ---------------------------------------------------------------- helpers

    /** The driver pulls the list up past its end, to load more, once the last pull's indicator has closed. */
    static void pullUp(View list) {
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        float far = 200 * list.getResources().getDisplayMetrics().density;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - far / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - far * 3 / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y - far * 3 / 2, 0));
    }

    /** The balance the wallet screen shows, once it has arrived. */
    static double balance(QianbaoOldActivity wallet) {
        TextView money = wallet.findViewById(R.id.tv_money);
        waitUntil(() -> money.length() > 0);
        return Double.parseDouble(money.getText().toString());
    }

    /** Chooses the row at this position in a popup's list, then confirms. */
    static void pick(Dialog dialog, int position) {
        row(dialog.findViewById(R.id.recyclerView), position).performClick();
        dialog.findViewById(R.id.btSure).performClick();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}

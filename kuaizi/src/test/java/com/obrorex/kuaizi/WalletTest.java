package com.obrorex.kuaizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.module.mine.BalanceHistoryActivity;
import com.obrorex.kuaizi.module.mine.MeActivity;
import com.obrorex.kuaizi.module.mine.MyWalletActivity;
import com.obrorex.kuaizi.module.mine.RechargeActivity;
import com.obrorex.kuaizi.module.mine.WithdrawActivity;
import com.obrorex.kuaizi.module.mine.WithdrawQrCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The wallet from the personal centre: balance and fund history, top-up, the payout QR and withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends BackendTest {

    @Test
    public void walletShowsTheBalanceAndTheFundHistoryByType() throws Exception {
        MyWalletActivity wallet = tap(me(logIn("13800000003")).findViewById(R.id.btMyWallet));
        // topped up 50, order 3146 paid online 60 less 12 and 1, withdrew 20: this month's, newest first
        assertEquals(77, balance(wallet), 0.001);

        BalanceHistoryActivity history = tap(wallet.findViewById(R.id.btWithdraw));
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() >= 4);
        assertEquals("-20.00 +60.00 -12.00 -1.00", rowText(rows, 0, R.id.c) + " " + rowText(rows, 1, R.id.c) + " "
                + rowText(rows, 2, R.id.c) + " " + rowText(rows, 3, R.id.c));

        history.findViewById(R.id.btTradeType).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        // 平台扣费
        row(types.findViewById(R.id.recyclerView), 1).performClick();
        types.findViewById(R.id.btSure).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("订单3146平台服务费 -12.00", rowText(rows, 0, R.id.tvType) + " " + rowText(rows, 0, R.id.c));
    }

    @Test
    public void topUpStaysUnpaid() throws Exception {
        MeActivity me = me(logIn("13800000001"));
        MyWalletActivity wallet = tap(me.findViewById(R.id.btMyWallet));
        double before = balance(wallet);
        RechargeActivity topUp = tap(wallet.findViewById(R.id.btRecharge));
        RecyclerView amounts = topUp.findViewById(R.id.rv_money);
        waitUntil(() -> amounts.getAdapter().getItemCount() == 4);

        row(amounts, 1).performClick();
        int waiting = topUps();
        topUp.findViewById(R.id.btAlipay).performClick();
        topUp.findViewById(R.id.btCommit).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(waiting + 1, topUps());
        // the WeChat app isn't on the phone: the order waits and nothing is paid
        topUp.findViewById(R.id.btWechatPay).performClick();
        topUp.findViewById(R.id.btCommit).performClick();
        waitUntil(() -> topUps() == waiting + 2);

        assertEquals(before, balance(tap(me.findViewById(R.id.btMyWallet))), 0.001);
    }

    @Test
    public void withdrawalAfterTheQrUploadLowersTheBalance() throws Exception {
        MeActivity me = me(logIn("13800000001"));
        MyWalletActivity wallet = tap(me.findViewById(R.id.btMyWallet));
        double before = balance(wallet);
        WithdrawActivity withdraw = tap(wallet.findViewById(R.id.btCustomServiceRecharge));
        waitUntil(() -> "请添加提现账户收款二维码".contentEquals(((TextView) withdraw.findViewById(R.id.tvPhone)).getText()));

        WithdrawQrCodeActivity qr = tap(withdraw.findViewById(R.id.btSetQrCode));
        qr.findViewById(R.id.btUpload).performClick();
        pickFromAlbum("qr.png");
        qr.findViewById(R.id.btRight).performClick();
        waitUntil(qr::isFinishing);
        // the QR's picture is served by the backend
        String shoukuan = postJson("api/qingjia/getma", "uid=1001&token=" + UserCache.getInstance().getToken())
                .getJSONObject("data").getJSONObject("user").getString("shoukuan");
        assertEquals(200, ((HttpURLConnection) new URL(AppConstant.QRCODE + shoukuan).openConnection()).getResponseCode());

        WithdrawActivity again = tap(wallet.findViewById(R.id.btCustomServiceRecharge));
        waitUntil(() -> "您已上传收款二维码".contentEquals(((TextView) again.findViewById(R.id.tvPhone)).getText()));
        // a pasted leading zero goes, the zero inside stays
        ((EditText) again.findViewById(R.id.etAmount)).setText("010");
        again.findViewById(R.id.btCommit).performClick();
        waitUntil(again::isFinishing);
        assertEquals(before - 10, balance(tap(me.findViewById(R.id.btMyWallet))), 0.001);
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefused() throws Exception {
        MeActivity me = me(logIn("13800000002"));
        // a payout QR registered earlier
        postJson("api/qingjia/shoukuan", "uid=1002&token=" + UserCache.getInstance().getToken() + "&url=uploads/qr1002.png");
        MyWalletActivity wallet = tap(me.findViewById(R.id.btMyWallet));
        double before = balance(wallet);
        WithdrawActivity withdraw = tap(wallet.findViewById(R.id.btCustomServiceRecharge));
        waitUntil(() -> "您已上传收款二维码".contentEquals(((TextView) withdraw.findViewById(R.id.tvPhone)).getText()));

        ((EditText) withdraw.findViewById(R.id.etAmount)).setText(String.valueOf((int) before + 1));
        withdraw.findViewById(R.id.btCommit).performClick();
        waitUntil(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        assertEquals(before, balance(tap(me.findViewById(R.id.btMyWallet))), 0.001);
    }

    @Test
    public void withdrawalWithoutAnAmountIsAskedFor() throws Exception {
        WithdrawActivity withdraw = tap(((MyWalletActivity) tap(me(logIn("13800000003")).findViewById(R.id.btMyWallet)))
                .findViewById(R.id.btCustomServiceRecharge));
        withdraw.findViewById(R.id.btCommit).performClick();

        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());
    }

    /** The balance the wallet screen shows, once it has arrived. */
    private static double balance(MyWalletActivity wallet) {
        TextView money = wallet.findViewById(R.id.tv_money);
        waitUntil(() -> money.length() > 0);
        return Double.parseDouble(money.getText().toString());
    }

    /** The top-ups of 100 waiting for the customer channel. */
    private int topUps() {
        Matcher waiting = Pattern.compile("top-up \\d+ of 100.00 waits").matcher(backendLog());
        int n = 0;
        while (waiting.find()) {
            n++;
        }
        return n;
    }
}

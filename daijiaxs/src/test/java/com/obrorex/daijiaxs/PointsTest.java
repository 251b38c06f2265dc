package com.obrorex.daijiaxs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.daijiaxs.ui.wode.DuihuanActivity;
import com.obrorex.daijiaxs.ui.wode.HuangGuanActivity;
import com.obrorex.daijiaxs.ui.wode.JifenMingxiActivity;
import com.obrorex.daijiaxs.ui.wode.ShangchengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Points: exchanging them for a star or the crown, their history, buying them in the shop. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest extends BackendTest {

    @Test
    public void exchangingAStarLowersThePointsAndIsListed() throws Exception {
        DuihuanActivity exchange = exchange("13800000001");
        TextView points = exchange.findViewById(R.id.mJifen);
        int before = Integer.parseInt(points.getText().toString());
        assertEquals("100积分", text(exchange, R.id.tvXingji));
        assertEquals("五星级", text(exchange, R.id.mXingji));

        exchange.findViewById(R.id.btXingji).performClick();
        waitUntil(() -> !points.getText().toString().equals(String.valueOf(before)));
        assertEquals(String.valueOf(before - 100), points.getText().toString());
        assertEquals("兑换成功，当前5星", ShadowToast.getTextOfLatestToast());

        exchange.findViewById(R.id.right_ok).performClick();
        JifenMingxiActivity history = open(nextStarted());
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // the points earned come first; the exchanges once their tab is chosen after them
        waitUntil(() -> texts(rows).contains("注册赠送"));
        history.findViewById(R.id.mDuihuan).performClick();
        waitUntil(() -> texts(rows).matches("(?s).*兑换星级\n[-: 0-9]+\n-100\n.*"));
    }

    @Test
    public void anExchangeAboveThePointsHeldIsRefused() throws Exception {
        DuihuanActivity exchange = exchange("13800000003");
        assertEquals("0", text(exchange, R.id.mJifen));

        exchange.findViewById(R.id.btXingji).performClick();
        waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(exchange, R.id.mJifen));
    }

    @Test
    public void aDriverWithoutTheCrownBuysItForTheDaysChosen() throws Exception {
        MainActivity main = open(logIn("13800000001"));
        View me = meTab(main);
        me.findViewById(R.id.mHuangguan).performClick();
        HuangGuanActivity crown = open(nextStarted());
        waitUntil(() -> text(crown, R.id.tv_nickname).equals("张师傅"));
        assertEquals("有效期到:", text(crown, R.id.mTTT));

        me.findViewById(R.id.mJifenduihuan).performClick();
        DuihuanActivity exchange = open(nextStarted());
        waitUntil(() -> text(exchange, R.id.tvhuangguan).equals("20积分/天"));
        int before = Integer.parseInt(text(exchange, R.id.mJifen));
        exchange.findViewById(R.id.btHuangguan).performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // from today to the first day the end picker offers, tomorrow
        popup.findViewById(R.id.mStart).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        popup.findViewById(R.id.mEnd).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("1天", ((TextView) popup.findViewById(R.id.mDay)).getText().toString());
        popup.findViewById(R.id.btDuihuan).performClick();

        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        waitUntil(() -> ("兑换成功，皇冠有效期至" + tomorrow).equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> text(exchange, R.id.mJifen).equals(String.valueOf(before - 20)));
        // the me tab hides the entry of a driver who has the crown; its screen shows the days
        HuangGuanActivity days = open(HuangGuanActivity.class, null);
        waitUntil(() -> text(days, R.id.mTTT).equals("有效期到:" + tomorrow));
        assertEquals("1", text(days, R.id.tv_rest_day));
    }

    @Test
    public void theShopSellsPointsForTheBalance() throws Exception {
        ShangchengActivity shop = shop();
        ((EditText) shop.findViewById(R.id.mMoney)).setText("5");
        waitUntil(() -> text(shop, R.id.mJifen).equals("50"));

        shop.findViewById(R.id.btCommit).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> "购买成功，获得50积分".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theShopAsksForTheAmount() throws Exception {
        ShangchengActivity shop = shop();
        ((EditText) shop.findViewById(R.id.mMoney)).setText("");
        shop.findViewById(R.id.btCommit).performClick();

        assertEquals("请输入兑换金额", ShadowToast.getTextOfLatestToast());
    }

    /** The points exchange, from the me tab, once it has the driver's points. */
    private DuihuanActivity exchange(String phone) throws Exception {
        meTab(open(logIn(phone))).findViewById(R.id.mJifenduihuan).performClick();
        DuihuanActivity exchange = open(nextStarted());
        waitUntil(() -> text(exchange, R.id.mXingji).length() > 0);
        return exchange;
    }

    private ShangchengActivity shop() throws Exception {
        meTab(open(logIn("13800000001"))).findViewById(R.id.mJifenshangcheng).performClick();
        return open(nextStarted());
    }
}

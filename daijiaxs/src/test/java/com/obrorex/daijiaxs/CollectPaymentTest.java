package com.obrorex.daijiaxs;

import static com.obrorex.daijiaxs.RecordsTest.rowStarting;
import static com.obrorex.daijiaxs.WalletTest.balance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.http.api.jiedan;
import com.obrorex.daijiaxs.hao.http.api.jieshu;
import com.obrorex.daijiaxs.hao.http.api.startFuwu;
import com.obrorex.daijiaxs.ui.home.OtherMoneyActivity;
import com.obrorex.daijiaxs.ui.home.WeifuActivity;
import com.obrorex.daijiaxs.ui.home.WeifuDetailActivity;
import com.obrorex.daijiaxs.ui.home.WeifuDetailOldActivity;
import com.obrorex.daijiaxs.ui.mainFragment.HomeFragment;
import com.obrorex.daijiaxs.ui.wode.PhotoViewActivity;
import com.obrorex.daijiaxs.ui.wode.SkmActivity;
import com.obrorex.daijiaxs.ui.wode.ZaixianPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Collecting a finished order's payment (cash, online, write-off codes) and the driver's own receiving codes. */
@RunWith(RobolectricTestRunner.class)
public class CollectPaymentTest extends BackendTest {

    @Test
    public void cashAfterExtraFeesSettlesTheOrderAndTheWallet() throws Exception {
        Intent main = logIn("13800000001");
        String id = finishedOrder("古墩路");
        View me = meTab(main);
        double before = balance(tap(me.findViewById(R.id.mMyqianbao)));

        WeifuDetailOldActivity detail = unpaidOrder(main, "古墩路");
        TextView total = detail.findViewById(R.id.tv_total_fee);
        waitUntil(() -> "40.00".contentEquals(total.getText()));
        // finished, not yet asked for online payment
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_online).getVisibility());
        detail.findViewById(R.id.mAdd).performClick();
        Intent asking = nextStarted();
        OtherMoneyActivity fees = open(asking);
        ((EditText) fees.findViewById(R.id.et_bridge_fee)).setText("10");
        ((EditText) fees.findViewById(R.id.et_park_fee)).setText("5");
        ((EditText) fees.findViewById(R.id.et_oil_fee)).setText("1.15");
        fees.findViewById(R.id.btn_submit).performClick();
        shadowOf(detail).receiveResult(asking, shadowOf(fees).getResultCode(), shadowOf(fees).getResultIntent());
        assertEquals("56.15", total.getText().toString());

        detail.findViewById(R.id.pay_offline).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btYes).performClick();
        waitUntil(detail::isFinishing);
        JsonObject order = post("Index/order_xiang", "uid", "1001", "token", UserCache.getInstance().getToken(),
                "id", id).getAsJsonObject("data").getAsJsonObject("data");
        assertEquals("已完成 56.15", order.get("state").getAsString() + " " + order.get("money").getAsString());
        // the cash stays with the driver: the wallet pays the platform's 20% of the 40.00 fare and the insurance
        assertEquals(before - 8 - 1, balance(tap(me.findViewById(R.id.mMyqianbao))), 0.001);
    }

    @Test
    public void onlinePaymentShowsItsQrAndWaitsForTheCustomer() throws Exception {
        Intent main = logIn("DJ8688", "13800000001");
        String id = finishedOrder("莫干山路");
        WeifuDetailActivity detail = unpaidOrder(main, "莫干山路");
        waitUntil(() -> "40.00".contentEquals(((TextView) detail.findViewById(R.id.tv_total_fee)).getText()));
        detail.findViewById(R.id.xzf).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mWeixin).performClick();

        ZaixianPayActivity pay = open(nextStarted());
        assertEquals(Config.BASE_URL + "stub/pay?order_id=" + id, scan(pay.findViewById(R.id.mPic)));
        assertEquals("40.00元", ((TextView) pay.findViewById(R.id.mMoney)).getText().toString());
        pay.findViewById(R.id.mChaxun).performClick();
        waitUntil(() -> "用户未支付".equals(ShadowToast.getTextOfLatestToast()));

        customerPays(id);
        // the query button takes a tap a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pay.findViewById(R.id.mChaxun).performClick();
        waitUntil(pay::isFinishing);
        assertEquals("用户已支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongWriteOffCodeIsRefusedWithTheServersMessage() throws Exception {
        WeifuDetailActivity detail = unpaidOrder(logIn("DJ8688", "13800000005"), "文三路");
        TextView total = detail.findViewById(R.id.tv_total_fee);
        waitUntil(() -> "30.00".contentEquals(total.getText()));
        detail.findViewById(R.id.hexiao).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.mEdit)).setText("HX99");
        code.findViewById(R.id.mOk).performClick();

        waitUntil(() -> "核销码无效或已使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("30.00", total.getText().toString());
    }

    @Test
    public void pickedReceivingCodeIsKeptOverARestart() throws Exception {
        Intent main = logIn("13800000002");
        SkmActivity codes = tap(meTab(main).findViewById(R.id.mSkm));
        codes.findViewById(R.id.mWx).performClick();
        File picked = new File(app.getCacheDir(), "wx-code.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(codes).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // the picked picture is copied to the shared storage first
        assertTrue(Files.exists(new File(Environment.getExternalStorageDirectory(), "wx-code.png.jpg").toPath()));
        // the screen's click guard re-arms through the main looper
        shadowOf(Looper.getMainLooper()).idle();
        codes.findViewById(R.id.btCommit).performClick();

        // a new process: the application starts again, and the driver opens the receiving codes
        app.onCreate();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        SkmActivity again = tap(meTab(nextStarted()).findViewById(R.id.mSkm));
        String kept = UserCache.getInstance().getWxSkm();
        assertTrue(kept, new File(kept).length() > 0);
        again.findViewById(R.id.mWx).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent shown = nextStarted();
        assertEquals(PhotoViewActivity.class.getName() + " " + kept, shown.getComponent().getClassName() + " " + shown.getStringExtra("imageUrl"));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * An order of a customer's mini program from this place, which the logged-in driver takes,
     * drives 7 km and finishes, each step sent as the current-order screen sends it: its id.
     */
    private static String finishedOrder(String start) throws Exception {
        Matcher posted = Pattern.compile("\"id\":(\\d+)").matcher(stub("stub/push_order",
                "hall=1&start=" + start + "&end=西湖文化广场&qijing=120.1200,30.2900&zhongjing=120.1627,30.2743"));
        posted.find();
        String id = posted.group(1);
        send(new jiedan(id, "1"));
        send(new startFuwu(id, "120.1200,30.2900", "", start));
        send(new jieshu(id, "7", "7", "0", "0", "西湖文化广场", "600", "0", "0"));
        return id;
    }

    /** The payment screen of the unpaid order starting here, opened from the home screen's unpaid orders. */
    private <T extends Activity> T unpaidOrder(Intent main, String start) throws Exception {
        View home = ((MainActivity) open(main)).findFragment(HomeFragment.class).getView();
        waitUntil(() -> home.findViewById(R.id.btWaitOrder).getVisibility() == View.VISIBLE);
        RecyclerView rows = ((WeifuActivity) tap(home.findViewById(R.id.btWaitOrder))).findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        return tap(rowStarting(rows, start).findViewById(R.id.mBack));
    }
}

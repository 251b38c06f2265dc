package com.obrorex.kuaizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.CallLog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.module.home.CurrentOrderActivity;
import com.obrorex.kuaizi.module.home.HomeFragment;
import com.obrorex.kuaizi.module.home.ReportOrderActivity;
import com.obrorex.kuaizi.module.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Reporting an order for a customer met on the street. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends BackendTest {

    @Test
    public void reportedOrderIsTheDriversAtOnce() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        Robolectric.setupContentProvider(Calls.class, CallLog.AUTHORITY);
        ReportOrderActivity report = reportScreen();

        report.findViewById(R.id.btType).performClick();
        row(dialogWith(R.id.recyclerView).findViewById(R.id.recyclerView), "夜间计费").performClick();
        assertEquals("夜间计费", ((TextView) report.findViewById(R.id.tvType)).getText().toString());
        report.findViewById(R.id.fl_phone).performClick();
        row(dialogWith(R.id.rv_call_log).findViewById(R.id.rv_call_log), "13912348710").performClick();
        assertEquals("13912348710", ((EditText) report.findViewById(R.id.etPhone)).getText().toString());

        report.findViewById(R.id.tvCommit).performClick();
        dialogWith(R.id.btYes).findViewById(R.id.btYes).performClick();
        assertEquals(CurrentOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the first pricing rule the backend lists, for this customer, from the driver's place
        String current = asDriver("api/Index/dangq", "");
        assertTrue(current, current.contains("\"mobile\":\"13912348710\"") && current.contains("\"from\":\"4\"")
                && current.contains("\"shoufei\":\"标准计费\"") && current.contains("\"state\":\"已接单\""));
        String order = current.replaceAll("(?s).*?\"id\":(\\d+),.*", "$1");
        post("stub/cancel_order", "id=" + order);
    }

    @Test
    public void wrongPhoneIsRefused() throws Exception {
        ReportOrderActivity report = reportScreen();
        ((EditText) report.findViewById(R.id.etPhone)).setText("1391234");
        report.findViewById(R.id.tvCommit).performClick();
        assertEquals("输入手机号有误", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("/api/baodan/baodan"));
    }

    @Test
    public void codeOpensTheCustomersOrderPage() throws Exception {
        ReportOrderActivity report = reportScreen();
        report.findViewById(R.id.bd_two).performClick();
        ImageView code = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.mTwo);
        waitUntil(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        String page = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText();
        // the first pricing rule's page for this driver, where a customer leaves their phone and destination
        assertTrue(page, page.startsWith(AppConstant.SERVER + "baodan/scan?did=" + UserCache.getInstance().getUid() + "&form="));
        assertTrue(new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("name=\"mobile\""));
    }

    @Test
    public void closedFormNoLongerFollowsTheDriversPlace() throws Exception {
        logIn("13800008710");
        ActivityController<ReportOrderActivity> report = Robolectric.buildActivity(ReportOrderActivity.class).setup();
        report.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(report.get()));
    }

    /** The report form from the home tab, once the backend's pricing rules are in. */
    private ReportOrderActivity reportScreen() throws Exception {
        MainActivity main = open(logIn("13800008710"));
        main.findFragment(HomeFragment.class).getView().findViewById(R.id.btDeclaration).performClick();
        ReportOrderActivity report = open(nextStarted());
        TextView mode = report.findViewById(R.id.mMoshi);
        waitUntil(() -> "标准计费".contentEquals(mode.getText()));
        return report;
    }

    /** The phone's call log: the customer called a minute ago. */
    public static class Calls extends ContentProvider {

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] arguments, String order) {
            MatrixCursor calls = new MatrixCursor(columns);
            calls.addRow(new Object[]{"", "13912348710", System.currentTimeMillis() - 60000, 30, CallLog.Calls.INCOMING_TYPE});
            return calls;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] arguments) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] arguments) {
            return 0;
        }
    }
}

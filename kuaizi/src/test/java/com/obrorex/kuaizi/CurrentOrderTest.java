package com.obrorex.kuaizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.module.home.CurrentOrderActivity;
import com.obrorex.kuaizi.module.home.HomeFragment;
import com.obrorex.kuaizi.module.home.RealTimeOrderActivity;
import com.obrorex.kuaizi.module.home.WaitPayActivity;
import com.obrorex.kuaizi.module.main.MainActivity;
import com.obrorex.kuaizi.module.order.OrderDetailActivity;
import com.obrorex.kuaizi.net.ApiUtils;
import com.obrorex.kuaizi.phone.PhoneService;
import com.obrorex.kuaizi.phone.UpService;
import com.obrorex.kuaizi.service.LocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;

/** The order being served: waiting, the trip with its live fare, recorded, and its end with the fare from the distance driven. */
@RunWith(RobolectricTestRunner.class)
public class CurrentOrderTest extends BackendTest {

    @Test
    public void orderRunsFromWaitingToThePaymentScreen() throws Exception {
        // the recording of the trip lasts a minute
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = open(logIn("13800008706"));
        goOnDuty(main);
        startService(startedService(LocationService.class));
        moveTo(30.2779, 120.1638);
        String order = orderFor(8706);
        RealTimeOrderActivity offer = open(nextStarted());
        offer.findViewById(R.id.btCrap).performClick();
        dialogWith(R.id.btToOrderPage).findViewById(R.id.btToOrderPage).performClick();
        CurrentOrderActivity screen = open(nextStarted());
        TextView state = screen.findViewById(R.id.btChangeState), finish = screen.findViewById(R.id.btFinish);
        // the order, loaded as the screen is made and again as it shows
        waitUntil(() -> backendLog().split("/api/Index/dangq \\{uid=8706,", -1).length > 2);
        long loaded = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > loaded);
        PhoneService recorder = startService(startedService(PhoneService.class));
        assertTrue(shadowOf(recorder).getLastForegroundNotification().extras.getString("android.text").contains(order));

        // waiting for the customer, then no more
        state.performClick();
        confirm();
        waitUntil(() -> "暂停等待".contentEquals(state.getText()));
        // a wait before the service leaves the order accepted ("开始等待" is a wait during the service)
        assertTrue(asDriver("api/Index/dangq", "").contains("\"state\":\"已接单\""));
        state.performClick();
        confirm();
        waitUntil(() -> "开始等待".contentEquals(state.getText()));
        assertTrue(asDriver("api/Index/dangq", "").contains("\"state\":\"已接单\""));
        // the order's details list the wait's start and its pause
        screen.findViewById(R.id.btToDetail).performClick();
        OrderDetailActivity detail = open(nextStarted());
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("暂停时间："));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("开始时间："));

        // the trip: 7 fixes east along the same street
        finish.performClick();
        confirm();
        waitUntil(() -> "结束服务".contentEquals(finish.getText()));
        assertTrue(asDriver("api/Index/dangq", "").contains("\"state\":\"服务中\""));
        // at the start while the track's gathering begins
        long settle = System.currentTimeMillis() + 3000;
        waitUntil(() -> {
            moveTo(30.2779, 120.1638);
            return System.currentTimeMillis() > settle;
        });
        for (int i = 1; i <= 7; i++) {
            moveTo(30.2779, 120.1638 + i * 0.01);
        }
        float[] metres = new float[1];
        Location.distanceBetween(30.2779, 120.1638, 30.2779, 120.2338, metres);
        String km = String.format("%.2f", metres[0] / 1000);
        // the live fare: the start price with its 5 km, 5.00 for each further km begun by the tenth
        double fare = 30 + Math.ceil((Double.parseDouble(km) - 5) * 10) / 10 * 5;
        TextView amount = screen.findViewById(R.id.tvAmount);
        waitUntil(() -> amount.getText().toString().startsWith(String.valueOf((int) fare)));

        finish.performClick();
        confirm();
        Intent pay = nextStarted();
        assertEquals(WaitPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(logged("/api/Index/jieshu {", "jvli=" + km));
        assertTrue(logged("/api/qingjia/img {", "lujing=luyin", "order_id=" + order));
        WaitPayActivity payment = open(pay);
        TextView total = payment.findViewById(R.id.tv_total_fee);
        waitUntil(() -> String.format("%.2f", fare).contentEquals(total.getText()));

        // the track goes up after the trip
        startService(startedService(UpService.class));
        waitUntil(() -> logged("/api/index/guiji {", "order_id=" + order, "latitude"));
        waitUntil(() -> UserCache.getInstance().getUp().isEmpty());
    }

    @Test
    public void startIsRefusedOffline() throws Exception {
        MainActivity main = open(logIn("13800008706"));
        String order = orderFor(8706);
        asDriver("api/Index/order_jie", "id=" + order);
        main.findFragment(HomeFragment.class).getView().findViewById(R.id.btCurrentOrder).performClick();
        CurrentOrderActivity screen = open(nextStarted());
        TextView finish = screen.findViewById(R.id.btFinish);
        waitUntil(() -> logged("/api/Index/dangq {", "uid=8706"));

        // the phone loses its network
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        finish.performClick();
        assertEquals("当前无网络连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertEquals("开始服务", finish.getText().toString());
        assertTrue(asDriver("api/Index/dangq", "").contains("\"state\":\"已接单\""));
    }

    @Test
    public void detailsTappedBeforeTheOrderIsInAskForTheOrder() throws Exception {
        goOnDuty(open(logIn("13800008706")));
        orderFor(8706);
        RealTimeOrderActivity offer = open(nextStarted());
        offer.findViewById(R.id.btCrap).performClick();
        dialogWith(R.id.btToOrderPage).findViewById(R.id.btToOrderPage).performClick();
        Intent current = nextStarted();
        // the phone loses its network as the screen opens, so the order never comes in
        OkHttpClient online = ApiUtils.httpClient;
        ApiUtils.httpClient = online.newBuilder().addInterceptor(chain -> {
            throw new IOException("no network");
        }).build();
        try {
            CurrentOrderActivity screen = open(current);
            screen.findViewById(R.id.btToDetail).performClick();
        } finally {
            ApiUtils.httpClient = online;
        }
        waitUntil(() -> "没有获取到订单数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The driver confirms the question on the screen. */
    private void confirm() {
        Dialog question = dialogWith(R.id.btYes);
        question.findViewById(R.id.btYes).performClick();
        waitUntil(() -> !question.isShowing());
    }
}

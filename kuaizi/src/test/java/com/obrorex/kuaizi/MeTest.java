package com.obrorex.kuaizi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.module.home.NearDriverActivity;
import com.obrorex.kuaizi.module.main.MainActivity;
import com.obrorex.kuaizi.module.mine.MeActivity;
import com.obrorex.kuaizi.module.mine.MyRecommendActivity;
import com.obrorex.kuaizi.module.mine.NoticeActivity;
import com.obrorex.kuaizi.module.mine.NoticeDetailActivity;
import com.obrorex.kuaizi.module.mine.RankActivity;
import com.obrorex.kuaizi.module.mine.VIPActivity;
import com.obrorex.kuaizi.module.mine.VacateActivity;
import com.obrorex.kuaizi.module.mine.VacationRecordActivity;
import com.obrorex.kuaizi.module.mine.fragment.RankFragment;
import com.obrorex.kuaizi.module.near.DriverInfoActivity;
import com.obrorex.kuaizi.module.near.NearFragment;
import com.obrorex.kuaizi.net.ApiUtils;
import com.obrorex.kuaizi.response.DriverResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;

/** The personal centre and what it opens: the driver's figures, nearby drivers, referral, ranking, notices, leave, crown. */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends BackendTest {

    @Test
    public void personalCentreShowsTheDriversFigures() throws Exception {
        MeActivity me = me(logIn("13800000005"));

        // topped up 100; order 3147 finished: the coupon of 10 paid back, 10.60 and 1 kept
        assertEquals("¥98.40", ((TextView) me.findViewById(R.id.tvBalance)).getText().toString());
        assertEquals("1", ((TextView) me.findViewById(R.id.tvOrderCnt)).getText().toString());
        assertEquals("13800000005", ((TextView) me.findViewById(R.id.tvPhone)).getText().toString());
        assertEquals(3, ((LinearLayout) me.findViewById(R.id.ll_star)).getChildCount());
        // no crown: no entry to its calendar
        assertEquals(View.GONE, me.findViewById(R.id.iv_vip).getVisibility());
    }

    @Test
    public void nearbyDriverOnDutyIsShownWithDetails() throws Exception {
        String other = otherPhone("13800000002");
        postJson("api/Login/siji_work", other + "&lat=30.2830&lng=120.1551");
        try {
            MainActivity main = open(logIn("13800000003"));
            startLocationService();
            main.findViewById(R.id.btNear).performClick();
            NearFragment near = main.findFragment(NearFragment.class);
            waitUntil(near::isVisible);
            // the map centres on the driver's first fix and shows the drivers around it
            moveTo(30.2741, 120.1551, System.currentTimeMillis());
            AMap map = ((MapView) near.getView().findViewById(R.id.map)).getMap();
            waitUntil(() -> map.getCameraPosition().target.latitude == 30.2741 && !map.getMapScreenMarkers().isEmpty());
            Set<String> shown = new HashSet<>();
            for (Marker marker : map.getMapScreenMarkers()) {
                shown.add(((DriverResult) marker.getObject()).getName());
            }
            // with the seed's two drivers on duty nearby
            assertEquals(new HashSet<>(List.of("李师傅", "周师傅", "吴师傅")), shown);

            NearDriverActivity list = tap(near.getView().findViewById(R.id.btNearDriver));
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            waitUntil(() -> rows.getAdapter().getItemCount() == 3);
            int li = 0;
            while (!rowText(rows, li, R.id.tvName).equals("李师傅")) {
                li++;
            }
            // 0.0089 degrees of latitude north of the map's centre
            assertEquals("李师傅 空闲中 【距您1.00km】", rowText(rows, li, R.id.tvName) + " " + rowText(rows, li, R.id.tvState)
                    + " " + rowText(rows, li, R.id.tvDistance));

            DriverInfoActivity info = tap(row(rows, li));
            TextView phone = info.findViewById(R.id.tvPhone);
            waitUntil(() -> phone.length() > 0);
            assertEquals("李师傅 空闲中 3 13800000002", ((TextView) info.findViewById(R.id.tvName)).getText() + " "
                    + ((TextView) info.findViewById(R.id.tvState)).getText() + " "
                    + ((TextView) info.findViewById(R.id.tvDriverAge)).getText() + " " + phone.getText());
        } finally {
            postJson("api/Login/siji_work", other);
        }
    }

    @Test
    public void referralShowsTheTotalsAndTheCustomersReferred() throws Exception {
        MyRecommendActivity referral = tap(me(logIn("13800000001")).findViewById(R.id.btInvite));
        RecyclerView rows = referral.findViewById(R.id.rv_recommend);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);

        // driver 1002 and customer 2001 referred; the total is what the customer's orders brought
        assertEquals("1 1", ((TextView) referral.findViewById(R.id.tv_custom)).getText() + " "
                + ((TextView) referral.findViewById(R.id.tv_driver)).getText());
        assertEquals("139****0001", rowText(rows, 0, R.id.tv_nickname));
        assertEquals(Double.parseDouble(rowText(rows, 0, R.id.tv_reward)),
                Double.parseDouble(((TextView) referral.findViewById(R.id.tv_total)).getText().toString()), 0.1);
    }

    @Test
    public void rankingOfAllTimePutsTheDriverWithMostOrdersFirst() throws Exception {
        RankActivity rank = tap(me(logIn("13800000001")).findViewById(R.id.btRank));
        ((TabLayout) rank.findViewById(R.id.xTabLayout)).getTabAt(2).select();

        // four orders paid, more than any other driver
        TextView place = rank.findViewById(R.id.tvRank);
        waitUntil(() -> "第1名".contentEquals(place.getText()));
        assertEquals("张师傅", ((TextView) rank.findViewById(R.id.tvName)).getText().toString());
        RankFragment all = (RankFragment) rank.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RankFragment && f.getArguments().getInt("TYPE") == 3).findFirst().get();
        RecyclerView rows = all.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("张师傅", rowText(rows, 0, R.id.tvName));
    }

    @Test
    public void rankingPageThatFailsToLoadEndsItsIndicatorAndIsAskedForAgain() throws Exception {
        RankActivity rank = tap(me(logIn("13800000001")).findViewById(R.id.btRank));
        ((TabLayout) rank.findViewById(R.id.xTabLayout)).getTabAt(2).select();
        RankFragment all = (RankFragment) rank.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RankFragment && f.getArguments().getInt("TYPE") == 3).findFirst().get();
        View pages = all.getView().findViewById(R.id.refreshLayout);
        RecyclerView rows = all.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);

        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // the phone loses its network while the driver asks for the next page
        OkHttpClient online = ApiUtils.httpClient;
        ApiUtils.httpClient = online.newBuilder().addInterceptor(chain -> {
            throw new IOException("no network");
        }).build();
        try {
            pullUp(pages);
            waitUntil(() -> rows.getTranslationY() == 0);
        } finally {
            ApiUtils.httpClient = online;
        }
        pullUp(pages);
        waitUntil(() -> logged("/api/Paihang/index", "page=2"));
    }

    @Test
    public void noticeOpensAndIsMarkedRead() throws Exception {
        MeActivity me = me(logIn("13800000001"));
        NoticeActivity notices = tap(me.findViewById(R.id.btNotice));
        RecyclerView rows = notices.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("安全驾驶提醒", rowText(rows, 0, R.id.tvTitle));

        NoticeDetailActivity notice = tap(row(rows, 0).findViewById(R.id.btContainer));
        TextView content = notice.findViewById(R.id.tvContent);
        waitUntil(() -> content.length() > 0);
        assertEquals("请遵守交通规则，安全驾驶，文明服务。", content.getText().toString().trim());

        RecyclerView again = ((NoticeActivity) tap(me.findViewById(R.id.btNotice))).findViewById(R.id.recyclerView);
        waitUntil(() -> again.getAdapter().getItemCount() == 2);
        assertEquals(View.INVISIBLE, row(again, 0).findViewById(R.id.tagRead).getVisibility());
        assertEquals(View.VISIBLE, row(again, 1).findViewById(R.id.tagRead).getVisibility());
    }

    @Test
    public void leaveRequestJoinsTheList() throws Exception {
        MeActivity me = me(logIn("13800000002"));
        VacationRecordActivity list = tap(me.findViewById(R.id.btVacate));
        VacateActivity form = tap(list.findViewById(R.id.btRight));
        form.findViewById(R.id.ll_vacate).performClick();
        confirm(ShadowDialog.getLatestDialog(), 2);
        form.findViewById(R.id.ll_begin_time).performClick();
        confirm(ShadowDialog.getLatestDialog(), 0);
        // to the same time a year later
        form.findViewById(R.id.ll_end_time).performClick();
        confirm(ShadowDialog.getLatestDialog(), 1);
        ((EditText) form.findViewById(R.id.et_reason)).setText("孩子生病，在家照顾");
        form.findViewById(R.id.fl_choose_photo).performClick();
        pickFromAlbum("note.png");
        form.findViewById(R.id.btn_commit).performClick();
        waitUntil(form::isFinishing);

        RecyclerView rows = ((VacationRecordActivity) tap(me.findViewById(R.id.btVacate))).findViewById(R.id.rv_records);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("请假类型：病假", rowText(rows, 0, R.id.tv_vacate_type));
        LocalDate today = LocalDate.now();
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(today, today.plusYears(1)) * 24),
                ((TextView) form.findViewById(R.id.et_hour)).getText().toString());
    }

    @Test
    public void crownShowsItsDaysLeft() throws Exception {
        Intent main = logIn("13800000001");
        // three days of crown, bought with points
        postJson("jifengl/mdjf", "uid=1001&token=" + UserCache.getInstance().getToken() + "&yewu=3&day=3");
        View entry = me(main).findViewById(R.id.iv_vip);
        assertEquals(View.VISIBLE, entry.getVisibility());
        VIPActivity crown = tap(entry);

        TextView left = crown.findViewById(R.id.tv_rest_day);
        waitUntil(() -> "张师傅".contentEquals(((TextView) crown.findViewById(R.id.tv_nickname)).getText()));
        assertEquals("3", left.getText().toString());

        // the year arrow steps from the year shown, tap after tap
        crown.findViewById(R.id.fl_double_left).performClick();
        crown.findViewById(R.id.fl_double_left).performClick();
        assertEquals((LocalDate.now().getYear() - 2) + "年" + LocalDate.now().getMonthValue() + "月",
                ((TextView) crown.findViewById(R.id.tv_date)).getText().toString());
    }

    /** Turns a picker's first wheel by the steps given, as the driver scrolls it, then taps its confirm text. */
    private static void confirm(Dialog picker, int steps) {
        View root = picker.getWindow().getDecorView();
        NumberPicker wheel = wheels(root).get(0);
        wheel.setValue(wheel.getValue() + steps);
        NumberPicker.OnValueChangeListener scrolled = shadowOf(wheel).getOnValueChangeListener();
        if (scrolled != null) {
            scrolled.onValueChange(wheel, wheel.getValue() - steps, wheel.getValue());
        }
        ArrayList<View> ok = new ArrayList<>();
        root.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    private static List<NumberPicker> wheels(View view) {
        List<NumberPicker> out = new ArrayList<>();
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}

package com.obrorex.daijiaxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.obrorex.daijiaxs.daijia.bean.DriverResult;
import com.obrorex.daijiaxs.ui.fujin.FujinSijiActivity;
import com.obrorex.daijiaxs.ui.fujin.ShangjiaActivity;
import com.obrorex.daijiaxs.ui.fujin.SijiDetailActivity;
import com.obrorex.daijiaxs.ui.mainFragment.NearFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.TreeSet;

/** The nearby tab: the drivers on duty around the driver, the merchants and the heat map. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest extends BackendTest {

    @Test
    public void nearbyShowsTheDriversOnDutyNearestFirst() throws Exception {
        MainActivity main = open(logIn("13800000001"));
        // the phone's position: the seed's, whatever other tests made of it
        startLocationService();
        moveTo(30.2741, 120.1551);
        main.findViewById(R.id.tvFujin).performClick();
        View near = main.findFragment(NearFragment.class).getView();
        AMap map = ((MapFragment) main.getFragmentManager().findFragmentById(R.id.maps)).getMap();
        waitUntil(() -> near.findViewById(R.id.btRefresh).hasOnClickListeners());
        near.findViewById(R.id.btRefresh).performClick();
        // the seed's drivers on duty (others may have gone on duty in other tests)
        waitUntil(() -> drivers(map).containsAll(List.of("1006", "1007")));

        near.findViewById(R.id.mNearDriver).performClick();
        FujinSijiActivity list = open(nextStarted());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getChildCount() >= 2);
        assertEquals("小周\n\n驾龄 6年 | 总接单 0单\n0.3公里\n", texts(rows.getChildAt(0)));
        assertTrue(texts(rows.getChildAt(1)), texts(rows.getChildAt(1)).startsWith("吴师傅\n"));

        rows.getChildAt(0).findViewById(R.id.mBack).performClick();
        SijiDetailActivity detail = open(nextStarted());
        waitUntil(() -> texts(detail.findViewById(R.id.mRefresh)).contains("小周"));
        // the distance from where the server last had the driver, which other tests may have moved
        assertTrue(texts(detail.findViewById(R.id.mRefresh)).matches("(?s)小周\n【距您[.0-9]+km】\n总接单量：0单\n代驾年限：6年\n.*"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void typeOneCompanysMapShowsTheMerchantsAndTheHeatMap() throws Exception {
        MainActivity main = open(logIn("DJ8688", "13800000005"));
        startLocationService();
        moveTo(30.2700, 120.1500);
        main.findViewById(R.id.tvFujin).performClick();
        NearFragment fragment = main.findFragment(NearFragment.class);
        View near = fragment.getView();
        AMap map = ((MapFragment) main.getFragmentManager().findFragmentById(R.id.maps)).getMap();
        waitUntil(() -> near.findViewById(R.id.btReli).hasOnClickListeners());
        waitUntil(() -> map.getMapScreenMarkers().stream().anyMatch(m -> m.getPeriod() == 501));
        assertEquals(View.VISIBLE, near.findViewById(R.id.mSj).getVisibility());

        near.findViewById(R.id.btReli).performClick();
        List<LatLng> heat = (List<LatLng>) field(fragment, "latlngs");
        // the destinations of the last two days' orders, the seed's among them
        waitUntil(() -> heat.stream().anyMatch(p -> p.latitude == 30.2906 && p.longitude == 120.2127));

        near.findViewById(R.id.mNearSj).performClick();
        ShangjiaActivity list = open(nextStarted());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("湖滨酒楼\n5\n司机：人\n1.81公里\n导航\n城西酒家\n4\n司机：人\n3.08公里\n导航\n", texts(rows));
    }

    private static TreeSet<String> drivers(AMap map) {
        TreeSet<String> uids = new TreeSet<>();
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof DriverResult) {
                uids.add(((DriverResult) m.getObject()).getUid());
            }
        }
        return uids;
    }
}

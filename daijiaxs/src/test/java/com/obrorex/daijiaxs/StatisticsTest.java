package com.obrorex.daijiaxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.daijiaxs.ui.wode.PaihangActivity;
import com.obrorex.daijiaxs.ui.wode.TongjiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statistics of the type-1 company's driver and the drivers' ranking, from the backend's orders. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends BackendTest {

    @Test
    public void todaysStatisticsAddUpTheDriversPaidOrders() throws Exception {
        View me = meTab(open(logIn("DJ8688", "13800000008")));
        me.findViewById(R.id.mTongji).performClick();
        TongjiActivity stats = open(nextStarted());
        View today = stats.getSupportFragmentManager().getFragments().get(0).getView();

        // the seed's order paid online today: 30 yuan, less the platform's 6 and the insurance's 1
        waitUntil(() -> texts(today).contains("分"));
        assertEquals("1", texts(today.findViewById(R.id.mDingdan)).trim());
        assertEquals("23.0", texts(today.findViewById(R.id.mShouru)).trim());
        assertEquals("30.0", texts(today.findViewById(R.id.mKehu)).trim());
        assertEquals("0", texts(today.findViewById(R.id.mXiao)).trim());
        assertEquals("5.0分", texts(today.findViewById(R.id.mPingfen)).trim());
        // the date range's fields belong to the custom range alone
        assertFalse(today.findViewById(R.id.mRiqist).isShown() || today.findViewById(R.id.mRiqied).isShown());
    }

    @Test
    public void todaysRankingPlacesTheDriverByItsPaidOrders() throws Exception {
        View me = meTab(open(logIn("DJ8688", "13800000008")));
        waitUntil(() -> me.findViewById(R.id.mPaihang).getVisibility() == View.VISIBLE);
        me.findViewById(R.id.mPaihang).performClick();
        PaihangActivity ranking = open(nextStarted());
        RecyclerView rows = ranking.findViewById(R.id.recyclerView);

        waitUntil(() -> text(ranking, R.id.tvShouru).equals("30.00"));
        int place = 0;
        while (!texts(rows.getChildAt(place)).contains("钱师傅")) {
            place++;
        }
        assertTrue(texts(rows.getChildAt(place)), texts(rows.getChildAt(place)).contains("钱师傅\n1单\n￥30\n"));
        assertEquals("当前排名第" + (place + 1) + "名", text(ranking, R.id.tvMyRank));
    }
}

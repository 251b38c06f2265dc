package com.obrorex.daijiaxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.daijiaxs.ui.home.NoticeActivity;
import com.obrorex.daijiaxs.ui.home.NoticeDetailActivity;
import com.obrorex.daijiaxs.ui.mainFragment.HomeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/** The company's notices: the home screen's prompt while some are unread, reading them. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends BackendTest {

    @Test
    public void readingEachNoticeClearsTheHomeScreensUnreadMark() throws Exception {
        MainActivity main = open(logIn("13800000003"));
        View home = main.findFragment(HomeFragment.class).getView();
        ImageView mark = home.findViewById(R.id.right_iv);
        waitUntil(() -> ShadowAlertDialog.getLatestDialog() != null && texts(ShadowAlertDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("未读公告提示"));
        assertEquals(R.mipmap.xiaoxi1, shadowOf(mark.getDrawable()).getCreatedFromResId());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView rows = notices(nextStarted());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tagRead).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.tagRead).getVisibility());
        read(rows, 0, "请遵守交通规则");

        // a new list from the backend: the first one read, the second not
        mark.performClick();
        rows = notices(nextStarted());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.tagRead).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.tagRead).getVisibility());
        read(rows, 1, "春节期间订单较多");

        ((SmartRefreshLayout) home.findViewById(R.id.mRefresh)).autoRefresh();
        waitUntil(() -> shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.xiaoxi0);
    }

    private RecyclerView notices(Intent intent) throws Exception {
        NoticeActivity notices = open(intent);
        RecyclerView rows = notices.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getChildCount() == 2);
        return rows;
    }

    private void read(RecyclerView rows, int row, String content) throws Exception {
        rows.getChildAt(row).findViewById(R.id.btContainer).performClick();
        NoticeDetailActivity notice = open(nextStarted());
        ShadowWebView page = shadowOf((WebView) notice.findViewById(R.id.webview));
        waitUntil(() -> page.getLastLoadDataWithBaseURL() != null);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains(content));
    }
}

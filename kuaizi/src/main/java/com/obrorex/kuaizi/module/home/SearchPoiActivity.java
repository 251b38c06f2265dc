/*
 * Lets the user type a place name, runs an AMap POI keyword search on each non-empty edit, and
 * lists the hits. Tapping a hit opens the AMap route page from the start point passed in the
 * launching Intent to the tapped place. The Intent must carry a Poi parcelable under "startPoint"
 * and a "flag" string, where "ride" picks riding and any other value picks driving. The search
 * listener fills the one shared adapter asynchronously, so the list shows whichever response
 * arrived last. Navigation events come back through INaviInfoCallback, and only the init-failure
 * event does anything.
 */
package com.obrorex.kuaizi.module.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.BaseActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.module.home.adapter.SearchResultAdapter;
import com.obrorex.kuaizi.utils.ToastUtils;

public class SearchPoiActivity extends BaseActivity implements INaviInfoCallback {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    /**
     * startPoint is read once in onCreate and reused as the route origin for every tap, while
     * endPoint is replaced on each tap.
     */
    private Poi startPoint;
    private Poi endPoint;
    private SearchResultAdapter resultAdapter;

    @Override
    protected int getContentViewId() {
        // The layout must hold the et_search, tv_cancel and rv_search_result ids that the bound
        // fields above are looked up by.
        return R.layout.activity_search_poi;
    }

    /**
     * Each edit builds a new query and a new PoiSearch into these fields, and all of them report
     * to the same inputtipsListener.
     */
    private PoiSearch.Query mSearch;
    private PoiSearch inputtips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so they must already be bound by
        // then, and the adapter must exist before any search result can arrive.
        resultAdapter = new SearchResultAdapter(this);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.setAdapter(resultAdapter);
        // flag is captured by the click lambda and compared on each tap, not here.
        String flag = getIntent().getStringExtra("flag");
        startPoint = getIntent().getParcelableExtra("startPoint");
        resultAdapter.setClickListener(item -> {
            item.getSnippet();
            // The tapped item's LatLonPoint latitude and longitude are copied into a new LatLng,
            // and the Poi gets an empty id.
            endPoint = new Poi(item.getTitle(), new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()), "");
            AmapNaviType naviType = AmapNaviType.DRIVER;
            if (flag.equals("ride")) {
                naviType = AmapNaviType.RIDE;
            }
            // The parameters are origin, no waypoints, destination and mode, and this activity is
            // passed as the navigation callback.
            AmapNaviPage.getInstance().showRouteActivity(SearchPoiActivity.this, new AmapNaviParams(startPoint, null, endPoint, naviType), this);
        });
        initView();
    }

    @Override
    public View getCustomNaviView() {
        // Each of the three custom view hooks returns null, so the navigation page gets no custom
        // views.
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    private void initView() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box sends no search and leaves the last results on screen.
                if (s.length() > 0) {
                    // Concatenating with "" turns the cached city into text, so a null city
                    // becomes the text "null".
                    mSearch = new PoiSearch.Query(etSearch.getText().toString(), "", (UserCache.getInstance().getCity1() + ""));
                    // Only the first page of up to 20 results is ever requested.
                    mSearch.setPageNum(1);
                    mSearch.setPageSize(20);
                    inputtips = new PoiSearch(SearchPoiActivity.this, mSearch);
                    inputtips.setOnPoiSearchListener(inputtipsListener);
                    // Returns at once, and the results are delivered to inputtipsListener.
                    inputtips.searchPOIAsyn();
                }
            }
        });
        // Cancel closes the screen without setting any result.
        tvCancel.setOnClickListener(view -> {
            finish();
        });

    }

    //调用高德poi搜索api
    PoiSearch.OnPoiSearchListener inputtipsListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult result, int code) {
            // A null result is ignored and the list keeps its old rows, and the status code is
            // never checked.
            if (result != null) {
                resultAdapter.setList(result.getPois());
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {
            // The single-item callback only logs, and nothing shown requests a single item.
            Log.i("poiItem", poiItem.toString());
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onInitNaviFailure() {
        // Shows a toast when the navigation page fails to start, and the remaining callbacks below
        // are left empty.
        ToastUtils.toast("导航 失败");
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

}

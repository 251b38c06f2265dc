/*
 * Lets the user pick an address by moving the map or typing a keyword, and hands the pick back to
 * the calling screen as result extras. Each time the camera stops, its centre is reverse-geocoded.
 * The formatted address, minus province, city and district, becomes the keyword for a POI search,
 * and so does any text typed into the keyword box. doSearchQuery replaces the shared query field
 * before each search, and onPoiSearched shows only results whose query equals that field. Results
 * are listed through PoiKeywordSearchAdapter, and setDetailAddress, the title-bar right button and
 * mNo each finish the screen with 'dizhi', 'lat' and 'lng' extras.
 */
package com.obrorex.daijiaxs.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.bean.PoiAddressBean;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.PoiKeywordSearchAdapter;
import com.obrorex.daijiaxs.hao.utils.StatusBarUtil;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class XuanzedizhiActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,
        AMap.OnCameraChangeListener {

    /**
     * These fields are filled by XuanzedizhiActivity_ViewBinding, and onCreate uses them right
     * after super.onCreate, so binding must already be done by then.
     */
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.mNo)
    TextView mNo;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.btRefresh)
    ImageView btRefresh;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    List<String> list = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapter;
    private int page = 1;

    /**
     * Written by both the text watcher and the reverse-geocode listener, so whichever fires last
     * decides what doSearchQuery searches for.
     */
    private String keyWord = "";
    /**
     * Holds the latest search; onPoiSearched drops any reply whose query is not equal to it, so a
     * slow reply to an older keyword cannot overwrite the list.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private PoiResult poiResult;// poi返回的结果
    /**
     * Reset to 0 on every search, so only the first page of up to 50 POIs is ever requested.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Stay empty until setDetailAddress runs, so the right title button returns empty strings
     * before a pick.
     */
    String address = "";
    String lat= "";
    String lng= "";
    AMap aMap;
    GeocodeSearch geocoderSearch;
    private LatLng mSelectLatLng;
    /**
     * Cleared after the first location fix and never set again, so only that fix recentres the
     * map.
     */
    private boolean first = true;

    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, XuanzedizhiActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AMap SDK wants its privacy show and agree flags set before the map and search
        // objects are built, so these calls come before mapView.onCreate and the GeocodeSearch
        // constructor.
        MapsInitializer.updatePrivacyShow(XuanzedizhiActivity.this, true, true);
        MapsInitializer.updatePrivacyAgree(XuanzedizhiActivity.this, true);
        mapView.onCreate(savedInstanceState);
        ServiceSettings.updatePrivacyShow(XuanzedizhiActivity.this, true, true);
        ServiceSettings.updatePrivacyAgree(XuanzedizhiActivity.this, true);
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // getMap is called after mapView.onCreate so that the map it returns belongs to a created
        // view.
        aMap = mapView.getMap();
        aMap.setOnMyLocationChangeListener(onMyLocationChangeListener);
        // Without a style the SDK follows every fix and pulls the camera back from a picked spot.
        aMap.setMyLocationStyle(new MyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER));
        aMap.setMyLocationEnabled(true);
        // Every camera stop runs a reverse geocode, including the moves made just below, so
        // opening the screen already starts a search for the cached position.
        aMap.setOnCameraChangeListener(this);
        Intent intent = getIntent();
        String name = intent.getExtras().getString("name");
        String lat = intent.getExtras().getString("lat");
        String lng = intent.getExtras().getString("lng");

        // Centres on the position cached in UserCache before any live fix arrives, then zooms to
        // level 18.
        CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(UserCache.getInstance().getLat(),
                UserCache.getInstance().getLng()));
        aMap.moveCamera(cameraUpdate);//地图移向指定区域
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));//缩放比例
        no();
        list.clear();
        setRefresh();
        initListener();
        initData();
        // Recentres on the cached position, not the latest live fix, and keeps the current zoom.
        btRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(UserCache.getInstance().getLat(),
                        UserCache.getInstance().getLng()));
                aMap.moveCamera(cameraUpdate);//地图移向指定区域
            }
        });
        // Returns RESULT_OK with all three extras empty, which a caller can tell apart from the
        // back button's plain finish and its RESULT_CANCELED.
        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("dizhi", "");
                intent.putExtra("lat", "");
                intent.putExtra("lng", "");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // A failed or empty reply changes nothing, so the keyword and the list stay as
                // they were.
                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                        || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                String province = regeocodeResult.getRegeocodeAddress().getProvince();    //获取省
                String city = regeocodeResult.getRegeocodeAddress().getCity();    //获取市
                String district = regeocodeResult.getRegeocodeAddress().getDistrict();    //获取区
                String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();    //获取区域位置
                // replaceFirst treats each name as a regex and removes only its first match. For
                // example, "ProvCityDistMain Street 5" with province "Prov", city "City" and
                // district "Dist" gives "Main Street 5".
                String replaceFirst = formatAddress.replaceFirst(province, "").replaceFirst(city, "").replaceFirst(district, "");

                keyWord = String.valueOf(replaceFirst);
                // If stripping leaves nothing, as for a point known only down to its district, a
                // toast is shown and no search starts.
                if ("".equals(keyWord)) {
                    ToastUtils.show("请输入搜索关键字");
                    return;
                } else {
                    try {
                        doSearchQuery();
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("formatAddress", "formatAddressssss:" + formatAddress);

                Log.e("formatAddress", "formatAddress:" + (formatAddress.replaceFirst(province, "").replaceFirst(city, "").replaceFirst(district, "")));
                Log.e("formatAddress", "rCode:" + i);

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
    }


    /**
     * Moves the camera only on the first fix. Later fixes only move the location marker, because
     * of the style set in onCreate.
     */
    AMap.OnMyLocationChangeListener onMyLocationChangeListener = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {

            if (first) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(),
                        location.getLongitude()));
                aMap.moveCamera(cameraUpdate);//地图移向指定区域
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));//缩放比例
                first = false;
            }
        }
    };


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * The stopped camera's centre is reverse-geocoded within 500 m in AMAP coordinates, and the
     * reply arrives later in the listener set in onCreate.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        mSelectLatLng = cameraPosition.target;
        LatLonPoint latLonPoint = new LatLonPoint(mSelectLatLng.latitude, mSelectLatLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }


    /**
     * Every edit to the keyword box starts a new search; replies to earlier edits are dropped by
     * the query check in onPoiSearched.
     */
    private void initListener() {
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                keyWord = String.valueOf(editable.toString());
                if ("".equals(keyWord)) {
                    ToastUtils.show("请输入搜索关键字");
                    return;
                } else {
                    try {
                        doSearchQuery();
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() throws AMapException {
        // An empty getCity1 gives an empty city argument, which the query's own comment describes
        // as a nationwide search.
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", TextUtils.isEmpty(UserCache.getInstance().getCity1()) ? "" : UserCache.getInstance().getCity1());// 第一个参数表示搜索字符串，第二个参数表示分类（需相应列表查询），第三个参数表示全国或某个城市的名字，如beijing
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    /**
     * Only the layout manager is set here; each search result installs its own adapter.
     */
    private void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Query equality is what ties a reply to the search that is still current.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    // This local list hides the field of the same name; a fresh adapter is built
                    // per result and replaces the old list outright.
                    ArrayList<PoiAddressBean> list = new ArrayList<>();
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    for (PoiItem item : poiItems) {
                        LatLonPoint point = item.getLatLonPoint();
                        double dLng = point.getLongitude();//经度
                        double dLat = point.getLatitude();//纬度
                        String title = item.getTitle();
                        String Snippet = item.getSnippet();
                        String provinceName = item.getProvinceName();
                        String cityName = item.getCityName();
                        String adName = item.getAdName();

                        // Coordinates are stored as decimal strings, with longitude passed before
                        // latitude in the constructor.
                        list.add(new PoiAddressBean(String.valueOf(dLng), String.valueOf(dLat), title, Snippet, provinceName, cityName, adName));


                    }
                    PoiKeywordSearchAdapter poiKeywordSearchAdapter = new PoiKeywordSearchAdapter(XuanzedizhiActivity.this, list);
                    mRecycler.setAdapter(poiKeywordSearchAdapter);
                }
            } else {
                ToastUtils.show("未搜索到结果");
            }
        } else {
            // Shows the numeric AMap error code itself as the toast.
            ToastUtils.show(rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Stores the pick and finishes with it as the result; the "" prefix turns a null argument into
     * the text "null".
     */
    public void setDetailAddress(String address, String lat, String lng) {
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        Intent intent = new Intent();
        intent.putExtra("dizhi", "" + this.address);
        intent.putExtra("lat", "" + this.lat);
        intent.putExtra("lng", "" + this.lng);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    private void getData() {
        list.clear();
        for (int i = 0; i < 5; i++) {
            list.add(i + "");
        }
        recyclerAdapter.notifyDataSetChanged();
    }


    /**
     * Pull-to-refresh and load-more are both turned off, and the listeners, if ever triggered,
     * only close the indicator after 1000 ms.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_dizhilist;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置状态栏浅色方案
        StatusBarUtil.setLightMode(this);
        // MapView needs the activity's lifecycle forwarded to it; here resume comes after super,
        // and pause and destroy come before it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Runs each time the screen becomes visible, so the title and both title-bar listeners are set
     * again on every return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("选择地址");
        setRight("");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("dizhi", "" + address);
                intent.putExtra("lat", "" + lat);
                intent.putExtra("lng", "" + lng);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

}

/*
 * Lets the user pick a trip's end point on an AMap map, either by moving the map or by typing a
 * keyword, and reports the choice back to the caller. Each time the camera stops, its centre is
 * reverse-geocoded. That address, with the province, city and district removed, becomes the
 * keyword for a POI search whose hits replace the list. Typing in the box starts the same search.
 * setDetailAddress stores an address and its coordinates and posts them with the two intent ids; a
 * successful reply finishes with RESULT_OK, as do the title-bar right button and the mNo view with
 * stored or empty values.
 */
package com.obrorex.daijiaxs.ui.home;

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
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.bean.PoiAddressBean;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.PoiKeywordSearchAdapter1;
import com.obrorex.daijiaxs.hao.http.model.HttpDataTx;
import com.obrorex.daijiaxs.hao.http.model.RequestHandlerTx;
import com.obrorex.daijiaxs.hao.http.txapi.endaddress;
import com.obrorex.daijiaxs.hao.utils.StatusBarUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for its own POI search results and camera moves; the reverse-geocode and my-location
 * listeners are anonymous objects set up in onCreate and a field.
 */
public final class XuanzeZhongdianActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener  {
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

    GeocodeSearch geocoderSearch;

    List<String> list = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapter;

    private int page = 1;
    private String keyWord = "";
    private PoiResult poiResult;
    private int currentPage = 0;
    /**
     * Holds the latest POI query so onPoiSearched can drop replies to older searches, which
     * several keystrokes or camera stops in a row can leave in flight.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;

    /**
     * Start as empty strings, so the right button returns empty extras until setDetailAddress has
     * run.
     */
    String address = "";
    String lat = "";
    String lng = "";
    /**
     * Read from the intent extras in onCreate and sent unchanged with the end-address request.
     */
    String OSS_id = "";
    String Sou_id = "";

    AMap aMap;//地图对象
    /**
     * Stays true until the first location fix has moved the camera, so later fixes leave a panned
     * map where it is.
     */
    private boolean first = true;

    private LatLng mSelectLatLng;//移动后的位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK privacy consent calls come before the map view is created and before the
        // GeocodeSearch is built.
        MapsInitializer.updatePrivacyShow(XuanzeZhongdianActivity.this, true, true);
        MapsInitializer.updatePrivacyAgree(XuanzeZhongdianActivity.this, true);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        ServiceSettings.updatePrivacyShow(XuanzeZhongdianActivity.this, true, true);
        ServiceSettings.updatePrivacyAgree(XuanzeZhongdianActivity.this, true);
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (com.amap.api.services.core.AMapException e) {
            e.printStackTrace();
        }
        aMap = mapView.getMap();;
        aMap.setOnMyLocationChangeListener(onMyLocationChangeListener);
        // Without a style the SDK follows every fix and pulls the camera back from a picked spot.
        aMap.setMyLocationStyle(new MyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER));
        aMap.setMyLocationEnabled(true);
        aMap.setOnCameraChangeListener(this);
        // getExtras() is dereferenced directly, so the starting intent must carry extras.
        OSS_id = getIntent().getExtras().getString("OSS_id");
        Sou_id = getIntent().getExtras().getString("Sou_id");
        // Centres on the cached user position at zoom 18 before any fix arrives, so the map
        // doesn't open on a default location.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng()));
        aMap.moveCamera(mCameraUpdate);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));

        no();
        list.clear();
        setRefresh();
        initListener();
        initData();

        btRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the cached position, not the latest fix, at the current zoom. The
                // move ends in onCameraChangeFinish, so a fresh reverse geocode and search follow.
                CameraUpdate mCameraUpdate = CameraUpdateFactory.changeLatLng(new  LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng()));
                aMap.moveCamera(mCameraUpdate);
            }
        });

        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes with empty strings for all three extras, unlike the right button, which
                // returns the stored values.
                Intent intent = new Intent();
                intent.putExtra("dizhi", "");
                intent.putExtra("lat", "");
                intent.putExtra("lng", "");
                XuanzeZhongdianActivity.this.setResult(RESULT_OK, intent);
                XuanzeZhongdianActivity.this.finish();
            }
        });

        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Only result code 1000 with a non-null address goes on; any other reply is
                // dropped without telling the user.
                if (i != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }

                String  province  =  regeocodeResult.getRegeocodeAddress().getProvince();
                String  city  =  regeocodeResult.getRegeocodeAddress().getCity();
                String  district  =  regeocodeResult.getRegeocodeAddress().getDistrict();
                String  formatAddress  =  regeocodeResult.getRegeocodeAddress().getFormatAddress();

                // Example: for formatAddress "ProvACityBDistCRoad 1" with province "ProvA", city
                // "CityB" and district "DistC", each replaceFirst removes one prefix, leaving
                // "Road 1" as the keyword.
                String  shortAddress = formatAddress.replaceFirst(province, "").replaceFirst(city, "").replaceFirst(district, "");

                // Overwrites the shared keyword, so a camera stop and typed text each replace the
                // other's search; the query check in onPoiSearched keeps only the newest.
                keyWord = shortAddress;
                if ("".equals(keyWord)) {
                    ToastUtils.show("请输入搜索关键字");
                    return;
                } else {
                    try {
                        doSearchQuery();
                    } catch (com.amap.api.services.core.AMapException e) {
                        e.printStackTrace();
                    }
                }



                Log.e("formatAddress", "formatAddressssss:" + formatAddress);
                Log.e("formatAddress", "formatAddress:" + formatAddress.replaceFirst(province, "").replaceFirst(city, "").replaceFirst(district, ""));



                Log.e("formatAddress", "rCode:" + i);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //移动结束后存储地图中心位置
        mSelectLatLng = cameraPosition.target;
        //利用经纬度查询地址
        LatLonPoint latLonPoint = new LatLonPoint(mSelectLatLng.latitude, mSelectLatLng.longitude);
        // Looks up the address within a 500-metre range of the map centre; the result arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500/*范围*/, GeocodeSearch.AMAP);
        //也是异步
        geocoderSearch.getFromLocationAsyn(query);
    }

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
                // Fires on every edit, so each keystroke starts a new search; clearing the box
                // shows a toast instead.
                keyWord = String.valueOf(editable.toString());
                if ("".equals(keyWord)) {
                    ToastUtils.show("请输入搜索关键字");
                    return;
                } else {
                    try {
                        doSearchQuery();
                    } catch (com.amap.api.services.core.AMapException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Each call builds a new Query and PoiSearch and always asks for page 0 with up to 50 items,
     * so results are never paged further.
     */
    protected void doSearchQuery() throws com.amap.api.services.core.AMapException {
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", TextUtils.isEmpty(UserCache.getInstance().getCity1()) ? "" : UserCache.getInstance().getCity1());// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    private void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                // Equality with the latest query filters out late replies to searches that have
                // since been replaced.
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                    ArrayList<PoiAddressBean> poiAddressBeans = new ArrayList<>();
                    List<PoiItem> poiItems = poiResult.getPois();
                    poiResult.getSearchSuggestionCitys();
                    // Each POI becomes a PoiAddressBean whose coordinates are stored as strings,
                    // longitude first.
                    for (PoiItem item : poiItems) {
                        LatLonPoint llp = item.getLatLonPoint();
                        double lon = llp.getLongitude();
                        double lat = llp.getLatitude();
                        String title = item.getTitle();
                        String text1 = item.getSnippet();
                        String provinceName = item.getProvinceName();
                        String cityName = item.getCityName();
                        String adName = item.getAdName();
                        poiAddressBeans.add(new PoiAddressBean(String.valueOf(lon), String.valueOf(lat), title, text1, provinceName, cityName, adName));
                    }

                    // A new adapter replaces the list rather than appending to it, so an empty hit
                    // list shows an empty list.
                    PoiKeywordSearchAdapter1 adapter = new PoiKeywordSearchAdapter1(this, poiAddressBeans);

                    mRecycler.setAdapter(adapter);

                }
            } else {
                // Shown when the result or its query is null.
                ToastUtils.show("未搜索到结果");
            }
        } else {
            // Any code other than 1000 is shown as the raw number.
            ToastUtils.show(rCode);
        }
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhongdian;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded to the MapView, which needs them to manage its
        // rendering and resources.
        mapView.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Stores the choice and posts it at once; the same values are what the right button returns.
     */
    public void setDetailAddress(String address, String lat, String lng){
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        sendEntAddress();
    }

    //定位结果
    AMap.OnMyLocationChangeListener onMyLocationChangeListener = new AMap.OnMyLocationChangeListener() {
        // Only the first fix moves the camera and sets zoom 18; the flag then stops later fixes
        // from pulling the map back.
        @Override
        public void onMyLocationChange(Location location) {
            //首次定位时把地图移到当前位置
            if (first){
                CameraUpdate mCameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                aMap.moveCamera(mCameraUpdate);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
                first=false;
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the title and both title-bar listeners are reapplied each time
        // the activity becomes visible.
        setTitle("选择终点");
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
                // Returns the stored address and coordinates without posting them to the server.
                Intent intent = new Intent();
                intent.putExtra("dizhi", "" + address);
                intent.putExtra("lat", "" + lat);
                intent.putExtra("lng", "" + lng);
                XuanzeZhongdianActivity.this.setResult(RESULT_OK, intent);
                XuanzeZhongdianActivity.this.finish();
            }
        });

    }

    /**
     * Posts the two ids with the address, longitude and latitude. The server message is always
     * toasted, and only a successful reply finishes the activity, with a result intent that
     * carries no extras.
     */
    void sendEntAddress() {
        EasyHttp.post(this)
                .api(new endaddress(OSS_id,  Sou_id, address, lng, lat))
                .handler(new RequestHandlerTx(CoreApp.getCoreApp()))
                .request(new HttpCallback<HttpDataTx<endaddress.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpDataTx<endaddress.Bean> result) {
                        ToastUtils.show(result.getMsg());
                        if (result.isSuccess()){
                            Intent intent = new Intent();
                            XuanzeZhongdianActivity.this.setResult(RESULT_OK, intent);
                            XuanzeZhongdianActivity.this.finish();
                        }
                    }

                });
    }

    /**
     * Fills the shared list with the strings "0" to "4" and asks recyclerAdapter to redraw.
     */
    private void getData() {
        list.clear();
        for (int i = 0; i < 5; i++) {
            list.add("" + i);
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Pull-to-refresh and load-more are both turned off; the listeners only end their animation
     * after 1000 ms.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色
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

    /**
     * Starts the activity with an empty Bundle of extras and doesn't wait for a result.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), XuanzeZhongdianActivity.class);
    }
}

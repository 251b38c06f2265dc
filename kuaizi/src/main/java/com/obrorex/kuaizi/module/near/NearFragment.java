/*
 * Shows a map centred on the user, draws geofence polygons loaded from the server, and keeps
 * driver markers in step with the server's list of drivers near the camera centre. onLazyInitView
 * does all setup: one location request, map UI styling, a broadcast receiver, the EventBus
 * subscription and the first fence load. Driver refreshes come from a finished camera move,
 * throttled LocationEvent posts, the refresh button and the fragment being shown again. Each goes
 * through getAllDriverOnline, which filters the response and passes it to handleMarker. The map's
 * markers, each holding its DriverResult as object, and markerList, keyed by driver uid, are the
 * shared state that handleMarker reconciles.
 */
package com.obrorex.kuaizi.module.near;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.obrorex.kuaizi.CoreApp;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.BaseFragment;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.event.LocationEvent;
import com.obrorex.kuaizi.module.home.NearDriverActivity;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.NormalObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.DriverResult;
import com.obrorex.kuaizi.response.WeilanResult;
import com.obrorex.kuaizi.utils.StringUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.view.ViewUtil;
import com.flyco.roundview.RoundTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 高德实现的地图 定位的模块
 * 处理定位刷新 实时更新
 */
public class NearFragment extends BaseFragment implements AMap.OnCameraChangeListener, AMapLocationListener, LocationSource {
    /**
     * The MapView only works if its lifecycle is forwarded by hand: onCreate in onLazyInitView,
     * onResume and onPause below, and onDestroy in this fragment's onDestroy.
     */
    @BindView(R.id.map)
    MapView mapView;

    @BindView(R.id.btRefresh)
    ImageView btRefresh;

    @BindView(R.id.btNearDriver)
    RoundTextView btNearDriver;

    @BindView(R.id.tvLocation)
    TextView tvLocation;

    @BindView(R.id.btLocation)
    CardView btLocation;

    /**
     * Shown only when AppConstant.ishuanshouye is true at setup time; otherwise it is gone.
     */
    @BindView(R.id.mTop)
    LinearLayout mTop;
// 地图和定位的对象
    AMap aMap;
    CoreApp coreApp;

    //定位
    MyLocationStyle myLocationStyle;
    /**
     * Last fix received through LocationEvent; null until the first event, which is how
     * onLocationChange recognises the first fix.
     */
    AMapLocation location;


    /**
     * Keyed by driver uid. handleMarker uses only whether a key is present to decide if a driver
     * still needs a marker, so an entry must be removed together with its marker, or that driver
     * is never drawn again.
     */
    final Map<String, MarkerOptions> markerList = new HashMap();
    private UiSettings uiSettings;//界面上的控制绑定对象
    /**
     * Shared by onLocationChange and onMyLocationChangeListener; whichever sees a location first
     * centres the camera at zoom 18 and clears it, so the other skips.
     */
    private boolean first = true;


    // ---geoFence---
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
    /**
     * 地理围栏广播接收者
     */
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        // The filter also lets connectivity broadcasts through; only the fence action is unpacked,
        // reading the status, custom id, fence id and fence from the extras.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Connectivity broadcasts fail this check and are ignored.
            if (action.equals(GEOFENCE_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();

                int status = bundle.getInt(GeoFence.BUNDLE_KEY_FENCESTATUS);
                String customId = bundle.getString(GeoFence.BUNDLE_KEY_CUSTOMID);
                String fenceId = bundle.getString(GeoFence.BUNDLE_KEY_FENCEID);

                //获取围栏信息
                GeoFence fence = bundle.getParcelable(GeoFence.BUNDLE_KEY_FENCE);
            }
        }
    };

    /**
     * onDestroyView treats a non-null client as the sign that the receiver was registered, and
     * nulls it after unregistering so a second call does not unregister again.
     */
    private GeoFenceClient mClient;
    // ---geoFence---

    GeoFenceListener listener = (list, status, customId) -> {
        // Any status other than ADDGEOFENCE_SUCCESS produces one failure toast per callback.
        if (status != GeoFence.ADDGEOFENCE_SUCCESS) {
            ToastUtils.toast("添加围栏失败");
        }
    };

    /**
     * 判断点是否在由 list 组成的多边形内
     */
    public boolean weil(LatLng lng, List<LatLng> list) {
        // The point test needs a real Polygon, so an invisible one is added to aMap, queried with
        // contains, then removed so nothing stays on the map. aMap must already be set, which
        // happens in onLazyInitView.
        PolygonOptions options = new PolygonOptions();
        for (LatLng point : list) {
            options.add(point);
        }
        options.visible(false);
        Polygon polygon = aMap.addPolygon(options);
        boolean contains = polygon.contains(lng);
        polygon.remove();
        return contains;
    }

    /**
     * 加载完毕
     *
     * @param saveInstanceState
     */
    @Override
    public void onLazyInitView(Bundle saveInstanceState) {
        // Order matters here: mapView.onCreate must run before getMap, and uiSettings must be
        // assigned before customUi reads it. EventBus registration made here is undone in
        // onDestroyView.
        super.onLazyInitView(saveInstanceState);
        if (AppConstant.ishuanshouye){
            mTop.setVisibility(View.VISIBLE);
        }else {
            mTop.setVisibility(View.GONE);
        }
        coreApp = (CoreApp) getActivity().getApplicationContext();
        // Forwards the saved state to the map; without this call getMap and drawing do not work.
        mapView.onCreate(saveInstanceState);
        mClient = new GeoFenceClient(getContext());
        mClient.setActivateAction(2);
        mClient.setActivateAction(3);
        mClient.setGeoFenceListener(listener);
        mClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);

        aMap = mapView.getMap();
        mLocationClient = new AMapLocationClient(getContext());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setGpsFirst(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a single high-accuracy fix with GPS preferred rather than continuous updates.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        // Temporary; at the end of this method setOnCameraChangeListener is called again with this
        // fragment, whose onCameraChangeFinish drives driver refreshes.
        aMap.setOnCameraChangeListener(onCameraChangeListener);
        aMap.setOnMyLocationChangeListener(onMyLocationChangeListener);

        // customUi, called next, depends on this field being set.
        uiSettings = aMap.getUiSettings();
        customUi();
        //注册广播的事件
        EventBus.getDefault().register(this);

        //注册监听广播
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // One receiver handles both connectivity changes and the fence action created for mClient
        // above.
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        getActivity().registerReceiver(mGeoFenceReceiver, filter);
        // 加载围栏的数据
        getFenceData();
        // Replaces the empty listener set earlier, so finished camera moves now reach
        // onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);
    }

    /**
     * 获取所有的围栏数据
     */
    private void getFenceData() {
        // Sends uid, token and city. Each call adds polygons again without removing old ones, so
        // the refresh paths clear the map before calling it; failures are ignored.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        Api.service().getWeilanData(map)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NormalObserve<BaseResponse<List<WeilanResult>>>() {
                    @Override
                    public void success(BaseResponse<List<WeilanResult>> result) {
                        // A null or empty list adds nothing and leaves existing polygons as they
                        // are.
                        if (result.isSuccess()) {
                            if (result.getData() != null && !result.getData().isEmpty()){
                                for (WeilanResult weilanResult : result.getData()) {
                                    List<String> zuobiao = weilanResult.getWeilan().getZuobiao();
                                    createFence(zuobiao, weilanResult.getWeilan().getName());
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Throwable throwable) {

                    }
                });

    }

    /**
     * @param poylinList 围栏
     * @param name       名称
     */
    private void createFence(List<String> poylinList, String name) {
        // Each string is "lon,lat"; for example "116.40,39.90" becomes lat 39.90, lon 116.40. The
        // DPoint list is filled in parallel but only the LatLng list is drawn.
        ArrayList<DPoint> list = new ArrayList<DPoint>();

        ArrayList<LatLng> latLngs = new ArrayList<>();
        for (String s : poylinList) {
            // An empty string stops the whole fence with return, so none of its points are drawn.
            if (poylinList != null && !TextUtils.isEmpty(s)) {
                String[] split = s.split(",");
                // A string with no comma throws ArrayIndexOutOfBoundsException, and a non-numeric
                // part throws NumberFormatException.
                double lat = Double.parseDouble(split[1]);
                double lon = Double.parseDouble(split[0]);
                list.add(new DPoint(lat, lon));
                latLngs.add(new LatLng(lat, lon));
            } else {
                return;
            }
        }
        // Reached only when every string parsed, so each fence is drawn whole or not at all.
        addFenceToMap(latLngs);
    }


    /**
     * 添加地理围栏到地图上
     *
     * @param latLngs
     */
    private void addFenceToMap(ArrayList<LatLng> latLngs) {
        // The polygon reference is not kept; it is only removed by aMap.clear() in the refresh
        // paths or on a failed driver request.
        PolygonOptions polygonOption = new PolygonOptions();
        // Fill uses the outline's RGB with alpha 0x33, so it is mostly transparent.
        polygonOption.fillColor(Color.parseColor("#33E33231"));
        polygonOption.strokeColor(Color.parseColor("#E33231"));
        polygonOption.strokeWidth(3);
        polygonOption.setPoints(latLngs);
        aMap.addPolygon(polygonOption);

    }

    /**
     * Starts true and is set by onResume, onPause and onHiddenChanged; while false,
     * getAllDriverOnline sends nothing.
     */
    boolean resumed = true;

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
        resumed = false;
    }

    /**
     * 获取所有的司机位置
     *
     * @param lng
     */
    void getAllDriverOnline(LatLng lng) {
        // For example, a finished camera move while the fragment is hidden makes no request.
        if (!resumed) {
            return;
        }
        HashMap map = new HashMap();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("city", UserCache.getInstance().getCity());
        // lng is mSelectLatLng, which stays null until a camera move first finishes; until then
        // the cached UserCache coordinates are sent.
        if (lng == null) {
            map.put("lat", UserCache.getInstance().getLat());
            map.put("lng", UserCache.getInstance().getLng());
        } else {
            map.put("lat", lng.latitude + "");
            map.put("lng", lng.longitude + "");
        }
        map.put("token", UserCache.getInstance().getToken());
        Api.service().getAllDriver(map)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NormalObserve<BaseResponse<HashMap<String, List<DriverResult>>>>() {

                    @Override
                    public void success(BaseResponse<HashMap<String, List<DriverResult>>> result) {
                        // The data is a map whose "data" key holds the driver list.
                        if (result.isSuccess()) {
                            if (result.getData() == null || result.getData().isEmpty()) {
                                return;
                            }
                            List<DriverResult> onlineList = new ArrayList<>();
                            //过滤只要可接单的司机
                            for (int i = 0; i < result.getData().get("data").size(); i++) {
                                // Keeps drivers with xianshi equal to 1 and a numeric state below
                                // 6. For example, state "5" is kept, "6" is dropped, and "0" is
                                // kept and later drawn with the grey default background.
                                DriverResult bean = result.getData().get("data").get(i);
                                if (bean.getXianshi() == 1) {
                                    // A non-numeric state throws NumberFormatException and ends
                                    // processing of this response.
                                    int i1 = Integer.parseInt(bean.getState());
                                    if (i1 < 6) {
                                        onlineList.add(bean);
                                    }
                                }
                            }
                            // When aMap is null the map is fetched but this response is not drawn;
                            // drivers appear on the next refresh.
                            if (aMap != null) {
                                handleMarker(onlineList);
                            } else {
                                aMap = mapView.getMap();
                            }
                        } else {
                            ToastUtils.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable throwable) {
                        // Clears every overlay, fences included, along with markerList so the two
                        // stay consistent. Fences return only when getFenceData runs again.
                        if (aMap != null) {
                            aMap.clear();
                            markerList.clear();
                        } else {
                            aMap = mapView.getMap();
                        }
                    }
                });
    }


    /**
     * 处理 marker的方法
     */
    void handleMarker(List<DriverResult> onlineList) {
        // Works in three passes over the markers that getMapScreenMarkers returns; only markers
        // whose object is a DriverResult are touched. The first pass drops any marker whose driver
        // is still listed but changed state or "lng,lat", for example "116.1,39.9" becoming
        // "116.2,39.9", so it is redrawn at the new place or colour.
        List<Marker> lastMarker = aMap.getMapScreenMarkers();
        for (Marker marker : lastMarker) {
            if ((marker.getObject() instanceof DriverResult)) {
                for (int i = 0; i < onlineList.size(); i++) {
                    DriverResult driver = onlineList.get(i);
                    // Removing the markerList entry together with the marker is what makes the
                    // last loop redraw this driver.
                    if (driver.getUid().equals(((DriverResult) marker.getObject()).getUid())) {
                        //找到当前 并且做一下判断 状态改变了 就删除
                        if (!driver.getState().equals(((DriverResult) marker.getObject()).getState()) || !(driver.getLng() + "," + driver.getLat()).equals((((DriverResult) marker.getObject()).getLng() + "," + (((DriverResult) marker.getObject()).getLat())))) {
                            marker.remove();
                            markerList.remove(driver.getUid());
                        }
                    }
                }
            }
        }
        // 当前地图上的marker
        List<Marker> lastMarker1 = aMap.getMapScreenMarkers();

        // Second pass: collects uids of on-screen driver markers missing from the new list into a
        // comma-joined string such as "a,b,".
        String marker1 = "";
        for (int i = 0; i < lastMarker1.size(); i++) {
            if ((lastMarker1.get(i).getObject() instanceof DriverResult)) {
                String id = ((DriverResult) lastMarker1.get(i).getObject()).getUid();
                boolean isDelete = true;
                for (int i1 = 0; onlineList.size() > i1; i1++) {
                    DriverResult driverResult = onlineList.get(i1);
                    if (id.equals(driverResult.getUid())) {
                        isDelete = false;
                        break;
                    }
                }
                if (isDelete) {
                    marker1 = marker1 + id + ",";
                }
            }
        }
        List<Marker> mapScreenMarkers1 = aMap.getMapScreenMarkers();
        // Trimming gives "a,b" for two ids and "a" for one. A single id has no comma and is
        // handled by the else branch, which matches the whole string; with no ids the string stays
        // "".
        if (marker1.endsWith(",")) {
            marker1 = marker1.substring(0, marker1.length() - 1);
        }
        // Two or more stale ids: each is split out and its marker and markerList entry removed.
        if (marker1.contains(",")) {
            String[] split = marker1.split(",");
            for (Marker marker : mapScreenMarkers1) {
                if ((marker.getObject() instanceof DriverResult)) {
                    for (int i = 0; i < split.length; i++) {
                        if (((DriverResult) marker.getObject()).getUid().equals(split[i])) {
                            marker.remove();
                            markerList.remove(split[i]);
                        }
                    }
                }
            }
        } else {
            // Zero or one stale id: removes markers whose uid equals the string exactly.
            for (Marker marker : mapScreenMarkers1) {
                if ((marker.getObject() instanceof DriverResult) && ((DriverResult) marker.getObject()).getUid().equals(marker1)) {
                    marker.remove();
                    markerList.remove(marker1);
                }
            }
        }
        // Any listed driver without a markerList entry gets a marker, whether new or dropped in
        // the passes above; getMarker adds it to the map as a side effect.
        for (DriverResult driver : onlineList) {
            if (!markerList.containsKey(driver.getUid())) {
                getMarker(driver);
            }
        }
    }

    /**
     * 其中beforeMarker 为原先地图上存在的Marker的id， afterMarker 为刷新后司机的id。
     * 此function用于找出地图上已经不再需要的Marker
     */

    public String resultStr(String[] beforeMarker, String[] afterMarker) {

        // Returns each id of beforeMarker that is absent from afterMarker, each followed by a
        // comma. For example, before ["a","b","c"] and after ["b"] give "a,c,"; an empty
        // beforeMarker gives "".
        String marker = "";
        for (int i = 0; beforeMarker.length > i; i++) {
            String marker1 = beforeMarker[i];

            boolean isContain = false;
            for (int i1 = 0; afterMarker.length > i1; i1++) {
                String marker2 = afterMarker[i1];
                if (marker1.equals(marker2)) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                marker = marker + marker1 + ",";
            }
        }
        return marker;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onLazyInitView; without it the bus would keep delivering
        // events to a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        if (mClient != null) {
            getActivity().unregisterReceiver(mGeoFenceReceiver);
            mClient = null;
        }
    }

    /**
     * 地理位置改变
     *
     * @param locationEvent
     */
    @Subscribe
    public void onLocationChange(LocationEvent locationEvent) {
        // Centres on the fix only when no earlier location exists, this event carries one, and the
        // camera has not been centred yet.
        if (location == null && locationEvent.location != null && first) {//刚刚打开 并且之前又没定位
            CameraUpdate update = CameraUpdateFactory.changeLatLng(new LatLng(locationEvent.location.getLatitude(), locationEvent.location.getLongitude()));
            aMap.moveCamera(update);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            first = false;
        }
        location = locationEvent.location;
        // currentMillis starts at construction, so events within 2000 ms of it are skipped. For
        // example, an event at 1500 ms does nothing, one at 2100 ms updates the address, refreshes
        // drivers and restarts the window.
        long l = System.currentTimeMillis();
        if (l - currentMillis > 2000) {
            if (location != null) {
                tvLocation.setText(location.getAddress());
            }
            // Uses the camera target when one exists, not this fix; while it is null,
            // getAllDriverOnline falls back to the cached coordinates.
            getAllDriverOnline(mSelectLatLng);
            currentMillis = l;
        }

    }

    //记录上次刷新的时间 防止重复加载
    long currentMillis = System.currentTimeMillis();

    /**
     * 首次定位时把镜头移到当前位置
     */
    AMap.OnMyLocationChangeListener onMyLocationChangeListener = location -> {
        // Fed by the my-location layer that customUi enables; it centres only while first is still
        // true.
        if (first) {
            CameraUpdate update = CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
            aMap.moveCamera(update);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            first = false;
        }


    };

    /**
     * Registered in onLazyInitView and replaced by the fragment at the end of that method, so
     * these empty callbacks apply only between the two calls.
     */
    AMap.OnCameraChangeListener onCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {

        }
    };
    private LatLng maxLoc;
    private LatLng minLoc;

    /**
     * Needs aMap and uiSettings already set. Rotation and tilt gestures are turned off; the
     * location marker uses a custom icon with a fully transparent accuracy circle.
     */
    void customUi() {
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        // 设置地图是否可以显示指南针。
        uiSettings.setCompassEnabled(false);
        // 设置地图是否可以手势缩放大小。
        uiSettings.setZoomGesturesEnabled(true);
        // -----点的自定义-------
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.myaddr));
        // The style updates the my-location point every 2000 ms, which also paces
        // onMyLocationChangeListener.
        myLocationStyle = new MyLocationStyle();
        //设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(bitmapDescriptor);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        // Turns on the my-location layer, which is what drives onMyLocationChangeListener.
        aMap.setMyLocationEnabled(true);
        aMap.getMyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.getMyLocationStyle().showMyLocation(true);

        // 定位样式设置
        aMap.setMyLocationStyle(myLocationStyle);

        //显示定位的小图标
        myLocationStyle.showMyLocation(true);

    }

    /**
     * 更新的marker
     *
     * @param result
     */
    public void upMark(DriverResult result) {
        // Drivers without coordinates are skipped. Drawing happens inside buildDriverInfoCard,
        // which adds the marker and records it in markerList.
        if (result == null || result.getLat() == null || result.getLng() == null) {
            return;
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.zIndex(ViewUtil.dip2px(4));

        LatLng latLng = new LatLng(Double.parseDouble(result.getLat()), Double.parseDouble(result.getLng()));
        markerOptions.position(latLng);
        buildDriverInfoCard(result, getResources().getDrawable(R.mipmap.ic_logo), markerOptions);

        // 点击司机 marker 打开司机详情
        aMap.setOnMarkerClickListener(marker -> {
            // The marker's object is set in buildDriverInfoCard, so only driver markers open the
            // detail screen, passing the uid as "UID".
            if (marker.getObject() instanceof DriverResult) {
                DriverResult object = (DriverResult) marker.getObject();
                intent(DriverInfoActivity.class).extra("UID", object.getUid()).start();
            }

            // Returning false leaves the click to the map's default handling as well. Each call
            // replaces the single marker click listener, but every version behaves the same.
            return false;
        });
    }

    /**
     * 设置marker 信息的对象
     *
     * @param result
     */
    MarkerOptions getMarker(DriverResult result) {
        // Despite the name, this adds the marker to the map and to markerList; handleMarker
        // ignores the returned options.
        if (result == null || result.getLat() == null || result.getLng() == null) {
            return null;
        }
        // Same construction as upMark; a lat or lng that is not a number throws
        // NumberFormatException from parseDouble.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.zIndex(ViewUtil.dip2px(4));

        LatLng latLng = new LatLng(Double.parseDouble(result.getLat()), Double.parseDouble(result.getLng()));
        markerOptions.position(latLng);
        buildDriverInfoCard(result, getResources().getDrawable(R.mipmap.ic_logo), markerOptions);

        // 点击司机 marker 打开司机详情
        aMap.setOnMarkerClickListener(marker -> {
            if (marker.getObject() instanceof DriverResult) {
                DriverResult object = (DriverResult) marker.getObject();
                intent(DriverInfoActivity.class).extra("UID", object.getUid()).start();
            }

            return false;
        });
        return markerOptions;
    }

    /**
     * 设置marker的样子
     *
     * @param driver
     * @param header
     * @param markerOptions
     */
    void buildDriverInfoCard(DriverResult driver, Drawable header, MarkerOptions markerOptions) {
        // Inflated without a parent; the view is used only to render a bitmap icon and is never
        // shown itself.
        View markerView = getLayoutInflater()
                .inflate(R.layout.marker_driver, null);
        TextView view = markerView.findViewById(R.id.tv_nickname);
        view.setText(StringUtils.nonNullStr(driver.getName()));
        // States "1" to "5" each get their own background; any other value, such as "0", gets the
        // grey default.
        String state = driver.getState();
        switch (state) {
            case "1":
                //空闲(绿色)
                view.setBackgroundResource(R.mipmap.info_window_green);
                break;
            case "2":
                //离港(黄色)
                view.setBackgroundResource(R.mipmap.info_window_yellow);
                break;
            case "3":
                //安检(黑色)
                view.setBackgroundResource(R.mipmap.info_window_black);
                break;
            case "4":
                //进场(红色)
                view.setBackgroundResource(R.mipmap.info_window_red);
                break;
            case "5":
                //回程(蓝色)
                view.setBackgroundResource(R.mipmap.info_window_blue);
                break;
            default:
                view.setBackgroundResource(R.mipmap.info_window_hui);
                break;
        }
        markerOptions.setFlat(true);
        markerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(convertViewToBitmap(markerView)));
        // setObject on the returned marker lets handleMarker and the click listener recognise
        // driver markers with instanceof.
        Marker marker = aMap.addMarker(markerOptions);
        marker.setObject(driver);
        // Keyed by uid, so a second marker for the same driver overwrites the entry while the
        // older marker stays on the map.
        markerList.put(driver.getUid(), markerOptions);
    }

    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the detached view take its natural wrap size; without measure and
        // layout its size would be zero and the drawing cache would have nothing to capture.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Lays the view out at the origin with its measured size so the cache has real bounds.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }


    @Override
    public void onDestroy() {
        // The null check and setting mapView to null make a second call skip this cleanup. The
        // location client is stopped before the map is destroyed.
        if (mapView != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            aMap.setMyLocationEnabled(false);
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }


    @OnClick({R.id.btRefresh, R.id.btNearDriver, R.id.btLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btRefresh:
                // Markers are collected before clear(). Clearing also drops fence polygons, which
                // getFenceData redraws, and markerList is emptied so every driver is re-added.
                List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
                aMap.clear();
                markerList.clear();
                for (Marker marker : mapScreenMarkers) {
                    marker.remove();
                }
                // Recentres on the cached UserCache position, not on the last camera target.
                CameraUpdate update = CameraUpdateFactory.changeLatLng(new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng()));
                aMap.moveCamera(update);
                getAllDriverOnline(mSelectLatLng);
                getFenceData();
                break;
            case R.id.btNearDriver:
                // The target is set only by a finished camera move; until then the user just sees
                // a loading toast.
                if (mSelectLatLng != null) {
                    intent(NearDriverActivity.class)
                            .extra("lng", mSelectLatLng.longitude + "")
                            .extra("lat", mSelectLatLng.latitude + "")
                            .start();
                } else {
                    ToastUtils.toast("加载中...");
                }

                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown again re-enables refreshes and redraws everything from scratch, like the
        // refresh button but without moving the camera.
        if (!hidden) {

            resumed = true;
            if (aMap != null) {
                List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
                aMap.clear();
                markerList.clear();
                for (Marker marker : mapScreenMarkers) {
                    marker.remove();
                }
                getAllDriverOnline(mSelectLatLng);
                // 加载围栏的数据
                getFenceData();
            }
        } else {
            // Blocks driver requests while hidden; onResume sets the flag back to true.
            resumed = false;
        }
    }

    /**
     * Written only in onCameraChangeFinish and read by the refresh paths and the near-driver
     * button.
     */
    private LatLng mSelectLatLng;

    @Override
    protected int getLayout() {
        return R.layout.fragment_near;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Every finished pan or zoom refetches drivers for the new centre; unlike onLocationChange
        // this path is not throttled, but it still skips the request while resumed is false.
        mSelectLatLng = cameraPosition.target;
        getAllDriverOnline(mSelectLatLng);
    }


    /**
     * ===============================
     * 下面的是地图－定位
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Forwards fixes to the map's listener from activate; they are dropped after deactivate or
        // when the fix is null.
        if (mListener != null && aMapLocation != null) {
            mListener.onLocationChanged(aMapLocation);
        }
    }

    // 定位
    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Keeps the listener for onLocationChanged and restarts the client if it still exists.
        mListener = listener;
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }


    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The client is destroyed and nulled, so a later activate stores the listener but cannot
        // restart location.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;

    }

}

/*
 * Shows an AMap map centred on the user, draws service-area polygons fetched from the server, and
 * keeps markers for nearby online drivers in step with a polled driver list. onLazyInitView calls
 * initview, which sets up the map, a one-shot location client, a geofence client, the EventBus
 * subscription and a broadcast receiver; onDestroyView and onDestroy release them. LocationEvent
 * posts drive the polling, limited to one request per 5 seconds and gated by the visible flag that
 * onHiddenChanged sets. Each driver response is filtered, then on-screen markers are updated,
 * added or removed, with driverMarkers tracking added markers by uid so they are not drawn twice.
 * The camera's final centre is kept in mSelectLatLng and handed to the near-driver list screen.
 */
package com.obrorex.daijiaxs.ui.mainFragment;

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
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.bean.DriverResult;
import com.obrorex.daijiaxs.daijia.event.LocationEvent;
import com.obrorex.daijiaxs.hao.BaseFragment;
import com.obrorex.daijiaxs.hao.http.api.getFujinsiji;
import com.obrorex.daijiaxs.hao.http.api.weilan;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.NetUtil;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.obrorex.daijiaxs.hao.view.ViewUtil;
import com.obrorex.daijiaxs.ui.fujin.FujinSijiActivity;
import com.obrorex.daijiaxs.ui.fujin.SijiDetailActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers itself as the map's camera listener so that the final centre of each camera move is
 * recorded. It also implements the location callbacks that pass fixes from mLocationClient on to
 * whatever listener was handed to activate.
 */
public class NearSiHuaFragment extends BaseFragment implements AMap.OnCameraChangeListener, AMapLocationListener, LocationSource {

    @BindView(R.id.map)
    MapView mapView;

    /**
     * Taken from mapView in initview, so it is null before onLazyInitView runs. Driver callbacks
     * that find it null fetch it again and draw nothing for that response.
     */
    AMap aMap;

    /**
     * Last location from a LocationEvent. It stays null until the first event stores one, and
     * onLocationChange uses that null to spot the first fix.
     */
    AMapLocation location;
    @BindView(R.id.btRefresh)
    ImageView btRefresh;
    @BindView(R.id.btNearDriver)
    ImageView btNearDriver;

    /**
     * Holds the options of markers drawn through getMarker and buildDriverInfoCard, keyed by uid,
     * and handleMarker prunes it. The getAllDriverOnline path never touches it.
     */
    final Map<String, MarkerOptions> markerList = new HashMap<>();
    /**
     * Driver markers added by getAllDriverOnline, keyed by uid, including those outside the visible
     * area. Emptied whenever the map is cleared.
     */
    private final Map<String, Marker> driverMarkers = new HashMap<>();
    MyLocationStyle myLocationStyle;
    private UiSettings uiSettings;

    @Override
    protected int getLayout() {
        return R.layout.fragment_fujin;
    }

    /**
     * Shared by onLocationChange and onMyLocationChangeListener. Whichever of them first sees a
     * fix centres the camera and zooms to 18, then clears this flag so the user's later panning is
     * not overridden.
     */
    private boolean first = true;

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The MapView lifecycle needs onCreate before initview calls getMap on it.
        mapView.onCreate(savedInstanceState);
        initview();
        // Refresh: the on-screen markers are captured before clear() and then removed one by one.
        // driverMarkers is emptied so every driver counts as new again, and the camera returns to
        // the cached user position before drivers and fences are requested again.
        btRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
                aMap.clear();
                driverMarkers.clear();
                for (Marker mapScreenMarker : mapScreenMarkers) {
                    mapScreenMarker.remove();
                }
                CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(
                        new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng())
                );
                aMap.moveCamera(cameraUpdate);
                // Still subject to the visible and network checks inside getAllDriverOnline, so a
                // tap on a hidden fragment sends nothing.
                getAllDriverOnline(mSelectLatLng);
                getFenceData();
            }
        });
        // Opens the nearby-driver list at the last recorded camera centre. It passes 0.0, 0.0 when
        // no camera move has finished yet.
        btNearDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectLatLng == null) {
                    FujinSijiActivity.open(0.0d, 0.0d);
                } else {
                    FujinSijiActivity.open(mSelectLatLng.latitude, mSelectLatLng.longitude);
                }
            }
        });
        // Only when UserCache.getLog() is true does it toast the two Shuju flags, the fence switch
        // and in-fence state, and consume the press by returning true. Otherwise it returns false
        // and the press is handled as usual.
        btNearDriver.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (UserCache.getInstance().getLog()) {
                    ToastUtils.show("围栏开启？："+(Shuju.weilan?"是":"否")+"\n在围栏内？："+(Shuju.inFence?"在":"不在"));
                    return true;
                }
                return false;
            }
        });
        // Zooms in one level around the current centre, for example from 15.0 to 16.0 with the
        // target unchanged.
        mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraPosition cameraPosition = aMap.getCameraPosition();
                float zoom = cameraPosition.zoom;

                LatLng target = cameraPosition.target;
                Log.d(Config.TAG, "onClick: large"+cameraPosition.target.latitude+":"+zoom);
                scaleLargeMap(target,zoom+1);
            }
        });
        // Zooms out one level around the current centre, for example from 15.0 to 14.0.
        mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraPosition cameraPosition = aMap.getCameraPosition();
                float zoom = cameraPosition.zoom;
                LatLng target = cameraPosition.target;
                Log.d(Config.TAG, "onClick: small"+cameraPosition.target.latitude+":"+zoom);
                scaleLargeMap(target,zoom-1);
            }
        });
    }


    /**
     * Animates to the given target and zoom in one camera update, so the centre and the zoom
     * change together. Both zoom buttons use it.
     */
    public void scaleLargeMap(LatLng location,float resize){

        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location,resize));


    }
    /**
     * Set in activate and cleared in deactivate. onLocationChanged forwards fixes only while it is
     * non-null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Stays null if the constructor throws in initview. Every later use in this class checks for
     * null first.
     */
    private AMapLocationClient mLocationClient;
    @BindView(R.id.mJia)
    TextView mJia;
    @BindView(R.id.mJian)
    TextView mJian;
    private GeoFenceClient mClient;
    /**
     * The geofence client's PendingIntent and the receiver's filter both use this action. They
     * must match, or fence events never reach mGeoFenceReceiver.
     */
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";

    /**
     * Order matters here: aMap must be assigned before getFenceData, because createFence draws
     * polygons on it. uiSettings must be read before customUi, which uses it.
     */
    private void initview() {
        // 1、初始化
        mClient = new GeoFenceClient(getContext());
        // 设置希望侦测的围栏触发行为
        mClient.setActivateAction(2);
        mClient.setActivateAction(3);
        mClient.setGeoFenceListener(listener);
        // Fence events are delivered as broadcasts with GEOFENCE_BROADCAST_ACTION, which the
        // filter registered below catches.
        mClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);

        aMap = mapView.getMap();
        try {
            mLocationClient = new AMapLocationClient(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setGpsFirst(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode gives a single high-accuracy, GPS-first fix. Ongoing positions come from
        // LocationEvent posts and from the map's own my-location layer.
        option.setOnceLocation(true);
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        }
        // This empty listener is replaced when the fragment registers itself at the end of
        // initview.
        aMap.setOnCameraChangeListener(onCameraChangeListener);
        aMap.setOnMyLocationChangeListener(onMyLocationChangeListener);
        uiSettings = aMap.getUiSettings();
        customUi();
        // Enables onLocationChange, which is the polling trigger. onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        // The filter also matches connectivity changes, but the receiver acts only on the fence
        // action.
        IntentFilter filter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);

        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        getActivity().registerReceiver(mGeoFenceReceiver, filter);
        // Draws the fences once at start-up. Later redraws come from the refresh button,
        // onHiddenChanged and the first-load branch of getAllDriverOnline.
        getFenceData();
        // Registered last, so onCameraChangeFinish on this fragment stores the map centre in
        // mSelectLatLng.
        aMap.setOnCameraChangeListener(this);
    }


    /**
     * For fence broadcasts it reads the event status, custom id, fence id and the GeoFence parcel
     * from the extras. Connectivity broadcasts do not match the action and fall through.
     */
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = null;
            if (intent.getAction().equals(GEOFENCE_BROADCAST_ACTION)) {
                bundle = intent.getExtras();
                int status = bundle.getInt("event");
                String customId = bundle.getString("customId");
                String fenceId = bundle.getString("fenceid");
                GeoFence fence = bundle.getParcelable("fence");
            }
        }

    };

    /**
     * GeoFenceClient reports the result of adding fences here. A non-zero errorCode shows a toast,
     * and success shows nothing.
     */
    GeoFenceListener listener = (fenceList, errorCode, customId) -> {
        if (errorCode != 0) {
            ToastUtils.show("添加围栏失败");
        }
    };


    /**
     * Each fence bean carries a list of coordinate strings and a name, and createFence turns each
     * fence into one polygon. Every call adds polygons without removing earlier ones, which is why
     * its callers run aMap.clear() first, except the start-up call. Failures draw nothing.
     */
    private void getFenceData() {
        EasyHttp.post(this)
                .api(new weilan())
                .request(new HttpCallback<HttpData<List<weilan.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<weilan.Bean>> data) {

                        // A failure flag or null data leaves the map unchanged.
                        if (data.isSuccess() && data.getData() != null) {
                            for (weilan.Bean bean : data.getData()) {
                                //围栏数据
                                List<String> zuobiao = bean.getWeilan().getZuobiao();
                                createFence(zuobiao, bean.getWeilan().getName());
                            }

                        }

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });


    }

    /**
     * Each entry is read as "lng,lat": split[0] is the longitude and split[1] the latitude. For
     * example, "116.40,39.90" becomes LatLng(39.90, 116.40). An empty entry or one ending in a
     * comma drops the whole fence. Any other entry that fails to parse is skipped with a toast,
     * and the rest are still drawn.
     */
    private void createFence(List<String> weilan, String name) {
        ArrayList<DPoint> points = new ArrayList<>();
        ArrayList<LatLng> latLngs = new ArrayList<>();
        for (String s : weilan) {
            if (weilan == null || TextUtils.isEmpty(s)) {
                return;
            }
            // String.split drops trailing empty strings, so "116.40," would produce a single
            // element. The trailing comma is caught here first, with its own message.
            if (s.endsWith(",")) {
                ToastUtils.show("围栏坐标有误");
                return;
            }
            try {
                // An entry with no comma yields one element, so split[1] throws. The catch below
                // handles it, and that vertex is skipped.
                String[] split = s.split(",");
                double v = Double.parseDouble(split[1]);
                double v2 = Double.parseDouble(split[0]);
                points.add(new DPoint(v, v2));
                latLngs.add(new LatLng(v, v2));
            } catch (Exception e) {
                ToastUtils.show("围栏坐标有误!");
            }

        }

        // Draws the polygon from the vertices that did parse, however many there are.
        addFenceToMap(latLngs);
    }

    /**
     * The fill uses the stroke's RGB with an alpha of 0x33, so the map stays visible through the
     * fence area. The border is 3 px wide.
     */
    private void addFenceToMap(ArrayList<LatLng> points) {
        PolygonOptions options = new PolygonOptions();
        options.fillColor(Color.parseColor("#33E33231")); // 选择颜色
        options.strokeColor(Color.parseColor("#E33231")); // 边框颜色
        options.strokeWidth(3);
        options.setPoints(points); // 设置多边形顶点
        aMap.addPolygon(options);
    }



    // 是否平滑移动司机标记
    boolean usePinghua = false;

    /**
     * 获取附近司机并刷新地图上的标记
     */
    void getAllDriverOnline(LatLng latLng) {
        // visible starts false and becomes true only in onHiddenChanged(false). Until then, no
        // driver request is sent.
        if (!visible) {
            return;
        }
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            return;
        }

        // The request is built from the cached UserCache coordinates as strings. The latLng
        // argument is not read.
        EasyHttp.post(this)
                .api(new getFujinsiji(UserCache.getInstance().getLat() + "", UserCache.getInstance().getLng() + ""))
                .request(new HttpCallback<HttpData<getFujinsiji.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<getFujinsiji.Bean> data) {


                        // The driver list sits under two getData levels. A failure flag, null data
                        // or an empty list leaves the markers as they are.
                        if (data.isSuccess() && data.getData() != null && !data.getData().getData().isEmpty()) {
                            List<DriverResult> list = new ArrayList<>();
                            for (int i = 0; i < data.getData().getData().size(); i++) {
                                DriverResult result = data.getData().getData().get(i);
                                // Keeps drivers with xianshi 1 and a numeric state below 6. For
                                // example, state "5" stays and "6" is dropped. A non-numeric state
                                // throws NumberFormatException inside this callback.
                                if (result.getXianshi() == 1 && Integer.parseInt(result.getState()) < 6) {
                                    list.add(result);
                                }
                            }


                            if (aMap != null) {
                                // When driver or other markers are already on screen, the list is
                                // merged in three passes: update changed drivers, add missing
                                // ones, remove stale ones. Otherwise the first-load branch
                                // rebuilds from a cleared map.
                                if (aMap.getMapScreenMarkers() != null && aMap.getMapScreenMarkers().size() > 0) {
                                    List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
                                    // A marker counts as changed when its uid matches a list entry
                                    // whose state differs or whose "lng,lat" text differs. The
                                    // comparison is on strings, so "39.9" against "39.90" also
                                    // counts as a move.
                                    for (int i = 0; i < mapScreenMarkers.size(); i++) {
                                        if (mapScreenMarkers.get(i).getObject() instanceof DriverResult) {
                                            for (int j = 0; j < list.size(); j++) {
                                                DriverResult result = list.get(j);
                                                if (result.getUid().equals(((DriverResult) mapScreenMarkers.get(i).getObject()).getUid())
                                                        && (!TextUtils.equals(result.getState(), ((DriverResult) mapScreenMarkers.get(i).getObject()).getState())
                                                        || !(("" + result.getLng() + "," + result.getLat()).equals("" + ((DriverResult) mapScreenMarkers.get(i).getObject()).getLng() + "," + ((DriverResult) mapScreenMarkers.get(i).getObject()).getLat())))) {
                                                    // 位置改了 状态改了

                                                    if (usePinghua) {
                                                        // Animated path: the real marker is hidden while
                                                        // yidong slides a SmoothMoveMarker from the old
                                                        // position to the new one. i is passed as the index
                                                        // into smoothList.
                                                        mapScreenMarkers.get(i).setVisible(false);
                                                        double startLat = Double.parseDouble(((DriverResult) mapScreenMarkers.get(i).getObject()).getLat());
                                                        double startLng = Double.parseDouble(((DriverResult) mapScreenMarkers.get(i).getObject()).getLng());
                                                        double d1 = Double.parseDouble(result.getLat());
                                                        double d2 = Double.parseDouble(result.getLng());
                                                        yidong(i,startLat, startLng, d1, d2, result.getState(), result.getName(), mapScreenMarkers.get(i), result);

                                                    } else {
                                                        // Direct path: a fresh card is built at the new
                                                        // position and swapped into the existing marker,
                                                        // then the map is reloaded to redraw it.
                                                        MarkerOptions markerOptions = new MarkerOptions();
                                                        markerOptions.zIndex(ViewUtil.dip2px(4));
                                                        markerOptions.position(new LatLng(Double.parseDouble(result.getLat()), Double.parseDouble(result.getLng())));
                                                        MarkerOptions markerOptions1 = buildDriverInfoCardNew(result, markerOptions);
                                                        mapScreenMarkers.get(i).setMarkerOptions(markerOptions1);
                                                        // The new DriverResult must replace the old one, or
                                                        // every later poll would detect the same change
                                                        // again.
                                                        mapScreenMarkers.get(i).setObject(result);
                                                        aMap.reloadMap();
                                                    }

                                                }
                                            }
                                        }
                                    }
                                    // 添加地图上还没有的司机
                                    for (int i = 0; i < list.size(); i++) {
                                        // The screen list is read again on each iteration, so
                                        // markers added earlier in this loop also count. A uid
                                        // already in driverMarkers is skipped even when its marker
                                        // lies outside the visible area.
                                        List<Marker> screenMarkers = aMap.getMapScreenMarkers();
                                        DriverResult result = list.get(i);
                                        boolean flag = driverMarkers.containsKey(result.getUid());
                                        for (int j = 0; j < screenMarkers.size(); j++) {
                                            if (screenMarkers.get(j).getObject() instanceof DriverResult
                                                    && result.getUid().equals(((DriverResult) screenMarkers.get(j).getObject()).getUid())) {
                                                flag = true;
                                                break;
                                            }
                                        }
                                        if (!flag) {
                                            MarkerOptions markerOptions = new MarkerOptions();
                                            markerOptions.zIndex(ViewUtil.dip2px(4));
                                            markerOptions.position(new LatLng(Double.parseDouble(result.getLat()), Double.parseDouble(result.getLng())));
                                            MarkerOptions options = buildDriverInfoCardNew(result, markerOptions);
                                            // Tagging the marker with its DriverResult lets the
                                            // passes above and the click listener recognise it as
                                            // a driver marker.
                                            Marker marker = aMap.addMarker(options);
                                            marker.setObject(result);
                                            driverMarkers.put(result.getUid(), marker);
                                        }
                                    }
                                    // 移除已不在列表中的司机
                                    for (int i = 0; i < aMap.getMapScreenMarkers().size(); i++) {
                                        // Removes driver markers whose uid is no longer in the
                                        // filtered list, from both the map and driverMarkers. i--
                                        // re-checks index i against the list read again from the
                                        // map after the removal.
                                        if (aMap.getMapScreenMarkers().get(i).getObject() instanceof DriverResult) {
                                            boolean exists = false;
                                            for (int j = 0; j < list.size(); j++) {
                                                if (list.get(j).getUid().equals(((DriverResult) aMap.getMapScreenMarkers().get(i).getObject()).getUid())) {
                                                    exists = true;
                                                }
                                            }
                                            if (!exists) {
                                                driverMarkers.remove(((DriverResult) aMap.getMapScreenMarkers().get(i).getObject()).getUid());
                                                aMap.getMapScreenMarkers().get(i).remove();
                                                i--;
                                            }
                                        }
                                    }
                                } else {//第一次取值

                                    // clear() removes every overlay, fence polygons included,
                                    // before the drivers are drawn, so the fences are fetched again.
                                    aMap.clear();
                                    // Emptied together with the map, so no driver from before the
                                    // clear is treated as still drawn.
                                    driverMarkers.clear();
                                    // The request is asynchronous, so the polygons come back after
                                    // the driver markers below are added.
                                    getFenceData();
                                    for (int i = 0; i < list.size(); i++) {
                                        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
                                        DriverResult result = list.get(i);
                                        boolean flag = false;
                                        // Skips a uid that already has an on-screen marker, for
                                        // example a duplicate later in the same response.
                                        for (int j = 0; j < mapScreenMarkers.size(); j++) {
                                            if (mapScreenMarkers.get(j).getObject() instanceof DriverResult
                                                    && result.getUid().equals(((DriverResult) mapScreenMarkers.get(j).getObject()).getUid())) {
                                                flag = true;
                                                break;
                                            }
                                        }
                                        if (!flag) {
                                            MarkerOptions markerOptions = new MarkerOptions();
                                            markerOptions.zIndex(ViewUtil.dip2px(4));
                                            markerOptions.position(new LatLng(Double.parseDouble(result.getLat()), Double.parseDouble(result.getLng())));
                                            MarkerOptions options = buildDriverInfoCardNew(result, markerOptions);
                                            Marker marker = aMap.addMarker(options);
                                            marker.setObject(result);
                                            driverMarkers.put(result.getUid(), marker);
                                        }
                                    }
                                }
                            } else {
                                // The response is dropped. The map reference is fetched again so
                                // the next poll can draw.
                                aMap = mapView.getMap();
                            }
                        }
                    }


                    @Override
                    public void onFail(Exception e) {
                        // After the base class handles the failure, every overlay is cleared,
                        // fence polygons included, and they are not requested again here.
                        super.onFail(e);
                        if (aMap != null) {
                            aMap.clear();
                            driverMarkers.clear();
                        } else {
                            aMap = mapView.getMap();
                        }
                    }

                });


    }


    /**
     * yidong looks entries up by the position of the driver marker in the screen-marker list, not
     * by uid.
     */
    List<SmoothMoveMarker> smoothList = new ArrayList<>();

    /**
     * d1 and d2 are the start latitude and longitude, and d3 and d4 the end ones. A two-point path
     * is built and the state-coloured card is drawn on the sliding marker, which moves over 2
     * seconds. On arrival, the real marker gets a fresh card at the driver's new position and is
     * shown again.
     */
    void yidong(int index,double d1, double d2, double d3, double d4, String state, String name, Marker marker, DriverResult driverResult) {
        // Rewinds the shared SmoothMoveMarker so it starts from the first point of the new path.
        smoothList.get(index).resetIndex();
        SmoothMoveMarker finalSmoothMarker = smoothList.get(index);
        LatLng start = new LatLng(d1, d2);
        LatLng end = new LatLng(d3, d4);
        List<LatLng> points1 = new ArrayList<>();
        points1.clear();
        points1.add(start);
        points1.add(end);

        View view = getLayoutInflater().inflate(
                R.layout.marker_driver, null);
        TextView tv_nickname = (TextView) view
                .findViewById(R.id.tv_nickname);
        tv_nickname.setText(StringUtils.nonNullStr("" + name));
        // States "1" to "5" each choose their own background, and any other value gets the huise
        // one. A null state throws NullPointerException at the switch.
        switch (state) {
            case "1":
                tv_nickname.setBackgroundResource(R.mipmap.lvse);
                break;
            case "2":
                tv_nickname.setBackgroundResource(R.mipmap.yellow);
                break;
            case "3":
                tv_nickname.setBackgroundResource(R.mipmap.black);
                break;
            case "4":
                tv_nickname.setBackgroundResource(R.mipmap.red);
                break;
            case "5":
                tv_nickname.setBackgroundResource(R.mipmap.blue);
                break;
            default:
                tv_nickname.setBackgroundResource(R.mipmap.huise);
                break;
        }
        Bitmap inputBitmap = convertViewToBitmap(view);

        BitmapDescriptor dev = BitmapDescriptorFactory.fromBitmap(inputBitmap);
        finalSmoothMarker.setDescriptor(dev);
        LatLng drivePoint = points1.get(0);
        // drivePoint is the path's own first point, so the nearest point is at index 0. subList
        // therefore keeps both points, start and end.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points1, drivePoint);
        points1.set(pair.first, drivePoint);
        List<LatLng> subList = points1.subList(pair.first, points1.size());
        //设置滑动的轨迹左边点
        finalSmoothMarker.setPoints(subList);
        //设置滑动的总时间
        finalSmoothMarker.setTotalDuration(2);
        finalSmoothMarker.getMarker().setVisible(true);
        //开始滑动
        finalSmoothMarker.startSmoothMove();

        //监听移动到终点
        finalSmoothMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
            @Override
            public void move(final double distance) {
                Log.e("VVVVVVV",""+distance);
                if (distance == 0.0) {
                    finalSmoothMarker.getMarker().setVisible(false);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.zIndex(ViewUtil.dip2px(4));
                    markerOptions.position(new LatLng(Double.parseDouble(driverResult.getLat()), Double.parseDouble(driverResult.getLng())));
                    MarkerOptions markerOptions1 = buildDriverInfoCardNew(driverResult, markerOptions);
                    marker.setMarkerOptions(markerOptions1);
                    marker.setVisible(true);
                }

            }

        });
    }


    /**
     * Rebuilds every driver marker: it removes changed ones, then ones whose uid has gone, then
     * any remaining whose uid is still listed. After that, getMarker draws each driver anew.
     * markerList entries are dropped as their markers go.
     */
    void handleMarker(List<DriverResult> drivers) {

        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        for (Marker mapScreenMarker : mapScreenMarkers) {
            if (mapScreenMarker.getObject() instanceof DriverResult) {
                for (int i = 0; i < drivers.size(); i++) {
                    DriverResult result = drivers.get(i);
                    if (result.getUid().equals(((DriverResult) mapScreenMarker.getObject()).getUid())
                            && (!TextUtils.equals(result.getState(), ((DriverResult) mapScreenMarker.getObject()).getState())
                            || !(("" + result.getLng() + "," + result.getLat()).equals("" + ((DriverResult) mapScreenMarker.getObject()).getLng() + "," + ((DriverResult) mapScreenMarker.getObject()).getLat())))) {
                        // 位置改了 状态改了
                        mapScreenMarker.remove();
                        markerList.remove(result.getUid());

                    }
                }
            }
         }

        // Collects stale uids as a comma-joined string. For example, stale uids a and b give
        // "a,b," and then "a,b" after trimming.
        String id = "";

        List<Marker> screenMarkers = aMap.getMapScreenMarkers();
        //收集已不在列表中的司机 uid
        for (int i = 0; i < screenMarkers.size(); i++) {
            if (screenMarkers.get(i).getObject() instanceof DriverResult) {
                DriverResult object = (DriverResult) screenMarkers.get(i).getObject();
                String id1 = object.getUid();
                boolean d = true;
                for (int j = 0; drivers.size() > j; j++) {
                    if (id1.equals(drivers.get(j).getUid())) {
                        d = false;
                        break;
                    }
                }
                if (d) {
                    id += id1 + ",";
                }
            }
        }

        List<Marker> screenMarkers2 = aMap.getMapScreenMarkers();

        if (id.endsWith(",")) {
            id = id.substring(0, id.length() - 1);
        }
        // Several stale uids are split and matched one by one. A single uid, or none, takes the
        // exact-match branch.
        if (id.contains(",")) {

            String[] split2 = id.split(",");
            for (Marker mapScreenMarker : screenMarkers2) {
                if (mapScreenMarker.getObject() instanceof DriverResult) {
                    for (int i = 0; i < split2.length; i++) {
                        if (((DriverResult) mapScreenMarker.getObject()).getUid().equals(split2[i])) {
                            mapScreenMarker.remove();
                            markerList.remove(split2[i]);
                        }
                    }
                }
            }
        } else {
            for (Marker mapScreenMarker : screenMarkers2) {
                if (mapScreenMarker.getObject() instanceof DriverResult && ((DriverResult) mapScreenMarker.getObject()).getUid().equals(id)) {
                    mapScreenMarker.remove();
                    markerList.remove(id);
                }
            }
        }

        // Uses the list captured at the start, so any marker still listed there whose uid appears
        // in drivers is removed before the redraw.
        for (Marker mapScreenMarker : mapScreenMarkers) {
            if (mapScreenMarker.getObject() instanceof DriverResult) {//先跟之前的marker对比
                for (int i = 0; i < drivers.size(); i++) {
                    DriverResult result = drivers.get(i);
                    if (result.getUid().equals(((DriverResult) mapScreenMarker.getObject()).getUid())) {
                        mapScreenMarker.remove();
                        markerList.remove(result.getUid());
                    }
                }
            }
        }
        // getMarker adds each marker itself through buildDriverInfoCard. Drivers with a missing
        // lat or lng are skipped there.
        for (DriverResult result : drivers) {
            getMarker(result);
        }


    }


    //获取两个字符串数组的差集，返回string
    public String resultStr(String[] arr, String[] arrLis) {
        // Returns the elements of arr that do not appear in arrLis, each followed by a comma. For
        // example, {a,b,c} minus {b} gives "a,c,". An empty arr gives "".
        String result = "";
        for (int i = 0; arr.length > i; i++) {
            boolean temp = true;
            String s = arr[i];
            for (int j = 0; j < arrLis.length; j++) {
                if (s.equals(arrLis[j])) {
                    temp = false;
                    break;
                }
            }
            if (temp) {
                result += arr[i] + ",";
            }
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        // Failures are swallowed, so an unregister that finds nothing registered, for example on a
        // repeated call, does not crash teardown.
        super.onDestroyView();

        try {
            EventBus.getDefault().unregister(this);
            getActivity().unregisterReceiver(mGeoFenceReceiver);

        } catch (Exception e) {

        }
    }

    /**
     * Starts at construction time, so the first poll waits until more than 5 seconds after the
     * fragment was created.
     */
    long currentMillis = System.currentTimeMillis();

    /**
     * Events arriving 3 s and then 6 s after the last poll trigger only the second poll, which
     * resets the timer. The timer also resets when no token is present, so that window is skipped
     * rather than retried.
     */
    @Subscribe
    public void onLocationChange(LocationEvent objects) {
        // Runs only before any location has been stored, or after an event that carried none.
        // first prevents a second recentre.
        if (location == null && objects.location != null) {
            if (first) {
                CameraUpdate update = CameraUpdateFactory.changeLatLng(
                        new LatLng(objects.location.getLatitude(), objects.location.getLongitude())
                );
                aMap.moveCamera(update);
                // Centring and zooming are two separate camera updates, applied in this order.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                first = false;
            }


        }
        location = objects.location;
        long l = System.currentTimeMillis();

        if (l - currentMillis > 5000) {
            if (!TextUtils.isEmpty(UserCache.getInstance().getToken())) {
                getAllDriverOnline(mSelectLatLng);
            }

            currentMillis = l;
        }
    }

    /**
     * 自定义地图
     */
    void customUi() {
        //禁止旋转和倾斜
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        // Rotation and tilt are off, so the map stays north-up and flat. The lines below depend on
        // uiSettings having been read in initview before this call.
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        //关闭指南针
        uiSettings.setCompassEnabled(false);
        //打开缩放手势
        uiSettings.setZoomGesturesEnabled(true);
        //关闭缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        // Refreshes every 2000 ms with a custom icon. The ROTATE_NO_CENTER type turns the icon
        // with the heading without moving the camera. The accuracy circle's stroke and fill are
        // fully transparent.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.
                fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.myaddr));
        myLocationStyle.myLocationIcon(bitmapDescriptor);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        //透明
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationEnabled(true);
        aMap.getMyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.getMyLocationStyle().showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        myLocationStyle.showMyLocation(true);
    }

    /**
     * The map's own location callback. It recentres once, on the same terms as onLocationChange,
     * through the shared first flag.
     */
    AMap.OnMyLocationChangeListener onMyLocationChangeListener = location -> {
        if (first) {
            CameraUpdate update = CameraUpdateFactory.changeLatLng(
                    new LatLng(location.getLatitude(), location.getLongitude())
            );
            aMap.moveCamera(update);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            first = false;
        }
    };
    /**
     * Empty callbacks. Only the fragment's own onCameraChangeFinish records the centre.
     */
    AMap.OnCameraChangeListener onCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {


        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {

        }
    };


    MarkerOptions getMarker(DriverResult driverResult) {

        // Returns null when the driver or either coordinate is missing, so no marker is drawn for
        // them.
        if (driverResult == null) {
            return null;
        }
        if (driverResult.getLat() == null || driverResult.getLng() == null) {
            return null;
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.zIndex(ViewUtil.dip2px(4));
        markerOption.position(new LatLng(Double.parseDouble(driverResult.getLat()), Double.parseDouble(driverResult.getLng())));
        buildDriverInfoCard(driverResult, null, markerOption);

        // The click listener applies to the whole map, so each call replaces the previous one with
        // the same behaviour. Returning false keeps the map's default marker click handling after
        // the detail screen opens.
        aMap.setOnMarkerClickListener(marker -> {

            if (marker.getObject() instanceof DriverResult) {
                SijiDetailActivity.open("" + ((DriverResult) marker.getObject()).getUid());
            }
            return false;
        });


        return markerOption;
    }

    /**
     * Renders the name card and adds the marker at once, tags it with the driver and records the
     * options in markerList. A null state throws at the switch.
     */
    void buildDriverInfoCard(DriverResult driver, Drawable drawLocation, MarkerOptions markerOptions) {
        View view = getLayoutInflater().inflate(
                R.layout.marker_driver, null);
        TextView tv_nickname = (TextView) view
                .findViewById(R.id.tv_nickname);
        tv_nickname.setText(StringUtils.nonNullStr(driver.getName()));

        String state = driver.getState();
        switch (state) {
            case "1":
                tv_nickname.setBackgroundResource(R.mipmap.lvse);
                break;
            case "2":
                tv_nickname.setBackgroundResource(R.mipmap.yellow);
                break;
            case "3":
                tv_nickname.setBackgroundResource(R.mipmap.black);
                break;
            case "4":
                tv_nickname.setBackgroundResource(R.mipmap.red);
                break;
            case "5":
                tv_nickname.setBackgroundResource(R.mipmap.blue);
                break;
            default:
                tv_nickname.setBackgroundResource(R.mipmap.huise);
                break;
        }

        // A flat marker lies on the map surface and rotates with the map instead of facing the
        // screen.
        markerOptions.setFlat(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view)));

        Marker marker = aMap.addMarker(markerOptions);

        marker.setObject(driver);
        markerList.put(driver.getUid(), markerOptions);
    }

    /**
     * Builds the same card as buildDriverInfoCard but does not add a marker. Callers either pass
     * the result to addMarker or swap it into an existing marker with setMarkerOptions.
     */
    MarkerOptions buildDriverInfoCardNew(DriverResult driver, MarkerOptions markerOptions) {
        View view = getLayoutInflater().inflate(
                R.layout.marker_driver, null);
        TextView tv_nickname = (TextView) view
                .findViewById(R.id.tv_nickname);
        tv_nickname.setText(StringUtils.nonNullStr(driver.getName()));
        String state = driver.getState();
        switch (state) {
            case "1":
                tv_nickname.setBackgroundResource(R.mipmap.lvse);
                break;
            case "2":
                tv_nickname.setBackgroundResource(R.mipmap.yellow);
                break;
            case "3":
                tv_nickname.setBackgroundResource(R.mipmap.black);
                break;
            case "4":
                tv_nickname.setBackgroundResource(R.mipmap.red);
                break;
            case "5":
                tv_nickname.setBackgroundResource(R.mipmap.blue);
                break;
            default:
                tv_nickname.setBackgroundResource(R.mipmap.huise);
                break;
        }

        markerOptions.setFlat(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view)));

        aMap.setOnMarkerClickListener(marker -> {

            if (marker.getObject() instanceof DriverResult) {
                SijiDetailActivity.open("" + ((DriverResult) marker.getObject()).getUid());
            }
            return false;
        });

        return markerOptions;
    }


    /**
     * The view is never attached, so it is measured with UNSPECIFIED specs to get its natural size
     * and laid out at that size before drawing. The returned bitmap comes from the view's drawing
     * cache.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * Guarded on mapView, which is set to null below, so a repeated call does nothing. The
     * location client is stopped and destroyed before the map goes.
     */
    @Override
    public void onDestroy() {
        if (mapView != null) {
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
                mLocationClient = null;
            }
            aMap.setMyLocationEnabled(false);
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }


    /**
     * Gates getAllDriverOnline, so location-driven polls and refresh taps send nothing while this
     * is false.
     */
    boolean visible = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // On show, all overlays are cleared and drivers and fences are fetched again, because
        // markers may be stale after being hidden. On hide, only the flag changes.
        if (!hidden) {
            visible = true;
            if (aMap != null) {
                List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
                aMap.clear();
                driverMarkers.clear();
                for (Marker mapScreenMarker : mapScreenMarkers) {
                    mapScreenMarker.remove();
                }
                getAllDriverOnline(mSelectLatLng);
                getFenceData();
            }

        } else {
            visible = false;
        }
    }

    /**
     * Null until the first camera move finishes. The near-driver button then falls back to 0.0,
     * 0.0.
     */
    private LatLng mSelectLatLng;

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {


    }

    /**
     * The centre is stored only when a move finishes, not on every intermediate frame.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //记录地图中心点
        mSelectLatLng = cameraPosition.target;

    }




    /**
     * Passes a fix on only when a listener has been activated and the fix is non-null.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            mListener.onLocationChanged(aMapLocation);

        }
    }

    /**
     * Stores the map's listener and starts the client again. In once mode that gives one more fix.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    /**
     * The client is destroyed and set to null, so a later activate finds no client and starts no
     * location.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }
}

/*
 * Shows a map tab with nearby drivers, merchants, fence outlines and an optional order heat map,
 * and keeps the driver markers in step with the server and with the device's own location.
 * Lifecycle callbacks forward to a MapFragment and toggle isActive, which gates most network
 * loads. Location events posted on EventBus drive periodic work: when more than 5000 ms have
 * passed, the nearby-driver list is fetched and handleMarker1 diffs it against allmarkers,
 * updating, removing and adding markers. Merchant and fence loads are retried on each event until
 * they succeed. Fields such as open, jiazaishangjia, shangjiaLoading and the millisecond
 * timestamps act as flags and throttles shared between these callbacks and the HTTP responses.
 */
package com.obrorex.daijiaxs.ui.mainFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.bean.DriverResult;
import com.obrorex.daijiaxs.daijia.event.LocationEvent;
import com.obrorex.daijiaxs.hao.BaseFragment;
import com.obrorex.daijiaxs.hao.http.api.fujinshangjia;
import com.obrorex.daijiaxs.hao.http.api.getFujinsiji;
import com.obrorex.daijiaxs.hao.http.api.getReli;
import com.obrorex.daijiaxs.hao.http.api.weilan;
import com.obrorex.daijiaxs.hao.http.api.weilans;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.MapShangjiaAdapter;
import com.obrorex.daijiaxs.hao.utils.NetUtil;
import com.obrorex.daijiaxs.hao.utils.StringUtil;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.obrorex.daijiaxs.hao.view.ViewUtil;
import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;
import com.obrorex.daijiaxs.ui.fujin.FujinSijiActivity;
import com.obrorex.daijiaxs.ui.fujin.ShangjiaActivity;
import com.obrorex.daijiaxs.ui.fujin.SijiDetailActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the map's camera listener and as its LocationSource. Of the camera callbacks, only
 * onCameraChangeFinish does work. As a LocationSource it passes location fixes to the listener the
 * map hands to activate.
 */
public class NearFragment extends BaseFragment implements
        AMap.OnCameraChangeListener, AMapLocationListener, LocationSource {
    /**
     * Action string passed to GeoFenceClient.createPendingIntent in initview, so fence broadcasts
     * from the client carry this action.
     */
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
    AMap aMap;
    @BindView(R.id.mSj)
    LinearLayout mSj;
    @BindView(R.id.mLRt)
    LinearLayout mLRt;
    @BindView(R.id.btNearSj)
    ImageView btNearSj;
    @BindView(R.id.btNearDriver)
    ImageView btNearDriver;
    @BindView(R.id.btRefresh)
    ImageView btRefresh;
    @BindView(R.id.btReli)
    TextView btReli;
    @BindView(R.id.btReliShuaxin)
    LinearLayout btReliShuaxin;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.mJia)
    TextView mJia;
    @BindView(R.id.mJian)
    TextView mJian;
    @BindView(R.id.mNearDriver)
    TextView mNearDriver;
    @BindView(R.id.mNearSj)
    TextView mNearSj;
    /**
     * Camera target after the last finished camera move, set in onCameraChangeFinish. It stays
     * null until the first move ends, and in that case the list buttons open with 0,0.
     */
    private LatLng mSelectLatLng;
    TileOverlay tileOverlay;
    /**
     * Heat map toggle flipped by btReli. When true, the overlay is loaded and the heat map refresh
     * button is visible.
     */
    boolean reli = false;
    private UiSettings uiSettings;
    AMapLocation location;
    MyLocationStyle myLocationStyle;
    /**
     * Uid-to-marker map filled only by buildDriverInfoCard. The allmarkers list, not this map, is
     * the one handleMarker1 reconciles.
     */
    final Map<String, Marker> markerList = new HashMap<>();
    /**
     * Cleared after the first camera jump to the user's position, by either
     * onMyLocationChangeListener or onLocationChange. This keeps the automatic centring at zoom 18
     * to a single time.
     */
    private boolean first = true;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    private AMap mMap;
    private GeoFenceClient mClient;
    /**
     * Fence load flag. getFenceData sets it before each request, so repeated location events do
     * not send duplicates. A failure resets it to false, so the next location event or unhide
     * retries.
     */
    boolean open = false;
    /**
     * When true, the current user's own marker is positioned from local location data in
     * getMarker1 and onLocationChange rather than from server coordinates, and gengxinMarker
     * leaves that marker's position alone.
     */
    boolean xinjiazai = true;
    /**
     * Refresh-button cooldown state. worktime starts at field initialisation and firstwork lets
     * the first click through.
     */
    long worktime = System.currentTimeMillis();
    boolean firstwork = true;
    /**
     * Work state captured as text when the tab is hidden. onHiddenChanged compares it on unhide to
     * decide whether to force a driver reload.
     */
    String num = "";
    /**
     * Heat map refresh cooldown. Because firstshua starts false, even the first refresh tap is
     * measured against this field-initialisation time.
     */
    long shuatime = System.currentTimeMillis();
    boolean firstshua = false;
    /**
     * Heat map points. setReli rebuilds them from each successful response.
     */
    List<LatLng> latlngs = new ArrayList<>();
    boolean jiazaishangjia = false;
    /**
     * True from the start of a merchant request until its onEnd, so onLocationChange does not
     * start a second merchant request while one is in flight.
     */
    boolean shangjiaLoading = false;
    /**
     * Vertices of the most recently parsed fence. createFence clears the list each time, so when
     * there are several fences only the last one remains. The long-press containment check reads
     * it.
     */
    ArrayList<LatLng> myJl = new ArrayList<>();
    /**
     * Shows a toast whenever the geofence client reports a non-zero error code for an add. Success
     * is silent.
     */
    GeoFenceListener listener = (list, errorCode, customId) -> {
        if (errorCode != 0) {
            ToastUtils.show("添加围栏失败");
        }

    };

    @Override
    protected int getLayout() {
        return R.layout.fragment_fujin;
    }

    /**
     * Looks up the AMap from the activity's MapFragment with id maps and caches it in aMap the
     * first time. Response callbacks that find aMap null call this instead of drawing, so that
     * response's data is never shown.
     */
    private void setUpMapIfNeeded() {
        if (aMap == null) {
            aMap = ((MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.maps)).getMap();
        }
    }

    /**
     * Forwards saved state to the MapFragment so the map can restore itself, matching the onCreate
     * forwarding in onLazyInitView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.maps)).onSaveInstanceState(outState);
    }

    boolean hasData = false;

    /**
     * Runs when the tab is first initialised. The privacy calls come before the MapFragment
     * receives onCreate, and before initview builds the location and geofence clients.
     * setUpMapIfNeeded must run before initview and before the listeners below, because they all
     * dereference aMap.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        MapsInitializer.updatePrivacyShow(getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getActivity(), true);
        ((MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.maps)).onCreate(savedInstanceState);
        setUpMapIfNeeded();
        upview();
        initview();
        btRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cooldown check. With FujinJiangeTime at 30000 and 12400 ms elapsed, os is 30 and
                // yu is 12, so the toast asks for a retry in 18 seconds. The first click passes
                // without updating worktime, so the second click is measured from field
                // initialisation.
                if (Shuju.useFujinJiange) {
                    if (!firstwork) {
                        long shijian = System.currentTimeMillis();
                        long chushijian = shijian - worktime;
                        long os = Shuju.FujinJiangeTime / 1000L;
                        if (chushijian < Shuju.FujinJiangeTime) {
                            int yu = (int) (chushijian / (long) 1000);
                            ToastUtils.show("刷新间隔不得低于" + os + "秒,请" + (os - yu) + "秒后重试");
                            return;
                        } else {
                            worktime = shijian;
                        }
                    }
                    firstwork = false;
                }
                // aMap.clear removes fence polygons and merchant markers as well as drivers, which
                // is why fences and merchants are reloaded below. Zeroing lastDriverQueryMillis
                // lets getAllDriverOnline pass its 5000 ms throttle at once. Emptying allmarkers
                // makes handleMarker1 recreate every driver marker.
                aMap.clear();
                CameraUpdate mCameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng()));
                aMap.moveCamera(mCameraUpdate);
                lastDriverQueryMillis = 0;
                for (Marker marker : allmarkers) {
                    marker.remove();
                }
                allmarkers.clear();
                getAllDriverOnline(mSelectLatLng);
                getFenceData();
                getAllShangjia();
            }
        });
        mNearDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a finished camera move, the list screen opens with 0,0 as its
                // coordinates.
                if (mSelectLatLng == null) {
                    FujinSijiActivity.open(0, 0);
                } else {
                    FujinSijiActivity.open(mSelectLatLng.latitude, mSelectLatLng.longitude);
                }
            }
        });
        mNearSj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectLatLng == null) {
                    ShangjiaActivity.open(0, 0);
                } else {
                    ShangjiaActivity.open(mSelectLatLng.latitude, mSelectLatLng.longitude);
                }
            }
        });
        mNearDriver.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Debug aid shown only when getLog is true. The toast shows whether fences are
                // enabled, Shuju.inFence (K when null), and polygonCon's check of the cached user
                // position against myJl. Returning false when logging is off leaves the long press
                // unconsumed.
                if (UserCache.getInstance().getLog()) {
                    ToastUtils.show("围栏开启？：" + (Shuju.weilan ? "是" : "否") + "\n在围栏内？：" + (Shuju.inFence == null ? "K" : Shuju.inFence ? "在" : "不在") + "\n" + polygonCon(aMap, myJl, new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng())));
                    return true;
                } else {
                    return false;
                }

            }
        });
        mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both zoom buttons keep the current camera target and change the zoom by one
                // level through scaleLargeMap's animated move.
                CameraPosition cameraPosition = aMap.getCameraPosition();
                float zoom = cameraPosition.zoom;
                LatLng latLng = cameraPosition.target;
                Log.d(Config.TAG, "onClick: large" + cameraPosition.target.latitude + ":" + zoom);
                scaleLargeMap(latLng, zoom + 1);
            }
        });
        mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CameraPosition cameraPosition = aMap.getCameraPosition();
                float zoom = cameraPosition.zoom;
                LatLng latLng = cameraPosition.target;
                Log.d(Config.TAG, "onClick: small" + cameraPosition.target.latitude + ":" + zoom);
                scaleLargeMap(latLng, zoom - 1);
            }
        });
        // Driver markers carry their DriverResult as the marker object and open the detail screen.
        // Any other marker is treated as a merchant whose period is its listsj index plus 500. A
        // merchant added at index 3 has period 503, so listsj.get(3) supplies the name, rating
        // text and coordinates, joined with @@ into the title before the info window shows.
        // getAllShangjia installs the same listener again after loading.
        aMap.setOnMarkerClickListener(marker -> {
            if (marker.getObject() instanceof DriverResult) {
                SijiDetailActivity.open("" + ((DriverResult) marker.getObject()).getUid());
            } else {
                Log.i("lgq", "dianjiddd====" + marker.getPeriod());
                int period = marker.getPeriod();
                marker.setTitle(listsj.get(period - 500).getName() + "@@" + listsj.get(period - 500).getXingji() + "@@" + listsj.get(period - 500).getJingwei());
                marker.showInfoWindow();
                return false;
            }
            return false;
        });
        // Custom style files are read from the directory returned by FileManager.getZiyuanPath.
        // Both files must exist, otherwise the default style stays. Any exception is swallowed
        // with the same result.
        if (Shuju.mapyangshi) {
            try {
                String path = FileManager.getZiyuanPath();
                String style1 = path + "style.data";
                String style2 = path + "style_extra.data";
                if (fileIsExists(style1) && fileIsExists(style2)) {
                    aMap.setCustomMapStyle(new CustomMapStyleOptions()
                            .setEnable(Shuju.mapyangshi)
                            .setStyleDataPath(style1)
                            .setStyleExtraPath(style2));
                }
            } catch (Exception e) {
            }

        }
        btReli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the heat map on swaps the icon, shows the refresh button and loads data.
                // Turning it off removes the current overlay. Removal errors are ignored.
                reli = !reli;
                if (reli) {
                    setDrawableTop(btReli, R.mipmap.fjrlkaiico);
                    btReliShuaxin.setVisibility(View.VISIBLE);
                    getRelis();
                } else {
                    setDrawableTop(btReli, R.mipmap.fjrlguanico);
                    btReliShuaxin.setVisibility(View.GONE);
                    try {
                        if (tileOverlay != null) {
                            tileOverlay.remove();
                        }
                    } catch (Exception e) {
                    }

                }
            }
        });
        btReliShuaxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same cooldown as the refresh button, but using ReliJiangeTime. firstshua is
                // never set true, so every tap is checked, and the first tap is measured against
                // field initialisation.
                if (Shuju.useReliJiange) {
                    if (!firstshua) {
                        long shijian = System.currentTimeMillis();
                        long chushijian = shijian - shuatime;
                        long os = Shuju.ReliJiangeTime / 1000L;
                        if (chushijian < Shuju.ReliJiangeTime) {
                            int yu = (int) (chushijian / (long) 1000);
                            ToastUtils.show("刷新间隔不得低于" + os + "秒,请" + (os - yu) + "秒后重试");
                            return;
                        } else {
                            shuatime = shijian;
                        }
                    }
                    firstshua = false;
                }
                getRelis();
            }
        });
        // Adds an overlay built from the current latlngs at start, so tileOverlay already exists
        // when setReli later removes it and adds a replacement.
        if (Config.userelitu) {
            HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
            builder.data(latlngs)
                    .radius(12)
                    .transparency(0.6);
            HeatmapTileProvider heatmapTileProvider = builder.build();
            TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
            tileOverlayOptions.tileProvider(heatmapTileProvider);
            tileOverlay = aMap.addTileOverlay(tileOverlayOptions);
        }
    }

    /**
     * setCompoundDrawables uses the drawable's bounds as given, so they are set to the drawable's
     * minimum size before it is placed above the text.
     */
    private void setDrawableTop(TextView view, int i) {
        Drawable drawable = getResources().getDrawable(i);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Returns silently when offline. A successful response with no orders calls setReli(null),
     * which leaves the current overlay untouched. Otherwise the orders are copied into a new list
     * and handed to setReli. If aMap is null, the data is dropped and the map is looked up for
     * next time.
     */
    void getRelis() {
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            return;
        }
        ((PostRequest) EasyHttp.post(this).api(new getReli())).request(new HttpCallback<HttpData<getReli.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<getReli.Bean> result) {
                if (result.isSuccess()) {
                    if (result.getData() == null || result.getData().getOrder().isEmpty()) {
                        if (aMap != null) {
                            setReli(null);
                        } else {
                            setUpMapIfNeeded();
                        }
                    } else {
                        List<getReli.Bean.OrderBean> list = new ArrayList<>();
                        for (int i = 0; i < result.getData().getOrder().size(); i++) {
                            list.add(result.getData().getOrder().get(i));
                        }
                        if (aMap != null) {
                            setReli(list);
                        } else {
                            setUpMapIfNeeded();
                        }
                    }
                }
            }

            // Hides the heat map controls when the endpoint looks absent. If the http_request_null
            // string cannot be read or is empty, a message containing 404 triggers this; otherwise
            // a message containing that string does. Config.userelitu is a class field, so
            // switching it off also affects later initialisations.
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                String nullResponseText = "";
                try {
                    nullResponseText = getString(R.string.http_request_null);
                } catch (Exception e1) {
                }
                if (TextUtils.isEmpty(nullResponseText)) {
                    if (e.getMessage().contains("404")) {
                        Config.userelitu = false;
                        upview();
                    }
                } else if (e.getMessage().contains(nullResponseText)) {
                    Config.userelitu = false;
                    upview();
                }
            }
        });
    }

    /**
     * Each order's zhongjing holds 'lng,lat': '120.5,30.25' gives latitude 30.25 and longitude
     * 120.5. Entries without a comma or with unparsable numbers are skipped. The old overlay is
     * removed before the new one is added, so only one heat layer shows. A null list returns
     * before anything changes.
     */
    private void setReli(List<getReli.Bean.OrderBean> list) {
        if (list == null) {
            return;
        }
        latlngs.clear();
        for (int i = 0; i < list.size(); i++) {
            try {
                String zhongjing = list.get(i).getZhongjing();
                if (!TextUtils.isEmpty(zhongjing) && zhongjing.contains(",")) {
                    String[] split = zhongjing.trim().split(",");
                    latlngs.add(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])));
                }
            } catch (Exception e) {
            }
        }
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();

        builder.data(latlngs)
                .radius(12)
                .transparency(0.6);
        HeatmapTileProvider heatmapTileProvider = builder.build();
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        tileOverlayOptions.tileProvider(heatmapTileProvider);
        tileOverlay.remove();
        tileOverlay = aMap.addTileOverlay(tileOverlayOptions);
    }

    /**
     * Builds a hidden polygon from the points only to use its contains test, then removes it so
     * nothing stays on the map. Points are taken in list order. The answer depends on myJl, which
     * holds the last parsed fence.
     */
    public static boolean polygonCon(AMap aMap, List<LatLng> myJl, LatLng latLng) {
        PolygonOptions options = new PolygonOptions();
        for (LatLng latLng1 : myJl) {
            options.add(latLng1);
        }
        options.visible(false);
        Polygon polygon = aMap.addPolygon(options);
        boolean contains = polygon.contains(latLng);
        polygon.remove();
        return contains;
    }

    /**
     * scale is an absolute zoom level, not a factor. Callers pass the current zoom plus or minus
     * one.
     */
    public void scaleLargeMap(LatLng latLng, float scale) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, scale));
    }

    /**
     * Demonstrates a smooth-moving marker along a fixed three-point path. The camera fits the
     * bounds of the first and second-to-last points with 50 px padding. calShortestDistancePoint
     * locates the first point on the path, and that vertex is replaced by it. The marker then
     * moves along the remaining sub-list over 5 seconds and is removed once the listener reports
     * 0.
     */
    void yidong() {
        LatLng a = new LatLng(36.682783, 117.059365);
        LatLng b = new LatLng(36.682811, 117.059391);
        LatLng c = new LatLng(36.682787, 117.058487);
        List<LatLng> cc = new ArrayList<>();
        cc.add(b);
        cc.add(c);
        cc.add(a);
        LatLngBounds bounds = new LatLngBounds(cc.get(0), cc.get(cc.size() - 2));
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        SmoothMoveMarker smoothMoveMarker = new SmoothMoveMarker(aMap);
        View shili = getLayoutInflater().inflate(R.layout.marker_driver, null);
        TextView textView = shili.findViewById(R.id.tv_nickname);
        textView.setText(StringUtils.nonNullStrName("安卓"));
        textView.setBackgroundResource(R.mipmap.lvse);
        Bitmap view = convertViewToBitmap(shili);
        MarkerOptions options = new MarkerOptions();
        options.zIndex(ViewUtil.dip2px(4.0f));
        options.icon(BitmapDescriptorFactory.fromBitmap(view));

        smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.amap_start));
        LatLng drivePoint = cc.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(cc, drivePoint);
        cc.set(pair.first, drivePoint);
        List<LatLng> subList = cc.subList(pair.first, cc.size());
        smoothMoveMarker.setPoints(subList);
        smoothMoveMarker.setTotalDuration(5);
        smoothMoveMarker.startSmoothMove();
        smoothMoveMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
            @Override
            public void move(double v) {
                Log.e("VVVVVVV", "" + v);
                if (v == 0) {
                    smoothMoveMarker.removeMarker();
                }
            }
        });
    }

    /**
     * Returns false for a missing path. It also returns false if building the File or checking
     * existence throws, for example on a null path.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Sets isActive before the first loads, because getAllShangjia and getAllDriverOnline return
     * early while it is false. The location client is one-shot, high accuracy and GPS first. If
     * its construction throws, location is skipped and mLocationClient stays null. The final
     * setOnCameraChangeListener(this) replaces the placeholder set earlier, so this class's
     * onCameraChangeFinish is what updates mSelectLatLng.
     */
    private void initview() {
        isActive = true;
        mClient = new GeoFenceClient(getContext());
        mClient.setActivateAction(2);
        mClient.setActivateAction(3);
        mClient.setGeoFenceListener(listener);
        mClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        try {
            mLocationClient = new AMapLocationClient(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setGpsFirst(true);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocation(true);
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(locationOption);
            mLocationClient.startLocation();
        }
        aMap.setOnCameraChangeListener(onCameraChangeListener);
        aMap.setOnMyLocationChangeListener(onMyLocationChangeListener);
        uiSettings = aMap.getUiSettings();
        customUi();
        // The registration is guarded because onResume also registers with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Initial loads: fences, then drivers around the cached user position, then merchants.
        getFenceData();
        getAllDriverOnline(mSelectLatLng);
        getAllShangjia();
        aMap.setOnCameraChangeListener(this);
    }

    /**
     * On hide, records the work state in num. On show, a different work state zeroes
     * lastDriverQueryMillis to bypass the throttle and reloads drivers. For example, hiding with
     * state 1 and showing with state 2 forces a reload, while an unchanged state waits for a
     * location event. Fences are retried only if the last load failed, and merchants only if none
     * are loaded. With no map yet, the map is fetched and drivers are reloaded.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isActive = true;
            if (aMap != null) {
                if (UserCache.getInstance().getWorkState() != null && !(UserCache.getInstance().getWorkState() + "").equals(num)) {
                    lastDriverQueryMillis = 0;
                    getAllDriverOnline(mSelectLatLng);
                }
                if (!open) {
                    getFenceData();
                }
                if (listsj.size() < 1) {
                    getAllShangjia();
                }
            } else {
                setUpMapIfNeeded();
                if (UserCache.getInstance().getWorkState() != null && !(UserCache.getInstance().getWorkState() + "").equals(num)) {
                    lastDriverQueryMillis = 0;
                    getAllDriverOnline(mSelectLatLng);
                }
            }
        } else {
            isActive = false;
            if (UserCache.getInstance().getWorkState() == null) {
                num = "";
            } else {
                num = UserCache.getInstance().getWorkState() + "";
            }
        }
    }

    /**
     * Forwards resume to the MapFragment and marks the tab active again, so location events and
     * loads proceed. EventBus registration is repeated in case onDestroyView removed it.
     */
    @Override
    public void onResume() {
        super.onResume();
        setUpMapIfNeeded();
        isActive = true;
        ((MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.maps)).onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * With isActive false, getAllDriverOnline and getAllShangjia return early and own-marker moves
     * stop while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.maps)).onPause();
        isActive = false;
    }

    /**
     * Config.usedanweilan picks between two fence APIs. In the weilan response, each bean gives
     * one coordinate list and a name. In the weilans response, each bean gives strings that each
     * hold a whole fence as ';'-separated 'lng,lat' points, and every string becomes its own
     * fence. Parse errors in that second path are swallowed and end that response's loop.
     */
    private void getFenceData() {
        open = true;
        if (Config.usedanweilan) {
            ((PostRequest) EasyHttp.post(this).api(new weilan())).request(new HttpCallback<HttpData<List<weilan.Bean>>>(this) {
                @Override
                public void onSucceed(HttpData<List<weilan.Bean>> result) {
                    open = true;
                    if (result.isSuccess() && result.getData() != null) {
                        for (weilan.Bean bean : result.getData()) {
                            List<String> cms = new ArrayList<>();
                            cms = bean.getWeilan().getZuobiao();
                            createFence(cms, bean.getWeilan().getName());
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    open = false;
                }
            });
        } else {
            ((PostRequest) EasyHttp.post(this).api(new weilans())).request(new HttpCallback<HttpData<List<weilans.Bean>>>(this) {
                @Override
                public void onSucceed(HttpData<List<weilans.Bean>> result) {
                    open = true;
                    if (result.isSuccess() && result.getData() != null && result.getData().size() > 0) {
                        try {
                            for (int i = 0; i < result.getData().size(); i++) {
                                List<String> cms = new ArrayList<>();
                                cms = result.getData().get(i).getWeilan();
                                for (int j = 0; j < cms.size(); j++) {
                                    List<String> split = Arrays.asList(cms.get(j).split(";"));
                                    createFence(split, "双@围@栏" + j);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    open = false;
                }
            });
        }
    }

    /**
     * Parses 'lng,lat' strings into points: '120.5,30.25' becomes latitude 30.25, longitude 120.5.
     * A point ending in a comma aborts the whole fence with a toast. An unparsable point is
     * skipped with a toast. An empty string ends the method without drawing. Because myJl is
     * cleared first, an aborted fence leaves myJl empty.
     */
    private void createFence(List<String> s, String name) {
        myJl.clear();
        List<DPoint> dPointList;
        ArrayList<LatLng> latLngList;
        latLngList = new ArrayList<>();
        dPointList = new ArrayList<DPoint>();
        double latitude = 0.0;
        double longitude = 0.0;
        for (String s1 : s) {
            if (s != null && !TextUtils.isEmpty(s1)) {
                if (s1.endsWith(",")) {
                    ToastUtils.show("围栏坐标有误");
                    return;
                }
                try {
                    String[] latlong = s1.split(",");
                    latitude = Double.parseDouble(latlong[1]);
                    longitude = Double.parseDouble(latlong[0]);
                    dPointList.add(new DPoint(latitude, longitude));
                    LatLng addr = new LatLng(latitude, longitude);
                    latLngList.add(addr);
                } catch (Exception e) {
                    ToastUtils.show("围栏坐标有误!");
                    continue;
                }
            } else {
                return;
            }
        }
        myJl.addAll(latLngList);
        addFenceToMap(latLngList);
    }

    /**
     * Draws the fence with a width-3 outline and a fill of the same hue whose alpha byte is 05, so
     * the inside is nearly transparent. With no map yet, the polygon is not drawn and only the map
     * lookup runs.
     */
    private void addFenceToMap(ArrayList<LatLng> latLngList) {
        PolygonOptions polygonOption = new PolygonOptions();
        polygonOption.fillColor(Color.parseColor("#05E33231"));
        polygonOption.strokeColor(Color.parseColor("#E33231"));
        polygonOption.strokeWidth(3f);
        polygonOption.setPoints(latLngList);
        if (aMap != null) {
            aMap.addPolygon(polygonOption);
        } else {
            setUpMapIfNeeded();
        }
    }

    /**
     * Unregisters from EventBus; any exception there is ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    /**
     * True while the tab is resumed and visible. It gates driver and merchant loads and own-marker
     * moves.
     */
    boolean isActive = false;

    long lastMillis = System.currentTimeMillis();
    long lastLocationRefreshMillis = System.currentTimeMillis();
    long lastHdMillis = System.currentTimeMillis();
    long lastCheckMillis = System.currentTimeMillis();
    /**
     * Throttle timestamps, all starting at field initialisation. lastDriverQueryMillis spaces
     * getAllDriverOnline requests more than 5000 ms apart and getAllDriverOnline1 requests more
     * than 7000 ms apart. lastLocationRefreshMillis spaces the reloads that location events
     * trigger.
     */
    long lastDriverQueryMillis = System.currentTimeMillis();

    /**
     * Handles location fixes posted on EventBus. Events are ignored when the user is not logged
     * in.
     */
    @Subscribe
    public void onLocationChange(LocationEvent event) {
        if (!UserCache.getInstance().isLogin())
            return;
        try {
            // Shuju.lingdian is set by onCameraChangeFinish when the camera sits at latitude 0 or
            // is reported abroad. If the cached position is non-zero, the camera is recentred at
            // zoom 18, a 'dingww' string event is posted and the flag is cleared. Failures such as
            // a null map are swallowed.
            if (Shuju.lingdian && (UserCache.getInstance().getLat() != 0 && UserCache.getInstance().getLng() != 0)) {
                CameraUpdate mCameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(UserCache.getInstance().getLat(),
                        UserCache.getInstance().getLng()));
                aMap.moveCamera(mCameraUpdate);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                EventBus.getDefault().post("dingww");
                Shuju.lingdian = false;
            }
        } catch (Exception e) {
        }
        // With the new correction on, a fix moves the user's own marker only if it has error code
        // 0, a non-zero location type, accuracy no worse than MaxDingweiJingdu and trusted level 1
        // or 2. Other fixes move it only when Shuju.usebaddian is set. For example, accuracy 80
        // against a limit of 50 fails the first test and falls to the usebaddian branch.
        if (Shuju.useNewDingweiJiupian) {
            AMapLocation location = event.location;
            if (location != null && location.getErrorCode() == 0 && location.getLocationType() != 0) {
                if (!(location.getAccuracy() > Shuju.MaxDingweiJingdu) && (location.getTrustedLevel() == 1 || location.getTrustedLevel() == 2)) {
                    // Finds the marker in allmarkers whose DriverResult uid equals the cached uid
                    // and moves it to the fix. An inactive tab returns here, which also skips the
                    // camera, reload, merchant and fence steps below.
                    if (xinjiazai && UserCache.getInstance().isLogin()) {
                        if (!isActive) {
                            return;
                        }
                        if (aMap != null && event.location != null && allmarkers != null && allmarkers.size() > 0) {
                            for (Marker value : allmarkers) {
                                if (value.getObject() instanceof DriverResult) {
                                    if (((DriverResult) value.getObject()).getUid().equals("" + UserCache.getInstance().getUid())) {
                                        MarkerOptions options = value.getOptions();
                                        options.zIndex(ViewUtil.dip2px(4.0f));
                                        options.position(new LatLng(event.location.getLatitude(), event.location.getLongitude()));
                                        value.setMarkerOptions(options);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (Shuju.usebaddian) {
                        if (xinjiazai && UserCache.getInstance().isLogin()) {
                            if (!isActive) {
                                return;
                            }
                            if (aMap != null && event.location != null && allmarkers != null && allmarkers.size() > 0) {
                                for (Marker value : allmarkers) {
                                    if (value.getObject() instanceof DriverResult) {
                                        if (((DriverResult) value.getObject()).getUid().equals("" + UserCache.getInstance().getUid())) {
                                            MarkerOptions options = value.getOptions();
                                            options.zIndex(ViewUtil.dip2px(4.0f));
                                            options.position(new LatLng(event.location.getLatitude(), event.location.getLongitude()));
                                            value.setMarkerOptions(options);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (xinjiazai && UserCache.getInstance().isLogin()) {
                if (!isActive) {
                    return;
                }
                if (aMap != null && event.location != null && allmarkers != null && allmarkers.size() > 0) {
                    for (Marker value : allmarkers) {
                        if (value.getObject() instanceof DriverResult) {
                            if (((DriverResult) value.getObject()).getUid().equals("" + UserCache.getInstance().getUid())) {
                                MarkerOptions options = value.getOptions();
                                options.zIndex(ViewUtil.dip2px(4.0f));
                                options.position(new LatLng(event.location.getLatitude(), event.location.getLongitude()));
                                value.setMarkerOptions(options);
                            }
                        }
                    }
                }
            }
        }
        // This is the field location, not the local inside the branch above. It is null only
        // before the first event, so the first fix centres the camera once. The first flag also
        // stops this when onMyLocationChangeListener has already centred the camera.
        if (location == null && event.location != null && first && aMap != null) {
            CameraUpdate mCameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(event.location.getLatitude(),
                    event.location.getLongitude()));
            aMap.moveCamera(mCameraUpdate);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            first = false;
        }
        location = event.location;
        // Driver reload happens at most once per 5000 ms of location events, on top of
        // getAllDriverOnline's own throttle. With events 3 s apart, every second event triggers a
        // reload.
        long millis = System.currentTimeMillis();
        if (millis - lastLocationRefreshMillis > 5000) {
            if (UserCache.getInstance().isLogin()) {
                getAllDriverOnline(mSelectLatLng);
            }
            lastLocationRefreshMillis = millis;
        }
        // Merchant and fence loads are retried on each event until one succeeds. The flags stop
        // duplicate requests while one is pending.
        if (!jiazaishangjia && !shangjiaLoading) {
            getAllShangjia();
        }
        if (!open) {
            getFenceData();
        }
        // Shuju.kaifa turns the map's own location dot back on after customUi hid it.
        if (Shuju.kaifa && aMap != null && aMap.getMyLocationStyle() != null) {
            aMap.getMyLocationStyle().showMyLocation(true);
        }
    }

    /**
     * Disables rotation, tilt, the compass and the zoom buttons but keeps pinch zoom. The location
     * style uses the myaddr icon and a 2000 ms interval. Its accuracy circle colours have alpha 0,
     * so the circle is invisible. The dot itself starts hidden.
     */
    void customUi() {
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.myaddr));
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(bitmapDescriptor);
        myLocationStyle.myLocationType(5);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationEnabled(true);
        aMap.getMyLocationStyle().myLocationType(5);
        aMap.getMyLocationStyle().showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);
        myLocationStyle.showMyLocation(false);
    }

    /**
     * Intermediate camera moves are ignored; only onCameraChangeFinish records the target.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Merchants from the last successful load. A merchant marker's period minus 500 indexes into
     * this list.
     */
    List<fujinshangjia.Bean.DataBeanX.DataBean> listsj = new ArrayList<>();
    /**
     * Driver markers created by getMarker1 and kept in step with server data by handleMarker1. The
     * refresh button and failed queries empty it.
     */
    List<Marker> allmarkers = new ArrayList<>();
    /**
     * jiazaishangjia becomes true when the feature is off or after a successful load, and that
     * stops onLocationChange from calling this again. Until then, each location event retries
     * unless a request is still pending.
     */
    private void getAllShangjia() {
        if (!Config.shangjiapaidanjifensjtg) {
            jiazaishangjia = true;
            return;
        }
        // These guards return without setting either flag, so a later location event or unhide
        // tries again.
        if (!isActive) {
            return;
        }
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            return;
        }
        if (aMap == null) {
            return;
        }
        shangjiaLoading = true;
        ((PostRequest) EasyHttp.post(this).api(new fujinshangjia("1"))).request(new HttpCallback<HttpData<fujinshangjia.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<fujinshangjia.Bean> result) {
                // Markers are added without being tracked. Each period is its index plus 500, so
                // index 0 gets 500, and the click listener can map it back. 'jingwei' is
                // 'lng,lat'. A bad value skips only that merchant, with a toast naming it when a
                // name exists.
                if (result.isSuccess() && result.getData() != null && result.getData().getData().getData() != null) {
                    jiazaishangjia = true;
                    listsj.clear();
                    listsj.addAll(result.getData().getData().getData());
                    for (int i = 0; i < listsj.size(); i++) {
                        try {
                            MarkerOptions options = new MarkerOptions();
                            options.position(new LatLng(Double.parseDouble(listsj.get(i).getJingwei().split(",")[1]), Double.parseDouble(listsj.get(i).getJingwei().split(",")[0])));
                            options.draggable(false);
                            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shangjiaico)));
                            options.setFlat(false);
                            options.period(i + 500);
                            aMap.addMarker(options);

                        } catch (Exception e) {
                            String name = listsj.get(i).getName();
                            if (TextUtils.isEmpty(name)) {
                                ToastUtils.show("商家坐标有误");
                            } else {
                                ToastUtils.show(name + "-商家坐标有误");
                            }
                        }
                    }
                    // Installs the merchant info window adapter and a click handler that hides an
                    // open window. It then reinstalls a marker click listener identical to the one
                    // in onLazyInitView.
                    MapShangjiaAdapter mapShangjiaAdapter = new MapShangjiaAdapter(getActivity());
                    aMap.setInfoWindowAdapter(mapShangjiaAdapter);
                    aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick(Marker marker) {
                            if (marker.isInfoWindowShown()) {
                                marker.hideInfoWindow();
                            }
                        }
                    });
                    aMap.setOnMarkerClickListener(marker -> {
                        if (marker.getObject() instanceof DriverResult) {
                            SijiDetailActivity.open("" + ((DriverResult) marker.getObject()).getUid());
                        } else {
                            Log.i("lgq", "dianjiddd====" + marker.getPeriod());
                            int period = marker.getPeriod();
                            marker.setTitle(listsj.get(period - 500).getName() + "@@" + listsj.get(period - 500).getXingji() + "@@" + listsj.get(period - 500).getJingwei());
                            marker.showInfoWindow();
                            return false;
                        }
                        return false;
                    });
                }
            }

            // A message containing the full-width-comma text '，code:404' switches the merchant
            // feature off. Any other error shows its message and keeps the feature on. upview then
            // shows or hides mSj, and a 'dancity' string is posted on EventBus.
            @Override
            public void onFail(Exception e) {
                if (e.getMessage().contains("，code:404")) {
                    Config.shangjiapaidanjifensjtg = false;
                } else {
                    ToastUtils.show(e.getMessage());
                    Config.shangjiapaidanjifensjtg = true;
                }
                upview();
                EventBus.getDefault().post("dancity");
            }

            @Override
            public void onStart(Call call) {
            }

            // onEnd runs after both success and failure, so clearing shangjiaLoading here always
            // releases the in-flight guard.
            @Override
            public void onEnd(Call call) {
                shangjiaLoading = false;
            }
        });
    }

    /**
     * Shows or hides the merchant panel mSj to match Config.shangjiapaidanjifensjtg, and the heat
     * map panel mLRt to match Config.userelitu. The null checks cover calls made before the views
     * are bound.
     */
    private void upview() {
        if (mSj != null) {
            if (Config.shangjiapaidanjifensjtg) {
                mSj.setVisibility(View.VISIBLE);
            } else {
                mSj.setVisibility(View.GONE);
            }
        }
        if (mLRt != null) {
            if (Config.userelitu) {
                mLRt.setVisibility(View.VISIBLE);
            } else {
                mLRt.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The map's own location callback. It centres at zoom 18 the first time, sharing the first
     * flag with onLocationChange so only one of them does so.
     */
    AMap.OnMyLocationChangeListener onMyLocationChangeListener = (location) -> {
        if (first) {
            CameraUpdate mCameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(),
                    location.getLongitude()));
            aMap.moveCamera(mCameraUpdate);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            first = false;
        }
    };
    /**
     * Placeholder listener set in initview and then replaced by this class as listener.
     */
    AMap.OnCameraChangeListener onCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {

        }
    };

    /**
     * Returns each element of cm1 that is not found in cm2, each followed by a comma:
     * ['a','b','c'] and ['b'] give 'a,c,'. Duplicates in cm1 are kept. An empty cm1 gives an empty
     * string.
     */
    public String resultStr(String[] cm1, String[] cm2) {
        String resultstr = "";
        for (int i = 0; cm1.length > i; i++) {
            String j = cm1[i];
            boolean isTrue = true;
            for (int k = 0; cm2.length > k; k++) {
                if (j.equals(cm2[k])) {
                    isTrue = false;
                    break;
                }
            }
            if (isTrue) {
                resultstr = resultstr + j + ",";
            }
        }
        return resultstr;
    }

    /**
     * Releases the location client, removes all geofences and destroys the MapFragment before
     * calling the superclass. getActivity is checked because the fragment may already be detached.
     */
    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        if (mClient != null) {
            mClient.removeGeoFence();
        }
        if (getActivity() != null) {
            MapFragment mapFragment = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.maps);
            if (mapFragment != null) {
                mapFragment.onDestroy();
            }
        }
        super.onDestroy();
    }

    /**
     * LocationSource path: fixes are passed to the map's listener while it is activated. Null
     * fixes, or fixes arriving with no listener set, are dropped.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            mListener.onLocationChanged(amapLocation);
        }
    }

    /**
     * Stores the final camera target for the nearby-list buttons. A target at latitude 0, or one
     * reported as abroad, sets Shuju.lingdian, which makes the next location event recentre on the
     * cached user position. Any other target clears the flag.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        mSelectLatLng = cameraPosition.target;
        if (cameraPosition.target.latitude == 0 && cameraPosition.target.latitude == 0) {
            Shuju.lingdian = true;
        } else {
            if (cameraPosition.isAbroad) {
                Shuju.lingdian = true;
            } else {
                Shuju.lingdian = false;
            }
        }
    }

    /**
     * Stores the map's listener and starts location if a client exists. After deactivate the
     * client is null, so only the listener is stored.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * Loads nearby drivers using the cached user latitude and longitude. It returns early when
     * inactive, after zeroing lastLocationRefreshMillis, and returns early when offline. A request
     * is sent only when more than 5000 ms have passed since lastDriverQueryMillis.
     */
    void getAllDriverOnline(LatLng selectLatLng) {
        if (!isActive) {
            lastLocationRefreshMillis = 0;
            return;
        }
        if (!NetUtil.isNetworkAvailable(getActivity()))
            return;
        long currentTimeMillis = System.currentTimeMillis();
        long distance = currentTimeMillis - lastDriverQueryMillis;
        if (distance > 5000) {
            if (UserCache.getInstance().isLogin()) {
                ((PostRequest) EasyHttp.post(this).api(new getFujinsiji(UserCache.getInstance().getLat() + "", UserCache.getInstance().getLng() + ""))).request(new HttpCallback<HttpData<getFujinsiji.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getFujinsiji.Bean> result) {
                        if (result.isSuccess()) {
                            if (result.getData() == null || result.getData().getData().isEmpty()) {
                                if (aMap != null) {
                                    handleMarker1(null);
                                } else {
                                    setUpMapIfNeeded();
                                }
                            } else {
                                // Keeps drivers whose xianshi is 1 and whose state, parsed as an
                                // integer, is below 6. A driver with state '3' and xianshi 1
                                // stays, while state '6' or xianshi 0 is dropped. A null or empty
                                // result goes to handleMarker1(null), which removes every tracked
                                // marker.
                                List<DriverResult> listsk = new ArrayList<>();
                                for (int i = 0; i < result.getData().getData().size(); i++) {

                                    if (result.getData().getData().get(i).getXianshi() == 1) {
                                        if (Integer.parseInt(result.getData().getData().get(i).getState()) < 6) {
                                            listsk.add(result.getData().getData().get(i));
                                        }
                                    }
                                }
                                if (aMap != null) {
                                    handleMarker1(listsk);
                                } else {
                                    setUpMapIfNeeded();
                                }
                            }
                        }
                    }

                    // A failed query removes all tracked driver markers, so no stale drivers
                    // remain on the map.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        for (Marker marker : allmarkers) {
                            marker.remove();
                        }
                        allmarkers.clear();

                    }
                });
            }
            // This advances even when the user is not logged in, so the next call waits another
            // 5000 ms.
            lastDriverQueryMillis = currentTimeMillis;
        }
    }

    /**
     * Variant with a 7000 ms throttle. It clears the whole map with aMap.clear, removing fences
     * and merchant markers too, then draws drivers through getMarker, which records them in
     * markerList rather than allmarkers. An empty result leaves the map as it is.
     */
    void getAllDriverOnline1(LatLng selectLatLng) {
        if (!isActive) {

            return;
        }
        if (!NetUtil.isNetworkAvailable(getActivity()))
            return;
        long currentTimeMillis = System.currentTimeMillis();
        long distance = currentTimeMillis - lastDriverQueryMillis;
        if (distance > 7000) {
            if (UserCache.getInstance().isLogin()) {
                ((PostRequest) EasyHttp.post(this).api(new getFujinsiji(UserCache.getInstance().getLat() + "", UserCache.getInstance().getLng() + ""))).request(new HttpCallback<HttpData<getFujinsiji.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getFujinsiji.Bean> result) {
                        if (result.isSuccess()) {
                            if (result.getData() == null || result.getData().getData().isEmpty()) {
                            } else {
                                List<DriverResult> listsk = new ArrayList<>();
                                for (int i = 0; i < result.getData().getData().size(); i++) {

                                    if (result.getData().getData().get(i).getXianshi() == 1) {
                                        if (Integer.parseInt(result.getData().getData().get(i).getState()) < 6) {
                                            listsk.add(result.getData().getData().get(i));
                                        }
                                    }
                                }
                                if (aMap != null) {
                                    aMap.clear();
                                    for (DriverResult item : listsk) {
                                        getMarker(item);
                                    }
                                } else {
                                    setUpMapIfNeeded();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        for (Marker marker : allmarkers) {
                            marker.remove();
                        }
                        allmarkers.clear();
                        if (aMap != null) {
                            aMap.clear();
                        } else {
                            setUpMapIfNeeded();
                        }
                    }
                });
            }
            lastDriverQueryMillis = currentTimeMillis;
        }
    }

    /**
     * Diffs the list against driver markers currently on screen, from getMapScreenMarkers, rather
     * than allmarkers. Changed markers are rebuilt, markers whose uids are absent from the list
     * are removed, and drivers with no on-screen marker are added through getMarker. The list
     * passed in is changed in place.
     */
    void handleMarker(List<DriverResult> listsk) {
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();

        for (int i = 0; i < mapScreenMarkers.size(); i++) {
            Marker marker = mapScreenMarkers.get(i);
            if (marker.getObject() instanceof DriverResult) {
                for (int j = 0; j < listsk.size(); j++) {
                    if (listsk.get(j).getUid().equals(((DriverResult) marker.getObject()).getUid())) {
                        // A marker is rebuilt when the state check or the 'lng,lat' text
                        // comparison differs between the new entry and the DriverResult attached
                        // to the marker.
                        if (listsk.get(j).getState() != ((DriverResult) marker.getObject()).getState() || !(listsk.get(j).getLng() + "," + listsk.get(j).getLat()).equals(((DriverResult) marker.getObject()).getLng() + "," + ((DriverResult) marker.getObject()).getLat())) {
                            gengxinMarker(marker, listsk.get(j));
                        }
                    }
                }
            }
        }
        List<Marker> mapScreenMarkers2 = aMap.getMapScreenMarkers();
        String redate = "";
        for (int i = 0; i < mapScreenMarkers2.size(); i++) {
            if (mapScreenMarkers2.get(i).getObject() instanceof DriverResult) {
                String uid = ((DriverResult) mapScreenMarkers2.get(i).getObject()).getUid();
                boolean isTrue = true;
                for (int j = 0; listsk.size() > j; j++) {
                    if (uid.equals(listsk.get(j).getUid())) {
                        isTrue = false;
                        break;
                    }
                }
                if (isTrue) {
                    redate = redate + uid + ",";
                }
            }
        }
        // Removal uids are joined with commas and the trailing comma is cut. A string that still
        // contains a comma holds several uids and is split. Otherwise it holds one uid or is
        // empty.
        List<Marker> mapScreenMarkers3 = aMap.getMapScreenMarkers();
        if (redate.endsWith(",")) {
            redate = redate.substring(0, redate.length() - 1);
        }
        if (redate.contains(",")) {
            String[] ss = redate.split(",");
            for (Marker marker : mapScreenMarkers3) {
                if (marker.getObject() instanceof DriverResult) {
                    for (int j = 0; j < ss.length; j++) {
                        if (((DriverResult) marker.getObject()).getUid().equals(ss[j])) {
                            marker.remove();
                        }
                    }
                }
            }

        } else {
            for (Marker marker : mapScreenMarkers3) {
                if (marker.getObject() instanceof DriverResult) {
                    if (((DriverResult) marker.getObject()).getUid().equals(redate)) {
                        marker.remove();
                    }
                }
            }
        }
        List<Marker> mapScreenMarkers4 = aMap.getMapScreenMarkers();
        for (int i = 0; i < mapScreenMarkers4.size(); i++) {
            for (int j = 0; j < listsk.size(); j++) {
                if (mapScreenMarkers4.get(i).getObject() instanceof DriverResult) {
                    if (listsk.get(j).getUid().equals(((DriverResult) mapScreenMarkers4.get(i).getObject()).getUid())) {
                        listsk.remove(j);
                        j--;
                    }
                }
            }
        }
        for (DriverResult driverResult : listsk) {
            getMarker(driverResult);
        }
    }

    /**
     * Reconciles allmarkers with the server list. Null or empty removes every marker. With no
     * markers yet, each driver gets one from getMarker1. Otherwise, markers whose driver changed
     * are rebuilt, uids no longer listed are removed, and drivers that already have a marker are
     * dropped from listsk before the rest get new ones. Example: markers A, B, C and list B,
     * C-moved, D give C rebuilt, A removed and D added.
     */
    void handleMarker1(List<DriverResult> listsk) {
        if (listsk == null || listsk.size() < 1) {
            for (Marker marker : allmarkers) {
                marker.remove();
            }
            allmarkers.clear();
        } else {
            if (allmarkers.size() < 1) {
                for (DriverResult ms : listsk) {
                    getMarker1(ms);
                }
            } else {

                for (int i = 0; i < allmarkers.size(); i++) {
                    Marker marker = allmarkers.get(i);
                    if (marker.getObject() instanceof DriverResult) {
                        for (int j = 0; j < listsk.size(); j++) {
                            if (listsk.get(j).getUid().equals(((DriverResult) marker.getObject()).getUid())) {
                                if (listsk.get(j).getState() != ((DriverResult) marker.getObject()).getState() || !(listsk.get(j).getLng() + "," + listsk.get(j).getLat()).equals(((DriverResult) marker.getObject()).getLng() + "," + ((DriverResult) marker.getObject()).getLat())) {
                                    gengxinMarker(marker, listsk.get(j));
                                }
                            }
                        }
                    }
                }
                // mapScreenMarkers2, 3 and 4 are the same list object as allmarkers, so a removal
                // through either name affects both.
                List<Marker> mapScreenMarkers2 = allmarkers;
                String redate = "";
                for (int i = 0; i < mapScreenMarkers2.size(); i++) {
                    if (mapScreenMarkers2.get(i).getObject() instanceof DriverResult) {
                        String uid = ((DriverResult) mapScreenMarkers2.get(i).getObject()).getUid();
                        boolean isTrue = true;
                        for (int j = 0; listsk.size() > j; j++) {
                            if (uid.equals(listsk.get(j).getUid())) {
                                isTrue = false;
                                break;
                            }
                        }
                        if (isTrue) {
                            redate = redate + uid + ",";
                        }
                    }
                }
                // An unlisted-uid string 'A,B,' becomes 'A,B' and is split, and each uid is
                // removed. 'A' alone uses the single-uid loop. After each removal the index steps
                // back so the element that shifted into place is not skipped.
                List<Marker> mapScreenMarkers3 = allmarkers;
                if (redate.endsWith(",")) {
                    redate = redate.substring(0, redate.length() - 1);
                }
                if (redate.contains(",")) {
                    String[] ss = redate.split(",");
                    for (int i = 0; i < ss.length; i++) {
                        for (int j = 0; j < mapScreenMarkers3.size(); j++) {
                            if (((DriverResult) mapScreenMarkers3.get(j).getObject()).getUid().equals(ss[i])) {
                                mapScreenMarkers3.get(j).remove();
                                allmarkers.remove(j);
                                j = j - 1;
                            }
                        }
                    }

                } else {
                    for (int i = 0; i < mapScreenMarkers3.size(); i++) {
                        if (((DriverResult) mapScreenMarkers3.get(i).getObject()).getUid().equals(redate)) {
                            mapScreenMarkers3.get(i).remove();
                            allmarkers.remove(i);
                            i = i - 1;
                        }
                    }
                }

                // Drops from listsk every driver that already has a marker. listsk is the caller's
                // list and is changed in place. The drivers left over are new and get markers
                // below.
                List<Marker> mapScreenMarkers4 = allmarkers;
                for (int i = 0; i < mapScreenMarkers4.size(); i++) {
                    for (int j = 0; j < listsk.size(); j++) {
                        if (mapScreenMarkers4.get(i).getObject() instanceof DriverResult) {
                            if (listsk.get(j).getUid().equals(((DriverResult) mapScreenMarkers4.get(i).getObject()).getUid())) {
                                listsk.remove(j);
                                j = j - 1;
                            }
                        }
                    }
                }
                for (DriverResult driverResult : listsk) {
                    getMarker1(driverResult);
                }
            }
        }
    }

    /**
     * Returns null without a marker when the driver or either coordinate is missing. Otherwise it
     * parses getLat and getLng as numbers, and buildDriverInfoCard adds a marker with these
     * options, which are then returned.
     */
    MarkerOptions getMarker(DriverResult driverResult) {
        if (driverResult == null || driverResult.getLat() == null || driverResult.getLng() == null) {
            return null;
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.zIndex(ViewUtil.dip2px(4.0f));
        markerOptions.position(new LatLng(Double.parseDouble(driverResult.getLat()),
                Double.parseDouble(driverResult.getLng())));
        buildDriverInfoCard(driverResult, null, markerOptions);
        return markerOptions;
    }

    /**
     * Inflates marker_driver and shows the nickname, or the name when the nickname is empty or the
     * driver is the current user. A background is chosen per state '1' to '5', and any other state
     * gets the default. The view is rendered into the marker icon, and the marker is stored in
     * markerList by uid, replacing any earlier entry.
     */
    void buildDriverInfoCard(DriverResult driverResult, Drawable portraitBitmap, MarkerOptions markerOptions) {
        View view = null;
        view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_driver, null);
        TextView textView = view.findViewById(R.id.tv_nickname);
        if (TextUtils.isEmpty(driverResult.getNicheng())) {
            textView.setText(StringUtils.nonNullStrName(driverResult.getName()));
        } else {
            if (driverResult.getUid().equals(UserCache.getInstance().getUid() + "")) {
                textView.setText(StringUtils.nonNullStrName(driverResult.getName()));
            } else {
                textView.setText(StringUtils.nonNullStrName(driverResult.getNicheng()));
            }
        }
        switch (driverResult.getState()) {
            case "1":
                textView.setBackgroundResource(R.mipmap.xinlvse);
                break;
            case "2":
                textView.setBackgroundResource(R.mipmap.xinyellow);
                break;
            case "3":
                textView.setBackgroundResource(R.mipmap.xincheng);
                break;
            case "4":
                textView.setBackgroundResource(R.mipmap.xinred);
                break;
            case "5":
                textView.setBackgroundResource(R.mipmap.xinblue);
                break;
            default:
                textView.setBackgroundResource(R.mipmap.xinhuise);
                break;
        }
        markerOptions.setFlat(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view)));
        Marker addMarker = aMap.addMarker(markerOptions);
        addMarker.setObject(driverResult);
        markerList.put(driverResult.getUid(), addMarker);
    }

    /**
     * Rebuilds an existing marker's zIndex, position and icon from fresh data, then attaches the
     * new DriverResult so later diffs compare against it. Under xinjiazai the current user's
     * marker keeps its position, which onLocationChange maintains. Config.usexiaoren picks the
     * figure layout over the plain name tag. Config.usedoublestatecolor picks the two-colour
     * scheme over one colour per state.
     */
    void gengxinMarker(Marker marker, DriverResult driverResult) {
        if (driverResult == null || driverResult.getLat() == null || driverResult.getLng() == null) {
            return;
        }
        MarkerOptions options = marker.getOptions();
        options.zIndex(ViewUtil.dip2px(4.0f));
        LatLng latLng = new LatLng(Double.parseDouble(driverResult.getLat()),
                Double.parseDouble(driverResult.getLng()));
        if (xinjiazai) {
            if (!driverResult.getUid().equals(UserCache.getInstance().getUid() + "")) {
                options.position(latLng);
            }
        } else {
            options.position(latLng);
        }
        View view = null;
        view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_driver, null);
        LinearLayout linearLayout = view.findViewById(R.id.mXiaoren);
        LinearLayout mYanse = view.findViewById(R.id.mYanse);
        TextView textView = view.findViewById(R.id.tv_nickname);
        TextView mName = view.findViewById(R.id.mName);
        TextView mXingji = view.findViewById(R.id.mXingji);
        ImageView mImg = view.findViewById(R.id.mImg);

        if (Config.usexiaoren) {
            if (TextUtils.isEmpty(driverResult.getNicheng())) {
                mName.setText(StringUtils.nonNullStrName(driverResult.getName()));
            } else {
                if (driverResult.getUid().equals(UserCache.getInstance().getUid() + "")) {
                    mName.setText(StringUtils.nonNullStrName(driverResult.getName()));
                } else {
                    mName.setText(StringUtils.nonNullStrName(driverResult.getNicheng()));
                }
            }

            if (Shuju.usexiaorenxingji) {
                mXingji.setVisibility(View.VISIBLE);
                mXingji.setText(StringUtils.nonNullStrName(StringUtil.intToChinese(Integer.parseInt("0")) + "星"));
            } else {
                mXingji.setVisibility(View.GONE);
            }
            linearLayout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            if (Config.usedoublestatecolor) {
                setImgXin(mImg, mYanse, driverResult.getState() + "");
            } else {
                setDuoImgXin(mImg, mYanse, driverResult.getState() + "");
            }
        } else {
            if (TextUtils.isEmpty(driverResult.getNicheng())) {
                textView.setText(StringUtils.nonNullStrName(driverResult.getName()));
            } else {
                if (driverResult.getUid().equals(UserCache.getInstance().getUid() + "")) {
                    textView.setText(StringUtils.nonNullStrName(driverResult.getName()));
                } else {
                    textView.setText(StringUtils.nonNullStrName(driverResult.getNicheng()));
                }
            }
            linearLayout.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            if (Config.usedoublestatecolor) {
                setImg(textView, driverResult.getState());
            } else {
                setDuoImg(textView, driverResult.getState());
            }
        }

        options.setFlat(true);
        options.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view)));
        marker.setMarkerOptions(options);
        marker.setObject(driverResult);
    }

    /**
     * Two-colour scheme for the figure layout: state '1' has its own style and '2' to '5' share
     * another. Any other text, including 'null' from a null state, gets the default.
     */
    void setImgXin(ImageView imgView, LinearLayout linearLayout, String nowId) {
        switch (nowId) {
            case "1":
                linearLayout.setBackgroundResource(R.drawable.yuanjiao_lvren_5);
                imgView.setImageResource(R.mipmap.lvseren);
                break;
            case "2":
                linearLayout.setBackgroundResource(R.drawable.yuanjiao_hongren_5);
                imgView.setImageResource(R.mipmap.redren);
                break;
            case "3":
                linearLayout.setBackgroundResource(R.drawable.yuanjiao_hongren_5);
                imgView.setImageResource(R.mipmap.redren);
                break;
            case "4":
                linearLayout.setBackgroundResource(R.drawable.yuanjiao_hongren_5);
                imgView.setImageResource(R.mipmap.redren);
                break;
            case "5":
                linearLayout.setBackgroundResource(R.drawable.yuanjiao_hongren_5);
                imgView.setImageResource(R.mipmap.redren);
                break;
            default:
                linearLayout.setBackgroundResource(R.drawable.yuanjiao_huiren_5);
                imgView.setImageResource(R.mipmap.huiseren);
                break;
        }

    }

    /**
     * Per-state scheme for the figure layout: states '1' to '5' each get their own background and
     * image. Other values fall back to the default pair.
     */
    void setDuoImgXin(ImageView imgView, LinearLayout linearLayout, String nowId) {
        switch (nowId) {
            case "1":
                linearLayout.setBackgroundResource(R.drawable.yuanjiao_lvren_5);
                imgView.setImageResource(R.mipmap.lvseren);
                break;
            case "2":
                linearLayout.setBackgroundResource(R.drawable.yuanjiao_huangren_5);
                imgView.setImageResource(R.mipmap.yellowren);
                break;
            case "3":
                linearLayout.setBackgroundResource(R.drawable.yuanjiao_ziren_5);
                imgView.setImageResource(R.mipmap.ziren);
                break;
            case "4":
                linearLayout.setBackgroundResource(R.drawable.yuanjiao_hongren_5);
                imgView.setImageResource(R.mipmap.redren);
                break;
            case "5":
                linearLayout.setBackgroundResource(R.drawable.yuanjiao_lanren_5);
                imgView.setImageResource(R.mipmap.blueren);
                break;
            default:
                linearLayout.setBackgroundResource(R.drawable.yuanjiao_huiren_5);
                imgView.setImageResource(R.mipmap.huiseren);
                break;
        }
    }

    /**
     * Creates a tracked driver marker using the same view building as gengxinMarker. Under
     * xinjiazai the current user's position comes from the cached location rather than the server.
     * The marker is appended to allmarkers so handleMarker1 can update or remove it later. Drivers
     * missing a coordinate get no marker.
     */
    void getMarker1(DriverResult driverResult) {
        if (driverResult == null || driverResult.getLat() == null || driverResult.getLng() == null) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        options.zIndex(ViewUtil.dip2px(4.0f));
        LatLng latLng = new LatLng(Double.parseDouble(driverResult.getLat()),
                Double.parseDouble(driverResult.getLng()));
        if (xinjiazai) {
            if (!driverResult.getUid().equals(UserCache.getInstance().getUid() + "")) {
                options.position(latLng);
            } else {
                options.position(new LatLng(UserCache.getInstance().getLat(),
                        UserCache.getInstance().getLng()));
            }
        } else {
            options.position(latLng);
        }
        View view = null;
        view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_driver, null);
        LinearLayout linearLayout = view.findViewById(R.id.mXiaoren);
        LinearLayout mYanse = view.findViewById(R.id.mYanse);
        TextView textView = view.findViewById(R.id.tv_nickname);
        TextView mName = view.findViewById(R.id.mName);
        TextView mXingji = view.findViewById(R.id.mXingji);
        ImageView mImg = view.findViewById(R.id.mImg);
        if (Config.usexiaoren) {
            if (TextUtils.isEmpty(driverResult.getNicheng())) {
                mName.setText(StringUtils.nonNullStrName(driverResult.getName()));
            } else {
                if (driverResult.getUid().equals(UserCache.getInstance().getUid() + "")) {
                    mName.setText(StringUtils.nonNullStrName(driverResult.getName()));
                } else {
                    mName.setText(StringUtils.nonNullStrName(driverResult.getNicheng()));
                }
            }

            if (Shuju.usexiaorenxingji) {
                mXingji.setVisibility(View.VISIBLE);
                mXingji.setText(StringUtils.nonNullStrName(StringUtil.intToChinese(Integer.parseInt("0")) + "星"));
            } else {
                mXingji.setVisibility(View.GONE);
            }
            linearLayout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            if (Config.usedoublestatecolor) {
                setImgXin(mImg, mYanse, driverResult.getState() + "");
            } else {
                setDuoImgXin(mImg, mYanse, driverResult.getState() + "");
            }
        } else {
            if (TextUtils.isEmpty(driverResult.getNicheng())) {
                textView.setText(StringUtils.nonNullStrName(driverResult.getName()));
            } else {
                if (driverResult.getUid().equals(UserCache.getInstance().getUid() + "")) {
                    textView.setText(StringUtils.nonNullStrName(driverResult.getName()));
                } else {
                    textView.setText(StringUtils.nonNullStrName(driverResult.getNicheng()));
                }
            }
            linearLayout.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            if (Config.usedoublestatecolor) {
                setImg(textView, driverResult.getState());
            } else {
                setDuoImg(textView, driverResult.getState());
            }
        }
        options.setFlat(true);
        options.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view)));
        Marker marker = aMap.addMarker(options);
        marker.setObject(driverResult);
        allmarkers.add(marker);
    }

    /**
     * Plain-tag two-colour scheme: '1' gets one background, '2' to '5' share another, and other
     * values get the default.
     */
    void setImg(TextView textView, String nowId) {
        switch (nowId) {
            case "1":
                textView.setBackgroundResource(R.mipmap.xinlvse1);
                break;
            case "2":
                textView.setBackgroundResource(R.mipmap.xinhong1);
                break;
            case "3":
                textView.setBackgroundResource(R.mipmap.xinhong1);
                break;
            case "4":
                textView.setBackgroundResource(R.mipmap.xinhong1);
                break;
            case "5":
                textView.setBackgroundResource(R.mipmap.xinhong1);
                break;
            default:
                textView.setBackgroundResource(R.mipmap.xinhuise1);
                break;
        }
    }

    /**
     * Plain-tag per-state scheme: each of '1' to '5' has its own background, and other values get
     * the default.
     */
    void setDuoImg(TextView textView, String nowId) {
        switch (nowId) {
            case "1":
                textView.setBackgroundResource(R.mipmap.xinlvse1);
                break;
            case "2":
                textView.setBackgroundResource(R.mipmap.xinyellow1);
                break;
            case "3":
                textView.setBackgroundResource(R.mipmap.xinzi1);
                break;
            case "4":
                textView.setBackgroundResource(R.mipmap.xinhong1);
                break;
            case "5":
                textView.setBackgroundResource(R.mipmap.xinblue1);
                break;
            default:
                textView.setBackgroundResource(R.mipmap.xinhuise1);
                break;
        }
    }

    /**
     * Measures the detached view with UNSPECIFIED specs so it takes its natural size, then lays it
     * out at that size and returns its drawing cache. Without the measure and layout steps the
     * view would have zero size and nothing to draw.
     */
    public static Bitmap convertViewToBitmap(View addViewContent) {
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());

        addViewContent.buildDrawingCache();

        Bitmap cacheBitmap = addViewContent.getDrawingCache();

        return cacheBitmap;

    }

    /**
     * Reads the whole of asset style.data when fileType is 1, and style_extra.data otherwise,
     * sizing the buffer from available(). On an IOException the stack trace is printed, and the
     * result is null if opening failed. The stream is closed whenever it was opened.
     */
    private static byte[] getAssetsStyle(Context context, int fileType) {
        InputStream fis = null;
        byte[] buffer = null;
        if (fileType == 1) {
            try {
                fis = context.getResources().getAssets().open("style.data");
                int lenght = fis.available();
                buffer = new byte[lenght];
                fis.read(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            try {
                fis = context.getResources().getAssets().open("style_extra.data");
                int lenght = fis.available();
                buffer = new byte[lenght];
                fis.read(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return buffer;
    }
}

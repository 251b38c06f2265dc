/*
 * Shows one finished order's recorded track on a map together with its fee and distance. initView
 * reads the order id, centres the camera on the cached location, and calls getRoute. getRoute
 * fetches the order detail and, on success, starts TrackManager recording and queries the track
 * history between two order timestamps. The callback turns the returned points into LatLngs and
 * hands them to drawLine, which adds start and end markers and a textured polyline. The MapView
 * lifecycle calls are forwarded from the activity's own, and onDestroy closes TrackManager.
 */
package com.obrorex.kuaizi.module.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceStatusListener;
import com.amap.api.track.query.entity.Point;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.OrderInfoResult;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.utils.TrackManager;
import com.obrorex.kuaizi.view.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrackHistoryActivity extends ToolbarActivity {
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvFee)
    TextView tvFee;

    @Override
    protected int getLayout() {
        return R.layout.activity_track_history;
    }

    @Override
    protected void initView(Bundle bundle) {
        // The Intent extra is written by start(), and -1 is used when it is missing.
        orderId = getIntent().getIntExtra("ORDER_ID", -1);
        aMap = mapView.getMap();
        // The camera starts on the user's cached coordinates before any track is known.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng()), 17, 0, 0));//新的可视区域的属性信息
        aMap.moveCamera(cameraUpdate);
        // The MapView must get onCreate with the saved bundle, and onResume, onPause,
        // onSaveInstanceState and onDestroy below keep it in step.
        mapView.onCreate(bundle);
        getRoute();
    }

    @Override
    public String getCenterTitle() {
        return "行驶轨迹";
    }

    /**
     * orderId is set in initView and read by getRoute, so getRoute must run after it is assigned.
     */
    int orderId;

    /**
     * Launches this screen with the order id under the "ORDER_ID" key that initView reads.
     */
    public static void start(Context context, int orderId) {
        Intent intent = new Intent();
        intent.setClass(context, TrackHistoryActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed and the TrackManager session opened in getRoute is closed before
        // the base teardown.
        mapView.onDestroy();
        TrackManager.getInstance().close();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    AMap aMap;
    TraceStatusListener traceListener = new TraceStatusListener() {
        @Override
        public void onTraceStatus(List<TraceLocation> list, List<LatLng> list1, String s) {

        }
    };

    /**
     * An empty list draws nothing. Otherwise the camera moves to the first point, and markers go
     * on the first and last points, so a one-point list puts both markers on the same spot.
     */
    void drawLine(List<LatLng> mTraceLocationList) {
        if (!mTraceLocationList.isEmpty()) {
            LatLng start = mTraceLocationList.get(0);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(start));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(start);//定位点图标，一般用于标明起点
            markerOptions.draggable(true);//设置Marker可拖动
            //定位点图标
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_start)));
            markerOptions.setFlat(true);//设置marker平贴地图效果
            aMap.addMarker(markerOptions);
            LatLng end = mTraceLocationList.get(mTraceLocationList.size() - 1);
            MarkerOptions markerOptions5 = new MarkerOptions();
            markerOptions5.position(end);//定位终点图标
            markerOptions5.draggable(true);
            markerOptions5.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_end)));
            markerOptions5.setFlat(true);
            aMap.addMarker(markerOptions5);
            List<BitmapDescriptor> texture = new ArrayList<BitmapDescriptor>();
            // Only one texture is loaded, and get(0) below is the one applied to the line.
            texture.add(BitmapDescriptorFactory.fromAsset("amap_track.png"));
            List<Integer> texIndex = new ArrayList<Integer>();
            texIndex.add(0);//对应上面的index
            PolylineOptions polylineOptions = new PolylineOptions();
            // The width is 8 dp converted to pixels by ViewUtil, and the line joins every point in
            // list order.
            polylineOptions.addAll(mTraceLocationList).width(ViewUtil.dip2px(8)).setCustomTexture(texture.get(0)).setUseTexture(true);
            aMap.addPolyline((polylineOptions));

        }
    }

    void getRoute() {
        // The request sends the user id, token, order id and the cached latitude, longitude and
        // city.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("id", orderId);
        map.put("token", UserCache.getInstance().getToken());
        map.put("lat", UserCache.getInstance().getLat());
        map.put("lng", UserCache.getInstance().getLng());
        map.put("city", UserCache.getInstance().getCity());
        // Work runs on the io scheduler and results are observed on the main thread, so the views
        // can be updated in success. bindToLifecycle ties the subscription to this activity.
        Api.service().getOrderDetail(map).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CoreObserve<BaseResponse<OrderInfoResult>>() {
            @Override
            public void fail(Throwable e) {

            }

            @Override
            public void success(BaseResponse<OrderInfoResult> orderMessageListResultBaseResponse) {
                if (orderMessageListResultBaseResponse.isSuccess()) {
                    // Recording is started before the history query on the same TrackManager
                    // instance.
                    TrackManager.getInstance().startRecordTrack("");
                    // Both timestamps are multiplied by a long 1000, so a value of 5,000,000
                    // becomes 5,000,000,000 without passing the int limit of 2,147,483,647.
                    TrackManager.getInstance().queryHistory(orderMessageListResultBaseResponse.getData().getData().getOrder_finish() * 1000L, orderMessageListResultBaseResponse.getData().getData().getFuwu_time() * 1000L, list -> {
                        List<LatLng> latLngList = new ArrayList<>();
                        // Each Point's lat and lng become a LatLng, keeping the order the query
                        // returned.
                        for (Point point : list) {
                            latLngList.add(new LatLng(point.getLat(), point.getLng()));
                        }
                        drawLine(latLngList);


                    });
                    tvFee.setText(orderMessageListResultBaseResponse.getData().getData().getMoney());
                    // When the distance text equals either of the two listed words, the view shows
                    // "0", and any other text is shown as it is.
                    if (orderMessageListResultBaseResponse.getData().getData().getJvli().equals("待定") || orderMessageListResultBaseResponse.getData().getData().getJvli().equals("暂定")) {
                        tvDistance.setText("0");
                    } else {
                        tvDistance.setText(orderMessageListResultBaseResponse.getData().getData().getJvli());
                    }


                } else {
                    // A response that is not a success shows the server's message as a toast.
                    ToastUtils.toast(orderMessageListResultBaseResponse.getMsg());
                }

            }
        });

    }

    /**
     * Parses text such as "30.1,120.2;30.3,120.4" into two LatLngs, taking latitude first and
     * longitude second. Any entry that does not split into exactly two comma parts is skipped, and
     * non-numeric parts throw NumberFormatException.
     */
    List<LatLng> getLatLngList(String str) {
        List<LatLng> latLngList = new ArrayList<>();
        String[] coords = str.split(";");
        if (coords != null) {
            for (int i = 0; i < coords.length; i++) {
                String coord = coords[i];
                if (coord != null) {
                    String[] coordInfo = coord.split(",");
                    if (coordInfo != null && coordInfo.length == 2) {
                        double lat = Double.parseDouble(coordInfo[0]);
                        double lng = Double.parseDouble(coordInfo[1]);
                        latLngList.add(new LatLng(lat, lng));
                    }
                }
            }
        }
        return latLngList;
    }
}

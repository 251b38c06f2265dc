/*
 * Shows the recorded driving track of one order on an AMap map. onCreate fetches track points for
 * the start and end times passed in through open(), runs them through Lisan.getAllPoints, and
 * keeps the result in mAllList and in the index-aligned pointall and pointallinfo lists. drawLine
 * then draws the route with start and end markers. When UserCache.getLog() is true, extra gestures
 * become active. Tapping the distance view refetches and redraws the track, and long-pressing it
 * uploads the points. Tapping the fee view redraws the track as one clickable marker per point.
 * Shuju.jingdu is captured at creation, zeroed by a tap on the distance view and restored in
 * onDestroy.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.track.query.entity.Point;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.upHuiji;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.service.TrackTools;
import com.obrorex.daijiaxs.hao.utils.Lisan;
import com.obrorex.daijiaxs.hao.utils.MapInfoWinAdapter;
import com.obrorex.daijiaxs.hao.view.ViewUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GuijiActivity extends BaseActivity {
    AMap aMap;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvFee)
    TextView tvFee;
    /**
     * Holds the points as returned by Lisan.getAllPoints, not the raw fetch. Each successful fetch
     * replaces its contents, and the long-press upload reads them.
     */
    ArrayList<Point> mAllList = new ArrayList<>();
    /**
     * Keeps the value of Shuju.jingdu from before this screen changed it, so that onDestroy can
     * put it back.
     */
    int savedLongitude = Shuju.jingdu;

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
        // Restores the value captured in onCreate, which undoes the zero written by a tap on the
        // distance view.
        Shuju.jingdu = savedLongitude;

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
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        no();

        // Re-reads the value here so that it is captured before any listener below can zero it.
        savedLongitude = Shuju.jingdu;
        aMap = mapView.getMap();
        // Centres the camera on the cached user position at zoom 17, so the map shows a sensible
        // area before the track arrives or when no points come back.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng()), 17, 0, 0)));
        mapView.onCreate(b);
        // The "km" and "q" extras are shown exactly as given. The extras are expected to come from
        // open(); without them getExtras() returns null and this line throws.
        tvDistance.setText(getIntent().getExtras().getString("km"));
        tvFee.setText(getIntent().getExtras().getString("q"));
        tvDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserCache.getInstance().getLog()) {
                    // Zeroes Shuju.jingdu before the refetch; onDestroy later writes back
                    // savedLongitude.
                    Shuju.jingdu = 0;
                    // Clears every polyline and marker, so the redraw in getD is not layered over
                    // the previous track.
                    aMap.clear();

                    getD();
                }
            }

        });
        tvDistance.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (UserCache.getInstance().getLog()) {
                    try {
                        // Uploads nothing until a fetch has filled the list; an empty list sends
                        // no request.
                        if (mAllList != null && mAllList.size() > 0) {
                            uploadTrackPoints(mAllList, getIntent().getExtras().getString("oid"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Returning true consumes the long press, so the short-click listener on the same
                // view does not also fire.
                return true;
            }

        });

        // The "st" and "ed" extras are multiplied by 1000 because they arrive in seconds and the
        // query takes milliseconds. For example, st = 1700000000 becomes 1700000000000.
        TrackTools.getGuijidianJs(1, getIntent().getExtras().getLong("st") * 1000L, getIntent().getExtras().getLong("ed") * 1000L, -1, 0, new TrackTools.GuijidianCallbackJs() {
            @Override
            public void onOk(ArrayList<Point> points, double totalDistance1) {
                // A null result leaves the map and all three lists as they were.
                if (points == null) {
                    return;
                }

                mAllList.clear();
                ArrayList<Point> lisan = Lisan.getAllPoints(points);
                mAllList.addAll(lisan);
                ArrayList<LatLng> latLngs = new ArrayList<>();
                for (Point p : lisan) {
                    latLngs.add(new LatLng(p.getLat(), p.getLng()));
                }

                // pointall and pointallinfo are rebuilt in the same order as latLngs, so index i
                // in each refers to the same point. drawLine1's marker click depends on this
                // alignment.
                pointall.clear();
                pointallinfo.clear();

                for (int i = 0; i < lisan.size(); i++) {
                    pointall.add(lisan.get(i));
                    pointallinfo.add(lisan.get(i).getProps());
                }

                drawLine(latLngs);
                if (UserCache.getInstance().getLog()) {
                    ToastUtils.show("原始：" + totalDistance1 + "km");
                    // The listener captures this fetch's latLngs. Tapping the fee view therefore
                    // swaps the route for per-point markers of exactly these points.
                    tvFee.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aMap.clear();
                            drawLine1(latLngs);
                        }
                    });
                    // Refetches like a tap on the distance view, but does not zero Shuju.jingdu.
                    tvFee.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            aMap.clear();
                            getD();
                            return true;
                        }
                    });
                }

            }

            @Override
            public void onShibai(String errinfo) {
                ToastUtils.show(errinfo);
            }
        });
    }

    /**
     * Repeats the onCreate fetch and redraw, and replaces the fee-view tap listener with one bound
     * to the new points. It does not install the fee long-press listener. Because drawLine
     * increments num, every redraw from here gets numbered start and end markers.
     */
    void getD() {
        TrackTools.getGuijidianJs(1, getIntent().getExtras().getLong("st") * 1000L, getIntent().getExtras().getLong("ed") * 1000L, -1, 0, new TrackTools.GuijidianCallbackJs() {
            @Override
            public void onOk(ArrayList<Point> points, double totalDistance1) {
                if (points == null) {
                    return;
                }
                mAllList.clear();
                ArrayList<Point> lisan = Lisan.getAllPoints(points);
                mAllList.addAll(lisan);
                ArrayList<LatLng> latLngs = new ArrayList<>();
                for (Point p : lisan) {
                    latLngs.add(new LatLng(p.getLat(), p.getLng()));
                }

                pointall.clear();
                pointallinfo.clear();
                for (int i = 0; i < lisan.size(); i++) {
                    pointall.add(lisan.get(i));
                    pointallinfo.add(lisan.get(i).getProps());
                }

                drawLine(latLngs);
                if (UserCache.getInstance().getLog()) {
                    ToastUtils.show( totalDistance1+ "km");
                    tvFee.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aMap.clear();
                            drawLine1(latLngs);
                        }
                    });
                }

            }

            @Override
            public void onShibai(String errinfo) {
                ToastUtils.show(errinfo);
            }
        });
    }

    private void createFence(List<String> listzuobiao, String latLngs) {

        List<DPoint> list = new ArrayList<>();
        ArrayList<LatLng> latLngs1 = new ArrayList<>();
        for (String str : listzuobiao) {
            if (listzuobiao == null || TextUtils.isEmpty(str)) {

                return;
            }

            String[] strs = str.split(",");

            double latitude = Double.parseDouble(strs[1]);
            double longitude = Double.parseDouble(strs[0]);
            list.add(new DPoint(latitude, longitude));
            latLngs1.add(new LatLng(latitude, longitude));
        }


        addFenceToMap(latLngs1);
    }

    private void addFenceToMap(ArrayList<LatLng> points) {

        PolygonOptions pop = new PolygonOptions();
        //多边形填充色
        int fillColor = Color.parseColor("#33E33231");
        //多点区域边框颜色
        int strokeColor = Color.parseColor("#E33231");
        pop.fillColor(fillColor);
        pop.strokeColor(strokeColor);
        pop.strokeWidth(3f);

        ArrayList<LatLng> pts = points;
        pop.setPoints(pts);
        aMap.addPolygon(pop);
    }

    /**
     * Draws one marker per point. Each marker's period is its index in pointall and pointallinfo plus one.
     */
    void drawLine1(List<LatLng> listPoints) {
        // An empty list draws nothing and leaves the previous listeners in place.
        if (!listPoints.isEmpty()) {
            LatLng myLatLng = listPoints.get(0);
            // changeLatLng moves the centre to the first point without changing the zoom.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(myLatLng));

            for (int i = 0; i < listPoints.size(); i++) {
                MarkerOptions options = new MarkerOptions();
                options.position(listPoints.get(i));
                options.draggable(true);
                options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_start)));
                options.setFlat(false);
                // onMarkerClick reads this back, less one, to look up the point's data.
                options.period(i + 1);
                aMap.addMarker(options);
            }


            // The adapter and listeners are set again on each call, replacing any that were
            // registered before.
            MapInfoWinAdapter mapInfoWinAdapter = new MapInfoWinAdapter(this);
            aMap.setInfoWindowAdapter(mapInfoWinAdapter);
            aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    // Tapping an open info window closes it.
                    if (marker.isInfoWindowShown()) {
                        marker.hideInfoWindow();
                    }
                }
            });
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {

                    Log.i("markertag", "dianjiddd" + "====" + marker.getPeriod());
                    // Period starts at 1, so subtracting 1 gives the position in pointall and
                    // pointallinfo.
                    int index = marker.getPeriod() - 1;
                    double jl = 0;
                    String string;
                    // The first point has no segment before it, so its driveInfo is shown as
                    // stored, without filling "@@@".
                    if (index == 0) {
                        double velocity1 = pointall.get(index).getSpeed();
                        double longitude = pointall.get(index).getLng();
                        double latitude = pointall.get(index).getLat();
                        String createTimes = pointallinfo.get(index).get("createTimes");
                        String motionTyp = pointallinfo.get(index).get("locName");
                        String accuracy1 = pointallinfo.get(index).get("locStatus");
                        String accuracy2 = pointallinfo.get(index).get("waitTimes");
                        String accuracy3 = pointallinfo.get(index).get("driveInfo");

                        string = "速度:" + velocity1 + "\n经度:" + longitude +
                                "\n纬度:" + latitude + "\n时间:" + createTimes + "\n地址:" + motionTyp +

                                "\n状态:" + accuracy1 + "\n等待:" + accuracy2 + "\n行驶:" + accuracy3 +
                                "\n第" + (index + 1) + "个\n";
                    } else {
                        // Adds up every segment from point 0 to the clicked point. For example,
                        // index 3 sums segments 0→1, 1→2 and 2→3. The total fills the "@@@"
                        // placeholder as 米.
                        for (int j = index; j > 0; j--) {
                            jl = jl + Lisan.getJulis(pointall.get(j - 1).getLat(), pointall.get(j - 1).getLng(), pointall.get(j).getLat(), pointall.get(j).getLng());
                        }
                        double velocity1 = pointall.get(index).getSpeed();
                        double longitude = pointall.get(index).getLng();
                        double latitude = pointall.get(index).getLat();
                        String createTimes = pointallinfo.get(index).get("createTimes");
                        String motionTyp = pointallinfo.get(index).get("locName");
                        String accuracy1 = pointallinfo.get(index).get("locStatus");
                        String accuracy2 = pointallinfo.get(index).get("waitTimes");
                        String accuracy3 = pointallinfo.get(index).get("driveInfo").replace("@@@", baoliuerwei(String.valueOf(jl)) + "米");

                        string = "速度:" + velocity1 + "\n经度:" + longitude +
                                "\n纬度:" + latitude + "\n时间:" + createTimes + "\n地址:" + motionTyp +

                                "\n状态:" + accuracy1 + "\n等待:" + accuracy2 + "\n行驶:" + accuracy3 +
                                "\n第" + (index + 1) + "个\n";
                    }
                    Log.d("markinfo^", string);
                    marker.setTitle(string);
                    marker.showInfoWindow();

                    // Returning false lets the map also apply its default marker-click handling
                    // after the title has been set.
                    return false;
                }
            });


            List<BitmapDescriptor> bitmapDescriptors = new ArrayList<>();
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromAsset("amap_track1.png");
            bitmapDescriptors.add(bitmapDescriptor);

            List<Integer> speedList = new ArrayList<>();

            speedList.add(0);


            // The route is drawn with the amap_track1.png asset texture at a width of 5 dp,
            // converted to pixels.
            aMap.addPolyline(new PolylineOptions().addAll(listPoints)
                    .width(ViewUtil.dip2px( 5))
                    .setCustomTexture(bitmapDescriptor).setUseTexture(true));
        }
    }

    /**
     * Draws the start marker, the end marker and the textured route, then animates the camera to
     * fit the first and last points.
     */
    void drawLine(List<LatLng> listPoints) {
        if(listPoints==null||listPoints.size()==0){
            // With no points, only the camera moves back to the cached user position.
            LatLng myLatLng = new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(myLatLng));
        }
        if (!listPoints.isEmpty()) {
            // num counts the non-empty draws. The first draw uses the icqi and iczhong icons;
            // later ones render layouts labelled with num. For example, after one refetch num is 2
            // and both markers show "2".
            num ++;
            LatLng myLatLng = listPoints.get(0);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(myLatLng));

            MarkerOptions options = new MarkerOptions();
            options.position(myLatLng);
            options.draggable(true);
            if(num>1) {
                View view = LayoutInflater.from(this).inflate(R.layout.view_mystary, null, false);
                TextView mNum = view.findViewById(R.id.mNum);
                mNum.setText(num + "");
                View view2 = LayoutInflater.from(this).inflate(R.layout.view_myend, null, false);
                TextView mNum2 = view2.findViewById(R.id.mNum);
                mNum2.setText(num + "");
                // AT_MOST with (1 << 30) - 1, the largest size a MeasureSpec holds, lets the
                // layout take its natural size. That measured size is then passed to
                // createBitmap3.
                int  width = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1,
                        View.MeasureSpec.AT_MOST);
                int  height =View.MeasureSpec.makeMeasureSpec((1 << 30) - 1,
                        View.MeasureSpec.AT_MOST);
                view.measure(width, height);
                options.icon(BitmapDescriptorFactory.
                        fromBitmap(createBitmap3(view,view.getMeasuredWidth(),view.getMeasuredHeight())));
            }else {
                options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icqi)));
            }
            options.setFlat(false);
            aMap.addMarker(options);

            // The end marker goes on the last point; with a single point both markers share one
            // position.
            LatLng myLatLng_zhong = listPoints.get(listPoints.size() - 1);
            MarkerOptions options2 = new MarkerOptions();
            options2.position(myLatLng_zhong);
            options2.draggable(true);
            if(num>1) {
                View view = LayoutInflater.from(this).inflate(R.layout.view_mystary, null, false);
                TextView mNum = view.findViewById(R.id.mNum);
                mNum.setText(num + "");
                View view2 = LayoutInflater.from(this).inflate(R.layout.view_myend, null, false);
                TextView mNum2 = view2.findViewById(R.id.mNum);
                mNum2.setText(num + "");
                int  width = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1,
                        View.MeasureSpec.AT_MOST);
                int  height =View.MeasureSpec.makeMeasureSpec((1 << 30) - 1,
                        View.MeasureSpec.AT_MOST);
                view.measure(width, height);
                options2.icon(BitmapDescriptorFactory.
                        fromBitmap(createBitmap3(view2,view.getMeasuredWidth(),view.getMeasuredHeight())));
            }else {
                options2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iczhong)));
            }
            options2.setFlat(false);
            aMap.addMarker(options2);


            List<BitmapDescriptor> bitmapDescriptors = new ArrayList<>();
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromAsset("amap_track1.png");
            bitmapDescriptors.add(bitmapDescriptor);

            List<Integer> speedList = new ArrayList<>();

            speedList.add(0);

            aMap.addPolyline(new PolylineOptions().addAll(listPoints)
                    .width(ViewUtil.dip2px( 5))
                    .setCustomTexture(bitmapDescriptor).setUseTexture(true));

        // The first and last points are passed as min and max. getLatLngBounds includes both, so
        // their order does not matter.
        zoomToSpan(myLatLng.longitude, myLatLng.latitude, myLatLng_zhong.longitude, myLatLng_zhong.latitude);

        }
    }

    int num = 0;

    /**
     * Builds a JSON array with one string per point and posts it with the order id through
     * upHuiji. Each string holds that point's coordinates and its props fields.
     */
    private void uploadTrackPoints(ArrayList<Point> mAllList, String oid) throws JSONException {
        JSONArray jsonArray2 = new JSONArray();
        for (int i = 0; i < mAllList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("longitude", mAllList.get(i).getLng());
            jsonObject.put("latitude", mAllList.get(i).getLat());


            // Concatenating with "" turns a missing prop into the text "null" instead of failing.
            jsonObject.put("create_time", "" + mAllList.get(i).getProps().get("createTimes"));
            jsonObject.put("loc_name", "" + mAllList.get(i).getProps().get("locName"));
            jsonObject.put("loc_status", "" + mAllList.get(i).getProps().get("locStatus"));
            jsonObject.put("wait_time", "" + mAllList.get(i).getProps().get("waitTimes"));
            if (i == 0) {
                if (mAllList.get(i).getProps().get("driveInfo") != null) {
                    // On the first point, "@@@" in driveInfo becomes "0". On later points it
                    // becomes the distance from the previous point only, passed through
                    // baoliuerwei. The marker info window instead shows a running total.
                    jsonObject.put("drive_info", "" + mAllList.get(i).getProps().get("driveInfo").replace("@@@", "0"));
                }
            } else {
                if (mAllList.get(i).getProps().get("driveInfo") != null) {
                    double jl = Lisan.getJulis(mAllList.get(i - 1).getLat(), mAllList.get(i - 1).getLng(), mAllList.get(i).getLat(), mAllList.get(i).getLng());
                    jsonObject.put("drive_info", "" + mAllList.get(i).getProps().get("driveInfo").replace("@@@", baoliuerwei(String.valueOf(jl))));

                }
            }

            // Each object goes in as a string with its quotes already backslash-escaped.
            jsonArray2.put(jsonObject.toString().replace("\"", "\\\""));
            Log.d("@@@@@@@@jingweidu", "" + mAllList.get(i).getProps().get("createTimes") + "\n" +
                    mAllList.get(i).getProps().get("locName") + "\n" +
                    mAllList.get(i).getProps().get("locStatus") + "\n" +
                    mAllList.get(i).getProps().get("waitTimes") + "\n" +
                    mAllList.get(i).getProps().get("driveInfo")

            );


        }
        // JSONArray.toString escapes again, turning each original quote into three backslashes and
        // a quote. This replace collapses those to one backslash, so {"a":1} ends up in the array
        // as "{\"a\":1}".
        String upTrack = jsonArray2.toString().replace("\\\\\\", "\\");

        EasyHttp.post(GuijiActivity.this)
                .api(new upHuiji(oid, upTrack))
                .request(new HttpCallback<HttpData<upHuiji.Bean>>(GuijiActivity.this) {
                    @Override
                    public void onSucceed(HttpData<upHuiji.Bean> result) {
                        // The "ok" toast appears only when the response reports success. A
                        // transport failure toasts the exception message instead.
                        if (result.isSuccess()) {
                            ToastUtils.show("ok");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());

                    }
                });
    }

    //调用这个方法，生成bitmap
    public Bitmap createBitmap3(View v, int width, int height) {
        // Measures the view at exactly width by height, lays it out at the origin and draws it
        // into an ARGB_8888 bitmap. A width or height of 0 makes Bitmap.createBitmap throw.
        v.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        );
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // Clears to fully transparent, so any area the view leaves unpainted stays see-through
        // around the marker.
        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        v.draw(c);
        return bitmap;
    }

    /**
     * Animates the camera so both corners fit inside 100 px of padding. Any Throwable is caught
     * and printed, which leaves the camera where it was.
     */
    public void zoomToSpan(double minlon, double minlat, double maxlon, double maxlat) {
        if (aMap == null)
            return;
        try {
            LatLngBounds bounds = getLatLngBounds(minlon, minlat, maxlon, maxlat);
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据自定义内容获取缩放bounds
     */
    protected LatLngBounds getLatLngBounds(double minlon, double minlat, double maxlon, double maxlat) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        // LatLng takes latitude first, so the arguments are swapped from the lon, lat order of the
        // parameters.
        b.include(new LatLng(minlat, minlon));
        b.include(new LatLng(maxlat, maxlon));
        return b.build();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start: it sets the title, finishes the activity on a tap of the left
        // image, and gives the right button a listener that does nothing.
        setTitle("行驶轨迹");
        setRight("");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Index-aligned with pointallinfo and rebuilt together with it after each fetch. Marker clicks
     * look up the speed and coordinates here and the text fields in pointallinfo.
     */
    ArrayList<Point> pointall = new ArrayList<>();
    ArrayList<Map<String, String>> pointallinfo = new ArrayList<>();

    /**
     * Packs the order id, start and end times in seconds, and the distance and fee texts into the
     * extras that onCreate reads.
     */
    public static void open(String oid, long st, long ed, String km, String q) {

        Bundle bundle = new Bundle();
        bundle.putString("oid", oid);
        bundle.putLong("st", st);
        bundle.putLong("ed", ed);
        bundle.putString("km", km);
        bundle.putString("q", q);

        ActivityUtils.startActivity(bundle, GuijiActivity.class);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guiji;
    }


}

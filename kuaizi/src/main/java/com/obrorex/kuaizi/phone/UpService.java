package com.obrorex.kuaizi.phone;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.track.query.entity.Point;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.NormalObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.utils.TrackManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Uploads the track of an order after it finished (index/guiji): the points the track service
 * gathered between the extras startTime and endTime (ms). Once the backend has it, the pending
 * upload that UserCache keeps (getUp) is cleared; until then MainActivity starts this again.
 */
public class UpService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        long start = intent.getLongExtra("startTime", 0);
        long end = intent.getLongExtra("endTime", 0);
        String orderId = intent.getStringExtra("order_id");
        TrackManager.getInstance().queryHistoryTrack1(end, start, points -> {
            JSONArray content = new JSONArray();
            for (Point p : points) {
                content.put(new JSONObject().put("longitude", p.getLng()).put("latitude", p.getLat())
                        .put("create_time", "" + p.getProps().get("createTimes"))
                        .put("loc_name", "" + p.getProps().get("locName"))
                        .put("wait_time", "" + p.getProps().get("waitTimes")));
            }
            upload(orderId, content, startId);
        });
        return START_NOT_STICKY;
    }

    private void upload(String orderId, JSONArray content, int startId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        map.put("order_id", orderId);
        map.put("content", content.toString());
        Api.service().uploadRoute(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NormalObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> response) {
                        if (response.isSuccess()) {
                            UserCache.getInstance().setUp("");
                        }
                        stopSelf(startId);
                    }

                    @Override
                    public void fail(Throwable e) {
                        stopSelf(startId);
                    }
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

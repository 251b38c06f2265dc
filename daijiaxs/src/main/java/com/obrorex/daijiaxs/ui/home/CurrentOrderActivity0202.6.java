package com.obrorex.daijiaxs.ui.home;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.track.query.entity.Point;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.GaodeEvent;
import com.obrorex.daijiaxs.daijia.event.LuyinEvent;
import com.obrorex.daijiaxs.daijia.event.WaiEvent;
import com.obrorex.daijiaxs.daijia.manager.DengDaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.daijia.manager.NeiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.WaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.XingShiJishiqi;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.getDangqian;
import com.obrorex.daijiaxs.hao.http.api.jieshu;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.Lisan;
import com.obrorex.daijiaxs.hao.utils.SPHelper;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.Wailicheng;
import com.obrorex.daijiaxs.hao.utils.XingShiWailicheng;
import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity for the order in service: uploads the track, reacts to outside-fence
 * distance events and finishes the order over HTTP.
 */
public final class CurrentOrderActivity0202 extends BaseActivity implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.mDistance)
    TextView mDistance;//普通模式下使用的距离
    boolean dianjijs;//一键结束 和 到达终点
    String zongkm;
    private double outKm;
    int zongnum;
    int dangqiannum;
    double kms;
    getDangqian.Bean orderInfo;

    /**
     * 统计订单录音文件夹中的mp3文件数，返回数量减一
     */
    public static int audioNum(String str) {
        int audioCount;
        //拼接将要存储和读取录音内容的文件路径
        String path = FileManager.getAudioFolderPath() + str + File.separator;
        // The folder is created when missing, so listing it normally returns an array.
        File file = new File(path);
        //如果存储文件夹不存在，则创建之
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        //如果指定文件名的文件夹不存在，则创建之
        if (!file.exists())
            file.mkdirs();
        File[] files=file.listFiles();
        int k=0;
        // 循环读取路径下的所有文件
        for (int i = 0; i < files.length; i++) {
            // 如果后缀名为.mp3格式，则计数
            if(files[i].getName().endsWith(".mp3")){
                k++;
            }
        }
        if(k==0){
            return 0;
        }
        audioCount=k;
        // The count is reduced by one, so one or no mp3 file returns 0 and three return 2.
        if(audioCount>0){
            return  audioCount-1;
        }

        return 0;
    }
    private void finishService(String km) {
        dianjijs = true;
        String waiKm = "0";
        // A zero-like total, written in any of the three spellings, is replaced by the distance
        // currently shown on screen.
        if (km.equals("0") || km.equals("0.0") || km.equals("0.00")) {

            if (mDistance != null) {
                km = mDistance.getText().toString();
            }
        }
        Map<String, String> serp = new HashMap<>();
        // The outside distance is sent only when outKm is non-zero, and it is capped at km unless
        // km is zero. With outKm 3.5, km "2.1" sends "2.1", and km "0" sends "3.5".
        if (outKm!=0.000&&outKm!=0.0) {
            try{
                if(outKm>Double.parseDouble(km)){
                    if(Double.parseDouble(km)==0.000){
                        waiKm=outKm+"";
                    }else{
                        waiKm=km;
                    }
                }else{
                    waiKm=outKm+"";
                }
            }catch (Exception e){
                waiKm=outKm+"";
            }


        }
        String oids = "";
        // The order id comes from the loaded order when it has a positive id, otherwise from the
        // cached current id.
        if (orderInfo!=null&&orderInfo.getData()!=null&&  orderInfo.getData().getId()>0){
            oids = orderInfo.getData().getId() + "";
        }else {
            oids = UserCache.getInstance().getDangqianId()+"";
        }
        EasyHttp.post(this).api(new jieshu(oids+"",  km + "", km + "", waiKm + "","" + UserCache.getInstance().getDengTime("time"+orderInfo.getData().getId()),UserCache.getInstance().getAddress()
                ,"" + UserCache.getInstance().getXingshiTime(""+orderInfo.getData().getId()),"" + UserCache.getInstance().getWaiTime(""+orderInfo.getData().getId()),audioNum(oids+"")+"",UserCache.getInstance().getOrderQidian(oids+"")+"",UserCache.getInstance().getOrderChufaKm(oids+"")+"")).request(new HttpCallback<HttpData<jieshu.Bean>>(this) {

            @Override
            public void onSucceed(HttpData<jieshu.Bean> data) {
                hideDialog1();
                if (data.isSuccess()) {
                    if (Config.isluyin||Shuju.useluyin){
                        EventBus.getDefault().post(new LuyinEvent(22));
                    }
                    XingShiJishiqi.getInstance().finishCurrentOrder();
                    DriverLocationManager.getInstance().nextOrder();
                    SoundPlayUtils.play(3);
                    DengDaiJishiqi.getInstance().finishCurrentOrder();
                    // The current order id and oid are reset so the next order starts without
                    // leftover state.
                    UserCache.getInstance().setDangqianId(-1);
                    UserCache.getInstance().setOid("");
                   if (Config.shangjiapaidanjifensjtg){
                    WeifuDetailActivity.open(orderInfo.getData().getId() + "");
                   }else{
                    WeifuDetailOldActivity.open(orderInfo.getData().getId() + "");
                   }
                    EventBus.getDefault().post("FINISH_ORDER_ACTIVITY");
                    // The values stored under this order id are removed after a successful finish;
                    // failures here are ignored so that finish() still runs.
                    try{
                        SPHelper.getInstance().clearString("xingshi"+orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("time"+orderInfo.getData().getId());
                        SPHelper.getInstance().clearString("wailichengs"+orderInfo.getData().getId());
                        UserCache.getInstance().setNum(0);
                    }catch (Exception e){

                    }


                    //关闭此页面
                    finish();
                }
            }

            @Override
            public void onFail(Exception e) {
                hideDialog1();
                ToastUtils.show(e.getMessage());

            }
        });
    }

    @Subscribe
    public void cancelOrder(String event) {
        // Only the "SANOUT" string closes this screen; other strings posted on the bus are
        // ignored.
        if(event.equals("SANOUT")){
            finish();
        }

    }
    boolean jieshuing;

    private void finishServiceWai(String km, String wai) {
        dianjijs = true;
        // Guards against a second finish request while one is in flight; the flag is cleared in
        // both onSucceed and onFail, so a failed request can be retried.
        if (jieshuing) {

        } else {
            jieshuing = true;
            if (km.equals("0") || km.equals("0.0") || km.equals("0.00")) {

                if (mDistance != null) {
                    km = mDistance.getText().toString();

                }
            }
            // The outside distance is capped at the total distance unless the total is zero, e.g.
            // wai 5.0 and km 3.2 sends 3.2.
            if (Double.parseDouble(wai) > Double.parseDouble(km) && Double.parseDouble(km) != 0.0) {
                wai = km;
            }


            String oids = "";
            if (orderInfo!=null&& orderInfo.getData()!=null&&  orderInfo.getData().getId()>0){
                oids = orderInfo.getData().getId() + "";
            }else {
                oids = UserCache.getInstance().getDangqianId()+"";
            }

            // An empty, zero or unparseable outside distance falls back to the value cached in
            // UserCache for this order id.
            if (TextUtils.isEmpty(wai) || wai.equals("0")) {
                wai = UserCache.getInstance().getWailicheng(oids);
            } else {
                try {
                    if (Double.valueOf(Double.parseDouble(wai)) == 0) {
                        wai = UserCache.getInstance().getWailicheng(oids);
                    } else {
                        wai = wai;
                    }
                } catch (Exception e) {
                    wai = UserCache.getInstance().getWailicheng(oids);
                }
            }
            EasyHttp.post(this).api(new jieshu(oids + "", km + "", km + "", wai + "","" + UserCache.getInstance().getDengTime("time"+orderInfo.getData().getId()),UserCache.getInstance().getAddress()
                    ,"" + UserCache.getInstance().getXingshiTime(""+orderInfo.getData().getId()),"" + UserCache.getInstance().getWaiTime(""+orderInfo.getData().getId()),audioNum(oids+"")+"",UserCache.getInstance().getOrderQidian(oids+"")+"",UserCache.getInstance().getOrderChufaKm(oids+"")+"")).request(new HttpCallback<HttpData<jieshu.Bean>>(this) {

                @Override
                public void onSucceed(HttpData<jieshu.Bean> data) {
                    hideDialog1();
                    jieshuing = false;
                    if (data.isSuccess()) {
                        if(Shuju.useluyin||Config.isluyin) {
                            EventBus.getDefault().post(new LuyinEvent(22));
                        }
                        DriverLocationManager.getInstance().sendStateNetWork(1);
                        XingShiJishiqi.getInstance().finishCurrentOrder();
                        DriverLocationManager.getInstance().nextOrder();
                        SoundPlayUtils.play(3);
                        DengDaiJishiqi.getInstance().finishCurrentOrder();
                        UserCache.getInstance().setDangqianId(-1);
                        UserCache.getInstance().setOid("");
                        Wailicheng.clear();
                        if (Config.shangjiapaidanjifensjtg){
                            WeifuDetailActivity.open(orderInfo.getData().getId() + "");
                        }else{
                            WeifuDetailOldActivity.open(orderInfo.getData().getId() + "");
                        }
                        //发送eventBus
                        EventBus.getDefault().post("FINISH_ORDER_ACTIVITY");

                        // Besides the keys that finishService clears, this path also stops the
                        // inside and outside timers and clears their stored values.
                        try{
                            NeiJishiqi.getInstance().clearTimer();
                            WaiJishiqi.getInstance().clearTimer();
                            SPHelper.getInstance().clearString("xingshi"+orderInfo.getData().getId());
                            SPHelper.getInstance().clearString("nei"+orderInfo.getData().getId());
                            SPHelper.getInstance().clearString("wai"+orderInfo.getData().getId());
                            SPHelper.getInstance().clearString("time"+orderInfo.getData().getId());
                            SPHelper.getInstance().clearString("wailichengs"+orderInfo.getData().getId());
                            UserCache.getInstance().setNum(0);
                        }catch (Exception e){

                        }

                        //关闭此页面
                        finish();
                    } else {
                        ToastUtils.show("" + data.getMsg());
                    }
                }

                @Override
                public void onFail(Exception e) {
                    jieshuing = false;
                    hideDialog1();
                    ToastUtils.show(e.getMessage());
                }
            });
        }


    }

    /**
     * 上传轨迹并结束订单
     */
    private void uploadTrackPoints(ArrayList<Point> points) {
        // With no track points the order is finished at once with zero distances.
        if (points == null || points.size() == 0) {
            UserCache.getInstance().setUp("");
            finishServiceWai("0", "0");
            EventBus.getDefault().post(new GaodeEvent(2, (long) 0));
            EventBus.getDefault().post(new GaodeEvent(4, (long) 0));

          hideDialog1();
        } else {
            String km = Lisan.getJuli(points);
            try {
                zongkm=baoliuliangwei(Double.parseDouble(km));
            } catch (
                    Exception e) {
            }


            // In outside-distance mode the order is not finished here; zongnum is the number of
            // WaiEvent results to wait for, and onWaiEvent finishes the order.
            if (Config.usewai) {
                zongnum = Integer.parseInt(Wailicheng.getWailicheng(points,km));
                //清除点集合
                XingShiWailicheng.clear();
            } else {
                Log.e("NNNNNNNN", "" + km + "\n");
                Hao.e("NNNNNNNN^", "" + km + "\n");
                finishService(km);

            }
            EventBus.getDefault().post(new GaodeEvent(2, (long) 0));
            EventBus.getDefault().post(new GaodeEvent(4, (long) 0));
        }

    }

    @Subscribe
    public void onWaiEvent(WaiEvent waiEvent) {
        if (Config.usewai) {
            dangqiannum++;
            // A total distance that is zero or 0.01 is treated as unknown and replaced by the
            // total carried in the event.
            if (zongkm.equals("0") || zongkm.equals("0.0") || zongkm.equals("0.00") || zongkm.equals("0.01")) {
                zongkm=waiEvent.zongkm;
            }

            // With no segments expected, the order is finished straight away with an outside
            // distance of "0".
            if (zongnum == 0) {
                finishServiceWai(zongkm, "0");
            } else {
                // A km value of "-0" marks an interrupted upload: the counters and the summed
                // distance are reset and the segment count is requested again from an empty point
                // list.
                if (waiEvent.km .equals("-0")){
                    ToastUtils.show("当前信号质量差，数据上传中断，正在重试...请稍后");
                    dangqiannum =0;
                    zongnum=0;
                    kms = 0;
                    zongnum = Integer.parseInt(Wailicheng.getWailicheng(new ArrayList<Point>(),zongkm));
                    //清除点集合
                    XingShiWailicheng.clear();
                }else {
                    double db = Double.parseDouble(waiEvent.km);
                    kms = kms + db;
                    // The order is finished only once the number of events received equals the
                    // expected segment count, so the summed distance covers every segment.
                    if (dangqiannum == zongnum) {
                        dangqiannum = 0;
                        String km = waiEvent.zongkm;
                        Log.e("NNNNNNNN", "" + km + "\n");
                        Hao.e("NNNNNNNN^", "" + km + "\n");
                        //保留小数点后两位
                        finishServiceWai(km, "" + Math.floor(kms * 100) / 100);
                    }
                }



            }
        }

    }
}

package com.obrorex.daijiaxs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.bean.RealTimeOrderBean;
import com.obrorex.daijiaxs.daijia.event.GaodeEvent;
import com.obrorex.daijiaxs.daijia.event.LuyinEvent;
import com.obrorex.daijiaxs.daijia.event.MapEvent;
import com.obrorex.daijiaxs.daijia.event.RealTimeOrderEvent;
import com.obrorex.daijiaxs.daijia.event.SanEvent;
import com.obrorex.daijiaxs.daijia.manager.Dingshi;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.daijia.service.LocationService;
import com.obrorex.daijiaxs.daijia.service.NewMessageService;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.event.TencentEvent;
import com.obrorex.daijiaxs.hao.http.api.upMp3;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.http.txapi.updian;
import com.obrorex.daijiaxs.hao.http.txapi.upmoney;
import com.obrorex.daijiaxs.hao.http.txapi.upweizhi;
import com.obrorex.daijiaxs.hao.service.TrackTools;
import com.obrorex.daijiaxs.hao.utils.AppManager;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.voice.recorder.RecordHelper;
import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;
import com.obrorex.daijiaxs.ui.home.RealTimeOrderActivity;
import com.obrorex.daijiaxs.ui.login.LoginActivity;
import com.obrorex.daijiaxs.ui.login.LoginCityActivity;
import com.obrorex.daijiaxs.ui.mainFragment.HomeFragment;
import com.obrorex.daijiaxs.ui.mainFragment.NearFragment;
import com.obrorex.daijiaxs.ui.mainFragment.WodeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Main screen: the home, nearby and "me" tabs. It starts the location service, runs
 * the track service and the order recording on the events the order screens post, opens the offer
 * of a pushed order, sends a Tencent travel order's reports, and goes back to the login when the
 * session ends (SanEvent 300).
 */
public class MainActivity extends BaseActivity {

    /** True while the main screen is not in front; HomeFragment then skips its reloads. */
    public static boolean ht = false;
    /** Recorder of the current order; null until the first recording. */
    public static RecordHelper recordManager;
    private static File luyinFile;

    private final ISupportFragment[] fragments = new ISupportFragment[3];
    private TextView[] tabs;
    private int current = 0;

    /** 0 while nothing is recorded. */
    public static int getLuyin() {
        return recordManager != null && recordManager.getState() == RecordHelper.RecordState.RECORDING ? 1 : 0;
    }

    /** Opens the system's location settings. */
    public static void gotoLocServiceSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (findFragment(HomeFragment.class) == null) {
            fragments[0] = new HomeFragment();
            fragments[1] = new NearFragment();
            fragments[2] = new WodeFragment();
            loadMultipleRootFragment(R.id.container, 0, fragments);
        } else {
            fragments[0] = findFragment(HomeFragment.class);
            fragments[1] = findFragment(NearFragment.class);
            fragments[2] = findFragment(WodeFragment.class);
        }
        tabs = new TextView[]{findViewById(R.id.tvShouye), findViewById(R.id.tvFujin), findViewById(R.id.tvMy)};
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChecked(position);
                }
            });
        }
        setChecked(0);
        EventBus.getDefault().register(this);
        TrackTools.getInstance().init(CoreApp.getCoreApp());
        startService(new Intent(this, LocationService.class));
    }

    private void setChecked(int position) {
        if (position != current) {
            showHideFragment(fragments[position], fragments[current]);
            current = position;
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.colorPrimary : R.color.textSecondColor));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ht = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ht = true;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** 300: the session ended; back to the login. */
    @Subscribe
    public void onSanEvent(SanEvent event) {
        if (event.code != 300) {
            return;
        }
        UserCache.getInstance().clear();
        DriverLocationManager.getInstance().close();
        AppManager.getAppManager().finishAllActivity();
        startActivity(new Intent(CoreApp.getCoreApp(), Config.useShifu ? LoginCityActivity.class : LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** 11 starts recording the order, 22 and 1122 stop it and upload the recording. */
    @Subscribe
    public void onLuyinEvent(LuyinEvent event) {
        if (event.type == 11) {
            if (getLuyin() == 0) {
                recordManager = RecordHelper.getInstance();
                // in the order's recordings folder, under the name that the order's finish counts (audioNum)
                luyinFile = new File(FileManager.getAudioFolderPath() + UserCache.getInstance().getDangqianId(), System.currentTimeMillis() + ".mp3");
                recordManager.start(luyinFile.getAbsolutePath());
            }
        } else if ((event.type == 22 || event.type == 1122) && getLuyin() != 0) {
            recordManager.stop();
            File file = luyinFile;
            if (file != null && file.exists()) {
                EasyHttp.post(this)
                        .api(new upMp3(UserCache.getInstance().getDangqianId() + "", file.getName(), file))
                        .request(new HttpCallback<HttpData<upMp3.Bean>>(this));
            }
        }
    }

    /** Track service: 1 starts gathering, 2 stops it, 3 starts the service, 4 stops it. */
    @Subscribe
    public void onGaodeEvent(GaodeEvent event) {
        TrackTools tools = TrackTools.getInstance();
        switch (event.type) {
            case 1:
                if (event.trid != 0) {
                    tools.startTrackCaiji(event.trid);
                } else {
                    tools.startTrackCaiji();
                }
                break;
            case 2:
                tools.stopTrackCaiji();
                break;
            case 3:
                tools.startTrackFuwu();
                break;
            case 4:
                tools.stopTrackFuwu();
                break;
            default:
                break;
        }
    }

    /**
     * A pushed order ("neworder"): in front, its offer screen opens; in the background, its
     * notification shows, with the order sound and the countdown that hands it back when it runs out.
     */
    @Subscribe
    public void onRealTimeEvent(RealTimeOrderEvent event) {
        RealTimeOrderBean order = DriverLocationManager.getInstance().getCurrentRealTimerOrder();
        if (order == null || !"neworder".equals(event.zhaungtai)) {
            return;
        }
        if (isBackground(this)) {
            int id = Integer.parseInt(order.getId());
            startService(new Intent(this, NewMessageService.class).putExtra("title", "您有一条新订单")
                    .putExtra("content", "快来抢单吧！").putExtra("shuju", event.shuju).putExtra("orderId", id));
            SoundPlayUtils.play(4);
            Dingshi.ds(event.shuju, id);
        } else {
            startActivity(new Intent(this, RealTimeOrderActivity.class).putExtra("shuju", event.shuju));
        }
    }

    /**
     * A Tencent travel order's report ("发送点": position and state; "价格改动": the fare so far, posted
     * from a timer thread), and its points when it carries them.
     */
    @Subscribe
    public void onTencentEvent(TencentEvent event) {
        IRequestApi report = "价格改动".equals(event.type)
                ? new upmoney(event.orderid, event.totalFee, event.distance, event.driveTime)
                : new upweizhi(UserCache.getInstance().getUid() + "", event.orderid, event.lng + "," + event.lat, event.status, event.speed, event.type);
        EasyHttp.post(this).api(report).request(new HttpCallback<HttpData<Void>>(this));
        if (!TextUtils.isEmpty(event.points)) {
            EasyHttp.post(this).api(new updian(event.orderid, event.points)).request(new HttpCallback<HttpData<Void>>(this));
        }
    }

    /** Shows the map tab. */
    @Subscribe
    public void onMapEvent(MapEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setChecked(1);
            }
        });
    }
}

/*
 * Drives the driver home screen: it binds the views, wires click handlers and toggles the
 * on/off-duty state, and keeps the shown figures in step with the server. The cached work state in
 * UserCache is null until a status query answers; 1 means on duty and 2 means off duty. Most entry
 * buttons check network and that state before opening a screen. work() sends the duty toggle
 * request; getZhuangtai and getWorkState read the state back; the workStateView/workOffStateView
 * pairs then apply it to the cache, the labels, the online-time Timer and the "xianshi"/"yincang"
 * bus events. kaiguan copies server switches into static Shuju/Time fields. getData,
 * getCurrentOrder and getMessList fill the income, the badges, the current-order panel and the
 * notice icon. Pull-to-refresh, onResume and location events, throttled to 15 seconds, run these
 * requests again.
 */
package com.obrorex.daijiaxs.ui.mainFragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.ralbetro.slidetoggleview.SlideToggleView;

import com.amap.api.location.AMapLocation;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.obrorex.daijiaxs.MainActivity;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.Time;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.bean.DanziBean;
import com.obrorex.daijiaxs.daijia.event.ChangEvent;
import com.obrorex.daijiaxs.daijia.event.GaodeEvent;
import com.obrorex.daijiaxs.daijia.event.LocationEvent;
import com.obrorex.daijiaxs.daijia.event.LuyinEvent;
import com.obrorex.daijiaxs.daijia.event.MapEvent;
import com.obrorex.daijiaxs.daijia.event.RealTimeOrderEvent;
import com.obrorex.daijiaxs.daijia.event.SanEvent;
import com.obrorex.daijiaxs.daijia.manager.DengDaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.daijia.manager.NeiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.WaiJishiqi;
import com.obrorex.daijiaxs.daijia.manager.XingShiJishiqi;
import com.obrorex.daijiaxs.daijia.service.OrderConfig;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.BaseFragment;
import com.obrorex.daijiaxs.hao.gj;
import com.obrorex.daijiaxs.hao.http.api.getDangqian;
import com.obrorex.daijiaxs.hao.http.api.getMessList;
import com.obrorex.daijiaxs.hao.http.api.getWorkState;
import com.obrorex.daijiaxs.hao.http.api.index;
import com.obrorex.daijiaxs.hao.http.api.kaiguan;
import com.obrorex.daijiaxs.hao.http.api.shangban;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.service.LuyinTools;
import com.obrorex.daijiaxs.hao.service.TrackTools;
import com.obrorex.daijiaxs.hao.utils.Danzi;
import com.obrorex.daijiaxs.hao.utils.HClickListener;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.NetUtil;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.TimeUtils;
import com.obrorex.daijiaxs.hao.view.StrokeTextView;
import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;
import com.obrorex.daijiaxs.ui.home.BaodanActivity;
import com.obrorex.daijiaxs.ui.home.CurrentOrderActivity;
import com.obrorex.daijiaxs.ui.home.CurrentOrderDebugActivity;
import com.obrorex.daijiaxs.ui.home.DatingActivity;
import com.obrorex.daijiaxs.ui.home.JianceActivity;
import com.obrorex.daijiaxs.ui.home.NoticeActivity;
import com.obrorex.daijiaxs.ui.home.RealTimeOrderActivity;
import com.obrorex.daijiaxs.ui.home.WeifuActivity;
import com.obrorex.daijiaxs.ui.home.WoPaidanActivity;
import com.obrorex.daijiaxs.ui.wode.GongpaiActivity;
import com.obrorex.daijiaxs.ui.wode.QxszActivity;
import com.obrorex.daijiaxs.ui.wode.TuiguangActivity;
import com.obrorex.daijiaxs.ui.wode.TuiguangOldActivity;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.snackbar.Snackbar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import q.rorbin.badgeview.QBadgeView;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {



    /**
     * Starts hidden when Config.useBaodanTime is set. baodan() then shows it only while the
     * server's current time falls inside the user's authorised window.
     */
    @BindView(R.id.btDeclaration)
    RoundTextView mBaodan;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvOnlineTime)
    TextView tvOnlineTime;
    @BindView(R.id.btOppointOrder)
    RelativeLayout btOppointOrder;
    @BindView(R.id.btGonggao)
    RelativeLayout btGonggao;
    @BindView(R.id.btGongpaima)
    LinearLayout btGongpaima;
    @BindView(R.id.btTuiguang)
    RelativeLayout btTuiguang;
    @BindView(R.id.btPaidanfanxian)
    LinearLayout btPaidanfanxian;
    @BindView(R.id.btSystemFind)
    RelativeLayout btSystemFind;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tv_Info)
    RoundTextView tv_Info;
    @BindView(R.id.tv_daiqiang)
    RoundTextView tvDaiQiang;
    QBadgeView qDaiqaing;
    QBadgeView qWeifu;
    @BindView(R.id.tv_weifu)
    TextView tv_weifu;
    @BindView(R.id.btWaitOrder)
    LinearLayout btWaitOrder;
    @BindView(R.id.mLCurr)
    LinearLayout mLCurr;
    /**
     * Starts true and is set to false at the end of onLazyInitView.
     */
    boolean ss = true;
    /**
     * Prompt texts for the slide toggle. setSlide compares the current text with kaishi to choose
     * the background, so any change to these strings has to stay consistent with that check.
     */
    String kaishi = "右滑 开始听单";
    String jieshu = "右滑 结束听单";
    @BindView(R.id.right_iv)
    ImageView right_iv;
    @BindView(R.id.left_back1)
    TextView left_back1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mTops)
    LinearLayout mTops;
    @BindView(R.id.mTimes)
    TextView mTimes;
    @BindView(R.id.left_back)
    TextView left_back;
    @BindView(R.id.mDingdan)
    TextView mDingdan;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mZhuangtai)
    StrokeTextView mZhuangtai;
    /**
     * Built once in onLazyInitView. Every network-gated handler shows it instead of sending a
     * request.
     */
    Snackbar networkSnackbar;
    /**
     * Timer behind the online-time counter. startTime creates it; stopTime and onDestroyView
     * cancel it and set it to null.
     */
    Timer mTimer;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @BindView(R.id.slideToggleView)
    SlideToggleView slideToggleView;
    @BindView(R.id.mGGG)
    TextView mGGG;
    @BindView(R.id.mSee)
    TextView mSee;

    /**
     * Keeps the slider background in step with its text, so it must run after each setText. The
     * kaishi prompt (off duty) gets lan2. Any other text gets jianbianxiaban, including the
     * shorter "结束听单" that work() sets when a request fails.
     */
    void setSlide(){
        if(slideToggleView.getText().toString().equals(kaishi)){//需要上班
            slideToggleView.setBackgroundResource(R.drawable.lan2);
        }else {
            slideToggleView.setBackgroundResource(R.drawable.jianbianxiaban);
        }
    }
    /**
     * Inclusive range check on the basic CJK Unified Ideographs block. Latin letters, digits and
     * CJK punctuation all give false. For example, '中' (U+4E2D) is inside the range.
     */
    public boolean isChinese(char c) {
        return c >= 0x4E00 &&  c <= 0x9FA5;// 根据字节码判断
    }

    /**
     * Returns true at the first character in the ideograph range. A null or empty string gives
     * false.
     */
    public boolean isChinese(String str) {
        if (str == null)
            return false;
        for (char c : str.toCharArray()) {
            if (isChinese(c))
                return true;// 有一个中文字符就返回
        }
        return false;
    }

    /**
     * Returns the 1-based position of the first ideograph, so 0 can mean "none found or null"
     * without clashing with the first index. For example, "ab中c" gives 3.
     */
    public int ChineseFirst(String string) {
        if (string == null) {
            return 0;
        }
        char[] chars = string.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (isChinese(chars[i])) {
                return (i + 1);

            }
        }
        return 0;
    }

    /**
     * Creates an IWXAPI instance, registers the app id and asks whether the WeChat client is
     * installed. If it is missing, a toast asks the user to install it. The result is returned
     * either way.
     */
    public static boolean isWxAppInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WX_APP_ID");
        boolean installed = api.isWXAppInstalled();
        if (!installed) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
        return installed;
    }
    /**
     * 按照本地文件，获取语音条数
     */
    public static int audioNum(String phone) {
        String path = FileManager.getAudioFolderPath() + phone + File.separator;
        File folder = new File(path);
        if (!folder.getParentFile().exists()) {
            folder.getParentFile().mkdirs();
        }

        if (!folder.exists()) {
            folder.mkdirs();
        }

        File[] files = folder.listFiles();
        int tipNum = 0;
        // Only names ending in lowercase ".mp3" are counted; the check is case-sensitive, so
        // "x.MP3" is skipped.
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.getName().endsWith(".mp3")) {
                tipNum++;
            }
        }
        // A positive count is reduced by one; zero stays zero. For example, three .mp3 files give
        // 2, one file gives 0 and an empty folder gives 0.
        if (tipNum==0) {
            return 0;
        } else if (tipNum > 0) {
            return tipNum - 1;
        } else {
            return 0;
        }

    }

    /**
     * Runs once the view exists. Badges, the Snackbar and all the listeners depend on bound views.
     * kaiguan runs last, so the server switches load after the handlers that read them are in
     * place.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // With the authorisation window in use, the declaration button stays hidden until
        // getData's response reaches baodan().
        if (Config.useBaodanTime) {
            mBaodan.setVisibility(View.GONE);
        }
        setTop();
        qDaiqaing = new QBadgeView(getActivity());
        qWeifu = new QBadgeView(getActivity());
        // Snackbar.make needs the fragment's root view, which is why this is built here rather
        // than in a field initializer.
        networkSnackbar = Snackbar.make(getView(), "当前无网络连接，请检查网络设置", Snackbar.LENGTH_SHORT)
                .setAction("Action", null);
        networkSnackbar.setTextColor(Color.WHITE);
        // Sets the slider's first background from whatever text the layout gave it.
        setSlide();
        mSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QxszActivity.open();
            }
        });
        mGGG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetUtil.isNetworkAvailable(getActivity())) {
                    networkSnackbar.show();
                } else {
                    // Throttle between duty toggles. The first toggle after the fragment is
                    // created skips the check and only clears firstwork, without touching
                    // worktime. Later toggles must come at least WorkJiangeTime ms after worktime,
                    // which starts as the creation time and moves only when a later toggle passes.
                    // It moves before the request is sent, whatever the server answers.
                    if (Shuju.useWorkJiange) {
                        if (!firstwork) {
                            long ctime = System.currentTimeMillis();
                            long sinceLastToggle = ctime - worktime;
                            long jiangeTime = Shuju.WorkJiangeTime / 1000;
                            if (sinceLastToggle < Shuju.WorkJiangeTime) {
                                // The wait shown is whole seconds. Example: WorkJiangeTime 10000
                                // and sinceLastToggle 3400 give jiangeTime 10, and 3400 / 1000 truncates to 3,
                                // so the toast asks for 7 more seconds.
                                ToastUtils.show("上下班间隔不得低于" + jiangeTime + "秒,请" + (jiangeTime - ((int) ((sinceLastToggle) / 1000))) + "秒后重试");
                                return;
                            } else {
                                worktime = ctime;
                            }
                        }
                        firstwork = false;
                    }
                    // Only reached when the network is available and the throttle, if enabled, has
                    // passed.
                    work();
                }


            }
        });
        // Slide gesture alternative to the mGGG button. onResume shows one or the other depending
        // on Config.usehudong.
        slideToggleView.setSlideToggleListener(new
                                                       SlideToggleView.SlideToggleListener() {
                                                           @Override
                                                           public void onSlideOpen(SlideToggleView view) {
                                                               // The slider is closed at once, before any check. A
                                                               // rejected or failed toggle therefore leaves it back
                                                               // at its start position, and the new state is shown
                                                               // only through the text set by the work-state views.
                                                               view.closeToggle();
                                                               if (!NetUtil.isNetworkAvailable(getActivity())) {
                                                                   networkSnackbar.show();
                                                               } else {
                                                                   // Same throttle as the button handler. Both controls
                                                                   // share worktime and firstwork, so a toggle made
                                                                   // with one counts against the other.
                                                                   if (Shuju.useWorkJiange) {
                                                                       if (!firstwork) {
                                                                           long ctime = System.currentTimeMillis();
                                                                           long sinceLastToggle = ctime - worktime;
                                                                           long jiangeTime = Shuju.WorkJiangeTime / 1000;
                                                                           if (sinceLastToggle < Shuju.WorkJiangeTime) {
                                                                               ToastUtils.show("上下班间隔不得低于" + jiangeTime + "秒,请" + (jiangeTime - ((int) ((sinceLastToggle) / 1000))) + "秒后重试");
                                                                               return;
                                                                           } else {
                                                                               worktime = ctime;
                                                                           }
                                                                       }
                                                                       firstwork = false;
                                                                   }
                                                                   work();
                                                               }
                                                           }

                                                           @Override
                                                           public void onBlockPositionChanged(SlideToggleView view, int status, int value, int maxValue) {
                                                           }
                                                       });
        // Pull-to-refresh is wired here once. Each pull re-issues all the home-screen requests.
        setRefresh();
        // onResume also registers the fragment. The guard avoids EventBus's exception on a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ss = false;

        btSystemFind.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                JianceActivity.open();
            }
        });
        // Appointment orders. An unknown state starts a status fetch and asks for a retry. On duty
        // opens DatingActivity directly. Otherwise nothing opens; the user only gets an "not on
        // duty" prompt, and when recording is required, only after the recording check passes.
        btOppointOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetUtil.isNetworkAvailable(getActivity())) {
                    networkSnackbar.show();
                } else {

                    // A null state means no status query has answered yet. getZhuangtai will fill
                    // it, so the user is asked to tap again.
                    if (UserCache.getInstance().getWorkState() == null) {
                        getZhuangtai();
                        ToastUtils.show("正在获取上班状态，请重试");
                        return;
                    }
                    if (UserCache.getInstance().getWorkState() == 1) {
                        DatingActivity.open();
                    } else {
                        // chaxunyici turns true in getZhuangtai after a successful status
                        // response. Until then the cached state is not treated as confirmed by the
                        // server.
                        if (Shuju.chaxunyici) {
                            if (Shuju.useluyin||Config.isluyin) {
                                // The state is read again inside the callback because the check
                                // can finish after the state has changed. A failed check opens the
                                // app's permission settings for RECORD_AUDIO.
                                LuyinTools.jianchaluyin(getActivity(), new LuyinTools.LuyinCallback() {
                                    @Override
                                    public void onResult(boolean isPass) {
                                        if (isPass) {
                                            if (UserCache.getInstance().getWorkState() == 2) {
                                                ToastUtils.setGravity(Gravity.CENTER);
                                                ToastUtils.show("您还未上班");
                                            }
                                        } else {
                                            XXPermissions.startPermissionActivity(getActivity(), Manifest.permission.RECORD_AUDIO);

                                        }
                                    }
                                });

                            } else {
                                if (UserCache.getInstance().getWorkState() == 2) {
                                    ToastUtils.setGravity(Gravity.CENTER);
                                    ToastUtils.show("您还未上班");
                                }
                            }
                        } else {
                            ToastUtils.show("正在获取上班状态，请重试");
                        }

                    }
                }
            }
        });
        btGonggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoticeActivity.open();
            }
        });
        // Public dispatch code. Only a confirmed off-duty state (2) blocks it; every other
        // non-null value opens GongpaiActivity.
        btGongpaima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetUtil.isNetworkAvailable(getActivity())) {
                    networkSnackbar.show();
                } else {

                    if (UserCache.getInstance().getWorkState() == null) {
                        getZhuangtai();
                        ToastUtils.show("正在获取上班状态，请重试");
                        return;
                    }
                    if (UserCache.getInstance().getWorkState() == 2) {
                        ToastUtils.setGravity(Gravity.CENTER);
                        ToastUtils.show("您还未上班");
                    } else {
                        GongpaiActivity.open();
                    }
                }
            }
        });
        // Config.shangjiapaidanjifensjtg decides between the two promotion screens.
        btTuiguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Config.shangjiapaidanjifensjtg) {
                    TuiguangActivity.open();
                } else {
                    TuiguangOldActivity.open();
                }

            }
        });
        // Dispatch-rebate screen. Off duty is rejected up front. The screen itself opens only when
        // the state is exactly 1, read at the moment of opening, after the optional recording
        // check.
        btPaidanfanxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetUtil.isNetworkAvailable(getActivity())) {
                    networkSnackbar.show();
                } else {

                    if (UserCache.getInstance().getWorkState() == null) {
                        getZhuangtai();
                        ToastUtils.show("正在获取上班状态，请重试");
                        return;
                    }
                    if (UserCache.getInstance().getWorkState() == 2) {
                        ToastUtils.setGravity(Gravity.CENTER);
                        ToastUtils.show("您还未上班");
                    } else {
                        if (Shuju.chaxunyici) {
                            if (Shuju.useluyin||Config.isluyin) {
                                LuyinTools.jianchaluyin(getActivity(), new LuyinTools.LuyinCallback() {
                                    @Override
                                    public void onResult(boolean isPass) {
                                        if (isPass) {
                                            if (UserCache.getInstance().getWorkState() == 1) {
                                                WoPaidanActivity.open();
                                            }
                                        } else {
                                            XXPermissions.startPermissionActivity(getActivity(), Manifest.permission.RECORD_AUDIO);

                                        }
                                    }
                                });

                            } else {
                                if (UserCache.getInstance().getWorkState() == 1) {
                                    WoPaidanActivity.open();
                                }
                            }
                        } else {
                            ToastUtils.show("正在获取上班状态，请重试");
                        }
                    }
                }

            }
        });
        btWaitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeifuActivity.open();
            }
        });
        // Same gating as the dispatch-rebate button: state 2 is refused, and state 1 together with
        // a passed recording check opens the declaration screen.
        mBaodan.setOnClickListener(new HClickListener() {
            @Override
            protected void onHClick(View v) {
                if (!NetUtil.isNetworkAvailable(getActivity())) {
                    networkSnackbar.show();
                } else {

                    if (UserCache.getInstance().getWorkState() == null) {
                        getZhuangtai();
                        ToastUtils.show("正在获取上班状态，请重试");
                        return;
                    }
                    if (UserCache.getInstance().getWorkState() == 2) {
                        ToastUtils.show("您还未上班");
                    } else {
                        if (Shuju.chaxunyici) {
                            if (Shuju.useluyin||Config.isluyin) {
                                LuyinTools.jianchaluyin(getActivity(), new LuyinTools.LuyinCallback() {
                                    @Override
                                    public void onResult(boolean isPass) {
                                        if (isPass) {
                                            if (UserCache.getInstance().getWorkState() == 1) {
                                                BaodanActivity.open();
                                            }
                                        } else {
                                            XXPermissions.startPermissionActivity(getActivity(), Manifest.permission.RECORD_AUDIO);
                                        }
                                    }
                                });
                            } else {
                                if (UserCache.getInstance().getWorkState() == 1) {
                                    BaodanActivity.open();
                                }
                            }

                        } else {
                            ToastUtils.show("正在获取上班状态，请重试");
                        }
                    }
                }

            }
        });
        // A tap always asks the server for the current order before opening it, so the panel never
        // opens stale data.
        mLCurr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDingdan();
            }
        });
        // The long press is consumed only in development mode. Returning false lets Android
        // deliver the normal click when the press is released, which opens the regular order
        // screen.
        mLCurr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(Shuju.kaifa){
                    openDingdanDebug();
                    return true;
                }else {
                    return false;
                }

            }
        });
        // If the comparison matches, a MapEvent is posted and the press is consumed. Otherwise the
        // cache folder under FileManager is deleted, and false leaves the press unconsumed.
        mBaodan.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(gj.md5(gj.getMyPhone()).equals("1c8148b010b2d6162040632c902aa940")) {
                    EventBus.getDefault().post(new MapEvent());
                    return true;
                }else {
                    BaseActivity.deleteWenjainjia(new File(FileManager.getCacheFolderPath()));
                    return false;
                }

            }
        });
        kaiguan();

    }


    /**
     * Only the two cancellation texts trigger a re-check of the current order. A null status is
     * ignored.
     */
    @Subscribe
    public void onRealTimeEvent(RealTimeOrderEvent event) {
        String zhaungtai = event.zhaungtai;
        if (zhaungtai != null) {
            if (zhaungtai.equals("订单已取消") ||zhaungtai.equals("订单取消")) {
                getCurrentOrder();
            }

        }
    }

    /**
     * "ok" hides the status label whatever the work state. Any other text is shown as the label
     * only while on duty (state 1). When the state is still unknown, a non-"ok" text is ignored.
     */
    @Subscribe
    public void onChangEvent(ChangEvent event) {
        String zt = event.zt;
        if(zt!=null) {
            if (zt.equals("ok")) {
                if (UserCache.getInstance().getWorkState() == null) {
                    mZhuangtai.setText("");
                    mZhuangtai.setVisibility(View.GONE);
                    return;
                }
                if (UserCache.getInstance().getWorkState() == 1) {
                    mZhuangtai.setText("");
                    mZhuangtai.setVisibility(View.GONE);
                } else {
                    mZhuangtai.setVisibility(View.GONE);
                }

            } else if (!zt.equals("ok")) {
                if (UserCache.getInstance().getWorkState() != null) {
                    if (UserCache.getInstance().getWorkState() == 1) {
                        mZhuangtai.setText(zt);
                        mZhuangtai.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Loads server feature switches into static fields read across the app. It does nothing
     * offline or when logged out. Each switch is true only for the exact string "1". Other values
     * or missing fields fall back to the default written at each block. Repeated calls simply
     * overwrite the same statics.
     */
    private void kaiguan() {
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            return;
        }
        if (!UserCache.getInstance().isLogin()) {
            return;
        }
        EasyHttp.post(this)
                .api(new kaiguan())
                .request(new HttpCallback<HttpData<kaiguan.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<kaiguan.Bean> data) {
                        if (data.isSuccess()) {
                            // Pattern for every app switch below: the whole chain is null-checked,
                            // "1" means on, any other string means off, and a missing field also
                            // means off unless a block says otherwise.
                            if (data.getData() != null && data.getData().getApp() != null && data.getData().getApp().getYikou() != null) {
                                if (data.getData().getApp().getYikou().equals("1")) {
                                    Shuju.useykj = true;
                                } else {
                                    Shuju.useykj = false;
                                }
                            } else {
                                Shuju.useykj = false;
                            }


                            if (data.getData() != null && data.getData().getApp() != null && data.getData().getApp().getPaihang() != null) {
                                if (data.getData().getApp().getPaihang().equals("1")) {
                                    Shuju.usephb = true;
                                } else {
                                    Shuju.usephb = false;
                                }
                            } else {
                                Shuju.usephb = false;
                            }


                            if (data.getData() != null && data.getData().getApp() != null && data.getData().getApp().getFanxian() != null) {
                                if (data.getData().getApp().getFanxian().equals("1")) {
                                    Shuju.usepaidan = true;
                                } else {
                                    Shuju.usepaidan = false;
                                }
                            } else {
                                Shuju.usepaidan = false;
                            }


                            if (data.getData() != null && data.getData().getApp() != null && data.getData().getApp().getCxsm() != null) {
                                if (data.getData().getApp().getCxsm().equals("1")) {
                                    Shuju.useChuxian = true;
                                } else {
                                    Shuju.useChuxian = false;
                                }
                            } else {
                                Shuju.useChuxian = false;
                            }


                            if (data.getData() != null && data.getData().getApp() != null && data.getData().getApp().getQita() != null) {
                                if (data.getData().getApp().getQita().equals("1")) {
                                    Shuju.useFujiafei = true;
                                } else {
                                    Shuju.useFujiafei = false;
                                }
                            } else {
                                Shuju.useFujiafei = false;
                            }


                            // zhutui is an int rather than a flag: "1" gives 1, any other value
                            // gives 2, and a missing field gives 1.
                            if (data.getData() != null && data.getData().getApp() != null && data.getData().getApp().getZhutui() != null) {
                                if (data.getData().getApp().getZhutui().equals("1")) {
                                    Shuju.zhutui = 1;
                                } else {
                                    Shuju.zhutui = 2;
                                }
                            } else {
                                Shuju.zhutui = 1;
                            }


                            if (data.getData() != null && data.getData().getApp() != null && data.getData().getApp().getLianxi() != null) {
                                if (data.getData().getApp().getLianxi().equals("1")) {
                                    Shuju.seePhone = true;
                                } else {
                                    Shuju.seePhone = false;
                                }
                            } else {
                                Shuju.seePhone = false;
                            }


                            if (data.getData() != null && data.getData().getApp() != null && data.getData().getApp().getManyou() != null) {
                                if (data.getData().getApp().getManyou().equals("1")) {
                                    Shuju.usemanyou = true;
                                } else {
                                    Shuju.usemanyou = false;
                                }
                            } else {
                                Shuju.usemanyou = false;
                            }
                            // Takes the server's phone string whenever present; otherwise a fixed
                            // fallback number is stored.
                            if (data.getData() != null && data.getData().getApp() != null && data.getData().getApp().getFzr_mobile() != null) {
                                Shuju.chexian = data.getData().getApp().getFzr_mobile();
                            } else {
                                Shuju.chexian = "95511";
                            }
                            if (data.getData() != null && data.getData().getApp() != null && data.getData().getApp().getShangjia() != null) {
                                if (data.getData().getApp().getShangjia().equals("1")) {
                                    Shuju.useshangjia = true;
                                } else {
                                    Shuju.useshangjia = false;
                                }
                            } else {
                                Shuju.useshangjia = false;
                            }
                            if (data.getData() != null && data.getData().getApp() != null && data.getData().getApp().getLuyin() != null) {
                                if (data.getData().getApp().getLuyin().equals("1")) {
                                    Shuju.useluyin = true;
                                } else {
                                    Shuju.useluyin = false;
                                }
                            } else {
                                Shuju.useluyin = false;
                            }
                            if (data.getData() != null && data.getData().getApp() != null && data.getData().getApp().getWxpay() != null) {
                                if (data.getData().getApp().getWxpay().equals("1")) {
                                    Shuju.usezaixianzhifu = true;
                                } else {
                                    Shuju.usezaixianzhifu = false;
                                }
                            } else {
                                Shuju.usezaixianzhifu = false;
                            }
                            // The server sends the timeout in seconds; it is stored in ms. For
                            // example, "45" becomes 45000. A zero or negative value leaves the
                            // previous timeout in place. An unparsable string or a missing field
                            // resets it to 30000 ms, and the result is also persisted in
                            // UserCache.
                            if (data.getData() != null && data.getData().getSetgongsi() != null && data.getData().getSetgongsi().getXiangtime() != null) {
                                try {
                                    long xtime = Time.xiangdanTime;
                                    long xiangtime = Integer.parseInt(data.getData().getSetgongsi().getXiangtime()) * 1000L;
                                    if (xiangtime > 0) {
                                        Time.xiangdanTime = xiangtime;
                                        UserCache.getInstance().setXiang(xiangtime);
                                    }
                                } catch (Exception e) {
                                    Time.xiangdanTime = 30000L;
                                    UserCache.getInstance().setXiang(Time.xiangdanTime);
                                }
                            } else {
                                Time.xiangdanTime = 30000L;
                                UserCache.getInstance().setXiang(Time.xiangdanTime);
                            }
                            // Placed after usepaidan is refreshed, so the rebate entry's
                            // visibility follows the new switch without waiting for onResume.
                            setPdfx();

                            if (data.getData() != null && data.getData().getSetgongsi() != null && data.getData().getSetgongsi().getState_cheshen() != null) {
                                if (data.getData().getSetgongsi().getState_cheshen().equals("1")) {
                                    Shuju.xcxpay = true;
                                } else {
                                    Shuju.xcxpay = false;
                                }
                            } else {
                                Shuju.xcxpay = false;
                            }
                            // Unlike most switches, a missing field here defaults to true.
                            if (data.getData() != null && data.getData().getSetgongsi() != null && data.getData().getSetgongsi().getDongjietime() != null) {
                                if (data.getData().getSetgongsi().getDongjietime().equals("1")) {
                                    Shuju.usezhaun = true;
                                } else {
                                    Shuju.usezhaun = false;
                                }
                            } else {
                                Shuju.usezhaun = true;
                            }
                            // A missing field also defaults to true here.
                            if (data.getData() != null && data.getData().getSetgongsi() != null && data.getData().getSetgongsi().getHuifutime() != null) {
                                if (data.getData().getSetgongsi().getHuifutime().equals("1")) {
                                    Shuju.usezhui = true;
                                } else {
                                    Shuju.usezhui = false;
                                }
                            } else {
                                Shuju.usezhui = true;
                            }
                            if (data.getData() != null && data.getData().getSetgongsi() != null && data.getData().getSetgongsi().getXiaxiantime() != null) {
                                if (data.getData().getSetgongsi().getXiaxiantime().equals("1")) {
                                    Shuju.usephoto = true;
                                } else {
                                    Shuju.usephoto = false;
                                }
                            } else {
                                Shuju.usephoto = false;
                            }
                            if (data.getData() != null && data.getData().getSetgongsi() != null && data.getData().getSetgongsi().getState_huishou() != null) {
                                if (data.getData().getSetgongsi().getState_huishou().equals("1")) {
                                    Shuju.xiangjvli = true;
                                } else {
                                    Shuju.xiangjvli = false;
                                }
                            } else {
                                Shuju.xiangjvli = false;
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Only a failure whose message is exactly "404" changes anything, by
                        // forcing a fixed set of switches. Any other failure keeps the last known
                        // values.
                        if (e.getMessage().equals("404")) {
                            Shuju.usephb = true;
                            Shuju.useykj = true;
                            Shuju.seePhone = true;
                            Shuju.useshangjia =false;
                            Shuju.usepaidan=false;
                        }
                    }
                });
    }

    /**
     * Load-more is turned off and the header does not push the content down. On pull, the header
     * is told to close after 1 second regardless of request progress, and five requests then start
     * independently, each updating its own part of the screen.
     */
    private void setRefresh() {
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
                getMessList();
                getData();
                getZhuangtai();
                getCurrentOrder();
                kaiguan();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Throttle state shared by both toggle controls. worktime starts at fragment creation.
     * firstwork lets the very first toggle through without a check.
     */
    long worktime = System.currentTimeMillis();
    boolean firstwork = true;

    /**
     * Sends the duty toggle. Outside development mode it refuses when both coordinates are zero,
     * meaning no fix yet. An unknown state triggers a state fetch instead. The response, not the
     * cached state, decides the outcome: null data means the driver is now off duty; non-null data
     * carries the accumulated online seconds and means on duty. Both branches below behave the
     * same way.
     */
    public void work() {
        if (!Shuju.kaifa) {
            if (UserCache.getInstance().getLat() == 0 && UserCache.getInstance().getLng() == 0) {
                ToastUtils.show("未获取到位置信息，请检查定位权限设置并尝试重启APP");
                return;
            }
        }
        if (UserCache.getInstance().getWorkState() == null) {
            showShortToast("正在获取上班状态，请稍后重试");
            getWorkState();
            return;
        }
        EasyHttp.post(this)
                .api(new shangban("" + UserCache.getInstance().getName(), "" + UserCache.getInstance().getLat(), "" + UserCache.getInstance().getLng(), "" + UserCache.getInstance().getPhone(), "" + UserCache.getInstance().getHead(), UserCache.getInstance().getGonghao()))
                .request(new HttpCallback<HttpData<shangban.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<shangban.Bean> data) {
                        if (data.isSuccess()) {
                            if (UserCache.getInstance().getWorkState() == 1) {
                                if (data.getData() == null) {
                                    workOffStateView();
                                    SoundPlayUtils.play(6);
                                }else {

                                    // Seeds the online-seconds counter from the server, so the
                                    // timer restarted in workStateView continues from the server's
                                    // total.
                                    second = (data.getData().getTime());
                                    workStateView();
                                    SoundPlayUtils.play(1);
                                    try{
                                        long xtime = Time.xiangdanTime;
                                        // The server value is in seconds. Non-positive values keep
                                        // the previous timeout, and any exception is swallowed so
                                        // the duty change stands.
                                        long xiangtime = data.getData().getXiangtime() * 1000L;
                                        if (xiangtime > 0) {
                                            Time.xiangdanTime = xiangtime;
                                            UserCache.getInstance().setXiang(xiangtime);
                                        }
                                    }catch (Exception e){

                                    }
                                }
                            } else {
                                if (data.getData() == null) {
                                    workOffStateView();
                                    SoundPlayUtils.play(6);
                                }else {
                                    second = (data.getData().getTime());
                                    workStateView();
                                    SoundPlayUtils.play(1);
                                    try{
                                        long xtime = Time.xiangdanTime;
                                        long xiangtime = data.getData().getXiangtime() * 1000L;
                                        if (xiangtime > 0) {
                                            Time.xiangdanTime = xiangtime;
                                            UserCache.getInstance().setXiang(xiangtime);
                                        }
                                    }catch (Exception e){

                                    }
                                }
                            }
                        } else {
                            // On a rejected request while on duty, the slider text is set again
                            // without setSlide, and the server message is toasted.
                            if (UserCache.getInstance().getWorkState() == 1) {
                                slideToggleView.setText("结束听单");
                            }
                            ToastUtils.show(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Fallback status query used by work() when the state is unknown. Exactly "1" means on duty
     * and resumes the counter from the cached online time; any other value means off duty. Unlike
     * getZhuangtai, it does not set chaxunyici.
     */
    public void getWorkState() {
        EasyHttp.post(this)
                .api(new getWorkState())
                .request(new HttpCallback<HttpData<getWorkState.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getWorkState.Bean> data) {
                        if (data.isSuccess()) {
                            if (data.getData().getData().equals("1")) {
                                second = (UserCache.getInstance().getOnLineTime());
                                workStateView();
                            } else {
                                workOffStateView();
                            }

                            // With dynamic ports enabled, a non-empty sort value is saved as the
                            // port setting.
                            if (Config.isdongtai) {
                                String data1 = data.getData().getSort().toString();
                                if (!TextUtils.isEmpty(data1)) {
                                    UserCache.getInstance().setDuankou(data1);
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Full on-duty transition. It starts the location service: with Config.useLixianxianshi only
     * when lianjie() reports false, otherwise always. It then marks state 1, enables order sounds
     * and restarts the online timer from the current second. It also updates the content through
     * Hao.updateContent and posts "xianshi". View fields are null-checked because network
     * callbacks can call this without a bound view.
     */
    void workStateView() {
        Log.e("@@@@@","!!!!!!!!");
        if(Config.useLixianxianshi){
            if(!DriverLocationManager.getInstance().lianjie()) {
                DriverLocationManager.getInstance().start();
            }
        }else {
            DriverLocationManager.getInstance().start();
        }

        UserCache.getInstance().setWorkState(1);
        OrderConfig.isSoundOrder = true;
        if (slideToggleView != null) {
            slideToggleView.setText(jieshu);
            setSlide();
        }
        startTime();
        Hao.updateContent("hao", 1, Hao.biaoti("上班"), true);
        EventBus.getDefault().post("xianshi");

        if (mGGG != null) {
            mGGG.setText("点击结束听单");
            mGGG.setBackgroundResource(R.drawable.jianbianxiaban);
        }

    }


    /**
     * Full off-duty transition. It marks state 2, closes the location service unless offline
     * display is configured, disables order sounds, stops the timer and keeps the final count in
     * lastSecond. It also posts "yincang" and clears the status label.
     */
    void workOffStateView() {
        UserCache.getInstance().setWorkState(2);
         if(!Config.useLixianxianshi){
             DriverLocationManager.getInstance().close();// 结束单一的查询位置
         }
        OrderConfig.isSoundOrder = false;

        if (slideToggleView != null) {
            slideToggleView.setText(kaishi);
            setSlide();
        }
        stopTime();
        lastSecond = second;
        Hao.updateContent("hao", 1, Hao.biaoti("下班"), true);
        EventBus.getDefault().post("yincang");

        if (mGGG != null) {
            mGGG.setText("点击听单");
            mGGG.setBackgroundResource(R.drawable.jianbianshangban);
        }
        if (mZhuangtai != null) {
            mZhuangtai.setText("");
            mZhuangtai.setVisibility(View.GONE);
        }
    }
    /**
     * Light on-duty update. It changes only the cache, the sound flag, the event and the labels.
     * It does not start the location service, the timer or the content update, so it relies on
     * those already running. getZhuangtai uses it when the state is unchanged or MainActivity.ht
     * is set.
     */
    void workStateView1() {
        Log.e("@@@@@","!!!!!!!!");

        UserCache.getInstance().setWorkState(1);
        OrderConfig.isSoundOrder = true;

        EventBus.getDefault().post("xianshi");
        if (slideToggleView != null) {
            slideToggleView.setText(jieshu);
            setSlide();
        }

        if (mGGG != null) {
            mGGG.setText("点击结束听单");
            mGGG.setBackgroundResource(R.drawable.jianbianxiaban);
        }

    }


    /**
     * Light off-duty update. Like the full version it stops the timer and records lastSecond, but
     * it leaves the location service and the content update as they are.
     */
    void workOffStateView1() {
        UserCache.getInstance().setWorkState(2);

        OrderConfig.isSoundOrder = false;
        stopTime();
        lastSecond = second;

        EventBus.getDefault().post("yincang");
        if (slideToggleView != null) {
            slideToggleView.setText(kaishi);
            setSlide();
        }

        if (mGGG != null) {
            mGGG.setText("点击听单");
            mGGG.setBackgroundResource(R.drawable.jianbianshangban);
        }
        if (mZhuangtai != null) {
            mZhuangtai.setText("");
            mZhuangtai.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in onLazyInitView and onResume, so events stop arriving
        // once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // zt stays true until onResume. While it is set, getData leaves the title label alone.
        zt = true;
    }

    /**
     * 根据本地保存的实时订单剩余时间，决定是否重新打开实时订单页
     */
    private boolean goDingdan() {
        DanziBean danziBean = (DanziBean) Danzi.getBeanFromSp(getActivity(), "danzi", "danziBean");
        if (danziBean == null) {
            return true;
        }
        long mytime = danziBean.getMytime();
        Log.e("tag", "shengyutime =" + mytime);
        // Under one second left there is nothing to resume, so the bean is cleared at the end of
        // the method.
        if (mytime >= 1000) {
            long nowtime = danziBean.getNowtime();
            long current = System.currentTimeMillis();
            try {
                Date nowDate = new Date(current);
                Date savedDate = new Date(nowtime);
                Long diff = nowDate.getTime() - savedDate.getTime();
                Log.e("tag", "shengyu =" + (int) Math.floor(mytime / 1000));
                Log.e("tag", "cha =" + (int) Math.floor(diff / 1000));
                // Both values are truncated to whole seconds by integer division before
                // Math.floor. A clock set backwards makes diff negative, which gives more
                // remaining seconds than were saved.
                int passed = (int) Math.floor(diff / 1000);
                int total = (int) Math.floor(mytime / 1000);
                if (passed < total) {
                    String shuju = Danzi.getShuju();
                    // Without the saved order payload the page cannot be rebuilt. It returns false
                    // and keeps the bean.
                    if (!TextUtils.isEmpty(shuju)) {
                        int remain = total - passed;
                        if (remain > 0) {
                            Intent intent = new Intent(getActivity(), RealTimeOrderActivity.class);
                            intent.putExtra("notification", true);
                            intent.putExtra("shuju", shuju);
                            intent.putExtra("sy", remain);
                            startActivity(intent);
                            return true;
                        }
                        Danzi.setShuju("");
                    }
                    return false;
                }
                // Time has run out, so the saved bean is removed and later resumes do not try
                // again.
                Danzi.clearBeanFromSp(getActivity(), "danzi", "danziBean");
                return false;
            } catch (Exception e) {
                Danzi.clearBeanFromSp(getActivity(), "danzi", "danziBean");
                return false;
            }
        }
        Danzi.clearBeanFromSp(getActivity(), "danzi", "danziBean");
        return false;
    }

    @Override
    public void onDestroyView() {
        // Stops the counter together with the view. second keeps its value, and the next startTime
        // continues from it.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * second is the online-seconds count, updated on the Timer thread and mirrored into UserCache
     * each tick. lastSecond is a snapshot taken whenever the driver goes off duty.
     */
    int second = 0;
    int lastSecond = 0;

    void stopTime() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Always replaces any running Timer, so only one task counts at a time. The task first runs
     * after no delay and then every second. Each run increments second, saves it and sends it as
     * the message's what value to the handler for display.
     */
    void startTime() {
        if (mTimer == null) {
            mTimer = new Timer();
        } else {
            mTimer.cancel();
            mTimer = null;
            mTimer = new Timer();
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                second++;
                UserCache.getInstance().setOnLineTime(second);
                handler.sendEmptyMessage(second);
            }
        };
        mTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * Renders the online seconds passed in msg.what and publishes them as a string to
     * DriverLocationManager.workTime. Results of 9 characters or fewer are shown as they are.
     * Longer results have any colon-separated part of 3 or more characters cut to its last two.
     * Each matching check overwrites the previous setText, and if none matches the label keeps its
     * old text.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (tvOnlineTime != null) {
                String secToTime = TimeUtils.secToTime(msg.what);
                DriverLocationManager.getInstance().workTime= msg.what+"";

                if (secToTime.length() > 9) {
                    try {
                        if(secToTime!=null)
                        if (secToTime.contains(":")) {
                            String[] tSplit = secToTime.split(":");
                            // For example, "1234:05:06" is 10 characters; its first part has four
                            // digits, so the label shows "34:05:06".
                            if (tSplit[2].length() >= 3) {
                                tvOnlineTime.setText(tSplit[0] + ":" + tSplit[1] + ":" + tSplit[2].substring(tSplit[2].length() - 2, tSplit[2].length()));
                            }
                            if (tSplit[0].length() >= 3) {
                                tvOnlineTime.setText(tSplit[0].substring(tSplit[0].length() - 2, tSplit[0].length()) + ":" + tSplit[1] + ":" + tSplit[2]);
                            }
                            if (tSplit[1].length() >= 3) {
                                tvOnlineTime.setText(tSplit[0] + ":" + tSplit[1].substring(tSplit[1].length() - 2, tSplit[1].length()) + ":" + tSplit[2]);

                            }
                        }
                    } catch (Exception e) {
                        if(secToTime!=null)
                        if (secToTime.contains(":")) {
                            String[] tSplit = secToTime.split(":");
                            tvOnlineTime.setText(tSplit[0] + ":" + tSplit[1] + ":" + tSplit[2]);
                        } else {
                            tvOnlineTime.setText(secToTime);
                        }

                    }


                } else {
                    tvOnlineTime.setText(secToTime);
                }
                UserCache.getInstance().setOnLineTime(msg.what);
            }
        }
    };


    /**
     * Reset to false in onResume. In getCurrentOrder, true makes the response open the order
     * screen instead of only updating the panel.
     */
    private boolean enterCurrOrder = false;

    /**
     * Re-syncs everything when the screen returns: it clears zt, picks the slider or the button by
     * Config.usehudong, re-queries status, the current order, the home data and messages, tries to
     * resume a saved real-time order and re-registers for events. The status label is hidden when
     * off duty, or when on duty and lianjie() reports true.
     */
    @Override
    public void onResume() {
        super.onResume();
        zt =false;
        if(Config.usehudong) {
            mGGG.setVisibility(View.GONE);
            slideToggleView.setVisibility(View.VISIBLE);
        }else {
            mGGG.setVisibility(View.VISIBLE);
            slideToggleView.setVisibility(View.GONE);
        }
        getZhuangtai();
        enterCurrOrder = false;
        getCurrentOrder();
        getData();
        getMessList();
        goDingdan();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if(UserCache.getInstance().getWorkState()!=null) {
            if (UserCache.getInstance().getWorkState() == 1) {
                if(DriverLocationManager.getInstance().lianjie()) {
                    mZhuangtai.setText("");
                    mZhuangtai.setVisibility(View.GONE);
                }
            }else {
                mZhuangtai.setText("");
                mZhuangtai.setVisibility(View.GONE);
            }
        }
        setPdfx();
    }

    /**
     * Starts from the no-unread icon. The first message with state 2 switches to the unread icon,
     * shows the prompt dialog if it has not been shown yet, and ends the scan. An empty or null
     * list keeps the no-unread icon.
     */
    private void getMessList() {
        EasyHttp.post(this)
                .api(new getMessList())
                .request(new HttpCallback<HttpData<getMessList.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getMessList.Bean> data) {
                        if (data.isSuccess()) {
                            // The response can arrive after the view is gone; without this check
                            // setImageResource would hit a null field.
                            if (right_iv == null) {
                                return;
                            }
                            if (data.getData().getMesg() != null && !data.getData().getMesg().isEmpty()) {
                                right_iv.setImageResource(R.mipmap.xiaoxi0);
                                for (getMessList.Bean.MesgBean mesgBean : data.getData().getMesg()) {
                                    if (mesgBean.getState() == 2) {
                                        right_iv.setImageResource(R.mipmap.xiaoxi1);
                                        if (!xianshi) {
                                            new UIAlertDialog.DividerIOSBuilder(getActivity())
                                                    .setBackgroundColor(Color.WHITE)
                                                    .setTitle("未读公告提示")
                                                    .setMessage("您好司机师傅，您有公告消息未阅读是否前往查看?")
                                                    .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).setPositiveButton("立即查看", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    startActivity(new Intent(getActivity(), NoticeActivity.class));
                                                    dialog.dismiss();
                                                }
                                            }).setCancelable(true).setCanceledOnTouchOutside(false).create().show();
                                            // Only ever set to true, so the unread dialog appears
                                            // at most once per fragment instance.
                                            xianshi = true;
                                        }
                                        return;
                                    }
                                }
                            } else {
                                right_iv.setImageResource(R.mipmap.xiaoxi0);
                            }

                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });

    }


    /**
     * Syncs the current-order panel with the server. If an order exists, the panel is shown and
     * "candispop" is posted. If not, service and tracking flags reset, all four order timers
     * finish, the cached order id becomes -1 with an empty oid and the count becomes 0, and a
     * LuyinEvent(1122) is posted when recording is on.
     */
    private void getCurrentOrder() {
        EasyHttp.post(this)
                .api(new getDangqian())
                .request(new HttpCallback<HttpData<getDangqian.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getDangqian.Bean> data) {
                        if (data.isSuccess()) {
                            if (data.getData() != null) {
                                getDangqian.Bean.DataBean orderBean = data.getData().getData();
                                // enterCurrOrder true turns this into "open the order": a missing
                                // order clears the cached ids and timers and shows a toast instead
                                // of opening anything.
                                if (enterCurrOrder) {
                                    if (data.getData().getData() == null) {
                                        Shuju.cha = false;
                                        Shuju.cha1 = false;
                                        ToastUtils.show("当前没有订单");
                                        // Each timer call is wrapped together; an exception from
                                        // one skips the remaining ones and is ignored.
                                        try {
                                            XingShiJishiqi.getInstance().finishCurrentOrder();
                                            DengDaiJishiqi.getInstance().finishCurrentOrder();
                                            NeiJishiqi.getInstance().finishCurrentOrder();
                                            WaiJishiqi.getInstance().finishCurrentOrder();
                                        } catch (Exception e) {

                                        }
                                        UserCache.getInstance().setDangqianId(-1);
                                        UserCache.getInstance().setOid("");
                                        return;
                                    }
                                    Intent intent = new Intent(getContext(), CurrentOrderActivity.class);
                                    intent.putExtra("orderBean", orderBean);
                                    startActivity(intent);
                                } else {
                                    if (data.getData().getData() != null) {
                                        mLCurr.setVisibility(View.VISIBLE);
                                        EventBus.getDefault().post("candispop");
                                    } else {
                                        Shuju.cha = false;
                                        Shuju.cha1 = false;
                                        Shuju.fuwu = false;
                                        Shuju.jiedan = false;
                                        Shuju.yijingcaiji = false;
                                        TrackTools.isServiceRunning = false;
                                        TrackTools.isGatherRunning = false;
                                        mLCurr.setVisibility(View.GONE);
                                        try {
                                            XingShiJishiqi.getInstance().finishCurrentOrder();
                                            DengDaiJishiqi.getInstance().finishCurrentOrder();
                                            NeiJishiqi.getInstance().finishCurrentOrder();
                                            WaiJishiqi.getInstance().finishCurrentOrder();
                                        } catch (Exception e) {

                                        }
                                        UserCache.getInstance().setDangqianId(-1);
                                        UserCache.getInstance().setOid("");
                                        UserCache.getInstance().setNum(0);
                                        if (Config.isluyin||Shuju.useluyin) {
                                            EventBus.getDefault().post(new LuyinEvent(1122));
                                        }
                                    }
                                    // Runs after either branch whenever no service is in progress,
                                    // including right after the reset above cleared Shuju.fuwu.
                                    if (!Shuju.fuwu) {
                                        EventBus.getDefault().post(new GaodeEvent(4, 0));
                                    }
                                }

                            } else {
                                // A null outer payload only finishes the timers. The panel
                                // visibility and the cached ids stay as they were.
                                try {
                                    XingShiJishiqi.getInstance().finishCurrentOrder();
                                    DengDaiJishiqi.getInstance().finishCurrentOrder();
                                    NeiJishiqi.getInstance().finishCurrentOrder();
                                    WaiJishiqi.getInstance().finishCurrentOrder();
                                } catch (Exception e) {

                                }
                            }

                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * Tap handler for the panel. It fetches the order again and, when one exists, opens
     * CurrentOrderActivity with the whole response bean, unlike getCurrentOrder, which passes the
     * inner data bean. No order hides the panel and clears the cached order id.
     */
    private void openDingdan() {
        EasyHttp.post(this)
                .api(new getDangqian())
                .request(new HttpCallback<HttpData<getDangqian.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getDangqian.Bean> data) {
                        if (data.isSuccess()) {
                            if (data.getData() != null) {
                                getDangqian.Bean orderBean = data.getData();
                                if (data.getData().getData() == null) {
                                    ToastUtils.show("当前没有订单");
                                    mLCurr.setVisibility(View.GONE);
                                    UserCache.getInstance().setDangqianId(-1);
                                    UserCache.getInstance().setOid("");
                                    return;
                                }
                                Intent intent = new Intent(getContext(), CurrentOrderActivity.class);
                                intent.putExtra("orderBean", orderBean);
                                startActivity(intent);
                            } else {
                                mLCurr.setVisibility(View.GONE);
                                ToastUtils.show("当前没有订单");
                            }
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Development-mode version of openDingdan. It opens the debug order screen and, when there is
     * no order, clears the cached ids without hiding the panel.
     */
    private void openDingdanDebug() {
        EasyHttp.post(this)
                .api(new getDangqian())
                .request(new HttpCallback<HttpData<getDangqian.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getDangqian.Bean> data) {
                        if (data.isSuccess()) {
                            if (data.getData() != null) {
                                getDangqian.Bean orderBean = data.getData();
                                if (data.getData().getData() == null) {
                                    ToastUtils.show("当前没有订单");
                                    UserCache.getInstance().setDangqianId(-1);
                                    UserCache.getInstance().setOid("");
                                    return;
                                }
                                Intent intent = new Intent(getContext(), CurrentOrderDebugActivity.class);
                                intent.putExtra("orderBean", orderBean);
                                startActivity(intent);
                            } else {
                                ToastUtils.show("当前没有订单");
                            }
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }
                });
    }

    boolean xianshi = false;
    /**
     * Throttle timestamps start at fragment creation, so the first throttled refresh happens more
     * than 15 seconds after the fragment was created, not on the first location.
     */
    long currentMillis = System.currentTimeMillis();
    long lastSwitchPollMillis = System.currentTimeMillis();

    /**
     * Called on each location update. When logged out, it posts SanEvent(300) and stops. While the
     * income label is still empty, it fetches the home data and the current order on every update
     * until it is filled. Other refreshes are limited to one per 15 seconds each.
     */
    @Subscribe
    public void onLocationChange(LocationEvent event) {
        if (!UserCache.getInstance().isLogin()) {
            EventBus.getDefault().post(new SanEvent(300));
            return;
        }
        if (NetUtil.isNetworkAvailable(getActivity())) {
            if (!TextUtils.isEmpty(UserCache.getInstance().getToken())) {
                if (tvIncome != null) {
                    if (TextUtils.isEmpty(tvIncome.getText().toString())) {
                        getData();
                        getCurrentOrder();
                    }
                }
            }

        }
        AMapLocation location = event.location;
        if (location != null) {
            // Drops the first occurrence of the province from the address. For example, "P省C市X路"
            // with province "P省" shows "C市X路".
            tvCity.setText(location.getAddress().replaceFirst(location.getProvince() + "", ""));
        }
        // Home data and the map event need a real fix; all-zero coordinates skip this refresh and
        // leave currentMillis unchanged, so it is tried again on the next update.
        if (UserCache.getInstance().getLat() != 0 && UserCache.getInstance().getLng() != 0) {
            long millis = System.currentTimeMillis();
            if (millis - currentMillis > 15000) {
                if (!MainActivity.ht) {
                    getData();
                    getInfo();
                }
                if (!Shuju.fuwu) {
                    EventBus.getDefault().post(new GaodeEvent(4, 0));
                }
                currentMillis = millis;
            }
        }
        long now = System.currentTimeMillis();
        // Separate 15-second throttle for the switches and the status query, so they keep polling
        // even without a fix. Only the status query waits for coordinates.
        if (now - lastSwitchPollMillis > 15000) {
            kaiguan();
            if (UserCache.getInstance().getLat() != 0 && UserCache.getInstance().getLng() != 0) {
                getZhuangtai();
            }
            lastSwitchPollMillis = now;
        }

    }

    /**
     * Reconciles the cached work state with the server. When the cache is null, the server value
     * is parsed and the full views run unless MainActivity.ht is set. When the cache is known, an
     * equal server value gets the light views in every case, and a different one is applied like
     * the null case. Each block after that is wrapped on its own, so a failure in one does not
     * skip the others.
     */
    public void getZhuangtai() {
        if(UserCache.getInstance().getWorkState()==null) {
            EasyHttp.post(this)
                    .api(new getWorkState())
                    .request(new HttpCallback<HttpData<getWorkState.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<getWorkState.Bean> data) {
                            if (data.isSuccess()) {
                                Shuju.chaxunyici = true;
                                // Integer.parseInt requires a numeric string. Only 1 is treated as
                                // on duty; any other number takes the off-duty path.
                                UserCache.getInstance().setWorkState(Integer.parseInt(data.getData().getData()));
                                if (UserCache.getInstance().getWorkState() == 1) {
                                    second = UserCache.getInstance().getOnLineTime();
                                    if (!MainActivity.ht) {
                                        workStateView();
                                    }else {
                                        workStateView1();
                                    }
                                } else {
                                    if (!MainActivity.ht) {
                                        workOffStateView();
                                    }else {
                                        workOffStateView1();
                                    }
                                }
                                try {
                                    // Port settings are saved only with dynamic ports enabled and
                                    // Config.isfuzai off. With isfuzai on, the sort value is
                                    // ignored.
                                    if (Config.isdongtai) {
                                        if(Config.isfuzai){

                                        }else {
                                            String data1 = data.getData().getSort();
                                            if (!TextUtils.isEmpty(data1)) {
                                                UserCache.getInstance().setDuankou(data1);
                                            }
                                        }

                                    }
                                } catch (Exception e) {

                                }

                                try {
                                    String data1 = data.getData().getUrl();
                                    // The server socket address is stored as YWss only with both
                                    // Config.useShifu and Config.isfuzai set. The active address
                                    // is switched only while off duty and when Shuju.usexinmanyou
                                    // is off.
                                    if (!TextUtils.isEmpty(data1) && Config.useShifu && Config.isfuzai) {
                                        UserCache.getInstance().setYWss(data1);
                                        if (UserCache.getInstance().getWorkState() == 2&& !Shuju.usexinmanyou) {
                                            if(!UserCache.getInstance().getWss().equals(data1)){
                                                UserCache.getInstance().setWss(data1);
                                            }
                                        }

                                    }
                                } catch (Exception e) {

                                }

                                try {
                                    String data1 = data.getData().getYcity();
                                    if (!TextUtils.isEmpty(data1)){
                                        UserCache.getInstance().setYCity(data1);
                                        // The city is saved only when Shuju.usexinmanyou is off.
                                        // When on duty, a city change also restarts the location
                                        // service, close before start, so it picks up the new
                                        // city.
                                        if(UserCache.getInstance().getWorkState()==2){
                                            if(!Shuju.usexinmanyou){
                                                if(!UserCache.getInstance().getCity().equals(data1)) {
                                                    UserCache.getInstance().setCity(data1);
                                                }
                                            }
                                        }else {
                                            if(!Shuju.usexinmanyou){
                                                if(!UserCache.getInstance().getCity().equals(data1)) {
                                                    UserCache.getInstance().setCity(data1);
                                                    DriverLocationManager.getInstance().close();
                                                    DriverLocationManager.getInstance().start();
                                                }
                                            }
                                        }
                                    }

                                } catch (Exception e) {

                                }

                            }
                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    });
        }else {
            EasyHttp.post(this)
                    .api(new getWorkState())
                    .request(new HttpCallback<HttpData<getWorkState.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<getWorkState.Bean> data) {
                            if (data.isSuccess()) {
                                Shuju.chaxunyici = true;
                                // Compared as strings: a cached 1 becomes "1", so a server "1"
                                // counts as unchanged.
                                if(data.getData().getData().equals(UserCache.getInstance().getWorkState()+"")){
                                    if (UserCache.getInstance().getWorkState() == 1) {
                                        second = UserCache.getInstance().getOnLineTime();
                                        if (!MainActivity.ht) {
                                            workStateView1();
                                        }else {
                                            workStateView1();
                                        }
                                    } else {
                                        if (!MainActivity.ht) {
                                            workOffStateView1();
                                        }else {
                                            workOffStateView1();
                                        }

                                    }
                                }else {
                                    UserCache.getInstance().setWorkState(Integer.parseInt(data.getData().getData()));
                                    if(UserCache.getInstance().getWorkState()==1){
                                        second = UserCache.getInstance().getOnLineTime();
                                        if (!MainActivity.ht) {
                                            workStateView();
                                        }else {
                                            workStateView1();
                                        }
                                    }else {
                                        if (!MainActivity.ht) {
                                            workOffStateView();
                                        }else {
                                            workOffStateView1();
                                        }
                                    }
                                }
                                try {
                                    if (Config.isdongtai) {
                                        if(Config.isfuzai){

                                        }else {
                                            String data1 = data.getData().getSort();
                                            if (!TextUtils.isEmpty(data1)) {
                                                UserCache.getInstance().setDuankou(data1);
                                            }
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                try {
                                    String data1 = data.getData().getUrl();
                                    if (!TextUtils.isEmpty(data1) && Config.useShifu&& Config.isfuzai) {
                                        UserCache.getInstance().setYWss(data1);
                                        if (UserCache.getInstance().getWorkState() == 2&& !Shuju.usexinmanyou) {
                                            if(!UserCache.getInstance().getWss().equals(data1)){
                                                UserCache.getInstance().setWss(data1);
                                            }
                                        }

                                    }
                                } catch (Exception e) {

                                }

                                try {
                                    String data1 = data.getData().getYcity();
                                    if (!TextUtils.isEmpty(data1)){
                                        UserCache.getInstance().setYCity(data1);
                                        if(UserCache.getInstance().getWorkState()==2){
                                            if(!Shuju.usexinmanyou){
                                                if(!UserCache.getInstance().getCity().equals(data1)) {
                                                    UserCache.getInstance().setCity(data1);
                                                }
                                            }
                                        }else {
                                            if(!Shuju.usexinmanyou){
                                                if(!UserCache.getInstance().getCity().equals(data1)) {
                                                    UserCache.getInstance().setCity(data1);
                                                    DriverLocationManager.getInstance().close();
                                                    DriverLocationManager.getInstance().start();
                                                }
                                            }
                                        }
                                    }

                                } catch (Exception e) {

                                }
                            }
                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    });
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the entry visibility on being shown again, since kaiguan may have changed the
        // switches while the fragment was hidden.
        if (hidden) {
            // 不在最前端显示
        } else {
            // 重新显示到最前端中
            setPdfx();
        }
    }

    /**
     * Called from network callbacks and visibility changes, so the bound views are null-checked.
     * The rebate entry follows the server switch Shuju.usepaidan; the dispatch-code entry follows
     * the build-time Config.useTencentChuxing.
     */
    private void setPdfx() {
        if(btPaidanfanxian!=null) {
            if (Shuju.usepaidan) {
                btPaidanfanxian.setVisibility(View.VISIBLE);
            } else {
                btPaidanfanxian.setVisibility(View.GONE);
            }
        }
        if(btGongpaima!=null) {
            if (Config.useTencentChuxing) {
                btGongpaima.setVisibility(View.VISIBLE);
            } else {
                btGongpaima.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True from onPause until onResume. It stops getData from changing the title while the screen
     * is in the background.
     */
    boolean zt =false;
    private void getInfo() {

    }
    /**
     * Fetches the home figures for the cached coordinates. A title ending in "." marks an earlier
     * server error; on the next response it is put back to the normal name, unless paused. A
     * successful response feeds baodan and initView; an unsuccessful one posts SanEvent(300).
     */
    void getData() {
        EasyHttp.post(this)
                .api(new index("" + UserCache.getInstance().getLat(), "" + UserCache.getInstance().getLng()))
                .request(new HttpCallback<HttpData<index.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<index.Bean> data) {
                        try{
                            if(left_back1!=null) {
                                if(!zt) {
                                    if (left_back1.getText().toString().endsWith(".")) {
                                        setAppnames();
                                    }
                                }
                            }
                        }catch (Exception e){

                        }
                        if (data.isSuccess()) {
                            baodan(data.getData());
                            initView(data.getData());
                        }else {
                            EventBus.getDefault().post(new SanEvent(300));
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        try{
                            // A message containing "500" adds the dot marker to the title, unless
                            // paused. Other errors are toasted. A null message throws inside the
                            // try and is ignored.
                            if(e.getMessage().contains("500") && !zt){
                                setAppnames500();
                            }else {
                                ToastUtils.show(e.getMessage());
                            }
                        }catch (Exception ex){

                        }
                        // When logged out, or on an exact "404" message, SanEvent(300) is posted.
                        if (!UserCache.getInstance().isLogin()) {
                            EventBus.getDefault().post(new SanEvent(300));
                            return;
                        }
                        if(!TextUtils.isEmpty(e.getMessage())){
                            if(e.getMessage().equals("404")){
                                EventBus.getDefault().post(new SanEvent(300));
                            }
                        }

                    }
                });
    }

    /**
     * With the authorisation window enabled, it parses the server clock and the user's start and
     * end times from epoch seconds into ms. An empty string, "0", "1" or an unparsable value falls
     * back to the device clock. The button shows only for start ≤ now < end. For example, start
     * 1000, end 2000 and server time 1500 become 1000000 ≤ 1500000 < 2000000, so it is visible.
     */
    private void baodan(index.Bean data) {
        if (Config.useBaodanTime) {
            if (data != null && data.getUser() != null && data.getUser().getZijian_jieshu() != null && data.getUser().getZijian_kaishi() != null) {
                String strsss = data.getTime();
                long current = System.currentTimeMillis();
                if (!TextUtils.isEmpty(strsss) && !strsss.equals("1") && !strsss.equals("0")) {
                    try {
                        current = Long.parseLong(strsss) * 1000;
                    } catch (Exception e) {
                        current = System.currentTimeMillis();
                    }
                } else {
                    current = System.currentTimeMillis();
                }
                long timeStart = System.currentTimeMillis();
                strsss = data.getUser().getZijian_kaishi();
                if (!TextUtils.isEmpty(strsss) && !strsss.equals("1") && !strsss.equals("0")) {
                    try {
                        timeStart = Long.parseLong(strsss) * 1000;
                    } catch (Exception e) {
                        timeStart = System.currentTimeMillis();
                    }
                } else {
                    timeStart = System.currentTimeMillis();
                }
                long timeEnd = System.currentTimeMillis();
                strsss = data.getUser().getZijian_jieshu();
                if (!TextUtils.isEmpty(strsss) && !strsss.equals("1") && !strsss.equals("0")) {
                    try {
                        timeEnd = Long.parseLong(strsss) * 1000;
                    } catch (Exception e) {
                        timeEnd = System.currentTimeMillis();
                    }
                } else {
                    timeEnd = System.currentTimeMillis();
                }
                mTops.setVisibility(View.VISIBLE);
                // Formats the end time with the device's default time zone and locale.
                mTimes.setText("平台授权使用时间截止至 " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(timeEnd)));
                if (current >= timeStart && current < timeEnd) {
                    mBaodan.setVisibility(View.VISIBLE);
                } else {
                    mBaodan.setVisibility(View.GONE);
                }

            } else {
                // Missing user times hide the declaration button but leave the top notice strip as
                // it was.
                mBaodan.setVisibility(View.GONE);
            }
        } else {
            // Without the window feature, the notice strip is hidden and the button is always
            // shown.
            mTops.setVisibility(View.GONE);
            mBaodan.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Fills the income, badges and order count from the home data. Income 0 shows "0.0". A
     * positive income is cut, not rounded, to one decimal: 8.25 becomes 82.5, floored to 82, then
     * 8.2. A negative income or a missing member leaves the label unchanged.
     */
    void initView(index.Bean data) {

        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        if (tvIncome != null) {
            if (data.getMember() != null && data.getMember().getShouru() == 0) {
                tvIncome.setText(data.getMember() != null ? "0.0" : "0.0");
            } else if (data.getMember() != null && data.getMember().getShouru() > 0) {
                tvIncome.setText(data.getMember() != null ? String.valueOf((Math.floor(data.getMember().getShouru() * 10)/10)) : "0.0");
            }
        }

        if (data.getNumber() != null) {
            // The pending-grab badge caps at "99+" above 99 and is hidden at zero or below.
            if (data.getNumber().getDaiqiang() > 0) {
                tvDaiQiang.setVisibility(View.VISIBLE);
                if (data.getNumber().getDaiqiang() <= 99) {
                    tvDaiQiang.setText(String.valueOf(data.getNumber().getDaiqiang()));
                } else {
                    tvDaiQiang.setText("99+");
                }
            } else {
                tvDaiQiang.setVisibility(View.GONE);
            }
        }
        if (data.getNumber() != null) {
            // The unpaid count is shown in full with no cap. Zero or below hides the whole entry.
            if (data.getNumber().getWeipay() > 0) {
                btWaitOrder.setVisibility(View.VISIBLE);
                if (data.getNumber().getWeipay() <= 99) {
                    tv_weifu.setText(String.valueOf(data.getNumber().getWeipay()));
                } else {
                    tv_weifu.setText(String.valueOf(data.getNumber().getWeipay()));
                }
            } else {
                btWaitOrder.setVisibility(View.GONE);
            }
        }
        if (data.getMember() != null && mDingdan != null) {
            mDingdan.setText(String.valueOf(data.getMember().getDingdan()));
        }
    }


    /**
     * One-time setup of the title and the notice icon, run from onLazyInitView before getData can
     * change the title.
     */
    private void setTop() {
        setAppnames();
        right_iv.setImageResource(R.mipmap.xiaoxi0);
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoticeActivity.open();
            }
        });
        left_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }

        });
    }

    /**
     * Takes the name from UserCache when Config.useShifu is set, otherwise from the app_name
     * resource. It appends "司机端" unless the name already ends with it, and an empty name falls
     * back to "首页". It never adds a trailing dot, which is how getData clears the error marker.
     */
    void setAppnames() {
        if (Config.useShifu) {
            String aname = UserCache.getInstance().getAname();
            if (TextUtils.isEmpty(aname)) {
                left_back1.setText("首页");
            } else {
                if (aname.endsWith("司机端")) {
                    left_back1.setText("" + aname);
                } else {
                    left_back1.setText(aname + "司机端");
                }
            }

        } else {
            String ss = getResources().getString(R.string.app_name);
            if (TextUtils.isEmpty(ss)) {
                left_back1.setText("首页");
            } else {
                if (ss.endsWith("司机端")) {
                    left_back1.setText("" + ss);
                } else {
                    left_back1.setText(ss + "司机端");
                }
            }
        }
    }
    /**
     * Same name choice as setAppnames, but with a trailing "." that getData uses as the marker for
     * a server error.
     */
    void setAppnames500() {
        if (Config.useShifu) {
            String aname = UserCache.getInstance().getAname();
            if (TextUtils.isEmpty(aname)) {
                left_back1.setText("首页.");
            } else {
                if (aname.endsWith("司机端.")) {
                    left_back1.setText(aname + ".");
                } else {
                    left_back1.setText(aname + "司机端.");
                }
            }

        } else {
            String ss = getResources().getString(R.string.app_name);
            if (TextUtils.isEmpty(ss)) {
                left_back1.setText("首页.");
            } else {
                if (ss.endsWith("司机端.")) {
                    left_back1.setText(ss+".");
                } else {
                    left_back1.setText(ss + "司机端.");
                }
            }
        }
    }
}

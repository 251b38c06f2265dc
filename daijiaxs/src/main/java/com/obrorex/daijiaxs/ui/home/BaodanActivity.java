/*
 * A screen for creating orders: it shows two or three creation tabs in a ViewPager, can show a
 * notice and a countdown, and keeps the driver's work state in step with the server. On resume it
 * may call checkPendingOrder, which leads into updateWorkState to report state 2 and set
 * Shuju.xianshikuang. When the countdown ends, checkZt reads that flag to report state 1 and clear
 * it. titles and flist must both be built in onCreate before getData installs RankAdapter, which
 * reads both. A "closebao" String posted on EventBus closes the screen while it is registered,
 * from onResume to onDestroy.
 */
package com.obrorex.daijiaxs.ui.home;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.bh;
import com.obrorex.daijiaxs.hao.http.api.getDangqian;
import com.obrorex.daijiaxs.hao.http.api.getWorkState;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.ui.home.baodan.erweima;
import com.obrorex.daijiaxs.ui.home.baodan.putong;
import com.obrorex.daijiaxs.ui.home.baodan.yikoujia;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class BaodanActivity extends BaseActivity  {

  @BindView(R.id.mShi)
  RoundTextView mShi;
  @BindView(R.id.mFen)
  RoundTextView mFen;
  @BindView(R.id.mTs)
  TextView mTs;
  @BindView(R.id.mTishi)
  LinearLayout mTishi;
  @BindView(R.id.mTT)
  LinearLayout mTT;
  @BindView(R.id.mRefresh)
  SmartRefreshLayout mRefresh;
  @BindView(R.id.xTabLayout)
  TabLayout xTabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  /**
   * Tab fragments in tab order. They are filled in onCreate and read by RankAdapter.getItem, so
   * the list's size must match titles.
   */
  List<Fragment> flist = new ArrayList<>();
  /**
   * Built with the object, so Config.fenzhong is read before onCreate runs. It ticks every second
   * for fenzhong minutes, e.g. a value of 5 gives 300000 ms, and it is started only when
   * Config.use5fenzhong is set.
   */
  private MyCountDownTimer myCountDownTimer = new MyCountDownTimer(1000 * 60 * Config.fenzhong, 1000);
  /**
   * Replaced in onCreate according to Shuju.useykj; its length is the adapter's page count.
   */
  String[] titles = new String[]{"普通创单", "二维码创单", "一口价创单"};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    no();
    // The titles here and the fragments below both follow Shuju.useykj, so the adapter gets two
    // pages when it is false and three when it is true.
    if (Shuju.useykj)
      titles = new String[]{"普通创单", "二维码创单", "一口价创单"};
    else
      titles = new String[]{"普通创单", "二维码创单"};
    // With Config.use5fenzhong the notice names the minute limit and shows mTT; otherwise it
    // describes a hold that lasts while the screen is open and hides mTT.
    if (Config.isfuzai) {
      mTishi.setVisibility(View.VISIBLE);
      if (Config.use5fenzhong) {
        mTT.setVisibility(View.VISIBLE);
        mTs.setText("打开创单界面后，您的状态将变为派单中！"+Config.fenzhong+"分钟内，您不会接收到系统的其它订单！");
      } else {
        mTs.setText("打开创单界面后，您的状态将变为派单中！\n停留当前界面时，您不会接收到系统的其它订单！");
        mTT.setVisibility(View.GONE);
      }
    } else mTishi.setVisibility(View.GONE);
    // Cleared first so the list holds exactly the fragments added below.
    flist.clear();
    flist.add(putong.newInstance());
    flist.add(erweima.newInstance());
    if (Shuju.useykj) {
      flist.add(yikoujia.newInstance());
    }
    // getData must come after flist is filled because the adapter it installs reads flist.
    setRefresh();
    getData();
    if (Config.use5fenzhong) {
      myCountDownTimer.start();
    }
  }


  /**
   * Receives String events on the default EventBus. Only "closebao" acts, by finishing the screen,
   * and empty strings are ignored.
   */
  @Subscribe
  public void onCurrs(String txt) {
    if (!TextUtils.isEmpty(txt)) {
      if (txt.equals("closebao")) finish();
    }
  }



  @Override
  protected void onResume() {
    super.onResume();
    // The check is skipped only when mShi shows "0" and mFen shows "00", the values onFinish
    // writes.
    if (Config.baodanbujiedan) {
      if (!mShi.getText().equals("0")) {
        checkPendingOrder();
      } else {
        if (!(mFen.getText().equals("00"))) {
          checkPendingOrder();
        }
      }
    }
    // Since registration happens here, events arrive only after the first resume. The guard stops
    // a second registration on later resumes, which EventBus rejects.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    try {
      // Cancelling stops further onTick and onFinish calls, so the timer cannot start checkZt
      // after the screen is destroyed.
      if (Config.use5fenzhong)
        myCountDownTimer.cancel();
    } catch (Exception ignored) {
    }
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }


  /**
   * updateWorkState is called only for a successful reply whose inner data is null. Any failure
   * re-sends the same request two seconds later.
   */
  private void checkPendingOrder() {
    EasyHttp.post(this)
    .api(new getDangqian())
    .request(new HttpCallback<HttpData<getDangqian.Bean>>(this) {
      @Override
      public void onSucceed(HttpData<getDangqian.Bean> data) {
        // If any of these checks fails, or the inner data is set, nothing further happens and no
        // retry is scheduled.
        if (data != null && data.isSuccess() && data.getData() != null) {
          getDangqian.Bean bean = data.getData();
          if (bean.getData() == null) {
            updateWorkState();
          }
        }
      }


      @Override
      public void onFail(Exception e) {
        // There is no retry limit; the request repeats every two seconds until one succeeds.
        new Handler().postDelayed(BaodanActivity.this::checkPendingOrder, 2000);
      }

      @Override
      public void onStart(Call call) {

      }

      @Override
      public void onEnd(Call call) {
      }
    });
  }

  /**
   * Posts bh("2"). On success it reports state 2 to DriverLocationManager and sets
   * Shuju.xianshikuang, which checkZt needs before it does anything. A failure whose message
   * contains "404" stops the retries; any other failure re-sends two seconds later.
   */
  void updateWorkState() {
    EasyHttp.post(this)
    .api(new bh("2"))
    .request(new HttpCallback<HttpData<bh.Bean>>(this) {
      @Override
      public void onSucceed(HttpData<bh.Bean> data) {
        // Runs on any onSucceed without checking data.isSuccess(). The bh("1") calls in checkZt,
        // by contrast, clear the flag only when isSuccess is true.
        DriverLocationManager.getInstance().sendStateNetWork(2);
        Shuju.xianshikuang = true;
      }

      @Override
      public void onFail(Exception e) {
        if (!e.getMessage().contains("404")) {
          new Handler().postDelayed(BaodanActivity.this::updateWorkState, 2000);
        }
      }

      @Override
      public void onStart(Call call) {
      }

      @Override
      public void onEnd(Call call) {
      }
    });
  }


  /**
   * Does nothing unless Shuju.xianshikuang is set. If the cached work state is null, the server
   * state is fetched first. With state 1 and no pending order, bh("1") is posted. A success or a
   * "404" clears the flag, and any other failure reruns checkZt from the top two seconds later.
   */
  private void checkZt() {
    if (Shuju.xianshikuang) {
      // With no cached state, the server state decides. "1" leads into the same pending-order
      // check and bh("1") post as the cached branch below; any other value caches 2.
      if (UserCache.getInstance().getWorkState() == null) {
        EasyHttp.post(this)
        .api(new getWorkState())
        .request(new HttpCallback<HttpData<getWorkState.Bean>>(this) {
          @Override
          public void onSucceed(HttpData<getWorkState.Bean> data) {
            // There is no onFail override in this callback, so a failed state fetch schedules no
            // retry here.
            if (data.isSuccess()) {
              if (data.getData().getData().equals("1")) {
                EasyHttp.post(BaodanActivity.this)
                .api(new getDangqian())
                .request(new HttpCallback<HttpData<getDangqian.Bean>>(this) {
                  @Override
                  public void onSucceed(HttpData<getDangqian.Bean> data) {
                    if (data != null && data.isSuccess() && data.getData() != null) {
                      getDangqian.Bean bean = data.getData();
                      if (bean.getData() == null) {
                        EasyHttp.post(BaodanActivity.this)
                        .api(new bh("1"))
                        .request(new HttpCallback<HttpData<bh.Bean>>(this) {
                          @Override
                          public void onSucceed(HttpData<bh.Bean> data) {
                            // State 1 is reported whenever the call returns. The flag is cleared
                            // only on a success reply; otherwise it stays set and nothing retries.
                            DriverLocationManager.getInstance().sendStateNetWork(1);
                            if (data.isSuccess()) {
                              Shuju.xianshikuang = false;
                            }
                          }

                          @Override
                          public void onFail(Exception e) {
                            if (e.getMessage().contains("404")) {
                              Shuju.xianshikuang = false;
                            } else new Handler().postDelayed(BaodanActivity.this::checkZt, 2000);
                          }

                          @Override
                          public void onStart(Call call) {

                          }

                          @Override
                          public void onEnd(Call call) {

                          }
                        });
                      }
                    }
                  }


                  @Override
                  public void onFail(Exception e) {
                    new Handler().postDelayed(BaodanActivity.this::checkZt, 2000);
                  }

                  @Override
                  public void onStart(Call call) {

                  }

                  @Override
                  public void onEnd(Call call) {

                  }
                });

              } else {
                // Shuju.xianshikuang stays set here. A later checkZt call then takes the cached
                // branch, sees 2 and clears the flag without a request.
                UserCache.getInstance().setWorkState(2);
              }

            }
          }

          @Override
          public void onStart(Call call) {
          }

          @Override
          public void onEnd(Call call) {
          }
        });
      } else {
        // Same chain as the uncached "1" case. Retries rerun checkZt from the top, which reads the
        // cache again.
        if (UserCache.getInstance().getWorkState() == 1) {

          EasyHttp.post(this)
          .api(new getDangqian())
          .request(new HttpCallback<HttpData<getDangqian.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<getDangqian.Bean> data) {
              if (data != null && data.isSuccess() && data.getData() != null) {
                getDangqian.Bean bean = data.getData();
                if (bean.getData() == null) {
                  EasyHttp.post(BaodanActivity.this)
                  .api(new bh("1"))
                  .request(new HttpCallback<HttpData<bh.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<bh.Bean> data) {
                      DriverLocationManager.getInstance().sendStateNetWork(1);
                      if (data.isSuccess()) {
                        Shuju.xianshikuang = false;
                      }
                    }

                    @Override
                    public void onFail(Exception e) {
                      if (e.getMessage().contains("404")) {
                        Shuju.xianshikuang = false;
                      } else new Handler().postDelayed(BaodanActivity.this::checkZt, 2000);
                    }

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                  });
                }
              }
            }


            @Override
            public void onFail(Exception e) {
              new Handler().postDelayed(BaodanActivity.this::checkZt, 2000);
            }

            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onEnd(Call call) {

            }
          });
        } else Shuju.xianshikuang = false;
      }
    }

  }

  private void getData() {
    // setupWithViewPager builds one tab per adapter page, titled from getPageTitle.
    viewPager.setAdapter(new RankAdapter(getSupportFragmentManager()));
    xTabLayout.setupWithViewPager(viewPager);
    // Every callback is empty, so page changes trigger nothing.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  private void setRefresh() {
    //下拉刷新
    mRefresh.setEnableRefresh(false);
    //上拉加载更多
    mRefresh.setEnableLoadMore(false);
    //是否跟随内容偏移
    mRefresh.setEnableHeaderTranslationContent(false);
    mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
    // Refresh and load-more are both disabled above, so these listeners only close their
    // indicators after 1000 ms if the layout calls them.
    mRefresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {

        mRefresh.finishRefresh(1000);
      }
    });
    // 设置上拉加载更多监听
    mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        mRefresh.finishLoadMore(1000);
      }
    });
  }


  public static void open() {
    // Passes an empty Bundle of extras, so the screen needs no input to open.
    ActivityUtils.startActivity(new Bundle(), BaodanActivity.class);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Reapplied on every onStart. The left image finishes the screen, and the right click does
    // nothing.
    setTitle("创建订单");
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

      }
    });
  }

  /**
   * getCount follows titles while getItem indexes flist, so the two must be the same length;
   * onCreate keeps them equal through Shuju.useykj.
   */
  class RankAdapter extends FragmentPagerAdapter {
    String[] titlesss = new String[]{"普通创单", "二维码创单", "一口价创单"};

    public RankAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
      return flist.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }
  }


  @Override
  protected int getContentViewId() {
    // Layout resource id this screen supplies to BaseActivity through this override.
    return R.layout.activity_baodan;
  }


  /**
   * Countdown shown in mShi and mFen; its end state of "0" and "00" is what onResume tests.
   */
  class MyCountDownTimer extends CountDownTimer {
    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    } //参数依次为总时长,和计时的时间间隔

    @Override
    public void onFinish() {
      // onResume compares against these exact strings to skip checkPendingOrder. checkZt then runs
      // once the countdown ends.
      mShi.setText("0");
      mFen.setText("00");
      checkZt();
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // mShi gets whole minutes left and mFen the remaining seconds padded to two digits, e.g.
      // 125000 ms shows "2" and "05".
      String hours = String.format("%d", millisUntilFinished / 1000 / 60);
      String secmin = String.format("%02d", millisUntilFinished / 1000 % 60);
      mShi.setText("" + hours);
      mFen.setText("" + secmin);
    }
  }


}

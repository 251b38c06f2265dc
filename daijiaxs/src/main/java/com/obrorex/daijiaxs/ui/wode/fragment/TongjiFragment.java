/*
 * Fetches five statistics figures over HTTP and shows them as shortened text in bound TextViews.
 * The tab position passed to newInstance becomes type. Type 4 shows a start/end date row and
 * queries the filtered endpoint with st and ed; any other type queries the plain endpoint with
 * type alone. onLazyInitView wires pull-to-refresh and two month/day pickers, fills st and ed, and
 * makes the first request. Each later refresh or picker choice calls getData again with the
 * current st and ed, and its callback writes the figures into the views.
 */
package com.obrorex.daijiaxs.ui.wode.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseFragment;
import com.obrorex.daijiaxs.hao.http.api.tongji;
import com.obrorex.daijiaxs.hao.http.api.tongjishaixuan;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TongjiFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lRiqi)
    LinearLayout lRiqi;
    @BindView(R.id.mRiqist)
    TextView mRiqist;
    @BindView(R.id.mRiqied)
    TextView mRiqied;
    @BindView(R.id.mShouru)
    TextView mShouru;
    @BindView(R.id.mDingdan)
    TextView mDingdan;
    @BindView(R.id.mXiao)
    TextView mXiao;
    @BindView(R.id.mKehu)
    TextView mKehu;
    @BindView(R.id.mPingfen)
    TextView mPingfen;

    /**
     * Stores pos under the "TYPE" key, which onLazyInitView reads back with a default of 0; only
     * the value 4 turns on the date range and the filtered query.
     */
    public static TongjiFragment newInstance(int pos) {
        Bundle args = new Bundle();
        args.putInt("TYPE", pos);
        TongjiFragment fragment = new TongjiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tongji;
    }

    /**
     * Range bounds as yyyy-MM-dd text. The refresh listener and both picker handlers pass them to
     * getData, and each one bounds the other's picker. When one is empty, the pickers fall back to
     * January 1 of this year or to now.
     */
    String st = "";
    String ed = "";

    /**
     * Copy of the TYPE argument; getData branches on it and sends it as a string to whichever
     * endpoint it picks.
     */
    int type = 0;

    int[] colorArray = {Color.parseColor("#F0AE36"), Color.parseColor("#CCC6C4"), Color.parseColor("#BF9262")};

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Requires the arguments set by newInstance, because getInt is called directly on
        // getArguments().
        type = getArguments().getInt("TYPE", 0);

        // Only type 4 shows the date row. For other types the bounds are cleared here, but the
        // lines below assign them again before the first request, and getData does not send them
        // in that branch.
        if (type == 4){
            lRiqi.setVisibility(View.VISIBLE);
        }else {
            st = "";
            ed = "";
            lRiqi.setVisibility(View.GONE);
        }

        // With load-more off, pull-to-refresh is the trigger. Both callbacks schedule the
        // indicator to close after a fixed 1000 ms delay, without waiting for the request, then
        // re-query with the current range.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);

                getData(st, ed);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                getData(st, ed);
            }
        });

        // The default range runs from January 1 of the current year to today; set(year, 0, 1) uses
        // month 0, which is January in Calendar.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(selectedDate.get(Calendar.YEAR), 0, 1);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        st = fmt.format(selectedDate.getTime());
        ed = fmt.format(new Date());

        mRiqist.setText(st);
        mRiqied.setText(ed);

        // The first fetch runs only after st and ed are filled, so a type 4 query never starts
        // with empty bounds.
        getData(st, ed);

        mRiqist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar nowDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                // The start picker allows January 1 of this year through the chosen end date, so
                // the start cannot be set later than the end.
                startDate.set(nowDate.get(Calendar.YEAR), 0, 1);
                Calendar endDate = Calendar.getInstance();
                // When ed is empty, the upper bound stays at the current moment.
                if (!TextUtils.isEmpty(ed)){
                    endDate.setTime(getDate(ed));
                }

                TimePickerBuilder builder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                        // A chosen day replaces st, updates its label and re-queries at once,
                        // keeping the existing ed.
                        st = fmt.format(date);
                        mRiqist.setText(st);
                        getData(st, ed);
                    }
                });

                // Only the month and day wheels are shown, so the year cannot be changed, and both
                // bounds fall in the current year. The wheels open on January 1, not on the
                // current st.
                builder.setType(new boolean[]{false, true, true, false, false, false}) //是否显示 年月日时分秒
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleSize(20)//标题文字大小
                        .setTitleText("")//标题文字
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                        .setCancelColor(Color.BLUE)//取消按钮文字颜色
                        .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                        .setBgColor(0xFFFAFAFA)//滚轮背景颜色
                        .setDate(startDate)// 如果不设置的话，默认是系统时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "", "", "", "")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(false);//是否显示为对话框样式

                builder.build().show();

            }
        });

        mRiqied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end picker's range runs from st (or January 1 when st is empty) up to now,
                // so the end can neither come before the start nor lie in the future.
                Calendar nowDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                startDate.set(nowDate.get(Calendar.YEAR), 0, 1);
                if (!TextUtils.isEmpty(st)){
                    startDate.setTime(getDate(st));
                }
                Calendar endDate = Calendar.getInstance();

                TimePickerBuilder builder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                        // A chosen day replaces ed, updates its label and re-queries with the
                        // existing st.
                        ed = fmt.format(date);
                        mRiqied.setText(ed);
                        getData(st, ed);
                    }
                });

                // Same wheel setup as the start picker, but it opens on today rather than on the
                // current ed.
                builder.setType(new boolean[]{false, true, true, false, false, false}) //是否显示 年月日时分秒
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleSize(20)//标题文字大小
                        .setTitleText("")//标题文字
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                        .setCancelColor(Color.BLUE)//取消按钮文字颜色
                        .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                        .setBgColor(0xFFFAFAFA)//滚轮背景颜色
                        .setDate(endDate)// 如果不设置的话，默认是系统时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "", "", "", "")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(false);//是否显示为对话框样式

                builder.build().show();
            }
        });
    }

    /**
     * Parses yyyy-MM-dd text back into a Date for the picker ranges. Any parse failure, including
     * an empty or null string, is caught and null is returned.
     */
    public Date getDate(String time) {
        Date selectedDate = null;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            selectedDate = fmt.parse(time);
        } catch (Exception e) {

        }
        return selectedDate;
    }

    /**
     * Sends one request per call: tongjishaixuan with type, st and ed when type is 4, otherwise
     * tongji with type alone. Both callbacks handle the first four figures the same way and differ
     * only in how they format the score.
     */
    void getData(String st, String ed) {
        if (type == 4) {
            EasyHttp.post(this)
                    .api(new tongjishaixuan(type + "", st, ed))
                    .request(new HttpCallback<HttpData<tongjishaixuan.Bean>>(this) {

                        @Override
                        public void onSucceed(HttpData<tongjishaixuan.Bean> result) {
                            // An unsuccessful result returns early, so the screen keeps whatever
                            // figures it showed last.
                            if (!result.isSuccess()) {
                                return;
                            }

                            if (result.getData().getDingdan() != null) {
                                // A literal "false" from the server shows as 0. Text containing a
                                // dot is cut to one decimal without rounding: in "12.345" the dot
                                // is at index 2, and substring(0, 4) gives "12.3". For a value
                                // ending in the dot, such as "12.", the end index passes the
                                // length; the exception is caught and the text is shown unchanged.
                                String ding = result.getData().getDingdan().equals("false") ? "0" : (result.getData().getDingdan() + "");
                                try {
                                    if (ding.contains(".")) {
                                        int index = ding.indexOf(".");
                                        ding = ding.substring(0, index + 2);
                                    }
                                } catch (Exception e) {
                                }
                                mDingdan.setText(ding);
                            } else {
                                mDingdan.setText("0");
                            }

                            if (result.getData().getShouru() != null) {
                                // Income gets the same one-decimal cut, so "88.96" becomes "88.9";
                                // unlike orders, a "false" value is not mapped to 0.
                                String shou = result.getData().getShouru() + "";
                                try {
                                    if (shou.contains(".")) {
                                        int index = shou.indexOf(".");
                                        shou = shou.substring(0, index + 2);
                                    }
                                } catch (Exception e) {
                                }
                                mShouru.setText(shou);
                            } else {
                                mShouru.setText("0");
                            }

                            if (result.getData().getOuder() != null) {
                                // The same cut applies to the value shown in mXiao, again with no
                                // "false" check.
                                String ouder = result.getData().getOuder() + "";
                                try {
                                    if (ouder.contains(".")) {
                                        int index = ouder.indexOf(".");
                                        ouder = ouder.substring(0, index + 2);
                                    }
                                } catch (Exception e) {
                                }
                                mXiao.setText(ouder);
                            } else {
                                mXiao.setText("0");
                            }

                            if (result.getData().getLiushui() != null) {
                                // liushui is shown in mKehu; "false" becomes 0, and the
                                // one-decimal cut applies as it does for orders.
                                String kehu = result.getData().getLiushui().equals("false") ? "0" : (result.getData().getLiushui() + "");
                                try {
                                    if (kehu.contains(".")) {
                                        int index = kehu.indexOf(".");
                                        kehu = kehu.substring(0, index + 2);
                                    }
                                } catch (Exception e) {
                                }
                                mKehu.setText(kehu);
                            } else {
                                mKehu.setText("0");
                            }

                            if (result.getData().getPingfen() != null) {
                                try {
                                    // The score keeps two decimals instead of one. For "4.567" the
                                    // dot is at 1 and the length 5 exceeds 4, so "4.56分" is shown;
                                    // "4.5" is not longer than 4 and is shown whole as "4.5分". Any
                                    // exception falls back to the raw text with the suffix.
                                    String ping = result.getData().getPingfen();
                                    if (ping.contains(".")) {
                                        int index = ping.indexOf(".");
                                        if (ping.length() > (index + 3)) {
                                            mPingfen.setText(ping.substring(0, (index + 3)) + "分");
                                        } else {
                                            mPingfen.setText(ping + "分");
                                        }
                                    } else {
                                        mPingfen.setText(ping + "分");
                                    }
                                } catch (Exception e) {
                                    mPingfen.setText(result.getData().getPingfen() + "分");
                                }

                            } else {
                                mPingfen.setText("0分");
                            }
                        }
                    });
        } else {
            EasyHttp.post(this)
                    .api(new tongji(type + ""))
                    .request(new HttpCallback<HttpData<tongji.Bean>>(this) {

                        @Override
                        public void onSucceed(HttpData<tongji.Bean> result) {
                            // Plain branch: same early return, "false" checks and one-decimal cuts
                            // as the filtered branch, applied to tongji.Bean.
                            if (!result.isSuccess()) {
                                return;
                            }

                            if (result.getData().getDingdan() != null) {
                                String ding = result.getData().getDingdan().equals("false") ? "0" : (result.getData().getDingdan() + "");
                                try {
                                    if (ding.contains(".")) {
                                        int index = ding.indexOf(".");
                                        ding = ding.substring(0, index + 2);
                                    }
                                } catch (Exception e) {
                                }
                                mDingdan.setText(ding);
                            } else {
                                mDingdan.setText("0");
                            }

                            if (result.getData().getShouru() != null) {
                                String shou = result.getData().getShouru() + "";
                                try {
                                    if (shou.contains(".")) {
                                        int index = shou.indexOf(".");
                                        shou = shou.substring(0, index + 2);
                                    }
                                } catch (Exception e) {
                                }
                                mShouru.setText(shou);
                            } else {
                                mShouru.setText("0");
                            }

                            if (result.getData().getOuder() != null) {
                                String ouder = result.getData().getOuder() + "";
                                try {
                                    if (ouder.contains(".")) {
                                        int index = ouder.indexOf(".");
                                        ouder = ouder.substring(0, index + 2);
                                    }
                                } catch (Exception e) {
                                }
                                mXiao.setText(ouder);
                            } else {
                                mXiao.setText("0");
                            }

                            if (result.getData().getLiushui() != null) {
                                String kehu = result.getData().getLiushui().equals("false") ? "0" : (result.getData().getLiushui() + "");
                                try {
                                    if (kehu.contains(".")) {
                                        int index = kehu.indexOf(".");
                                        kehu = kehu.substring(0, index + 2);
                                    }
                                } catch (Exception e) {
                                }
                                mKehu.setText(kehu);
                            } else {
                                mKehu.setText("0");
                            }

                            if (result.getData().getPingfen() != null) {
                                // In this branch the score is not shortened; the raw text simply
                                // gets the 分 suffix.
                                mPingfen.setText(result.getData().getPingfen() + "分");
                            } else {
                                mPingfen.setText("0分");
                            }
                        }
                    });
        }

    }
}

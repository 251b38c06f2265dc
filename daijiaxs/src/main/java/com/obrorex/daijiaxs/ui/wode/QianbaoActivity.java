/*
 * Shows the wallet screen: the member's balance and threshold text, plus a paged list of entries
 * for one month, switched between two kinds of list by the irr toggle. onCreate wires refresh and
 * the adapter, defaults the month to the current "yyyy-MM", and calls getData. getData requests
 * the member data and one page of the chosen list. The month picker, type dialog, toggle and
 * refresh gestures all reset page to 1 before calling getData, while load-more increments it.
 * onResume separately reads payment settings into Config and shows or hides mLC.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.DateUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.daijia.bean.BalanceTypeResult;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.gerenzhongxin;
import com.obrorex.daijiaxs.hao.http.api.jine;
import com.obrorex.daijiaxs.hao.http.api.xinddmx;
import com.obrorex.daijiaxs.hao.http.api.xinzjmx;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.obrorex.daijiaxs.hao.view.BalanceTypeDlg;
import com.obrorex.daijiaxs.hao.view.IrregularButton;
import com.obrorex.daijiaxs.hao.view.ScrollLinearLayoutManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public final class QianbaoActivity extends BaseActivity {

	@BindView(R.id.tv_money)
	TextView tvMoney;
	@BindView(R.id.tvLimitDes)
	TextView tvLimitDes;
	@BindView(R.id.mRefresh)
	SmartRefreshLayout mRefresh;
	/**
	 * Trade-type id sent only with the xinzjmx request; 0 matches the first option built in
	 * getBalanceTypeList.
	 */
	Integer currentType = 0;
	/**
	 * Next 1-based page to request, shared by every caller of getData; a failed later page is
	 * stepped back in onFail.
	 */
	int page = 1;
	/**
	 * Bumped on each page-1 request; callbacks compare it with their captured copy, so after a
	 * switch of month, type or list kind, a slower reply to the earlier query is dropped instead
	 * of overwriting the list.
	 */
	private int listGeneration;
	@BindView(R.id.btTradeType)
	LinearLayout btTradeType;
	@BindView(R.id.mLC)
	LinearLayout mLC;
	@BindView(R.id.btDate)
	LinearLayout btDate;
	@BindView(R.id.tvDate)
	TextView tvDate;
	@BindView(R.id.tvBalance)
	TextView tvBalance;
	@BindView(R.id.tvIncome)
	TextView tvIncome;
	@BindView(R.id.tvType)
	TextView tvType;

	@BindView(R.id.mChong)
	TextView mChong;
	@BindView(R.id.mTi)
	TextView mTi;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.irr)
	IrregularButton irr;
	private CommonRecyclerAdapter recyclerAdapter;

	/**
	 * Month sent with every list request; starts as "yyyy-MM", and after a pick it is the picker's
	 * year and month joined by "-".
	 */
	String selectData;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		no();
		// Refresh listeners and the adapter must exist before the first getData, whose success
		// callback calls recyclerAdapter.notifyDataSetChanged.
		setRefresh();
		setRecycle();

		Date date = new Date();
		selectData = DateUtils.formatDate(date, "yyyy-MM");
		tvDate.setText(DateUtils.formatDate(date, "yyyy-MM"));
		getData(selectData, ddmx);
		// Paired with the unregister in onDestroy; cancelOrder is the subscriber that lets this
		// registration succeed.
		EventBus.getDefault().register(this);

		mChong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChongActivity.open();
			}
		});
		mTi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TiActivity.open();
			}
		});
		// Left selects the xinddmx list (ddmx true), right the xinzjmx list; page goes back to 1
		// so the new list starts fresh and bumps listGeneration.
		irr.setOnSelectedListener(new IrregularButton.BaseBooleanListener() {
			@Override
			public void isLeftClick(boolean isLeft) {
				if (isLeft) {
					ddmx = true;
				} else {
					ddmx = false;
				}
				page = 1;
				getData(selectData, ddmx);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the settings are reread after returning from ChongActivity or
		// TiActivity.
		EasyHttp.post(this)
				.api(new jine())
				.request(new HttpCallback<String>(this) {
					@Override
					public void onSucceed(String result) {
						Log.d("@@@@", result);

						JSONObject jsonObject2;
						try {
							JSONObject jsonObject = new JSONObject(result);

							// Any code other than "200" shows the server message and leaves Config
							// and mLC unchanged.
							if (!jsonObject.getString("code").equals("200")) {
								ToastUtils.show(jsonObject.getString("msg"));
								return;
							}

							String data = jsonObject.getString("data");

							JSONObject jsonObject1 = new JSONObject(data);

							jsonObject1.getString("jiage");
							String set = jsonObject1.getString("set");
							jsonObject2 = new JSONObject(set);
							String type = jsonObject2.getString("wxpay");
							String j = jsonObject2.getString("jiajia");

							// Config.zhifubao is true only for jiajia "1"; Config.iswuzhifu is
							// true for any wxpay other than "1".
							if (j.equals("1")) {
								Config.zhifubao = true;
							} else {
								Config.zhifubao = false;
							}
							if (type.equals("1")) {
								Config.iswuzhifu = false;
							} else {
								Config.iswuzhifu = true;
							}

							// mLC is hidden only when wxpay is not "1" and jiajia is not "1"; e.g.
							// wxpay "0", jiajia "0" gives GONE.
							if (Config.iswuzhifu && !Config.zhifubao) {
								mLC.setVisibility(View.GONE);
							} else {
								mLC.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
							e.printStackTrace();
							// A missing key or bad JSON stops here, before the alipay pass; the
							// return also makes jsonObject2 definitely assigned for the code
							// below.
							return;
						}
						// Optional alipay pass: when the key is present and non-empty it decides
						// visibility again, e.g. wxpay "0", jiajia "0", alipay "1" first hides
						// mLC, then shows it.
						try {
							String type2 = "";
							try {
								type2 = jsonObject2.getString("alipay");
							} catch (Exception e) {

							}
							if (!TextUtils.isEmpty(type2)) {
								if (!type2.equals("1") && !Config.zhifubao) {
									mLC.setVisibility(View.GONE);
								} else {
									mLC.setVisibility(View.VISIBLE);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Issues two independent requests: member balance (not filtered by date) and one list page
	 * chosen by ddmx.
	 */
	private void getData(String date, boolean ddmx) {
		EasyHttp.post(this).api(new gerenzhongxin()).request(new HttpCallback<HttpData<gerenzhongxin.Bean>>(this) {
			@Override
			public void onSucceed(HttpData<gerenzhongxin.Bean> data) {
				if (data.isSuccess()) {
					tvMoney.setText(data.getData().getMember().getMoney() + "");
					tvLimitDes.setText("⋇ 当余额少于" + data.getData().getMember().getDiyu() + "元时将无法接单");

				}
			}

			@Override
			public void onFail(Exception e) {

			}
		});

		// Only page-1 requests start a new generation, so load-more pages stay tied to the query
		// that began them.
		if (page == 1) {
			listGeneration++;
		}
		final int generation = listGeneration;
		// page may change before the reply arrives, so the requested number is captured for
		// onSucceed and onFail.
		final int requestPage = page;
		if (ddmx) {
			EasyHttp.post(this)
					.api(new xinddmx(date, page + ""))
					.request(new HttpCallback<HttpData<xinddmx.Bean>>(this) {
						@Override
						public void onSucceed(HttpData<xinddmx.Bean> data) {
							if (data.isSuccess() && generation == listGeneration) {

								// Page 1 replaces the list; later pages append to it.
								if (requestPage == 1) {
									list.clear();
								}
								// Any missing level in the nested getters throws and is swallowed;
								// the adapter is still notified with whatever the list holds.
								try {
									if (data.getData().getData().getOrder().getData() != null) {
										list.addAll(data.getData().getData().getOrder().getData());
									}
								} catch (Exception e) {

								}

								recyclerAdapter.notifyDataSetChanged();
							}
						}

						@Override
						public void onFail(Exception e) {
							super.onFail(e);
							// The failed page is asked for again by the next load-more.
							if (requestPage == page && page > 1) {
								// Guarded so page never drops below 1 and a reset or later
								// load-more is not undone; e.g. page 3 failing while page is still
								// 3 leaves page at 2.
								page--;
							}
						}
					});
		} else {
			// Same flow as the xinddmx branch, but the request also carries currentType and rows
			// come from getMingxi instead of getOrder.
			EasyHttp.post(this)
					.api(new xinzjmx(date, page + "", currentType + ""))
					.request(new HttpCallback<HttpData<xinzjmx.Bean>>(this) {
						@Override
						public void onSucceed(HttpData<xinzjmx.Bean> data) {
							if (data.isSuccess() && generation == listGeneration) {
								if (requestPage == 1) {
									list.clear();
								}
								try {
									if (data.getData().getData().getMingxi().getData() != null) {
										list.addAll(data.getData().getData().getMingxi().getData());
									}
								} catch (Exception e) {

								}
								recyclerAdapter.notifyDataSetChanged();
							}
						}

						@Override
						public void onFail(Exception e) {
							super.onFail(e);
							// The failed page is asked for again by the next load-more.
							if (requestPage == page && page > 1) {
								page--;
							}
						}
					});
		}

	}

	/**
	 * Builds a fixed option list whose ids are not contiguous; the dialog returns a list index,
	 * and that entry's id becomes currentType, e.g. index 4 gives id 8.
	 */
	void getBalanceTypeList() {
		BalanceTypeResult balanceTypeResult = new BalanceTypeResult();
		balanceTypeResult.setId(0);
		balanceTypeResult.setName("全部");
		balanceTypeResult.setState(null);
		List<BalanceTypeResult> result = new ArrayList<>();
		result.add(balanceTypeResult);

		result.add(new BalanceTypeResult(1, "平台扣费", null));
		result.add(new BalanceTypeResult(2, "保险扣费", null));
		result.add(new BalanceTypeResult(3, "报单提成", null));
		result.add(new BalanceTypeResult(8, "在线充值", null));
		result.add(new BalanceTypeResult(9, "后台充值", null));
		result.add(new BalanceTypeResult(5, "收益提现", null));
		result.add(new BalanceTypeResult(10, "线上支付", null));
		BalanceTypeDlg dlg = new BalanceTypeDlg(this, result);
		dlg.setOnCommit(index -> {
			page = 1;
			tvType.setText(result.get(index).getName());
			currentType = result.get(index).getId();
			getData(selectData, ddmx);
		});
		new XPopup.Builder(this).isCenterHorizontal(true).autoDismiss(false).asCustom(dlg).show();
	}


	/**
	 * Single backing list shared by the adapter and both list callbacks; it holds rows from
	 * whichever list was loaded last.
	 */
	List<xinddmx.DataBean> list = new ArrayList<>();


	private void setRecycle() {
		// convert reads list by position and picks the layout by ddmx at bind time, not by the
		// item's source.
		recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_balance_historyxin) {
			// These fields are reassigned on each bind, so they only ever hold the views of the
			// row bound last.
			private TextView tvTypes;
			private LinearLayout mBack;
			private ImageView mImg;
			private TextView c;
			private TextView tvTime;

			@Override
			public void convert(ViewHolder holder, Object itemData, int position) {
				tvTypes = holder.getView(R.id.tvType);
				tvTime = holder.getView(R.id.tvTime);
				c = holder.getView(R.id.c);
				mBack = holder.getView(R.id.mBack);
				mImg = holder.getView(R.id.mImg);
				// Order rows show the order id, an arrow and open MingxiDetailActivity with id,
				// money and quan; other rows set an empty listener so a recycled row drops the
				// earlier detail click.
				if (ddmx) {
					setDrawableRight(c, R.mipmap.youjt);
					tvTypes.setText(StringUtils.nonNullStr(list.get(position).getOrder_id()));
					mBack.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MingxiDetailActivity.open(list.get(position).getId() + "", list.get(position).getMoney() + "", list.get(position).getQuan() + "");
						}
					});
				} else {
					setDrawableRight(c, 0);
					tvTypes.setText(StringUtils.nonNullStr(list.get(position).getMsg()) + "/" + StringUtils.nonNullStr(list.get(position).getStyle()));
					mBack.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
				}

				if (ddmx) {
					mImg.setImageResource(R.mipmap.mx_dingdanshouru);
				} else {
					// Icon chosen by the first substring that matches msg, in this order; no match
					// or empty msg clears the image with 0.
					if (!TextUtils.isEmpty(list.get(position).getMsg()))
					{
						if (list.get(position).getMsg().contains("提现")) {
							mImg.setImageResource(R.mipmap.mx_qianbaozhichu);
						} else if (list.get(position).getMsg().contains("充值")) {
							mImg.setImageResource(R.mipmap.mx_qianbaosouru);
						} else if (list.get(position).getMsg().contains("推广奖励")) {
							mImg.setImageResource(R.mipmap.mx_tuiguangjiangli);
						}else {
							mImg.setImageResource(0);
						}
					}else {
						mImg.setImageResource(0);
					}
				}
				// State "1" prefixes "+ ¥", "2" prefixes "- ¥", anything else or empty shows plain
				// "¥"; e.g. state "2", money 15 gives "- ¥15".
				if (!TextUtils.isEmpty(list.get(position).getState())) {
					if (list.get(position).getState().equals("1")) {
						c.setText("+ ¥" + list.get(position).getMoney());
					} else if (list.get(position).getState().equals("2")) {
						c.setText("- ¥" + list.get(position).getMoney());
					} else {
						c.setText("¥" + list.get(position).getMoney());
					}
				} else {
					c.setText("¥" + list.get(position).getMoney());
				}

				tvTime.setText(list.get(position).getCreate_time());
			}
		};

		recyclerView.setLayoutManager(new ScrollLinearLayoutManager(this));
		recyclerView.setAdapter(recyclerAdapter);

	}

	/**
	 * Both gestures end their animation after 1000 ms regardless of whether the request succeeds.
	 */
	private void setRefresh() {
		mRefresh.setEnableRefresh(true);
		mRefresh.setEnableLoadMore(true);
		mRefresh.setEnableHeaderTranslationContent(false);
		mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
		mRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				mRefresh.finishRefresh(1000);
				page = 1;

				getData(selectData, ddmx);
			}
		});
		mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				mRefresh.finishLoadMore(1000);
				// Incremented before the request; a failed reply steps it back in onFail.
				page++;
				getData(selectData, ddmx);
			}
		});

	}


	@OnClick({
			R.id.btTradeType,
			R.id.btDate})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btTradeType:
				this.getBalanceTypeList();
				break;
			case R.id.btDate:
				onYearMonthPicker();
				break;
		}
	}

	/**
	 * Limits the year-month picker from 2020-4-16 to the 11th of the current month; Calendar
	 * months are 0-based, hence the +1.
	 */
	public void onYearMonthPicker() {
		DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
		picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		picker.setWidth(picker.getScreenWidthPixels());
		picker.setRangeStart(2020, 4, 16);
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		picker.setRangeEnd(year, month, 11);

		String s = selectData;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
		Date d = null;
		try {
			d = simpleDateFormat.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Preselect the currently chosen year and month
		Calendar mc = Calendar.getInstance();
		mc.setTime(d);
		int xyear = mc.get(Calendar.YEAR);
		int xmonth = mc.get(Calendar.MONTH) + 1;
		// Preselects the month parsed from selectData so the picker opens on the current filter.
		picker.setSelectedItem(xyear, xmonth);
		picker.setLabel("", "", "");
		picker.setCancelTextColor(getResources().getColor(R.color.textSecondColor));
		picker.setSubmitTextColor(getResources().getColor(R.color.textSecondColor));
		picker.setTopLineVisible(false);

		// A pick updates the label and filter, resets to page 1 and reloads.
		picker.setOnDatePickListener((DatePicker.OnYearMonthPickListener) (year1, month1) -> {
			tvDate.setText(year1 + "-" + month1);
			selectData = year1 + "-" + month1;
			page = 1;
			getData(selectData, ddmx);
		});
		picker.show();
	}

	@Subscribe
	public void cancelOrder(String msg) {
		if (msg.equals("FINISH_ORDER_ACTIVITY")) {

		}

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public static void open() {
		Bundle bundle = new Bundle();
		ActivityUtils.startActivity(bundle, QianbaoActivity.class);
	}

	/**
	 * true selects the xinddmx list; read by getData callers and convert, set by irr.
	 */
	boolean ddmx = true;

	/**
	 * Title bar is set on every start; the left image closes the screen.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		setTitle("我的钱包");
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

	@Override
	protected int getContentViewId() {
		return R.layout.activity_qianbao;
	}
}

/*
 * Lists system messages in the pull-to-refresh list supplied by ToolbarRefreshActivity, with
 * load-more turned off. A refresh calls getData(1), which posts uid, token and city to
 * getMessageList. It then replaces the adapter contents with the "mesg" list, or an empty view,
 * and stops the indicators. convert fills each row, shows tagRead for items in state 2, and opens
 * NoticeDetailActivity with the item id when the row's container is tapped.
 */
package com.obrorex.kuaizi.module.mine;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarRefreshActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.MessageResult;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class NoticeActivity extends ToolbarRefreshActivity<MessageResult> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // With load-more off, only pull-to-refresh calls getData, always with page 1.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Last page applied to the list; it is reset to 1 after each refresh.
     */
    int currentPage = 1;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(currentPage + 1);
    }

    /**
     * page is not sent to the server; it only decides whether the list is replaced.
     */
    void getData(final int page) {

        HashMap<String, Object> map = new HashMap();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        Api.service().getMessageList(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, List<MessageResult>>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, List<MessageResult>>> response) {
                        if (response.isSuccess()) {
                            if (page == 1) {
                                // Old items are cleared and the adapter notified before new ones
                                // are added, so a refresh never appends to the previous list.
                                refreshAdapter.getData().clear();
                                refreshAdapter.notifyDataSetChanged();
                                // A missing or empty "mesg" list shows layout_empty instead of
                                // rows.
                                if (response.getData().get("mesg") != null && !response.getData().get("mesg").isEmpty()) {
                                    refreshAdapter.addData(response.getData().get("mesg"));
                                } else {
                                    refreshAdapter.setEmptyView(R.layout.layout_empty);
                                }
                                currentPage = 1;
                            } else {
                                currentPage = page;
                            }

                        } else {
                            ToastUtils.toast(response.getMsg());
                        }
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void fail(Throwable throwable) {


                    }
                });
    }

    @Override
    public String getCenterTitle() {
        return "系统消息";
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_notice;
    }

    @Override
    public void convert(BaseViewHolder helper, MessageResult item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvTime, item.getCreate_time());

        // tagRead is visible only while the item's state is 2.
        helper.setVisible(R.id.tagRead, item.getState() == 2);
        helper.itemView.findViewById(R.id.btContainer).setOnClickListener(v -> {
            // Setting state to 1 and redrawing hides tagRead at once. The change is made on the
            // local item, and this handler sends no request.
            item.setState(1);
            refreshAdapter.notifyDataSetChanged();
            // ID is the extra key NoticeDetailActivity reads to choose the message it loads.
            intent(NoticeDetailActivity.class)
                    .extra("ID", Integer.valueOf(item.getId()))
                    .start();
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            }
        });
    }
}

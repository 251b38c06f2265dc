/*
 * An activity base that wraps a subclass screen in a shared toolbar frame with a status-bar spacer
 * and content, empty, loading and net-error views. onCreate looks up the frame views, inflates the
 * subclass layout from getLayout into layoutContainer, binds ButterKnife, sets the title, shows
 * the content and then calls initView, optionally switching to the loading view. The show and hide
 * methods toggle those views, and most of them first hide every status view, the content container
 * included. The left button closes the activity, and tapping the net-error view calls onRetry.
 */
package com.obrorex.kuaizi.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.utils.statusbar.StatusBarUtil;
import com.obrorex.kuaizi.view.ViewUtil;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ToolbarActivity extends BaseActivity {

    public View btLeft;
    View viewEmpty, btRight, viewLoading, viewNetError, toolbarDivider, statusBar;
    TextView tvCenterTitle, tvLeft, tvRight;
    ViewGroup layoutContainer, toolbar;
    ImageView ivLeft, ivRight;
    AVLoadingIndicatorView avi;

    protected abstract int getLayout();

    protected abstract void initView(Bundle savedInsatnceState);

    @Override
    protected boolean isBind() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInsatnceState) {
        super.onCreate(savedInsatnceState);

        StatusBarUtil.setDarkMode(this);
        statusBar = findViewById(R.id.statusBar);
        // The spacer's height is set to the status bar height from ViewUtil, so the toolbar sits
        // below the status bar.
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewUtil.getStatusheight(this)
        );
        statusBar.setLayoutParams(lps);

        layoutContainer = findViewById(R.id.layoutContainer);
        tvCenterTitle = findViewById(R.id.tvCenterTitle);
        toolbarDivider = findViewById(R.id.toolbarDivider);

        ivRight = findViewById(R.id.ivRight);
        tvRight = findViewById(R.id.tvRight);
        btRight = findViewById(R.id.btRight);

        ivLeft = findViewById(R.id.ivLeft);
        tvLeft = findViewById(R.id.tvLeft);
        btLeft = findViewById(R.id.btLeft);

        viewEmpty = findViewById(R.id.viewEmpty);
        viewLoading = findViewById(R.id.viewLoading);
        viewNetError = findViewById(R.id.viewNetError);
        avi = findViewById(R.id.avi);
        toolbar = findViewById(R.id.toolbar);

        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewNetError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });

        // The subclass layout must be inflated into layoutContainer before ButterKnife.bind, so
        // its views exist when fields are bound, and before initView, which uses them.
        getLayoutInflater().inflate(getLayout(), layoutContainer);
        unbinder = ButterKnife.bind(this);
        setCenterTitle(getCenterTitle());
        showContentVieW();
        initView(savedInsatnceState);
        // The loading view is shown after initView and replaces the content view shown just above.
        if (isShowLoading()) showLoadingView();
    }

    protected boolean isShowLoading() {
        return false;
    }


    protected void setRight(int resId, String text) {
        btRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(resId);
        tvRight.setText(text);
    }


    /**
     * Only the text changes; the right icon keeps whatever image it had.
     */
    protected void setRight(String text) {
        btRight.setVisibility(View.VISIBLE);
        tvRight.setText(text);
    }

    protected void setRight(int resId) {
        // Passing an empty string clears any right-hand text while setting the icon.
        setRight(resId, "");
    }

    protected View getRight() {
        return btRight;
    }

    protected void setLeft(int resId, String text) {
        btLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(resId);
        tvLeft.setText(text);
    }

    protected void setLeft(int resId) {
        setLeft(resId, "");
    }

    protected View getLeft() {
        return btLeft;
    }

    protected void setCenterTitle(String title) {
        tvCenterTitle.setText(title);
    }

    public abstract String getCenterTitle();

    public void showEmptyView() {
        // Only the net-error view is hidden, so the content container keeps its current visibility
        // beneath the empty view.
        hindNetErrorView();
        this.viewEmpty.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        this.viewEmpty.setVisibility(View.GONE);
    }

    public void showLoadingView() {
        hideAllStatusView();
        this.viewLoading.setVisibility(View.VISIBLE);
        avi.show();
    }

    public void hideLoadingView() {
        // showContentVieW already hides viewLoading; the indicator animation is stopped separately
        // with avi.hide.
        showContentVieW();
        this.viewLoading.setVisibility(View.GONE);
        avi.hide();
    }

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public void hiderToolbar() {
        toolbar.setVisibility(View.GONE);
        // The divider is hidden with the toolbar; showToolbar does not show it again.
        toolbarDivider.setVisibility(View.GONE);
    }

    public void showNetErrorView() {
        hideAllStatusView();
        this.viewNetError.setVisibility(View.VISIBLE);
    }

    public void hindNetErrorView() {
        this.viewNetError.setVisibility(View.GONE);
    }

    public void showContentVieW() {
        hideAllStatusView();
        this.layoutContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Runs when the net-error view is tapped; it does nothing here, so subclasses override it to
     * reload.
     */
    public void onRetry() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void hideAllStatusView() {
        this.layoutContainer.setVisibility(View.GONE);
        this.viewNetError.setVisibility(View.GONE);
        this.viewLoading.setVisibility(View.GONE);
        this.viewEmpty.setVisibility(View.GONE);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_toolbar;
    }
}

/*
 * Shows a centred notice popup with up to three labelled rows, holding the type, time and reason
 * strings passed to the constructor. onCreate hides each row whose value is null, empty, or the
 * literal text "null", and fills in the rest. The OK button passes 0 to onCommit and closes the
 * popup. The layout used is logints.
 */
package com.obrorex.daijiaxs.hao.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.core.CenterPopupView;

public class CenterPopupLogin extends CenterPopupView {
    LinearLayout mLLeixing;
    LinearLayout mLTime;
    LinearLayout mLYuanyin;
    TextView mLeixing;
    TextView mTime;
    TextView mYuanyin;
    RoundTextView mOk;

    public interface OnCommit {
        void onCommit(int position);
    }

    OnCommit onCommit;

    public OnCommit getOnCommit() {
        return onCommit;
    }

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

    public CenterPopupLogin(Context context, String title, String l, String time, String y) {
        super(context);
        this.title = title;
        this.leixing = l;
        this.time = time;
        this.yuanyin = y;
    }

    /**
     * Field initialisers run before the constructor body, so the constructor values replace these
     * defaults. A null argument replaces them with null, which TextUtils.isEmpty counts as empty.
     */
    String title = "";
    String leixing = "";
    String time = "";
    String yuanyin = "";

    @Override
    protected void onCreate() {
        super.onCreate();
        mLLeixing = findViewById(R.id.mLLeixing);
        mLTime = findViewById(R.id.mLTime);
        mLYuanyin = findViewById(R.id.mLYuanyin);
        mLeixing = findViewById(R.id.mLeixing);
        mTime = findViewById(R.id.mTime);
        mYuanyin = findViewById(R.id.mYuanyin);
        mOk = findViewById(R.id.mOk);
        // The text "null" is treated the same as a missing value, so its row is hidden rather than
        // showing that word.
        if (!TextUtils.isEmpty(leixing) && !leixing.equals("null")) {
            mLeixing.setText(leixing);
            mLLeixing.setVisibility(View.VISIBLE);
        } else {
            mLLeixing.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(time) && !time.equals("null")) {
            mTime.setText(time);
            mLTime.setVisibility(View.VISIBLE);
        } else {
            mLTime.setVisibility(View.GONE);
        }
        // The same show-or-hide rule applies to each of the three rows separately; for example,
        // only a time value shows just the time row.
        if (!TextUtils.isEmpty(yuanyin) && !yuanyin.equals("null")) {
            mYuanyin.setText(yuanyin);
            mLYuanyin.setVisibility(View.VISIBLE);
        } else {
            mLYuanyin.setVisibility(View.GONE);
        }

        mOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an onCommit listener, OK does nothing and the popup stays open.
                if (onCommit != null) {
                    onCommit.onCommit(0);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.logints;
    }

    @Override
    protected void onDismiss() {

    }
}

package com.obrorex.daijiaxs.hao;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.daijia.bean.RealTimeOrderBean;
import com.obrorex.daijiaxs.hao.utils.HClickListener;
import com.obrorex.daijiaxs.ui.home.RealTimeOrderActivity;

/**
 * New-order card shown over the lock screen, started by LockScreenMsgReceiver with the order text
 * in "shuju". Tapping the card, or Back, opens RealTimeOrderActivity with the same text, where the
 * order is accepted or refused.
 */
public class MessageActivity extends BaseTanchuangNoAddActivity {

    LinearLayout mBack;
    TextView mStart;
    TextView mEnd;
    String shuju;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected boolean isBind() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        mBack = findViewById(R.id.mBack);
        mStart = findViewById(R.id.mStart);
        mEnd = findViewById(R.id.mEnd);
        show(getIntent());
        mBack.setOnClickListener(new HClickListener() {
            @Override
            protected void onHClick(View v) {
                openOrder();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        show(intent);
    }

    /**
     * The text is the order the socket received. If it cannot be read, the card stays without
     * addresses and still opens the order screen.
     */
    private void show(Intent intent) {
        shuju = intent.getStringExtra("shuju");
        if (TextUtils.isEmpty(shuju)) {
            return;
        }
        try {
            RealTimeOrderBean bean = JSONObject.parseObject(shuju, RealTimeOrderBean.class);
            mStart.setText("" + bean.getStart());
            mEnd.setText(TextUtils.isEmpty(bean.getEnd()) ? "" : bean.getEnd());
        } catch (Exception e) {
        }
    }

    private void openOrder() {
        try {
            KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock kl = km.newKeyguardLock("");
            kl.disableKeyguard();
        } catch (Exception e) {
        }
        Intent intent = new Intent(this, RealTimeOrderActivity.class);
        intent.putExtra("shuju", shuju);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            openOrder();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

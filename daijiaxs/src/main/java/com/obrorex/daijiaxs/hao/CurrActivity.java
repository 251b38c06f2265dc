/*
 * Shows a screen that leads to the current order, and the window flags from the base activity let
 * it appear over the lock screen. The bound mBack view and the back key run the same steps: try to
 * disable the keyguard, open CurrentOrderActivity and finish, so pressing back never just closes
 * this screen.
 */
package com.obrorex.daijiaxs.hao;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.utils.HClickListener;
import com.obrorex.daijiaxs.ui.home.CurrentOrderActivity;

public class CurrActivity extends BaseTanchuangNoAddActivity {

    @BindView(R.id.mBack)
    LinearLayout mBack;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_curr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mBack is bound by ButterKnife inside super.onCreate, so it can be used only after that
        // call; no() then lays the content under a transparent status bar.
        super.onCreate(savedInstanceState);
        no();
        mBack.setOnClickListener(new HClickListener() {
            @Override
            protected void onHClick(View v) {
                // A failure to disable the keyguard is ignored, so the order screen still opens.
                try {
                    KeyguardManager km = (KeyguardManager) CurrActivity.this.getSystemService(Context.KEYGUARD_SERVICE);
                    KeyguardManager.KeyguardLock kl = km.newKeyguardLock("");
                    kl.disableKeyguard();
                } catch (Exception e) {

                }
                Intent intent = new Intent(mContext, CurrentOrderActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                try {
                    KeyguardManager km = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
                    KeyguardManager.KeyguardLock kl = km.newKeyguardLock("");
                    kl.disableKeyguard();
                } catch (Exception e) {

                }
                Intent intent = new Intent(mContext, CurrentOrderActivity.class);
                startActivity(intent);
                finish();
                return true;

            default:
                return super.onKeyDown(keyCode, event);


        }
    }

}

package com.obrorex.daijiaxs.hao;

import android.os.Bundle;
import android.view.View;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.utils.AppManager;

/**
 * Pop-up screen over the lock screen, like BaseTanchuangNoAddActivity, but registered with
 * AppManager while it lives, so it counts as the current activity.
 */
public abstract class BaseTanchuangActivity extends BaseTanchuangNoAddActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * The header views are looked up in onStart, which also resets left_back to finish(), so call
     * this after super.onStart().
     */
    public void setLeftImageClickListener(View.OnClickListener listener) {
        View leftBack = findViewById(R.id.left_back);
        if (leftBack != null) {
            leftBack.setOnClickListener(listener);
        }
    }

    public void setRightClickListener(View.OnClickListener listener) {
        View rightOk = findViewById(R.id.right_ok);
        if (rightOk != null) {
            rightOk.setOnClickListener(listener);
        }
    }
}

/*
 * Lets the user edit four extra fees on an order (bridge, oil, parking and an extra fee) and
 * returns them to the caller. onCreate reads the starting amounts from Intent extras, shows zero
 * amounts as empty fields, and attaches the same input filter to each field. The submit button
 * parses the fields back to doubles, with an empty field giving 0, and puts them in a result
 * Intent under the same four keys before finishing. The pull-to-refresh container is configured
 * with both gestures disabled.
 */
package com.obrorex.daijiaxs.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class OtherMoneyActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    /**
     * The four amounts hold the values read from the starting Intent and are overwritten with the
     * parsed field values on submit.
     */
    private double oilFee;
    private double bridgeFee;
    private double extraFee;
    private double parkFee;
    @BindView(R.id.et_bridge_fee)
    EditText etBridge;
    @BindView(R.id.et_oil_fee)
    EditText etOil;
    @BindView(R.id.et_park_fee)
    EditText etPark;
    @BindView(R.id.et_extra_fee)
    EditText etExtra;
    @BindView(R.id.btn_submit)
    RoundTextView btnSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_othermoney;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();


        // A missing extra defaults to 0. Concatenating a double with "" gives its Java string
        // form, so 0 becomes "0.0" and the field is left empty, while 12.5 becomes "12.5" and is
        // shown as is.
        bridgeFee = getIntent().getDoubleExtra("bridgeFee", 0);
        String a = bridgeFee + "";
        if (a.equals("0") || a.equals("0.0") || a.equals("0.00")) {
            etBridge.setText("");
        } else {
            etBridge.setText(String.valueOf(bridgeFee));
        }

        oilFee = getIntent().getDoubleExtra("oilFee", 0);
        a = oilFee + "";
        if (a.equals("0") || a.equals("0.0") || a.equals("0.00")) {
            etOil.setText("");
        } else {
            etOil.setText(String.valueOf(oilFee));
        }

        parkFee = getIntent().getDoubleExtra("parkFee", 0);
        a = parkFee + "";
        if (a.equals("0") || a.equals("0.0") || a.equals("0.00")) {
            etPark.setText("");
        } else {
            etPark.setText(String.valueOf(parkFee));
        }

        extraFee = getIntent().getDoubleExtra("extraFee", 0);
        a = extraFee + "";
        if (a.equals("0") || a.equals("0.0") || a.equals("0.00")) {
            etExtra.setText("");
        } else {
            etExtra.setText(String.valueOf(extraFee));
        }

        // The same filter is attached to all four fields, so any change to setGz changes input
        // rules for every fee.
        setGz(etOil);
        setGz(etExtra);
        setGz(etPark);
        setGz(etBridge);

        btnSubmit.setOnClickListener(v -> {
            // An empty field gives 0; otherwise the text is parsed with Double.parseDouble, e.g.
            // "12.5" becomes 12.5.
            if (etBridge.getText().toString() != null && !TextUtils.isEmpty(etBridge.getText().toString())) {
                bridgeFee = Double.parseDouble(etBridge.getText().toString());
            } else {
                bridgeFee = 0;
            }
            if (etOil.getText().toString() != null && !TextUtils.isEmpty(etOil.getText().toString())) {
                oilFee = Double.parseDouble(etOil.getText().toString());
            } else {
                oilFee = 0;
            }
            if (etPark.getText().toString() != null && !TextUtils.isEmpty(etPark.getText().toString())) {
                parkFee = Double.parseDouble(etPark.getText().toString());
            } else {
                parkFee = 0;
            }
            if (etExtra.getText().toString() != null && !TextUtils.isEmpty(etExtra.getText().toString())) {
                extraFee = Double.parseDouble(etExtra.getText().toString());
            } else {
                extraFee = 0;
            }


            Intent intent = new Intent();
            // The result keys are the same four names onCreate reads, so a caller can pass current
            // amounts in and read the edited ones back.
            intent.putExtra("bridgeFee", bridgeFee);
            intent.putExtra("oilFee", oilFee);
            intent.putExtra("parkFee", parkFee);
            intent.putExtra("extraFee", extraFee);
            //将携带的结果回传
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Restricts a fee field to a non-negative decimal with at most two fractional digits by
     * rewriting the text after each change. Calls to setText or delete inside afterTextChanged
     * change the text again, so the watcher re-runs on the rewritten text.
     */
    void setGz(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            // Both earlier callbacks are no-ops; all filtering happens after the text has changed.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Text starting with "." loses every dot, e.g. ".5" becomes "5".
                if (s.toString().startsWith(".")) {//第一位不能输入.
                    editText.setText(editText.getText().toString().replace(".", ""));
                }

                // Deleting the first character turns "00" into "0", so at most one leading zero
                // survives this step.
                if (s.toString().startsWith("00")) {//第一位不能输入0
                    s.delete(0, 1);
                }
                // A lone "0" or all-zero text stays. Otherwise leading zeros are stripped, e.g. "05"
                // becomes "5".
                if (s.toString().startsWith("0") && !s.toString().contains(".") && !s.toString().replace("0", "").equals("")) {
                    editText.setText(s.toString().replaceFirst("^0+", ""));
                    editText.setSelection(editText.getText().toString().length());
                }

                // The rest of the checks work on this snapshot of the text; setting the field's
                // text later does not change temp.
                String temp = s.toString();

                //控制小数位数
                if (temp.contains(".")) {
                    int posDot = temp.indexOf(".");
                    // More than two digits after the dot are cut off, e.g. "1.234" has the dot at
                    // index 1, 1 + 3 = 4 is below its length 5, so it becomes "1.23" with the
                    // cursor moved to the end.
                    if (posDot + 3 < temp.length()) {
                        temp = temp.substring(0, posDot + 3);
                        editText.setText(temp);
                        editText.setSelection(temp.length());
                    }
                    if (temp.endsWith(".")) return;
                } else if (s.toString().startsWith("0") && s.toString().length() > 1) {
//整数位第一个字符-0，后面多余的0去掉
                    editText.setText(s.toString().substring(1));
                    editText.setSelection(editText.getText().toString().length());
                }
            }

        });
    }

    /**
     * Pull-to-refresh and load-more are both turned off, so the listeners below run only if
     * something enables those gestures again; each one just ends its animation after 1000 ms.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);//加载
        mRefresh.setEnableHeaderTranslationContent(false);// 拖动 头部是否一起滑动
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    /**
     * Starts this screen with an empty Bundle, so every fee extra is missing and every field
     * starts empty.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), OtherMoneyActivity.class);
    }

    /**
     * The title bar is set up on every start: the left image closes the screen without setting a
     * result, and the right action has empty text and a listener that does nothing.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("其他费用");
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
}

/*
 * Lets the user ask to withdraw their account balance. Each time the screen resumes, it makes two
 * separate requests. One checks whether a payment QR code is on file, which sets isUpload and the
 * tvPhone hint. The other reads the withdrawable balance shown in tvMoney. A text watcher keeps
 * the amount in money form, with no leading zeros and at most two decimals. A commit tap checks
 * for an amount, an uploaded code and a nonzero value, then posts the amount with the cached uid,
 * token and city; the set-QR-code button opens WithdrawQrCodeActivity.
 */
package com.obrorex.kuaizi.module.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.ImageBean;
import com.obrorex.kuaizi.response.PersonCenterResult;
import com.obrorex.kuaizi.utils.EditUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.flyco.roundview.RoundTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class WithdrawActivity extends ToolbarActivity {

    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.btSetQrCode)
    LinearLayout btSetQrCode;
    @BindView(R.id.btCommit)
    RoundTextView btCommit;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each setText or delete made inside this watcher fires afterTextChanged again, so the
        // rules below keep applying until the text stops changing.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith(".")) {// 不能以.开头
                    // Removes every dot, not only the leading one, so ".5" becomes "5"; setText
                    // then re-enters the watcher with the new text.
                    etAmount.setText(etAmount.getText().toString().replace(".", ""));
                }
                // Drops one zero per pass: "005" becomes "05", and the leading-zero rule below
                // then turns it into "5".
                if (s.toString().startsWith("00")) {// 不能以00开头
                    s.delete(0, 1);
                }
                //输如的是0，删除开头的0
                if (s.toString().startsWith("0") && s.toString().contains(".") == false
                        && !s.toString().replace("0", "").equals("")) {
                    // An integer with a leading zero, such as "05", has its leading zeros stripped
                    // to give "5". A plain "0" is kept because the all-zero check fails.
                    etAmount.setText(s.toString().replaceFirst("^0+", ""));
                    // Puts the cursor at the end after the replacement, so typing goes on after
                    // the digits.
                    etAmount.setSelection(etAmount.getText().toString().length());

                }

                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // Stops when there is no dot (-1) or the dot is first (0); only text such as
                // "12.3" goes on to the decimal-length check.
                if (posDot <= 0) return;
                // For "1.234", posDot is 1 and 5 - 1 - 1 = 3 digits follow the dot, so delete(4,
                // 5) removes the third decimal and leaves "1.23"; a longer pasted tail is cut one
                // character per re-entry.
                if (temp.length() - posDot - 1 > 2) {
                    //只能保留两位小数
                    s.delete(posDot + 2 + 1, posDot + 3 + 1);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both calls run on every resume, so coming back from WithdrawQrCodeActivity after an
        // upload refreshes isUpload and the balance.
        checkCode();
        getData();
    }

    void checkCode() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        // The request runs on the io scheduler, and its result is handled on the main thread,
        // where the views can be updated.
        Api.service().getImage(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, ImageBean>>>() {

                    @Override
                    public void success(BaseResponse<HashMap<String, ImageBean>> response) {
                        if (response.isSuccess()) {
                            // A shoukuan value of "1" in the "user" entry means no code is on
                            // file, which blocks submission; any other value allows it.
                            if (response.getData().get("user").getShoukuan().equals("1")) {
                                isUpload = false;
                                tvPhone.setText("请添加提现账户收款二维码");
                            } else {
                                isUpload = true;
                                tvPhone.setText("您已上传收款二维码");
                            }
                        } else {
                            showShortToast(response.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        showShortToast("提交错误" + e.getMessage());
                    }
                });
    }

    void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        Api.service().getCenterInfo(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, PersonCenterResult>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, PersonCenterResult>> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                // Reads money from the "member" entry; an unsuccessful response or
                                // a fail() call leaves the previous text in place.
                                tvMoney.setText("可提现金额：" + String.valueOf(response.getData().get("member").getMoney()) + "元");
                            }
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                    }
                });
    }

    @OnClick({R.id.btSetQrCode, R.id.btCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btSetQrCode:
                intent(WithdrawQrCodeActivity.class).start();
                break;
            case R.id.btCommit:
                // The checks run in order: empty field, then missing QR code, then a zero amount;
                // commit() runs only when all of them pass.
                if (EditUtils.isEmpty(etAmount)) {
                    ToastUtils.toast("请输入提现金额");
                } else if (!isUpload) {
                    ToastUtils.toast("请上传收款二维码");
                } else {
                    boolean isNum;
                    // isNum is true only when the text has a dot, and that picks float parsing
                    // over int parsing.
                    isNum = etAmount.getText().toString().contains(".");
                    try {
                        if (!isNum) {
                            if (Integer.parseInt(etAmount.getText().toString()) == 0) {
                                // A zero amount such as "0.00" is reset to "0", and the tap ends
                                // without any request.
                                etAmount.setText("0");
                                etAmount.setSelection(etAmount.getText().length());
                                return;
                            }
                        } else {
                            if (Float.parseFloat(etAmount.getText().toString()) == 0) {
                                etAmount.setText("0");
                                etAmount.setSelection(etAmount.getText().length());
                                return;
                            }
                        }
                    } catch (Exception e) {
                    }
                    // When parsing throws, for example on "3000000000", which is beyond int range,
                    // the empty catch lets control fall through to commit().
                    commit();
                }
                break;
        }
    }

    void commit() {
        // The button stays disabled while the request is in flight, so repeated taps cannot send
        // duplicate withdrawals; complete() or fail() enables it again.
        btCommit.setEnabled(false);
        HashMap<String, Object> params = new HashMap<>();
        // The amount goes out as the field's text, which the watcher has already limited to two
        // decimals.
        params.put("money", EditUtils.string(etAmount));
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        Api.service().commitWithdraw(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> response) {
                        if (response.isSuccess()) {
                            showShortToast("申请提现成功，请等待审核");
                            // On success the activity closes; if the server refuses, the screen
                            // stays open and shows the message.
                            finish();
                        } else {
                            ToastUtils.toast(response.getMsg());
                        }
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        btCommit.setEnabled(true);
                    }

                    @Override
                    public void fail(Throwable e) {
                        showShortToast("提交错误" + e.getMessage());
                        btCommit.setEnabled(true);
                    }
                });
    }


    /**
     * Set only by checkCode's success path; it stays false until the first successful response, so
     * commit is blocked while the status is unknown.
     */
    Boolean isUpload = false;

    @Override
    public String getCenterTitle() {
        return "提现";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw;
    }
}

/*
 * Screen for entering a verification code that hands the text back to its caller. The field is
 * prefilled from the "ma" intent extra. Confirming with a non-empty field sets RESULT_OK with the
 * code under the "hexiao" extra and closes the screen. tijiao separately posts a code to the
 * server through transferOrder1 and toasts the server message on a non-200 reply.
 */
package com.obrorex.kuaizi.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.flyco.roundview.RoundTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONObject;

public class HexiaoActivity extends ToolbarActivity {


    @BindView(R.id.etHexiao)
    EditText etHexiao;
    @BindView(R.id.btQueding)
    RoundTextView btQueding;


    @Override
    protected int getLayout() {
        return R.layout.activity_hexiao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String ma = getIntent().getStringExtra("ma");
        if (!TextUtils.isEmpty(ma)) {
            etHexiao.setText(ma);
        }

        btQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field leaves the screen open and sets no result.
                if (TextUtils.isEmpty(etHexiao.getText().toString())) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("hexiao", etHexiao.getText().toString());
                // A caller that started this screen for a result gets RESULT_OK and the entered
                // text under the "hexiao" key.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void tijiao(String string) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        // The argument is sent as "uids", while "id" is sent as an empty string.
        map.put("uids", string);
        map.put("id", "");
        // bindToLifecycle disposes the subscription when the activity's lifecycle ends. The
        // request runs on the io scheduler, and the callbacks run on the main thread.
        Api.service()
                .transferOrder1(map)
                .compose(HexiaoActivity.this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())// 请求在新的线程中执行
                .subscribe(new CoreObserve<String>() {
                    @Override
                    public void success(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // getString throws JSONException when a key is absent, which lands in
                            // the empty catch, so such replies show nothing.
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (!code.equals("200")) {
                                ToastUtils.toast(msg);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });
    }

    @Override
    public String getCenterTitle() {
        return "核销码";
    }
}

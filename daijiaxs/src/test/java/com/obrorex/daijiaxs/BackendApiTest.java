package com.obrorex.daijiaxs;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.obrorex.daijiaxs.hao.http.api.index;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.stubs.server.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** A request class of the app, through its EasyHttp path, answered by the backend from its data. */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest extends BackendTest {

    @Test
    public void walletBalanceIsTheSumOfTheDriversMovements() throws Exception {
        logIn("13800000002");
        HttpData<index.Bean>[] answer = new HttpData[1];
        EasyHttp.post(new ApplicationLifecycle())
                .api(new index("0", "0"))
                .request(new HttpCallback<HttpData<index.Bean>>(new OnHttpListener<HttpData<index.Bean>>() {
                    @Override
                    public void onSucceed(HttpData<index.Bean> result) {
                        answer[0] = result;
                    }

                    @Override
                    public void onFail(Exception e) {
                        throw new AssertionError(e);
                    }
                }));
        waitUntil(() -> answer[0] != null);

        double expected = 0;
        JsonElement seed = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8));
        for (JsonElement move : seed.getAsJsonObject().getAsJsonArray("moves")) {
            if (move.getAsJsonObject().get("uid").getAsInt() == 1002) {
                double money = move.getAsJsonObject().get("money").getAsDouble();
                expected += "1".equals(move.getAsJsonObject().get("state").getAsString()) ? money : -money;
            }
        }
        assertEquals(200, answer[0].getCode());
        assertEquals(expected, Double.parseDouble(answer[0].getData().getUser().getMoney()), 0.001);
    }
}

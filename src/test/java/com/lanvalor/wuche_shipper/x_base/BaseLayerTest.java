/*
 * Drives BasePresenterImpl through BaseModelImpl against routes registered on the test server,
 * with a Probe view that records each callback it receives. The tests check that GET, POST, PUT
 * and DELETE send their params, and that the request code picks the callback. They also check that
 * a refused action still reaches success, that an HTTP error reaches failed, that a logged-in
 * token is sent, and that a file param is uploaded and can be fetched back.
 */
package com.lanvalor.wuche_shipper.x_base;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTestCase;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import stub.server.Reply;
import stub.server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The request layer (BasePresenterImpl, BaseModelImpl, WCApplication's client) against the stand-in.
 */
public class BaseLayerTest extends AppTestCase {

    /** a view that only notes what reached it */
    static class Probe implements BaseView<String> {
        /**
         * Each entry holds the callback name and the raw reply; others also adds its request code.
         */
        final List<String> calls = new ArrayList<>();

        public void success(String json) { calls.add("success " + json); }

        public void refresh(String json) { calls.add("refresh " + json); }

        public void loadMore(String json) { calls.add("loadMore " + json); }

        public void others(String json, int requestCode) { calls.add("others" + requestCode + " " + json); }

        public void failed(String msg) { calls.add("failed " + msg); }
    }

    private final Probe view = new Probe();
    private final BasePresenterImpl presenter = new BasePresenterImpl(RuntimeEnvironment.getApplication(), view, new BaseModelImpl());
    private final String url = UrlContent.BASE_URL + "probe";

    private static HttpParams params(String key, String value) {
        HttpParams p = new HttpParams();
        p.put(key, value);
        return p;
    }

    /**
     * Fails unless exactly one callback arrived, printing all of them, and returns that one.
     */
    private String only() {
        assertEquals(view.calls.toString(), 1, view.calls.size());
        return view.calls.get(0);
    }

    @Test
    public void eachVerbSendsItsParamsAndTheReplyGoesByRequestCode() {
        for (String m : new String[]{"GET", "POST", "PUT", "DELETE"}) {
            // publicRoute answers without a login; each route echoes the request params back as
            // its data.
            server.publicRoute(m, "probe", r -> Store.copyParams(r, new JsonObject()));
        }
        // Request codes choose the callback: 200 goes to success, 201 to refresh, 202 to loadMore,
        // and 12 to others.
        presenter.getData(url, params("n", "甲"), new HttpHeaders(), 200);
        presenter.postData(url, params("n", "乙"), new HttpHeaders(), 201);
        presenter.putData(url, params("n", "丙"), new HttpHeaders(), 202);
        presenter.deleteData(url, params("n", "丁"), new HttpHeaders(), 12);
        waitForReplies();

        // Replies wrap data with status 0 and the message 操作成功.
        String ok = "{\"status\":0,\"msg\":\"操作成功\",\"data\":{\"n\":\"%s\"}}";
        // The calls are checked with contains, so their order is not tested.
        assertEquals(4, view.calls.size());
        assertTrue(view.calls.contains("success " + String.format(ok, "甲")));
        assertTrue(view.calls.contains("refresh " + String.format(ok, "乙")));
        assertTrue(view.calls.contains("loadMore " + String.format(ok, "丙")));
        assertTrue(view.calls.contains("others12 " + String.format(ok, "丁")));
    }

    @Test
    public void aRefusedActionStillReachesItsCallback() {
        server.publicRoute("PUT", "probe", r -> Reply.fail("余额不足"));
        presenter.putData(url, new HttpParams(), new HttpHeaders(), 200);
        waitForReplies();

        String call = only();
        // A reply with status 1 still goes to success, not failed, so the screen must read status
        // itself.
        assertTrue(call, call.startsWith("success "));
        // substring(8) drops "success ", seven letters and a space.
        BaseBean bean = JsonUtils.GsonToBean(call.substring(8), BaseBean.class);
        assertEquals(1, bean.status);
        assertEquals("余额不足", bean.msg);
    }

    @Test
    public void httpErrorsReachFailed() {
        server.route("GET", "probe", r -> "secret");
        // route, unlike publicRoute, needs a token; without one the reply is 401 and failed gets
        // 请先登录.
        presenter.getData(url, new HttpParams(), new HttpHeaders(), 200); // no token: 401
        waitForReplies();
        assertEquals("failed 请先登录", only());
    }

    @Test
    public void theTokenOfTheLoggedInUserTravels() {
        // The route answers with the name on the account behind the token.
        server.route("GET", "probe", r -> r.account().get("name"));
        login();
        presenter.getData(url, new HttpParams(), new HttpHeaders(), 200);
        waitForReplies();
        assertEquals("success {\"status\":0,\"msg\":\"操作成功\",\"data\":\"王建国\"}", only());
    }

    @Test
    public void aFileParamIsUploadedAndServedBack() throws Exception {
        server.publicRoute("POST", "probe", r -> r.param("type") + " " + r.fileUrl("file"));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        byte[] bytes = new byte[3000];
        // The cast wraps i * 7 into a byte, so i = 37 gives 259, stored as 3.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
        Files.write(photo.toPath(), bytes);
        HttpParams p = params("type", "1");
        p.put("file", photo);
        presenter.postData(url, p, new HttpHeaders(), 200);
        waitForReplies();

        String data = JsonUtils.GsonToBean(only().substring(8), JsonObject.class).get("data").getAsString();
        // The reply is the type, a space, and the file URL, so substring(2) below strips "1 ".
        assertTrue(data, data.startsWith("1 " + UrlContent.BASE_URL + "files/") && data.endsWith(".jpg"));
        okhttp3.Response back = OkGo.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(data.substring(2)).build()).execute();
        assertEquals("image/jpeg", back.header("Content-Type"));
        assertArrayEquals(bytes, back.body().bytes());
    }
}

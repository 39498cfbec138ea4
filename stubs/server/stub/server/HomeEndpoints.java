package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in of the app's backend: the endpoints of the start and home screens (start, home, messages, freight index,
 * car sources, common routes, uploads, regions). Seed: seed/home.json.
 */
public class HomeEndpoints {

    public static void register(StubServer s) {
        Store st = s.store();
        // branch settings (core seed "branch") and the update record
        s.publicRoute("GET", "branch/config", r -> st.obj("branch"));
        s.publicRoute("GET", "app/version", r -> st.obj("appVersion"));
        s.publicRoute("GET", "app/wuche_shipper.apk", r -> Reply.raw("application/vnd.android.package-archive", apk()));
        s.publicRoute("GET", "agreement/*", r -> Reply.raw("text/html; charset=utf-8",
                ("<html><body><h3>" + agreementTitle(r.tail()) + "</h3><p>协议正文（后台替身）</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8)));
        // messages: page (optionally only havaRead=0) and mark one read
        s.route("GET", "message", r -> {
            String read = r.param("havaRead");
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("messages")) {
                if (read == null || read.equals(e.getAsJsonObject().get("havaRead").getAsString())) out.add(e);
            }
            return Store.page(out, r);
        });
        s.route("PUT", "message", r -> {
            JsonObject m = st.find("messages", "code", r.param("code"));
            if (m == null) return Reply.fail("消息不存在");
            m.addProperty("havaRead", "1");
            return null;
        });
        s.publicRoute("GET", "freight/index", r -> Store.page(st.list("freightIndex"), r));
        // car sources, only the branch's when the app sends its branch code
        s.publicRoute("GET", "car/source", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("carSources")) {
                if (Store.match(r, e.getAsJsonObject(), "branchCode")) out.add(e);
            }
            return Store.page(out, r);
        });
        // common routes: page, add, edit by code
        s.route("GET", "route", r -> Store.page(st.list("routes"), r));
        s.route("POST", "route", r -> {
            JsonObject route = Store.copyParams(r, new JsonObject());
            route.addProperty("code", st.nextCode("RT"));
            st.list("routes").add(route);
            return Reply.ok(null, "保存成功");
        });
        s.route("PUT", "route", r -> {
            JsonObject route = st.find("routes", "code", r.param("code"));
            if (route == null) return Reply.fail("路线不存在");
            Store.copyParams(r, route);
            return Reply.ok(null, "修改成功");
        });
        s.route("POST", "file/upload", r -> {
            String url = r.fileUrl("file");
            return url == null ? Reply.fail("请选择图片") : Reply.ok(url, "上传成功");
        });
        // regions by parent code ("0": provinces)
        s.publicRoute("GET", "region", r -> {
            String parent = r.param("parentCode") == null ? "0" : r.param("parentCode");
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("regions")) {
                if (parent.equals(e.getAsJsonObject().get("parentCode").getAsString())) out.add(e);
            }
            return out;
        });
    }

    private static String agreementTitle(String type) {
        switch (type) {
            case "7": return "隐私政策";
            case "8": return "服务协议";
            case "9": return "注销须知";
            default: return "货物运输协议";
        }
    }

    /** A small package that is not signed like the app (the app must refuse it). */
    private static byte[] apk() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("stand-in package".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}

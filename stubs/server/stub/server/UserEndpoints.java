package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stand-in of the app's backend: the user's endpoints. Login, registration and
 * the user's own record work on the core "accounts"; the picture and SMS codes it "sends" are kept
 * in the objects "imageCodes" and "smsCodes" (phone -> code), where tests read them.
 */
public class UserEndpoints {

    /** 3x5 digits for the picture code, one row of three bits per line, top first. */
    private static final int[] DIGITS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};
    private static final Random RANDOM = new Random();

    public static void register(StubServer s) {
        Store st = s.store();

        // ---------- login and registration ----------
        s.publicRoute("GET", "branch", r -> st.list("branches"));
        s.publicRoute("GET", "user/duplicate", r ->
                st.find("accounts", "phone", r.param("phone")) != null ? Reply.fail("该手机号已注册") : Reply.ok(null, "可以注册"));
        s.publicRoute("GET", "captcha", r -> {
            String code = digits(4);
            st.obj("imageCodes").addProperty(String.valueOf(r.param("phone")), code);
            return Reply.raw("image/png", picture(code));
        });
        s.publicRoute("POST", "sms", r -> {
            String phone = r.param("phone");
            String image = r.param("imageCode");
            if (phone == null || phone.isEmpty()) return Reply.fail("手机号不能为空");
            if (image != null && !image.equals(text(st.obj("imageCodes"), phone))) return Reply.fail("图形验证码错误");
            st.obj("smsCodes").addProperty(phone, digits(6));
            return Reply.ok(null, "验证码已发送");
        });
        s.publicRoute("POST", "user/register", r -> {
            String phone = r.param("phone");
            if (!sms(st, phone, r.param("verifyCode"))) return Reply.fail("验证码错误");
            if (st.find("accounts", "phone", phone) != null) return Reply.fail("该手机号已注册");
            JsonObject a = new JsonObject();
            a.addProperty("code", st.nextCode("SH"));
            a.addProperty("phone", phone);
            a.addProperty("password", r.param("upass"));
            a.addProperty("name", r.param("name"));
            a.addProperty("partyType", "3".equals(r.param("partyType")) ? "SHIPMENT_COMPANY" : "SHIPMENT");
            a.addProperty("branchCode", r.param("branchCode"));
            a.addProperty("authStatus", "0");
            st.list("accounts").add(a);
            return Reply.ok(null, "注册成功");
        });
        s.publicRoute("POST", "user/login", r -> {
            String phone = r.param("phone");
            JsonObject a = st.find("accounts", "phone", phone);
            if (a == null) return Reply.fail("账号不存在");
            if (!text(a, "password").equals(r.param("upass"))) return Reply.fail("密码错误");
            if ("yes".equals(text(st.obj("branch"), "isLoginNeedSMS")) && !sms(st, phone, r.param("verifyCode"))) {
                return Reply.fail("验证码错误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("token", s.issueToken(phone));
            data.addProperty("branchCode", text(a, "branchCode"));
            data.addProperty("phone", phone);
            data.addProperty("name", text(a, "name"));
            return Reply.ok(data, "登录成功");
        });

        // ---------- the user's own record ----------
        s.route("GET", "user/info", r -> {
            JsonObject a = r.account().deepCopy();
            a.remove("password");
            return a;
        });
        s.route("POST", "user/password", r -> {
            JsonObject a = r.account();
            if (!text(a, "password").equals(r.param("oldPwd"))) return Reply.fail("旧密码不正确");
            a.addProperty("password", r.param("newPwd"));
            return Reply.ok(null, "修改成功");
        });
        s.route("POST", "user/phone", r -> {
            JsonObject a = r.account();
            if (!text(a, "password").equals(r.param("pwd"))) return Reply.fail("密码不正确");
            if (st.find("accounts", "phone", r.param("newPhone")) != null) return Reply.fail("该手机号已注册");
            a.addProperty("phone", r.param("newPhone"));
            return Reply.ok(null, "修改成功");
        });
        s.route("POST", "user/modify", r -> {
            r.account().addProperty("headImg", r.param("headImg"));
            return Reply.ok(null, "修改成功");
        });
        s.route("GET", "user/logout/conditions", r -> {
            String all = "YES";
            for (JsonElement e : st.list("logoutConditions")) {
                if ("NO".equals(text(e.getAsJsonObject(), "result"))) all = "NO";
            }
            return Reply.ok(st.list("logoutConditions"), all);
        });
        s.route("DELETE", "user/logout", r -> {
            JsonObject a = r.account();
            boolean ok = "passwd".equals(r.param("type")) ? text(a, "password").equals(r.param("passwd"))
                    : sms(st, text(a, "phone"), r.param("verifyCode"));
            if (!ok) return Reply.fail("passwd".equals(r.param("type")) ? "密码错误" : "验证码错误");
            st.list("accounts").remove(a);
            return Reply.ok(null, "注销成功");
        });

        // ---------- invoice information, payees, comments, addresses ----------
        s.route("GET", "invoice/information", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("invoiceInfo")) {
                String d = r.param("isInvoiceDefault");
                if (d == null || d.equals(text(e.getAsJsonObject(), "isInvoiceDefault"))) out.add(e);
            }
            return Store.page(out, r);
        });
        s.route("POST", "invoice/information", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", st.nextCode("IV"));
            st.list("invoiceInfo").add(invoice(st, r, o));
            return Reply.ok(null, "保存成功");
        });
        s.route("PUT", "invoice/information", r -> {
            JsonObject o = st.find("invoiceInfo", "code", r.param("code"));
            if (o == null) return Reply.fail("开票信息不存在");
            invoice(st, r, o);
            return Reply.ok(null, "修改成功");
        });
        s.route("GET", "invoice/payee", r -> Store.page(filter(st.list("payees"), "staffType", r.param("staffType")), r));
        s.route("GET", "comment", r -> Store.page(filter(st.list("comments"), "commentType", r.param("commentType")), r));
        s.route("POST", "address", r -> {
            JsonObject o = Store.copyParams(r, new JsonObject());
            o.addProperty("code", st.nextCode("AD"));
            st.list("addresses").add(o);
            return Reply.ok(null, "保存成功");
        });
    }

    /** Stores the form and the names the lists show; a new default clears the others'. */
    private static JsonObject invoice(Store st, Req r, JsonObject o) {
        Store.copyParams(r, o);
        int def = r.intParam("isInvoiceDefault", 0);
        if (def == 1) {
            for (JsonElement e : st.list("invoiceInfo")) e.getAsJsonObject().addProperty("isInvoiceDefault", 0);
        }
        o.addProperty("isInvoiceDefault", def);
        o.addProperty("typeName", dictName(st, "billingType", r.param("type")));
        o.addProperty("bankName", dictName(st, "bank", r.param("bank")));
        o.addProperty("receiverUserName", text(o, "receiver"));
        return o;
    }

    /** The name of an entry of the dictionary "dict" that PublishEndpoints serves (type -> [{code, name}]), or the code itself. */
    private static String dictName(Store st, String type, String code) {
        JsonElement list = st.obj("dict").get(type);
        for (JsonElement e : list == null ? new JsonArray() : list.getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "code").equals(code)) return text(e.getAsJsonObject(), "name");
        }
        return code;
    }

    private static JsonArray filter(JsonArray all, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (value == null || value.equals(text(e.getAsJsonObject(), field))) out.add(e);
        }
        return out;
    }

    private static boolean sms(Store st, String phone, String code) {
        return code != null && phone != null && code.equals(text(st.obj("smsCodes"), phone));
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    /** The code drawn as blocky dark digits on a light ground (no fonts needed). */
    private static byte[] picture(String code) throws Exception {
        int scale = 6, w = code.length() * 4 * scale + scale, h = 7 * scale;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) img.setRGB(x, y, 0xE8EEF8);
        }
        for (int i = 0; i < code.length(); i++) {
            int bits = DIGITS[code.charAt(i) - '0'];
            for (int cell = 0; cell < 15; cell++) {
                if ((bits >> (14 - cell) & 1) == 0) continue;
                int x0 = scale + (i * 4 + cell % 3) * scale, y0 = scale + (cell / 3) * scale;
                for (int y = y0; y < y0 + scale; y++) {
                    for (int x = x0; x < x0 + scale; x++) img.setRGB(x, y, 0x1F3A93);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}

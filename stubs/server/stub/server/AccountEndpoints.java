package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Stand-in of the app's backend: the endpoints of the account (certification, account details and withdrawals,
 * bank cards, the guarantee deposit, invoice requests). Data lives in the Store, seeded from seed/account.json.
 */
public class AccountEndpoints {

    public static void register(StubServer s) {
        Store st = s.store();
        // 认证
        s.route("GET", "certification/fields", r -> {
            String from = r.param("fieldFrom");
            return st.obj("certification").getAsJsonObject("fields").get(from == null ? "shipment" : from);
        });
        s.route("GET", "certification/info", r -> st.obj("certification").get("info"));
        s.route("PUT", "certification", r -> {
            JsonObject info = st.obj("certification").getAsJsonObject("info");
            Store.copyParams(r, info);
            for (String level : new String[]{"province", "city", "county"}) { // the names of the region codes sent
                JsonObject region = st.find("regions", "code", info.get(level + "Code").getAsString());
                info.addProperty(level + "Name", region == null ? "" : region.get("name").getAsString());
            }
            info.addProperty("authStatus", 1);
            return Reply.ok(null, "提交成功，请等待审核");
        });
        s.route("GET", "ocr/basic", r -> {
            // Answers with the seeded result for the ocrType and reads no image, so every photo of
            // one type gives the same fields. A service that really recognises text would return
            // what the photo shows. An ocrType with no seeded entry gets the failure reply.
            JsonElement read = st.obj("certification").getAsJsonObject("ocr").get(String.valueOf(r.param("ocrType")));
            return read == null ? Reply.fail("无法识别") : read;
        });
        // 账户明细、提现
        s.route("GET", "account/details", r -> {
            String from = empty(r.param("startTime")), to = empty(r.param("endTime"));
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("accountDetails")) {
                String day = e.getAsJsonObject().get("chargeTime").getAsString().substring(0, 10).replace("-", "");
                if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) out.add(e);
            }
            return Store.page(out, r);
        });
        s.route("GET", "account/withdrawal", r -> {
            String status = empty(r.param("status"));
            String from = empty(r.param("gmtCreatedStart")), to = empty(r.param("gmtCreatedEnd"));
            JsonArray out = new JsonArray(), all = st.list("withdrawals");
            for (int i = all.size() - 1; i >= 0; i--) { // 最新的在前
                JsonObject o = all.get(i).getAsJsonObject();
                String day = o.get("gmtCreated").getAsString().substring(0, 10);
                if ((status.isEmpty() || status.equals(o.get("status").getAsString()))
                        && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) out.add(o);
            }
            return Store.page(out, r);
        });
        s.route("POST", "account/withdrawal/apply", r -> {
            String orderNo = r.param("relateOrderNo");
            BigDecimal amount = new BigDecimal(r.param("totalAmount"));
            JsonObject row = st.find("accountDetails", "orderNo", orderNo);
            if (row == null) return Reply.fail("订单不存在");
            row.addProperty("maxRefundAmount", money(new BigDecimal(row.get("maxRefundAmount").getAsString()).subtract(amount)));
            JsonObject w = new JsonObject();
            w.addProperty("code", st.nextCode("TX"));
            w.addProperty("relateOrderNo", orderNo);
            w.addProperty("totalAmount", money(amount));
            w.addProperty("memo", "订单" + orderNo + "提现");
            w.addProperty("gmtCreated", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            w.addProperty("status", "WAIT_AUDIT");
            w.addProperty("errorDesc", "");
            st.list("withdrawals").add(w);
            return Reply.ok(null, "提现申请已提交");
        });
        // 银行卡
        s.route("GET", "bank/card", r -> {
            String code = r.param("code");
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("bankCards"))
                if (code == null || code.equals(e.getAsJsonObject().get("code").getAsString())) out.add(e);
            return Store.page(out, r);
        });
        s.route("POST", "bank/card", r -> {
            JsonArray cards = st.list("bankCards");
            JsonObject card = Store.copyParams(r, new JsonObject());
            card.addProperty("code", st.nextCode("BC"));
            card.addProperty("isDefault", cards.size() == 0 ? 1 : 0);
            cards.add(card);
            return Reply.ok(null, "添加成功");
        });
        s.route("PUT", "bank/card", r -> {
            JsonObject card = st.find("bankCards", "code", r.param("code"));
            if (card == null) return Reply.fail("银行卡不存在");
            Store.copyParams(r, card);
            return Reply.ok(null, "修改成功");
        });
        s.route("DELETE", "bank/card", r -> {
            List<String> codes = Arrays.asList(empty(r.param("codes")).split(","));
            JsonArray cards = st.list("bankCards");
            for (int i = cards.size() - 1; i >= 0; i--)
                if (codes.contains(cards.get(i).getAsJsonObject().get("code").getAsString())) cards.remove(i);
            return Reply.ok(null, "删除成功");
        });
        s.route("PUT", "bank/card/default/*", r -> {
            if (st.find("bankCards", "code", r.tail()) == null) return Reply.fail("银行卡不存在");
            for (JsonElement e : st.list("bankCards")) {
                JsonObject card = e.getAsJsonObject();
                card.addProperty("isDefault", card.get("code").getAsString().equals(r.tail()) ? 1 : 0);
            }
            return Reply.ok(null, "设置成功");
        });
        s.route("GET", "dict/bank", r -> {
            String name = empty(r.param("name"));
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("bankNames"))
                if (e.getAsJsonObject().get("name").getAsString().contains(name)) out.add(e);
            return Store.page(out, r);
        });
        // 保证金：余额在账户记录上（balance、ensureFeeAmount）
        s.route("PUT", "guarantee/into", r -> {
            JsonObject acc = r.account();
            BigDecimal fee = new BigDecimal(r.param("fee"));
            if (fee.compareTo(amount(acc, "balance")) > 0) return Reply.fail("转入金额不能大于账户余额");
            move(acc, fee.negate());
            return Reply.ok(null, "转入成功");
        });
        s.route("PUT", "guarantee/out", r -> {
            JsonObject acc = r.account();
            BigDecimal fee = new BigDecimal(r.param("fee"));
            if (fee.compareTo(amount(acc, "ensureFeeAmount")) > 0) return Reply.fail("转出金额不能大于可转出保证金");
            move(acc, fee);
            return Reply.ok(null, "转出成功");
        });
        // 发票索取：未开票的运单，按开票方式
        s.route("GET", "invoice/request", r -> {
            int type = r.intParam("billingType", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("invoiceRequests")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("billingType").getAsInt() == type && !(o.has("invoiced") && o.get("invoiced").getAsBoolean())) out.add(o);
            }
            return Store.page(out, r);
        });
    }

    /** Moves money between the balance and the deposit held (ensureFee is the required deposit): a positive amount goes to the balance. */
    private static void move(JsonObject acc, BigDecimal toBalance) {
        acc.addProperty("balance", money(amount(acc, "balance").add(toBalance)));
        acc.addProperty("ensureFeeAmount", money(amount(acc, "ensureFeeAmount").subtract(toBalance)));
    }

    private static BigDecimal amount(JsonObject o, String key) {
        return o.has(key) && !o.get(key).getAsString().isEmpty() ? new BigDecimal(o.get(key).getAsString()) : BigDecimal.ZERO;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String empty(String s) {
        return s == null ? "" : s;
    }
}

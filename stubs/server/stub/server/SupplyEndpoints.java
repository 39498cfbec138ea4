package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in of the app's backend: the endpoints of my supply orders and
 * their waybills. "supply" holds the orders (publishing adds to it), "bids" the drivers' bids,
 * "waybills" the waybills with their photos and other fees, "traces" and "evaluations" belong to a
 * waybill by its code. The freight figures of a waybill are worked out from its quantities, prices
 * and fees each time they are served.
 */
public class SupplyEndpoints {

    private static final String[] ZERO_FIELDS = {"loadQuantity", "loadWeight", "unloadQuantity", "unloadWeight", "abnormalFee",
            "extraFee", "insuranceFee", "platformPrepayment", "isCuikuan", "allotTaxAmount"};
    private static final String[] SUPPLY_DEFAULTS = {"status", "0", "isCancel", "0", "isPause", "0", "isOftenOrder", "0",
            "isQuote", "0", "isInsure", "0", "qrCodeOnOff", "0", "limitWastageAmount", "0", "coalNumber", "0"};

    public static void register(StubServer s) {
        Store st = s.store();

        // ---------- supply orders: list by tab and page, one order, and its actions ----------
        s.route("GET", "supply", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : st.list("supply")) {
                JsonObject o = supply(e.getAsJsonObject());
                if (Store.match(r, o, "status") && Store.match(r, o, "isCancel") && Store.match(r, o, "isOftenOrder")) found.add(o);
            }
            return Store.page(found, r);
        });
        s.route("GET", "supply/*", r -> {
            JsonObject o = st.find("supply", "code", r.tail());
            return o == null ? Reply.fail("货源不存在") : details(supply(o));
        });
        s.route("DELETE", "supply", r -> {
            JsonObject o = st.find("supply", "code", text(r.param("codes")));
            if (o == null) return Reply.fail("货源不存在");
            st.list("supply").remove(o);
            return Reply.ok(null, "删除成功");
        });
        s.route("PUT", "supply/pause", r -> setSupply(st, r, "isPause", "1", "货源已暂停"));
        s.route("PUT", "supply/refresh", r -> setSupply(st, r, "isPause", "0", "已重新推送给司机"));
        s.route("PUT", "supply/finish", r -> setSupply(st, r, "status", "5", "货源已完结"));
        s.route("PUT", "supply/price", r -> {
            JsonObject o = st.find("supply", "code", text(r.param("code")));
            if (o == null) return Reply.fail("货源不存在");
            o.addProperty("price", text(r.param("price")));
            return Reply.ok(null, "调价成功");
        });

        // ---------- bids on an order; choosing one makes a waybill ----------
        s.route("GET", "bid", r -> Store.page(filter(st.list("bids"), "mainOrderCode", text(r.param("mainOrderCode"))), r));
        s.route("POST", "bid/select", r -> {
            JsonObject bid = st.find("bids", "code", text(r.param("code")));
            if (bid == null) return Reply.fail("报价不存在");
            if (num(bid, "isDeal").signum() != 0) return Reply.fail("该报价已成交");
            JsonObject order = st.find("supply", "code", text(bid, "mainOrderCode"));
            BigDecimal weight = num(r.param("selectBidWeight"));
            bid.addProperty("isDeal", 1);
            order.addProperty("status", "0".equals(text(order, "status")) ? "1" : text(order, "status"));
            order.addProperty("lastWeight", plain(num(order, "lastWeight").subtract(weight).max(BigDecimal.ZERO)));
            order.addProperty("notReceivedCount", "" + Math.max(0, num(order, "notReceivedCount").intValue() - num(r.param("selectBidCount")).intValue()));
            JsonObject w = new JsonObject();
            String code = st.nextCode("WB");
            String[] fields = {"code", code, "orderCode", "YD" + code, "mainOrderCode", text(order, "code"), "status", "1",
                    "isCancel", "0", "isApplyCancel", "0", "isInvoice", "0", "partyCode", text(bid, "partyCode"),
                    "vehicleCode", text(bid, "vehicleCode"), "driverName", text(bid, "driverName"), "driverPhone", text(bid, "driverPhone"),
                    "driverHeadImg", text(bid, "headImg"), "driverAverage", text(bid, "driverAverage"),
                    "driverHistoryCount", text(bid, "historyCount"), "vehicleLicense", text(bid, "vehicleLicenseNumber"),
                    "gmtCreated", now(), "realPrice", text(order, "price"), "taxPrice", text(order, "price"),
                    "taxFee", money(weight.multiply(num(order, "price")))};
            for (int i = 0; i < fields.length; i += 2) w.addProperty(fields[i], fields[i + 1]);
            st.list("waybills").add(w);
            trace(st, code, "司机已接单");
            return Reply.ok(null, "已选择" + text(bid, "driverName") + "承运");
        });

        // ---------- waybills: the list, one waybill, and the actions on it ----------
        s.route("GET", "waybill", r -> {
            JsonArray found = new JsonArray();
            String main = text(r.param("mainOrderCode"));
            for (JsonElement e : st.list("waybills")) {
                JsonObject w = e.getAsJsonObject();
                if (!main.isEmpty() && !main.equals(text(w, "mainOrderCode"))) continue;
                JsonObject row = figures(w, order(st, w));
                for (String f : new String[]{"shipperAddress", "consigneeAddress", "coalTypeName", "coalUnit", "coalUnitName"}) {
                    row.addProperty(f, text(order(st, w), f));
                }
                found.add(row);
            }
            return Store.page(found, r);
        });
        s.route("GET", "waybill/*", r -> {
            JsonObject w = st.find("waybills", "code", r.tail());
            if (w == null) return Reply.fail("运单不存在");
            JsonObject order = order(st, w);
            JsonObject detail = figures(w, order);
            detail.addProperty("isLoadingConfirm", photos(w, "loadImgUrlList").size() > 0 ? "1" : "0");
            detail.addProperty("isUnloadingConfirm", photos(w, "ticketImageUrlList").size() > 0 ? "1" : "0");
            detail.addProperty("isInsure", text(order, "isInsure"));
            JsonArray traces = new JsonArray();
            for (JsonElement e : filter(st.list("traces"), "waybillCode", r.tail())) traces.add(e); // newest first
            JsonArray newest = new JsonArray();
            for (int i = traces.size() - 1; i >= 0; i--) newest.add(traces.get(i));
            JsonObject data = new JsonObject();
            data.add("order", order);
            data.add("orderDetail", detail);
            data.add("fillImageInfoList", photos(w, "loadImgUrlList"));
            data.add("signImageInfoList", photos(w, "ticketImageUrlList"));
            data.add("orderTraceList", newest);
            data.add("orderExtraFeeList", list(w, "orderExtraFeeList"));
            return data;
        });
        s.route("GET", "waybill/load/info", r -> {
            JsonObject w = st.find("waybills", "code", text(r.param("code")));
            if (w == null) return Reply.fail("运单不存在");
            JsonObject data = new JsonObject();
            for (String f : new String[]{"loadImgUrlList", "ticketImageUrlList"}) data.add(f, list(w, f));
            for (String f : new String[]{"loadQuantity", "loadWeight", "unloadQuantity", "unloadWeight"}) data.addProperty(f, plain(num(w, f)));
            return data;
        });
        s.route("PUT", "waybill/load", r -> loadOrUnload(st, r, true));
        s.route("PUT", "waybill/unload", r -> loadOrUnload(st, r, false));
        s.route("PUT", "waybill/accounting", r -> {
            JsonObject w = st.find("waybills", "code", text(r.param("code")));
            if (w == null) return Reply.fail("运单不存在");
            if ("1".equals(r.param("isFirst"))) return accounting(w, order(st, w));
            // a recalculation is only shown, not kept
            JsonObject changed = w.deepCopy();
            edit(r, changed);
            return accounting(changed, order(st, w));
        });
        s.route("PUT", "waybill/accounting/confirm", r -> {
            JsonObject w = st.find("waybills", "code", text(r.param("code")));
            if (w == null) return Reply.fail("运单不存在");
            edit(r, w);
            w.addProperty("driverActualCash", text(r.param("driverActualCash")));
            w.addProperty("deliveryCashFee", text(r.param("deliveryCashFee")));
            w.addProperty("status", "4");
            w.addProperty("settleTime", now());
            w.addProperty("gmtModified", now());
            trace(st, text(w, "code"), "运费已核算");
            return Reply.ok(null, "核算成功");
        });
        s.route("PUT", "waybill/transfer", r -> {
            JsonObject w = st.find("waybills", "code", text(r.param("code")));
            JsonObject d = st.find("drivers", "partyCode", text(r.param("driverCode")));
            if (w == null || d == null) return Reply.fail("运单或司机不存在");
            String[] map = {"partyCode", "partyCode", "vehicleCode", "vehicleCode", "driverName", "name", "driverPhone", "phone",
                    "vehicleLicense", "vehicleLicenseNumber", "driverHeadImg", "driverImg", "driverAverage", "avgBasicGrade"};
            for (int i = 0; i < map.length; i += 2) w.addProperty(map[i], text(d, map[i + 1]));
            trace(st, text(w, "code"), "运单已调给" + text(d, "name"));
            return Reply.ok(null, "调单成功");
        });
        // prepay: a large amount (over 1000) needs an SMS code (status 6003), a small one only a confirm (6001)
        s.route("POST", "waybill/prepay", r -> {
            JsonObject w = st.find("waybills", "code", text(r.param("code")));
            if (w == null) return Reply.fail("运单不存在");
            BigDecimal amount = num(r.param("amount"));
            if (amount.signum() <= 0) return Reply.fail("请输入正确的预付金额");
            if (amount.add(num(w, "allotTaxAmount")).compareTo(num(w, "taxFee")) > 0) return Reply.fail("预付金额不能超过运费");
            Reply reply = Reply.fail("打款方式：余额支付");
            reply.status = amount.compareTo(new BigDecimal(1000)) > 0 ? 6003 : 6001;
            return reply;
        });
        s.route("PUT", "waybill/prepay", r -> {
            JsonObject w = st.find("waybills", "code", text(r.param("code")));
            if (w == null) return Reply.fail("运单不存在");
            BigDecimal amount = num(r.param("amount"));
            if (amount.compareTo(new BigDecimal(1000)) > 0 && text(r.param("verifyCode")).isEmpty()) return Reply.fail("请输入验证码");
            w.addProperty("allotTaxAmount", money(num(w, "allotTaxAmount").add(amount)));
            return Reply.ok(null, "预付成功");
        });
        s.route("POST", "waybill/sms", r -> Reply.ok(null, "验证码已发送"));
        // payment of a settled waybill: an amount over 1000 needs an SMS code
        s.route("POST", "waybill/payment", r -> {
            JsonObject w = st.find("waybills", "code", text(r.param("code")));
            if (w == null || !"4".equals(text(w, "status"))) return Reply.fail("运单未结算，不能打款");
            BigDecimal total = num(figures(w, order(st, w)), "shipmentActualCash");
            JsonObject data = new JsonObject();
            data.addProperty("needSmsCode", total.compareTo(new BigDecimal(1000)) > 0 ? "yes" : "no");
            data.addProperty("totalAmount", money(total));
            return Reply.ok(data, "打款方式：余额支付");
        });
        s.route("PUT", "waybill/payment", r -> {
            JsonObject w = st.find("waybills", "code", text(r.param("code")));
            if (w == null) return Reply.fail("运单不存在");
            w.addProperty("status", "5");
            w.addProperty("payTime", now());
            trace(st, text(w, "code"), "运费已打款");
            return Reply.ok(null, "打款成功");
        });
        s.route("PUT", "waybill/cancel", r -> {
            JsonObject w = st.find("waybills", "code", text(r.param("code")));
            if (w == null) return Reply.fail("运单不存在");
            boolean agree = "1".equals(r.param("isAgree"));
            w.addProperty("isApplyCancel", "0");
            if (agree) w.addProperty("isCancel", "1");
            trace(st, text(w, "code"), (agree ? "货主同意取消：" : "货主拒绝取消：") + text(r.param("remark")));
            return Reply.ok(null, agree ? "已同意取消" : "已拒绝取消");
        });

        // ---------- invoices (a waybill here, or a row of the invoice request list) and evaluations ----------
        s.route("POST", "invoice", r -> {
            String[] codes = text(r.param("detailCodes")).split(",");
            for (String code : codes) {
                JsonObject w = st.find("waybills", "code", code);
                JsonObject req = st.find("invoiceRequests", "code", code);
                if (w == null && req == null) return Reply.fail("运单不存在");
                if (w != null && "1".equals(text(w, "isInvoice"))) return Reply.fail("该运单已开票");
            }
            for (String code : codes) {
                JsonObject w = st.find("waybills", "code", code);
                if (w != null) w.addProperty("isInvoice", "1");
                JsonObject req = st.find("invoiceRequests", "code", code);
                if (req != null) req.addProperty("invoiced", true);
            }
            return Reply.ok(null, "开票申请已提交");
        });
        s.route("GET", "evaluation", r -> {
            for (JsonElement e : filter(st.list("evaluations"), "orderDetailCode", text(r.param("orderDetailCode")))) {
                if (text(r.param("commentType")).equals(text(e.getAsJsonObject(), "commentType"))) return e;
            }
            JsonObject none = new JsonObject();
            none.addProperty("commentContent", "暂无评价");
            none.add("imageUrlList", new JsonArray());
            return none;
        });
    }

    /** An order as the lists read it: missing flags get their defaults. */
    private static JsonObject supply(JsonObject o) {
        JsonObject c = o.deepCopy();
        for (int i = 0; i < SUPPLY_DEFAULTS.length; i += 2) {
            if (text(c, SUPPLY_DEFAULTS[i]).isEmpty()) c.addProperty(SUPPLY_DEFAULTS[i], SUPPLY_DEFAULTS[i + 1]);
        }
        if (text(c, "mainOrderNumber").isEmpty()) c.addProperty("mainOrderNumber", text(c, "code"));
        if (text(c, "lastWeight").isEmpty()) c.addProperty("lastWeight", text(c, "weight"));
        if (text(c, "notReceivedCount").isEmpty()) c.addProperty("notReceivedCount", text(c, "coalNumber"));
        return c;
    }

    /** The details screen also shows the totals: goods, freight, tax (9%) and freight with tax. */
    private static JsonObject details(JsonObject o) {
        BigDecimal weight = num(o, "weight");
        BigDecimal all = weight.multiply(num(o, "price"));
        BigDecimal tax = all.multiply(new BigDecimal("0.09"));
        o.addProperty("goodsTotal", money(weight.multiply(num(o, "coalPrice"))));
        o.addProperty("allFee", money(all));
        o.addProperty("taxFee", money(tax));
        o.addProperty("taxPayFee", money(all.add(tax)));
        o.addProperty("taxPrice", money(num(o, "price").multiply(new BigDecimal("1.09"))));
        o.addProperty("taxMaxPrice", "1".equals(text(o, "isQuote")) ? money(num(o, "maxPrice").multiply(new BigDecimal("1.09"))) : "");
        return o;
    }

    /**
     * A waybill with its freight figures: the settlement weight is the unloaded quantity (the
     * loaded one before unloading); freight = weight x unit price + other fees - abnormal fee, for
     * the shipper (tax price) and the driver (real price); the shipper's cash is what is left after
     * the prepayment, the driver's after the platform's prepayment.
     */
    private static JsonObject figures(JsonObject w, JsonObject order) {
        JsonObject c = w.deepCopy();
        for (String f : ZERO_FIELDS) {
            if (!c.has(f)) c.addProperty(f, "0");
        }
        BigDecimal settle = num(w, "unloadQuantity").signum() > 0 ? num(w, "unloadQuantity") : num(w, "loadQuantity");
        BigDecimal fees = num(w, "extraFee").subtract(num(w, "abnormalFee"));
        BigDecimal shipper = settle.multiply(num(w, "taxPrice")).add(fees);
        BigDecimal driver = settle.multiply(num(w, "realPrice")).add(fees);
        String[] figures = {"settlementWeight", plain(settle), "shipmentActualFreight", money(shipper), "payTaxAmount", money(shipper),
                "shipperDeliveryFee", money(shipper), "shipmentDeliveryFeePractical", money(shipper),
                "shipmentActualCash", money(shipper.subtract(num(w, "allotTaxAmount"))),
                "driverActualFreight", money(driver), "deliveryFeeDeserved", money(driver), "deliveryFeePractical", money(driver),
                "driverActualCash", money(driver.subtract(num(w, "platformPrepayment"))), "deliveryCashFee", money(driver),
                "canWastage", text(order, "limitWastageAmount")};
        for (int i = 0; i < figures.length; i += 2) {
            if (!w.has(figures[i]) || figures[i].startsWith("settlement")) c.addProperty(figures[i], figures[i + 1]);
        }
        return c;
    }

    /** What the accounting screen reads of a waybill. */
    private static JsonObject accounting(JsonObject w, JsonObject order) {
        JsonObject a = figures(w, order);
        for (String f : new String[]{"distance", "isTrunkName", "coalUnit", "coalUnitName", "coalPrice"}) a.addProperty(f, text(order, f));
        a.add("loadImgUrls", list(w, "loadImgUrlList"));
        a.add("ticketImageUrls", list(w, "ticketImageUrlList"));
        a.add("orderExtraFeeList", list(w, "orderExtraFeeList"));
        return a;
    }

    /** The quantities and fees an accounting request sends; figures kept from before are worked out again. */
    private static void edit(Req r, JsonObject w) {
        for (String f : new String[]{"loadQuantity", "unloadQuantity", "abnormalFee", "extraFee"}) {
            if (r.param(f) != null) w.addProperty(f, r.param(f));
        }
        String fees = r.param("orderExtraFeeListStr");
        if (fees != null && fees.startsWith("[")) w.add("orderExtraFeeList", new JsonParser().parse(fees));
        for (String f : new String[]{"driverActualCash", "deliveryCashFee", "shipmentActualCash"}) w.remove(f);
    }

    private static Object loadOrUnload(Store st, Req r, boolean load) {
        JsonObject w = st.find("waybills", "code", text(r.param("code")));
        if (w == null) return Reply.fail("运单不存在");
        JsonArray photos = new JsonArray();
        for (String url : text(r.param("imgUrl")).split(",", -1)) photos.add(url);
        w.add(load ? "loadImgUrlList" : "ticketImageUrlList", photos);
        w.addProperty(load ? "loadWeight" : "unloadWeight", text(r.param("weight")));
        // an order counted in 吨 (unit "0") has no quantity of its own: it is the weight
        boolean tons = "0".equals(text(order(st, w), "coalUnit")) || text(r.param("quantity")).isEmpty();
        w.addProperty(load ? "loadQuantity" : "unloadQuantity", tons ? text(r.param("weight")) : r.param("quantity"));
        w.addProperty(load ? "fillTime" : "signTime", text(r.param("time")));
        if (text(w, "status").equals(load ? "1" : "2")) w.addProperty("status", load ? "2" : "3");
        trace(st, text(w, "code"), load ? "已装货，运输中" : "已卸货");
        return Reply.ok(null, load ? "装货成功" : "卸货成功");
    }

    private static Object setSupply(Store st, Req r, String field, String value, String msg) {
        JsonObject o = st.find("supply", "code", text(r.param("codes")));
        if (o == null) return Reply.fail("货源不存在");
        o.addProperty(field, value);
        return Reply.ok(null, msg);
    }

    private static void trace(Store st, String waybill, String content) {
        JsonObject t = new JsonObject();
        t.addProperty("waybillCode", waybill);
        t.addProperty("content", content);
        t.addProperty("gmtCreated", now());
        st.list("traces").add(t);
    }

    private static JsonObject order(Store st, JsonObject w) {
        JsonObject o = st.find("supply", "code", text(w, "mainOrderCode"));
        return o == null ? new JsonObject() : supply(o);
    }

    /** The photos that were taken (empty slots left out). */
    private static JsonArray photos(JsonObject w, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(w, field)) {
            if (!e.getAsString().isEmpty()) out.add(e);
        }
        return out;
    }

    private static JsonArray list(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonArray filter(JsonArray all, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (value.equals(text(e.getAsJsonObject(), field))) out.add(e);
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static BigDecimal num(JsonObject o, String field) {
        return num(text(o, field));
    }

    private static BigDecimal num(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

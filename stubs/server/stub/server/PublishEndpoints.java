package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the app's backend: the endpoints of publishing cargo.
 * Dictionaries live in the object "dict" (type -> [{code, name}]; the sub-dictionary of an entry is
 * type + code); published orders go into "supply" (SupplyEndpoints); "orderSettings" holds each account's
 * default order, "teams" the carrier groups, "drivers" and "upstream" what other parties made.
 */
public class PublishEndpoints {

    public static void register(StubServer s) {
        Store st = s.store();

        // ---------- dictionaries: one group per requested type, each entry tagged with its type ----------
        s.route("GET", "dict", r -> {
            JsonArray groups = new JsonArray();
            for (String type : text(r.param("types")).split(",")) {
                JsonArray list = new JsonArray();
                JsonElement entries = st.obj("dict").get(type);
                if (entries != null) {
                    for (JsonElement e : entries.getAsJsonArray()) {
                        JsonObject entry = e.getAsJsonObject().deepCopy();
                        entry.addProperty("type", type);
                        list.add(entry);
                    }
                }
                JsonObject group = new JsonObject();
                group.addProperty("type", type);
                group.add("dictList", list);
                groups.add(group);
            }
            return groups;
        });

        // ---------- publish (POST) or edit (PUT) an order: the form's fields, as sent ----------
        s.route("POST", "order", r -> {
            JsonObject order = dto(r, "orderDTO");
            String code = st.nextCode("SR");
            order.addProperty("code", code);
            order.addProperty("mainOrderNumber", code);
            order.addProperty("status", "0");
            order.addProperty("isCancel", "0");
            order.addProperty("lastWeight", text(order, "weight"));
            order.addProperty("notReceivedCount", text(order, "coalNumber"));
            order.addProperty("gmtCreated", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            JsonArray supply = st.list("supply");
            supply.add(order);
            for (int i = supply.size() - 1; i > 0; i--) supply.set(i, supply.get(i - 1)); // newest first
            supply.set(0, order);
            return Reply.ok(null, "发布成功");
        });
        s.route("PUT", "order", r -> {
            JsonObject changes = dto(r, "orderDTO");
            JsonObject order = st.find("supply", "code", text(changes, "code"));
            if (order == null) return Reply.fail("货源不存在");
            copy(changes, order);
            if ("0".equals(text(order, "status"))) { // nobody has taken it: all of it is left, as on publishing
                order.addProperty("lastWeight", text(order, "weight"));
                order.addProperty("notReceivedCount", text(order, "coalNumber"));
            }
            return Reply.ok(null, "修改成功");
        });
        s.route("PUT", "order/often/cancel", r -> {
            JsonObject order = st.find("supply", "code", text(r.param("code")));
            if (order == null) return Reply.fail("货源不存在");
            order.addProperty("isOftenOrder", "0");
            return Reply.ok(null, "已取消常发货源");
        });

        // ---------- the account's default order ----------
        s.route("GET", "order/setting/default", r -> {
            JsonObject saved = st.find("orderSettings", "shipmentPartyCode", text(r.account(), "code"));
            return saved != null ? saved : new JsonObject();
        });
        s.route("POST", "order/setting", r -> {
            JsonObject saved = dto(r, "orderDefaultDTO");
            String owner = text(r.account(), "code");
            JsonObject old = st.find("orderSettings", "shipmentPartyCode", owner);
            if (old != null) st.list("orderSettings").remove(old);
            saved.addProperty("code", st.nextCode("DS"));
            saved.addProperty("shipmentPartyCode", owner);
            st.list("orderSettings").add(saved);
            return Reply.ok(null, "保存成功");
        });
        s.route("PUT", "order/setting", r -> {
            JsonObject changes = dto(r, "orderDefaultDTO");
            JsonObject saved = st.find("orderSettings", "code", text(changes, "code"));
            if (saved == null) return Reply.fail("默认设置不存在");
            copy(changes, saved);
            return Reply.ok(null, "保存成功");
        });
        s.route("DELETE", "order/setting", r -> {
            JsonObject saved = st.find("orderSettings", "code", text(r.param("codes")));
            if (saved == null) return Reply.fail("默认设置不存在");
            st.list("orderSettings").remove(saved);
            return Reply.ok(null, "重置成功");
        });

        // ---------- waybill photo recognition: a readable photo gives the order printed on it ----------
        s.route("GET", "ocr", r -> {
            if (text(r.param("image")).isEmpty()) return Reply.fail("图片无法识别");
            // Any non-empty image gives the same sample order from ocrOrder, because the picture
            // is never read. A real recognition service would return what the waybill shows.
            return Reply.ok(ocrOrder(), "识别成功");
        });

        // ---------- distances: km between address texts, metres between "lng,lat" points ----------
        s.route("POST", "distance", r -> distance(addressKm(text(r.param("shipperAddress")), text(r.param("consigneeAddress")))));
        s.route("POST", "distance/point", r -> distance(pointMetres(text(r.param("shipperGrid")), text(r.param("consigneeGrid")))));

        // ---------- upstream customers, each with its fee for the route and quantity asked about ----------
        s.route("GET", "customer/upstream", r -> {
            double weight = number(r.param("weight"));
            double km = number(r.param("distance"));
            JsonArray all = new JsonArray();
            for (JsonElement e : st.list("upstream")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                double price = c.get("price").getAsDouble();
                int type = c.get("chargingType").getAsInt();
                double fee = type == 0 ? price * weight : type == 1 ? price * weight * km : price;
                c.addProperty("allFee", BigDecimal.valueOf(fee).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
                all.add(c);
            }
            return Store.page(all, r);
        });

        // ---------- drivers and carrier groups ----------
        s.route("GET", "driver", r -> {
            String search = text(r.param("searchInfo"));
            JsonArray found = new JsonArray();
            for (JsonElement e : st.list("drivers")) {
                JsonObject d = e.getAsJsonObject();
                if (search.isEmpty() || text(d, "name").contains(search) || text(d, "phone").contains(search)
                        || text(d, "vehicleLicenseNumber").contains(search)) {
                    found.add(d);
                }
            }
            return Store.page(found, r);
        });
        s.route("GET", "team", r -> {
            String code = r.param("code");
            JsonArray found = new JsonArray();
            for (JsonElement e : st.list("teams")) {
                if (code == null || code.equals(text(e.getAsJsonObject(), "code"))) found.add(e);
            }
            return Store.page(found, r);
        });
        s.route("POST", "team", r -> {
            JsonObject team = new JsonObject();
            team.addProperty("code", st.nextCode("TM"));
            team.addProperty("acceptType", text(r.param("acceptType")));
            members(st, r, team);
            st.list("teams").add(team);
            return Reply.ok(null, "新增成功");
        });
        s.route("PUT", "team", r -> {
            JsonObject team = st.find("teams", "code", text(r.param("code")));
            if (team == null) return Reply.fail("分组不存在");
            members(st, r, team);
            return Reply.ok(null, "修改成功");
        });
        s.route("DELETE", "team/delete", r -> {
            List<String> codes = Arrays.asList(text(r.param("teamCodes")).split(","));
            JsonArray teams = st.list("teams");
            int before = teams.size();
            for (int i = teams.size() - 1; i >= 0; i--) {
                if (codes.contains(text(teams.get(i).getAsJsonObject(), "code"))) teams.remove(i);
            }
            return before == teams.size() ? Reply.fail("分组不存在") : Reply.ok(null, "删除成功");
        });
    }

    /** Kilometres the stand-in gives for two address texts: fixed per pair, 10 to about 1010. */
    public static double addressKm(String from, String to) {
        // The km is derived from the hash of the two texts, not from where the places lie, so it
        // matches no map distance. The same pair always gives the same value. floorMod keeps the
        // hash in 0..99999, so the result runs from 10 to 1009.99.
        return 10 + Math.floorMod((from + "->" + to).hashCode(), 100000) / 100.0;
    }

    /** Great-circle metres between two "lng,lat" points (0 if either is not a point). */
    public static double pointMetres(String from, String to) {
        String[] a = from.split(","), b = to.split(",");
        try {
            double lat1 = Math.toRadians(Double.parseDouble(a[1])), lat2 = Math.toRadians(Double.parseDouble(b[1]));
            double dLat = lat2 - lat1, dLng = Math.toRadians(Double.parseDouble(b[0]) - Double.parseDouble(a[0]));
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject distance(double value) {
        JsonObject d = new JsonObject();
        d.addProperty("distance", value);
        return d;
    }

    /** name, partyCodes, and the drivers' names in the same order. */
    private static void members(Store st, Req r, JsonObject team) {
        team.addProperty("name", text(r.param("name")));
        team.addProperty("partyCodes", text(r.param("partyCodes")));
        StringBuilder names = new StringBuilder();
        for (String code : text(r.param("partyCodes")).split(",")) {
            JsonObject d = st.find("drivers", "partyCode", code);
            if (d != null) names.append(names.length() == 0 ? "" : ",").append(text(d, "name"));
        }
        team.addProperty("driverNames", names.toString());
    }

    /** The order printed on the stand-in's sample waybill. */
    private static JsonObject ocrOrder() {
        JsonObject o = new JsonObject();
        String[][] fields = {
                {"shipperName", "赵发货"}, {"shipperPhone", "13911110001"}, {"shipperSubdivisionCode", "140105"},
                {"shipperAddress", "山西省太原市小店区"}, {"shipperDetailAddress", "坞城路 6 号"},
                {"shipperLongitude", "112.56"}, {"shipperLatitude", "37.82"},
                {"consigneeName", "钱收货"}, {"consigneePhone", "13911110002"}, {"consigneeSubdivisionCode", "610802"},
                {"consigneeAddress", "陕西省榆林市榆阳区"}, {"consigneeDetailAddress", "榆溪大道 9 号"},
                {"consigneeLongitude", "109.73"}, {"consigneeLatitude", "38.28"},
                {"coalBigType", "1"}, {"coalBigTypeName", "煤炭"}, {"coalType", "101"}, {"coalTypeName", "动力煤"},
                {"coalUnit", "0"}, {"coalUnitName", "吨"}, {"weight", "33.5"}, {"coalPrice", "650"},
                {"limitWastageType", "0"}, {"limitWastageTypeName", "不计"}, {"limitWastageAmount", "0"},
                {"price", "120"}, {"isTrunk", "1"}, {"isTrunkName", "元/吨"}, {"coalNumber", "2"},
                {"coalName", "5500 大卡"}};
        for (String[] f : fields) o.addProperty(f[0], f[1]);
        return o;
    }

    private static JsonObject dto(Req r, String name) {
        return new JsonParser().parse(text(r.param(name))).getAsJsonObject();
    }

    private static void copy(JsonObject from, JsonObject into) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

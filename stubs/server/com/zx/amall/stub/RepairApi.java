// Part of the backend's stand-in (stubs/server): repair orders. Status "1" waits for dispatch,
// "2" is dispatched to a worker, "3" quoted, "4" finished and waiting for the owner's review,
// "5" reviewed; type "1" came in online, "2" was entered by the shop.
package com.zx.amall.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.zx.amall.stub.Shared.*;
import static com.zx.amall.stub.StubServer.fail;
import static com.zx.amall.stub.StubServer.ok;
import static com.zx.amall.stub.StubServer.with;

final class RepairApi {
    private RepairApi() {
    }

    static void register(StubServer s) {
        // Filters: status ("2" covers the quoted ones too), searchName, type.
        s.intercept.put("getRepairsList", r -> {
            String status = r.s("status"), word = r.s("searchName"), type = r.s("type");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> o : newestFirst(new ArrayList<>(s.table("repairs")))) {
                if (!maySee(r.user, o)) continue;
                String st = str(o.get("status"));
                if (!status.isEmpty() && !(status.equals(st) || "2".equals(status) && "3".equals(st))) continue;
                if (!type.isEmpty() && !type.equals(o.get("type"))) continue;
                if (!word.isEmpty() && !(str(o.get("tid")) + o.get("name") + o.get("tel") + str(o.get("goods"))).contains(word)) continue;
                rows.add(row("id", id(o), "tid", o.get("tid"), "name", o.get("name"), "tel", o.get("tel"), "address", o.get("address"),
                        "repairTime", o.get("repairTime"), "province", regionName(s, o.get("province")), "city", regionName(s, o.get("city")),
                        "district", regionName(s, o.get("district")), "type", o.get("type"), "status", st, "goods", o.get("goods")));
            }
            return paged(rows, pageOf(r));
        });
        s.intercept.put("getRepairsDetails", r -> {
            Map<String, Object> o = s.find("repairs", "id", r.s("id"));
            if (o == null || !maySee(r.user, o)) return fail("报修单不存在");
            Map<String, Object> object = row("name", o.get("name"), "tel", o.get("tel"), "repairTime", o.get("repairTime"),
                    "province", regionName(s, o.get("province")), "city", regionName(s, o.get("city")),
                    "district", regionName(s, o.get("district")), "address", o.get("address"), "status", intOf(o.get("status")),
                    "goods", o.get("goods"), "context", str(o.get("context")), "tid", o.get("tid"), "images", str(o.get("images")),
                    "price", str(o.get("price")), "updateTime", o.get("finishTime") == null ? "" : date(o.get("finishTime"), "yyyy-MM-dd HH:mm"),
                    "evaluate", str(o.get("evaluate")), "feature", str(o.get("feature")));
            return with(ok(), "object", object, "list", progress(s, o));
        });
        s.intercept.put("getRepairPerson", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> u : s.table("users")) {
                if ("2".equals(role(u)) && str(u.get("shopId")).equals(str(r.user.get("shopId")))) {
                    l.add(row("id", id(u), "name", u.get("name"), "moble", u.get("account"), "grade", intOf(u.get("grade"))));
                }
            }
            return with(ok(), "list", l);
        });
        // Dispatch to a worker of the shop; flag "refresh" hands a dispatched order to another one.
        s.intercept.put("getPaiDan", r -> {
            Map<String, Object> o = s.find("repairs", "id", r.s("id"));
            if (o == null || !maySee(r.user, o)) return fail("报修单不存在");
            if (!isShop(r.user)) return fail("只有门店可以派单");
            boolean again = "refresh".equals(r.s("flag"));
            if (!"1".equals(o.get("status")) && !(again && "2".equals(o.get("status")))) return fail("该报修单当前不能派单");
            Map<String, Object> w = user(s, r.s("bid"));
            if (w == null || !"2".equals(role(w)) || !str(w.get("shopId")).equals(str(r.user.get("shopId")))) return fail("维修人员不存在");
            o.put("bid", id(w));
            o.put("status", "2");
            o.put("dispatchTime", now());
            message(s, id(w), "11", "新的维修单", "您有新的维修单：" + o.get("tid") + "，" + o.get("goods"), "", null, "", "");
            return with(ok(), "message", "派单成功");
        });
        // The dispatched worker's price for the whole repair; the prepaid part counts towards it.
        s.intercept.put("getBaoJia", r -> {
            Map<String, Object> o = s.find("repairs", "id", r.s("id"));
            if (o == null || !maySee(r.user, o)) return fail("报修单不存在");
            if (!id(r.user).equals(str(o.get("bid")))) return fail("只有接单的维修人员可以报价");
            if (!"2".equals(o.get("status"))) return fail("该报修单当前不能报价");
            Double price = amount(r.s("price"));
            if (price == null) return fail("请输入正确的维修报价");
            if (price < Double.parseDouble(str(o.get("prepayPrice")))) return fail("报价不能低于已付预付款");
            o.put("price", money(price));
            o.put("status", "3");
            o.put("quoteTime", now());
            return with(ok(), "message", "报价成功");
        });
        s.intercept.put("getDeleteOrder", r -> {
            Map<String, Object> o = s.find("repairs", "id", r.s("id"));
            if (o == null || !maySee(r.user, o)) return fail("报修单不存在");
            if (!isShop(r.user)) return fail("只有门店可以删除报修单");
            if (!"1".equals(o.get("status"))) return fail("只能删除待派单的报修单");
            if ("1".equals(o.get("type"))) return fail("线上报修单不能删除");
            s.table("repairs").remove(o);
            return with(ok(), "message", "删除成功");
        });
        s.open.put("getYuFuJinE", r -> with(ok(), "object", setting(s, "repairPrepay")));
        // A repair entered by the shop: no prepayment, region codes as the address picker gives them;
        // the product may be left open (the details then show it as not chosen yet).
        s.intercept.put("getRepairNewAdd", r -> {
            if (!isShop(r.user)) return fail("只有门店可以新建报修单");
            if (r.s("name").trim().isEmpty()) return fail("姓名不能为空");
            if (!r.s("tel").matches("1\\d{10}")) return fail("手机号码格式不正确");
            if (r.s("repairTime").trim().isEmpty()) return fail("请选择时间");
            if (regionName(s, r.s("province")).isEmpty() || regionName(s, r.s("city")).isEmpty() || regionName(s, r.s("district")).isEmpty()) {
                return fail("请选择地址");
            }
            if (r.s("address").trim().isEmpty()) return fail("请填写详细地址");
            String prefix = "BX" + date(now(), "yyyyMMdd");
            int n = 1;
            while (s.find("repairs", "tid", prefix + String.format("%03d", n)) != null) n++;
            s.table("repairs").add(row("id", s.nextId("repairs"), "tid", prefix + String.format("%03d", n),
                    "shopId", str(r.user.get("shopId")), "name", r.s("name").trim(), "tel", r.s("tel"), "province", r.s("province"),
                    "city", r.s("city"), "district", r.s("district"), "address", r.s("address").trim(), "repairTime", r.s("repairTime"),
                    "context", r.s("context"), "goods", r.s("productName").isEmpty() ? null : r.s("productName"), "type", "2", "status", "1", "images", join(r.files),
                    "bid", "", "prepayPrice", "0.00", "price", "", "evaluate", "", "feature", "", "createTime", now()));
            return with(ok(), "message", "报修单已提交");
        });
    }

    /** The shop sees its repairs, a worker the ones dispatched to them. */
    private static boolean maySee(Map<String, Object> u, Map<String, Object> o) {
        if (isShop(u)) return str(u.get("shopId")).equals(str(o.get("shopId")));
        return id(u).equals(str(o.get("bid")));
    }

    /** The stages the detail screen lights: created, taken, quoted, finished. */
    private static List<Object> progress(StubServer s, Map<String, Object> o) {
        List<Object> l = new ArrayList<>();
        int status = intOf(o.get("status"));
        String pattern = "yyyy-MM-dd HH:mm";
        l.add(row("goods", o.get("goods"), "createTime", date(o.get("createTime"), pattern), "name", o.get("name"), "tid", o.get("tid"),
                "prepayPrice", o.get("prepayPrice")));
        if (status >= 2) {
            Map<String, Object> w = user(s, o.get("bid"));
            l.add(row("createTime", date(o.get("dispatchTime"), pattern), "name", o.get("name"), "tid", o.get("tid"),
                    "builderName", w == null ? null : w.get("name"), "builderTel", w == null ? null : w.get("account")));
        }
        double price = str(o.get("price")).isEmpty() ? 0 : Double.parseDouble(str(o.get("price")));
        double prepay = Double.parseDouble(str(o.get("prepayPrice")));
        for (int stage = 3; stage <= 4 && status >= stage; stage++) {
            l.add(row("createTime", date(o.get(stage == 3 ? "quoteTime" : "finishTime"), pattern), "name", o.get("name"), "tid", o.get("tid"),
                    "sumMoney", money(price), "prepayPrice", money(prepay), "balanceMoney", money(price - prepay)));
        }
        return l;
    }
}

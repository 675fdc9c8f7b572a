// Part of the backend's stand-in (stubs/server): contacts, profiles of workers, owners and shops,
// the user's messages and the counters of the work tab.
package com.zx.amall.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.zx.amall.stub.Shared.*;
import static com.zx.amall.stub.StubServer.fail;
import static com.zx.amall.stub.StubServer.ok;
import static com.zx.amall.stub.StubServer.with;

/**
 * Registers handlers that build read-only views from the in-memory tables. Those in s.intercept
 * use r.user, the caller's row, to pick the trades, matters, repairs, contacts and messages they
 * count or list, filtering by shop, role and user id. Those in s.open take a user or shop id from
 * the request instead. Each reply is ok() or fail(message) with a row map added, and counts such
 * as a shop's projects come from scanning the trades table again on every call. Only
 * queryZxjlMessage changes data: it marks the messages of the page it returns as read.
 */
final class ContactApi {
    private ContactApi() {
    }

    static void register(StubServer s) {
        // Orders waiting for dispatch (the shop's), projects waiting for entry, under way, open
        // matters, and repairs to handle (as text).
        s.intercept.put("reminderNumber", r -> {
            // One counter per bucket; stage 0 feeds paiGong, stage 1 jinCang and stages 2 to 5
            // shiGong.
            int paiGong = 0, jinCang = 0, shiGong = 0, matters = 0, repairs = 0;
            for (Map<String, Object> t : tradesOf(s, r.user)) {
                // The chain checks jd in order, so a stage above 5 is counted nowhere; a trade at
                // stage 3, for example, adds to shiGong.
                if (jd(t) == 0) paiGong++;
                else if (jd(t) == 1) jinCang++;
                else if (jd(t) <= 5) shiGong++;
            }
            for (Map<String, Object> m : s.table("matters")) {
                Map<String, Object> t = trade(s, m.get("tid"));
                // Matters are counted only when their trade still exists, is visible to the caller
                // and the matter is open, with workStatus "0".
                if (t == null || !visible(r.user, t) || !"0".equals(m.get("workStatus"))) continue;
                // Role "2" counts only the matters it applied for and role "3" only those naming
                // it as inspector; any other role counts every open visible matter.
                if ("2".equals(role(r.user)) && !str(m.get("applyUserId")).equals(id(r.user))) continue;
                if ("3".equals(role(r.user)) && !str(m.get("zjUserId")).equals(id(r.user))) continue;
                matters++;
            }
            for (Map<String, Object> o : s.table("repairs")) {
                // A shop counts the repairs of its own shop with status "1"; anyone else counts
                // repairs whose bid is their id and whose status is "2" or "3".
                if (isShop(r.user) ? str(o.get("shopId")).equals(str(r.user.get("shopId"))) && "1".equals(o.get("status"))
                        : str(o.get("bid")).equals(id(r.user)) && ("2".equals(o.get("status")) || "3".equals(o.get("status")))) repairs++;
            }
            // The repair count goes out as a string while the other counters stay ints.
            return with(ok(), "object", row("waitJinCang", jinCang, "waitShiGong", shiGong, "waitMatter", matters,
                    "waitPaiGong", paiGong, "repairs", String.valueOf(repairs)));
        });
        // The logged-in shop's own profile.
        s.intercept.put("queryUser", r -> {
            Map<String, Object> shop = shopOf(s, r.user.get("shopId"));
            // A user who is not a shop fails here even when their shopId points to an existing
            // shop.
            if (!isShop(r.user) || shop == null) return fail("门店不存在");
            return with(ok(), "object", row("image", str(shop.get("image")), "title", shop.get("title"),
                    "province", regionName(s, r.user.get("province")), "serviceHotline", shop.get("phone"), "address", shop.get("address"),
                    "officeHours", str(shop.get("officeHours")), "ttdesc", str(shop.get("ttdesc")), "yyzzImage", str(shop.get("yyzzImage")),
                    "projectNum", String.valueOf(projectCount(s, shop))));
        });
        // A worker's card, public.
        s.open.put("scanBuilder", r -> {
            Map<String, Object> u = user(s, r.s("id"));
            // Shop accounts cannot be scanned, only workers.
            if (u == null || isShop(u)) return fail("用户不存在");
            Map<String, Object> shop = shopOf(s, u.get("shopId"));
            int projects = 0;
            double stars = 0;
            int reviews = 0;
            for (Map<String, Object> t : s.table("trades")) {
                // Cancelled trades and trades where this user is neither a builder nor the
                // inspector are left out of the count.
                if ("1".equals(t.get("cancelled")) || !(isBuilderOf(u, t) || str(t.get("zjUserId")).equals(id(u)))) continue;
                projects++;
                // Every review of each counted trade adds to the average, so stars 4 and 5 give
                // "4.5"; with no reviews the card shows 5.0.
                for (Map<String, Object> p : s.table("reviews")) {
                    if (str(p.get("tid")).equals(t.get("tid"))) {
                        stars += Double.parseDouble(str(p.get("star")));
                        reviews++;
                    }
                }
            }
            // moble falls back to the account when empty, and stauts is 1 when the row has none.
            return with(ok(), "object", row("images", str(u.get("headImg")), "name", u.get("name"),
                    "province", regionName(s, u.get("province")), "city", regionName(s, u.get("city")), "grade", intOf(u.get("grade")),
                    "star", String.format("%.1f", reviews == 0 ? 5.0 : stars / reviews), "moble", str(u.get("moble")).isEmpty() ? u.get("account") : u.get("moble"),
                    "account", u.get("account"), "sellerName", shop == null ? "" : shop.get("title"), "sex", u.get("sex"),
                    "seniority", u.get("seniority"), "age", str(u.get("age")), "brand", str(u.get("brand")), "yyzzImage", str(u.get("yyzzImage")),
                    "sgzbh", str(u.get("sgzbh")), "stauts", u.get("stauts") == null ? 1 : intOf(u.get("stauts")), "projectNum", String.valueOf(projects)));
        });
        s.open.put("sellerDetail", r -> {
            Map<String, Object> shop = shopOf(s, r.s("sellerId"));
            if (shop == null) return fail("门店不存在");
            // Here projectNum is an int, while queryUser sends it as a string.
            return with(ok(), "map", row("projectNum", projectCount(s, shop), "shop", row("id", id(shop), "serviceHotline", shop.get("phone"),
                    "title", shop.get("title"), "name", shop.get("manager"), "image", str(shop.get("image")), "address", shop.get("address"),
                    "ttdesc", str(shop.get("ttdesc")), "yyzzImage", str(shop.get("yyzzImage")))));
        });
        s.open.put("shopDetail", r -> {
            Map<String, Object> shop = shopOf(s, r.s("id"));
            if (shop == null) return fail("门店不存在");
            // The province is found through the city's parent region; with no row for the city
            // code it is "".
            Map<String, Object> city = s.find("regions", "code", shop.get("cityCode"));
            return with(ok(), "map", row("shop", row("ttdesc", str(shop.get("ttdesc")), "officeHours", str(shop.get("officeHours")),
                    "serviceMotto", str(shop.get("serviceMotto")), "province", city == null ? "" : regionName(s, city.get("parent")),
                    "city", regionName(s, shop.get("cityCode")), "region", regionName(s, shop.get("regionCode")),
                    "address", shop.get("address"), "serviceHotline", shop.get("phone"))));
        });
        // type "1" builders, "2" inspectors, "3" technicians of the user's shop; isAppoint "yes"
        // leaves out builders who have passed no exam yet.
        s.intercept.put("queryLinkman", r -> {
            String type = r.s("type");
            // Only "1", "2" or "3" pass; the role is type plus one, so "1" lists role "2" and "3"
            // lists role "4".
            if (!type.matches("[123]")) return fail("联系人类型不正确");
            String role = String.valueOf(Integer.parseInt(type) + 1);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> u : s.table("users")) {
                // The caller's own row is skipped by reference, and only users sharing the
                // caller's shopId are listed.
                if (!role.equals(role(u)) || u == r.user || !str(u.get("shopId")).equals(str(r.user.get("shopId")))) continue;
                // Builders with a grade below 1 are left out when appointing.
                if ("yes".equals(r.s("isAppoint")) && "2".equals(role) && intOf(u.get("grade")) < 1) continue;
                l.add(person(u));
            }
            return with(ok(), "list", l);
        });
        s.intercept.put("queryUserBybuypho", r -> {
            for (Map<String, Object> u : s.table("users")) {
                // The first owner, role "5", whose account matches exactly is returned.
                if ("5".equals(role(u)) && str(u.get("account")).equals(r.s("account"))) {
                    return with(ok(), "object", row("id", id(u), "name", u.get("name"), "account", u.get("account"), "sex", str(u.get("sex"))));
                }
            }
            return fail("该业主尚未注册");
        });
        // Without a key: every message of the user (the news tab). With {type}: construction news
        // ("11") or interactions ("12"). Both mark what they return as read.
        s.intercept.put("queryZxjlMessage", r -> {
            // An empty type matches every message of the user.
            String type = r.s("type");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> m : mine(s, "messages", r.user)) if (type.isEmpty() || type.equals(m.get("type"))) mine.add(m);
            int page = pageOf(r);
            // Both ends are capped at the list size, so a page past the end gives an empty list
            // instead of an error.
            List<Map<String, Object>> shown = mine.subList(Math.min(mine.size(), (page - 1) * PAGE_SIZE), Math.min(mine.size(), page * PAGE_SIZE));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : shown) {
                Map<String, Object> row = row("title", m.get("title"), "context", m.get("context"), "isflag", m.get("isflag"),
                        "createTime", num(m.get("createTime")));
                // The news tab gets a ready link; the typed lists get the raw link fields to build
                // their own.
                if (type.isEmpty()) {
                    row.put("url", url(s, m));
                } else {
                    row.put("urlType", m.get("urlType"));
                    row.put("tid", m.get("tid"));
                    row.put("sgid", m.get("sgid"));
                    row.put("jdStatus", m.get("jdStatus"));
                }
                rows.add(row);
            }
            // The rows were copied into the reply before this, so the returned page still shows
            // each message's earlier isflag.
            for (Map<String, Object> m : shown) m.put("isflag", "1");
            // totalPage rounds up: with a page size of 10, 25 messages give 3 pages and none give
            // 0.
            return with(ok(), "object", row("currentPage", page, "totalPage", (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE), "list", rows);
        });
    }

    /** The link the news tab opens: a project, or the construction records of a stage. */
    private static String url(StubServer s, Map<String, Object> m) {
        // urlType "2" opens the project page, "3" the records of one stage, and any other value
        // gives an empty link.
        switch (str(m.get("urlType"))) {
            case "2": return "amall://projectHome.html?id=" + m.get("tid");
            // The project name comes from the message's trade, read again from the trades table.
            case "3": return "amall://echo.html?tid=" + m.get("tid") + "&jdstatus=" + m.get("jdStatus") + "&zjuserid=" + m.get("zjUserId")
                    + "&pname=" + str(s.find("trades", "tid", m.get("tid")).get("projectName"));
            default: return "";
        }
    }

    private static int projectCount(StubServer s, Map<String, Object> shop) {
        int n = 0;
        for (Map<String, Object> t : s.table("trades")) {
            // Only live trades of this shop that have reached stage 1 count, so those still
            // waiting for dispatch, at stage 0, are left out.
            if (!"1".equals(t.get("cancelled")) && str(t.get("shopId")).equals(id(shop)) && jd(t) >= 1) n++;
        }
        return n;
    }
}

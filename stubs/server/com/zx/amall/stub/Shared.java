// Part of the backend's stand-in (stubs/server): helpers the handler files share (paging as the
// beans read it, times, regions, users, trades and who may see them, messages, wallet and points).
package com.zx.amall.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static com.zx.amall.stub.StubServer.ok;
import static com.zx.amall.stub.StubServer.with;

final class Shared {
    static final int PAGE_SIZE = 10;

    private Shared() {
    }

    static Map<String, Object> row(Object... pairs) {
        return with(new LinkedHashMap<>(), pairs);
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return Long.parseLong(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int intOf(Object o) {
        return (int) num(o);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** A time as text, in the time zone of the shops (China). */
    static String date(Object ms, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(num(ms)));
    }

    /** The page the app asked for ("page" in the key or the query), counted from 1. */
    static int pageOf(StubServer.Req r) {
        return (int) Math.max(1, num(r.s("page")));
    }

    /** One page as most beans read it: "list" and "object" {currentPage, totalPage}. */
    static Map<String, Object> paged(List<?> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        List<Object> l = new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        int total = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        return with(ok(), "object", row("currentPage", page, "totalPage", total), "list", l);
    }

    /** A positive amount with at most two decimals, or null. */
    static Double amount(String s) {
        s = s.trim();
        if (!s.matches("\\d{1,9}(\\.\\d{1,2})?")) return null;
        double d = Double.parseDouble(s);
        return d > 0 ? d : null;
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    /** The non-empty items of a comma list. */
    static List<String> csv(Object s) {
        List<String> l = new ArrayList<>();
        for (String p : str(s).split(",")) if (!p.trim().isEmpty()) l.add(p.trim());
        return l;
    }

    static String join(List<String> l) {
        return String.join(",", l);
    }

    /** A value of the seed's "settings" object (payment ids, limits, the share address). */
    static String setting(StubServer s, String name) {
        Object settings = s.db.get("settings");
        return settings instanceof Map ? str(((Map<?, ?>) settings).get(name)) : "";
    }

    static String regionName(StubServer s, Object code) {
        Map<String, Object> r = s.find("regions", "code", code);
        return r == null ? "" : str(r.get("regionName"));
    }

    static Map<String, Object> user(StubServer s, Object id) {
        return str(id).isEmpty() ? null : s.find("users", "id", id);
    }

    static String id(Map<String, Object> row) {
        return str(row.get("id"));
    }

    static String role(Map<String, Object> u) {
        return str(u.get("role"));
    }

    static boolean isShop(Map<String, Object> u) {
        return "1".equals(role(u));
    }

    /** First letter for the contact index: the seed's pinyin, else the name's own first letter. */
    static String pinyin(Map<String, Object> u) {
        String p = str(u.get("pinyin"));
        if (!p.isEmpty()) return p;
        String n = str(u.get("name"));
        return !n.isEmpty() && Character.isLetter(n.charAt(0)) && n.charAt(0) < 128 ? n.substring(0, 1).toUpperCase() : "#";
    }

    static String roleName(Map<String, Object> u) {
        switch (role(u)) {
            case "2": return "施工员";
            case "3": return "质检员";
            case "4": return "技术人员";
            default: return "";
        }
    }

    /** A person as AllPersonBean.ListBean reads it. */
    static Map<String, Object> person(Map<String, Object> u) {
        return row("id", id(u), "name", u.get("name"), "account", u.get("account"), "moble", u.get("account"),
                "pinyin", pinyin(u), "grade", intOf(u.get("grade")), "type", roleName(u));
    }

    static Map<String, Object> shopOf(StubServer s, Object shopId) {
        return s.find("shops", "id", shopId);
    }

    static Map<String, Object> shopUser(StubServer s, Object shopId) {
        for (Map<String, Object> u : s.table("users")) {
            if (isShop(u) && str(u.get("shopId")).equals(str(shopId))) return u;
        }
        return null;
    }

    // ---- trades (orders, and projects once dispatched) ----

    static Map<String, Object> trade(StubServer s, Object tid) {
        Map<String, Object> t = str(tid).isEmpty() ? null : s.find("trades", "tid", tid);
        return t == null || "1".equals(t.get("cancelled")) ? null : t;
    }

    static boolean isBuilderOf(Map<String, Object> u, Map<String, Object> t) {
        return csv(t.get("sgUserId")).contains(id(u)) || csv(t.get("groupId")).contains(id(u));
    }

    /** The shop sees its orders, builders their projects, the inspector the ones they check. */
    static boolean visible(Map<String, Object> u, Map<String, Object> t) {
        switch (role(u)) {
            case "1": return str(u.get("shopId")).equals(str(t.get("shopId")));
            case "2": return isBuilderOf(u, t);
            case "3": return str(t.get("zjUserId")).equals(id(u));
            default: return false;
        }
    }

    static List<Map<String, Object>> tradesOf(StubServer s, Map<String, Object> u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> t : s.table("trades")) {
            if (!"1".equals(t.get("cancelled")) && visible(u, t)) l.add(t);
        }
        return newestFirst(l);
    }

    static int jd(Map<String, Object> t) {
        return intOf(t.get("jdStatus"));
    }

    static String stageName(Object jdStatus) {
        switch (str(jdStatus)) {
            case "2": return "安装内容";
            case "3": return "进场施工";
            case "4": return "施工记录";
            case "5": return "调试移交";
            default: return "";
        }
    }

    // ---- messages ----

    /**
     * Adds a message for a user: type "11" construction news, "12" interaction. urlType "2" opens a
     * project, "3" a construction record, "4" a work matter.
     */
    static void message(StubServer s, Object userId, String type, String title, String context, String urlType,
                        Map<String, Object> t, Object sgid, Object jdStatus) {
        if (str(userId).isEmpty()) return;
        s.table("messages").add(row("id", s.nextId("messages"), "userId", str(userId), "type", type, "title", title,
                "context", context, "urlType", urlType, "tid", t == null ? "" : t.get("tid"), "sgid", str(sgid),
                "jdStatus", str(jdStatus), "zjUserId", t == null ? "" : str(t.get("zjUserId")), "isflag", "0",
                "createTime", now()));
    }

    // ---- wallet and points ----

    static Map<String, Object> wallet(StubServer s, Object userId) {
        Map<String, Object> w = s.find("wallets", "userId", userId);
        if (w == null) {
            w = row("userId", num(userId), "money", "0.00");
            s.table("wallets").add(w);
        }
        return w;
    }

    static double balance(StubServer s, Object userId) {
        return Double.parseDouble(str(wallet(s, userId).get("money")));
    }

    /** Moves money in or out of a user's wallet and writes the balance record. */
    static Map<String, Object> moveMoney(StubServer s, Object userId, double change, String name, String transaction,
                                         String typeId, String beiz, String disposeContent) {
        Map<String, Object> w = wallet(s, userId);
        double after = Double.parseDouble(str(w.get("money"))) + change;
        w.put("money", money(after));
        Map<String, Object> rec = row("id", s.nextId("assetRecords"), "userId", num(userId), "name", name,
                "changeValue", (change < 0 ? "-" : "") + money(Math.abs(change)), "targetValue", money(after),
                "createTime", now(), "transaction", transaction, "typeId", typeId, "beiz", beiz, "bankImg", "",
                "disposeContent", disposeContent);
        s.table("assetRecords").add(rec);
        return rec;
    }

    static int points(StubServer s, Object userId, String kind) {
        int sum = 0;
        for (Map<String, Object> p : s.table("integrals")) {
            if (str(p.get("userId")).equals(str(userId)) && (kind == null || kind.equals(p.get("kind")))) sum += intOf(p.get("change"));
        }
        return sum;
    }

    static void addPoints(StubServer s, Object userId, String kind, String typeName, int change) {
        s.table("integrals").add(row("id", s.nextId("integrals"), "userId", num(userId), "typeName", typeName,
                "kind", kind, "change", change, "createTime", now()));
    }

    /** Rows of a table that belong to a user ("userId"), newest first. */
    static List<Map<String, Object>> mine(StubServer s, String table, Map<String, Object> u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> row : s.table(table)) if (str(row.get("userId")).equals(id(u))) l.add(row);
        return newestFirst(l);
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> l) {
        l.sort((a, b) -> a.get("createTime") == null || num(a.get("createTime")) == num(b.get("createTime"))
                ? Long.compare(num(b.get("id")), num(a.get("id")))
                : Long.compare(num(b.get("createTime")), num(a.get("createTime"))));
        return l;
    }

    // ---- uploaded files: the app knows them by a short name, the state by their url ----

    /** The short name of an uploaded file ("f" + its row id + extension), given to it on first use. */
    static String fileName(StubServer s, String url) {
        Map<String, Object> f = s.find("files", "url", url);
        if (f == null) return url;
        if (f.get("name") == null) {
            int dot = url.lastIndexOf('.');
            f.put("name", "f" + f.get("id") + (dot > url.lastIndexOf('/') ? url.substring(dot).toLowerCase() : ""));
            s.fileData.put(StubServer.UPLOADS + f.get("name"), s.fileData.get(url));
        }
        return str(f.get("name"));
    }

    /** The url of a file known by its short name; any other text is taken as a url already. */
    static String fileUrl(StubServer s, String name) {
        Map<String, Object> f = s.find("files", "name", name);
        return f == null ? name : str(f.get("url"));
    }

    static boolean isVideo(String url) {
        return url.toLowerCase().matches(".*\\.(mp4|3gp|mov|avi|mkv)$");
    }
}

// Part of the backend's stand-in (stubs/server): accounts, login, registration, codes, regions,
// shops of a city, push ids and the version check.
package com.zx.amall.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zx.amall.stub.StubServer.fail;
import static com.zx.amall.stub.StubServer.ok;
import static com.zx.amall.stub.StubServer.with;

/**
 * Puts the account handlers into the server's open map, each keyed by its action name, taking a
 * request and returning ok() or fail(message), sometimes with extra keys added by with. They read
 * and change rows of the in-memory tables through s.find and s.table, keep one-time codes per
 * account in s.codes, and read the version entry straight from s.db. A code has to be made by
 * sendAuthCode before checkCode or resetZxjlPassword can match it, since codeMatches looks up the
 * code stored for that account.
 */
final class AccountApi {
    private AccountApi() {
    }

    static void register(StubServer s) {
        s.open.put("loginUser", r -> login(s, r, "1"));
        // zxjlType "1" logs in only accounts of role "2", and any other value, "0" or missing,
        // only role "3".
        s.open.put("loginBuilder", r -> login(s, r, "1".equals(r.s("zxjlType")) ? "2" : "3"));
        // A null find means no user has this account yet, so the number is free.
        s.open.put("checkBuilder", r -> s.find("users", "account", r.s("account")) == null ? ok() : fail("该手机号已注册"));
        s.open.put("sendAuthCode", r -> {
            // Only the length is checked, so any 11 characters are accepted, digits or not.
            if (r.s("account").length() != 11) return fail("手机号格式不正确");
            s.newCode(r.s("account"));
            return ok();
        });
        s.open.put("checkCode", r -> codeMatches(s, r) ? ok() : fail("验证码错误"));
        s.open.put("zxjlRegister", r -> {
            if (s.find("users", "account", r.s("account")) != null) return fail("该手机号已注册");
            // Type "2" registers role "3" with userType "4"; any other type registers role "2"
            // with userType "3". The shop is taken from the userId parameter.
            String role = "2".equals(r.s("type")) ? "3" : "2";
            s.table("users").add(with(new LinkedHashMap<>(), "id", s.nextId("users"), "account", r.s("account"),
                    "password", r.s("password"), "name", r.s("name"), "role", role, "userType", "2".equals(role) ? "3" : "4",
                    "grade", "0", "headImg", "", "province", r.s("province"), "city", r.s("city"), "shopId", r.s("userId")));
            return ok();
        });
        s.open.put("resetZxjlPassword", r -> {
            Map<String, Object> u = s.find("users", "account", r.s("account"));
            if (u == null) return fail("该手机号未注册");
            if (!codeMatches(s, r)) return fail("验证码错误");
            u.put("password", r.s("password"));
            return ok();
        });
        s.open.put("getRegion", r -> {
            String code = r.s("code");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> row : s.table("regions")) {
                // Code "1" asks for the top level, the rows whose parent is the empty string; a
                // row with no parent at all gives "null" here and so never matches.
                if (String.valueOf(row.get("parent")).equals("1".equals(code) ? "" : code)) {
                    list.add(with(new LinkedHashMap<>(), "code", row.get("code"), "regionName", row.get("regionName")));
                }
            }
            return with(ok(), "list", list);
        });
        s.open.put("shopByCity", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> row : s.table("shops")) {
                // Both sides are compared as strings, so a numeric cityCode in a row still matches
                // the request text.
                if (String.valueOf(row.get("cityCode")).equals(r.s("cityCode"))) {
                    list.add(with(new LinkedHashMap<>(), "id", row.get("id"), "title", row.get("title")));
                }
            }
            return with(ok(), "list", list);
        });
        s.open.put("callbackPushToken", r -> {
            Map<String, Object> u = s.find("users", "id", r.s("userId"));
            if (u == null) return fail("用户不存在");
            // The token replaces any push id stored earlier for this user.
            u.put("pushId", r.s("token"));
            return ok();
        });
        // The map is whatever s.db holds under "version", and null when nothing is stored there.
        s.open.put("attainVersionInfo", r -> with(ok(), "map", s.db.get("version")));
    }

    private static boolean codeMatches(StubServer s, StubServer.Req r) {
        String code = s.codes.get(r.s("account"));
        // The code is not removed on a match, so the same code passes again until sendAuthCode
        // stores a new one.
        return code != null && code.equals(r.s("code"));
    }

    /** Shops log in through loginUser (role "1"), builders ("2") and inspectors ("3") through loginBuilder. */
    private static Object login(StubServer s, StubServer.Req r, String role) {
        Map<String, Object> u = s.find("users", "account", r.s("account"));
        // An unknown account and an account of the wrong role give the same message, so a shop
        // logging in through loginBuilder sees "账号不存在".
        if (u == null || !role.equals(u.get("role"))) return fail("账号不存在");
        // The stored password is compared through String.valueOf, so a row without one holds
        // "null".
        if (!String.valueOf(u.get("password")).equals(r.s("password"))) return fail("密码错误");
        // The IM token is built from the id, so the user with id 7 gets "rong-7"; the app token
        // comes from s.newToken for this row.
        Map<String, Object> map = with(new LinkedHashMap<>(), "appToken", s.newToken(u), "rongToken", "rong-" + u.get("id"),
                "userType", u.get("userType"), "userId", String.valueOf(u.get("id")), "userName", u.get("name"),
                "headImg", u.get("headImg"), "manager", u.get("manager"), "grade", u.get("grade"));
        return with(ok(), "map", map);
    }
}

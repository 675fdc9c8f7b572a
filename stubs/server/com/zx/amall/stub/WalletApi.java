// Part of the backend's stand-in (stubs/server): the wallet (balance, balance records, withdrawal,
// bank cards) and recharge orders for Alipay and WeChat Pay. A recharge only creates the order:
// no money moves until it is paid, and nothing here pays it.
package com.zx.amall.stub;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.zx.amall.stub.Shared.*;
import static com.zx.amall.stub.StubServer.fail;
import static com.zx.amall.stub.StubServer.ok;
import static com.zx.amall.stub.StubServer.with;

/**
 * Registers wallet handlers on the server's intercept map by request name; each reads request
 * fields through r.s and the user through r.user, keeps its rows in the server's in-memory tables,
 * and returns an ok or fail reply.
 */
final class WalletApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private WalletApi() {
    }

    static void register(StubServer s) {
        s.intercept.put("zxjlWallet", r -> with(ok(), "map", row("money", wallet(s, id(r.user)).get("money"),
                "integral", String.valueOf(points(s, id(r.user), null)))));
        // "money" is the single withdrawal limit of the bank (or the general one), "userMoney" the balance.
        s.intercept.put("changeToMoney", r -> with(ok(), "map", row("money", limit(s, r.s("bankName")),
                "userMoney", wallet(s, id(r.user)).get("money"))));
        s.intercept.put("searchUserCards", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : mine(s, "bankCards", r.user)) {
                l.add(row("id", id(c), "bankName", c.get("bankName"), "bankImage", str(c.get("bankImage")), "cardNo", c.get("cardNo")));
            }
            return with(ok(), "list", l);
        });
        // The bank comes from the card number's first six digits.
        s.intercept.put("bandUserCard", r -> {
            String no = r.s("cardNo").replace(" ", "");
            if (!no.matches("\\d{16,19}")) return fail("银行卡号不正确");
            if (r.s("cardAccount").trim().isEmpty()) return fail("开户名不能为空");
            for (Map<String, Object> c : mine(s, "bankCards", r.user)) if (no.equals(c.get("cardNo"))) return fail("该银行卡已绑定");
            Map<String, Object> bin = s.find("bankBins", "bin", no.substring(0, 6));
            s.table("bankCards").add(row("id", s.nextId("bankCards"), "userId", num(r.user.get("id")),
                    "bankName", bin == null ? "其他银行" : bin.get("bankName"), "bankImage", "", "cardNo", no,
                    "cardAccount", r.s("cardAccount").trim(), "createTime", now()));
            return with(ok(), "message", "绑定成功");
        });
        s.intercept.put("deleteUserCard", r -> {
            Map<String, Object> c = s.find("bankCards", "id", r.s("id"));
            if (c == null || !str(c.get("userId")).equals(id(r.user))) return fail("银行卡不存在");
            s.table("bankCards").remove(c);
            return with(ok(), "message", "解绑成功");
        });
        // A withdrawal to one of the user's cards: the balance drops at once and a record is written.
        s.intercept.put("sureToMoney", r -> {
            Map<String, Object> card = null;
            for (Map<String, Object> c : mine(s, "bankCards", r.user)) if (str(c.get("cardNo")).equals(r.s("cardNo"))) card = c;
            if (card == null) return fail("请选择提现银行卡");
            if (!r.s("cardName").isEmpty() && !r.s("cardName").equals(card.get("bankName"))) return fail("银行卡信息不一致");
            Double m = amount(r.s("money"));
            if (m == null) return fail("请输入正确的提现金额");
            if (m > balance(s, id(r.user))) return fail("余额不足");
            if (m > Double.parseDouble(limit(s, str(card.get("bankName"))))) return fail("超出单笔提现限额");
            String no = str(card.get("cardNo"));
            moveMoney(s, id(r.user), -m, "提现", card.get("bankName") + "(尾号" + no.substring(no.length() - 4) + ")", "3",
                    "", "TX" + date(now(), "yyyyMMddHHmmss"));
            return with(ok(), "message", "提现申请已提交，预计1-3个工作日到账");
        });
        // Balance records, newest first; "time" ("yyyy-M" or "yyyy-MM") keeps one month.
        s.intercept.put("assetRecord", r -> {
            if (!"money".equals(r.s("kind"))) return fail("记录类型不正确");
            String month = r.s("time");
            if (!month.isEmpty()) {
                if (!month.matches("\\d{4}-\\d{1,2}")) return fail("时间格式不正确");
                month = month.substring(0, 5) + String.format("%02d", Integer.parseInt(month.substring(5)));
            }
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> rec : mine(s, "assetRecords", r.user)) {
                if (month.isEmpty() || date(rec.get("createTime"), "yyyy-MM").equals(month)) l.add(record(rec));
            }
            return paged(l, pageOf(r));
        });
        s.intercept.put("recordDetail", r -> {
            Map<String, Object> rec = s.find("assetRecords", "id", r.s("id"));
            if (rec == null || !str(rec.get("userId")).equals(id(r.user))) return fail("记录不存在");
            List<Object> l = new ArrayList<>();
            l.add(record(rec));
            return with(ok(), "list", l);
        });
        // The order string the app hands to the Alipay SDK.
        s.intercept.put("alipayRecharge", r -> {
            Map<String, Object> order = rechargeOrder(s, r, "alipay");
            if (order == null) return fail("请输入正确的充值金额");
            Map<String, String> p = new TreeMap<>();
            p.put("app_id", setting(s, "alipayAppId"));
            p.put("biz_content", Json.write(row("out_trade_no", order.get("outTradeNo"), "total_amount", order.get("money"),
                    "subject", "钱包充值", "product_code", "QUICK_MSECURITY_PAY")));
            p.put("charset", "utf-8");
            p.put("format", "json");
            p.put("method", "alipay.trade.app.pay");
            p.put("notify_url", setting(s, "notifyUrl"));
            p.put("sign_type", "RSA2");
            p.put("timestamp", date(order.get("createTime"), "yyyy-MM-dd HH:mm:ss"));
            p.put("version", "1.0");
            StringBuilder plain = new StringBuilder(), encoded = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
                encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(enc(e.getValue()));
            }
            // No merchant key exists here, so the signature is a digest of the signed text.
            String sign = Base64.getEncoder().encodeToString(digest("SHA-256", plain.toString()));
            // Alipay checks the RSA2 sign against the app's registered public key, so this digest
            // would not pass a real Alipay check.
            return with(ok(), "object", encoded + "&sign=" + enc(sign));
        });
        // The PayReq fields WeChat's SDK takes; "package" is the fixed "Sign=WXPay".
        s.intercept.put("wxpayRecharge", r -> {
            Map<String, Object> order = rechargeOrder(s, r, "wxpay");
            if (order == null) return fail("请输入正确的充值金额");
            Map<String, String> p = new TreeMap<>();
            p.put("appid", setting(s, "wxAppId"));
            p.put("partnerid", setting(s, "wxPartnerId"));
            // WeChat's APP payment expects a prepayid issued by its unified-order service; this
            // one is built here from the order's time and trade number, so the real SDK would not
            // accept it.
            p.put("prepayid", "wx" + date(order.get("createTime"), "ddHHmmss") + order.get("outTradeNo"));
            p.put("package", "Sign=WXPay");
            p.put("noncestr", String.format("%032x", new java.math.BigInteger(128, RANDOM)));
            p.put("timestamp", String.valueOf(num(order.get("createTime")) / 1000));
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            text.append("key=").append(setting(s, "wxKey"));
            StringBuilder sign = new StringBuilder();
            for (byte b : digest("MD5", text.toString())) sign.append(String.format("%02X", b));
            order.put("prepayId", p.get("prepayid"));
            return with(ok(), "object", row("appid", p.get("appid"), "partnerid", p.get("partnerid"), "prepayid", p.get("prepayid"),
                    "noncestr", p.get("noncestr"), "timestamp", p.get("timestamp"), "sign", sign.toString()));
        });
    }

    /** An unpaid recharge order of the user, or null when the amount is wrong. */
    private static Map<String, Object> rechargeOrder(StubServer s, StubServer.Req r, String channel) {
        Double m = amount(r.s("money"));
        if (m == null || m > 50000) return null;
        long id = s.nextId("rechargeOrders");
        Map<String, Object> order = row("id", id, "outTradeNo", "CZ" + date(now(), "yyyyMMddHHmmss") + id, "userId", num(r.user.get("id")),
                "money", money(m), "channel", channel, "status", "0", "createTime", now());
        s.table("rechargeOrders").add(order);
        return order;
    }

    private static String limit(StubServer s, String bankName) {
        Map<String, Object> bin = bankName.isEmpty() ? null : s.find("bankBins", "bankName", bankName);
        return bin == null ? setting(s, "withdrawLimit") : str(bin.get("limit"));
    }

    private static Map<String, Object> record(Map<String, Object> rec) {
        return row("id", id(rec), "name", rec.get("name"), "changeValue", rec.get("changeValue"), "targetValue", rec.get("targetValue"),
                "createTime", num(rec.get("createTime")), "transaction", rec.get("transaction"), "typeId", rec.get("typeId"),
                "beiz", str(rec.get("beiz")), "bankImg", str(rec.get("bankImg")), "disposeContent", str(rec.get("disposeContent")));
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

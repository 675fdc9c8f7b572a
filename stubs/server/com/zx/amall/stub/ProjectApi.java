// Part of the backend's stand-in (stubs/server): orders and projects (dispatch, cancel, members),
// construction records with their comments and likes, work matters (inspection requests and their
// audit), reviews, complaints, equipment lists, uploads and punch-in.
package com.zx.amall.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.zx.amall.stub.Shared.*;
import static com.zx.amall.stub.StubServer.fail;
import static com.zx.amall.stub.StubServer.ok;
import static com.zx.amall.stub.StubServer.with;

final class ProjectApi {
    private ProjectApi() {
    }

    static void register(StubServer s) {
        registerOrders(s);
        registerProjects(s);
        registerRecords(s);
        registerMatters(s);
        registerEquipment(s);
        registerPunchIn(s);
    }

    // ---- orders ----

    private static void registerOrders(StubServer s) {
        // The shop's orders and a worker's projects share this path; filters: jdStatus, isConstruct
        // "2" (stages 2 to 5), isonline, and tid as a search word.
        s.intercept.put("tradeManage", r -> {
            String jdStatus = r.s("jdStatus"), isonline = r.s("isonline"), word = r.s("tid");
            boolean building = "2".equals(r.s("isConstruct"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : tradesOf(s, r.user)) {
                if (!jdStatus.isEmpty() && !jdStatus.equals(t.get("jdStatus"))) continue;
                if (building && (jd(t) < 2 || jd(t) > 5)) continue;
                if (!isonline.isEmpty() && !isonline.equals(t.get("isonline"))) continue;
                if (!word.isEmpty() && !(str(t.get("tid")) + str(t.get("tradeName")) + str(t.get("projectName"))).contains(word)) continue;
                rows.add(tradeRow(r.user, t));
            }
            return paged(rows, pageOf(r));
        });
        s.intercept.put("getTid", r -> {
            if (!isShop(r.user)) return fail("只有门店可以添加订单");
            String prefix = "XX" + date(now(), "yyyyMMdd");
            int n = 1;
            while (s.find("trades", "tid", prefix + String.format("%03d", n)) != null) n++;
            return with(ok(), "object", prefix + String.format("%03d", n));
        });
        s.intercept.put("addXXTrade", r -> {
            if (!isShop(r.user)) return fail("只有门店可以添加订单");
            String tid = r.s("tid").trim();
            if (tid.isEmpty()) return fail("合同编号不能为空");
            if (s.find("trades", "tid", tid) != null) return fail("合同编号已存在");
            if (r.s("tradeName").trim().isEmpty()) return fail("产品名称不能为空");
            if (!r.s("buypho").matches("1\\d{10}")) return fail("手机格式不正确");
            if (r.s("buyaddress").trim().isEmpty()) return fail("地址不能为空");
            if (r.files.isEmpty()) return fail("图片不能为空");
            s.table("trades").add(row("tid", tid, "shopId", str(r.user.get("shopId")), "isonline", "1",
                    "tradeName", r.s("tradeName").trim(), "buypho", r.s("buypho"), "buyaddress", r.s("buyaddress"),
                    "address", r.s("buyaddress"), "cityCode", r.s("cityCode"), "context", r.s("context"), "jdStatus", "0", "workStatus", "",
                    "image", r.files.get(0), "orderList", new ArrayList<>(), "isFirst", "-1", "addressType", "1",
                    "createTime", now()));
            return with(ok(), "message", "订单添加成功");
        });
        // Cancels a dispatch that has not started: the order waits for dispatch again and the fee goes back.
        s.intercept.put("cancelProject", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null) return fail("订单不存在");
            if (!isShop(r.user) || !visible(r.user, t)) return fail("无权操作该订单");
            if (!"1".equals(t.get("jdStatus"))) return fail("只有待进场的工程可以取消派工");
            notifyMembers(s, t, "工程已取消派工", "工程" + str(t.get("projectName")) + "已被门店取消派工");
            refund(s, t);
            t.put("jdStatus", "0");
            for (String k : new String[]{"sgUserId", "zjUserId", "groupId", "payMoney", "appointTime"}) t.remove(k);
            return with(ok(), "message", "取消派工成功");
        });
        // Cancels a project under way, with the reason and proof images.
        s.intercept.put("cancelzxjlProject", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null) return fail("订单不存在");
            if (!isShop(r.user) || !visible(r.user, t)) return fail("无权操作该订单");
            if (jd(t) < 2) return fail("该订单不能取消工程");
            if (r.s("projectExplain").trim().isEmpty()) return fail("请填写取消说明");
            notifyMembers(s, t, "工程已取消", "工程" + str(t.get("projectName")) + "已被门店取消");
            refund(s, t);
            t.put("cancelled", "1");
            t.put("cancelExplain", r.s("projectExplain"));
            t.put("cancelProof", join(r.files));
            t.put("updateTime", now());
            return with(ok(), "message", "工程已取消");
        });
        // Before dispatch: the fee must be a sum the shop's wallet holds.
        s.intercept.put("checkPayMoney", r -> {
            Double pay = amount(r.s("payMoney"));
            if (pay == null) return fail("请输入正确的安装费用");
            if (pay > balance(s, id(r.user))) return fail("余额不足，请先充值");
            return ok();
        });
        // Dispatch: builders, one inspector, a cover image; the fee leaves the shop's wallet.
        s.intercept.put("appointProject", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null) return fail("订单不存在");
            if (!isShop(r.user) || !visible(r.user, t)) return fail("无权操作该订单");
            if (!"0".equals(t.get("jdStatus"))) return fail("该订单已派工");
            if (r.s("projectName").trim().isEmpty()) return fail("工程名称不能为空");
            String bad = checkMembers(s, r.user, r.s("sgUserId"), r.s("zjUserId"));
            if (bad != null) return fail(bad);
            Double pay = amount(r.s("payMoney"));
            if (pay == null) return fail("请输入正确的安装费用");
            if (pay > balance(s, id(r.user))) return fail("余额不足，请先充值");
            moveMoney(s, id(r.user), -pay, "派工费用", r.s("projectName"), "21", "订单" + t.get("tid") + "安装费", str(t.get("tid")));
            t.put("jdStatus", "1");
            t.put("workStatus", "");
            t.put("projectName", r.s("projectName").trim());
            t.put("context", r.s("context"));
            t.put("sgUserId", join(csv(r.s("sgUserId"))));
            t.put("zjUserId", r.s("zjUserId"));
            t.put("groupId", "");
            t.put("payMoney", money(pay));
            if (!r.files.isEmpty()) t.put("projectImage", r.files.get(0));
            t.put("appointTime", now());
            t.put("updateTime", now());
            notifyMembers(s, t, "新工程派工", "您有新的工程：" + t.get("projectName"));
            return with(ok(), "message", "派工成功");
        });
    }

    // ---- project pages and members ----

    private static void registerProjects(StubServer s) {
        s.intercept.put("projectHome", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null || !visible(r.user, t)) return fail("工程不存在");
            Map<String, Object> trade = row("zjUserId", str(t.get("zjUserId")), "projectName", t.get("projectName"),
                    "jdStatus", t.get("jdStatus"), "workStatus", str(t.get("workStatus")), "address", t.get("address"),
                    "buyaddress", t.get("buyaddress"), "buypho", t.get("buypho"), "image", coverOf(t),
                    "isonline", t.get("isonline"), "context", str(t.get("context")),
                    "updateTime", num(t.get("updateTime") == null ? t.get("createTime") : t.get("updateTime")),
                    "isFirst", str(t.get("isFirst")), "addressType", str(t.get("addressType")));
            return with(ok(), "map", row("bList", people(s, t.get("sgUserId")), "trade", trade));
        });
        s.intercept.put("projectMember", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null || !visible(r.user, t)) return fail("工程不存在");
            Map<String, Object> shop = shopOf(s, t.get("shopId"));
            Map<String, Object> zj = user(s, t.get("zjUserId"));
            Map<String, Object> map = row("shop", row("sellerName", shop == null ? "" : shop.get("title"), "sellerId", str(t.get("shopId"))),
                    "user", row("account", t.get("buypho")),
                    "zjBuilder", zj == null ? null : row("id", id(zj), "name", zj.get("name"), "account", zj.get("account")),
                    "bList", people(s, t.get("sgUserId")), "groupUsers", people(s, t.get("groupId")));
            return with(ok(), "map", map);
        });
        s.intercept.put("updateProjectMember", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null) return fail("工程不存在");
            if (!isShop(r.user) || !visible(r.user, t)) return fail("无权修改工程成员");
            if (jd(t) < 1 || jd(t) > 5) return fail("该工程当前不能修改成员");
            String bad = checkMembers(s, r.user, r.s("sgUserId"), r.s("zjUserId"));
            if (bad != null) return fail(bad);
            t.put("sgUserId", join(csv(r.s("sgUserId"))));
            t.put("zjUserId", r.s("zjUserId"));
            for (Map<String, Object> m : s.table("matters")) {
                if (str(m.get("tid")).equals(t.get("tid")) && "0".equals(m.get("workStatus"))) m.put("zjUserId", r.s("zjUserId"));
            }
            notifyMembers(s, t, "工程成员变更", "您已加入工程：" + t.get("projectName"));
            return with(ok(), "message", "修改成功");
        });
        // The construction team: the shop or the project manager (grade 6) of the project sets it.
        s.intercept.put("submitGroupId", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null || !visible(r.user, t)) return fail("工程不存在");
            if (!isShop(r.user) && !(isBuilderOf(r.user, t) && intOf(r.user.get("grade")) == 6)) return fail("无权修改施工班组");
            for (String id : csv(r.s("groupId"))) {
                Map<String, Object> u = user(s, id);
                if (u == null || !"2".equals(role(u))) return fail("施工人员不存在");
            }
            t.put("groupId", join(csv(r.s("groupId"))));
            return with(ok(), "message", "修改成功");
        });
        s.intercept.put("queryProjectPJ", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(new ArrayList<>(s.table("reviews")))) {
                Map<String, Object> t = trade(s, p.get("tid"));
                if (t == null || !visible(r.user, t)) continue;
                rows.add(row("image", coverOf(t), "createTime", num(p.get("createTime")), "projectName", t.get("projectName"),
                        "tid", t.get("tid"), "buyaddress", t.get("buyaddress"), "context", p.get("context"), "star", str(p.get("star"))));
            }
            return paged(rows, pageOf(r));
        });
        s.intercept.put("queryProjectTS", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(new ArrayList<>(s.table("complaints")))) {
                Map<String, Object> t = trade(s, c.get("tid"));
                if (t == null || !visible(r.user, t)) continue;
                Map<String, Object> u = user(s, c.get("userId"));
                rows.add(row("id", id(c), "tid", t.get("tid"), "fbImage", coverOf(t), "projectName", t.get("projectName"),
                        "fbContext", t.get("tradeName"), "userName", u == null ? "" : u.get("name"), "context", c.get("context"),
                        "createTime", num(c.get("createTime")), "isStatus", c.get("isStatus"), "jdStatus", t.get("jdStatus")));
            }
            return paged(rows, pageOf(r));
        });
        s.intercept.put("updateTsByStatus", r -> {
            Map<String, Object> c = s.find("complaints", "id", r.s("id"));
            Map<String, Object> t = c == null ? null : trade(s, c.get("tid"));
            if (t == null || !visible(r.user, t)) return fail("投诉不存在");
            if (!isShop(r.user)) return fail("只有门店可以处理投诉");
            if ("1".equals(c.get("isStatus"))) return fail("该投诉已处理");
            c.put("isStatus", "1");
            return with(ok(), "message", "处理成功");
        });
    }

    // ---- construction records ----

    private static void registerRecords(StubServer s) {
        s.intercept.put("queryShigongNR", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null || !visible(r.user, t)) return fail("工程不存在");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> rec : newestFirst(new ArrayList<>(s.table("records")))) {
                if (!str(rec.get("tid")).equals(t.get("tid")) || !str(rec.get("jdStatus")).equals(r.s("jdStatus"))) continue;
                if (!r.s("id").isEmpty() && !id(rec).equals(r.s("id"))) continue;
                rows.add(recordRow(s, r.user, t, rec));
            }
            return paged(rows, pageOf(r));
        });
        // One record from the shop-side upload screen: images ("files") or one video.
        s.intercept.put("uploadShigongJD", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            String bad = canRecord(r.user, t, r.s("jdStatus"));
            if (bad != null) return fail(bad);
            List<String> images = new ArrayList<>();
            String video = "";
            for (String url : r.files) {
                if (isVideo(url)) video = url;
                else images.add(url);
            }
            if (images.isEmpty() && video.isEmpty()) return fail("请上传图片或视频");
            addRecord(s, r.user, t, r.s("jdStatus"), join(images), video, r.s("context"));
            return with(ok(), "message", "上传成功");
        });
        // The batch form: "jdStatus", "context", "files" and "video" each carry four sections as a
        // list's text ("[2, , , ]"); files are the short names updateFiles gave, joined by "P".
        s.intercept.put("uploadShigongJDsForAndroid", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null || !visible(r.user, t)) return fail("工程不存在");
            List<String> stages = sections(r.query.get("jdStatus")), texts = sections(r.query.get("context")),
                    files = sections(r.query.get("files")), videos = sections(r.query.get("video"));
            int added = 0;
            for (int i = 0; i < stages.size(); i++) {
                if (stages.get(i).isEmpty()) continue;
                String bad = canRecord(r.user, t, stages.get(i));
                if (bad != null) return fail(bad);
            }
            for (int i = 0; i < stages.size(); i++) {
                String stage = stages.get(i);
                if (stage.isEmpty()) continue;
                List<String> images = new ArrayList<>();
                for (String name : at(files, i).split("P")) if (!name.trim().isEmpty()) images.add(fileUrl(s, name.trim()));
                String video = at(videos, i).isEmpty() ? "" : fileUrl(s, at(videos, i));
                if (images.isEmpty() && video.isEmpty()) continue;
                addRecord(s, r.user, t, stage, join(images), video, at(texts, i));
                added++;
            }
            if (added == 0) return fail("请先上传图片或视频");
            return with(ok(), "message", "上传成功");
        });
        // Plain upload: the answer names the stored files, joined by "P" as the callers split them.
        s.intercept.put("updateFiles", r -> {
            if (r.files.isEmpty()) return fail("没有上传文件");
            List<String> names = new ArrayList<>();
            for (String url : r.files) names.add(fileName(s, url));
            return with(ok(), "message", "上传成功", "object", String.join("P", names));
        });
        s.intercept.put("addShigongNRPingLun", r -> {
            Map<String, Object> rec = s.find("records", "id", r.s("pid"));
            Map<String, Object> t = rec == null ? null : trade(s, rec.get("tid"));
            if (t == null || !visible(r.user, t)) return fail("施工记录不存在");
            if (r.s("context").trim().isEmpty()) return fail("评论内容不能为空");
            s.table("comments").add(row("id", s.nextId("comments"), "pid", num(rec.get("id")), "tid", t.get("tid"),
                    "userId", num(r.user.get("id")), "context", r.s("context").trim(), "createTime", now()));
            if (!str(rec.get("userId")).equals(id(r.user))) {
                message(s, rec.get("userId"), "12", "新的评论", r.user.get("name") + "评论了您的施工记录：" + r.s("context").trim(),
                        "3", t, rec.get("id"), rec.get("jdStatus"));
            }
            return with(ok(), "message", "评论成功");
        });
        s.intercept.put("addShigongNRPraise", r -> {
            Map<String, Object> rec = s.find("records", "id", r.s("pid"));
            Map<String, Object> t = rec == null ? null : trade(s, rec.get("tid"));
            if (t == null || !visible(r.user, t)) return fail("施工记录不存在");
            List<String> by = csv(rec.get("praisedBy"));
            if (by.contains(id(r.user))) return fail("您已赞过");
            by.add(id(r.user));
            rec.put("praisedBy", join(by));
            if (!str(rec.get("userId")).equals(id(r.user))) {
                message(s, rec.get("userId"), "12", "新的点赞", r.user.get("name") + "赞了您的施工记录", "3", t, rec.get("id"), rec.get("jdStatus"));
            }
            return with(ok(), "message", "点赞成功");
        });
        s.intercept.put("delShigongNRPingLun", r -> {
            Map<String, Object> c = s.find("comments", "id", r.s("id"));
            if (c == null) return fail("评论不存在");
            if (!str(c.get("userId")).equals(id(r.user))) return fail("只能删除自己的评论");
            s.table("comments").remove(c);
            return with(ok(), "message", "删除成功");
        });
        s.intercept.put("delShigongNR", r -> {
            Map<String, Object> rec = s.find("records", "id", r.s("pid"));
            Map<String, Object> t = rec == null ? null : trade(s, rec.get("tid"));
            if (t == null || !visible(r.user, t)) return fail("施工记录不存在");
            if (!str(rec.get("userId")).equals(id(r.user)) && !isShop(r.user)) return fail("只能删除自己的施工记录");
            s.table("records").remove(rec);
            s.table("comments").removeIf(c -> str(c.get("pid")).equals(id(rec)));
            return with(ok(), "message", "删除成功");
        });
    }

    // ---- work matters: inspection requests of a stage and their audit ----

    private static void registerMatters(StubServer s) {
        // Type "1": a request from the construction records of the current stage.
        s.intercept.put("addWorkmatters", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null || !visible(r.user, t)) return fail("工程不存在");
            if ("3".equals(role(r.user))) return fail("质检员不能申请");
            String stage = r.s("jdStatus");
            if (!stage.equals(t.get("jdStatus")) || jd(t) < 2 || jd(t) > 5) return fail("只能申请当前阶段的质检");
            if (latestRecord(s, t, stage) == null) return fail("请先上传施工记录");
            if (pendingMatter(s, t, stage) != null) return fail("该阶段正在质检中");
            addMatter(s, r.user, t, "1", stage, "", r.s("applyUserType"));
            return with(ok(), "message", "申请成功");
        });
        s.intercept.put("workmattersList", r -> {
            String name = r.s("projectName"), status = r.s("workStatus");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : newestFirst(new ArrayList<>(s.table("matters")))) {
                Map<String, Object> t = trade(s, m.get("tid"));
                if (t == null || !visible(r.user, t)) continue;
                if ("2".equals(role(r.user)) && !str(m.get("applyUserId")).equals(id(r.user))) continue;
                if ("3".equals(role(r.user)) && !str(m.get("zjUserId")).equals(id(r.user))) continue;
                if (!name.isEmpty() && !str(t.get("projectName")).contains(name)) continue;
                if (!status.isEmpty() && !status.equals(m.get("workStatus"))) continue;
                Map<String, Object> u = user(s, m.get("applyUserId"));
                rows.add(row("id", id(m), "tid", t.get("tid"), "type", m.get("type"), "workStatus", m.get("workStatus"),
                        "jdStatus", m.get("jdStatus"), "userName", u == null ? "" : u.get("name"), "projectName", t.get("projectName"),
                        "createTime", num(m.get("createTime"))));
            }
            return paged(rows, pageOf(r));
        });
        s.intercept.put("queryWorkmatters", r -> {
            Map<String, Object> m = s.find("matters", "id", r.s("id"));
            Map<String, Object> t = m == null ? null : trade(s, m.get("tid"));
            if (t == null || !visible(r.user, t)) return fail("事项不存在");
            Map<String, Object> zj = user(s, m.get("zjUserId")), applicant = user(s, m.get("applyUserId"));
            String title = (applicant == null ? "" : str(applicant.get("name"))) + "申请" + stageName(m.get("jdStatus")) + "质检";
            return with(ok(), "object", row("sgId", str(m.get("sgId")), "type", m.get("type"), "workStatus", m.get("workStatus"),
                    "applyUserId", str(m.get("applyUserId")), "zjUserId", str(m.get("zjUserId")), "zjName", zj == null ? "" : zj.get("name"),
                    "projectName", t.get("projectName"), "projectTitle", title, "projectSuggest", str(m.get("projectSuggest")),
                    "tid", t.get("tid"), "buyaddress", t.get("buyaddress"), "jdStatus", m.get("jdStatus"),
                    "createTime", num(m.get("createTime")), "updateTime", num(m.get("updateTime"))));
        });
        // workStatus "1" passes, "2" rejects (the inspector), "3" withdraws (the applicant). A pass
        // of the current stage moves the project on; after stage 5 it is finished and the fee is paid.
        s.intercept.put("auditWorkmatters", r -> {
            Map<String, Object> m = s.find("matters", "id", r.s("id"));
            Map<String, Object> t = m == null ? null : trade(s, m.get("tid"));
            if (t == null || !visible(r.user, t)) return fail("事项不存在");
            String verdict = r.s("workStatus");
            if (!Arrays.asList("1", "2", "3").contains(verdict)) return fail("审核状态不正确");
            if (!"0".equals(m.get("workStatus"))) return fail("该事项已处理");
            if ("3".equals(verdict) ? !str(m.get("applyUserId")).equals(id(r.user)) : !str(m.get("zjUserId")).equals(id(r.user))) {
                return fail("3".equals(verdict) ? "只有申请人可以撤销" : "只有该工程的质检员可以审核");
            }
            m.put("workStatus", verdict);
            m.put("projectSuggest", r.s("projectSuggest"));
            m.put("updateTime", now());
            Map<String, Object> work = s.find("workRecords", "id", m.get("workId"));
            if (work != null) {
                work.put("workStatus", verdict);
                work.put("time", date(now(), "yyyy-MM-dd HH:mm"));
            }
            if (!"3".equals(verdict)) {
                for (Map<String, Object> rec : s.table("records")) {
                    if (str(rec.get("tid")).equals(t.get("tid")) && str(rec.get("jdStatus")).equals(m.get("jdStatus"))
                            && "0".equals(rec.get("zjStatus"))) rec.put("zjStatus", verdict);
                }
            }
            t.put("workStatus", "3".equals(verdict) ? "" : verdict);
            t.put("updateTime", now());
            if ("1".equals(verdict) && str(m.get("jdStatus")).equals(t.get("jdStatus"))) advance(s, t);
            if (!"3".equals(verdict)) {
                message(s, m.get("applyUserId"), "12", "质检结果", stageName(m.get("jdStatus")) + ("1".equals(verdict) ? "质检通过" : "质检未通过"),
                        "4", t, m.get("id"), m.get("jdStatus"));
            }
            return with(ok(), "message", "操作成功");
        });
    }

    // ---- equipment and materials ----

    private static void registerEquipment(StubServer s) {
        s.intercept.put("zxjlBomListByTid", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null || !visible(r.user, t)) return fail("工程不存在");
            List<Object> materials = new ArrayList<>();
            for (Object o : list(t.get("materials"))) {
                Map<?, ?> m = (Map<?, ?>) o;
                Map<String, Object> item = s.find("materials", "id", m.get("id"));
                if (item != null) {
                    materials.add(row("id", intOf(item.get("id")), "name", item.get("goods_name"), "spec_name", item.get("spec_name"),
                            "num", intOf(m.get("num"))));
                }
            }
            return with(ok(), "map", row("facility", list(t.get("facility")), "materials", materials));
        });
        s.intercept.put("queryBomListBybomName", r -> {
            String word = r.s("searchtitle").trim();
            if (word.isEmpty()) return fail("请输入材料名称");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> m : s.table("materials")) {
                if (str(m.get("goods_name")).contains(word)) {
                    l.add(row("id", intOf(m.get("id")), "goods_name", m.get("goods_name"), "spec_name", m.get("spec_name")));
                }
            }
            return with(ok(), "list", l);
        });
        // The project manager confirms the materials ("id_count" each) and how they arrive, once.
        s.intercept.put("zxjlSubmitBomByTid", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null || !visible(r.user, t)) return fail("工程不存在");
            if (!isBuilderOf(r.user, t)) return fail("只有施工人员可以提交设备清单");
            if (!"1".equals(t.get("isFirst"))) return fail("设备清单已确认");
            if (!"1".equals(r.s("addressType")) && !"2".equals(r.s("addressType"))) return fail("请选择取货方式");
            List<Object> materials = new ArrayList<>();
            for (Object o : list(r.key.get("bomList"))) {
                String[] p = str(o).split("_");
                if (p.length != 2 || !p[1].matches("\\d{1,4}") || s.find("materials", "id", p[0]) == null) return fail("材料不存在: " + o);
                materials.add(row("id", num(p[0]), "num", num(p[1])));
            }
            t.put("materials", materials);
            t.put("addressType", r.s("addressType"));
            t.put("isFirst", "0");
            return with(ok(), "message", "提交成功");
        });
        s.intercept.put("zxjlShopAddressTelByTid", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null || !visible(r.user, t)) return fail("工程不存在");
            Map<String, Object> shop = shopOf(s, t.get("shopId"));
            if (shop == null) return fail("门店不存在");
            return with(ok(), "map", row("address", shop.get("address"), "tel", shop.get("phone"),
                    "name", shop.get("manager") == null ? shop.get("title") : shop.get("manager")));
        });
    }

    // ---- punch-in ----

    private static void registerPunchIn(StubServer s) {
        s.intercept.put("queryAllProjectAddress", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> t : tradesOf(s, r.user)) {
                if (jd(t) >= 1 && jd(t) <= 5) l.add(row("id", t.get("tid"), "buyaddress", t.get("buyaddress")));
            }
            return with(ok(), "list", l);
        });
        s.intercept.put("submitSingAddress", r -> {
            Map<String, Object> t = trade(s, r.s("id"));
            if (t == null || !visible(r.user, t) || jd(t) < 1 || jd(t) > 5) return fail("请选择打卡的工程");
            if (r.s("address").trim().isEmpty()) return fail("定位失败，请重新定位");
            String today = date(now(), "yyyy-MM-dd");
            for (Map<String, Object> g : mine(s, "signs", r.user)) {
                if (str(g.get("tid")).equals(t.get("tid")) && date(g.get("createTime"), "yyyy-MM-dd").equals(today)) return fail("今天已在该工程打卡");
            }
            s.table("signs").add(row("id", s.nextId("signs"), "userId", num(r.user.get("id")), "tid", t.get("tid"),
                    "address", t.get("buyaddress"), "signAddress", r.s("address"), "remake", r.s("remake"), "createTime", now()));
            addPoints(s, id(r.user), "sign", "打卡积分", 2);
            // The app shows the message after 获得积分：, so it is the points added.
            return with(ok(), "message", "2");
        });
        s.intercept.put("querySignList", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> g : mine(s, "signs", r.user)) {
                if (!r.s("id").isEmpty() && !r.s("id").equals(g.get("tid"))) continue;
                l.add(row("address", g.get("address"), "createTime", date(g.get("createTime"), "yyyy-MM-dd HH:mm"), "signAddress", g.get("signAddress")));
            }
            return paged(l, pageOf(r));
        });
    }

    // ---- helpers ----

    /** A row both ShopOrderBean and WorkerProBean read: the shop sees the order, a worker the project. */
    private static Map<String, Object> tradeRow(Map<String, Object> u, Map<String, Object> t) {
        boolean shop = isShop(u);
        Map<String, Object> row = row("tid", t.get("tid"), "buypho", t.get("buypho"), "buyaddress", t.get("buyaddress"),
                "address", t.get("address"), "jdStatus", t.get("jdStatus"), "isonline", t.get("isonline"),
                "createTime", num(!shop && t.get("appointTime") != null ? t.get("appointTime") : t.get("createTime")),
                "image", shop ? str(t.get("image")) : coverOf(t), "tradeName", t.get("tradeName"),
                "projectName", t.get("projectName") == null ? t.get("tradeName") : t.get("projectName"),
                "orderList", t.get("orderList") == null ? new ArrayList<>() : t.get("orderList"));
        if (!str(t.get("payMoney")).isEmpty()) {
            row.put("payMoney", t.get("payMoney"));
            row.put("payContext", "安装费¥" + t.get("payMoney") + "，由门店预付，工程完工后结算给施工人员");
        }
        if (!str(t.get("context")).isEmpty()) row.put("context", t.get("context"));
        return row;
    }

    private static String coverOf(Map<String, Object> t) {
        return str(t.get("projectImage")).isEmpty() ? str(t.get("image")) : str(t.get("projectImage"));
    }

    private static List<Object> people(StubServer s, Object ids) {
        List<Object> l = new ArrayList<>();
        for (String id : csv(ids)) {
            Map<String, Object> u = user(s, id);
            if (u != null) l.add(person(u));
        }
        return l;
    }

    /** Builders of the shop (at least one) and one inspector of the shop; null when they are. */
    private static String checkMembers(StubServer s, Map<String, Object> shop, String sg, String zj) {
        if (csv(sg).isEmpty() || zj.isEmpty()) return "质检员和施工人员不能为空";
        for (String id : csv(sg)) {
            Map<String, Object> u = user(s, id);
            if (u == null || !"2".equals(role(u)) || !str(u.get("shopId")).equals(str(shop.get("shopId")))) return "施工人员不存在";
        }
        Map<String, Object> z = user(s, zj);
        if (z == null || !"3".equals(role(z)) || !str(z.get("shopId")).equals(str(shop.get("shopId")))) return "质检员不存在";
        return null;
    }

    private static void notifyMembers(StubServer s, Map<String, Object> t, String title, String text) {
        List<String> ids = new ArrayList<>(csv(t.get("sgUserId")));
        ids.add(str(t.get("zjUserId")));
        for (String id : ids) message(s, id, "11", title, text, "2", t, "", t.get("jdStatus"));
    }

    /** The fee goes back to the shop unless it was already paid out. */
    private static void refund(StubServer s, Map<String, Object> t) {
        Double pay = amount(str(t.get("payMoney")));
        Map<String, Object> shopUser = shopUser(s, t.get("shopId"));
        if (pay != null && shopUser != null && !"1".equals(t.get("paidOut"))) {
            moveMoney(s, id(shopUser), pay, "派工费用退回", str(t.get("projectName")), "21", "订单" + t.get("tid") + "取消，安装费退回", str(t.get("tid")));
        }
    }

    /** Null when the user may add a record to this stage of the project, else why not. */
    private static String canRecord(Map<String, Object> u, Map<String, Object> t, String stage) {
        if (t == null || !visible(u, t)) return "工程不存在";
        if (!isBuilderOf(u, t) && !isShop(u)) return "只有施工人员可以上传施工记录";
        if (jd(t) < 1 || jd(t) > 5) return "该工程当前不能上传施工记录";
        if (!Arrays.asList("2", "3", "4", "5").contains(stage)) return "施工阶段不正确";
        return null;
    }

    /** A new record; a project waiting for entry starts with its first one. */
    private static void addRecord(StubServer s, Map<String, Object> u, Map<String, Object> t, String stage, String images,
                                  String video, String context) {
        long id = s.nextId("records");
        Map<String, Object> rec = row("id", id, "tid", t.get("tid"), "jdStatus", stage, "userId", num(u.get("id")),
                "images", images, "video", video, "context", context, "zjStatus", "0", "praisedBy", "", "createTime", now());
        s.table("records").add(rec);
        if ("1".equals(t.get("jdStatus"))) t.put("jdStatus", "2");
        t.put("updateTime", now());
        String text = u.get("name") + "上传了" + stageName(stage) + ("4".equals(stage) ? "" : "施工记录");
        message(s, t.get("zjUserId"), "11", "施工动态", text, "3", t, id, stage);
        Map<String, Object> shopUser = shopUser(s, t.get("shopId"));
        if (shopUser != null && shopUser != u) message(s, id(shopUser), "11", "施工动态", text, "3", t, id, stage);
    }

    static Map<String, Object> latestRecord(StubServer s, Map<String, Object> t, String stage) {
        Map<String, Object> last = null;
        for (Map<String, Object> rec : s.table("records")) {
            if (str(rec.get("tid")).equals(t.get("tid")) && str(rec.get("jdStatus")).equals(stage)
                    && (last == null || num(rec.get("id")) > num(last.get("id")))) last = rec;
        }
        return last;
    }

    static Map<String, Object> pendingMatter(StubServer s, Map<String, Object> t, String stage) {
        for (Map<String, Object> m : s.table("matters")) {
            if (str(m.get("tid")).equals(t.get("tid")) && str(m.get("jdStatus")).equals(stage) && "0".equals(m.get("workStatus"))) return m;
        }
        return null;
    }

    /** A pending matter for the project's inspector; the project shows "质检中" until it is audited. */
    static Map<String, Object> addMatter(StubServer s, Map<String, Object> u, Map<String, Object> t, String type, String stage,
                                         Object workId, String applyUserType) {
        Map<String, Object> rec = latestRecord(s, t, stage);
        long id = s.nextId("matters");
        Map<String, Object> m = row("id", id, "tid", t.get("tid"), "type", type, "jdStatus", stage, "workStatus", "0",
                "applyUserId", num(u.get("id")), "applyUserType", applyUserType, "zjUserId", str(t.get("zjUserId")),
                "sgId", rec == null ? "" : id(rec), "workId", str(workId), "projectSuggest", "", "createTime", now(), "updateTime", now());
        s.table("matters").add(m);
        t.put("workStatus", "0");
        message(s, t.get("zjUserId"), "12", "待审核事项", u.get("name") + "申请" + stageName(stage) + "质检", "4", t, id, stage);
        return m;
    }

    /** Moves a passed project to its next stage; after stage 5 it is finished and the fee paid out. */
    private static void advance(StubServer s, Map<String, Object> t) {
        int next = jd(t) + 1;
        t.put("jdStatus", String.valueOf(next));
        t.put("workStatus", "");
        if (next == 6) {
            Double pay = amount(str(t.get("payMoney")));
            List<String> builders = csv(t.get("sgUserId"));
            Map<String, Object> shop = shopOf(s, t.get("shopId"));
            if (pay != null && !builders.isEmpty() && !"1".equals(t.get("paidOut"))) {
                moveMoney(s, builders.get(0), pay, "工程安装费", shop == null ? "" : str(shop.get("title")), "21",
                        "订单" + t.get("tid") + "安装费", str(t.get("tid")));
                t.put("paidOut", "1");
            }
            Map<String, Object> shopUser = shopUser(s, t.get("shopId"));
            if (shopUser != null) message(s, id(shopUser), "11", "工程完工", "工程" + t.get("projectName") + "已完工", "2", t, "", "6");
        }
    }

    private static Map<String, Object> recordRow(StubServer s, Map<String, Object> u, Map<String, Object> t, Map<String, Object> rec) {
        Map<String, Object> author = user(s, rec.get("userId"));
        List<Object> comments = new ArrayList<>();
        for (Map<String, Object> c : s.table("comments")) {
            if (!str(c.get("pid")).equals(id(rec))) continue;
            Map<String, Object> cu = user(s, c.get("userId"));
            comments.add(row("id", id(c), "userId", str(c.get("userId")), "userName", cu == null ? "" : cu.get("name"),
                    "context", c.get("context"), "createTime", num(c.get("createTime"))));
        }
        Map<String, Object> stageMatter = null;
        for (Map<String, Object> m : s.table("matters")) {
            if (str(m.get("tid")).equals(t.get("tid")) && str(m.get("jdStatus")).equals(rec.get("jdStatus"))
                    && !"3".equals(m.get("workStatus")) && (stageMatter == null || num(m.get("id")) > num(stageMatter.get("id")))) stageMatter = m;
        }
        Map<String, Object> row = row("id", id(rec), "userId", str(rec.get("userId")), "userImg", author == null ? "" : str(author.get("headImg")),
                "userName", author == null ? "" : author.get("name"), "createTime", num(rec.get("createTime")), "images", str(rec.get("images")),
                "context", str(rec.get("context")), "praise", String.valueOf(csv(rec.get("praisedBy")).size()),
                "isDz", String.valueOf(csv(rec.get("praisedBy")).contains(id(u))), "zjStatus", str(rec.get("zjStatus")),
                "shareUrl", setting(s, "shareBase") + "sgjl.html?id=" + id(rec),
                "gainWriter", gainWriter(str(rec.get("jdStatus"))), "workStatus", stageMatter == null ? "" : stageMatter.get("workStatus"),
                "pjList", comments);
        if (!str(rec.get("video")).isEmpty()) row.put("video", rec.get("video"));
        return row;
    }

    private static String gainWriter(String stage) {
        switch (stage) {
            case "2": return "请上传安装设备和材料清单及施工图纸";
            case "3": return "请上传小区照片、门牌号码、施工团队照片及工程标语";
            case "4": return "请上传安装报告、安装交接清单及竣工报告";
            default: return "请上传调试报告、竣工移交清单";
        }
    }

    /** The sections of a list sent through a QueryMap as its text, "[a, , c, ]", or as repeats. */
    private static List<String> sections(String v) {
        List<String> l = new ArrayList<>();
        if (v == null) return l;
        v = v.trim();
        boolean listText = v.startsWith("[") && v.endsWith("]");
        if (listText) v = v.substring(1, v.length() - 1);
        for (String p : v.split(listText ? ", " : ",", -1)) l.add(p.trim());
        return l;
    }

    private static String at(List<String> l, int i) {
        return i < l.size() ? l.get(i) : "";
    }

    private static List<Object> list(Object o) {
        List<Object> l = new ArrayList<>();
        if (o instanceof List) l.addAll((List<?>) o);
        return l;
    }
}

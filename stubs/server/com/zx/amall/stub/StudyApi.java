// Part of the backend's stand-in (stubs/server): a worker's profile edits, brands, certificates and
// work pass, the study pages (categories, articles, collections, reading records), points, exams
// and the worker's cases.
package com.zx.amall.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.zx.amall.stub.Shared.*;
import static com.zx.amall.stub.StubServer.fail;
import static com.zx.amall.stub.StubServer.ok;
import static com.zx.amall.stub.StubServer.with;

final class StudyApi {
    private static final String[] GRADES = {"未考试", "初级技工", "中级技工", "高级技工", "技师", "高级技师", "项目经理"};

    private StudyApi() {
    }

    static void register(StubServer s) {
        registerProfile(s);
        registerStudy(s);
        registerPointsAndExams(s);
    }

    // ---- profile ----

    private static void registerProfile(StubServer s) {
        s.open.put("queryAllBrand", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : s.table("brands")) l.add(row("name", b.get("name")));
            return with(ok(), "list", l);
        });
        // One field at a time: name, tel, sex ("1"/"2"), age, seniorty, or brands (names of queryAllBrand).
        s.intercept.put("updateZxjlUserForAndroid", r -> {
            if (r.key.isEmpty()) return fail("没有要修改的资料");
            for (String k : r.key.keySet()) {
                String v = r.s(k).trim();
                switch (k) {
                    case "name":
                        if (v.isEmpty() || v.length() > 20) return fail("姓名长度不正确");
                        break;
                    case "tel":
                        if (!v.matches("1\\d{10}")) return fail("手机号码格式不正确");
                        break;
                    case "sex":
                        if (!v.matches("[12]")) return fail("性别不正确");
                        break;
                    case "age":
                        if (!v.matches("\\d{1,2}") || Integer.parseInt(v) < 16) return fail("年龄不正确");
                        break;
                    case "seniorty":
                        if (!v.matches("\\d{1,2}")) return fail("工龄不正确");
                        break;
                    case "brands":
                        for (String b : csv(v)) if (s.find("brands", "name", b) == null) return fail("品牌不存在: " + b);
                        break;
                    default:
                        return fail("不能修改的资料: " + k);
                }
            }
            for (String k : r.key.keySet()) {
                String v = r.s(k).trim();
                r.user.put("tel".equals(k) ? "moble" : "seniorty".equals(k) ? "seniority" : "brands".equals(k) ? "brand" : k, v);
            }
            return with(ok(), "message", "修改成功");
        });
        // Certificates: the uploaded images join the user's list; the answer names the new ones.
        s.intercept.put("updateZxjlUser", r -> {
            if (r.files.isEmpty()) return fail("请选择证书图片");
            List<String> all = csv(r.user.get("yyzzImage"));
            all.addAll(r.files);
            r.user.put("yyzzImage", join(all));
            return with(ok(), "message", "证书上传成功，等待审核", "object", join(r.files));
        });
        s.intercept.put("updateZxjlUserHeadImg", r -> {
            if (r.files.isEmpty()) return fail("请选择头像");
            r.user.put("headImg", r.files.get(0));
            return with(ok(), "message", "头像上传成功", "object", r.files.get(0));
        });
        s.intercept.put("workPass", r -> str(r.user.get("workPass")).isEmpty()
                ? fail("暂无工作证") : with(ok(), "object", r.user.get("workPass")));
        s.intercept.put("worksIndex", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : mine(s, "cases", r.user)) {
                l.add(row("id", id(c), "image", str(c.get("image")), "address", c.get("address"), "title", c.get("title")));
            }
            return paged(l, pageOf(r));
        });
        s.intercept.put("worksInfoById", r -> {
            Map<String, Object> c = s.find("cases", "id", r.s("id"));
            if (c == null) return fail("案例不存在");
            return with(ok(), "object", row("content_case", c.get("content_case")));
        });
    }

    // ---- study ----

    private static void registerStudy(StubServer s) {
        s.intercept.put("studyIndex", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> t : s.table("studyTypes")) {
                if (str(t.get("parent")).isEmpty()) l.add(row("id", id(t), "name", t.get("name"), "image", str(t.get("image"))));
            }
            Map<String, Object> map = row("myIntegral", String.valueOf(points(s, id(r.user), null)),
                    "myCollectNum", String.valueOf(mine(s, "collects", r.user).size()),
                    "myReadNum", String.valueOf(readIds(s, r.user).size()));
            return with(ok(), "map", map, "list", l);
        });
        s.open.put("queryStudyTypeById", r -> {
            if (s.find("studyTypes", "id", r.s("id")) == null) return fail("分类不存在");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> t : s.table("studyTypes")) {
                if (str(t.get("parent")).equals(r.s("id"))) l.add(row("id", id(t), "name", t.get("name"), "image", str(t.get("image"))));
            }
            return with(ok(), "list", l);
        });
        // The older course list: one page of all articles in "map.pdList".
        s.intercept.put("queryStudy", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : newestFirst(new ArrayList<>(s.table("studies")))) {
                l.add(row("id", id(a), "image", str(a.get("image")), "title", a.get("title")));
            }
            Map<String, Object> p = paged(l, pageOf(r));
            return with(ok(), "object", p.get("object"), "map", row("pdList", p.get("list")));
        });
        // type "index" all articles, "class" those of a category (id) and its sub-categories,
        // "collect" the user's collection, "record" what the user has read.
        s.intercept.put("queryStudyByType", r -> {
            List<Map<String, Object>> articles = new ArrayList<>();
            switch (r.s("type")) {
                case "index":
                    articles.addAll(newestFirst(new ArrayList<>(s.table("studies"))));
                    break;
                case "class": {
                    if (s.find("studyTypes", "id", r.s("id")) == null) return fail("分类不存在");
                    List<String> types = new ArrayList<>();
                    types.add(r.s("id"));
                    for (Map<String, Object> t : s.table("studyTypes")) if (str(t.get("parent")).equals(r.s("id"))) types.add(id(t));
                    for (Map<String, Object> a : newestFirst(new ArrayList<>(s.table("studies")))) {
                        if (types.contains(str(a.get("typeId")))) articles.add(a);
                    }
                    break;
                }
                case "collect":
                    for (Map<String, Object> c : mine(s, "collects", r.user)) articles.add(s.find("studies", "id", c.get("studyId")));
                    break;
                case "record":
                    for (String id : readIds(s, r.user)) articles.add(s.find("studies", "id", id));
                    break;
                default:
                    return fail("查询类型不正确");
            }
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : articles) {
                if (a != null) l.add(row("id", id(a), "image", str(a.get("image")), "title", a.get("title"),
                        "createTime", date(a.get("createTime"), "yyyy-MM-dd")));
            }
            return paged(l, pageOf(r));
        });
        s.intercept.put("studyById", r -> {
            Map<String, Object> a = s.find("studies", "id", r.s("id"));
            if (a == null) return fail("文章不存在");
            boolean collected = false;
            for (Map<String, Object> c : mine(s, "collects", r.user)) collected |= str(c.get("studyId")).equals(id(a));
            return with(ok(), "object", row("createTime", date(a.get("createTime"), "yyyy-MM-dd"), "title", a.get("title"),
                    "integral", str(a.get("integral")), "content", a.get("content"), "isCollect", collected,
                    "readTime", intOf(a.get("readTime"))));
        });
        // "collect" adds the article to the collection; "logs" records a finished reading, and the
        // first reading of an article earns its points.
        s.intercept.put("insertCollectorLog", r -> {
            Map<String, Object> a = s.find("studies", "id", r.s("id"));
            if (a == null) return fail("文章不存在");
            if ("collect".equals(r.s("type"))) {
                for (Map<String, Object> c : mine(s, "collects", r.user)) {
                    if (str(c.get("studyId")).equals(id(a))) return fail("您已收藏过该文章!");
                }
                s.table("collects").add(row("id", s.nextId("collects"), "userId", num(r.user.get("id")), "studyId", num(a.get("id")), "createTime", now()));
                return with(ok(), "message", "收藏成功");
            }
            if (!"logs".equals(r.s("type"))) return fail("类型不正确");
            boolean first = !readIds(s, r.user).contains(id(a));
            s.table("studyLogs").add(row("id", s.nextId("studyLogs"), "userId", num(r.user.get("id")), "studyId", num(a.get("id")), "createTime", now()));
            int gain = intOf(a.get("integral"));
            if (first && gain > 0) {
                addPoints(s, id(r.user), "study", "学习积分", gain);
                return with(ok(), "message", "阅读完成，获得" + gain + "积分");
            }
            return with(ok(), "message", "阅读完成");
        });
        // "collect" removes the listed articles (ids joined by commas); "logs" clears the reading records.
        s.intercept.put("delCollectorLog", r -> {
            if ("collect".equals(r.s("type"))) {
                List<String> ids = csv(r.s("id"));
                if (ids.isEmpty()) return fail("请选择要取消的收藏");
                boolean removed = s.table("collects").removeIf(c -> str(c.get("userId")).equals(id(r.user)) && ids.contains(str(c.get("studyId"))));
                return removed ? with(ok(), "message", "取消收藏成功") : fail("收藏不存在");
            }
            if ("logs".equals(r.s("type"))) {
                s.table("studyLogs").removeIf(g -> str(g.get("userId")).equals(id(r.user)));
                return with(ok(), "message", "学习记录已清空");
            }
            return fail("类型不正确");
        });
    }

    // ---- points and exams ----

    private static void registerPointsAndExams(StubServer s) {
        s.intercept.put("integralIndex", r -> with(ok(), "map", row("nowIntegral", String.valueOf(points(s, id(r.user), null)),
                "signIntegral", String.valueOf(points(s, id(r.user), "sign")), "studyIntegral", String.valueOf(points(s, id(r.user), "study")))));
        // Each change with the total it left ("changeAgo"), newest first.
        s.intercept.put("integralList", r -> {
            List<Map<String, Object>> mine = mine(s, "integrals", r.user);
            int total = points(s, id(r.user), null);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> p : mine) {
                int change = intOf(p.get("change"));
                l.add(row("typeName", p.get("typeName"), "createTime", date(p.get("createTime"), "yyyy-MM-dd HH:mm"),
                        "changeAgo", String.valueOf(total), "formatChangeIntegral", (change >= 0 ? "+" : "") + change));
                total -= change;
            }
            return paged(l, pageOf(r));
        });
        // The questions of a grade (1 to 6) and those common to all grades.
        s.intercept.put("queryExamList", r -> {
            if (!r.s("grade").matches("[1-6]")) return fail("考试等级不正确");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> q : s.table("examQuestions")) {
                if (str(q.get("grade")).isEmpty() || str(q.get("grade")).equals(r.s("grade"))) {
                    l.add(row("ANSWER", q.get("ANSWER"), "CONTENT", q.get("CONTENT"), "ANSWERCONTENT", q.get("ANSWERCONTENT")));
                }
            }
            return with(ok(), "list", l);
        });
        // A finished exam: ten points a right answer; passing (60%) raises the user's grade.
        s.intercept.put("addScore", r -> {
            String grade = r.s("grade");
            if (!grade.matches("[1-6]")) return fail("考试等级不正确");
            if (!r.s("userid").equals(id(r.user))) return fail("用户不一致");
            long right = num(r.s("truecount")), all = num(r.s("zcount"));
            if (all <= 0 || right < 0 || right > all || !r.s("truecount").matches("\\d+")) return fail("答题数量不正确");
            if (num(r.s("score")) != right * 10) return fail("分数不正确");
            boolean passed = right * 10 >= all * 6;
            if (passed != "1".equals(r.s("issuccess"))) return fail("考试结果不正确");
            s.table("examScores").add(row("id", s.nextId("examScores"), "userId", num(r.user.get("id")), "grade", grade,
                    "title", GRADES[Integer.parseInt(grade)] + "考试", "score", String.valueOf(right * 10), "truecount", String.valueOf(right),
                    "zcount", String.valueOf(all), "issuccess", passed ? "1" : "0", "createTime", now()));
            if (passed && Integer.parseInt(grade) > intOf(r.user.get("grade"))) r.user.put("grade", grade);
            return with(ok(), "message", passed ? "考试通过" : "考试未通过");
        });
        s.intercept.put("queryExamScore", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> e : mine(s, "examScores", r.user)) {
                l.add(row("title", e.get("title"), "score", e.get("score"), "createTime", date(e.get("createTime"), "yyyy-MM-dd HH:mm")));
            }
            return with(ok(), "list", l);
        });
    }

    /** The articles a user has read, most recent reading first, each once. */
    private static List<String> readIds(StubServer s, Map<String, Object> u) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> g : mine(s, "studyLogs", u)) if (!ids.contains(str(g.get("studyId")))) ids.add(str(g.get("studyId")));
        return ids;
    }
}

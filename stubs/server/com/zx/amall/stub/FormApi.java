// Part of the backend's stand-in (stubs/server): construction forms (the templates and their own
// small HTML form page, the forms filled in for a project and the ones the shop sets per stage)
// and the work records a stage hands to quality control, with their history.
package com.zx.amall.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.zx.amall.stub.Shared.*;
import static com.zx.amall.stub.StubServer.fail;
import static com.zx.amall.stub.StubServer.ok;
import static com.zx.amall.stub.StubServer.with;

/**
 * Keeps three tables: templates (bils), forms filled in for a project (bilsOrders) and the work
 * records of a stage (workRecords). formPage turns a template into a self-contained HTML page; an
 * order stores the page saved from it in bilsNodes, and nodes falls back to the template's empty
 * page while nothing is saved. The shop ties orders to stages with upWordingSuper, setting
 * assigned to "1" and type to the stage, and workContent and workContentSuper show those assigned
 * orders. upWorkToQc adds a record with workStatus "0" and a matter through ProjectApi.addMatter,
 * and refuses another while the stage's latest record is still "0"; queryWorkingPage lists only
 * records with workStatus "1". Most handlers first check that the trade exists and is visible to
 * r.user.
 */
final class FormApi {
    private FormApi() {
    }

    static void register(StubServer s) {
        // Templates by section type 1 to 4; nodeListJson is the page the form screen loads.
        s.open.put("bilsList", r -> {
            List<Object> l = new ArrayList<>();
            // Every template is listed, with no filter by type.
            for (Map<String, Object> b : s.table("bils")) {
                l.add(row("id", id(b), "type", b.get("type"), "title", b.get("title"), "allowOperation", b.get("allowOperation"),
                        "nodeListJson", formPage(b)));
            }
            return with(ok(), "list", l);
        });
        // A filled-in form (bilsNodes: the saved page) for a stage, type 2 to 5, of a project.
        s.intercept.put("addBilsOrder", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null || !visible(r.user, t)) return fail("工程不存在");
            Map<String, Object> b = s.find("bils", "id", r.s("id"));
            if (b == null) return fail("表单不存在");
            // The stage must be one digit from 2 to 5.
            if (!r.s("type").matches("[2-5]")) return fail("施工阶段不正确");
            // The page is read raw from the query; null means the key was not sent.
            String nodes = r.query.get("bilsNodes");
            if (nodes == null || nodes.trim().isEmpty()) return fail("表单内容为空");
            long id = s.nextId("bilsOrders");
            // A new order starts unassigned ("0") until the shop picks it for a stage.
            s.table("bilsOrders").add(row("id", id, "tid", t.get("tid"), "templateId", num(b.get("id")), "type", r.s("type"),
                    "bilsName", b.get("title"), "bilsNodes", nodes, "assigned", "0", "userId", num(r.user.get("id")), "createTime", now()));
            return with(ok(), "message", "添加成功", "object", row("id", String.valueOf(id), "bilsName", b.get("title"), "bilsNodes", nodes));
        });
        s.intercept.put("updateBilsOrderById", r -> {
            // order returns null also when the trade is gone or not visible, so those cases fail
            // as a missing order too.
            Map<String, Object> o = order(s, r);
            if (o == null) return fail("单据不存在");
            String nodes = r.query.get("bilsNodes");
            if (nodes == null || nodes.trim().isEmpty()) return fail("表单内容为空");
            o.put("bilsNodes", nodes);
            return with(ok(), "message", "修改成功");
        });
        s.intercept.put("delBilsOrderById", r -> {
            Map<String, Object> o = order(s, r);
            if (o == null) return fail("单据不存在");
            // Only the shop may delete an order it assigned to a stage; unassigned ones any
            // visible user may delete.
            if ("1".equals(o.get("assigned")) && !isShop(r.user)) return fail("门店指定的单据不能删除");
            s.table("bilsOrders").remove(o);
            return with(ok(), "message", "删除成功");
        });
        // The forms the shop has set for the project's stages.
        s.intercept.put("workContentSuper", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null || !visible(r.user, t)) return fail("工程不存在");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> o : s.table("bilsOrders")) {
                // Only orders the shop assigned appear, each under the stage in its type.
                if (str(o.get("tid")).equals(t.get("tid")) && "1".equals(o.get("assigned"))) {
                    l.add(row("id", id(o), "type", o.get("type"), "bilsName", o.get("bilsName"), "bilsNodes", nodes(s, o)));
                }
            }
            return with(ok(), "list", l);
        });
        // Saves which forms each stage uses: "jdStatus" and "bilsIds" are JSON arrays of four.
        s.intercept.put("upWordingSuper", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null || !visible(r.user, t)) return fail("工程不存在");
            if (!isShop(r.user)) return fail("只有门店可以设置施工登记");
            List<?> stages, ids;
            try {
                // A value that is not a JSON array fails the cast with a ClassCastException, also
                // caught below.
                stages = (List<?>) Json.parse(str(r.query.get("jdStatus")));
                ids = (List<?>) Json.parse(str(r.query.get("bilsIds")));
            } catch (RuntimeException e) {
                return fail("参数格式不正确");
            }
            // Entry i of jdStatus is the stage for the ids listed in entry i of bilsIds, so both
            // arrays need the same length.
            if (stages.size() != ids.size()) return fail("参数格式不正确");
            List<Map<String, Object>> chosen = new ArrayList<>();
            List<String> types = new ArrayList<>();
            for (int i = 0; i < stages.size(); i++) {
                for (String id : csv(ids.get(i))) {
                    Map<String, Object> o = s.find("bilsOrders", "id", id);
                    // Every id and stage is checked before any row changes, so a bad entry leaves
                    // the earlier assignments as they were.
                    if (o == null || !str(o.get("tid")).equals(t.get("tid"))) return fail("单据不存在");
                    if (!str(stages.get(i)).matches("[2-5]")) return fail("施工阶段不正确");
                    chosen.add(o);
                    types.add(str(stages.get(i)));
                }
            }
            // Orders of this trade that were not chosen drop back to unassigned.
            for (Map<String, Object> o : s.table("bilsOrders")) {
                if (str(o.get("tid")).equals(t.get("tid")) && chosen.indexOf(o) < 0) o.put("assigned", "0");
            }
            // An order listed under two stages ends with the stage of its last appearance.
            for (int i = 0; i < chosen.size(); i++) {
                chosen.get(i).put("assigned", "1");
                chosen.get(i).put("type", types.get(i));
            }
            return with(ok(), "message", "保存成功");
        });
        // The stage's latest work record, or the shop's forms for it when none was handed in yet.
        s.intercept.put("workContent", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null || !visible(r.user, t)) return fail("工程不存在");
            String stage = r.s("jdStatus");
            // The latest record is the one with the highest id for this trade and stage, or null
            // when none was handed in.
            Map<String, Object> w = latestWork(s, t, stage);
            List<Object> forms = new ArrayList<>();
            List<String> shown = new ArrayList<>();
            for (Map<String, Object> o : s.table("bilsOrders")) {
                // The shop's forms for the stage come first with isRemove "0"; forms of the record
                // not among them follow with "1".
                if (str(o.get("tid")).equals(t.get("tid")) && "1".equals(o.get("assigned")) && stage.equals(o.get("type"))) {
                    forms.add(formRow(s, o, "0"));
                    shown.add(id(o));
                }
            }
            if (w != null) {
                for (String id : csv(w.get("bilsIds"))) {
                    Map<String, Object> o = s.find("bilsOrders", "id", id);
                    if (o != null && !shown.contains(id)) forms.add(formRow(s, o, "1"));
                }
            }
            List<String> sources = new ArrayList<>();
            // Each source is the part after the last '/', so ".../a.jpg" gives "a.jpg" and a name
            // without '/' stays whole.
            for (String url : csv(w == null ? "" : w.get("images"))) sources.add(url.substring(url.lastIndexOf('/') + 1));
            // With no record, id, workStatus, time and images are empty strings, and only the
            // shop's forms are listed.
            return with(ok(), "object", row("id", w == null ? "" : id(w), "jdStatus", stage, "workStatus", w == null ? "" : w.get("workStatus"),
                    "time", w == null ? "" : str(w.get("time")), "images", w == null ? "" : str(w.get("images")),
                    "imagesSource", join(sources), "bilsList", forms));
        });
        // Hands a stage to quality control (a new record and a matter for the inspector); with "id"
        // the inspector only corrects the photos and forms of that record.
        s.intercept.put("upWorkToQc", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null || !visible(r.user, t)) return fail("工程不存在");
            String stage = r.s("jdStatus");
            if (!stage.matches("[2-5]")) return fail("施工阶段不正确");
            // All ids must belong to this trade before either branch below runs.
            for (String id : csv(r.s("bilsIds"))) {
                Map<String, Object> o = s.find("bilsOrders", "id", id);
                if (o == null || !str(o.get("tid")).equals(t.get("tid"))) return fail("单据不存在");
            }
            // With an id, only the inspector of the trade may correct a record; images and forms
            // are replaced and workStatus is kept.
            if (!r.s("id").isEmpty()) {
                Map<String, Object> w = s.find("workRecords", "id", r.s("id"));
                if (w == null || !str(w.get("tid")).equals(t.get("tid"))) return fail("记录不存在");
                if (!str(t.get("zjUserId")).equals(id(r.user))) return fail("只有该工程的质检员可以修改");
                w.put("images", images(r.s("images")));
                w.put("bilsIds", join(csv(r.s("bilsIds"))));
                return with(ok(), "message", "保存成功");
            }
            // A new submission must come from a builder of the trade.
            if (!isBuilderOf(r.user, t)) return fail("只有施工人员可以提交审核");
            if (jd(t) < 1 || jd(t) > 5) return fail("该工程当前不能提交审核");
            // A stage may not run ahead of the trade: at stage 1 or 2 only stage 2 may be handed
            // in, and at stage 3 a stage 4 submission fails.
            if (Integer.parseInt(stage) > Math.max(2, jd(t))) return fail("请先完成前面的施工阶段");
            Map<String, Object> last = latestWork(s, t, stage);
            // A stage whose latest record still waits for review (workStatus "0") cannot be handed
            // in again.
            if (last != null && "0".equals(last.get("workStatus"))) return fail("正在审核中!");
            // The first submission moves a trade from stage 1 to 2.
            if ("1".equals(t.get("jdStatus"))) t.put("jdStatus", "2");
            long id = s.nextId("workRecords");
            s.table("workRecords").add(row("id", id, "tid", t.get("tid"), "jdStatus", stage, "images", images(r.s("images")),
                    "context", r.s("context"), "bilsIds", join(csv(r.s("bilsIds"))), "workStatus", "0", "time", "",
                    "userId", num(r.user.get("id")), "createTime", now()));
            // The matter for the review is created through ProjectApi.addMatter and carries the
            // new record's id.
            ProjectApi.addMatter(s, r.user, t, "2", stage, id, "1");
            return with(ok(), "message", "提交成功");
        });
        // The stage's passed work records.
        s.intercept.put("queryWorkingPage", r -> {
            Map<String, Object> t = trade(s, r.s("tid"));
            if (t == null || !visible(r.user, t)) return fail("工程不存在");
            List<Object> l = new ArrayList<>();
            // A copy is sorted, so the table's own order stays as it is.
            for (Map<String, Object> w : newestFirst(new ArrayList<>(s.table("workRecords")))) {
                // Only passed records (workStatus "1") of this trade and stage are shown.
                if (!str(w.get("tid")).equals(t.get("tid")) || !str(w.get("jdStatus")).equals(r.s("jdStatus")) || !"1".equals(w.get("workStatus"))) continue;
                List<Object> forms = new ArrayList<>();
                for (String id : csv(w.get("bilsIds"))) {
                    Map<String, Object> o = s.find("bilsOrders", "id", id);
                    if (o != null) forms.add(row("id", id(o), "bilsName", o.get("bilsName"), "bilsNodes", nodes(s, o)));
                }
                l.add(row("images", str(w.get("images")), "time", str(w.get("time")), "context", str(w.get("context")), "bilsList", forms));
            }
            return paged(l, pageOf(r));
        });
    }

    /** The work record screen sends its photos by their upload names and shows them under UPLOADS. */
    private static String images(String names) {
        List<String> l = new ArrayList<>();
        // Bare upload names get the UPLOADS prefix, so "a.jpg" becomes UPLOADS + "a.jpg", while
        // anything with a '/' is kept as given.
        for (String n : csv(names)) l.add(n.contains("/") ? n : StubServer.UPLOADS + n);
        return join(l);
    }

    private static Map<String, Object> order(StubServer s, StubServer.Req r) {
        Map<String, Object> o = s.find("bilsOrders", "id", r.s("id"));
        Map<String, Object> t = o == null ? null : trade(s, o.get("tid"));
        // An order whose trade is gone or hidden from the caller counts as not found.
        return t == null || !visible(r.user, t) ? null : o;
    }

    private static Map<String, Object> latestWork(StubServer s, Map<String, Object> t, String stage) {
        Map<String, Object> last = null;
        for (Map<String, Object> w : s.table("workRecords")) {
            if (str(w.get("tid")).equals(t.get("tid")) && str(w.get("jdStatus")).equals(stage)
                    && (last == null || num(w.get("id")) > num(last.get("id")))) last = w;
        }
        return last;
    }

    private static Map<String, Object> formRow(StubServer s, Map<String, Object> o, String isRemove) {
        // A missing template gives an empty allowOperation instead of failing.
        Map<String, Object> b = s.find("bils", "id", o.get("templateId"));
        return row("id", id(o), "bilsName", o.get("bilsName"), "bilsNodes", nodes(s, o), "isRemove", isRemove,
                "allowOperation", b == null ? "" : b.get("allowOperation"));
    }

    /** The saved page of a filled-in form, or its template's empty page when nothing was saved. */
    private static String nodes(StubServer s, Map<String, Object> o) {
        // A saved page wins; otherwise the template's empty page is built again on each read.
        if (!str(o.get("bilsNodes")).isEmpty()) return str(o.get("bilsNodes"));
        Map<String, Object> b = s.find("bils", "id", o.get("templateId"));
        return b == null ? "" : formPage(b);
    }

    /**
     * The form page of a template: one input a field. The form screen calls judge(admin, isBJ)
     * ("noEdit" makes it read-only) and dataID(tid) once it is loaded; the save button hands the
     * page itself, with the typed values, to Native_API.save, and that page is what is stored and
     * shown again later.
     */
    static String formPage(Map<String, Object> b) {
        StringBuilder f = new StringBuilder();
        int n = 0;
        // A fields value that is not a List gives a form with no inputs; inputs are named f0, f1
        // and so on in field order.
        for (Object field : b.get("fields") instanceof List ? (List<?>) b.get("fields") : new ArrayList<>()) {
            f.append("<label>").append(esc(str(field))).append("<input name=\"f").append(n++).append("\" value=\"\"></label>");
        }
        // save() copies each typed value into the input's value attribute first, because outerHTML
        // shows attributes rather than live values, and only then is the typed text kept in the
        // page handed to Native_API.save.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>body{font-family:sans-serif;padding:12px}label{display:block;margin:10px 0}"
                + "input{display:block;width:100%;padding:6px;box-sizing:border-box}"
                + "button{width:100%;padding:10px;background:#00B693;color:#fff;border:0}</style></head><body>"
                + "<h3>" + esc(str(b.get("title"))) + "</h3><p>订单号：<span id=\"tid\"></span></p>" + f
                + "<button id=\"save\" onclick=\"save()\">保存</button><script>"
                + "function judge(admin,isBJ){var ro=isBJ=='noEdit',ins=document.getElementsByTagName('input');"
                + "for(var i=0;i<ins.length;i++)ins[i].disabled=ro;document.getElementById('save').style.display=ro?'none':'block';}"
                + "function dataID(tid){document.getElementById('tid').textContent=tid==null?'':tid;}"
                + "function save(){var ins=document.getElementsByTagName('input');"
                + "for(var i=0;i<ins.length;i++)ins[i].setAttribute('value',ins[i].value);"
                + "Native_API.save('<!DOCTYPE html>'+document.documentElement.outerHTML);}"
                + "</script></body></html>";
    }

    private static String esc(String t) {
        // The ampersand is replaced first, so the &lt; and &quot; added after it are not escaped a
        // second time.
        return t.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}

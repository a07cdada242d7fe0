// Stand-in for the app's backend server (not available): in-memory HTTP server for tests and local runs.
package com.quarono.jdt.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Home service paths (HomeService): courses with lessons and the user's study time, teachers,
 * notices and member-upgrade gift bags. The home modules' notices, teachers and courses come from
 * these tables (seed-home.json gives the modules a source).
 */
public class HomeRoutes {

    @SuppressWarnings("unchecked")
    public static void install(StubServer s) {
        Db db = s.db;
        db.load("seed-home.json");
        s.register("GET", "/api/course/lists", r -> {
            List<Map<String, Object>> rows = new ArrayList<>(db.table("courses"));
            int type = r.i("type", 0);
            String keyword = r.s("keyword");
            if (type > 0) rows.removeIf(c -> Db.l(c.get("type")) != type);
            if (!keyword.isEmpty()) rows.removeIf(c -> !Db.s(c.get("course_name")).contains(keyword));
            Db.sort(rows, "id", "desc");
            Map<String, Object> out = Db.paged(rows, r, "list");
            out.put("list", courses((List<Map<String, Object>>) out.get("list")));
            return out;
        });
        s.register("GET", "/api/course/detail", r -> {
            Map<String, Object> c = course(db, r), u = user(r), l = db.find("lecturers", c.get("lecturer_id"));
            Map<String, Object> out = courses(Arrays.asList(c)).get(0);
            for (String k : new String[]{"course_content", "open_level", "length_time"}) out.put(k, c.get(k));
            out.put("buyed", db.find("user_courses", "key", u.get("id") + "-" + c.get("id")) != null ? 1 : open(c, u) ? 2 : 0);
            out.put("lecture_detail", Db.row("lecture_id", l.get("id"), "lecture_name", Db.get(l, "user.truename"),
                    "avatar", Db.get(l, "user.avatar"), "introduction", l.get("introduction")));
            List<Object> lessons = new ArrayList<>();
            for (Map<String, Object> le : db.where("lessons", "course_id", c.get("id"))) {
                Map<String, Object> rec = db.find("study_records", "key", u.get("id") + "-" + le.get("id"));
                lessons.add(Db.row("lesson_id", le.get("id"), "lesson_name", le.get("lesson_name"), "media_url", le.get("media_url"),
                        "lesson_type", le.get("lesson_type"), "length_time", le.get("length_time"),
                        "study_length", rec == null ? 0 : rec.get("study_length")));
            }
            out.put("lesson_list", lessons);
            return out;
        });
        // The furthest second reached in a lesson, at most the lesson's length.
        s.register("POST", "/api/course/studyTime", r -> {
            Map<String, Object> u = user(r), le = db.find("lessons", r.need("lesson_id"));
            if (le == null || !Db.eq(le.get("course_id"), course(db, r).get("id"))) throw new Fail("章节不存在");
            String key = u.get("id") + "-" + le.get("id");
            Map<String, Object> rec = db.find("study_records", "key", key);
            if (rec == null) rec = db.insert("study_records", Db.row("key", key, "user_id", u.get("id"), "course_id", le.get("course_id"),
                    "lesson_id", le.get("id"), "study_length", 0L));
            long len = Math.min(Db.l(le.get("length_time")), Math.max(Db.l(rec.get("study_length")), r.i("study_length", 0)));
            rec.put("study_length", len);
            return new ArrayList<>();
        });
        s.register("POST", "/api/course/add", r -> {
            Map<String, Object> c = course(db, r), u = user(r);
            String key = u.get("id") + "-" + c.get("id");
            if (db.find("user_courses", "key", key) != null) return Db.row("inserted", 0);
            if (!open(c, u)) throw new Fail("请先升级会员");
            db.insert("user_courses", Db.row("key", key, "user_id", u.get("id"), "course_id", c.get("id")));
            c.put("look_num", Db.l(c.get("look_num")) + 1);
            return Db.row("inserted", 1);
        });
        s.register("GET", "/api/lecture/list", r -> {
            List<Map<String, Object>> rows = Db.filter(db.table("lecturers"), r.s("filter"), r.s("op"));
            rows.removeIf(l -> !Db.s(l.get("status")).matches("|normal"));
            Db.sort(rows, r.s("sort").isEmpty() ? "id" : r.s("sort"), r.s("order"));
            return Db.paged(rows, r, "rows");
        });
        s.register("GET", "/api/lecture/detail", r -> {
            Map<String, Object> l = db.find("lecturers", r.need("id"));
            if (l == null) throw new Fail("讲师不存在");
            List<Map<String, Object>> own = db.where("courses", "lecturer_id", l.get("id"));
            long students = 0;
            for (Map<String, Object> c : own) students += Db.l(c.get("look_num"));
            return Db.row("id", l.get("id"), "user", l.get("user"), "level_text", l.get("level_text"), "introduction", l.get("introduction"),
                    "course_num", own.size(), "stu_num", students, "course", courses(own));
        });
        s.register("GET", "/api/giftbag/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>(db.table("giftbags"));
            Db.sort(rows, r.s("sort").isEmpty() ? "giftbag_id" : r.s("sort"), r.s("order"));
            return Db.paged(rows, r, "rows");
        });
        s.register("GET", "/api/notice/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>(db.table("notices"));
            Db.sort(rows, "id", "desc");
            return Db.paged(rows, r, "rows");
        });
        s.register("GET", "/api/notice/detail", r -> {
            Map<String, Object> n = db.find("notices", r.need("id"));
            if (n == null) throw new Fail("公告不存在");
            return Db.row("content", n.get("content"));
        });
    }

    private static Map<String, Object> course(Db db, Req r) {
        Map<String, Object> c = db.find("courses", r.need("course_id"));
        if (c == null) throw new Fail("课程不存在");
        return c;
    }

    /** The user named by user_id, else the request's user. */
    private static Map<String, Object> user(Req r) {
        Map<String, Object> u = r.db.find("users", r.s("user_id"));
        return u != null ? u : r.user();
    }

    /** Whether the course is open to the user's member level (1 when the user has no group). */
    private static boolean open(Map<String, Object> c, Map<String, Object> u) {
        Object level = Db.get(u, "groups.group_level");
        return Arrays.asList(Db.s(c.get("open_level")).split(",")).contains(level == null ? "1" : Db.s(level));
    }

    private static List<Map<String, Object>> courses(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : rows) {
            out.add(Db.row("course_id", c.get("id"), "course_name", c.get("course_name"), "course_img", c.get("course_img"),
                    "course_desc", c.get("course_desc"), "look_num", c.get("look_num")));
        }
        return out;
    }
}

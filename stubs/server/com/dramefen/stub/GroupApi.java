package com.dramefen.stub;

import static com.dramefen.stub.StubServer.fail;
import static com.dramefen.stub.StubServer.ok;
import static com.dramefen.stub.StubServer.page;
import static com.dramefen.stub.StubServer.pick;
import static com.dramefen.stub.StubServer.status;

import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/** Server stand-in (see StubServer), /group/*: group home, members, applications, join and quit, the group's purchases. Messages: DynamicApi. */
final class GroupApi {

	static void install(StubServer s) {
		Store db = s.store;
		s.route("/group/getgroupinfo", r -> {
			JSONObject g = db.get("groups", r.i("id", 0));
			if (g == null) {
				return fail("群不存在");
			}
			JSONObject owner = db.get("users", g.getInt("user_id"));
			return ok().put("is_admin", isAdmin(db, g)).put("is_member", member(db, g.getInt("id"), db.caller) != null)
					.put("group", pick(g, "id", "name", "user_id", "logo", "level", "member_limit", "subject_id", "desc", "join_access", "addpurchase")
							.put("nickname", owner.getString("nickname")).put("member_cnt", members(db, g.getInt("id"), null).size()));
		});
		s.route("/group/scorerank", r -> page(r, "rank_list", members(db, r.i("id", 0), Store.desc("total_score")), m -> memberView(db, m)));
		s.route("/group/getmemberlist", r -> {
			JSONObject g = db.get("groups", r.i("id", 0));
			if (g == null) {
				return fail("群不存在");
			}
			int owner = g.getInt("user_id");
			return page(r, "member_list", members(db, g.getInt("id"),
					Comparator.comparing((JSONObject m) -> m.optInt("user_id") != owner).thenComparing(m -> m.optInt("join_time"))),
					m -> memberView(db, m));
		});
		s.route("/group/adminpurchase", r -> page(r, "purchase_list",
				db.where("purchases", p -> p.optInt("group_id") == r.i("id", 0), Store.desc("create_time")), ShopApi::item));
		s.route("/group/getapplylist", r -> {
			JSONObject g = db.get("groups", r.i("id", 0));
			if (!isAdmin(db, g)) {
				return status(db.caller == 0 ? "ERROR_LOGIN" : "ERROR_PERMISSION");
			}
			return page(r, "apply_list", db.where("applies", a -> a.optInt("group_id") == g.optInt("id"), Store.desc("create_time")), a -> {
				JSONObject u = db.get("users", a.getInt("user_id"));
				return pick(u, "id", "nickname", "logo").put("content", a.getString("content")).put("create_time", a.getInt("create_time"));
			});
		});
		s.route("/group/setapply", r -> {
			JSONObject g = db.get("groups", r.i("group_id", 0));
			if (!isAdmin(db, g)) {
				return status("ERROR_PERMISSION").put("message", "只有群主可以审核");
			}
			List<JSONObject> a = db.where("applies", x -> x.optInt("group_id") == g.optInt("id") && x.optInt("user_id") == r.i("user_id", 0), null);
			if (a.isEmpty()) {
				return fail("该申请已处理");
			}
			if (r.i("type", 0) == 1 && members(db, g.getInt("id"), null).size() >= g.getInt("member_limit")) {
				return fail("群成员已满");
			}
			db.t("applies").removeAll(a);
			if (r.i("type", 0) != 1) {
				return ok().put("message", "已拒绝该申请");
			}
			if (member(db, g.getInt("id"), r.i("user_id", 0)) == null) {
				addMember(db, g.getInt("id"), r.i("user_id", 0));
			}
			return ok().put("message", "已通过该申请");
		});
		s.route("/group/joingroup", r -> {
			JSONObject g = db.get("groups", r.i("id", 0));
			if (db.caller == 0) {
				return status("ERROR_LOGIN").put("need_verify", false).put("message", "请先登录");
			}
			if (g == null || member(db, g.getInt("id"), db.caller) != null) {
				return fail(g == null ? "群不存在" : "你已经是该群成员").put("need_verify", false);
			}
			int access = g.getInt("join_access");
			if (access == 2) {
				return fail("该群不允许加入").put("need_verify", false);
			}
			if (members(db, g.getInt("id"), null).size() >= g.getInt("member_limit")) {
				return fail("群成员已满").put("need_verify", false);
			}
			if (access == 1) {
				return ok().put("need_verify", true);
			}
			addMember(db, g.getInt("id"), db.caller);
			return ok().put("need_verify", false).put("message", "加入成功");
		});
		s.route("/group/sendverify", r -> {
			JSONObject g = db.get("groups", r.i("id", 0));
			if (db.caller == 0) {
				return status("ERROR_LOGIN").put("message", "请先登录");
			}
			if (g == null || member(db, g.getInt("id"), db.caller) != null) {
				return fail(g == null ? "群不存在" : "你已经是该群成员");
			}
			db.t("applies").removeAll(db.where("applies", a -> a.optInt("group_id") == g.optInt("id") && a.optInt("user_id") == db.caller, null));
			db.add("applies", new JSONObject().put("group_id", g.getInt("id")).put("user_id", db.caller)
					.put("content", String.valueOf(r.s("content"))).put("create_time", Store.now()));
			return ok().put("message", "申请已提交，请等待群主审核");
		});
		s.route("/group/quitgroup", r -> {
			JSONObject g = db.get("groups", r.i("id", 0));
			if (db.caller == 0) {
				return status("ERROR_LOGIN").put("message", "请先登录");
			}
			JSONObject m = g == null ? null : member(db, g.getInt("id"), db.caller);
			if (m == null) {
				return fail("你不是该群成员");
			}
			if (g.getInt("user_id") == db.caller) {
				return fail("群主不能退出自己的群");
			}
			db.t("members").remove(m);
			return ok().put("message", "已退出该群");
		});
		s.route("/group/editgroup", r -> {
			JSONObject g = db.get("groups", r.i("group_id", 0));
			if (!isAdmin(db, g)) {
				return status("ERROR_PERMISSION");
			}
			if (r.s("desc") != null) {
				g.put("desc", r.s("desc"));
			}
			if (r.s("join_access") != null) {
				g.put("join_access", Math.max(0, Math.min(2, r.i("join_access", g.getInt("join_access")))));
			}
			return ok();
		});
		s.route("/group/delmember", r -> {
			JSONObject g = db.get("groups", r.i("group_id", 0));
			if (!isAdmin(db, g)) {
				return status("ERROR_PERMISSION");
			}
			JSONObject m = member(db, g.getInt("id"), r.i("user_id", 0));
			if (m == null || r.i("user_id", 0) == g.getInt("user_id")) {
				return fail("无法移除该成员");
			}
			db.t("members").remove(m);
			return ok();
		});
	}

	static boolean isAdmin(Store db, JSONObject g) {
		return g != null && db.caller != 0 && g.optInt("user_id") == db.caller;
	}

	static List<JSONObject> members(Store db, int groupId, Comparator<JSONObject> order) {
		return db.where("members", m -> m.optInt("group_id") == groupId, order);
	}

	static JSONObject member(Store db, int groupId, int userId) {
		List<JSONObject> l = db.where("members", m -> m.optInt("group_id") == groupId && m.optInt("user_id") == userId, null);
		return l.isEmpty() ? null : l.get(0);
	}

	private static void addMember(Store db, int groupId, int userId) throws Exception {
		db.add("members", new JSONObject().put("group_id", groupId).put("user_id", userId).put("total_score", 0).put("join_time", Store.now()));
	}

	private static JSONObject memberView(Store db, JSONObject m) throws Exception {
		return pick(db.get("users", m.getInt("user_id")), "id", "nickname", "logo").put("total_score", m.getInt("total_score"));
	}
}

package com.dramefen.stub;

import static com.dramefen.stub.StubServer.fail;
import static com.dramefen.stub.StubServer.ok;
import static com.dramefen.stub.StubServer.page;
import static com.dramefen.stub.StubServer.pick;
import static com.dramefen.stub.StubServer.status;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Server stand-in (see StubServer), /dynamic/getdynamiclist and the group messages (/group/*message*, setgood). */
final class DynamicApi {

	/** Newest first; posts of the same second by id. */
	private static final Comparator<JSONObject> NEWEST = Store.desc("create_time").thenComparing(Store.desc("id"));

	static void install(StubServer s) {
		Store db = s.store;
		s.route("/dynamic/getdynamiclist", r -> {
			List<JSONObject> feed = new ArrayList<>();
			for (JSONObject p : db.t("purchases")) {
				JSONArray buyers = new JSONArray();
				int last = p.getInt("create_time");
				for (JSONObject o : db.where("orderpurchases", o -> o.optInt("purchase_id") == p.optInt("id") && o.optInt("pay_time") > 0,
						Store.desc("pay_time"))) {
					if (buyers.length() < 8) {
						buyers.put(pick(db.get("users", o.getInt("user_id")), "id", "nickname", "logo"));
					}
					last = Math.max(last, o.getInt("pay_time"));
				}
				feed.add(entry(1, last, pick(p, "id", "full_name").put("image", p.getString("logo")).put("width", p.getInt("logo_width"))
						.put("height", p.getInt("logo_height")).put("buy_user", buyers)));
			}
			for (JSONObject a : db.where("articles", a -> !a.isNull("image"), null)) {
				feed.add(entry(2, a.getInt("pubdate"), pick(a, "url", "title", "image", "view_cnt", "writer", "logo")
						.put("width", a.getInt("image_width")).put("height", a.getInt("image_height"))));
			}
			for (JSONObject m : db.where("messages", m -> m.optInt("parent_id") == 0
					&& (db.caller == 0 ? m.optBoolean("recommend") : GroupApi.member(db, m.optInt("group_id"), db.caller) != null), Store.desc("id"))) {
				feed.add(entry(3, m.getInt("create_time"), view(db, m, "id", "user_id", "group_id", "content", "reply_count")));
			}
			feed.sort(Store.desc("create_time"));
			return page(r, "dynamic_list", feed, e -> e);
		});
		s.route("/group/getmessagelist", r -> page(r, "message_list", db.where("messages", m -> m.optInt("group_id") == r.i("id", 0)
				&& m.optInt("parent_id") == 0, NEWEST),
				m -> view(db, m, "id", "user_id", "content", "reply_count", "good_count", "recommend", "create_time", "image_list")));
		s.route("/group/getmessageinfo", r -> {
			JSONObject m = db.get("messages", r.i("id", 0));
			if (m == null) {
				return fail("该留言已删除");
			}
			JSONObject g = db.get("groups", m.getInt("group_id"));
			JSONArray goods = m.getJSONArray("goods"), list = new JSONArray();
			for (int i = goods.length() - 1; i >= 0; i--) {
				list.put(pick(db.get("users", goods.getInt(i)), "id", "nickname", "logo"));
			}
			return ok().put("message", view(db, m, "id", "user_id", "group_id", "content", "reply_count", "good_count", "recommend",
					"create_time", "image_list").put("good", db.caller != 0 && Store.has(goods, db.caller))
					.put("is_member", GroupApi.member(db, g.getInt("id"), db.caller) != null).put("is_admin", GroupApi.isAdmin(db, g)))
					.put("good_list", list);
		});
		s.route("/group/getmessagebyid", r -> page(r, "message_list",
				db.where("messages", m -> m.optInt("parent_id") == r.i("id", 0) && r.i("id", 0) != 0, NEWEST), m -> {
					JSONObject to = db.get("users", m.getInt("to_user_id"));
					return view(db, m, "id", "user_id", "group_id", "content", "to_user_id", "create_time")
							.put("to_user_nickname", to == null ? JSONObject.NULL : to.getString("nickname"));
				}));
		s.route("/group/addmessage", r -> {
			JSONObject parent = db.get("messages", r.i("message_id", 0));
			if (parent != null && parent.getInt("parent_id") != 0) {
				parent = db.get("messages", parent.getInt("parent_id"));
			}
			int groupId = parent != null ? parent.getInt("group_id") : r.i("group_id", 0);
			if (db.caller == 0) {
				return status("ERROR_LOGIN");
			}
			if (db.get("groups", groupId) == null || r.i("message_id", 0) != 0 && parent == null) {
				return fail("留言不存在");
			}
			JSONObject self = GroupApi.member(db, groupId, db.caller);
			if (parent == null && self == null) {
				return status("ERROR_PERMISSION").put("message", "加入该群后才能留言");
			}
			JSONArray images = new JSONArray(r.s("image_list") == null ? "[]" : r.s("image_list")), kept = new JSONArray();
			for (int i = 0; i < images.length(); i++) {
				kept.put(pick(images.getJSONObject(i), "thumb", "url"));
			}
			JSONObject m = db.add("messages", new JSONObject().put("group_id", groupId).put("user_id", db.caller)
					.put("parent_id", parent == null ? 0 : parent.getInt("id")).put("content", String.valueOf(r.s("content")))
					.put("to_user_id", r.i("to_user_id", 0)).put("create_time", Store.now()).put("recommend", false)
					.put("image_list", kept).put("goods", new JSONArray()));
			if (self != null) {
				self.put("total_score", self.getInt("total_score") + (parent == null ? 2 : 1));
			}
			return ok().put("id", m.getInt("id"));
		});
		s.route("/group/setgood", r -> {
			JSONObject m = db.get("messages", r.i("id", 0));
			if (db.caller == 0) {
				return status("ERROR_LOGIN");
			}
			if (m == null) {
				return fail("该留言已删除");
			}
			if (!Store.has(m.getJSONArray("goods"), db.caller)) {
				m.getJSONArray("goods").put(db.caller);
			}
			return ok();
		});
		s.route("/group/delmessage", r -> {
			JSONObject m = db.get("messages", r.i("id", 0));
			if (m == null) {
				return fail("该留言已删除");
			}
			if (db.caller == 0 || m.getInt("user_id") != db.caller && !GroupApi.isAdmin(db, db.get("groups", m.getInt("group_id")))) {
				return status(db.caller == 0 ? "ERROR_LOGIN" : "ERROR_PERMISSION");
			}
			db.t("messages").removeAll(db.where("messages", x -> x == m || x.optInt("parent_id") == m.optInt("id"), null));
			return ok();
		});
	}

	private static JSONObject entry(int type, int time, JSONObject data) throws Exception {
		return new JSONObject().put("type_id", type).put("create_time", time).put("data", data);
	}

	/** The named keys of a message, with its author's nickname and logo and its counts. */
	private static JSONObject view(Store db, JSONObject m, String... keys) throws Exception {
		JSONObject u = db.get("users", m.getInt("user_id"));
		JSONObject full = new JSONObject(m.toString()).put("nickname", u.getString("nickname")).put("logo", u.getString("logo"))
				.put("reply_count", db.where("messages", x -> x.optInt("parent_id") == m.optInt("id"), null).size())
				.put("good_count", m.getJSONArray("goods").length());
		JSONObject o = pick(full, keys);
		return o.put("nickname", full.get("nickname")).put("logo", full.get("logo"));
	}
}

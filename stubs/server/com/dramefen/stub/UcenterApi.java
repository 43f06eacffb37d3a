package com.dramefen.stub;

import static com.dramefen.stub.StubServer.fail;
import static com.dramefen.stub.StubServer.ok;
import static com.dramefen.stub.StubServer.page;
import static com.dramefen.stub.StubServer.pick;
import static com.dramefen.stub.StubServer.status;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Server stand-in (see StubServer), /ucenter/*: the caller's wallet, coupons, bought purchases (use, refund, present, delete), profile and tags. */
final class UcenterApi {

	static void install(StubServer s) {
		Store db = s.store;
		s.route("/ucenter/getwallet", r -> db.me() == null ? status("ERROR_LOGIN")
				: ok().put("wallet", pick(db.me(), "gold", "silver")));
		s.route("/ucenter/getwalletlog", r -> {
			int wallet = r.i("wallet_type", 0), kind = r.i("log_type", 0);
			return db.me() == null ? status("ERROR_LOGIN") : page(r, "log_list", db.where("wallet_logs", l -> l.optInt("user_id") == db.caller
					&& (wallet == 0 || l.optInt("wallet_type") == wallet) && (kind == 0 || l.optInt("log_type") == kind), Store.desc("create_time")),
					l -> pick(l, "id", "order_id", "create_time", "detail", "cnt"));
		});
		s.route("/ucenter/getcouponlist", r -> {
			int kind = r.i("type", 0), state = r.i("status", 0);
			return db.me() == null ? status("ERROR_LOGIN") : page(r, "coupon_list", db.where("coupons", c -> c.optInt("user_id") == db.caller
					&& (kind == 0 || c.optInt("type") == kind) && (state == 0 || (c.optInt("expire_time") < Store.now()) == (state == 2)),
					Store.desc("expire_time")), c -> pick(c, "type").put("expired", c.optInt("expire_time") < Store.now()));
		});
		s.route("/ucenter/getorderpurchaselist", r -> {
			int mode = r.i("type", 0);
			return db.me() == null ? status("ERROR_LOGIN") : page(r, "orderpurchase_list", db.where("orderpurchases", o -> {
				int st = o.optInt("status");
				return o.optInt("user_id") == db.caller && !o.optBoolean("deleted") && (mode == 0 || mode == 1 && (st == 0 || st == 1)
						|| mode == 2 && db.get("purchases", o.optInt("purchase_id")).optInt("type_id") == 5 || mode == 3 && (st == 103 || st == 104));
			}, Store.desc("order_time")), o -> row(db, o));
		});
		s.route("/ucenter/getorderpurchaseinfo", r -> {
			JSONObject o = mine(db, r.i("id", 0));
			if (o == null) {
				return status(db.caller == 0 ? "ERROR_LOGIN" : "ERROR_FAILD");
			}
			JSONObject p = db.get("purchases", o.getInt("purchase_id"));
			JSONArray cards = new JSONArray();
			for (JSONObject c : cards(db, o)) {
				cards.put(pick(c, "id", "number", "status", "is_present"));
			}
			return ok().put("orderpurchase", row(db, o).put("order_time", o.getInt("order_time")).put("pay_time", o.getInt("pay_time"))
					.put("product_start_time", p.getInt("product_start_time")).put("product_end_time", p.getInt("product_end_time"))
					.put("card_list", cards));
		});
		s.route("/ucenter/delorderpurchase", r -> {
			JSONObject o = mine(db, r.i("id", 0));
			if (o == null || !row(db, o).getBoolean("able_del")) {
				return o == null ? status(db.caller == 0 ? "ERROR_LOGIN" : "ERROR_FAILD") : fail("该团购不能删除");
			}
			o.put("deleted", true);
			return ok();
		});
		s.route("/ucenter/setpurchaseused", r -> {
			JSONObject o = mine(db, r.i("id", 0));
			String content = r.s("content") == null ? "" : r.s("content").trim();
			if (o == null || o.getInt("status") != 1 || content.isEmpty()) {
				return o == null ? status(db.caller == 0 ? "ERROR_LOGIN" : "ERROR_FAILD") : fail(content.isEmpty() ? "请输入评价理由" : "该团购不能确认使用");
			}
			o.put("status", 2);
			for (JSONObject c : cards(db, o)) {
				if (c.getInt("status") == 2 && !c.getBoolean("is_present")) {
					c.put("status", 3);
				}
			}
			db.add("comments", new JSONObject().put("purchase_id", o.getInt("purchase_id")).put("user_id", db.caller)
					.put("score", Math.max(1, Math.min(5, r.i("score", 5)))).put("content", content).put("create_time", Store.now()));
			return ok();
		});
		s.route("/ucenter/setpurchaserefund", r -> {
			JSONObject o = mine(db, r.i("id", 0));
			if (o == null || !row(db, o).getBoolean("able_refund")) {
				return o == null ? status(db.caller == 0 ? "ERROR_LOGIN" : "ERROR_FAILD") : fail("该团购不能退款");
			}
			o.put("status", 103).put("refund_reason", String.valueOf(r.s("content")));
			for (JSONObject c : cards(db, o)) {
				if (c.getInt("status") == 2 && !c.getBoolean("is_present")) {
					c.put("status", 103);
				}
			}
			return ok();
		});
		s.route("/ucenter/cardpresent", r -> {
			JSONObject to = db.get("users", r.i("user_id", 0));
			List<Integer> ids = r.ids("card", "、");
			if (db.caller == 0) {
				return status("ERROR_LOGIN");
			}
			if (to == null || to.getInt("id") == db.caller || ids.isEmpty()) {
				return fail("请选择转赠对象和兑换码");
			}
			JSONObject from = null;
			for (int id : ids) {
				JSONObject c = db.get("cards", id);
				JSONObject o = c == null ? null : mine(db, c.getInt("row_id"));
				if (o == null || c.getInt("status") != 2 || c.getBoolean("is_present") || from != null && from != o) {
					return fail("兑换码不可转赠");
				}
				from = o;
			}
			JSONObject gift = db.add("orderpurchases", new JSONObject().put("order_id", from.getString("order_id")).put("user_id", to.getInt("id"))
					.put("purchase_id", from.getInt("purchase_id")).put("count", ids.size()).put("price", 0).put("status", 1)
					.put("order_time", Store.now()).put("pay_time", Store.now()).put("deleted", false).put("from_user_id", db.caller));
			for (int id : ids) {
				JSONObject c = db.get("cards", id).put("is_present", true);
				db.add("cards", new JSONObject().put("row_id", gift.getInt("id")).put("status", 2).put("is_present", false)
						.put("number", c.getString("number")));
			}
			return ok();
		});
		s.route("/ucenter/setuserinfo", r -> {
			JSONObject me = db.me();
			if (me == null) {
				return status("ERROR_LOGIN").put("message", "请先登录");
			}
			String nick = r.s("nickname");
			if (nick != null && nick.trim().isEmpty()) {
				return fail("昵称不能为空");
			}
			if (r.s("gender") != null && r.i("gender", 0) != 1 && r.i("gender", 0) != 2) {
				return fail("性别不正确");
			}
			if (nick != null) {
				me.put("nickname", nick.trim());
			}
			if (r.s("gender") != null) {
				me.put("gender", r.i("gender", 0));
			}
			if (r.s("introduce") != null) {
				me.put("introduce", r.s("introduce"));
			}
			if (r.s("is_tagmatch") != null) {
				me.put("is_tagmatch", r.i("is_tagmatch", 0) == 1 ? 1 : 0);
			}
			if (r.s("face_medium") != null) {
				me.put("logo", r.s("face_medium")).put("face_small", String.valueOf(r.s("face_small"))).put("face_large", String.valueOf(r.s("face_large")));
			}
			return ok();
		});
		s.route("/ucenter/setusertag", r -> {
			JSONObject me = db.me();
			if (me == null) {
				return status("ERROR_LOGIN");
			}
			JSONArray tags = new JSONArray();
			for (int id : r.ids("tag", ",")) {
				if (db.get("tags", id) != null && !Store.has(tags, id)) {
					tags.put(id);
				}
			}
			if (tags.length() == 0) {
				return fail("至少选择一个标签");
			}
			me.put("tags", tags);
			return ok();
		});
	}

	/** The caller's order row with this id, or null. */
	private static JSONObject mine(Store db, int id) {
		JSONObject o = db.get("orderpurchases", id);
		return o != null && db.caller != 0 && o.optInt("user_id") == db.caller && !o.optBoolean("deleted") ? o : null;
	}

	private static List<JSONObject> cards(Store db, JSONObject o) {
		return db.where("cards", c -> c.optInt("row_id") == o.optInt("id"), null);
	}

	/** A row of orderpurchase_list (also the base of the detail). */
	private static JSONObject row(Store db, JSONObject o) throws Exception {
		JSONObject p = db.get("purchases", o.getInt("purchase_id"));
		int st = o.getInt("status");
		boolean presentable = false;
		for (JSONObject c : cards(db, o)) {
			presentable |= c.getInt("status") == 2 && !c.getBoolean("is_present");
		}
		return pick(o, "id", "order_id", "purchase_id", "status", "count", "price")
				.put("full_name", p.getString("full_name")).put("purchase_logo", p.getString("thumb")).put("type_id", p.getInt("type_id"))
				.put("left_count", Math.max(0, p.getInt("total_count") - p.getInt("bought_count"))).put("is_end", p.getBoolean("is_end"))
				.put("channel_arr", p.getJSONArray("channel_arr")).put("able_del", st == 2 || st == 104 || st == -1)
				.put("able_refund", st == 1 && p.getBoolean("any_refund") && presentable).put("able_present", st == 1 && presentable);
	}
}

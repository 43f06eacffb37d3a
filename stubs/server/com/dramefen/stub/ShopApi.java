package com.dramefen.stub;

import static com.dramefen.stub.StubServer.fail;
import static com.dramefen.stub.StubServer.ok;
import static com.dramefen.stub.StubServer.page;
import static com.dramefen.stub.StubServer.pick;
import static com.dramefen.stub.StubServer.status;

import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Server stand-in (see StubServer), /shop/*, /game/*, /pay/*: purchases, comments, games, orders and the payment (unpaid unless a test allows it). */
final class ShopApi {

	private static final String[] SORTS = { "id", "hot", "bought_count", "create_time", "discount_price" };

	static void install(StubServer s) {
		Store db = s.store;
		s.route("/shop/getpurchaselist", r -> {
			int type = r.i("type_id", 0), sort = Math.max(0, Math.min(4, r.i("order", 0)));
			String kw = r.s("keyword") == null ? "" : r.s("keyword").trim();
			Comparator<JSONObject> cmp = sort == 0 || sort == 4 ? Comparator.comparingDouble(p -> p.optDouble(SORTS[sort])) : Store.desc(SORTS[sort]);
			return page(r, "purchase_list", db.where("purchases", p -> (type == 0 || p.optInt("type_id") == type)
					&& (p.optString("full_name").contains(kw) || p.optString("description").contains(kw)), cmp), ShopApi::item);
		});
		s.route("/shop/getpurchaseinfo", r -> {
			JSONObject p = db.get("purchases", r.i("id", 0));
			if (p == null) {
				return fail("该团购不存在");
			}
			List<JSONObject> comments = db.where("comments", c -> c.optInt("purchase_id") == p.optInt("id"), null);
			double sum = 0;
			for (JSONObject c : comments) {
				sum += c.getInt("score");
			}
			JSONObject game = db.get("games", p.getInt("game_id"));
			JSONArray users = new JSONArray(), related = new JSONArray();
			for (int i = 0; i < p.getJSONArray("users").length(); i++) {
				JSONObject pu = p.getJSONArray("users").getJSONObject(i);
				users.put(pick(db.get("users", pu.getInt("user_id")), "id", "nickname", "logo").put("type", pu.getString("type")));
			}
			for (JSONObject o : db.where("purchases", o -> o != p && o.optInt("game_id") == p.optInt("game_id"), null)) {
				related.put(pick(o, "id", "type_id", "original_price", "discount_price").put("name", o.getString("full_name")));
			}
			return ok().put("purchase", pick(p, "id", "full_name", "description", "total_count", "bought_count", "reminder_content", "product_content",
					"product_usage", "type_id", "original_price", "discount_price", "logo", "game_id", "is_end", "any_refund", "channel_arr")
					.put("avg_score", comments.isEmpty() ? 0 : Math.round(sum * 10 / comments.size()) / 10.0).put("comment_cnt", comments.size())
					.put("game_logo", game == null ? "" : game.getString("logo")))
					.put("user", users).put("game_purchase", related);
		});
		s.route("/shop/getcommentlist", r -> page(r, "comment_list",
				db.where("comments", c -> c.optInt("purchase_id") == r.i("id", 0), Store.desc("create_time")),
				c -> pick(db.get("users", c.getInt("user_id")), "nickname", "logo").put("score", c.getInt("score"))
						.put("content", c.getString("content")).put("create_time", c.getInt("create_time"))));
		s.route("/shop/recommendbyorder", r -> {
			JSONArray bought = Store.ids(db.where("orderpurchases", o -> o.optString("order_id").equals(r.s("order_id")), null), "purchase_id");
			return page(r, "purchase_list", db.where("purchases", p -> !Store.has(bought, p.optInt("id")) && !p.optBoolean("is_end"),
					Store.desc("bought_count")), ShopApi::item);
		});
		s.route("/game/getgameinfo", r -> {
			JSONObject g = db.get("games", r.i("id", 0));
			if (g == null) {
				return fail("该游戏不存在").put("game", JSONObject.NULL);
			}
			return ok().put("game", pick(g, "id", "type_id", "name", "logo", "developer", "description", "android_url", "subject_pid", "android",
					"ios", "image_arr").put("follow_cnt", g.getJSONArray("followers").length())
					.put("is_follow", Store.has(g.getJSONArray("followers"), db.caller)));
		});
		s.route("/pay/buypurchase", r -> {
			JSONObject p = db.get("purchases", r.i("id", 0));
			String no = canBuy(db, p, 1);
			if (no != null) {
				return status(db.caller == 0 ? "ERROR_LOGIN" : "ERROR_FAILD").put("message", no);
			}
			return ok().put("purchase", pick(p, "full_name", "type_id", "user_limit_count").put("pay_price", p.getDouble("discount_price")));
		});
		s.route("/pay/genorder", r -> {
			JSONObject p = db.get("purchases", r.i("id", 0));
			int count = r.i("count", 0);
			String no = count < 1 ? "请选择购买数量" : canBuy(db, p, count);
			if (no != null) {
				return status(db.caller == 0 ? "ERROR_LOGIN" : "ERROR_FAILD").put("message", no);
			}
			JSONObject order = db.add("orders", new JSONObject().put("user_id", db.caller)
					.put("total_price", p.getDouble("original_price") * count).put("pay_price", p.getDouble("discount_price") * count)
					.put("cheap_price", (p.getDouble("original_price") - p.getDouble("discount_price")) * count).put("need_address", false)
					.put("pay_silver", p.getInt("type_id") == 5).put("order_time", Store.now()).put("pay_time", 0));
			order.put("order_id", String.format("%d%06d", Store.now(), order.getInt("id")));
			JSONObject row = db.add("orderpurchases", new JSONObject().put("order_id", order.getString("order_id")).put("user_id", db.caller)
					.put("purchase_id", p.getInt("id")).put("count", count).put("price", p.getDouble("discount_price") * count).put("status", 0)
					.put("order_time", Store.now()).put("pay_time", 0).put("deleted", false));
			for (int i = 1; i <= count; i++) {
				db.add("cards", new JSONObject().put("row_id", row.getInt("id")).put("status", 1).put("is_present", false)
						.put("number", String.format("%04d%04d%04d", p.getInt("id"), row.getInt("id"), i)));
			}
			return ok().put("order", orderView(db, order));
		});
		s.route("/pay/getpayinfo", r -> {
			JSONObject order = order(db, r.s("id"));
			if (order == null) {
				return status(db.caller == 0 ? "ERROR_LOGIN" : "ERROR_FAILD").put("message", "订单不存在");
			}
			return order.getInt("pay_time") > 0 ? fail("该订单已支付") : ok().put("order", orderView(db, order));
		});
		s.route("/pay/payorder", r -> {
			JSONObject order = order(db, r.s("id"));
			if (order == null || order.getInt("pay_time") > 0) {
				return status(db.caller == 0 ? "ERROR_LOGIN" : "ERROR_FAILD").put("message", order == null ? "订单不存在" : "该订单已支付");
			}
			if (!s.paymentAccepted) {
				return fail("支付未完成：未收到付款");
			}
			List<JSONObject> rows = db.where("orderpurchases", o -> o.optString("order_id").equals(order.optString("order_id")), null);
			for (JSONObject row : rows) {
				JSONObject p = db.get("purchases", row.getInt("purchase_id"));
				if (p.getBoolean("is_end") || p.getInt("bought_count") + row.getInt("count") > p.getInt("total_count")) {
					return fail(p.getBoolean("is_end") ? "该团购已结束" : "库存不足");
				}
			}
			JSONObject me = db.me();
			int price = (int) order.getDouble("pay_price");
			if (order.getBoolean("pay_silver")) {
				if (me.getInt("silver") < price) {
					return fail("银扣子余额不足");
				}
				me.put("silver", me.getInt("silver") - price);
				db.add("wallet_logs", new JSONObject().put("user_id", db.caller).put("wallet_type", 3).put("log_type", 2)
						.put("order_id", order.getString("order_id")).put("create_time", Store.now())
						.put("detail", "购买" + db.get("purchases", rows.get(0).getInt("purchase_id")).getString("full_name")).put("cnt", price));
			}
			order.put("pay_time", Store.now());
			for (JSONObject row : rows) {
				JSONObject p = db.get("purchases", row.getInt("purchase_id"));
				p.put("bought_count", p.getInt("bought_count") + row.getInt("count"));
				row.put("status", 1).put("pay_time", order.getInt("pay_time"));
				for (JSONObject c : db.where("cards", c -> c.optInt("row_id") == row.optInt("id"), null)) {
					c.put("status", 2);
				}
			}
			return ok().put("order", pick(order, "order_id", "pay_price", "pay_silver", "order_time", "pay_time").put("use_gold_num", r.i("use_gold_num", 0)));
		});
	}

	/** A row of purchase_list. */
	static JSONObject item(JSONObject p) {
		return pick(p, "id", "full_name", "thumb", "type_id", "description", "original_price", "discount_price", "bought_count", "channel_arr");
	}

	/** Why the caller may not buy count of p, or null. */
	private static String canBuy(Store db, JSONObject p, int count) throws Exception {
		if (db.caller == 0) {
			return "请先登录";
		}
		if (p == null || p.getBoolean("is_end")) {
			return p == null ? "该团购不存在" : "该团购已结束";
		}
		if (p.getInt("bought_count") + count > p.getInt("total_count")) {
			return "已售罄";
		}
		int had = 0;
		for (JSONObject o : db.where("orderpurchases", o -> o.optInt("user_id") == db.caller && o.optInt("purchase_id") == p.optInt("id")
				&& o.optInt("pay_time") > 0, null)) {
			had += o.getInt("count");
		}
		return had + count > p.getInt("user_limit_count") ? "每人限购" + p.getInt("user_limit_count") + "份" : null;
	}

	/** The caller's order with this order_id, or null. */
	private static JSONObject order(Store db, String orderId) {
		List<JSONObject> l = db.where("orders", o -> o.optString("order_id").equals(orderId) && o.optInt("user_id") == db.caller && db.caller != 0, null);
		return l.isEmpty() ? null : l.get(0);
	}

	/** The "order" of /pay/genorder and /pay/getpayinfo. */
	private static JSONObject orderView(Store db, JSONObject order) throws Exception {
		JSONArray rows = new JSONArray();
		for (JSONObject o : db.where("orderpurchases", o -> o.optString("order_id").equals(order.optString("order_id")), null)) {
			JSONObject p = db.get("purchases", o.getInt("purchase_id"));
			rows.put(pick(o, "id", "purchase_id", "count").put("pay_price", o.getDouble("price"))
					.put("full_name", p.getString("full_name")).put("type_id", p.getInt("type_id")).put("description", p.getString("description"))
					.put("channel_arr", p.getJSONArray("channel_arr")));
		}
		return pick(order, "order_id", "total_price", "pay_price", "cheap_price", "need_address", "pay_silver").put("order_purchase", rows);
	}
}

package com.dramefen.stub;

import static com.dramefen.stub.StubServer.ok;
import static com.dramefen.stub.StubServer.page;
import static com.dramefen.stub.StubServer.pick;

import org.json.JSONArray;
import org.json.JSONObject;

/** Server stand-in (see StubServer), /home/*: the recommend tab's rotator, games and articles, and the recommended groups. */
final class HomeApi {

	static void install(StubServer s) {
		Store db = s.store;
		s.route("/home/articlerotator", r -> {
			JSONArray a = new JSONArray();
			for (JSONObject o : db.where("articles", o -> o.optBoolean("rotator"), Store.desc("pubdate"))) {
				a.put(pick(o, "url", "image"));
			}
			return ok().put("article_list", a);
		});
		s.route("/home/purchasegame", r -> {
			JSONArray a = new JSONArray();
			for (JSONObject g : db.where("games", g -> true, (x, y) -> y.optJSONArray("followers").length() - x.optJSONArray("followers").length())) {
				a.put(pick(g, "name", "type", "image", "desc"));
			}
			return ok().put("game_list", a);
		});
		s.route("/home/articlelist", r -> page(r, "article_list", db.where("articles", o -> true, Store.desc("pubdate")),
				o -> pick(o, "url", "image", "image_width", "image_height", "desc", "view_cnt", "pubdate")));
		s.route("/home/grouprecommend", r -> page(r, "group_list",
				db.where("groups", g -> true, (a, b) -> GroupApi.members(db, b.optInt("id"), null).size() - GroupApi.members(db, a.optInt("id"), null).size()),
				g -> pick(g, "id", "logo").put("nickname", g.getString("name"))));
	}
}

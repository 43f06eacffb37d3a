package com.dramefen.stub;

import static com.dramefen.stub.StubServer.fail;
import static com.dramefen.stub.StubServer.ok;
import static com.dramefen.stub.StubServer.page;
import static com.dramefen.stub.StubServer.pick;
import static com.dramefen.stub.StubServer.status;

import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

/** Server stand-in (see StubServer), accounts and app: /account/*, /user/*, /app/*. */
final class AccountApi {

	static void install(StubServer s) {
		Store db = s.store;
		s.route("/account/register", r -> {
			String email = r.s("email"), nickname = r.s("nickname");
			if (nickname == null || nickname.trim().isEmpty() || email == null || !email.contains("@")) {
				return status("ERROR_FAILD").put("user_id", 0).put("error", "请填写昵称和正确的邮箱");
			}
			if (byEmail(db, email) != null) {
				return status("ERROR_FAILD").put("user_id", 0).put("error", "该邮箱已注册");
			}
			JSONObject u = db.add("users", new JSONObject().put("username", email).put("nickname", nickname.trim()).put("email", email)
					.put("logo", db.base + "/img/solid/120x120/9e9e9e.png").put("level", 1).put("gender", 0).put("introduce", "")
					.put("is_tagmatch", 0).put("gold", 0).put("silver", 0).put("tags", new JSONArray()).put("create_time", Store.now()));
			db.caller = u.getInt("id");
			return ok().put("user_id", db.caller).put("message", "注册成功");
		});
		s.route("/account/login", r -> {
			JSONObject u = byEmail(db, r.s("email"));
			if (u == null) {
				return status("ERROR_FAILD").put("user_id", 0).put("error", "账号不存在");
			}
			// only the form is checked: one Base64 RSA block of the app's 1024-bit key
			if (!String.valueOf(r.s("password")).replaceAll("\\s", "").matches("[A-Za-z0-9+/]{171}=")) {
				return status("ERROR_FAILD").put("user_id", 0).put("error", "密码错误");
			}
			db.caller = u.getInt("id");
			return ok().put("user_id", db.caller);
		});
		s.route("/user/getuserinfo", r -> {
			JSONObject u = db.get("users", r.i("id", 0) == 0 ? db.caller : r.i("id", 0));
			if (u == null && db.caller == 0) {
				return status("ERROR_LOGIN").put("user", JSONObject.NULL);
			}
			return u == null ? fail("用户不存在").put("user", JSONObject.NULL) : ok().put("user", userInfo(db, u));
		});
		s.route("/user/searchbynickname", r -> {
			String name = String.valueOf(r.s("nickname"));
			return page(r, "user_list", db.where("users", u -> u.optInt("id") != db.caller && u.optString("nickname").contains(name), null),
					u -> pick(u, "id", "nickname", "logo"));
		});
		s.route("/user/gettaglist", r -> page(r, "tag_list", db.t("tags"), t -> pick(t, "id", "name", "image")));
		s.route("/user/getusertag", r -> {
			JSONObject u = db.get("users", r.i("id", 0) == 0 ? db.caller : r.i("id", 0));
			if (u == null) {
				return status("ERROR_LOGIN");
			}
			JSONArray tags = u.getJSONArray("tags");
			return page(r, "tag_list", db.where("tags", t -> Store.has(tags, t.optInt("id")), null), t -> pick(t, "id", "name", "image"));
		});
		s.route("/user/tagmatch", r -> {
			JSONObject me = db.me();
			if (me == null) {
				return status("ERROR_LOGIN");
			}
			int gender = r.i("gender", 0);
			JSONArray mine = me.getJSONArray("tags");
			return page(r, "user_list", db.where("users", u -> u != me && u.optInt("is_tagmatch") == 1
					&& (gender == 0 || u.optInt("gender") == gender) && shared(mine, u) > 0,
					(a, b) -> shared(mine, b) - shared(mine, a)), u -> {
						JSONObject o = pick(u, "id", "nickname", "logo", "gender", "introduce");
						JSONArray tags = new JSONArray();
						for (JSONObject t : db.where("tags", t -> Store.has(u.optJSONArray("tags"), t.optInt("id")), null)) {
							tags.put(pick(t, "id", "name"));
						}
						return o.put("tag_list", tags);
					});
		});
		s.route("/app/checkforupdate", r -> {
			if (!s.updateOffered) {
				return ok().put("update_info", JSONObject.NULL);
			}
			JSONObject u = db.t("app_update").get(0);
			return ok().put("update_info", pick(u, "os", "version", "name", "desc").put("url", db.base + "/update/app.apk")
					.put("force", s.updateForced));
		});
		s.route("/app/dayvisit", r -> {
			int day = Store.now() / 86400;
			if (db.where("visits", v -> v.optInt("user_id") == db.caller && v.optInt("day") == day, null).isEmpty()) {
				db.add("visits", new JSONObject().put("user_id", db.caller).put("day", day));
			}
			return ok();
		});
		s.route("/app/uploadimage", r -> {
			JSONObject img = null;
			try {
				img = db.putImage(Base64.getMimeDecoder().decode(String.valueOf(r.s("image"))));
			} catch (IllegalArgumentException e) {
				// not base64: answered below
			}
			return img == null ? fail("图片无法识别") : StubServer.merge(ok(), img);
		});
		s.route("/app/feedback", r -> {
			if (r.s("content") == null || r.s("content").trim().isEmpty()) {
				return fail("请填写反馈内容");
			}
			db.add("feedback", new JSONObject().put("user_id", db.caller).put("title", String.valueOf(r.s("title")))
					.put("content", r.s("content")).put("email", String.valueOf(r.s("email"))).put("create_time", Store.now()));
			return ok();
		});
	}

	static JSONObject byEmail(Store db, String email) {
		for (JSONObject u : db.t("users")) {
			if (u.optString("email").equalsIgnoreCase(String.valueOf(email).trim())) {
				return u;
			}
		}
		return null;
	}

	/** The "user" object of /user/getuserinfo; group_id is the group the user owns (0: none). */
	static JSONObject userInfo(Store db, JSONObject u) throws Exception {
		JSONObject o = pick(u, "id", "username", "nickname", "logo", "email", "level", "gender", "introduce", "is_tagmatch");
		JSONObject g = null;
		for (JSONObject x : db.t("groups")) {
			if (x.optInt("user_id") == u.optInt("id")) {
				g = x;
			}
		}
		return o.put("group_id", g == null ? 0 : g.getInt("id")).put("group_level", g == null ? 0 : g.getInt("level"));
	}

	private static int shared(JSONArray mine, JSONObject u) {
		int n = 0;
		JSONArray theirs = u.optJSONArray("tags");
		for (int i = 0; theirs != null && i < theirs.length(); i++) {
			n += Store.has(mine, theirs.optInt(i)) ? 1 : 0;
		}
		return n;
	}
}

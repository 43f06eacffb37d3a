package com.dramefen.stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in's in-memory data: tables of JSON rows loaded from seed.json, the images it serves
 * and the update file. In the seed, "{base}" stands for the server's base URL, and times (keys
 * ending in "time", and "pubdate") are seconds relative to the start, 0 meaning none.
 */
final class Store {

	private final Map<String, List<JSONObject>> tables = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();
	final String base;
	int caller;
	private int uploads;

	private Store(String base) {
		this.base = base;
	}

	static Store load(String base) throws IOException {
		Store s = new Store(base);
		try {
			JSONObject seed = new JSONObject(readSeed().replace("{base}", base));
			for (Iterator<String> it = seed.keys(); it.hasNext();) {
				String name = it.next();
				JSONArray a = seed.getJSONArray(name);
				List<JSONObject> rows = s.t(name);
				for (int i = 0; i < a.length(); i++) {
					JSONObject row = a.getJSONObject(i);
					for (Iterator<String> keys = row.keys(); keys.hasNext();) {
						String k = keys.next();
						if ((k.endsWith("time") || k.equals("pubdate")) && row.getInt(k) != 0) {
							row.put(k, now() + row.getInt(k));
						}
					}
					rows.add(row);
				}
			}
		} catch (org.json.JSONException e) {
			throw new IOException(e);
		}
		return s;
	}

	/** seed.json: system property stub.seed, else stubs/server/seed.json from the working folder. */
	private static String readSeed() throws IOException {
		String p = System.getProperty("stub.seed");
		File f = new File(p != null ? p : "stubs/server/seed.json");
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	List<JSONObject> t(String table) {
		return tables.computeIfAbsent(table, k -> new ArrayList<>());
	}

	JSONObject get(String table, int id) {
		for (JSONObject o : t(table)) {
			if (o.optInt("id") == id) {
				return o;
			}
		}
		return null;
	}

	JSONObject add(String table, JSONObject row) throws Exception {
		int max = 0;
		for (JSONObject o : t(table)) {
			max = Math.max(max, o.optInt("id"));
		}
		row.put("id", max + 1);
		t(table).add(row);
		return row;
	}

	/** The rows of a table that match, sorted by cmp (null keeps seed order). */
	List<JSONObject> where(String table, Predicate<JSONObject> p, Comparator<JSONObject> cmp) {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject o : t(table)) {
			if (p.test(o)) {
				l.add(o);
			}
		}
		if (cmp != null) {
			l.sort(cmp);
		}
		return l;
	}

	static Comparator<JSONObject> desc(String key) {
		return (a, b) -> Double.compare(b.optDouble(key, 0), a.optDouble(key, 0));
	}

	/** The caller (see StubServer), or null when nobody is logged in. */
	JSONObject me() {
		return caller == 0 ? null : get("users", caller);
	}

	static int now() {
		return (int) (System.currentTimeMillis() / 1000);
	}

	static boolean has(JSONArray a, int v) {
		for (int i = 0; i < a.length(); i++) {
			if (a.optInt(i) == v) {
				return true;
			}
		}
		return false;
	}

	/** The int column key of rows. */
	static JSONArray ids(List<JSONObject> rows, String key) {
		JSONArray a = new JSONArray();
		for (JSONObject o : rows) {
			a.put(o.optInt(key));
		}
		return a;
	}

	// ---- files served by GET ----

	/** /img/solid/WxH/RRGGBB.png (made on demand), uploaded /img/up/..., /update/app.apk. */
	byte[] file(String path) throws IOException {
		byte[] b = files.get(path);
		if (b == null && path.matches("/img/solid/\\d{1,4}x\\d{1,4}/[0-9a-fA-F]{6}\\.png")) {
			String[] p = path.split("/");
			String[] wh = p[3].split("x");
			BufferedImage img = new BufferedImage(Math.max(1, Integer.parseInt(wh[0])), Math.max(1, Integer.parseInt(wh[1])), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(new Color(Integer.parseInt(p[4].substring(0, 6), 16)));
			g.fillRect(0, 0, img.getWidth(), img.getHeight());
			g.dispose();
			b = png(img);
			files.put(path, b);
		} else if (b == null && path.matches("/article/\\d{1,9}\\.html")) {
			JSONObject a = get("articles", Integer.parseInt(path.replaceAll("\\D", "")));
			b = a == null ? null : ("<html><head><meta charset=\"utf-8\"><title>" + a.optString("title") + "</title></head><body><h1>"
					+ a.optString("title") + "</h1><p>" + a.optString("desc") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
		} else if (b == null && path.equals("/update/app.apk")) {
			// The update file is 24 MiB (24 << 20 bytes) of a fixed pattern in which byte i is i *
			// 31 cut to a byte, so it starts 0, 31, 62. It is filler of a realistic size, not an
			// installable package: a package file would begin with the zip signature, and this one
			// does not.
			b = new byte[24 << 20];
			for (int i = 0; i < b.length; i++) {
				b[i] = (byte) (i * 31);
			}
			files.put(path, b);
		}
		return b;
	}

	/** Keeps an uploaded PNG and its three thumbnails; answers url, width, height and thumbs. */
	JSONObject putImage(byte[] data) throws Exception {
		BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
		if (img == null) {
			return null;
		}
		String name = "/img/up/" + (++uploads);
		files.put(name + ".png", data);
		JSONObject thumbs = new JSONObject();
		int[] sizes = { 60, 120, 240 };
		String[] keys = { "small", "medium", "large" };
		for (int i = 0; i < 3; i++) {
			int w = Math.min(img.getWidth(), sizes[i]);
			int h = Math.max(1, img.getHeight() * w / img.getWidth());
			BufferedImage s = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = s.createGraphics();
			g.drawImage(img, 0, 0, w, h, null);
			g.dispose();
			files.put(name + "_" + keys[i] + ".png", png(s));
			thumbs.put(keys[i], base + name + "_" + keys[i] + ".png");
		}
		return new JSONObject().put("url", base + name + ".png").put("width", img.getWidth()).put("height", img.getHeight())
				.put("thumbs", thumbs);
	}

	private static byte[] png(BufferedImage img) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}

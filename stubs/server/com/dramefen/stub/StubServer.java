package com.dramefen.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the app's server (common/ApiRequests), for the start and the tests, on 127.0.0.1.
 * POST: the multipart forms ApiRequests sends, answered with JSON and a string "status".
 * GET: the images the store holds (/img/...) and the update file (/update/...).
 *
 * Sign-in: the app RSA-encrypts "password" and the signed field "m" (which names the caller's
 * user id) with its public key; the private half is not in this project. So the stand-in checks
 * only that a password is one such RSA block and cannot read the caller from "m": login accepts a
 * registered email, and the caller of every request is the user who last logged in or registered
 * here (none at start).
 *
 * Billing: /pay/payorder answers unpaid until a test calls setPaymentAccepted(true).
 * Update: /app/checkforupdate offers an update only after setUpdateOffered(true, force).
 */
public final class StubServer {

	interface Api {
		JSONObject answer(Req r) throws Exception;
	}

	interface View {
		JSONObject of(JSONObject row) throws Exception;
	}

	private final Map<String, Api> routes = new HashMap<>();
	private HttpServer http;
	private ExecutorService pool;
	private String base;
	Store store;
	volatile boolean paymentAccepted;
	volatile boolean updateOffered;
	volatile boolean updateForced;

	/** Starts on the given port of 127.0.0.1 (0 = a free one); returns the base URL. */
	public synchronized String start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		store = Store.load(base);
		AccountApi.install(this);
		HomeApi.install(this);
		DynamicApi.install(this);
		GroupApi.install(this);
		ShopApi.install(this);
		UcenterApi.install(this);
		http.createContext("/", this::serve);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.start();
		return base;
	}

	public synchronized void stop() {
		if (http != null) {
			http.stop(0);
			pool.shutdownNow();
			http = null;
		}
	}

	public String baseUrl() {
		return base;
	}

	/** Billing switch for tests: off (unpaid) unless a test turns it on. */
	public void setPaymentAccepted(boolean accepted) {
		paymentAccepted = accepted;
	}

	/** Makes /app/checkforupdate offer the update file (force = the splash's forced update). */
	public void setUpdateOffered(boolean offered, boolean force) {
		updateOffered = offered;
		updateForced = force;
	}

	/** The user the stand-in treats as the caller (0 = nobody logged in). */
	public int caller() {
		synchronized (store) {
			return store.caller;
		}
	}

	public void setCaller(int userId) {
		synchronized (store) {
			store.caller = userId;
		}
	}

	/** A copy of the stored rows of a table (e.g. "feedback"), for tests to check a write. */
	public List<JSONObject> rows(String table) {
		synchronized (store) {
			return new ArrayList<>(store.t(table));
		}
	}

	void route(String path, Api api) {
		routes.put(path, api);
	}

	public static void main(String[] args) throws IOException {
		StubServer s = new StubServer();
		System.out.println(s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if ("GET".equals(ex.getRequestMethod())) {
				byte[] file;
				synchronized (store) {
					file = store.file(path);
				}
				send(ex, file == null ? 404 : 200, path.endsWith(".png") ? "image/png"
						: path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream",
						file == null ? new byte[0] : file);
				return;
			}
			Api api = routes.get(path);
			if (api == null) {
				send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
				return;
			}
			Req r = new Req(readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"));
			JSONObject out;
			synchronized (store) {
				out = api.answer(r);
			}
			send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	// ---- answers shared by the area classes ----

	static JSONObject ok() throws Exception {
		return status("ERROR_OK");
	}

	static JSONObject status(String status) throws Exception {
		return new JSONObject().put("status", status);
	}

	static JSONObject fail(String message) throws Exception {
		return status("ERROR_FAILD").put("message", message);
	}

	/** One page of rows (page/page_size from the form) under key, each shown by view, total as cnt. */
	static JSONObject page(Req r, String key, List<JSONObject> rows, View view) throws Exception {
		int size = Math.max(1, r.i("page_size", 10));
		int from = Math.max(0, (r.i("page", 1) - 1) * size);
		JSONArray a = new JSONArray();
		for (int i = from; i < rows.size() && i < from + size; i++) {
			a.put(view.of(rows.get(i)));
		}
		return ok().put(key, a).put("cnt", rows.size());
	}

	/** A copy of the named keys of o (each must be present). */
	static JSONObject pick(JSONObject o, String... keys) {
		JSONObject c = new JSONObject();
		try {
			for (String k : keys) {
				c.put(k, o.get(k));
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return c;
	}

	/** o with every key of more copied in. */
	static JSONObject merge(JSONObject o, JSONObject more) throws Exception {
		for (java.util.Iterator<String> it = more.keys(); it.hasNext();) {
			String k = it.next();
			o.put(k, more.get(k));
		}
		return o;
	}

	/** The multipart form fields of a POST (text parts only). */
	static final class Req {
		final Map<String, String> f = new HashMap<>();

		Req(byte[] body, String contentType) {
			String ct = contentType == null ? "" : contentType;
			int b = ct.indexOf("boundary=");
			if (b < 0) {
				return;
			}
			String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
			String raw = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
				int head = part.indexOf("\r\n\r\n");
				int n = part.indexOf("name=\"");
				if (head < 0 || n < 0 || n > head) {
					continue;
				}
				String name = part.substring(n + 6, part.indexOf('"', n + 6));
				String value = part.substring(head + 4);
				if (value.endsWith("\r\n")) {
					value = value.substring(0, value.length() - 2);
				}
				f.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}

		String s(String name) {
			return f.get(name);
		}

		int i(String name, int def) {
			try {
				return Integer.parseInt(f.get(name).trim());
			} catch (Exception e) {
				return def;
			}
		}

		List<Integer> ids(String name, String sep) {
			List<Integer> l = new ArrayList<>();
			for (String p : String.valueOf(f.get(name)).split(sep)) {
				try {
					l.add(Integer.parseInt(p.trim()));
				} catch (NumberFormatException e) {
					// skip
				}
			}
			return l;
		}
	}
}

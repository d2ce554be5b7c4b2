/*
 * Stand-in for the game's XML-RPC server, written for this app's tests and start command; it is
 * not the real server. It answers checkuser, gettop, getuser, gethistory, getpending and setscore
 * from the class-path resource gameserver/data.json, keeps changes in memory, and serves the team
 * flags as /flags/<code>.png.
 * Scoring rule: 3 points for the exact score, 1 for the right winner or draw, 0 otherwise.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GameServer {
	/** Rows per page of gettop, gethistory and getpending. */
	private static final int PAGE = 5;
	private static final Map<String, Integer> PARAMS = new HashMap<String, Integer>();
	static {
		PARAMS.put("checkuser", 1);
		PARAMS.put("gettop", 2);
		PARAMS.put("getuser", 2);
		PARAMS.put("gethistory", 3);
		PARAMS.put("getpending", 3);
		PARAMS.put("setscore", 5);
	}

	private final URI uri;
	private HttpServer server;
	private final Map<String, String> teams = new HashMap<String, String>();
	private final List<Player> players = new ArrayList<Player>();
	private final List<Match> matches = new ArrayList<Match>();
	private final List<Prediction> predictions = new ArrayList<Prediction>();

	private static class Player {
		int id;
		String facebookId, name, picture, token;
	}

	private static class Match {
		int id;
		String schedule, team1, team2;
		Integer goals1, goals2;

		boolean played() {
			return goals1 != null;
		}
	}

	private static class Prediction {
		int player, match, goals1, goals2;
	}

	private static class Fault extends Exception {
		final int code;

		Fault(int code, String text) {
			super(text);
			this.code = code;
		}
	}

	/** xmlrpcUrl is the app's xmlrpc_url setting: the server binds to its host and port. */
	public GameServer(String xmlrpcUrl) {
		uri = URI.create(xmlrpcUrl);
		try {
			load();
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("gameserver/data.json: " + e, e);
		}
	}

	public void start() throws IOException {
		int port = uri.getPort() == -1 ? 80 : uri.getPort();
		String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), port), 0);
		server.createContext(path, this::handleCall);
		server.createContext("/flags/", this::handleFlag);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** Sets a match's result, so it counts as played. */
	public synchronized void playMatch(int matchId, int goals1, int goals2) {
		Match m = match(matchId);
		if (m == null) throw new IllegalArgumentException("no match " + matchId);
		m.goals1 = goals1;
		m.goals2 = goals2;
	}

	private void load() throws IOException, JSONException {
		InputStream in = GameServer.class.getResourceAsStream("/gameserver/data.json");
		if (in == null) throw new IOException("not on the class path");
		JSONObject data;
		try {
			data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} finally {
			in.close();
		}
		JSONArray a = data.getJSONArray("teams");
		for (int i = 0; i < a.length(); i++) {
			teams.put(a.getJSONObject(i).getString("code"), a.getJSONObject(i).getString("name"));
		}
		a = data.getJSONArray("players");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			Player p = new Player();
			p.id = o.getInt("id");
			p.facebookId = o.getString("facebook_id");
			p.name = o.getString("name");
			p.picture = o.getString("picture");
			p.token = o.getString("token");
			players.add(p);
		}
		a = data.getJSONArray("matches");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			Match m = new Match();
			m.id = o.getInt("id");
			m.schedule = o.getString("schedule");
			m.team1 = o.getString("team1");
			m.team2 = o.getString("team2");
			if (o.has("goals1")) {
				m.goals1 = o.getInt("goals1");
				m.goals2 = o.getInt("goals2");
			}
			matches.add(m);
		}
		a = data.getJSONArray("predictions");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			Prediction p = new Prediction();
			p.player = o.getInt("player");
			p.match = o.getInt("match");
			p.goals1 = o.getInt("goals1");
			p.goals2 = o.getInt("goals2");
			predictions.add(p);
		}
	}

	private void handleCall(HttpExchange ex) throws IOException {
		if (!"POST".equals(ex.getRequestMethod())) {
			ex.sendResponseHeaders(405, -1);
			ex.close();
			return;
		}
		String reply;
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(ex.getRequestBody());
			NodeList names = doc.getElementsByTagName("methodName");
			if (names.getLength() != 1) throw new Fault(-32600, "Llamada sin methodName");
			List<String> params = new ArrayList<String>();
			NodeList list = doc.getElementsByTagName("param");
			for (int i = 0; i < list.getLength(); i++) {
				params.add(scalar((Element) list.item(i)));
			}
			JSONObject result = answer(names.item(0).getTextContent().trim(), params);
			reply = "<methodResponse><params><param><value><string>"
					+ escape(new JSONObject().put("result", result).toString())
					+ "</string></value></param></params></methodResponse>";
		} catch (Fault f) {
			reply = fault(f.code, f.getMessage());
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			reply = fault(-32700, "Llamada mal formada: " + e.getMessage());
		}
		send(ex, 200, "text/xml; charset=UTF-8", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + reply).getBytes(StandardCharsets.UTF_8));
	}

	private void handleFlag(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring("/flags/".length());
		String code = name.endsWith(".png") ? name.substring(0, name.length() - 4) : "";
		InputStream in = teams.containsKey(code) ? GameServer.class.getResourceAsStream("/gameserver/flags/" + code + ".png") : null;
		if (in == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		byte[] png;
		try {
			png = in.readAllBytes();
		} finally {
			in.close();
		}
		send(ex, 200, "image/png", png);
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/** The text of a param's value: the type tag's content, or the value's own text if untyped. */
	private static String scalar(Element param) throws Fault {
		NodeList values = param.getElementsByTagName("value");
		if (values.getLength() == 0) throw new Fault(-32602, "Parámetro sin valor");
		Node value = values.item(0);
		for (Node n = value.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) return n.getTextContent();
		}
		return value.getTextContent();
	}

	private static String fault(int code, String text) {
		return "<methodResponse><fault><value><struct>"
				+ "<member><name>faultCode</name><value><int>" + code + "</int></value></member>"
				+ "<member><name>faultString</name><value><string>" + escape(text) + "</string></value></member>"
				+ "</struct></value></fault></methodResponse>";
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static int number(String s) throws Fault {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			throw new Fault(-32602, "Parámetro no numérico: " + s);
		}
	}

	private synchronized JSONObject answer(String method, List<String> p) throws Fault, JSONException {
		Integer count = PARAMS.get(method);
		if (count == null) throw new Fault(-32601, "Método desconocido: " + method);
		if (p.size() != count) {
			throw new Fault(-32602, "Número de parámetros incorrecto para " + method + ": se esperaban " + count);
		}
		int[] n = new int[p.size()];
		for (int i = 1; i < p.size(); i++) {
			n[i] = number(p.get(i));
		}
		JSONObject r = new JSONObject();
		Player me = null;
		for (Player pl : players) {
			if (pl.token.equals(p.get(0))) me = pl;
		}
		if (me == null) return r.put("error", "Usuario no registrado");

		switch (method) {
		case "checkuser":
			return r.put("error", "").put("id", "" + me.id).put("facebook_id", me.facebookId).put("name", me.name)
					.put("picture", me.picture).put("total_points", "" + points(me)).put("fb_token", me.token);
		case "gettop": {
			List<Player> ranking = new ArrayList<Player>(players);
			ranking.sort(Comparator.comparingInt((Player x) -> -points(x)).thenComparing(x -> x.name));
			JSONArray users = new JSONArray();
			for (Player x : page(ranking, n[1])) {
				users.put(new JSONObject().put("id", "" + x.id).put("facebook_id", x.facebookId).put("name", x.name)
						.put("total_points", "" + points(x)));
			}
			return r.put("error", "").put("total", "" + ranking.size()).put("users", users);
		}
		case "getuser": {
			Player x = player(n[1]);
			if (x == null) return r.put("error", "Usuario no encontrado");
			int bets = 0, win = 0, exact = 0;
			for (Prediction pr : predictions) {
				if (pr.player != x.id) continue;
				bets++;
				int pts = points(pr);
				if (pts > 0) win++;
				if (pts == 3) exact++;
			}
			return r.put("error", "").put("id", "" + x.id).put("facebook_id", x.facebookId).put("name", x.name)
					.put("total_bets", "" + bets).put("total_win", "" + win).put("total_score", "" + exact)
					.put("total_points", "" + points(x));
		}
		case "gethistory": {
			Player x = player(n[2]);
			if (x == null) return r.put("error", "Usuario no encontrado");
			List<Prediction> history = new ArrayList<Prediction>();
			for (Prediction pr : predictions) {
				if (pr.player == x.id && match(pr.match).played()) history.add(pr);
			}
			history.sort(Comparator.comparingInt(pr -> pr.match));
			JSONArray users = new JSONArray();
			for (Prediction pr : page(history, n[1])) {
				Match m = match(pr.match);
				users.put(new JSONObject().put("code1l", teams.get(m.team1)).put("code1", m.team1)
						.put("team1_bet", "" + pr.goals1).put("code2l", teams.get(m.team2)).put("code2", m.team2)
						.put("team2_bet", "" + pr.goals2).put("score", "" + points(pr)));
			}
			return r.put("error", "").put("total", "" + history.size()).put("users", users);
		}
		case "getpending": {
			Player x = player(n[2]);
			if (x == null) return r.put("error", "Usuario no encontrado");
			List<Match> pending = new ArrayList<Match>();
			for (Match m : matches) {
				if (!m.played() && prediction(x.id, m.id) == null) pending.add(m);
			}
			pending.sort(Comparator.comparing((Match m) -> m.schedule).thenComparingInt(m -> m.id));
			JSONArray users = new JSONArray();
			for (Match m : page(pending, n[1])) {
				users.put(new JSONObject().put("id", "" + m.id).put("schedule", m.schedule)
						.put("codel1", teams.get(m.team1)).put("code1", m.team1)
						.put("codel2", teams.get(m.team2)).put("code2", m.team2));
			}
			return r.put("error", "").put("total", "" + pending.size()).put("users", users);
		}
		default: { // setscore(token, uid, match_id, goals1, goals2)
			Player x = player(n[1]);
			Match m = match(n[2]);
			if (x == null) return r.put("error", "Usuario no encontrado");
			if (m == null) return r.put("error", "Partido no encontrado");
			if (m.played()) return r.put("error", "El partido ya se jugó");
			if (prediction(x.id, m.id) != null) return r.put("error", "Ya registraste un pronóstico para este partido");
			Prediction pr = new Prediction();
			pr.player = x.id;
			pr.match = m.id;
			pr.goals1 = n[3];
			pr.goals2 = n[4];
			predictions.add(pr);
			return r.put("error", "").put("received", "1");
		}
		}
	}

	private static <T> List<T> page(List<T> all, int from) {
		int start = Math.max(from, 1) - 1;
		if (start >= all.size()) return new ArrayList<T>();
		return all.subList(start, Math.min(start + PAGE, all.size()));
	}

	private Player player(int id) {
		for (Player p : players) {
			if (p.id == id) return p;
		}
		return null;
	}

	private Match match(int id) {
		for (Match m : matches) {
			if (m.id == id) return m;
		}
		return null;
	}

	private Prediction prediction(int player, int match) {
		for (Prediction p : predictions) {
			if (p.player == player && p.match == match) return p;
		}
		return null;
	}

	/** 3 for the exact score, 1 for the right winner or draw, 0 otherwise or if not played. */
	private int points(Prediction p) {
		Match m = match(p.match);
		if (!m.played()) return 0;
		if (p.goals1 == m.goals1 && p.goals2 == m.goals2) return 3;
		return Integer.signum(p.goals1 - p.goals2) == Integer.signum(m.goals1 - m.goals2) ? 1 : 0;
	}

	private int points(Player player) {
		int total = 0;
		for (Prediction p : predictions) {
			if (p.player == player.id) total += points(p);
		}
		return total;
	}
}

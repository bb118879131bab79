/*
 * A plain stand-in for the offerwall's ad server, keeping all in memory; every answer is a JSON
 * object, an error under "error". Runs alone as: java stubs/offerwall/OfferwallServer.java [port]
 */
package offerwall;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class OfferwallServer {
	/** An offer: pid is the advertised app's, code the action (1, 2 or 3) that completes it. */
	record Offer(int id, String title, int reward, String pid, int code) {
	}

	static final Offer[] OFFERS = {
		new Offer(1, "Install Cannon King", 100, "cannonking", 1),
		new Offer(2, "Join Puzzle Land", 300, "puzzleland", 2),
		new Offer(3, "Clear stage 5 of Puzzle Land", 500, "puzzleland", 3) };
	static final Map<String, Integer> PACKAGES = Map.of("1", 50, "2", 1000);

	/** By user: pid, then the user id or, where there is none, the device id. */
	final Map<String, Integer> points = new HashMap<>();
	/** By device and offer id: the user who took the offer there. */
	final Map<String, String> taken = new HashMap<>();
	final Set<String> completed = new HashSet<>();
	final HttpServer http;

	public OfferwallServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		int port = new OfferwallServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).port();
		System.out.println("offerwall stand-in on http://localhost:" + port);
	}

	void handle(HttpExchange exchange) throws IOException {
		Map<String, String> q = new HashMap<>();
		String query = exchange.getRequestURI().getQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], kv.length > 1 ? kv[1] : "");
		}
		String did = q.get("did"), user = q.get("pid") + "/" + q.getOrDefault("uid", did);
		int point = points.getOrDefault(user, 0);
		String reply = "{\"point\":" + point + "}";
		switch (exchange.getRequestURI().getPath()) {
		case "/list":
			StringBuilder offers = new StringBuilder();
			for (Offer offer : OFFERS) {
				if (!completed.contains(user + " " + offer.id)) {
					offers.append(offers.length() > 0 ? "," : "").append(String.format("{\"id\":%d,\"title\":\"%s\",\"reward\":%d}", offer.id, offer.title, offer.reward));
				}
			}
			reply = "{\"point\":" + point + ",\"offers\":[" + offers + "]}";
			break;
		case "/click":
			reply = "{\"error\":\"no such offer\"}";
			for (Offer offer : OFFERS) {
				if (String.valueOf(offer.id).equals(q.get("ad"))) {
					taken.put(did + " " + offer.id, user);
					reply = "{\"url\":\"http://localhost/offers/" + offer.id + "\"}";
				}
			}
			break;
		case "/action":
			for (Offer offer : OFFERS) {
				String taker = taken.get(did + " " + offer.id);
				if (taker != null && offer.pid.equals(q.get("pid")) && String.valueOf(offer.code).equals(q.get("code")) && completed.add(taker + " " + offer.id)) {
					points.merge(taker, offer.reward, Integer::sum);
				}
			}
			reply = "{}";
			break;
		case "/point":
			break;
		case "/buy":
			Integer price = PACKAGES.get(q.get("package"));
			if (price == null) {
				reply = "{\"error\":\"no such package\"}";
			} else if (price > point) {
				reply = "{\"error\":\"too few points\"}";
			} else {
				points.put(user, point - price);
				reply = "{\"point\":" + (point - price) + "}";
			}
			break;
		default:
			reply = "{\"error\":\"no such call\"}";
		}
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}

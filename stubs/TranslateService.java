/*
 * Stand-in for the translation service that google-api-translate-java posts to, which is gone.
 * Run it with: java stubs/TranslateService.java PORT, and point the app at it with the JVM's proxy
 * settings -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT. It translates word by word through the
 * small word list below; a word it does not know is passed on unchanged.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TranslateService {

	/* The first row names the languages of the columns. */
	static final String[][] WORDS = {
		{ "en", "fr", "es", "it", "de" },
		{ "hello", "bonjour", "hola", "ciao", "hallo" },
		{ "good", "bon", "bueno", "buono", "gut" },
		{ "day", "jour", "día", "giorno", "Tag" },
		{ "friend", "ami", "amigo", "amico", "Freund" },
		{ "cat", "chat", "gato", "gatto", "Katze" },
		{ "dog", "chien", "perro", "cane", "Hund" },
		{ "water", "eau", "agua", "acqua", "Wasser" },
		{ "thanks", "merci", "gracias", "grazie", "danke" },
	};

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/ajax/services/language/translate", TranslateService::answer);
		server.start();
		System.out.println("Translation stand-in listening on port " + args[0]);
	}

	static void answer(HttpExchange exchange) throws java.io.IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] nameValue = pair.split("=", 2);
			form.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
		}
		String text = form.getOrDefault("q", "").trim();
		String[] langpair = form.getOrDefault("langpair", "|").split("\\|", -1);
		String json;
		if (text.isEmpty()) {
			json = "{\"responseData\":null,\"responseDetails\":\"invalid text\",\"responseStatus\":400}";
		} else {
			StringBuilder translated = new StringBuilder();
			for (String word : text.split("\\s+")) {
				translated.append(translated.length() == 0 ? "" : " ").append(translate(word, langpair[0], langpair[1]));
			}
			String escaped = translated.toString().replace("\\", "\\\\").replace("\"", "\\\"");
			json = "{\"responseData\":{\"translatedText\":\"" + escaped + "\"},\"responseDetails\":null,\"responseStatus\":200}";
		}
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/* An empty from code (auto-detect) looks the word up in every language of the list. */
	static String translate(String word, String from, String to) {
		int toColumn = column(to);
		if (toColumn < 0) {
			return word;
		}
		for (int row = 1; row < WORDS.length; row++) {
			for (int col = 0; col < WORDS[0].length; col++) {
				if ((from.isEmpty() || WORDS[0][col].equals(from)) && WORDS[row][col].equalsIgnoreCase(word)) {
					return WORDS[row][toColumn];
				}
			}
		}
		return word;
	}

	static int column(String code) {
		for (int col = 0; col < WORDS[0].length; col++) {
			if (WORDS[0][col].equals(code)) {
				return col;
			}
		}
		return -1;
	}
}

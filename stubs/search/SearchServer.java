// Stand-in for the web search the app asks: it converts "AMOUNT UNIT in UNIT" in length or mass.
package search;

import com.sun.net.httpserver.HttpServer;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers /search on localhost: a query like "amount unit in unit" for length or mass gets an HTML
 * heading with the value converted to nine significant digits; anything else gets "No results."
 */
public class SearchServer {
	private static final Map<String, String> METRES = Map.of("m", "1", "km", "1000", "cm", "0.01", "mm", "0.001",
		"mi", "1609.344", "yd", "0.9144", "ft", "0.3048", "in", "0.0254");
	private static final Map<String, String> GRAMS = Map.of("g", "1", "kg", "1000", "lb", "453.59237", "oz", "28.349523125");

	public static HttpServer start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/search", exchange -> {
			String query = URLDecoder.decode(exchange.getRequestURI().getRawQuery().substring(2), "UTF-8");
			byte[] page = answer(query).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		server.start();
		return server;
	}

	private static String answer(String query) {
		Matcher matcher = Pattern.compile("([+-]?\\d+(?:\\.\\d+)?) (\\w+) in (\\w+)").matcher(query);
		if (matcher.matches()) {
			for (Map<String, String> factors : List.of(METRES, GRAMS)) {
				if (factors.containsKey(matcher.group(2)) && factors.containsKey(matcher.group(3))) {
					BigDecimal value = new BigDecimal(matcher.group(1)).multiply(new BigDecimal(factors.get(matcher.group(2))))
						.divide(new BigDecimal(factors.get(matcher.group(3))), new MathContext(9)).stripTrailingZeros();
					int exponent = value.precision() - value.scale() - 1;
					String text = exponent < 7 && exponent >= -4 ? value.toPlainString()
						: value.movePointLeft(exponent).toPlainString() + " &#215; 10<sup>" + exponent + "</sup>";
					return "<h2 class=r style=\"font-size:138%\"><b>" + query + " = " + text + " " + matcher.group(3) + "</b></h2>";
				}
			}
		}
		return "No results.";
	}
}

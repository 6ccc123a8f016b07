/*
 * WebStandIn: a stand-in for www.imdb.com and the vendor's update site www.updates.example,
 * for MovieFinder's tests and tries (these machines reach neither site).
 *
 * Start:  java stubs/web/WebStandIn.java PORT
 * and start MovieFinder with  -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT
 * so that its requests come here as a proxy's ("GET http://www.imdb.com/find?q=... HTTP/1.1").
 *
 * It answers from its own small table, movies.txt next to this file, in the shapes
 * GenreLookup parses:
 *   www.imdb.com/find?q=QUERY;s=all  (and ;more=tt): the title page itself when QUERY names a title
 *       exactly (case and punctuation aside), else the titles holding QUERY ("Popular Titles" when
 *       the title, or the title after a leading The/A/An, starts with it, "Titles (Partial Matches)"
 *       otherwise), else "No Matches."
 *   www.imdb.com/title/ttNNNNNNN/              the title page
 *   www.imdb.com/title/ttNNNNNNN/plotsummary   the plot summary page
 *   www.imdb.com/images/posters/ttNNNNNNN.jpg  the poster, a small JPEG drawn on request
 *   www.updates.example/updates.txt            "build~~version~~date"
 * Anything else gets 404.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class WebStandIn {

	// a movie of movies.txt
	static class Film {
		String id, title, year, runtime, cert, plot;
		String[] directors, cast, genres, countries;
	}

	static List<Film> films = new ArrayList<Film>();
	static String updateLine = "";

	public static void main(String[] args) throws Exception {
		System.setProperty("java.awt.headless", "true");
		if (args.length < 1) {
			System.err.println("usage: java stubs/web/WebStandIn.java PORT");
			System.exit(2);
		}
		int port = Integer.parseInt(args[0]);
		File data = new File(new File(WebStandIn.class.getProtectionDomain()
				.getCodeSource().getLocation().toURI()).getParentFile(), "movies.txt");
		load(data);
		ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		System.out.println("WebStandIn: www.imdb.com and www.updates.example (" + films.size() + " movies from " + data
				+ ") on port " + server.getLocalPort());
		while (true) {
			final Socket socket = server.accept();
			new Thread(() -> serve(socket)).start();
		}
	}

	static void load(File data) throws Exception {
		for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
			if (line.trim().length() == 0 || line.startsWith("#"))
				continue;
			String[] f = line.split("\\|", -1);
			if (f[0].equals("update")) {
				updateLine = f[1] + "~~" + f[2] + "~~" + f[3];
				continue;
			}
			Film m = new Film();
			m.id = f[0]; m.title = f[1]; m.year = f[2]; m.directors = f[3].split(", ");
			m.cast = f[4].split(", "); m.genres = f[5].split(", "); m.runtime = f[6];
			m.countries = f[7].split(", "); m.cert = f[8]; m.plot = f[9];
			films.add(m);
		}
	}

	static void serve(Socket socket) {
		try {
			socket.setSoTimeout(30000);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
			OutputStream out = socket.getOutputStream();
			String request = in.readLine();
			if (request == null) { socket.close(); return; }
			String host = "", header;
			while ((header = in.readLine()) != null && header.length() > 0)
				if (header.toLowerCase().startsWith("host:"))
					host = header.substring(5).trim();
			String[] parts = request.split(" ");
			String target = parts.length > 1 ? parts[1] : "/";
			if (target.toLowerCase().startsWith("http://")) { // absolute URI, as a proxy gets it
				target = target.substring(7);
				int slash = target.indexOf('/');
				host = slash < 0 ? target : target.substring(0, slash);
				target = slash < 0 ? "/" : target.substring(slash);
			}
			host = host.toLowerCase().replaceAll(":\\d+$", "");
			String path = target, query = "";
			if (target.indexOf('?') >= 0) {
				path = target.substring(0, target.indexOf('?'));
				query = target.substring(target.indexOf('?') + 1);
			}
			System.out.println(parts[0] + " http://" + host + target);
			if (!parts[0].equals("GET"))
				send(out, 501, "text/plain", "Not implemented\n".getBytes(StandardCharsets.US_ASCII));
			else if (host.endsWith("updates.example"))
				updateSite(out, path);
			else if (host.endsWith("imdb.com"))
				imdb(out, path, query);
			else
				send(out, 404, "text/plain", ("This stand-in serves www.imdb.com and www.updates.example only, not " + host + "\n").getBytes(StandardCharsets.US_ASCII));
			out.flush();
			socket.close();
		}
		catch (Exception e) {
			System.out.println("WebStandIn: " + e);
			try { socket.close(); } catch (Exception ignored) {}
		}
	}

	static void send(OutputStream out, int code, String type, byte[] body) throws Exception {
		String reason = code == 200 ? "OK" : code == 404 ? "Not Found" : "Not Implemented";
		out.write(("HTTP/1.1 " + code + " " + reason + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
				+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
		out.write(body);
	}

	static void sendPage(OutputStream out, List<String> lines) throws Exception {
		send(out, 200, "text/html", (String.join("\n", lines) + "\n").getBytes(StandardCharsets.US_ASCII));
	}

	static void notFound(OutputStream out, String what) throws Exception {
		List<String> page = new ArrayList<String>();
		page.add("<html><head><title>404 Not Found</title></head>");
		page.add("<body><h1>Not Found</h1><p>" + html(what) + " is not on this server.</p></body></html>");
		send(out, 404, "text/html", (String.join("\n", page) + "\n").getBytes(StandardCharsets.US_ASCII));
	}

	static void updateSite(OutputStream out, String path) throws Exception {
		if (path.equals("/updates.txt"))
			send(out, 200, "text/plain", (updateLine + "\n").getBytes(StandardCharsets.US_ASCII));
		else
			notFound(out, path);
	}

	static void imdb(OutputStream out, String path, String query) throws Exception {
		String[] p = path.split("/+");
		if (path.equals("/find"))
			find(out, query);
		else if (p.length >= 3 && p[1].equals("title") && film(p[2]) != null && (p.length == 3 || p[3].equals("plotsummary")))
			sendPage(out, p.length == 3 ? titlePage(film(p[2])) : plotPage(film(p[2])));
		else if (p.length == 4 && path.startsWith("/images/posters/") && p[3].endsWith(".jpg") && film(p[3].replace(".jpg", "")) != null)
			send(out, 200, "image/jpeg", poster(film(p[3].replace(".jpg", ""))));
		else
			notFound(out, path);
	}

	static Film film(String id) {
		for (Film m : films)
			if (m.id.equals(id))
				return m;
		return null;
	}

	// the request's q=, percent-decoded; ';' and '&' part the parameters (GenreLookup sends ";s=all" or ";more=tt")
	static void find(OutputStream out, String query) throws Exception {
		String q = "";
		for (String param : query.split("[;&]"))
			if (param.startsWith("q="))
				try { q = URLDecoder.decode(param.substring(2), "UTF-8"); } catch (IllegalArgumentException e) { q = param.substring(2); }
		String nq = norm(q);
		List<Film> popular = new ArrayList<Film>(), partial = new ArrayList<Film>();
		for (Film m : films) {
			String t = norm(m.title);
			if (nq.length() > 0 && t.equals(nq)) {
				sendPage(out, titlePage(m)); // IMDb shows the title itself for an exact title
				return;
			}
			if (nq.length() > 0 && t.contains(nq)) {
				if (t.startsWith(nq) || t.replaceFirst("^(the|a|an) ", "").startsWith(nq))
					popular.add(m);
				else
					partial.add(m);
			}
		}
		List<String> page = new ArrayList<String>();
		page.add("<html>");
		page.add("<head>");
		page.add("<title>IMDb Search</title>");
		page.add("</head>");
		page.add("<body>");
		page.add("<h1>IMDb Search</h1>");
		if (popular.isEmpty() && partial.isEmpty())
			page.add("<p><b>No Matches.</b></p>");
		// the first result stands on the section's heading line, the others one a line, as setPossibleTitles reads them
		resultList(page, "<p><b>Popular Titles</b> (Displaying " + results(popular.size()) + ")<ol>", popular);
		resultList(page, "<p><b>Titles (Partial Matches)</b> (Displaying " + results(partial.size()) + ")<ol>", partial);
		page.add("<p>&nbsp;</p>");
		page.add("<hr>");
		page.add("<p>Stand-in for IMDb search.</p>");
		page.add("</body>");
		page.add("</html>");
		sendPage(out, page);
	}

	static String results(int n) {
		return n + (n == 1 ? " Result" : " Results");
	}

	static void resultList(List<String> page, String heading, List<Film> list) {
		for (int i = 0; i < list.size(); i++) {
			Film m = list.get(i);
			page.add((i == 0 ? heading : "") + "<li> <a href=\"/title/" + m.id + "/\">" + html(m.title) + "</a> (" + m.year + ")</li>");
		}
		if (!list.isEmpty())
			page.add("</ol></p>");
	}

	static List<String> titlePage(Film m) {
		String t = html(m.title);
		List<String> page = new ArrayList<String>();
		page.add("<html>");
		page.add("<head>");
		page.add("<title>" + t + " (" + m.year + ")</title>");
		page.add("<link rel=\"canonical\" href=\"http://www.imdb.com/title/" + m.id + "/\">");
		page.add("</head>");
		page.add("<body>");
		page.add("<h1>" + t + " <span>(<a href=\"/Sections/Years/" + m.year + "/\">" + m.year + "</a>)</span></h1>");
		page.add("<a name=\"poster\" href=\"/title/" + m.id + "/photogallery\" title=\"" + t + "\"><img border=\"0\" alt=\"" + t
				+ "\" title=\"" + t + "\" src=\"http://www.imdb.com/images/posters/" + m.id + ".jpg\" height=\"140\" width=\"95\"></a>");
		page.add("<h5>Directed by</h5>");
		page.add(links(m.directors, null, "", "<br/>"));
		page.add("<h5>Genre:</h5>");
		page.add(links(m.genres, "/Sections/Genres/", " / ", ""));
		page.add("<b class=\"ch\">Plot Outline:</b> " + html(m.plot) + " <a href=\"/title/" + m.id + "/plotsummary\">more</a>");
		String cast = "<table class=\"cast\"><tr><td colspan=\"4\"><b>Cast overview, first billed only:</b></td></tr>";
		for (String name : m.cast)
			cast += "<tr><td class=\"nm\">" + links(new String[] {name}, null, "", "") + "</td></tr>";
		page.add(cast + "</table>");
		page.add("<h5>Runtime:</h5>");
		page.add(m.runtime + " min");
		page.add("<h5>Country:</h5>");
		page.add(links(m.countries, "/Sections/Countries/", " / ", ""));
		page.add("<h5>Certification:</h5>");
		page.add("<a href=\"/List?certificates=USA:" + m.cert.replace(" ", "%20") + "\">USA:" + m.cert + "</a>");
		page.add("</body>");
		page.add("</html>");
		return page;
	}

	static List<String> plotPage(Film m) {
		List<String> page = new ArrayList<String>();
		page.add("<html>");
		page.add("<head>");
		page.add("<title>" + html(m.title) + " (" + m.year + ") - Plot summary</title>");
		page.add("</head>");
		page.add("<body>");
		page.add("<h1><a href=\"/title/" + m.id + "/\">" + html(m.title) + "</a> (" + m.year + ")</h1>");
		page.add("<p class=\"plotpar\">" + html(m.plot) + "</p>");
		page.add("</body>");
		page.add("</html>");
		return page;
	}

	// links to section + name + "/", or to /name/nmNNNNNNN/ (made-up numbers) when section is null; each followed by after, between them between
	static String links(String[] names, String section, String between, String after) {
		String s = "";
		for (int i = 0; i < names.length; i++) {
			String href = section != null ? section + names[i] + "/" : "/name/nm" + String.format("%07d", (names[i].hashCode() & 0x7fffffff) % 10000000) + "/";
			s += (i > 0 ? between : "") + "<a href=\"" + href + "\">" + html(names[i]) + "</a>" + after;
		}
		return s;
	}

	// the page text is ASCII: other characters as &#N; (GenreLookup.convertASCII turns one such back)
	static String html(String s) {
		StringBuilder b = new StringBuilder();
		for (char c : s.toCharArray())
			b.append(c < 128 ? String.valueOf(c) : "&#" + (int)c + ";");
		return b.toString();
	}

	static String norm(String s) {
		s = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
		return s.toLowerCase().replaceAll("[^a-z0-9]+", " ").trim();
	}

	// a small poster (IMDb's thumbnail size) with the title and year on a colour of its own
	static byte[] poster(Film m) throws Exception {
		int w = 95, h = 140;
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setPaint(new GradientPaint(0, 0, Color.getHSBColor((m.id.hashCode() & 0xff) / 255f, 0.6f, 0.8f), 0, h, Color.black));
		g.fillRect(0, 0, w, h);
		g.setColor(Color.white);
		g.drawRect(3, 3, w - 7, h - 7);
		try {
			g.setFont(new Font("SansSerif", Font.BOLD, 13));
			FontMetrics fm = g.getFontMetrics();
			int y = 30;
			String row = "";
			for (String word : (m.title + " ").split(" ")) {
				if (row.length() > 0 && fm.stringWidth(row + " " + word) > w - 14) {
					g.drawString(row, (w - fm.stringWidth(row)) / 2, y);
					y += fm.getHeight();
					row = word;
				}
				else
					row = row.length() == 0 ? word : row + " " + word;
			}
			if (row.length() > 0)
				g.drawString(row, (w - fm.stringWidth(row)) / 2, y);
			g.setFont(new Font("SansSerif", Font.PLAIN, 11));
			g.drawString(m.year, (w - g.getFontMetrics().stringWidth(m.year)) / 2, h - 14);
		}
		catch (Exception e) {} // no fonts: the colours alone
		g.dispose();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(img, "jpg", bytes);
		return bytes.toByteArray();
	}
}

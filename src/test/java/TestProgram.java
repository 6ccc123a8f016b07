import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

/** Test helper: builds the program the way MovieList.start() does once the trial check has
  * passed (MovieList.open()), in the test program folder (the working directory), with its
  * settings files in a temporary folder instead of the machine's. Never runs the trial check.
  */
public class TestProgram {
	static File settings;
	static Process web;
	static int webPort;

	/** a MovieList ready to open: system detected, settings files in a temporary folder */
	static MovieList prepare() throws IOException {
		Dialogs.start();
		if (settings == null) {
			settings = Files.createTempDirectory("mf-settings").toFile();
			settings.deleteOnExit();
		}
		MovieList main = new MovieList();
		main.detectSystem();
		main.settingsPath = new File(settings, "system.log").getPath();
		main.userSettingsPath = new File(settings, "user.log").getPath();
		main.autoUpdate = false;
		main.tutorialMode = false;
		return main;
	}

	static MovieList open() throws Exception {
		MovieList main = prepare();
		main.open();
		idle();
		return main;
	}

	/** the program folder without a library or poster files: as a new user's */
	static void cleanFolder() {
		for (File f : new File(".").listFiles()) {
			String name = f.getName();
			if (f.isFile() && MovieList.class.getResource(name) == null)
				f.delete();
		}
		new File(settings == null ? "none" : settings.getPath(), "user.log").delete();
	}

	static void close(MovieList main) {
		if (main != null && main.go != null) main.go.dispose();
		if (main != null && main.splash != null) main.splash.dispose();
	}

	/** runs a user action on the event thread (queue its dialogs' answers first), then waits for the tab threads */
	static void act(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
		idle();
	}

	/** waits for the event queue and the tabs' worker threads */
	static void idle() throws Exception {
		Thread.sleep(400);
		SwingUtilities.invokeAndWait(() -> {});
	}

	static movie find(MovieList main, String title) {
		int i = main.searchTitle(title);
		return i < 0 ? null : (movie) main.collection.elementAt(i);
	}

	/** starts stubs/web/WebStandIn.java (IMDb and the update site) and points the JVM's proxy at it */
	static synchronized void web() throws Exception {
		if (web != null) return;
		try (java.net.ServerSocket s = new java.net.ServerSocket(0)) { webPort = s.getLocalPort(); }
		String java = System.getProperty("java.home") + "/bin/java";
		String source = System.getProperty("project.root") + "/stubs/web/WebStandIn.java";
		web = new ProcessBuilder(java, source, "" + webPort).redirectErrorStream(true).redirectOutput(new File(settings(), "web.log")).start();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> web.destroy()));
		for (int i = 0; i < 100; i++) {
			try (java.net.Socket s = new java.net.Socket("127.0.0.1", webPort)) { break; }
			catch (IOException e) { Thread.sleep(200); }
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + webPort);
	}

	static File settings() throws IOException {
		if (settings == null) prepare();
		return settings;
	}
}

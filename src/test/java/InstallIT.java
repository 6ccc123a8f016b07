import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Run on the built jars: the installer copies the program into ~/MovieFinder; the uninstaller
  * removes that folder after asking, and keeps the settings of an unregistered user. */
public class InstallIT {
	@Test
	void installThenUninstall() throws Exception {
		File home = Files.createTempDirectory("mf-home").toFile();
		File target = new File(System.getProperty("project.root"), "target");
		run(home, new File(target, "Install_MovieFinder.jar"), "MovieFinderInstaller");
		File installed = new File(home, "MovieFinder");
		for (String name : new String[] {"MovieFinder.jar", "UnInstall_MovieFinder.jar", "MovieFinderIcon32x32.gif", "MovieFinderIcon64x64.gif"})
			assertTrue(new File(installed, name).length() > 0, name);

		File settings = new File(home, ".tmp/.update.log");
		settings.getParentFile().mkdirs();
		Files.write(settings.toPath(), "20~~none~~0~~0".getBytes());
		run(home, new File(installed, "UnInstall_MovieFinder.jar"), "UnInstall", "Yes");
		assertFalse(installed.exists());
		assertTrue(settings.exists());
	}

	/** runs mainClass from jar in a child JVM whose home is home, answering its dialogs */
	static void run(File home, File jar, String mainClass, String... answers) throws Exception {
		java.util.List<String> command = new java.util.ArrayList<>(java.util.Arrays.asList(System.getProperty("java.home") + "/bin/java",
			"-Duser.home=" + home, "-cp", jar + File.pathSeparator + new File(System.getProperty("project.root"), "target/test-classes"),
			"Answerer", mainClass));
		command.addAll(java.util.Arrays.asList(answers));
		assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
	}
}

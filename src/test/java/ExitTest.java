import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.io.File;

import org.junit.jupiter.api.Test;

/** On exit the changes are saved to MovieFinder.dat after the save question, and the library,
  * the options and the window place come back at the next start. */
public class ExitTest {
	@Test
	void savedLibraryAndWindowPlaceComeBack() throws Exception {
		TestProgram.cleanFolder();
		MovieList main = TestProgram.open();
		MovieList next = null;
		try {
			movie flic = (movie) main.collection.elementAt(0);
			flic.location = "Robin";
			main.changesMade = true;
			Dialogs.reset();
			Dialogs.click("Yes");
			assertTrue(main.go.exit(true, false));
			assertTrue(Dialogs.saw("Save Before Closing?"));
			assertTrue(new File(main.initFile).exists());
			main.sarcasticVersion = true;
			main.saveSettings(new Point(33, 44));
			TestProgram.close(main);

			next = TestProgram.prepare();
			next.loadSettings();
			next.open();
			TestProgram.idle();
			assertFalse(next.exampleLibrary);
			assertEquals(main.collection.size(), next.collection.size());
			assertEquals("Robin", TestProgram.find(next, flic.title).location);
			assertTrue(next.sarcasticVersion);
			assertEquals(new Point(33, 44), next.go.getLocation());

			next.changesMade = true;
			Dialogs.click("Cancel");
			assertFalse(next.go.exit(true, false));
		} finally {
			TestProgram.close(main);
			TestProgram.close(next);
		}
	}
}

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** A first start in an empty folder opens the example library, the eight tabs and the legal agreement. */
public class StartTest {
	@Test
	void firstStartShowsExampleLibraryAndLegalAgreement() throws Exception {
		TestProgram.cleanFolder();
		MovieList main = TestProgram.prepare();
		main.loadSettings();
		Dialogs.reset();
		Dialogs.click("Yes, I agree.");
		Dialogs.click("Cancel");
		main.open();
		try {
			assertTrue(Dialogs.saw("Legal Agreement Acceptance"));
			assertTrue(main.exampleLibrary);
			assertEquals(8, main.go.tabbedPane.getTabCount());
			assertEquals(0, main.go.tabbedPane.getSelectedIndex());
			assertTrue(main.collection.size() > 1);
			assertEquals(main.collection.size(), main.go.genreTab.genreV.size());
		} finally {
			TestProgram.close(main);
		}
	}
}

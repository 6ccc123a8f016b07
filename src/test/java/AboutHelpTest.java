import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The About tab (run count and first run date from the trial record) and the Help tab. */
public class AboutHelpTest {
	@Test
	void aboutShowsRunCountAndHelpDescribesEveryTab() throws Exception {
		TestProgram.cleanFolder();
		MovieList before = TestProgram.prepare();
		before.loadSettings();	// a start counted in the trial record
		MovieList main = TestProgram.prepare();
		main.loadSettings();
		assertEquals(before.executions + 1, main.executions);
		assertEquals(before.firstExecution, main.firstExecution);
		Dialogs.reset();
		Dialogs.click("Yes, I agree.");
		Dialogs.click("Cancel");
		main.open();
		try {
			main.go.tabbedPane.setSelectedIndex(6);
			String about = main.go.aboutTab.details.getText();
			assertTrue(about.contains("This program has been run " + (before.executions + 2) + " times since " + before.firstExecution + "."), about);
			assertTrue(about.contains("after the first 30 days or " + main.executionsAllowed + " executions"));

			main.go.tabbedPane.setSelectedIndex(7);
			String help = main.go.helpTab.details.getText();
			for (int i = 0; i < 7; i++)
				assertTrue(help.contains("\t\t" + main.go.tabbedPane.getTitleAt(i).trim() + "\n"), main.go.tabbedPane.getTitleAt(i));
			assertTrue(help.contains("ctrl-s -- save;") && help.contains("ctrl-p -- print all."));
		} finally {
			TestProgram.close(main);
		}
	}
}

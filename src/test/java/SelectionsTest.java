import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** The Selections tab: saved selections loaded, append question, add all, remove or view a title, clear, reload saved. */
public class SelectionsTest {
	/** the window title shows no count of selections other than the Selections tab's */
	static void titleAgrees(MovieList main) {
		Matcher m = Pattern.compile("(\\d+) selected").matcher(main.go.getTitle());
		if (m.find()) assertEquals(main.go.selectionTab.library.size(), Integer.parseInt(m.group(1)), main.go.getTitle());
	}

	@Test
	void addAllClearReloadAndClickOnSelections() throws Exception {
		TestProgram.cleanFolder();
		Dialogs.reset();
		movie alien = Flics.film("Alien", ""), brazil = Flics.film("Brazil", ""), dune = Flics.film("Dune", "");
		alien.selected = true;
		brazil.comedy = true;
		dune.comedy = true;
		Flics.write(alien, brazil, dune, Flics.film("Casablanca", ""));
		MovieList main = TestProgram.open();
		try {
			GenreTab g = main.go.genreTab, s = main.go.selectionTab;
			assertEquals(Arrays.asList("Alien"), Flics.titles(s.library));
			TestProgram.act(g.boxes[3]::doClick);	// Comedy
			Dialogs.click("No");	// start a new group of selections
			TestProgram.act(g.addAll::doClick);
			assertTrue(Dialogs.saw("Append List of Movie Selections?"));
			assertEquals(Arrays.asList("Brazil", "Dune"), Flics.titles(s.library));
			assertFalse(TestProgram.find(main, "Alien").selected);
			titleAgrees(main);

			TestProgram.act(() -> main.go.tabbedPane.setSelectedIndex(1));
			TestProgram.act(s.selectionCheck::doClick);	// remove on click
			Flics.pick(s, "Brazil");
			assertEquals(Arrays.asList("Dune"), Flics.columns(s));
			assertFalse(TestProgram.find(main, "Brazil").selected);
			TestProgram.act(s.reloadSaved::doClick);
			assertEquals(Arrays.asList("Alien"), Flics.columns(s));
			assertTrue(TestProgram.find(main, "Alien").selected);
			titleAgrees(main);
			TestProgram.act(s.editCheck::doClick);
			Flics.pick(s, "Alien");
			assertEquals(2, main.go.tabbedPane.getSelectedIndex());
			assertTrue(main.go.entryTab.selectionCheck.isSelected());
			assertEquals("Alien", main.go.entryTab.flic.title);

			TestProgram.act(() -> main.go.tabbedPane.setSelectedIndex(1));
			TestProgram.act(s.resetSelection::doClick);
			assertTrue(s.library.isEmpty());
			assertFalse(TestProgram.find(main, "Alien").selected);
			titleAgrees(main);
			TestProgram.act(() -> main.go.tabbedPane.setSelectedIndex(0));
			TestProgram.act(g.addAll::doClick);	// no question now
			assertEquals(Arrays.asList("Brazil", "Dune"), Flics.titles(s.library));
			titleAgrees(main);
			TestProgram.act(g.selectionCheck::doClick);	// add on click
			TestProgram.act(g.boxes[3]::doClick);	// all genres again
			Flics.pick(g, "Casablanca");
			assertEquals(Arrays.asList("Brazil", "Casablanca", "Dune"), Flics.titles(s.library));
			titleAgrees(main);
		} finally {
			TestProgram.close(main);
		}
	}
}

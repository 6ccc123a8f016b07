import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** The Add New Movie tab: typing and submitting, bad years and lengths refused; Query IMDb with a choice among the matches, no matches, and Enter to query and submit at once. */
public class AddNewMovieTest {
	@Test
	void typedMovieIsSubmittedBadYearOrLengthRefused() throws Exception {
		TestProgram.cleanFolder();
		Dialogs.reset();
		MovieList main = TestProgram.open();
		try {
			NewMovieTab tab = main.go.newMovieTab;
			main.go.tabbedPane.setSelectedIndex(3);
			int size = main.collection.size();
			String[][] bad = {{"" + (main.presentYear + 1), "90", "year past"}, {"1850", "90", "year before 1900"},
				{"soon", "90", "NUMBER for the year"}, {"1985", "-5", "cannot be negative"}, {"1985", "2000", "greater than 1,500"}, {"1985", "long", "NUMBER for the length"}};
			for (String[] b : bad) {
				Dialogs.reset();
				fill(tab, b[0], b[1]);
				TestProgram.act(tab.submitButton::doClick);
				assertTrue(Dialogs.saw(b[2]), b[2]);
				assertTrue(Dialogs.saw("Submission Failed"));
				assertEquals(size, main.collection.size());
				assertEquals("brazil", tab.title.getText());
			}
			fill(tab, "1985", "132");
			tab.director.setText("terry gilliam");
			TestProgram.act(tab.submitButton::doClick);
			movie m = TestProgram.find(main, "Brazil");
			assertNotNull(m);
			assertEquals(size + 1, main.collection.size());
			assertEquals(1985, m.yearProduced);
			assertEquals(132, m.mins);
			assertEquals("Terry Gilliam", m.director);
			assertEquals("", tab.title.getText());
		} finally {
			TestProgram.close(main);
		}
	}

	static void fill(NewMovieTab tab, String year, String mins) {
		tab.title.setText("brazil");
		tab.yearProduced.setText(year);
		tab.mins.setText(mins);
	}

	@Test
	void queryImdbChoosesAmongMatchesFillsFormAndSubmits() throws Exception {
		TestProgram.web();
		TestProgram.cleanFolder();
		Files.write(Paths.get("MovieFinder.dat"), new byte[0]); // an empty library
		Dialogs.reset();
		MovieList main = TestProgram.open();
		try {
			main.go.tabbedPane.setSelectedIndex(3);
			NewMovieTab tab = main.go.newMovieTab;
			Dialogs.click("OK"); // Allow IMDB Access?
			tab.title.setText("zzqx");
			TestProgram.act(tab.queryButton::doClick);
			Dialogs.await();
			assertTrue(main.IMDbAccess);
			assertTrue(Dialogs.saw("yielded no matches"));
			assertEquals("", tab.yearProduced.getText());

			Dialogs.reset();
			Dialogs.then(d -> {
				assertNotNull(Dialogs.button(d, "The Matrix (1999)"));
				Dialogs.button(d, "The Matrix Reloaded (2003)").doClick();
			});
			Dialogs.click("Use Displayed Spelling"); // IMDb's title, not the query's "Matrix"
			tab.title.setText("matrix");
			TestProgram.act(tab.queryButton::doClick);
			Dialogs.await();
			TestProgram.idle();
			assertTrue(Dialogs.saw("IMDb Query - 'matrix'"));
			tab = main.go.newMovieTab;
			assertEquals("The Matrix Reloaded", tab.title.getText());
			assertEquals("2003", tab.yearProduced.getText());
			assertEquals("138", tab.mins.getText());
			assertEquals("Lana Wachowski", tab.director.getText());
			assertEquals("Keanu Reeves", tab.cast1.getText());
			assertEquals("http://www.imdb.com/title/tt0234215", tab.movieLink.getText());
			assertEquals(" R", tab.ratingEditDropper.getSelectedItem());
			assertTrue(tab.boxes[0].isSelected() && tab.boxes[16].isSelected()); // Action, Science Fiction
			assertTrue(tab.textArea.getText().startsWith("With the machines drilling"));
			TestProgram.act(tab.submitButton::doClick);
			movie m = TestProgram.find(main, "The Matrix Reloaded");
			assertEquals(1, main.collection.size()); // the empty library's placeholder gave way
			assertEquals(2003, m.yearProduced);
			assertEquals("Lana Wachowski", m.director);
			assertTrue(m.scienceFiction);

			// Enter in the Title field: query and submit in one step
			tab = main.go.newMovieTab;
			tab.title.setText("casablanca");
			tab.title.requestFocusInWindow();
			TestProgram.idle();
			assertTrue(tab.title.hasFocus());
			JTextField title = tab.title;
			TestProgram.act(() -> title.dispatchEvent(new KeyEvent(title, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
			m = TestProgram.find(main, "Casablanca");
			assertNotNull(m);
			assertEquals(1942, m.yearProduced);
			assertEquals("PG", m.rating); // IMDb's "Approved"
			assertTrue(m.classic);

			// a title with two character entities (&#225; and &#233;)
			Dialogs.click("Use Displayed Spelling");
			main.go.newMovieTab.title.setText("y tu mama tambien");
			TestProgram.act(main.go.newMovieTab.queryButton::doClick);
			Dialogs.await();
			assertEquals("Y Tu Mam\u00e1 Tambi\u00e9n", main.go.newMovieTab.title.getText());
			assertTrue(GenreLookup.containsSubstring("Mississippi Burning", "sippi")); // a partial match ("ssi") just before the real one
		} finally {
			TestProgram.close(main);
		}
	}
}

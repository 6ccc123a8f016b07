import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** Auto-Update of a library movie from IMDb on Movie Details, and Auto-Submit of the movies made from new poster files at start. */
public class AutoUpdateTest {
	@Test
	void autoUpdateLoadsImdbDataIntoMovie() throws Exception {
		TestProgram.web();
		TestProgram.cleanFolder();
		movie lola = new movie(), unknown = new movie();
		lola.title = "Run Lola Run";
		unknown.title = "Zzqx";
		Files.write(Paths.get("MovieFinder.dat"), Arrays.asList(MovieList.writeMovie(lola), MovieList.writeMovie(unknown)));
		Dialogs.reset();
		MovieList main = TestProgram.open();
		try {
			main.go.tabbedPane.setSelectedIndex(2);
			EntryTab tab = main.go.entryTab;
			movie m = tab.flic;
			assertEquals("Run Lola Run", m.title);
			Dialogs.click("No"); // Allow IMDB Access?
			TestProgram.act(tab.autoUpdate::doClick);
			assertTrue(main.imdbDeclined);
			assertEquals("", m.director);

			Dialogs.click("Yes");
			TestProgram.act(tab.autoUpdate::doClick);
			Dialogs.await();
			assertTrue(main.IMDbAccess);
			assertEquals("Tom Tykwer", m.director);
			assertEquals("Franka Potente", m.cast1);
			assertEquals(1998, m.yearProduced);
			assertEquals(81, m.mins);
			assertEquals("Germany", m.country);
			assertEquals("R", m.rating);
			assertEquals("http://www.imdb.com/title/tt0130827", m.movieLink);
			assertTrue(m.crime && m.suspense && m.foreign);
			assertTrue(m.plotSummary.startsWith("Lola has twenty minutes"));
			assertTrue(tab.director.getText().contains("Tom Tykwer"));
			assertTrue(main.changesMade);

			TestProgram.act(tab.nextButton::doClick);
			assertEquals("Zzqx", tab.flic.title);
			TestProgram.act(tab.autoUpdate::doClick);
			Dialogs.await();
			assertTrue(Dialogs.saw("yielded no matches"));
			assertEquals(1800, tab.flic.yearProduced);
		} finally {
			TestProgram.close(main);
		}
	}

	@Test
	void withoutSetAllFieldsOnlyEmptyYearLinkAndPlotAreFilled() throws Exception {
		TestProgram.web();
		TestProgram.cleanFolder();
		movie lola = new movie();
		lola.title = "Run Lola Run";
		lola.rating = "PG"; // not empty: kept
		Files.write(Paths.get("MovieFinder.dat"), Arrays.asList(MovieList.writeMovie(lola)));
		Dialogs.reset();
		MovieList main = TestProgram.prepare();
		try {
			main.IMDbAccess = true;
			main.overrideFields = false;
			main.open();
			movie m = main.go.entryTab.flic;
			TestProgram.act(main.go.entryTab.autoUpdate::doClick);
			Dialogs.await();
			assertEquals(1998, m.yearProduced);
			assertEquals("http://www.imdb.com/title/tt0130827", m.movieLink);
			assertTrue(m.plotSummary.startsWith("Lola has twenty minutes"));
			assertEquals("PG", m.rating);
		} finally {
			TestProgram.close(main);
		}
	}

	@Test
	void newPosterFilesAreAutoSubmittedWithImdbData() throws Exception {
		TestProgram.web();
		TestProgram.cleanFolder();
		Files.write(Paths.get("MovieFinder.dat"), new byte[0]); // an empty library
		for (String name : new String[] {"toy_story.jpg", "Groundhog Day.jpg"})
			ImageIO.write(new BufferedImage(20, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(name));
		Dialogs.reset();
		Dialogs.click("Auto-Submit All Detected Movies");
		Dialogs.click("Yes"); // Romantic Comedy? (Groundhog Day)
		MovieList main = TestProgram.prepare();
		try {
			main.IMDbAccess = true;
			main.open();
			Dialogs.await();
			TestProgram.idle();
			assertTrue(Dialogs.saw("2 New Movies Found"));
			assertTrue(Dialogs.saw("Romantic Comedy?"));
			assertEquals(2, main.collection.size());
			movie toy = TestProgram.find(main, "Toy Story"), day = TestProgram.find(main, "Groundhog Day");
			assertEquals("toy_story.jpg", toy.picFile);
			assertEquals(1995, toy.yearProduced);
			assertEquals("John Lasseter", toy.director);
			assertEquals("Groundhog Day.jpg", day.picFile);
			assertEquals(1993, day.yearProduced);
			assertTrue(day.romanticComedy);
			assertFalse(toy.tagged || day.tagged);
			assertEquals(0, main.go.entryTab.newTaggedV.size());
			assertTrue(main.go.entryTab.libraryCheck.isSelected());
			assertTrue(main.changesMade);
		} finally {
			TestProgram.close(main);
		}
	}
}

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Start-up checks: unused poster files become queued new movies (submitted, or given to an existing movie with PicfileSelector / PosterPreview); movies with a missing poster or a duplicate title are tagged and corrected. */
public class StartupChecksTest {
	@BeforeEach
	void clean() {
		TestProgram.cleanFolder();
		Dialogs.reset();
	}

	static void givePosterTo(MovieList main, String title) throws Exception {
		TestProgram.act(main.go.entryTab.posterButton::doClick);
		PicfileSelector p = Flics.window(PicfileSelector.class);
		TestProgram.act(() -> p.list.setSelectedValue(title, false));
	}

	@Test
	void newPosterFilesAreQueuedThenSubmittedOrGivenToMovies() throws Exception {
		for (String f : new String[] {"brazil.png", "brazil_cover.png", "the_thing.png", "zulu_dawn.png"}) Flics.poster(f);
		Flics.write(Flics.film("Alien", ""), Flics.film("Brazil", "brazil.png"));
		Dialogs.click("Individually");
		MovieList main = TestProgram.open();
		try {
			EntryTab e = main.go.entryTab;
			assertTrue(Dialogs.saw("3 New Movies Found"));
			assertEquals(2, main.go.tabbedPane.getSelectedIndex());
			assertEquals(" New Movies (3)", e.newTaggedCheck.getText());
			assertEquals("Brazil Cover", e.flic.title);
			assertEquals("brazil_cover.png", e.flic.picFile);
			assertNull(TestProgram.find(main, "Brazil Cover"));

			givePosterTo(main, "Brazil");	// Brazil has a poster already: choose
			Dialogs.click("No");	// keep the old file
			TestProgram.act(Flics.window(PosterPreview.class).useRight::doClick);
			assertEquals("brazil_cover.png", TestProgram.find(main, "Brazil").picFile);
			assertTrue(new File("brazil.png").exists());

			assertEquals("The Thing", e.flic.title);
			Dialogs.click("Yes");
			TestProgram.act(e.submitButton::doClick);
			assertEquals("the_thing.png", TestProgram.find(main, "The Thing").picFile);

			assertEquals("Zulu Dawn", e.flic.title);
			givePosterTo(main, "Alien");	// no poster yet: taken at once
			assertEquals("zulu_dawn.png", TestProgram.find(main, "Alien").picFile);
			assertEquals(Arrays.asList("Alien", "Brazil", "The Thing"), Flics.titles(main.collection));
			assertTrue(e.libraryCheck.isSelected());	// queue done
		} finally {
			TestProgram.close(main);
		}
	}

	@Test
	void missingPosterAndDuplicateTitleAreTaggedAndCorrected() throws Exception {
		Flics.write(Flics.film("Aliens", "gone.png"), Flics.film("Casablanca", ""), Flics.film("Casablanca", ""), Flics.film("Dune", "gone.png"));
		MovieList main = TestProgram.open();
		try {
			EntryTab e = main.go.entryTab;
			assertEquals(2, main.go.tabbedPane.getSelectedIndex());
			assertEquals(" Tagged Movies (4)", e.newTaggedCheck.getText());
			assertEquals("Aliens", e.flic.title);
			assertTrue(e.feedback.getText().contains("'gone.png' is missing"));
			Flics.poster("aliens.png");
			Dialogs.then(d -> { EditEntryWindow w = (EditEntryWindow) d; w.file.setText("aliens.png"); w.submitButton.doClick(); });
			Dialogs.click("Yes");
			TestProgram.act(e.editButton::doClick);
			assertEquals("aliens.png", TestProgram.find(main, "Aliens").picFile);

			assertEquals("Casablanca", e.flic.title);
			assertTrue(e.feedback.getText().contains("twice"));
			Dialogs.click("Edit Left Movie");
			Dialogs.then(d -> { EditEntryWindow w = (EditEntryWindow) d; w.title.setText("Casablanca Colorized"); w.mins.setText("-5"); w.submitButton.doClick();
				w.mins.setText("102"); w.submitButton.doClick(); });	// refused, then corrected in the same window
			TestProgram.act(e.editButton::doClick);
			assertTrue(Dialogs.saw("How would you like to correct these two duplicate movies?") && Dialogs.saw("cannot be negative"));
			assertEquals(Arrays.asList("Aliens", "Casablanca", "Casablanca Colorized", "Dune"), Flics.titles(main.collection));
			assertEquals(0, TestProgram.find(main, "Dune").mins);
			assertEquals("Dune", e.flic.title);	// the queue moves on once the edit is accepted
			Dialogs.click("Yes");
			TestProgram.act(e.submitButton::doClick);	// fine as it is
			for (Object m : main.collection) assertFalse(((movie) m).tagged);
			assertTrue(e.libraryCheck.isSelected());
		} finally {
			TestProgram.close(main);
		}
	}
}

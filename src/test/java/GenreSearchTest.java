import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Genre Searcher's filters and Advanced Search narrow the title columns; clicking a title views, selects or shows its poster. */
public class GenreSearchTest {
	@BeforeEach
	void clean() {
		TestProgram.cleanFolder();
		Dialogs.reset();
	}

	static void shows(GenreTab t, String... titles) {
		assertEquals(Arrays.asList(titles), Flics.columns(t));
	}

	@Test
	void genreDateAndStockFiltersNarrowColumns() throws Exception {
		MovieList main = TestProgram.open();
		try {
			GenreTab t = main.go.genreTab;
			TestProgram.act(t.boxes[3]::doClick);	// Comedy
			shows(t, "Groundhog Day", "Toy Story");
			TestProgram.act(t.boxes[8]::doClick);	// and Family
			shows(t, "Toy Story");
			TestProgram.act(t.boxes[3]::doClick);
			TestProgram.act(t.boxes[8]::doClick);
			TestProgram.act(t.singleMonthCheck::doClick);
			TestProgram.act(() -> t.monthDropper.setSelectedIndex(2));
			TestProgram.act(() -> t.yearDropper.setSelectedIndex(2005 - main.oldestEntryYear));
			shows(t, "Casablanca");	// entered during March 2005
			TestProgram.act(t.preMonthCheck::doClick);
			shows(t, "Alien", "Aliens", "Casablanca");
			TestProgram.act(t.postMonthCheck::doClick);
			shows(t, "Casablanca", "Groundhog Day", "Run Lola Run", "The Matrix", "The Matrix Reloaded", "Toy Story");
			TestProgram.act(t.checkedOutCheck::doClick);
			shows(t, "Toy Story");	// loaned to Jamie
			TestProgram.act(t.inStockCheck::doClick);
			shows(t, "Casablanca", "Groundhog Day", "Run Lola Run", "The Matrix", "The Matrix Reloaded");
		} finally {
			TestProgram.close(main);
		}
	}

	static void advSearch(GenreTab t, Consumer<AdvSearch> criteria) throws Exception {
		Dialogs.then(d -> criteria.accept((AdvSearch) d));
		TestProgram.act(t.advSearch::doClick);
	}

	@Test
	void advancedSearchByActorDirectorRatingYearStarsAndLoan() throws Exception {
		MovieList main = TestProgram.open();
		try {
			GenreTab t = main.go.genreTab;
			advSearch(t, a -> { a.castField.setText("weaver"); a.yearSearchDropper.setSelectedItem(" 1980"); a.ok.doClick(); });
			shows(t, "Alien");
			advSearch(t, a -> a.reset.doClick());
			assertEquals(8, Flics.columns(t).size());
			advSearch(t, a -> {
				a.directorField.setText("Wachowski");
				a.starsLabel.dispatchEvent(new MouseEvent(a.starsLabel, MouseEvent.MOUSE_CLICKED, 0, 0, 90, 5, 1, false));	// 5th star
				a.ok.doClick();
			});
			shows(t, "The Matrix");
			advSearch(t, a -> a.reset.doClick());
			advSearch(t, a -> { a.ratingDirection.setSelectedIndex(1); a.ratingSearchDropper.setSelectedItem(" PG"); a.ok.doClick(); });
			shows(t, "Casablanca", "Groundhog Day", "Toy Story");
			advSearch(t, a -> { a.checkedOutField.setText("jamie"); a.ok.doClick(); });
			shows(t, "Toy Story");
		} finally {
			TestProgram.close(main);
		}
	}

	@Test
	void clickingTitleViewsDetailsSelectsOrShowsPoster() throws Exception {
		MovieList main = TestProgram.open();
		try {
			GenreTab t = main.go.genreTab;
			Flics.pick(t, "Casablanca");
			assertEquals(2, main.go.tabbedPane.getSelectedIndex());
			assertEquals("Casablanca", main.go.entryTab.flic.title);
			TestProgram.act(main.go.entryTab.nextButton::doClick);
			TestProgram.act(() -> main.go.tabbedPane.setSelectedIndex(0));
			Flics.pick(t, "Casablanca");	// the same title again
			assertEquals(2, main.go.tabbedPane.getSelectedIndex());
			assertEquals("Casablanca", main.go.entryTab.flic.title);

			TestProgram.act(() -> main.go.tabbedPane.setSelectedIndex(0));
			TestProgram.act(t.selectionCheck::doClick);
			Flics.pick(t, "Toy Story");
			Flics.pick(t, "Alien");
			assertEquals(Arrays.asList("Alien", "Toy Story"), Flics.titles(main.go.selectionTab.library));
			assertTrue(TestProgram.find(main, "Toy Story").selected);

			TestProgram.act(t.posterCheck::doClick);
			Flics.pick(t, "Groundhog Day");
			assertEquals(4, main.go.tabbedPane.getSelectedIndex());
			assertEquals("Groundhog Day", main.go.posterTab.nextTitle);
		} finally {
			TestProgram.close(main);
		}
	}
}

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

/** The Poster View tab: posters fitted or at full size; a missing poster is downloaded from IMDb only when that option is on. */
public class PosterViewTest {
	@Test
	void missingPosterDownloadedWhenOptionOnShownFittedOrFullSize() throws Exception {
		TestProgram.web();
		TestProgram.cleanFolder();
		Dialogs.reset();
		MovieList main = TestProgram.open();
		try {
			PosterTab tab = main.go.posterTab;
			main.go.tabbedPane.setSelectedIndex(4);
			TestProgram.idle();
			click(tab.list, "Aliens");
			assertEquals("Aliens", tab.title.getText());
			assertFalse(tab.validPic);
			assertFalse(new File("Aliens.jpg").exists()); // option off: nothing downloaded

			TestProgram.act(main.go.optionsTab.downloadThumbCheck::doClick); // also allows IMDb access
			assertTrue(main.downloadPosters && main.IMDbAccess);
			click(tab.list, "Casablanca");
			movie m = TestProgram.find(main, "Casablanca");
			assertEquals("Casablanca.jpg", m.picFile);
			assertTrue(new File("Casablanca.jpg").isFile());
			assertTrue(tab.validPic);
			assertEquals("Casablanca", tab.title.getText());
			assertEquals(525, tab.poster.getPreferredSize().height); // fitted to the window

			TestProgram.act(tab.zoomCheck::doClick);
			assertFalse(tab.poster.scaled);
			assertEquals(140, tab.poster.getPreferredSize().height); // the 95x140 thumbnail's own size
			TestProgram.act(tab.resizeCheck::doClick);
			assertTrue(tab.poster.scaled);
			assertEquals(525, tab.poster.getPreferredSize().height);

			TestProgram.act(tab.selectionCheck::doClick);	// all selections: none, so nothing to download
			assertTrue(tab.title.getText().contains("No Movies Selected"), tab.title.getText());
			assertEquals("Casablanca.jpg", m.picFile);
			assertFalse(new File("Casablanca_2.jpg").exists());
		} finally {
			TestProgram.close(main);
		}
	}

	/** a mouse click on the list's row showing title */
	static void click(JList list, String title) throws Exception {
		TestProgram.act(() -> {
			int i = ((DefaultListModel) list.getModel()).indexOf(title);
			list.ensureIndexIsVisible(i);
			Point p = list.indexToLocation(i);
			for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
				list.dispatchEvent(new MouseEvent(list, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, p.x + 5, p.y + 5, 1, false, MouseEvent.BUTTON1));
		});
	}
}

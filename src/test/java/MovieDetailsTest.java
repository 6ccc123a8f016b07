import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** Movie Details (EntryTab): browse with Prev/Next and arrow keys, search, toggle selection, edit (EditEntryWindow), delete with its poster file. */
public class MovieDetailsTest {
	static void key(Component c, int code) throws Exception {
		TestProgram.act(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	static void search(EntryTab e, String text) throws Exception {
		e.search.setText(text);
		key(e.search, KeyEvent.VK_ENTER);
	}

	@Test
	void browseSearchSelectEditAndDelete() throws Exception {
		TestProgram.cleanFolder();
		Dialogs.reset();
		Flics.poster("alien.png");
		Files.write(new File("dune.jpg").toPath(), "not an image".getBytes());
		Flics.write(Flics.film("Alien", "alien.png"), Flics.film("Brazil", ""), Flics.film("Casablanca", ""), Flics.film("Dune", "dune.jpg"));
		File invalid = new File("invalidD.jpg"), away = new File("invalidD.away");
		MovieList main = TestProgram.prepare();
		try {
			invalid.renameTo(away);	// as from the jar: its pictures are not in the program folder
			main.inJAR = true;
			main.open();
			TestProgram.idle();
			EntryTab e = main.go.entryTab;
			TestProgram.act(() -> main.go.tabbedPane.setSelectedIndex(2));
			assertEquals("Alien", e.flic.title);
			TestProgram.act(e.nextButton::doClick);
			key(e, KeyEvent.VK_RIGHT);
			assertEquals("Casablanca", e.flic.title);
			key(e, KeyEvent.VK_UP);
			TestProgram.act(e.prevButton::doClick);
			TestProgram.act(e.prevButton::doClick);	// wraps round
			assertEquals("Dune", e.flic.title);
			assertEquals("Movie 4 of 4.", e.position.getText());
			search(e, "casa");
			assertEquals("Casablanca", e.flic.title);

			TestProgram.act(e.selectButton::doClick);
			assertEquals("Unselect", e.selectButton.getText());
			assertEquals(Arrays.asList("Casablanca"), Flics.titles(main.go.selectionTab.library));
			TestProgram.act(e.selectionCheck::doClick);
			assertEquals("Selection 1 of 1.", e.position.getText());
			TestProgram.act(e.selectButton::doClick);
			assertTrue(main.go.selectionTab.library.isEmpty());
			assertFalse(TestProgram.find(main, "Casablanca").selected);
			TestProgram.act(e.libraryCheck::doClick);

			search(e, "brazil");
			Dialogs.then(d -> {
				EditEntryWindow w = (EditEntryWindow) d;
				w.yearProduced.setText("3000");
				w.submitButton.doClick();	// refused, the window stays
				w.yearProduced.setText("1985");
				w.title.setText("zelig");
				w.director.setText("woody allen");
				w.submitButton.doClick();
			});
			TestProgram.act(e.editButton::doClick);
			assertTrue(Dialogs.saw("You cannot enter a year past"));
			assertEquals("Zelig", e.flic.title);
			assertEquals("Woody Allen", e.flic.director);
			assertEquals(1985, e.flic.yearProduced);
			assertTrue(e.flic.classic);	// older than the classic year
			assertEquals(Arrays.asList("Alien", "Casablanca", "Dune", "Zelig"), Flics.titles(main.collection));
			assertEquals("Movie 4 of 4.", e.position.getText());
			Dialogs.then(d -> {
				EditEntryWindow w = (EditEntryWindow) d;
				w.title.setText("sleeper");
				w.yearProduced.setText("abc");
				w.submitButton.doClick();	// refused
				w.cancelButton.doClick();
			});
			TestProgram.act(e.editButton::doClick);
			assertTrue(Dialogs.saw("You must enter a NUMBER for the year"));
			assertEquals("Zelig", e.flic.title);	// the cancelled edit changed nothing
			assertEquals(Arrays.asList("Alien", "Casablanca", "Dune", "Zelig"), Flics.titles(main.collection));

			search(e, "dune");	// its poster file is no image: the default picture is shown
			assertEquals("defaultD.jpg", e.poster.file);
			assertTrue(e.poster.icon.getIconHeight() > 0);
			new File("dune.jpg").delete();
			search(e, "dune");	// its poster file is missing: the invalid-image picture is shown
			assertEquals("invalidD.jpg", e.poster.file);

			search(e, "alien");
			Dialogs.click("No");
			TestProgram.act(e.deleteButton::doClick);
			assertNotNull(TestProgram.find(main, "Alien"));
			Dialogs.click("Yes");
			Dialogs.click("Yes");	// delete the poster file too
			TestProgram.act(e.deleteButton::doClick);
			assertTrue(Dialogs.saw("Delete Poster 'alien.png'?"));
			assertNull(TestProgram.find(main, "Alien"));
			assertFalse(new File("alien.png").exists());
			assertEquals("Casablanca", e.flic.title);
		} finally {
			TestProgram.close(main);
			away.renameTo(invalid);
		}
	}
}

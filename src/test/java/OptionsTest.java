import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.jvnet.substance.SubstanceLookAndFeel;

import org.junit.jupiter.api.Test;

/** The Options tab: preferences saved and restored, Substance theme, password, Save, Delete Selections, Print. */
public class OptionsTest {
	static final String PREFS = "autoSave saveDialog tutorialMode newMoviesAlert taggedMoviesAlert downloadPosters IMDbAccess verifySubmit allNewCustomGenre"
		+ " rememberSelections deletePicFile sarcasticVersion overrideGenres overrideTitle overrideFields tagPicFile autoCapNames javaLookAndFeel"
		+ " substanceLookAndFeel substanceTheme customGenre customRating oldestEntryYear classicYear windowLocation initialLF";

	static String prefs(MovieList m) throws Exception {
		String s = "";
		for (String name : PREFS.split(" ")) s += name + "=" + MovieList.class.getDeclaredField(name).get(m) + " ";
		return s;
	}

	/* types into an Options field and presses Enter */
	static void enter(JTextField field, String text) throws Exception {
		TestProgram.act(() -> { field.setText(text); field.postActionEvent(); });
	}

	@Test
	void preferencesAndThemeComeBackAtNextStart() throws Exception {
		TestProgram.cleanFolder();
		Dialogs.reset();
		MovieList main = TestProgram.open();
		try {
			OptionsTab o = main.go.optionsTab;
			main.go.tabbedPane.setSelectedIndex(5);
			main.changesMade = true;	// unsaved changes: the restart questions can be declined
			Dialogs.click("Cancel");	// colour themes closed: the look stays Java
			TestProgram.act(o.substanceCheck::doClick);
			assertTrue(o.javaCheck.isSelected() && !main.substanceLookAndFeel);
			Dialogs.click("Orange");	// colour theme preview
			Dialogs.click("Apply");
			Dialogs.click("Cancel");	// Save Before Closing? -> no restart
			TestProgram.act(o.substanceCheck::doClick);
			assertTrue(Dialogs.saw("MovieFinder Color Preference") && Dialogs.saw("Save Before Closing?"));
			assertTrue(o.substanceCheck.isSelected());

			for (int i = 0; i < 4; i++) Dialogs.click("OK");	// "Attention Required", then three refused years
			Dialogs.click("Cancel");	// Settings Change... -> no restart
			TestProgram.act(o.yearCheck::doClick);
			enter(o.yearField, "abc");
			enter(o.yearField, "1850");
			enter(o.yearField, "" + (main.presentYear + 1));
			enter(o.yearField, "1950");
			assertTrue(Dialogs.saw("You must enter a NUMBER") && Dialogs.saw("before 1900") && Dialogs.saw("past " + main.presentYear));
			Dialogs.click("OK");
			TestProgram.act(o.classicCheck::doClick);
			enter(o.classicField, "1970");
			Dialogs.click("OK");
			Dialogs.click("Cancel");
			TestProgram.act(o.genreCheck::doClick);
			enter(o.genreField, "Favorites");
			Dialogs.click("OK");
			Dialogs.click("OK");	// an empty rating is refused
			TestProgram.act(o.ratingCheck::doClick);
			enter(o.ratingField, "");
			assertEquals("Custom Rating!", o.ratingField.getText());
			enter(o.ratingField, "Kids");

			Dialogs.click("OK");	// downloaded posters alert
			Dialogs.click("Yes");	// sarcastic dialogs: You Sure About That?
			for (AbstractButton b : new AbstractButton[] {o.tutorialCheck, o.newMoviesCheck, o.taggedMoviesCheck, o.downloadThumbCheck, o.submitCheck,
					o.allNewCustomCheck, o.selectionsCheck, o.deleteFileCheck, o.sarcasticCheck, o.IMDbGenreCheck, o.IMDbTitleCheck,
					o.IMDbFieldCheck, o.tagPicFileCheck, o.autoCapCheck, o.autoSaveCheck})
				TestProgram.act(b::doClick);
			assertFalse(o.saveCheck.isSelected());	// auto-save replaces the save dialog

			main.saveSettings(new Point(12, 34));
			MovieList next = TestProgram.prepare();
			next.loadSettings();
			assertEquals("autoSave=true saveDialog=false tutorialMode=true newMoviesAlert=false taggedMoviesAlert=false downloadPosters=true"
				+ " IMDbAccess=true verifySubmit=false allNewCustomGenre=true rememberSelections=false deletePicFile=true sarcasticVersion=true"
				+ " overrideGenres=true overrideTitle=false overrideFields=false tagPicFile=false autoCapNames=false javaLookAndFeel=true"
				+ " substanceLookAndFeel=true substanceTheme=6 customGenre=Favorites customRating=Kids oldestEntryYear=1950 classicYear=1970"
				+ " windowLocation=java.awt.Point[x=12,y=34] initialLF=substance ", prefs(next));
			assertFalse(next.showLegal);
			TestProgram.close(main);
			main = next;
			next.open();	// the restart
			assertTrue(UIManager.getLookAndFeel() instanceof SubstanceLookAndFeel);
			assertTrue(next.go.optionsTab.substanceCheck.isSelected() && next.go.optionsTab.sarcasticCheck.isSelected());
		} finally {
			TestProgram.close(main);
		}
	}

	@Test
	void passwordSetResetAndProtectedSave() throws Exception {
		TestProgram.cleanFolder();
		Dialogs.reset();
		MovieList main = TestProgram.open();
		try {
			OptionsTab o = main.go.optionsTab;
			File dat = new File(main.initFile);
			Dialogs.type("pw1", "OK");	// two different entries don't set it
			Dialogs.type("pw", "OK");
			Dialogs.type("pw", "OK");
			TestProgram.act(o.passwordCheck::doClick);
			assertTrue(Dialogs.saw("New Password?"));
			assertEquals("pw", main.userPassword);
			assertTrue(main.askForPassword);

			Dialogs.type("master reset", "OK");	// saving doesn't take the master password
			TestProgram.act(o.saveButton::doClick);
			assertTrue(Dialogs.saw("Saving is Password Protected") && Dialogs.saw("Access Denied"));
			assertFalse(dat.exists());
			Dialogs.type("pw", "OK");
			Dialogs.click("OK");
			TestProgram.act(o.saveButton::doClick);
			assertTrue(Dialogs.saw("Success!"));
			assertEquals(main.collection.size(), Files.readAllLines(dat.toPath()).size());

			Dialogs.reset();
			Dialogs.type("wrong", "OK");	// old password asked
			TestProgram.act(o.resetPasswordButton::doClick);
			assertTrue(Dialogs.saw("Secure Access") && Dialogs.saw("Access Denied"));
			assertEquals("pw", main.userPassword);
			Dialogs.type("master reset", "OK");	// forgotten password
			Dialogs.type("new", "OK");
			Dialogs.type("new", "OK");
			Dialogs.click("No");	// Save now?
			TestProgram.act(o.resetPasswordButton::doClick);
			assertTrue(Dialogs.saw("Password Change..."));
			assertEquals("new", main.userPassword);

			main.saveSettings(new Point(0, 0));
			MovieList next = TestProgram.prepare();
			next.loadSettings();
			assertEquals("new", next.userPassword);
			assertTrue(next.askForPassword);
		} finally {
			TestProgram.close(main);
		}
	}

	@Test
	void deleteSelectionsThenSave() throws Exception {
		TestProgram.cleanFolder();
		Dialogs.reset();
		MovieList main = TestProgram.open();
		try {
			OptionsTab o = main.go.optionsTab;
			TestProgram.act(main.go.genreTab.boxes[0]::doClick);	// Action
			TestProgram.act(main.go.genreTab.addAll::doClick);
			assertEquals(3, main.go.selectionTab.library.size());
			File poster = new File("matrix.png");
			Flics.poster(poster.getName());
			TestProgram.find(main, "The Matrix").picFile = poster.getName();
			Dialogs.click("Yes");
			Dialogs.click("Cancel");	// Delete Posterfiles? -> nothing deleted
			TestProgram.act(o.deleteSelectionsButton::doClick);
			assertEquals(8, main.collection.size());
			Dialogs.click("Yes");
			Dialogs.click("Yes");
			Dialogs.click("No");	// Save? (yes would restart)
			TestProgram.act(o.deleteSelectionsButton::doClick);
			assertTrue(Dialogs.saw("Selections Deleted -- Save?"));
			assertFalse(poster.exists());
			assertEquals(5, main.collection.size());
			assertNull(TestProgram.find(main, "The Matrix"));
			assertEquals(0, main.go.selectionTab.library.size());

			Dialogs.click("OK");
			TestProgram.act(o.saveButton::doClick);
			assertTrue(Dialogs.saw("Success!"));
			assertFalse(main.changesMade);
			List<String> lines = Files.readAllLines(new File(main.initFile).toPath());
			assertEquals(5, lines.size());
			assertFalse(String.join("\n", lines).contains("Matrix"));
		} finally {
			TestProgram.close(main);
		}
	}

	@Test
	void printPreviewThenCancel() throws Exception {
		TestProgram.cleanFolder();
		Dialogs.reset();
		MovieList main = TestProgram.open();
		try {
			OptionsTab o = main.go.optionsTab;
			Dialogs.click("OK");
			TestProgram.act(o.printSelectionsButton::doClick);	// no selections
			assertTrue(Dialogs.saw("There must be at least one movie selection"));

			ListColumnizer[] preview = new ListColumnizer[1];
			Dialogs.then(d -> { preview[0] = (ListColumnizer) d.getOwner(); Dialogs.button(d, "Cancel").doClick(); });
			TestProgram.act(o.printAllButton::doClick);
			assertTrue(Dialogs.saw("Print Movie Indexes?"));
			String page = preview[0].jList.getModel().toString();
			assertTrue(page.contains("8 Movies") && page.contains("Full Library (") && page.contains("Page 1 of 1"), page);
			assertTrue(page.contains("1-Alien") && page.contains("8-Toy Story"), page);
			assertFalse(preview[0].isDisplayable());

			TestProgram.act(main.go.genreTab.boxes[0]::doClick);	// Action
			TestProgram.act(main.go.genreTab.addAll::doClick);
			Dialogs.click("No");	// titles without numbers
			Dialogs.click("Cancel");	// the printer dialog, or the JDK's word that there is no printer
			TestProgram.act(o.printSelectionsButton::doClick);
			assertTrue(Dialogs.seen.contains("Print: ") || Dialogs.saw("No print service found"), "" + Dialogs.seen);
		} finally {
			TestProgram.close(main);
		}
	}
}

/*
 * Builds the options tab of the movie library window and keeps it in step with the settings held
 * in the shared MovieList object. The constructor reads that object through the owning MovieGUI.
 * initOptions creates every control, preset from the current settings. drawTab then lays the
 * controls out as a look-and-feel row, a row of action buttons and a scrollable list of checkbox
 * groups and override rows. actionPerformed is the one listener for all controls: it writes each
 * choice straight back into MovieList, guards saving, auto-save and password changes with password
 * prompts, and calls settingsChangeAlert to restart when a setting needs it. keyPressed and
 * keyReleased provide shortcuts while the panel has focus. printMovies swaps in the system look
 * and feel for printing, and restoreUI puts the chosen one back.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.jvnet.substance.SubstanceLookAndFeel;
import org.jvnet.substance.painter.SpecularGradientPainter;
import org.jvnet.substance.utils.SubstanceConstants;

/**
 * Tab holding the program's preferences and library-wide actions (save, reload, print, etc.)
 *
 */
class OptionsTab extends JPanel implements ActionListener, KeyListener
{	
	/**
	 * Set by save() before each attempt and by the password-checkbox handler when the right
	 * password is given. save() recomputes it on entry, so a grant from one call never carries
	 * over to the next save.
	 */
	boolean accessGranted = false;
	/**
	 * ctrl is true while Control or Meta is held down, as tracked by keyPressed and keyReleased.
	 * textFocused is refreshed on every key press and turns off the shortcuts while one of the
	 * four override text fields has focus.
	 */
	boolean ctrl = false, textFocused = false;
	
	JPanel c;
	
	JButton saveButton, reloadButton, resetPasswordButton, deleteSelectionsButton, printSelectionsButton, printAllButton;
	/**
	 * Most checkboxes mirror one MovieList setting: initOptions presets them from the stored value
	 * and actionPerformed writes the new state back. The year, classic, genre and rating
	 * checkboxes instead unlock the matching text field.
	 */
	JCheckBox	saveCheck, newMoviesCheck, submitCheck, taggedMoviesCheck, passwordCheck, selectionsCheck, autoCapCheck,
				deleteFileCheck, tutorialCheck, yearCheck, genreCheck, IMDbGenreCheck, IMDbTitleCheck, IMDbFieldCheck,
				tagPicFileCheck, classicCheck, IMDbCheck, ratingCheck, sarcasticCheck, allNewCustomCheck, autoSaveCheck, 
				downloadThumbCheck, autoUpdateCheck;
	/**
	 * All three look-and-feel choices go into one ButtonGroup in initOptions, so selecting one
	 * deselects the others.
	 */
	JRadioButton javaCheck, osCheck, substanceCheck;
	/**
	 * The override fields start non-editable and show the stored value. Ticking the matching
	 * checkbox unlocks a field, and pressing Enter in it fires the action command that
	 * actionPerformed tests for.
	 */
	JTextField yearField, genreField, classicField, ratingField;
	JLabel yearLabel, genreLabel, classicLabel, ratingLabel;
	
	
	/**
	 * gui is the owning window. main is the same MovieList object as gui.main, taken once in the
	 * constructor, and it holds every setting this tab reads and writes.
	 */
	MovieGUI gui;
	MovieList main;
	/**
	 * Holds the sound played on each rejected password or denied save; a new player is created
	 * before every play.
	 */
	SoundPlayer haha;
	ImageSizedJPanel logo;
	
	/**
	 * Layout widths in pixels. checkW is the width of the checkbox panels; initOptions changes it
	 * to 935 unless the native Windows look is used. spaceW is subtracted from checkW for the
	 * override rows. labelW and fieldW size the label and the text field beside each override.
	 */
	int checkW = 900, spaceW = 116, labelW = 180, fieldW = 90;
	/**
	 * initCheckBoxes writes this from the component count of its panel, and drawTab then reduces
	 * it, so both heights derived from it depend on initCheckBoxes running first.
	 */
	double numBoxes = 18;
	
	/**
	 * When showBorders is true, the layout panels are outlined in colours. transparentScroller is
	 * copied from the Substance setting in the constructor and makes the scrolled controls
	 * non-opaque, so that their parent's background shows through.
	 */
	boolean showBorders = false, transparentScroller;
	
	/**
	 * The order of calls matters here: initOptions creates every control and may change spaceW and
	 * checkW before drawTab sizes the controls and adds them to the panel.
	 */
	public OptionsTab(MovieGUI creator)
	{
		gui = creator;
		main = gui.main;
		
		// Captured once here. Later changes to substanceLookAndFeel made in actionPerformed do not
		// alter the opacity already set on the controls.
		transparentScroller = main.substanceLookAndFeel;
		
		setPreferredSize(new Dimension(gui.tabW,gui.tabH));
		setLayout(new FlowLayout());
		if (showBorders)
			setBorder(BorderFactory.createLineBorder(Color.blue));
		
		// Text fields get the narrower base width of 55 instead of 90 unless the native Windows
		// look is active. The row builders add 50 in that case, so fields end up 105 pixels wide
		// there and 90 on native Windows.
		if (!gui.main.windows || gui.main.javaLookAndFeel)
			fieldW = 55;
		
		initOptions();
		
		drawTab();
	}//close Constructor
	
	/**
	 * Creates every button, checkbox and text field and registers this tab as their action
	 * listener. Each control is preset from the matching MovieList value, so the tab opens showing
	 * the saved settings. It must run before drawTab and boldJLabel, which use these fields.
	 */
	void initOptions()
	{
		
		// With Substance the override rows get a wider gap, so their checkbox panel is checkW
		// minus 133 instead of checkW minus 116.
		if (gui.main.substanceLookAndFeel)
			spaceW = 133;
		
		javaCheck = new JRadioButton(" Java Virtual Machine   [ faster ] ");
		javaCheck.addActionListener(this);
		// Java is shown as selected only when Substance is off, so the Java and Substance buttons
		// never both start selected.
		javaCheck.setSelected(main.javaLookAndFeel && ! main.substanceLookAndFeel);
		javaCheck.setToolTipText("This program's interface (buttons, frames, etc.) will look like the current version of Java installed on your machine.");
		
		osCheck = new JRadioButton(" Native Operating System ");
		osCheck.addActionListener(this);
		osCheck.setSelected(! main.javaLookAndFeel);
		if (main.mac)
			osCheck.setToolTipText("This program's interface (buttons, frames, etc.) will look like the Macintosh interface.");
		else
			osCheck.setToolTipText("This program's interface (buttons, frames, etc.) will look like the Windows interface.");
		
		substanceCheck = new JRadioButton(" Substance (Similar to Mac OS X, with custom colors)    [ slower ] ");
		substanceCheck.addActionListener(this);
		substanceCheck.setSelected(main.substanceLookAndFeel);
		// When Substance is already active, its label changes to say that clicking it changes the
		// colour theme, which the substanceCheck handler does by opening ColorChooser.
		if (substanceCheck.isSelected())
			substanceCheck.setText(" Substance (click to change color theme)   [ slower ] ");
		substanceCheck.setToolTipText("This program's interface (buttons, frames, etc.) will look similar to the Mac OS X interface, with customizeable colors.");
		
		ButtonGroup group = new ButtonGroup();
		group.add(javaCheck); group.add(osCheck); group.add(substanceCheck);
		
		saveButton = new JButton("  Save Changes  ");
		saveButton.addActionListener(this);
		// The tooltips name the platform's usual modifier key. keyPressed treats both Control and
		// Meta as ctrl, so either key works on any system.
		if (gui.main.windows)
			saveButton.setToolTipText("Save all changes made to the library (including your current selections if that option is enabled).   (Quick-Key: ctrl-s)");
		else
			saveButton.setToolTipText("Save all changes made to the library (including your current selections if that option is enabled).   (Quick-Key: cmd-s)");
		
		reloadButton = new JButton("  Reload Last Save  ");
		reloadButton.addActionListener(this);
		reloadButton.setToolTipText("Undo all changes by reloading your last save.   (Quick-Key: r)");
		
		resetPasswordButton = new JButton("  Reset Password  ");
		resetPasswordButton.addActionListener(this);
		if (gui.main.windows)
			resetPasswordButton.setToolTipText("Change your password.   (Quick-Key: ctrl-r)");
		else
			resetPasswordButton.setToolTipText("Change your password.   (Quick-Key: cmd-r)");
		
		deleteSelectionsButton = new JButton("  Delete Selections  ");
		deleteSelectionsButton.addActionListener(this);
		deleteSelectionsButton.setToolTipText("**NOT** to be confused with 'Clear Selections.' This button will delete all movies in the 'Selections' tab from your library.   (Quick-Key: d)");
		
		printSelectionsButton = new JButton("  Print Selections  ");
		printSelectionsButton.addActionListener(this);
		printSelectionsButton.setToolTipText("Prints the list of all of the movies currently in the 'Selections' tab.    (Quick-Key: p)");
		
		printAllButton = new JButton("  Print All  ");
		printAllButton.addActionListener(this);
		if (gui.main.mac)
			printAllButton.setToolTipText("Prints the list of all the movies in the library.   (Quick-Key: cmd-p)");
		else
			printAllButton.setToolTipText("Prints the list of all the movies in the library.   (Quick-Key: ctrl-p)");
		
		tutorialCheck = new JCheckBox(" Tutorial Mode -- pops up a description of each tab.");
		tutorialCheck.addActionListener(this);
		// Under Substance each checkbox here is made non-opaque, the same as every other control
		// in the scroll pane.
		if (transparentScroller)
			tutorialCheck.setOpaque(false);
		tutorialCheck.setSelected(main.tutorialMode);
		tutorialCheck.setToolTipText("Basic operations of each tab will be displayed when switching between tabs.");
		
		saveCheck = new JCheckBox(" Display save dialog on exit.");
		saveCheck.addActionListener(this);
		if (transparentScroller)
			saveCheck.setOpaque(false);
		saveCheck.setSelected(main.saveDialog);
		saveCheck.setToolTipText("A window will ask you if you want to save your changes when you close the program.");
		
		newMoviesCheck = new JCheckBox(" Alert me when new movies are detected.");
		newMoviesCheck.addActionListener(this);
		if (transparentScroller)
			newMoviesCheck.setOpaque(false);
		newMoviesCheck.setSelected(main.newMoviesAlert);
		newMoviesCheck.setToolTipText("A window will tell you that the program found unused picture files in its directory. The program will still check and initialize Auto-Detected movies regardless if this is checked or not.");
		
		taggedMoviesCheck = new JCheckBox(" Display reasons a movie is tagged (when it is viewed in Movie Details tab).");
		taggedMoviesCheck.addActionListener(this);
		if (transparentScroller)
			taggedMoviesCheck.setOpaque(false);
		taggedMoviesCheck.setSelected(main.taggedMoviesAlert);
		taggedMoviesCheck.setToolTipText("A window will tell you that the program found one or more problems with one or more movies. The program will still check for errors, this will simply point out the problem(s).");
		
		
		submitCheck = new JCheckBox(" Verify submission of new, auto-detected, or tagged movies.");
		submitCheck.addActionListener(this);
		if (transparentScroller)
			submitCheck.setOpaque(false);
		submitCheck.setSelected(main.verifySubmit);
		submitCheck.setToolTipText("A window will pop-up and ask you if you are sure you are ready to submit your changes.");
		
		// The custom genre's current name is built into this label and tooltip once, so a later
		// rename typed into genreField does not change this text.
		allNewCustomCheck = new JCheckBox(" Set all new movies to be of the custom genre '"+gui.main.customGenre+"'.");
		allNewCustomCheck.addActionListener(this);
		if (transparentScroller)
			allNewCustomCheck.setOpaque(false);
		allNewCustomCheck.setSelected(main.allNewCustomGenre);
		allNewCustomCheck.setToolTipText("New movies (auto-detected or manually entered) will have the '"+gui.main.customGenre+"' genre selected.");
		
		passwordCheck = new JCheckBox(" Ask for password when saving.");
		passwordCheck.addActionListener(this);
		if (transparentScroller)
			passwordCheck.setOpaque(false);
		passwordCheck.setSelected(main.askForPassword);
		passwordCheck.setToolTipText("A password will be required to save. Unless the program will only be used by one person, a password is HIGHLY recommended.");
		
		selectionsCheck = new JCheckBox(" Remember current selections when saving.");
		selectionsCheck.addActionListener(this);
		if (transparentScroller)
			selectionsCheck.setOpaque(false);
		selectionsCheck.setSelected(main.rememberSelections);
		selectionsCheck.setToolTipText("When you save, the 'Selections' tab will retain its current list of movies for the next time you load the program.");
		
		autoSaveCheck = new JCheckBox(" Automatically save library upon program exit.");
		autoSaveCheck.addActionListener(this);
		if (transparentScroller)
			autoSaveCheck.setOpaque(false);
		autoSaveCheck.setSelected(main.autoSave);
		autoSaveCheck.setToolTipText("When you close MovieFinder, your library will automatically be saved without a password prompt.");
		
		downloadThumbCheck = new JCheckBox(" Automatically download thumbnail posters / DVD covers.");
		downloadThumbCheck.addActionListener(this);
		if (transparentScroller)
			downloadThumbCheck.setOpaque(false);
		downloadThumbCheck.setSelected(main.downloadPosters);
		downloadThumbCheck.setToolTipText("Automatically downloads low-quality images for new movies and movies with missing/invalid covers.");
		
		deleteFileCheck = new JCheckBox(" Do not ask to delete poster file after deleting a movie (file will automatically be deleted if checked).");
		deleteFileCheck.addActionListener(this);
		if (transparentScroller)
			deleteFileCheck.setOpaque(false);
		deleteFileCheck.setSelected(main.deletePicFile);
		deleteFileCheck.setToolTipText("By default, a window will pop-up and ask you if you would like to delete the posterfile if you delete a movie. This option allows you to automatically delete poster files.");
		
		sarcasticCheck = new JCheckBox(" Enable sarcastic dialogs.");
		sarcasticCheck.addActionListener(this);
		if (transparentScroller)
			sarcasticCheck.setOpaque(false);
		sarcasticCheck.setSelected(main.sarcasticVersion);
		sarcasticCheck.setToolTipText("Window pop-ups that are informative/correctional will call you out if you are caught not paying attention.");
		
		autoUpdateCheck = new JCheckBox(" Check for MovieFinder updates.");
		autoUpdateCheck.addActionListener(this);
		if (transparentScroller)
			autoUpdateCheck.setOpaque(false);
		autoUpdateCheck.setSelected(main.autoUpdate);
		autoUpdateCheck.setToolTipText("Checks to see if a new version of MovieFinder is available at program startup.");
		
		IMDbGenreCheck = new JCheckBox(" IMDb Lookup - supplement a movie's genres with IMDb's genres for the queried movie.");
		IMDbGenreCheck.addActionListener(this);
		if (transparentScroller)
			IMDbGenreCheck.setOpaque(false);
		// The inverse of overrideGenres. Checked means IMDb genres are added to a movie's own
		// genres. Unchecked means overrideGenres is true and IMDb's genres replace them. The
		// IMDbGenreCheck handler keeps the same inversion.
		IMDbGenreCheck.setSelected(!main.overrideGenres);
		IMDbGenreCheck.setToolTipText("If unchecked, the IMDb query will REPLACE your current genres for that movie (only genres returned by IMDb will be set).");
		
		IMDbTitleCheck = new JCheckBox(" IMDb Lookup - set a movie's title to match the spelling of the movie you selected in your query.");
		IMDbTitleCheck.addActionListener(this);
		if (transparentScroller)
			IMDbTitleCheck.setOpaque(false);
		IMDbTitleCheck.setSelected(main.overrideTitle);
		IMDbTitleCheck.setToolTipText("If unchecked, you will retain the spelling originally used for the IMDb query.");
		
		IMDbFieldCheck = new JCheckBox(" IMDb Lookup - set all miscellaneous movie fields to match the data found in the IMDb query.");
		IMDbFieldCheck.addActionListener(this);
		if (transparentScroller)
			IMDbFieldCheck.setOpaque(false);
		IMDbFieldCheck.setSelected(main.overrideFields);
		IMDbFieldCheck.setToolTipText("If unchecked, you will retain the fields data (year, director, plot summary, etc.) present before the IMDb query.");
		
		tagPicFileCheck = new JCheckBox(" Alert me if a movie does not have a posterfile associated with it.");
		tagPicFileCheck.addActionListener(this);
		if (transparentScroller)
			tagPicFileCheck.setOpaque(false);
		tagPicFileCheck.setSelected(main.tagPicFile);
		tagPicFileCheck.setToolTipText("If a movie is found to not have a posterfile entered, the movie will be tagged for you to correct it.");
		
		IMDbCheck = new JCheckBox(" Allow access to IMDb database.");
		IMDbCheck.addActionListener(this);
		if (transparentScroller)
			IMDbCheck.setOpaque(false);
		IMDbCheck.setSelected(main.IMDbAccess);
		IMDbCheck.setToolTipText("The Internet Movie Database reserves the right to disallow this kind of access (very unlikely, but in that case you should turn off this option).");
		
		// Native Windows keeps the long label and the default checkW of 900. Every other look gets
		// the shorter label, and checkW becomes 935 in the branch below.
		if (main.windows && !main.javaLookAndFeel)
			autoCapCheck = new JCheckBox(" Auto-capitalize names entered for new movies. (Note: you can manually override corrections by putting an apostrophe (') at the beginning of the movie title.)");
		else
		{
			autoCapCheck = new JCheckBox(" Auto-capitalize names entered for new movies. (Note: manually override corrections by putting an apostrophe (') at the beginning of the title.)");
			if (gui.main.windows && !gui.main.javaLookAndFeel)
				checkW = 850;
			else
				checkW = 935;
		}
		autoCapCheck.addActionListener(this);
		if (transparentScroller)
			autoCapCheck.setOpaque(false);
		autoCapCheck.setSelected(main.autoCapNames);
		autoCapCheck.setToolTipText("Auto-capitalize all words in movie title (except and, or, the, etc.) and move ', The' and ', A' to the end of the title if applicable.");
		
		/**
		 * Preference for entries starting past a certain year.
		 * 
		 */
		int fieldSpaces = 10;
		// Always starts cleared, whatever is stored. Clicking it sets main.overrideYear and
		// unlocks yearField.
		yearCheck = new JCheckBox(" Override oldest year enterable for movies. (Default is the oldest year in database.)");
		yearCheck.addActionListener(this);
		if (transparentScroller)
			yearCheck.setOpaque(false);
		yearCheck.setSelected(false);
		yearCheck.setToolTipText("Allows you to set how far back the date of entries are allowed to go. By default, movies cannot be entered before the year the program was first run from your computer. This option overrides that.");
		
		yearLabel = new JLabel(" First year used by database: ");
		if (transparentScroller)
			yearLabel.setOpaque(false);
		
		yearField = new JTextField(fieldSpaces);
		// actionPerformed recognises Enter in this field by this action command, not by the event
		// source, and validates the text before storing it.
		yearField.setActionCommand("enterYear");
		yearField.addActionListener(this);
		yearField.setFocusable(true);
		if (transparentScroller)
			yearField.setOpaque(false);
		// Shows the stored oldest year. The same value is written back when yearCheck is unticked
		// without pressing Enter, discarding any unsubmitted text.
		yearField.setText(""+main.oldestEntryYear);
		yearField.setEditable(false);
		yearField.setToolTipText("You can only edit this if the corresponding checkbox to the left is selected.");
		
		/* END year override */
		
		/**
		 * Preference for beginning year of classic movies.
		 * 
		 */
		classicCheck = new JCheckBox(" Movies are considered classics up to and including: (Default: 30 years old.)");
		classicCheck.addActionListener(this);
		if (transparentScroller)
			classicCheck.setOpaque(false);
		classicCheck.setSelected(false);
		classicCheck.setToolTipText("Allows you to set the year prior to which movies are considered classics.");
		
		classicLabel = new JLabel(" Not a classic after: ");
		if (transparentScroller)
			classicLabel.setOpaque(false);
		
		classicField = new JTextField(fieldSpaces);
		classicField.setActionCommand("enterClassic");
		classicField.addActionListener(this);
		classicField.setFocusable(true);
		if (transparentScroller)
			classicField.setOpaque(false);
		// Follows the same pattern as the year field, for classicYear. A valid entry is stored
		// without restarting the program, unlike the year override.
		classicField.setText(""+main.classicYear);
		classicField.setEditable(false);
		classicField.setToolTipText("You can only edit this if the corresponding checkbox to the left is selected.");
		/* END Classic override */
		
		/**
		 * Attributes of custom genre
		 * 
		 */
		genreCheck = new JCheckBox(" Set the 'Custom' genre to:");
		genreCheck.addActionListener(this);
		genreCheck.setSelected(false);
		if (transparentScroller)
			genreCheck.setOpaque(false);
		genreCheck.setToolTipText("Creates a customizeable genre to suit your desires. Examples: Favorites, Black & White, Tear-Jerker, DVD/VHS/DivX, Not-for-Kids, Based-on-a-Book, etc. It's your choice...hence the term custom.");
		
		genreLabel = new JLabel(" Custom genre: ");
		if (transparentScroller)
			genreLabel.setOpaque(false);
		
		genreField = new JTextField(fieldSpaces);
		genreField.setActionCommand("enterGenre");
		genreField.addActionListener(this);
		genreField.setFocusable(true);
		if (transparentScroller)
			genreField.setOpaque(false);
		// Shows the stored custom genre name. An empty entry is rejected in actionPerformed.
		genreField.setText(main.customGenre);
		genreField.setEditable(false);
		genreField.setToolTipText("You can only edit this if the corresponding checkbox to the left is selected.");
		
		/**
		 * Attributes of custom rating
		 * 
		 */
		ratingCheck = new JCheckBox(" Set the 'Custom' rating to:");
		ratingCheck.addActionListener(this);
		ratingCheck.setSelected(false);
		if (transparentScroller)
			ratingCheck.setOpaque(false);
		ratingCheck.setToolTipText("Creates a customizeable rating name.");
		
		ratingLabel = new JLabel(" Custom rating: ");
		if (transparentScroller)
			ratingLabel.setOpaque(false);
		ratingField = new JTextField(fieldSpaces);
		ratingField.setActionCommand("enterRating");
		ratingField.addActionListener(this);
		ratingField.setFocusable(true);
		if (transparentScroller)
			ratingField.setOpaque(false);
		// Shows the stored custom rating name. It is handled like the genre field, but a change
		// does not restart the program.
		ratingField.setText(main.customRating);
		ratingField.setEditable(false);
		ratingField.setToolTipText("You can only edit this if the corresponding checkbox to the left is selected.");
	}//close initOptions
	
	/**
	 * Row of radio buttons choosing the program's look and feel
	 */
	JPanel initLookAndFeel()
	{
		/* Initalize all fields */
		JPanel checkBox = new JPanel();
		// Builds a two-line block: a "Program Appearance:" heading in a panel 20 pixels wider than
		// checkW and 22 high, then the three radio buttons on one FlowLayout line separated by
		// five-space labels.
		checkBox.setPreferredSize(new Dimension(checkW+20, 22));
		checkBox.setLayout(new BoxLayout(checkBox, BoxLayout.Y_AXIS));
		if (showBorders) checkBox.setBorder(BorderFactory.createLineBorder(Color.green));
		checkBox.add(new JLabel("Program Appearance:"));
		
		/* Combine into single row */
		JPanel fieldRow = new JPanel(new FlowLayout());
		// The native operating-system choice is left out on Linux and other systems, leaving only
		// the Java and Substance options.
		if (! gui.main.linux && ! gui.main.otherOS)
			fieldRow.add(osCheck);
		fieldRow.add(spaceLabel(5));
		fieldRow.add(javaCheck);
		fieldRow.add(spaceLabel(5));
		fieldRow.add(substanceCheck);
		if (showBorders) fieldRow.setBorder(BorderFactory.createLineBorder(Color.orange));
		
		// The heading and the radio buttons are stacked as two lines of a ConstraintedJPanel, in
		// the same way as the four override rows.
		ConstraintedJPanel row = new ConstraintedJPanel();
		if (showBorders) row.setBorder(BorderFactory.createLineBorder(Color.blue));
		row.addNewLine(checkBox, 100, 10, 0);
		row.addNewLine(fieldRow, 25, 10, 0);
		return row;
	}
	
	/**
	 * Assembles the tab from top to bottom: a spacer, the look-and-feel block, a spacer, the
	 * button row, a spacer, then a scroll pane holding the checkbox groups and the four override
	 * rows. It also makes the panel focusable and registers the key listener.
	 */
	void drawTab()
	{
		int w = gui.tabW;
		
		JPanel scroller = new JPanel(new FlowLayout());
		if (transparentScroller) scroller.setOpaque(false);
		// Must be added first: initCheckBoxes sets numBoxes, and the scroller height below is
		// computed from it.
		scroller.add(initCheckBoxes());
		scroller.add(initCustomGenreRow());
		scroller.add(initCustomRatingRow());
		scroller.add(initCustomClassicRow());
		scroller.add(initCustomYearRow());
		
		
		// Worked example: initCheckBoxes leaves numBoxes at 23.5, which becomes 20.5 here. That
		// gives 39*20.5 = 799.5, rounded up to 800; 41.375*20.5 = 848.1875, kept at 848; and
		// 37.6875*20.5 = 772.59375, rounded up to 773.
		numBoxes-=3;
		/* round each height half up before it is truncated to int */
		double base1 = (39*(numBoxes)), base2 = (41.375*(numBoxes)), base3 = (37.6875*(numBoxes));
		// Ten times the fractional part compared with 5 is the same test as fraction >= 0.5, so
		// adding 1 before the int cast rounds x.5 and above up.
		if ((10.0*(base1-(int)base1)) >= 5.0)
			base1+=1;
		if ((10.0*(base2-(int)base2)) >= 5.0)
			base2+=1;
		if ((10.0*(base3-(int)base3)) >= 5.0)
			base3+=1;
				
		// The three heights match the three cases tested: base1 for Java on Windows or other
		// systems, base2 for Substance on other systems, base3 for everything else. The width is
		// 22 pixels less than the tab width w.
		if (main.javaLookAndFeel == true && (main.windows || main.otherOS) && !main.substanceLookAndFeel)
			scroller.setPreferredSize(new Dimension(w-22,(int)base1));
		else if (main.otherOS && main.substanceLookAndFeel)
			scroller.setPreferredSize(new Dimension(w-22,(int)base2));
		else
			scroller.setPreferredSize(new Dimension(w-22, (int)base3));
		
		// The scroll pane itself has a fixed height per look (473, 463 or 480 pixels). The content
		// heights computed above, 773 to 848 pixels, are therefore always reached by scrolling.
		JScrollPane scrollPane = new JScrollPane(scroller);
		/* encompasses all the rows for the scroll pane */
		if (main.javaLookAndFeel && main.windows && !main.substanceLookAndFeel)
			scrollPane.setPreferredSize(new Dimension(w, 473));
		else if (main.substanceLookAndFeel && main.otherOS)
			scrollPane.setPreferredSize(new Dimension(w, 463));
		else if (!main.substanceLookAndFeel && main.otherOS)
			scrollPane.setPreferredSize(new Dimension(w, 473));
		else
			scrollPane.setPreferredSize(new Dimension(w, 480));
		if (showBorders)
			scrollPane.setBorder(BorderFactory.createEmptyBorder());
		
		
		add(new JLabel(spaces(100))); // pad the top to have a reasonable size
		add(initLookAndFeel());
		add(new JLabel(spaces(100)));
		add(initButtonRow());
		add(new JLabel(spaces(100)));
		add(scrollPane);
		
		// keyPressed only receives keys while this panel owns focus. That is why actionPerformed
		// and the Enter handlers call requestFocus after acting.
		setFocusable(true);
		addKeyListener(this);
		updateUI();
	}//close drawOptionsTab
	
	/**
	 * Builds a string of the given number of spaces by repeated concatenation. Zero or a negative
	 * count returns an empty string.
	 */
	String spaces(int spaces)
	{
		String out = "";
		for (int i=0; i<spaces; i++)
			out+=" ";
		return out;
	}
	
	/**
	 * Stacks the preference checkboxes vertically under four bold headings, with blank labels
	 * between groups. The panel height is derived from the number of components, so adding or
	 * removing a checkbox changes the height by about 23 to 27 pixels.
	 */
	JPanel initCheckBoxes()
	{
		JPanel checkBoxPanel = new JPanel();
		checkBoxPanel.setLayout(new BoxLayout(checkBoxPanel, BoxLayout.PAGE_AXIS));
		if (showBorders) checkBoxPanel.setBorder(BorderFactory.createLineBorder(Color.gray));
		if (transparentScroller) checkBoxPanel.setOpaque(false);
		
		checkBoxPanel.add(boldJLabel("Saving Options"));
		checkBoxPanel.add(saveCheck);
		checkBoxPanel.add(passwordCheck);
		checkBoxPanel.add(selectionsCheck);
		checkBoxPanel.add(autoSaveCheck);
		checkBoxPanel.add(spaceLabel(5));
		
		checkBoxPanel.add(boldJLabel("Adding New Movies"));
		checkBoxPanel.add(IMDbCheck);
		checkBoxPanel.add(downloadThumbCheck);
		checkBoxPanel.add(allNewCustomCheck);
		
		checkBoxPanel.add(IMDbGenreCheck);
		checkBoxPanel.add(IMDbFieldCheck);
		checkBoxPanel.add(IMDbTitleCheck);
		checkBoxPanel.add(autoCapCheck);
		checkBoxPanel.add(spaceLabel(5));
		
		checkBoxPanel.add(boldJLabel("Alerts"));
		checkBoxPanel.add(sarcasticCheck);
		checkBoxPanel.add(autoUpdateCheck);
		checkBoxPanel.add(newMoviesCheck);
		checkBoxPanel.add(tutorialCheck);
		checkBoxPanel.add(tagPicFileCheck);
		checkBoxPanel.add(taggedMoviesCheck);
		checkBoxPanel.add(deleteFileCheck);
		checkBoxPanel.add(spaceLabel(5));
		
		checkBoxPanel.add(boldJLabel("Other Options"));
		
		// Worked example: the panel holds 25 components (4 headings, 18 checkboxes and 3 spacer
		// labels), so numBoxes is 23.5. Then 22.75*23.5 = 534.625 rounds to 535, 23.75*23.5 =
		// 558.125 stays 558, and 26.5625*23.5 = 624.21875 stays 624.
		numBoxes = checkBoxPanel.getComponentCount()-1.5; // includes the multiple lines for the 'other options' - extra space to compensate
		/* round each height half up before it is truncated to int */
		double base1 = (22.75*(numBoxes)), base2 = (23.75*(numBoxes)), base3 = (26.5625*(numBoxes));
		if ((10.0*(base1-(int)base1)) >= 5.0)
			base1+=1;
		if ((10.0*(base2-(int)base2)) >= 5.0)
			base2+=1;
		if ((10.0*(base3-(int)base3)) >= 5.0)
			base3+=1;
		
		// base2 is used for Java on Windows and for non-Substance looks on other systems, base3
		// for Substance on other systems, and base1 in every other case.
		if (main.javaLookAndFeel && main.windows && !main.substanceLookAndFeel)
			checkBoxPanel.setPreferredSize(new Dimension(checkW, (int)base2) );
		else if (main.otherOS) 
		{
			if (main.substanceLookAndFeel)
				checkBoxPanel.setPreferredSize(new Dimension(checkW, (int)base3) );
			else
				checkBoxPanel.setPreferredSize(new Dimension(checkW, (int)base2));
		}
		else
			checkBoxPanel.setPreferredSize(new Dimension(checkW, (int)base1) );
		
		return checkBoxPanel;
	}
	
	/**
	 * Makes a heading from a non-editable, transparent JTextArea in the bold form of saveCheck's
	 * font at the same size. saveCheck must already exist, so this only works after initOptions.
	 */
	JTextArea boldJLabel(String s)
	{
		Font font2 = new Font(saveCheck.getFont().getFontName(), Font.BOLD, saveCheck.getFont().getSize());
		JTextArea title = new JTextArea(s);
		title.setFont(font2);
		title.setBorder(BorderFactory.createEmptyBorder());
		title.setBackground(null);
		title.setOpaque(false);
		title.setEditable(false);
		return title;
	}
	
	/**	Row containing option to override furthest point back assumed for oldest movie	*/
	JPanel initCustomYearRow()
	{
		/* Initalize all fields */
		JPanel checkBox = new JPanel();
		// Builds a two-line row. On top is the checkbox in a panel checkW minus spaceW wide (900 -
		// 116 = 784 with the defaults). Below it is an indented line with the label (labelW, 180
		// wide) and the text field, both 20 high. The other three override rows repeat this layout
		// exactly, so a layout change must be made in all four.
		checkBox.setPreferredSize(new Dimension(checkW-spaceW, 22));
		checkBox.setLayout(new BoxLayout(checkBox, BoxLayout.Y_AXIS));
		if (showBorders) checkBox.setBorder(BorderFactory.createLineBorder(Color.green));
		checkBox.add(yearCheck);
		if (transparentScroller) checkBox.setOpaque(false);
		
		int fieldH = 20;
		JPanel field = new JPanel();
		field.setLayout(new BoxLayout(field, BoxLayout.X_AXIS));
		field.add(yearField);
		// The field panel is fieldW wide on native Windows (90) and fieldW + 50 elsewhere (55 + 50
		// = 105, since the constructor narrowed fieldW).
		if (main.windows && !main.javaLookAndFeel)
			field.setPreferredSize(new Dimension(fieldW, fieldH));
		else
			field.setPreferredSize(new Dimension(fieldW+50, fieldH));
		if (showBorders) field.setBorder(BorderFactory.createLineBorder(Color.red));
		if (transparentScroller) field.setOpaque(false);
		
		JPanel label = new JPanel();
		label.setPreferredSize(new Dimension(labelW, fieldH));
		label.setLayout(new BoxLayout(label, BoxLayout.X_AXIS));
		label.add(yearLabel);
		if (showBorders) label.setBorder(BorderFactory.createLineBorder(Color.yellow));
		if (transparentScroller) label.setOpaque(false);
		
		/* Combine into single row */
		JPanel fieldRow = new JPanel(new FlowLayout());
		// The ten-space label indents the label and field under the checkbox text.
		fieldRow.add(spaceLabel(10));
		fieldRow.add(label);
		fieldRow.add(field);
		if (showBorders) fieldRow.setBorder(BorderFactory.createLineBorder(Color.orange));
		if (transparentScroller) fieldRow.setOpaque(false);
		
		ConstraintedJPanel row = new ConstraintedJPanel();
		if (showBorders) row.setBorder(BorderFactory.createLineBorder(Color.blue));
		row.addNewLine(checkBox, 100, 10, 0);
		row.addNewLine(fieldRow, 25, 10, 0);
		if (transparentScroller) row.setOpaque(false);
		return row;
	}
	/**	Row containing option to override for year when movie is considered a classic	*/
	JPanel initCustomClassicRow()
	{
		/* Initalize all fields */
		JPanel checkBox = new JPanel();
		// Uses the same two-line layout as the year row, filled with classicCheck, classicLabel
		// and classicField.
		checkBox.setPreferredSize(new Dimension(checkW-spaceW, 22));
		checkBox.setLayout(new BoxLayout(checkBox, BoxLayout.Y_AXIS));
		if (showBorders) checkBox.setBorder(BorderFactory.createLineBorder(Color.green));
		checkBox.add(classicCheck);
		if (transparentScroller) checkBox.setOpaque(false);
		
		int fieldH = 20;
		JPanel field = new JPanel();
		field.setLayout(new BoxLayout(field, BoxLayout.X_AXIS));
		field.add(classicField);
		if (main.windows && !main.javaLookAndFeel)
			field.setPreferredSize(new Dimension(fieldW, fieldH));
		else
			field.setPreferredSize(new Dimension(fieldW+50, fieldH));
		if (showBorders) field.setBorder(BorderFactory.createLineBorder(Color.red));
		if (transparentScroller) field.setOpaque(false);
		
		JPanel label = new JPanel();
		label.setPreferredSize(new Dimension(labelW, fieldH));
		label.setLayout(new BoxLayout(label, BoxLayout.X_AXIS));
		label.add(classicLabel);
		if (showBorders) label.setBorder(BorderFactory.createLineBorder(Color.yellow));
		if (transparentScroller) label.setOpaque(false);
		
		/* Combine into single row */
		JPanel fieldRow = new JPanel(new FlowLayout());
		fieldRow.add(spaceLabel(10));
		fieldRow.add(label);
		fieldRow.add(field);
		if (showBorders) fieldRow.setBorder(BorderFactory.createLineBorder(Color.orange));
		if (transparentScroller) fieldRow.setOpaque(false);
		
		ConstraintedJPanel row = new ConstraintedJPanel();
		if (showBorders) row.setBorder(BorderFactory.createLineBorder(Color.blue));
		row.addNewLine(checkBox, 100, 10, 0);
		row.addNewLine(fieldRow, 25, 10, 0);
		if (transparentScroller) row.setOpaque(false);
		return row;
	}
	
	/**	Row containing option to override for custom genre	*/
	JPanel initCustomGenreRow()
	{
		/* Initalize all fields */
		JPanel checkBox = new JPanel();
		// Uses the same two-line layout as the year row, filled with genreCheck, genreLabel and
		// genreField.
		checkBox.setPreferredSize(new Dimension(checkW-spaceW, 22));
		checkBox.setLayout(new BoxLayout(checkBox, BoxLayout.Y_AXIS));
		if (showBorders) checkBox.setBorder(BorderFactory.createLineBorder(Color.green));
		checkBox.add(genreCheck);
		if (transparentScroller) checkBox.setOpaque(false);
		
		int fieldH = 20;
		JPanel field = new JPanel();
		field.setLayout(new BoxLayout(field, BoxLayout.X_AXIS));
		field.add(genreField);
		if (main.windows && !main.javaLookAndFeel)
			field.setPreferredSize(new Dimension(fieldW, fieldH));
		else
			field.setPreferredSize(new Dimension(fieldW+50, fieldH));
		if (showBorders) field.setBorder(BorderFactory.createLineBorder(Color.red));
		if (transparentScroller) field.setOpaque(false);
		
		JPanel label = new JPanel();
		label.setPreferredSize(new Dimension(labelW, fieldH));
		label.setLayout(new BoxLayout(label, BoxLayout.X_AXIS));
		label.add(genreLabel);
		if (showBorders) label.setBorder(BorderFactory.createLineBorder(Color.yellow));
		if (transparentScroller) label.setOpaque(false);
		
		/* Combine into single row */
		JPanel fieldRow = new JPanel(new FlowLayout());
		fieldRow.add(spaceLabel(10));
		fieldRow.add(label);
		fieldRow.add(field);
		if (showBorders) fieldRow.setBorder(BorderFactory.createLineBorder(Color.orange));
		if (transparentScroller) fieldRow.setOpaque(false);
		
		ConstraintedJPanel row = new ConstraintedJPanel();
		if (showBorders) row.setBorder(BorderFactory.createLineBorder(Color.blue));
		row.addNewLine(checkBox, 100, 10, 0);
		row.addNewLine(fieldRow, 25, 10, 0);
		if (transparentScroller) row.setOpaque(false);
		return row;
	}
	
	/**	Row containing option to override for custom rating	*/
	JPanel initCustomRatingRow()
	{
		/* Initalize all fields */
		JPanel checkBox = new JPanel();
		// Uses the same two-line layout as the year row, filled with ratingCheck, ratingLabel and
		// ratingField.
		checkBox.setPreferredSize(new Dimension(checkW-spaceW, 22));
		checkBox.setLayout(new BoxLayout(checkBox, BoxLayout.Y_AXIS));
		if (showBorders) checkBox.setBorder(BorderFactory.createLineBorder(Color.green));
		checkBox.add(ratingCheck);
		if (transparentScroller) checkBox.setOpaque(false);
		
		int fieldH = 20;
		JPanel field = new JPanel();
		field.setLayout(new BoxLayout(field, BoxLayout.X_AXIS));
		field.add(ratingField);
		if (main.windows && !main.javaLookAndFeel)
			field.setPreferredSize(new Dimension(fieldW, fieldH));
		else
			field.setPreferredSize(new Dimension(fieldW+50, fieldH));
		if (showBorders) field.setBorder(BorderFactory.createLineBorder(Color.red));
		if (transparentScroller) field.setOpaque(false);
		
		JPanel label = new JPanel();
		label.setPreferredSize(new Dimension(labelW, fieldH));
		label.setLayout(new BoxLayout(label, BoxLayout.X_AXIS));
		label.add(ratingLabel);
		if (showBorders) label.setBorder(BorderFactory.createLineBorder(Color.yellow));
		if (transparentScroller) label.setOpaque(false);
		
		/* Combine into single row */
		JPanel fieldRow = new JPanel(new FlowLayout());
		fieldRow.add(spaceLabel(10));
		fieldRow.add(label);
		fieldRow.add(field);
		if (showBorders) fieldRow.setBorder(BorderFactory.createLineBorder(Color.orange));
		if (transparentScroller) fieldRow.setOpaque(false);
		
		ConstraintedJPanel row = new ConstraintedJPanel();
		if (showBorders) row.setBorder(BorderFactory.createLineBorder(Color.blue));
		row.addNewLine(checkBox, 100, 10, 0);
		row.addNewLine(fieldRow, 25, 10, 0);
		if (transparentScroller) row.setOpaque(false);
		return row;
	}
	
	/**
	 * Puts each of the six action buttons in its own BorderLayout panel of the same size, so that
	 * every button fills an equal cell. The row is 1000 pixels wide and cannot hold all six
	 * 311-pixel panels, so FlowLayout wraps them onto more than one line.
	 */
	JPanel initButtonRow()
	{
		JPanel row = new JPanel(new FlowLayout());
		row.setPreferredSize(new Dimension(1000, 67));
		if (showBorders) row.setBorder(BorderFactory.createLineBorder(Color.red));
		
		JPanel panel1 = new JPanel(); panel1.setLayout(new BorderLayout());
		if (showBorders) panel1.setBorder(BorderFactory.createLineBorder(Color.blue));
		JPanel panel2 = new JPanel(); panel2.setLayout(new BorderLayout());
		if (showBorders) panel2.setBorder(BorderFactory.createLineBorder(Color.green));
		JPanel panel3 = new JPanel(); panel3.setLayout(new BorderLayout());
		if (showBorders) panel3.setBorder(BorderFactory.createLineBorder(Color.yellow));
		JPanel panel4 = new JPanel(); panel4.setLayout(new BorderLayout());
		if (showBorders) panel4.setBorder(BorderFactory.createLineBorder(Color.cyan));
		JPanel panel5 = new JPanel(); panel5.setLayout(new BorderLayout());
		if (showBorders) panel5.setBorder(BorderFactory.createLineBorder(Color.orange));
		JPanel panel6 = new JPanel(); panel6.setLayout(new BorderLayout());
		if (showBorders) panel6.setBorder(BorderFactory.createLineBorder(Color.pink));
		
		int w, h;
		// Cells are always 311 wide. They are 29 high on a Mac with a native look and 25 high in
		// every other case.
		if (! main.javaLookAndFeel)
		{
			if (main.mac)
			{	w = 311;	h = 29;	}
			else
			{	w = 311;	h = 25;	}
		}
		else
		{
			w = 311;	h = 25;
			if (main.windows && !main.javaLookAndFeel)
			{}
		}
		panel1.setPreferredSize(new Dimension(w,h));
		panel2.setPreferredSize(new Dimension(w,h));
		panel3.setPreferredSize(new Dimension(w,h));
		panel4.setPreferredSize(new Dimension(w,h));
		panel5.setPreferredSize(new Dimension(w,h));
		panel6.setPreferredSize(new Dimension(w,h));
		
		/* allow larger button to expand into corresponding panel, and center horizontally and vertically */
		panel1.add(saveButton);
		panel2.add(reloadButton);
		panel3.add(resetPasswordButton);
		panel4.add(deleteSelectionsButton);
		panel5.add(printSelectionsButton);
		panel6.add(printAllButton);
		
		/* finally, add spaces to separate buttons */
		row.add(panel1);
		row.add(ConstraintedJPanel.customSpaces(5));
		row.add(panel2);
		row.add(ConstraintedJPanel.customSpaces(5));
		row.add(panel3);
		row.add(panel4);
		row.add(ConstraintedJPanel.customSpaces(5));
		row.add(panel5);
		row.add(ConstraintedJPanel.customSpaces(5));
		row.add(panel6);
		
		return row;
	}
	
	/**
	 * Returns a JLabel of the given number of spaces, used as a small horizontal or vertical gap;
	 * a count of zero gives an empty label.
	 */
	JLabel spaceLabel(int spaces)
	{
		String s = "";
		for (int i=0; i<spaces; i++)
			s+=" ";
		return new JLabel(s);
	}
	
	/**
	 * Pads the message with blank lines and a leading space and shows a modal warning dialog over
	 * gui, returning when it is dismissed.
	 */
	void popUpAlert(String frame, String message)
	{
		JOptionPane.showMessageDialog(gui, "\n\n "+message+"\n\n", frame, JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	 * Returns the JOptionPane answer: YES_OPTION, NO_OPTION, CANCEL_OPTION, or CLOSED_OPTION if
	 * the window is closed. Callers treat anything but Yes or No as a cancel.
	 */
	int popUpQuestion(String frame, String message)
	{
		return JOptionPane.showConfirmDialog(gui, "\n\n "+message+"\n\n",frame,JOptionPane.YES_NO_CANCEL_OPTION);
	}
	
	/**
	 * Same as above, but shown over the given frame; printMovies passes the preview window here.
	 */
	int popUpQuestion(Frame parent, String frame, String message)
	{
		return JOptionPane.showConfirmDialog(parent, "\n\n "+message+"\n\n",frame,JOptionPane.YES_NO_CANCEL_OPTION);
	}
	
	/**
	 * Behaves identically to the Frame overload of popUpQuestion.
	 */
	int popUpQuestionCustomParent(Frame parent, String frame, String message)
	{
		return JOptionPane.showConfirmDialog(parent, "\n\n "+message+"\n\n", frame,JOptionPane.YES_NO_CANCEL_OPTION);
	}
	
	/* scroll pane holding the logo image */
	JScrollPane setImage()
	{
		// Wraps logo in a scroll pane with a preferred size of 500 by 630 pixels.
		Dimension size = new Dimension(500,630);
		JScrollPane thePane = new JScrollPane(logo);
		thePane.setPreferredSize(size);
		return thePane;
	}
	
	/**
	 * Prints to standard output; used for print progress and UI restoration messages.
	 */
	static void cout(String s) { System.out.println(s); }
	
	/**
	 * Shows a modal CustomDialog on parent and returns its text. The "cancelled" argument is the
	 * same string that resetPassword compares against to detect a cancel. Every caller calls
	 * compareTo on the result, so they rely on a non-null return.
	 */
	static String passwordPopup(JFrame parent, String title, String message)
	{
		return new CustomDialog(parent, title, message, true, "not used", "cancelled","","").getText();
	}
	
	/**
	 * Asks until the same entry is typed twice in a row and returns it; an empty pair becomes
	 * "passwordless". Example: entries "abc", "abd", "abd" return "abd". A cancel shows an error
	 * and asks again, so the method returns only with a confirmed password. With init true, every
	 * prompt also carries the master reset note.
	 */
	static String resetPassword(JFrame parent, boolean init)
	{
		String newPassword = "passwordless", thisEntry;
		boolean done = false;
		// lastEntry starts at a fixed string, so a first entry is normally just recorded; each
		// entry that does not match the previous one replaces it.
		String lastEntry = ")@*^@*&^#&^@&#@(&#!_!!_)!)!(#*!#)(*!#*$)@$%@$", masterReset = "";
		
		if (init)
			masterReset= "\n\n\n Note: if in the future you forget your password, use 'master reset' to set it again. \n For your personal security, this note will not be displayed again.";
		
		while (done==false)
		{
			thisEntry = passwordPopup(parent, "New Password?", 
				" Enter the new password. \n\n You must enter an identical same password twice in a row to proceed."+masterReset);
			
			if (thisEntry.compareTo("cancelled")!=0)
			{
				if (thisEntry.compareTo(lastEntry)==0)
				{
					done = true;
					if (thisEntry.compareTo("")==0)
						newPassword = "passwordless";
					else
						newPassword = thisEntry;
				}
				else
					lastEntry = thisEntry;
			}
			else	// cannot cancel out of this after choosing to change password
				JOptionPane.showMessageDialog(parent, "\n\n Sorry, you can't cancel. You must initialize the password. \n\n If you'd like the password to be blank, just click on Enter twice to proceed.\n\n", "Can't Get Out of This One...", JOptionPane.ERROR_MESSAGE);
		}
		return newPassword;
	}
	
	/**
	 * Changes the user password after checking the old one. It accepts the master password, the
	 * current user password, or an empty entry when the stored password is "passwordless". When
	 * userPassword is still "none", no prompt is shown and the master password is used as the
	 * entry, so the check passes and resetPassword shows the first-time note.
	 */
	void resetPasswordClick()
	{
		String password=null;
		
		/* query for password */
		if (main.userPassword.compareTo("none")==0)	// always able to change password once if one hasn't ever been set if doing a reset
			password = main.masterPassword;
		else
		{
			if (main.sarcasticVersion)
				password = passwordPopup(gui,"Are you me?", "\n What's the secret password, Ass?");
			else
				password = passwordPopup(gui, "Secure Access", "What's the old password?");
		}
		
		/*	reset password if correct, else error out */
		if (password.compareTo(gui.main.masterPassword)==0 ||						// Comparing to MASTER password OR
			password.compareTo(gui.main.userPassword)==0 ||							// Comparing to USER password OR
			(gui.main.userPassword.compareTo("passwordless")==0 && password.length()==0) )	// comparing to blank USER password
		{
			// *** NOTE: this section will only be accessed via checking against password OR master reset password ***
			gui.main.userPassword = resetPassword(gui, (main.userPassword.compareTo("none")==0));
			// setSelected fires no action event, so the autoSave handler does not run; the
			// autoSave field is cleared directly as well.
			autoSaveCheck.setSelected(false);
			gui.main.autoSave = false;
			
			// Offered only when saving is not yet password protected. On Yes, passwordCheck is
			// ticked with setSelected, which fires no event, so the passwordCheck handler does not
			// run.
			if (!main.askForPassword)	// saving is not yet password protected
			{
				int k = popUpQuestion("Protect Your Library?", "Would you like to protect your library with this password? \n\n By choosing yes, you are confirming that you want to be asked for this password when saving changes to your library.");
				if (k==JOptionPane.YES_OPTION)
				{
					main.askForPassword = true;
					passwordCheck.setSelected(true);
				}
			}
			int q = popUpQuestion("Password Change...", "Changing your password requires your library to be saved. \n\n\n Save now? \n");
			if (q == JOptionPane.YES_OPTION)
			{
				// autoSave has just been cleared. If askForPassword is set, save therefore asks
				// for the password, and the new one has to be typed once more here.
				save(false);
			}
		}
		else	// incorrect password
		{
			// Any other entry changes nothing: it plays the sound and shows an access-denied
			// message.
			haha = new SoundPlayer("ah.wav", main.inJAR);
			haha.play();
			if (main.sarcasticVersion)
				JOptionPane.showMessageDialog(gui, "\n Yeah....like I'm really gonna let you click on a button and change my password. \n\n Well done. \n\n", "What are you smoking?", JOptionPane.ERROR_MESSAGE);
			else
				JOptionPane.showMessageDialog(gui, "\n Chances are, you shouldn't be trying to make these changes... \n\n", "Access Denied", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Saves the collection through MovieList.saveCollection and returns whether that finished
	 * without an exception. A password is asked for only when askForPassword is on and autoSave is
	 * off; for example, askForPassword true with autoSave true gives !(true && false), so the save
	 * goes ahead without a prompt. The master password is not accepted. While gui.online is set,
	 * nothing is saved and false is returned.
	 */
	boolean save(boolean showSuccess)
	{
		boolean saved = false;
		
		if (! (main.askForPassword && !main.autoSave))
			accessGranted = true;
		else
			accessGranted = false;
		
		if (gui.online)
		{
			haha = new SoundPlayer("ah.wav", main.inJAR);
			haha.play();
			if (main.sarcasticVersion)
				JOptionPane.showMessageDialog(gui, "\n Yeah....like I'm really gonna let you make changes to my database... \n\n", "What are you smoking?", JOptionPane.ERROR_MESSAGE);
			else
				JOptionPane.showMessageDialog(gui, "\n Chances are, whoever entered all these movies doesn't want you to mess with them... \n\n", "Access Denied", JOptionPane.ERROR_MESSAGE);
		}
		else	// saving is not allowed when online
		{
			if (accessGranted == false)
			{
				String pass=null;
				
				/* query for password */
				if (main.sarcasticVersion)
					pass = passwordPopup(gui, "Are you me?", "What's the secret password, Ass?");
				else
					pass = passwordPopup(gui, "Saving is Password Protected", "Please enter the password to proceed.");
				
				// NOTE: the master password is not accepted here
				/*	check for correct password */
				if (pass.compareTo(gui.main.userPassword)==0 ||					// Correct password OR
					(gui.main.userPassword.compareTo("passwordless")==0 && pass.compareTo("")==0))// comparing to blank USER password
				{
					accessGranted = true;
				}
				else	// incorrect password
				{
					haha = new SoundPlayer("ah.wav", main.inJAR);
					haha.play();
					if (main.sarcasticVersion)
						JOptionPane.showMessageDialog(gui, "\n Yeah....like I'm really gonna let you make changes to my database... \n\n", "What are you smoking?", JOptionPane.ERROR_MESSAGE);
					else
						JOptionPane.showMessageDialog(gui, "\n Chances are, whoever entered all these movies doesn't want you to mess with them... \n\n", "Access Denied", JOptionPane.ERROR_MESSAGE);
				}
			}
			if (accessGranted == true)// save
			{
				try
				{
					// saved and main.saved are set only after saveCollection returns without
					// throwing. showSuccess controls only the success dialog; failures always show
					// an alert.
					main.saveCollection(false);
					saved = true;
					main.saved = true;
					if (saved)	System.err.println("Updated library saved.");
					if (saved && showSuccess)
						JOptionPane.showMessageDialog(gui, "\n\n Updates to library have been successfully saved. \n\n", "Success!", JOptionPane.INFORMATION_MESSAGE);
				}
				catch (FileNotFoundException e)
				{
					// FileNotFoundException is caught before the broader IOException, so a missing
					// path gets a message that includes the exception text. Other IO errors name
					// main.initFile instead.
					saved = false;
					popUpAlert("Failed to Save Collection", "MovieFinder failed to save your movie collection: \n\n "+e.getMessage()+"\n\n\n It seems the path is no longer valid (did you pull a USB stick out?). \n\n You cannot run this program from a CD or a .zip file.");
				}
				catch (IOException f)
				{
					saved = false;
					JOptionPane.showMessageDialog(gui, "\n Failed to save data to file '"+main.initFile+"'. \n\n It seems the path is no longer valid (did you pull a USB stick out?). \n\n You cannot run this program from a CD or from a .zip file.\n", "File IO Error", JOptionPane.ERROR_MESSAGE);
				}
			}// end allow to save changes
		}// end not online
		return saved;
	}
	
	/*	generate alert when user changes settings that require restart */
	int settingsChangeAlert(boolean saveNow)
	{
		// Restarts the program through main.reloadProgram, optionally saving first, and returns
		// the dialog answer, or YES_OPTION when no question was needed. The question is asked only
		// when saveNow is true, auto-save is off and there are unsaved changes. Cancel or closing
		// the dialog stops the restart.
		int q = -1;
		if (saveNow && ! gui.main.autoSave && gui.main.changesMade)
			q = popUpQuestion("Settings Change...", "This change requires MovieFinder to restart. \n\n Would you like to save your library changes first?");
		else	// program will restart anyway
			q = JOptionPane.YES_OPTION;
		
		if (q == JOptionPane.YES_OPTION || q == JOptionPane.NO_OPTION)	// not canceled or closed
		{
			main.executions = main.executions-1;
			// Without the exit save dialog, a Yes saves only when there are changes and either
			// auto-save or saveNow applies; the restart follows regardless. Example: saveNow true,
			// autoSave false, changesMade true, answer No: no save, then a restart.
			if (! gui.main.saveDialog)
			{
				if (q == JOptionPane.YES_OPTION && (gui.main.autoSave || saveNow) && gui.main.changesMade)
					save(false);
				main.reloadProgram();
			}
			else	//if saveNow == true, auto reboot
			{
				// With the exit save dialog on, saveNow saves on Yes and restarts. Otherwise
				// gui.exit(false, true) runs, and the restart happens only if it returns true.
				if (saveNow)
				{	if (q == JOptionPane.YES_OPTION) save(false);	main.reloadProgram();	}
				else	// default to original save dialog
				{	if (gui.exit(false, true))	{	main.reloadProgram();	}	}
			}
		}
		return q;
	}
	
	/* delete all movie selections from collection, prompting user to delete posterfiles */
	void deleteSelections(boolean fromButton)
	{
		// Removes every movie in the selection tab's list from main.collection and clears all
		// selection state. From the button, it asks for confirmation, asks whether to delete
		// poster files and offers to save. When fromButton is false, no dialog is shown, poster
		// files are deleted and nothing is saved.
		int verify = JOptionPane.YES_OPTION;
		
		if (fromButton)
			verify = popUpQuestion("Delete All Selections?", "Are you sure you want to permanently remove these "+gui.selectionTab.library.size()+" selections from your library? \n\n "+
					"This is NOT the same thing as clearing selections. You will be deleting these movies.");
		
		if (verify == JOptionPane.YES_OPTION)
		{
			gui.main.changesMade = true;
			movie temp;
			
			int deleteFiles = JOptionPane.YES_OPTION;
			
			if (fromButton)
				deleteFiles = popUpQuestion("Delete Posterfiles?", "Would you like to delete all of the posterfiles associated with these movies? \n\n This action cannot be undone.");
			
			// Yes and No both continue, differing only in whether files are deleted. Cancel or
			// closing the dialog leaves the collection untouched, although changesMade has already
			// been set.
			if (deleteFiles == JOptionPane.YES_OPTION || deleteFiles == JOptionPane.NO_OPTION)	// then cancel wasn't pressed, nor the window closed
			{
				for (int i=0; i<gui.selectionTab.library.size(); i++)
				{
					temp = (movie)gui.selectionTab.library.elementAt(i);
					// Each movie is located in the collection by title through searchTitle,
					// removed at that index, then dropped from the selected-movie list by title.
					gui.main.collection.removeElementAt(gui.main.searchTitle(temp.title));
					gui.main.delFromSelectedV(temp.title);
					// Checking that the file exists keeps missing poster files from raising the
					// failure alert. A failed delete only alerts, and the loop carries on with the
					// next movie.
					if (deleteFiles == JOptionPane.YES_OPTION && (new File(temp.picFile)).exists())
					{
						if (!(EntryTab.deletePicFile(temp.picFile)))
							popUpAlert("Delete Failure", "The system has failed to delete the file '"+temp.picFile+"'");
					}
				}
				gui.main.keepOneMovie();
				// reset / clear all selection containers/preferences
				gui.selectionTab.library = new Vector<>();		gui.selectionTab.genreV = new Vector<>();		gui.selectionTab.selectionV = new Vector<>();
				// Fresh empty vectors replace the selection lists of all three tabs after the loop
				// has finished reading selectionTab.library.
				gui.genreTab.selectionV = new Vector<>();		gui.entryTab.selectionV = new Vector<>();
				gui.genreTab.selectionsMadeYet = true;
				gui.selectionTab.selectionsMadeYet = true;
				
				// refresh entry tab
				if (fromButton)	gui.entryTab.loadContainer();
				
				/* alter status bar */
				gui.main.updateTitleBar();
				
				// save stays -1 when the call is not from the button, so the save-and-restart step
				// below is skipped.
				int save = -1;
				if (fromButton)
					save = popUpQuestion("Selections Deleted -- Save?", "All movie selections have been deleted from your library. You must save for your changes to permanently take effect. \n\n Would you like to save now?");
				
				try
				{
					if (save==JOptionPane.YES_OPTION)
					{
						// A successful save is followed by a restart. A failed save shows the
						// stack trace and leaves the deletions unsaved in memory.
						gui.main.saveCollection(false);
						gui.main.reloadProgram();
					}
				}
				catch (IOException e)
				{	popUpAlert("Save Failure", "The system has failed to save your changes. \n"+MovieList.getStackTrace(e));	}
				
				// The first tab is shown afterwards in every case that got past the poster-file
				// question.
				gui.tabbedPane.setSelectedIndex(0);
			}
		}
	}
	
	/**
	 * 
	 * @param printAll - true if all movies, false if only selections
	 * @return true if the print job was started
	 */
	boolean printMovies(boolean printAll)
	{
		// Builds ListColumnizer previews of either the whole collection or the selections and
		// prints them page by page through ComponentPrinter. It returns false on each early exit
		// and true once printing has been attempted. The system look and feel is installed first;
		// each early return after that point calls restoreUI.
		try	{ UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() ); }
		catch (Exception t)
		{
			popUpAlert("Unable to Print", "MovieFinder was unable to initialize the print visuals. Try rebooting your computer. \n\n If the problem persists, try uninstalling Java from your computer then visiting www.java.com to installing the latest version."+MovieList.getStackTrace(t));
			return false;
		}
		
		// Printing selections needs at least one selection. The check comes after the
		// look-and-feel change, so it restores the UI before returning.
		if (!printAll && gui.selectionTab.library.size()<=0)
		{
			popUpAlert("Unable to Print", "There must be at least one movie selection in order to print your selections!");
			restoreUI();
			return false;
		}
		
		ListColumnizer preview;
		if (printAll)	preview = new ListColumnizer(gui.main.collection, printAll, true, 0, gui);
		else	preview = new ListColumnizer(gui.selectionTab.library, printAll, true, 0, gui);
		
		// numPages is taken from the first, indexed preview and bounds the print loop even when
		// the preview is rebuilt without indexes.
		int numPages = preview.numPages;
		// The question is shown over the preview window, passed as the Frame parent.
		int index = popUpQuestion(preview, "Print Movie Indexes?", "Would you like to print the movie number with the movie titles (as shown)?");
		boolean printIndex = false;
		
		// Only Yes and No continue. Cancel or a closed window disposes the preview, restores the
		// UI and returns false.
		if (index==JOptionPane.YES_OPTION) 
			printIndex = true;
		else if (index==JOptionPane.NO_OPTION)
			printIndex = false;
		else // cancelled
		{
			preview.dispose();
			restoreUI();
			return false;
		}

		
		int currPage;
		if (index <= JOptionPane.NO_OPTION) // only selectivly canceled by index option
		{
			ComponentPrinter printer = new ComponentPrinter(gui);
			
			// Without indexes, the preview is rebuilt with the index flag false, so the pages
			// match the user's choice.
			if (!printIndex)
			{	
				preview.dispose();
				if (printAll)	{	preview = new ListColumnizer(gui.main.collection, printAll, false, 0, gui);	}
				else	{	preview = new ListColumnizer(gui.selectionTab.library, printAll, false, 0, gui);	}
				preview.dispose();
			}
			
			// currPage is refreshed from preview.pagesPrinted on each pass, and after printing the
			// preview is rebuilt starting at that page. The loop therefore ends once a preview
			// reports pagesPrinted at or beyond numPages.
			currPage = 0;
			boolean keepPrinting = true;		// only printer can cancel this, not preview
			while (currPage < numPages)
			{
				currPage = preview.pagesPrinted;
				cout("Printing page "+currPage+" of "+numPages);
				// The print dialog appears only when currPage is 1, and its result in keepPrinting
				// decides whether later pages are sent. Previews are still rebuilt on every pass
				// either way.
				if (currPage==1)	// after first, init page format
				{
					keepPrinting = printer.print(preview.jList, true);// prompt first page only
					preview.dispose();
				}
				else if (keepPrinting) // handle print prompt for body content
					printer.print(preview.jList, false);
				
				preview.dispose();
				if (printAll)	{	preview = new ListColumnizer(gui.main.collection, printAll, printIndex, currPage, gui); }
				else	{	preview = new ListColumnizer(gui.selectionTab.library, printAll, printIndex, currPage, gui);	}
			}
			preview.dispose();
			gui.requestFocus();
		}
		
		// Called only when javaLookAndFeel is set. When it is clear, restoreUI would itself
		// install the system look and feel that is already in place.
		if (main.javaLookAndFeel)	{	restoreUI();	}
		
		return true;
	}
	
	/*	restores the chosen look and feel of the program */
	void restoreUI()
	{
		// Reinstalls the look and feel chosen in main and refreshes every component under gui.
		// Native gives the system look with decorated frames and dialogs. Java gives the
		// cross-platform look without decorations. Otherwise Substance is used with the saved
		// theme, the specular gradient painter and focus kind NONE. A failure is reported in an
		// alert instead of being thrown.
		cout("restoringUI");
		try
		{
			if (!gui.main.javaLookAndFeel)
			{
				UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
				JFrame.setDefaultLookAndFeelDecorated(true);
				JDialog.setDefaultLookAndFeelDecorated(true);
			}
			else if (!gui.main.substanceLookAndFeel)
			{
				UIManager.setLookAndFeel( UIManager.getCrossPlatformLookAndFeelClassName() );
				// if cross-platform set, don't use JFrame decorations
				JFrame.setDefaultLookAndFeelDecorated(false);
				JDialog.setDefaultLookAndFeelDecorated(false);
			}
			else // restore substance
			{
				ColorChooser.initSubstanceTheme(main.substanceTheme);
				SubstanceLookAndFeel.setCurrentGradientPainter(new SpecularGradientPainter());
				UIManager.put("substancelaf.focusKind", SubstanceConstants.FocusKind.NONE);
				UIManager.setLookAndFeel( new SubstanceLookAndFeel() );
				JFrame.setDefaultLookAndFeelDecorated(true);
				JDialog.setDefaultLookAndFeelDecorated(true);
			}
			// updateComponentTreeUI applies the new look to components already created under gui;
			// only gui's component tree is refreshed.
			SwingUtilities.updateComponentTreeUI(gui);
		}
		catch (Exception ex)	{	popUpAlert("UI Restoration Failed", "Failed to restore Look and Feel: "+MovieList.getStackTrace(ex));	}
		
	}
	
	/**
	 * The single handler for every control on the tab. Enter in an override field is recognised by
	 * its action command, and every other control by the event source. The tests are independent
	 * ifs, so all of them are checked on each event. Controls changed with doClick re-enter this
	 * method, while setSelected fires no event. At the end, focus returns to the panel except
	 * after the four override checkboxes, whose handlers have just put focus in their text field.
	 */
	public void actionPerformed(ActionEvent e)
	{
		/* text fields for overriding classic, year, custom custom rating and custom genre*/
		if (e.getActionCommand()=="enterYear")
		{
			boolean ok = false;
			int temp = main.oldestEntryYear;
			
			try
			{
				// parseInt throws for anything that is not a plain integer, such as "1990s" or
				// empty text. That gives the number alert and leaves the field editable.
				temp = Integer.parseInt(yearField.getText());
				ok = true;
			}
			catch (Exception err)
			{
				if (main.sarcasticVersion)
					popUpAlert("Pay Attention!", "Hey, dumbass! Enter a NUMBER for the year!");
				else
					popUpAlert("Input Error", "You must enter a NUMBER for the year.");
			}
			
			if (ok)
			{
				// The accepted range is 1900 to presentYear inclusive: 1899 fails the second test,
				// and presentYear itself passes both.
				if (temp > main.presentYear)
				{
					if (main.sarcasticVersion)
						popUpAlert("Pay Attention!", "Hey, dumbass! How can you enter a movie that won't be produced for another "+(temp-main.presentYear)+" years from now?");
					else
						popUpAlert("Input Error", "You cannot enter a year past "+main.presentYear+".");
					ok = false;
				}
				if (temp < 1900)
				{
					if (main.sarcasticVersion)
						popUpAlert("Pay Attention!", "Hey, dumbass! They didn't make movies until the 20th Century!");
					else
						popUpAlert("Input Error", "You cannot enter a year before 1900.");
					ok = false;
				}
			}
			if (ok)
			{
				// On acceptance, the field is locked and the checkbox cleared with setSelected, so
				// the yearCheck handler does not run and reset the text. Focus goes back to the
				// panel for the shortcuts.
				yearField.setEditable(false);
				yearCheck.setSelected(false);
				requestFocus();
				
				// The value is stored before settingsChangeAlert(true), which offers a save and
				// restarts the program.
				main.oldestEntryYear = temp;
				settingsChangeAlert(true);
			}
		}
		if (e.getActionCommand()=="enterClassic")
		{
			boolean ok = false;
			int temp = main.classicYear;
			
			try
			{
				temp = Integer.parseInt(classicField.getText());
				ok = true;
			}
			catch (Exception err)
			{
				if (main.sarcasticVersion)
					popUpAlert("Pay Attention!", "Hey, dumbass! Enter a NUMBER for the year!");
				else
					popUpAlert("Input Error", "You must enter a NUMBER for the year.");
			}
			
			if (ok)
			{
				if (temp > main.presentYear)
				{
					if (main.sarcasticVersion)
						popUpAlert("Pay Attention!", "Hey, dumbass! How can you enter a movie that won't be produced for another "+(temp-main.presentYear)+" years from now?");
					else
						popUpAlert("Input Error", "You cannot enter a year past "+main.presentYear+".");
					ok = false;
				}
				if (temp < 1900)
				{
					if (main.sarcasticVersion)
						popUpAlert("Pay Attention!", "Hey, dumbass! They didn't make movies until the 20th Century!");
					else
						popUpAlert("Input Error", "You cannot enter a year before 1900.");
					ok = false;
				}
			}
			// The same range rules as the year apply here, but classicYear is stored without a
			// restart.
			if (ok)
			{
				classicField.setEditable(false);
				classicCheck.setSelected(false);
				requestFocus();
				
				main.classicYear = temp;
			}
		}
		
		if (e.getActionCommand()=="enterGenre")
		{
			// An empty name is rejected. The placeholder text is put in the field but not stored
			// in customGenre, and the field stays editable, so pressing Enter again stores the
			// placeholder.
			if (genreField.getText().compareTo("")==0)
			{
				popUpAlert("Entry Failed", "You must type something into the field. \n\n The genre will be renamed to 'Custom Genre!' until you change it.");
				genreField.setText("Custom Genre!");
			}
			else
			{
				main.customGenre = genreField.getText();
				
				genreField.setEditable(false);
				genreCheck.setSelected(false);
				requestFocus();
				
				// A genre rename restarts the program, offering a save first.
				settingsChangeAlert(true);
			}
		}
		if (e.getActionCommand() == "enterRating")
		{
			if (ratingField.getText().compareTo("")==0)
			{
				popUpAlert("Entry Failed", "You must type something into the field. \n\n The rating will be renamed to 'Custom Rating!' until you change it.");
				ratingField.setText("Custom Rating!");
			}
			else
			{
				// Stored like the genre, but without a restart.
				main.customRating = ratingField.getText();
				
				ratingField.setEditable(false);
				ratingCheck.setSelected(false);
				requestFocus();
			}
		}
		
		// Each button maps directly to a method; keyPressed reaches the same operations through
		// shortcuts.
		if (e.getSource()==saveButton)							save(true);
		if (e.getSource()==reloadButton)						main.reloadProgram();
		if (e.getSource()==resetPasswordButton)					resetPasswordClick();
		if (e.getSource()==deleteSelectionsButton)				deleteSelections(true);
		if (e.getSource()==printSelectionsButton)				printMovies(false);
		if (e.getSource()==printAllButton)						printMovies(true);
		
		/* Look and Feel checkboxes */
		if (e.getSource()==javaCheck)
		{
			if (javaCheck.isSelected())
			{
				boolean subBefore = main.substanceLookAndFeel;
				main.substanceLookAndFeel = false;
				main.javaLookAndFeel = true;
				osCheck.setSelected(false);
				substanceCheck.setSelected(false);
				int restart = 0;
				
				// If the program started with a different look (initialLF is not "java"), a
				// restart is needed. Otherwise restoreUI applies the Java look immediately.
				if (main.initialLF.compareTo("java") != 0)
					settingsChangeAlert(true);
				else
					restoreUI();
			}
			else	//to make tab a pseudo-button group
			{
				// Reselects the button, so clicking the already chosen look cannot leave it
				// deselected.
				javaCheck.setSelected(true);
			}
		}
		if (e.getSource()==osCheck)
		{
			if (osCheck.isSelected())
			{
				boolean subBefore = main.substanceLookAndFeel;
				main.javaLookAndFeel = false;
				main.substanceLookAndFeel = false;
				javaCheck.setSelected(false);
				substanceCheck.setSelected(false);
				
				int restart = 0;
				
				// Works like the Java button: a restart is needed unless the program started with
				// the "os" look, in which case the change is applied live.
				if (main.initialLF.compareTo("os") != 0)
					settingsChangeAlert(true);
				else
					restoreUI();
			}
			else	//to make tab a pseudo-button group
			{
				osCheck.setSelected(true);
			}
		}
		if (e.getSource()==substanceCheck)
		{
			try
			{
				// Installs Substance as a live preview of the whole window. The theme and font
				// sizes are set up only on the first preview, tracked by main.substanceLFcalled.
				JDialog.setDefaultLookAndFeelDecorated(true);
				JFrame.setDefaultLookAndFeelDecorated(true);
				
				if (!gui.main.substanceLFcalled)	// first preview: set up the substance theme and fonts
				{													
					UIManager.setLookAndFeel( new SubstanceLookAndFeel() );
					ColorChooser.initSubstanceTheme(main.substanceTheme);
					SubstanceLookAndFeel.setBasicFontSize(11);
					SubstanceLookAndFeel.setFontSizeExtra(0);
				}
					
				UIManager.setLookAndFeel( new SubstanceLookAndFeel() );
				SwingUtilities.updateComponentTreeUI(gui);
				
			}
			catch (Exception f)	{	popUpAlert("Preview Failed", "Failed to set substance look and feel for preview:"+MovieList.getStackTrace(f));	}
			gui.main.substanceLFcalled = true;
			// The radio button stays selected only when Substance is already the saved look;
			// ColorChooser opens over gui in either case.
			if (substanceCheck.isSelected() && !gui.main.substanceLookAndFeel)
				substanceCheck.setSelected(false);
			new ColorChooser(gui);
		}
						
		/* preference checkboxes */
		if (e.getSource()==saveCheck)
		{
			if (saveCheck.isSelected())
			{
				main.saveDialog = true;
				// saveCheck and autoSaveCheck exclude each other. Turning the exit dialog on
				// unticks auto-save through doClick, and its handler clears autoSave without
				// asking for a password.
				if (autoSaveCheck.isSelected())
					autoSaveCheck.doClick();
			}
			else
				main.saveDialog = false;
		}	
		if (e.getSource()==autoSaveCheck)
		{
			if (autoSaveCheck.isSelected())
			{
				String pass = null;
				// With userPassword still "none", the prompt is skipped and the stored value is
				// used as the entry, so the check below passes.
				if (main.userPassword.compareTo("none")==0)
					pass = main.userPassword;	// no password yet
				else
					pass = passwordPopup(gui, "Protected Settings Change",
						"Enter your password to verify you do not want to \nbe asked for this password when auto-saving on exit. \n\n Note: this option leaves your library at risk for any user to mess it up.");
				
				// Rejected unless the entry equals userPassword, or the entry is empty and the
				// stored password is "passwordless". Example: stored "passwordless" with entry ""
				// is accepted; entry "x" is rejected and the checkbox is cleared.
				if (pass.compareTo(gui.main.userPassword)!=0 && 
					(! (pass.compareTo("")==0 && gui.main.userPassword.compareTo("passwordless")==0) ) )
				{
					main.autoSave = false;
					autoSaveCheck.setSelected(false);
					haha = new SoundPlayer("ah.wav", main.inJAR);
					haha.play();
					if (main.sarcasticVersion)
						JOptionPane.showMessageDialog(gui, "\n Yeah....like I'm really gonna let you make changes to my database... \n\n", "What are you smoking?", JOptionPane.ERROR_MESSAGE);
					else
						JOptionPane.showMessageDialog(gui, "\n Chances are, whoever entered all these movies doesn't want you to mess with them... \n\n", "Access Denied", JOptionPane.ERROR_MESSAGE);
				}
				else
				{
					main.autoSave = true;
					// On success, saveCheck is turned off through doClick, and its handler clears
					// saveDialog. The password requirement is cleared with setSelected plus a
					// direct write, so the passwordCheck handler and its prompt do not run.
					if (saveCheck.isSelected())
						saveCheck.doClick();
					if (passwordCheck.isSelected())
					{
						passwordCheck.setSelected(false);
						main.askForPassword = false;
					}
				}
			}
			// can allow user to turn it off without a password
			else
				main.autoSave = false;
		}
		if (e.getSource()==submitCheck)
		{
			if (submitCheck.isSelected())
				main.verifySubmit = true;
			else
				main.verifySubmit = false;
		}
		if (e.getSource()==sarcasticCheck)
		{
			if (sarcasticCheck.isSelected())
			{
				// Enabling sarcastic dialogs needs a Yes; any other answer unticks the box without
				// changing the setting.
				int q = popUpQuestion("You Sure About That?", "Are you sure your dumb ass can handle it? \n\n I'll call you out if you're caught being stupid...");//remove and set if user says no
				if (q == JOptionPane.YES_OPTION)
					main.sarcasticVersion = true;
				else
					sarcasticCheck.setSelected(false);
			}
			else
				main.sarcasticVersion = false;
		}
		if (e.getSource()==deleteFileCheck)
		{
			if (deleteFileCheck.isSelected())
				main.deletePicFile = true;
			else
				main.deletePicFile = false;
		}
		if (e.getSource()==tutorialCheck)
		{
			if (tutorialCheck.isSelected())
			{
				// Turning tutorial mode on resets every per-tab tutorial flag to true, so each
				// tab's description is shown again.
				main.newTutor = main.optionsTutor = main.posterTutor = main.entryTutor = main.selectionTutor = main.genreTutor = true;
				main.tutorialMode = true;
			}
			else
				main.tutorialMode = false;
		}
		if (e.getSource()==IMDbCheck)
		{
			if (IMDbCheck.isSelected())
				main.IMDbAccess = true;
			else
			{
				// Turning IMDb access off also unticks poster downloads through doClick, whose
				// handler clears downloadPosters. The reverse link is in the downloadThumbCheck
				// handler.
				if (main.downloadPosters)
					downloadThumbCheck.doClick();
				main.IMDbAccess = false;
			}
		}	
		
		/*	mandatory password checkbox */
		if (e.getSource()==passwordCheck)
		{
			// Unticking needs the password, checked as for auto-save; the master password is not
			// accepted. A wrong entry ticks the box again and keeps askForPassword on.
			if (passwordCheck.isSelected()==false)
			{
				String pass=null;
				
				/* query for password */
				if (main.userPassword.compareTo("none")==0)	// no password has been set yet
					pass = main.userPassword;
				else
					pass = passwordPopup(gui, "Protected Settings Change",
					"Enter your password to verify you no longer want \n to be asked for this password when saving.");
				
				// NOTE: the master password is not accepted here
				/*	check for correct password */
				if (pass.compareTo(gui.main.userPassword)==0 ||					// Correct password OR
					(pass.compareTo("")==0 && gui.main.userPassword.compareTo("passwordless")==0))// comparing to blank USER password
				{
					accessGranted = true;
					main.askForPassword = false;
				}
				else	// incorrect password
				{
					passwordCheck.setSelected(true);
					haha = new SoundPlayer("ah.wav", main.inJAR);
					haha.play();
					if (main.sarcasticVersion)
						JOptionPane.showMessageDialog(gui, "\n Yeah....like I'm really gonna let you make changes to my database... \n\n", "What are you smoking?", JOptionPane.ERROR_MESSAGE);
					else
						JOptionPane.showMessageDialog(gui, "\n Chances are, whoever entered all these movies doesn't want you to mess with them... \n\n", "Access Denied", JOptionPane.ERROR_MESSAGE);
				}
			}
			else
			{
				main.askForPassword = true;		
				// Ticking with no password ever set runs resetPassword with the first-time note,
				// which loops until a password is entered twice.
				if (main.userPassword.compareTo("none")==0)	// no password set yet
					main.userPassword = resetPassword(gui, true);
				
			}
		}
		if (e.getSource()==selectionsCheck)
		{
			if (selectionsCheck.isSelected())
				main.rememberSelections = true;
			else
				main.rememberSelections = false;
		}
		if (e.getSource()==newMoviesCheck)
		{
			if (newMoviesCheck.isSelected())
			{
				main.newMoviesAlert = true;
				settingsChangeAlert(true);						// restartProgram to update new movies
			}
			else
				main.newMoviesAlert = false;
		}
		if (e.getSource()==allNewCustomCheck)
		{
			if (allNewCustomCheck.isSelected())
			{
				main.allNewCustomGenre = true;
				gui.newMovieTab.loadContainer("");
			}
			else
				main.allNewCustomGenre = false;
		}
		if (e.getSource()==taggedMoviesCheck)
		{
			if (taggedMoviesCheck.isSelected())		main.taggedMoviesAlert = true;
			else									main.taggedMoviesAlert = false;
		}
		
		/* auto-capitalization of names / titles */
		if (e.getSource()==autoCapCheck)
		{
			if (autoCapCheck.isSelected())		main.autoCapNames = true;
			else								main.autoCapNames = false;
		}
		
		/* Year override fields */
		if (e.getSource()==yearCheck)
		{
			if (yearCheck.isSelected())
			{
				// Only the year override records a flag in main when its checkbox changes; the
				// other three checkboxes just unlock their field.
				main.overrideYear = true;
				yearField.setEditable(true);
				// The alert is modal, so the focus request and select-all happen after it closes
				// and land in the field.
				popUpAlert("Attention Required", "Note: you must hit the enter key while the cursor is in the text box in order to submit the change.");
				yearField.requestFocus();
				yearField.selectAll();
			}
			else
			{
				main.overrideYear = false;
				yearField.setEditable(false);
				// Unticking discards any unsubmitted text by writing the stored value back.
				yearField.setText(main.oldestEntryYear+"");
			}
		}
		if (e.getSource()==classicCheck)
		{
			if (classicCheck.isSelected())
			{
				classicField.setEditable(true);
				popUpAlert("Attention Required", "Note: you must hit the enter key while the cursor is in the text box in order to submit the change.");
				classicField.requestFocus();
				classicField.selectAll();
			}
			else
			{
				classicField.setEditable(false);
				classicField.setText(main.classicYear+"");
			}
		}
		if (e.getSource()==genreCheck)
		{
			if (genreCheck.isSelected())
			{
				genreField.setEditable(true);
				popUpAlert("Attention Required", "Note: you must hit the enter key while the cursor is in the text box in order to submit the change.");
				genreField.requestFocus();
				genreField.selectAll();
			}
			else
			{
				genreField.setEditable(false);
				genreField.setText(main.customGenre);
			}
		}
		if (e.getSource()==ratingCheck)
		{
			if (ratingCheck.isSelected())
			{
				ratingField.setEditable(true);
				popUpAlert("Attention Required", "Note: you must hit the enter key while the cursor is in the text box in order to submit the change.");
				ratingField.requestFocus();
				ratingField.selectAll();
			}
			else
			{
				ratingField.setEditable(false);
				ratingField.setText(main.customRating);
			}
		}
		
		/* IMDb Option checkboxes */
		if (e.getSource()==IMDbGenreCheck)
		{
			// Inverted on purpose to match IMDbGenreCheck's preset in initOptions: checked means
			// the genres are not overridden.
			if (IMDbGenreCheck.isSelected())		main.overrideGenres = false;
			else									main.overrideGenres = true;
		}
		if (e.getSource()==IMDbTitleCheck)
		{
			if (IMDbTitleCheck.isSelected())		main.overrideTitle = true;
			else									main.overrideTitle = false;
		}
		if (e.getSource()==IMDbFieldCheck)
		{
			if (IMDbFieldCheck.isSelected())		main.overrideFields = true;
			else									main.overrideFields = false;
		}
		if (e.getSource()==downloadThumbCheck)
		{
			if (downloadThumbCheck.isSelected())
			{
				// Poster downloads need IMDb access. If access is off, IMDbCheck.doClick turns it
				// on through its handler, and downloadPosters is set only when that left
				// IMDbAccess true.
				if (! main.IMDbAccess)
					IMDbCheck.doClick();
				if (main.IMDbAccess)
					main.downloadPosters = true;
				
				popUpAlert("Downloaded Poster / DVD Covers Alert", "When movie posters/DVD covers are automatically downloaded and saved to your computer, \n you must not forget to save your library before you exit MovieFinder. \n\n If you don't save, these image files will be auto-detected as *NEW* movies at your next startup.");
			}
			else									main.downloadPosters = false;
		}
		if (e.getSource()==tagPicFileCheck)
		{
			if (tagPicFileCheck.isSelected())
			{
				main.tagPicFile = true;
				// Turning the missing-poster tag on restarts the program, offering a save first.
				settingsChangeAlert(true);
			}
			else
				main.tagPicFile = false;
		}
		if (e.getSource()==autoUpdateCheck)
		{
			if (autoUpdateCheck.isSelected())
			{
				main.autoUpdate = true;
				// Switching auto-update on calls gui.run() straight away.
				gui.run();
			}
			else
				main.autoUpdate = false;
		}
		
		/*	takes focus after an option is selected */
		if (e.getSource()!=ratingCheck &&
			e.getSource()!=genreCheck &&
			e.getSource()!=classicCheck &&
			e.getSource()!=yearCheck)
			requestFocus();
	}//close actionPerformed
	public void keyTyped(KeyEvent e)	{}
	/**
	 * Clears ctrl when Control or Meta is released, so letters go back to their plain-key
	 * shortcuts.
	 */
	public void keyReleased(KeyEvent e)
	{
		if (e.getKeyCode()==KeyEvent.VK_META || e.getKeyCode()==KeyEvent.VK_CONTROL)
			ctrl = false;
	}
	/**
	 * Dispatches shortcuts unless an override field has focus. With ctrl held: S saves with a
	 * success dialog, R resets the password and P prints everything. Without ctrl: R reloads and P
	 * prints the selections. D deletes the selections with or without ctrl, and plain S does
	 * nothing. ctrl is set only when the modifier itself is pressed while this panel has focus;
	 * for example, pressing Control then S gives two events, the second of which calls save(true).
	 */
	public void keyPressed(KeyEvent e)
	{
		if (yearField.hasFocus() || genreField.hasFocus() || classicField.hasFocus() || ratingField.hasFocus())
			textFocused = true;
		else
			textFocused = false;
		
		if (!textFocused && ctrl && e.getKeyCode() == KeyEvent.VK_S)
			save(true);
		else if (!textFocused && e.getKeyCode() == KeyEvent.VK_D)
			deleteSelections(true);
		else if (!textFocused && !ctrl && e.getKeyCode() == KeyEvent.VK_R)
			main.reloadProgram();
		else if (!textFocused && ctrl && e.getKeyCode() == KeyEvent.VK_R)
			resetPasswordClick();
		else if (!textFocused && !ctrl && e.getKeyCode() == KeyEvent.VK_P)
			printMovies(false);
		else if (!textFocused && ctrl && e.getKeyCode() == KeyEvent.VK_P)
			printMovies(true);
		else
			if (e.getKeyCode()==KeyEvent.VK_META || e.getKeyCode()==KeyEvent.VK_CONTROL)
				ctrl = true;
	}
	
	
}//close class OptionsTab

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/*  EntryTab - the 'Movie Details' tab: shows one movie in full and lets the user browse, search, edit, delete and select it.
    The movies browsed come from the library, the selections or the queue of newly detected / tagged movies. */
public class EntryTab extends JPanel implements ActionListener, KeyListener
{

	// The movie displayed and where it comes from
		movie flic;
		MovieGUI gui;
		MovieList main;
		Vector selectionV;		// the movies of the 'Selections' tab
		Vector newTaggedV;		// the queue: newly detected movies or tagged movies
		int current = 0;		// index of flic in the chosen container
		int[] boxesOrder;

	// Stuff for display
		ImageIcon[] stars;
		ImageSizedJPanel poster;
		JCheckBox[] boxes;
		JRadioButton libraryCheck;
		JRadioButton selectionCheck;
		JRadioButton newTaggedCheck;
		JTextField search;
		JButton prevButton;
		JButton nextButton;
		JButton editButton;
		JButton deleteButton;
		JButton selectButton;
		JButton linkButton;
		JButton autoUpdate;
		JButton submitButton;
		JButton posterButton;
		JLabel title;
		JLabel position;
		JLabel entered;
		JLabel starsLabel;
		JLabel yearProduced;
		JLabel mins;
		JLabel rating;
		JLabel country;
		JLabel director;
		JLabel location;
		JLabel movieLink;
		JLabel feedback;
		JLabel[] cast;
		JTextArea plotSummary;

		boolean newMovie = false;				// flic is not in the library yet
		boolean newMoviesSelection = false;		// the queue holds newly detected movies
		boolean taggedMoviesSelection = false;	// the queue holds tagged movies
		boolean submitAll = false;				// Auto-Submit all newly detected movies
		boolean titlesCancelled = false;		// the last IMDb query was cancelled (set by GenreLookup / QuerySelector)
		boolean genreOK = true;					// the last IMDb query found its titles (set by GenreLookup)
		boolean editing = false;				// the Edit window of the duplicate movies window is open (a refused submit keeps it)

	// Constructor
	public EntryTab(MovieGUI theGUI, MovieList theList, boolean newFlic)
		{
		gui = theGUI;
		main = theList;
		newMovie = newFlic;

		selectionV = gui.genreTab.selectionV;
		newTaggedV = new Vector();
		boxesOrder = gui.genreTab.boxesOrder;

		flic = (movie)main.collection.elementAt(0);

		// Load star icons
		String[] gifs = {"0stars.gif", "1stars.gif", "2stars.gif", "3stars.gif","4stars.gif", "5stars.gif"};
		stars = new ImageIcon[6];
		for (int i=0;i<6;i++)
			{
			if (main.inJAR == true)
				stars[i] = new ImageIcon(getClass().getResource(gifs[i]));
			else
				stars[i] = new ImageIcon(gifs[i]);
			}

		initBoxes();

		JPanel c = new JPanel();
		c.setLayout(new BoxLayout(c,BoxLayout.PAGE_AXIS));
		c.setPreferredSize(new Dimension(gui.tabW, gui.tabH));
		c.add(initContainerRow());
		c.add(initMovieRow());
		c.add(initButtonsBox());
		feedback = new JLabel(" ");
		Font bold = new Font(feedback.getFont().getFontName(), Font.BOLD, feedback.getFont().getSize());
		feedback.setFont(bold);
		JPanel row = new JPanel(new FlowLayout());
		row.add(feedback);
		c.add(row);
		add(c);

		setFocusable(true);
		addKeyListener(this);
		loadContainer();
		}

	void cout(String out)
		{
		System.out.println(out);
		}

	JPanel initContainerRow()
		{
		libraryCheck = new JRadioButton(" Library");
		libraryCheck.setToolTipText("Browse and search all movies in your library.");
		libraryCheck.setSelected(!newMovie);
		selectionCheck = new JRadioButton(" Selections");
		selectionCheck.setToolTipText("Browse and search the movies of the 'Selections' tab.");
		newTaggedCheck = new JRadioButton(" Tagged Movies");
		newTaggedCheck.setToolTipText("Browse and search the movies that need your attention.");

		search = new JTextField(18);
		search.addKeyListener(this);
		search.setToolTipText("Type a title and press Enter to find it in the movies you are browsing.");

		prevButton = new JButton("< Prev");
		prevButton.setToolTipText("Show the previous movie.   (Quick-Key: left or up arrow)");
		nextButton = new JButton("Next >");
		nextButton.setToolTipText("Show the next movie.   (Quick-Key: right or down arrow)");

		JRadioButton[] checks = {libraryCheck, selectionCheck, newTaggedCheck};
		JPanel row = new JPanel(new FlowLayout());
		row.setPreferredSize(new Dimension(gui.tabW - 20, 38));
		row.add(new JLabel("Browse: "));
		for (int i=0; i<3; i++)
			{
			checks[i].addActionListener(this);
			checks[i].addKeyListener(this);
			row.add(checks[i]);
			}
		row.add(ConstraintedJPanel.customSpaces(10));
		row.add(new JLabel("Search Title: "));
		row.add(search);
		row.add(ConstraintedJPanel.customSpaces(10));
		row.add(prevButton);
		row.add(nextButton);
		prevButton.addActionListener(this);
		prevButton.addKeyListener(this);
		nextButton.addActionListener(this);
		nextButton.addKeyListener(this);
		return row;
		}

	JPanel initMovieRow()
		{
		poster = new ImageSizedJPanel(picFile(), 340, 500, main.inJAR, "", true);
		JPanel posterPanel = new JPanel(new BorderLayout());
		posterPanel.setPreferredSize(new Dimension(340, 500));
		posterPanel.add(poster, BorderLayout.CENTER);

		JPanel details = new JPanel();
		details.setLayout(new BoxLayout(details, BoxLayout.PAGE_AXIS));
		details.setPreferredSize(new Dimension(620, 530));

		title = new JLabel(" ");
		title.setFont(new Font(title.getFont().getFontName(), Font.BOLD, 17));
		JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
		row.setPreferredSize(new Dimension(620, 32));
		row.add(title);
		details.add(row);

		position = new JLabel(" ");
		entered = new JLabel(" ");
		starsLabel = new JLabel(stars[0]);
		row = new JPanel(new FlowLayout(FlowLayout.LEFT));
		row.setPreferredSize(new Dimension(620, 30));
		row.add(position);
		row.add(ConstraintedJPanel.customSpaces(4));
		row.add(entered);
		details.add(row);

		yearProduced = new JLabel();
		mins = new JLabel();
		rating = new JLabel();
		country = new JLabel();
		director = new JLabel();
		location = new JLabel();
		cast = new JLabel[5];
		for (int i=0; i<5; i++)
			cast[i] = new JLabel();
		JPanel fields = new JPanel(new GridLayout(6, 2));
		fields.setPreferredSize(new Dimension(620, 150));
		fields.add(addFieldPanel("Year Produced:", yearProduced, 180));
		fields.add(addFieldPanel("Length  (mins):", mins, 180));
		fields.add(addFieldPanel("Rating:", rating, 180));
		fields.add(addFieldPanel("Country:", country, 180));
		fields.add(addFieldPanel("Director:", director, 180));
		if (main.mac == true && main.substanceLookAndFeel == false)
			fields.add(addFieldPanel("Loaned To:", location, 180));
		else
			fields.add(addFieldPanel("Checked Out To:", location, 180));
		for (int i=0; i<5; i++)
			fields.add(addFieldPanel("Cast #" + (i+1) + ":", cast[i], 180));
		JPanel starsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		starsPanel.add(fieldLabel("Personal Rating:"));
		starsPanel.add(starsLabel);
		fields.add(starsPanel);
		details.add(fields);

		movieLink = new JLabel();
		details.add(addFieldPanel("Movie Link:", movieLink, 480));

		plotSummary = new JTextArea();
		plotSummary.setEditable(false);
		plotSummary.setFocusable(false);
		plotSummary.setLineWrap(true);
		plotSummary.setWrapStyleWord(true);
		plotSummary.setMargin(new Insets(0,3,0,6));
		plotSummary.setFont(new JTextField("font").getFont());
		JScrollPane plotPane = new JScrollPane(plotSummary);
		plotPane.setPreferredSize(new Dimension(480, 90));
		row = new JPanel(new FlowLayout(FlowLayout.LEFT));
		row.setPreferredSize(new Dimension(620, 100));
		row.add(fieldLabel("Plot Summary:"));
		row.add(plotPane);
		details.add(row);

		details.add(initGenreCheckBoxes());

		row = new JPanel(new FlowLayout());
		row.setPreferredSize(new Dimension(gui.tabW - 20, 540));
		row.add(posterPanel);
		row.add(ConstraintedJPanel.customSpaces(2));
		row.add(details);
		return row;
		}

	JLabel fieldLabel(String label)
		{
		JLabel jLabel = new JLabel(label);
		Font bold = new Font(jLabel.getFont().getFontName(), Font.BOLD, jLabel.getFont().getSize());
		jLabel.setFont(bold);
		jLabel.setPreferredSize(new Dimension(120, 18));
		return jLabel;
		}

	JPanel addFieldPanel(String label, JLabel value, int valueW)
		{
		value.setPreferredSize(new Dimension(valueW, 18));
		JPanel fieldRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
		fieldRow.add(fieldLabel(label));
		fieldRow.add(value);
		return fieldRow;
		}

	JPanel initGenreCheckBoxes()
		{
		JPanel row = new JPanel(new GridLayout(1, 3));
		row.setPreferredSize(new Dimension(620, 168));
		for (int c=0; c<3; c++)
			{
			JPanel col = new JPanel();
			col.setLayout(new BoxLayout(col, BoxLayout.PAGE_AXIS));
			for (int r=0; r<7; r++)
				col.add(boxes[boxesOrder[7*c+r]]);
			row.add(col);
			}
		return row;
		}

	void initBoxes()
		{
		// same order as EditEntryWindow and NewMovieTab; the boxes only show flic's genres (Edit changes them)
		String[] genres = {"Action", "Adventure", "Classic", "Comedy", "Crime", main.customGenre, "Drama", "Factual", "Family", "Fantasy", "Foreign",
			"Musical", "Mystery", "Play", "Romance", "Romantic Comedy", "Science Fiction", "Sports", "Suspense", "War/Military", "Western"};
		boxes = new JCheckBox[21];
		for (int i=0; i<21; i++)
			{
			boxes[i] = new JCheckBox(" " + genres[i]);
			boxes[i].setEnabled(false);
			boxes[i].addKeyListener(this);
			}
		}

	JPanel initButtonsBox()
		{
		editButton = new JButton("Edit");
		editButton.setToolTipText("Edit all information of this movie.");
		deleteButton = new JButton("Delete");
		deleteButton.setToolTipText("Permanently remove this movie from your library.");
		selectButton = new JButton("Select");
		if (main.mac == true && main.javaLookAndFeel == false)
			linkButton = new JButton("IMDb Page");
		else
			{
			if (main.inJAR == true)
				linkButton = new JButton("Page: ", new ImageIcon(getClass().getResource("imdb.gif")));
			else
				linkButton = new JButton("Page: ", new ImageIcon("imdb.gif"));
			}
		linkButton.setHorizontalTextPosition(SwingConstants.LEADING);
		linkButton.setToolTipText("Open this movie's IMDb page (its movie link) in your web browser.");
		autoUpdate = new JButton("Auto-Update");
		submitButton = new JButton("Submit");
		posterButton = new JButton("Poster Of...");
		posterButton.setToolTipText("This poster file belongs to a movie already in your library: choose that movie instead of submitting a new one.");

		int buttonHeight;
		if (main.mac == true && main.javaLookAndFeel == false)
			buttonHeight = 29;
		else
			buttonHeight = 25;

		JButton[] buttons = {editButton, deleteButton, selectButton, linkButton, autoUpdate, submitButton, posterButton};
		JPanel panel1 = new JPanel(new GridLayout(1, buttons.length, 7, 0));
		panel1.setPreferredSize(new Dimension(gui.tabW - 40, buttonHeight));
		for (int i=0; i<buttons.length; i++)
			{
			buttons[i].addActionListener(this);
			buttons[i].addKeyListener(this);
			panel1.add(buttons[i]);
			}
		JPanel row = new JPanel(new FlowLayout());
		row.setPreferredSize(new Dimension(gui.tabW - 20, buttonHeight + 12));
		row.add(panel1);
		return row;
		}

	String picFile()
		{
		if (flic.picFile == null)
			return "";
		return flic.picFile;
		}

	// The vector of movies being browsed
	Vector container()
		{
		if (selectionCheck.isSelected())
			return selectionV;
		if (newTaggedCheck.isSelected())
			return newTaggedV;
		return main.collection;
		}

	void loadContainer()
		{
		// This method updates the contents of the pane so the visible movie is updated
		Vector v = container();
		if (indexOf(main.collection, flic) >= 0)
			newMovie = false;
		else if (flic.title.length() > 0)
			newMovie = true;

		newTaggedCheck.setVisible(newTaggedV.size() > 0);
		if (newMoviesSelection == true)
			newTaggedCheck.setText(" New Movies (" + newTaggedV.size() + ")");
		else
			newTaggedCheck.setText(" Tagged Movies (" + newTaggedV.size() + ")");

		poster.setFile(picFile());
		title.setText(" " + flic.title);
		if (current >= 0 && current < v.size())
			{
			if (selectionCheck.isSelected())
				position.setText("Selection " + (current+1) + " of " + v.size() + ".");
			else if (newTaggedCheck.isSelected())
				position.setText("Queued movie " + (current+1) + " of " + v.size() + ".");
			else
				position.setText("Movie " + (current+1) + " of " + v.size() + ".");
			}
		else if (newMovie == true)
			position.setText("New movie.");
		else
			position.setText("No movie.");
		if (flic.month != null)
			entered.setText("Entered into library in: " + flic.month.trim() + " " + flic.year);
		else
			entered.setText("Entered into library in: " + flic.year);
		starsLabel.setIcon(stars[flic.stars]);

		if (flic.yearProduced == 1800)
			yearProduced.setText("");
		else
			yearProduced.setText("" + flic.yearProduced);
		if (flic.mins == 0)
			mins.setText("");
		else
			mins.setText("" + flic.mins);
		rating.setText(flic.rating);
		country.setText(flic.country);
		director.setText(flic.director);
		location.setText(flic.location);
		String[] names = {flic.cast1, flic.cast2, flic.cast3, flic.cast4, flic.cast5};
		for (int i=0; i<5; i++)
			cast[i].setText(names[i]);
		movieLink.setText(flic.movieLink);
		plotSummary.setText(flic.plotSummary);
		plotSummary.setCaretPosition(0);

		boolean[] genres = {flic.action, flic.adventure, flic.classic, flic.comedy, flic.crime, flic.custom, flic.drama, flic.factual, flic.family,
			flic.fantasy, flic.foreign, flic.musical, flic.mystery, flic.play, flic.romance, flic.romanticComedy, flic.scienceFiction, flic.sports,
			flic.suspense, flic.war, flic.western};
		for (int i=0; i<21; i++)
			boxes[i].setSelected(genres[i]);

		boolean queue = newTaggedCheck.isSelected();
		if (newMovie == true)
			{
			autoUpdate.setText("Auto-Submit");
			autoUpdate.setToolTipText("Load this new movie's information from the Internet Movie DataBase (www.imdb.com) and submit it to your library.");
			submitButton.setToolTipText("Add this new movie to your library as it is.");
			}
		else
			{
			autoUpdate.setText("Auto-Update");
			autoUpdate.setToolTipText("Update this movie with the information of the Internet Movie DataBase (www.imdb.com).");
			submitButton.setToolTipText("This movie is fine as it is: untag it.");
			}
		submitButton.setVisible(queue);
		posterButton.setVisible(queue && newMovie);
		selectButton.setEnabled(newMovie == false);
		if (flic.selected == true)
			{
			selectButton.setText("Unselect");
			selectButton.setToolTipText("Remove this movie from the 'Selections' tab.");
			}
		else
			{
			selectButton.setText("Select");
			selectButton.setToolTipText("Add this movie to the 'Selections' tab.");
			}

		String reasons = tagReasons();
		if (flic.tagged == true && main.taggedMoviesAlert == true && reasons.length() > 0)
			feedback.setText("Tagged:  " + reasons);
		else if (newMovie == true && flic.picFile != null && flic.picFile.length() > 0)
			feedback.setText("New movie made from the poster file '" + flic.picFile + "'.  Check its title, then Auto-Submit it.");
		else
			feedback.setText(" ");

		validate();
		repaint();
		}

	// Why flic is tagged: a missing poster file and/or a title standing twice in the library
	String tagReasons()
		{
		String reasons = "";
		if (main.posterMissing(flic))
			reasons = "its poster file '" + flic.picFile + "' is missing";
		if (main.isDuplicate(flic.title))
			{
			if (reasons.length() > 0)
				reasons += ", and ";
			reasons += "its title is in your library twice (press Edit to correct it)";
			}
		if (reasons.length() > 0)
			reasons += ".";
		return reasons;
		}

	// Opens the duplicate movies window when flic's title stands twice in the library
	boolean checkDuplicateTitle()
		{
		if (main.isDuplicate(flic.title))
			{
			new EditEntryWindow(gui);
			return true;
			}
		return false;
		}

	// Index of the title s (or of the title following it) in the sorted vector v
	int searchTitle(String s, Vector v)
		{
		for (int i=0; i<v.size(); i++)
			{
			movie temp = (movie)v.elementAt(i);
			if (temp.title.compareToIgnoreCase(s) >= 0)
				return i;
			}
		return v.size()-1;
		}

	static int indexOf(Vector v, movie m)
		{
		for (int i=0; i<v.size(); i++)
			{
			if (v.elementAt(i) == m)
				return i;
			}
		return -1;
		}

	static int removeFrom(Vector v, movie m)
		{
		int i = indexOf(v, m);
		if (i >= 0)
			v.removeElementAt(i);
		return i;
		}

	// Shows the movie at 'current' of the chosen container; an emptied queue gives way to the library
	void showCurrent()
		{
		Vector v = container();
		if (newTaggedCheck.isSelected() && v.size() == 0)
			{
			if (newMoviesSelection == true && main.taggedMoviesPresent == true)
				{
				addTaggedMovies();
				return;
				}
			newTaggedCheck.setSelected(false);
			libraryCheck.setSelected(true);
			v = main.collection;
			current = searchTitle(flic.title, v);
			}
		if (current >= v.size())
			current = v.size()-1;
		if (current < 0 && v.size() > 0)
			current = 0;
		if (current >= 0)
			flic = (movie)v.elementAt(current);
		else
			{
			flic = new movie();
			newMovie = false;
			}
		loadContainer();
		}

	void browse(int step)
		{
		Vector v = container();
		if (v.size() == 0)
			return;
		if (current < 0 || current >= v.size())
			current = 0;
		else
			current = (current + step + v.size()) % v.size();
		showCurrent();
		}

	void search()
		{
		Vector v = container();
		if (v.size() == 0 || search.getText().length() == 0)
			return;
		current = searchTitle(search.getText().trim(), v);
		showCurrent();
		}

	void chooseContainer(JRadioButton check)
		{
		libraryCheck.setSelected(check == libraryCheck);
		selectionCheck.setSelected(check == selectionCheck);
		newTaggedCheck.setSelected(check == newTaggedCheck);
		Vector v = container();
		current = indexOf(v, flic);
		if (current < 0 && v.size() > 0)
			{
			if (check == newTaggedCheck)
				current = 0;
			else
				current = searchTitle(flic.title, v);
			}
		showCurrent();
		}

	// Fills the queue with the movies made from unused poster files at start-up
	void addNewlyDetectedMovies()
		{
		newTaggedV = new Vector();
		for (int i=0; i<main.newMoviesV.size(); i++)
			MovieList.insertSorted(newTaggedV, (movie)main.newMoviesV.elementAt(i));
		newMoviesSelection = true;
		taggedMoviesSelection = false;
		chooseContainer(newTaggedCheck);
		}

	// Fills the queue with the library's movies tagged at start-up (missing poster file, duplicate title)
	void addTaggedMovies()
		{
		newTaggedV = new Vector();
		for (int i=0; i<main.taggedMoviesV.size(); i++)
			{
			movie temp = (movie)main.taggedMoviesV.elementAt(i);
			if (temp.tagged == true && indexOf(main.collection, temp) >= 0)
				MovieList.insertSorted(newTaggedV, temp);
			}
		newMoviesSelection = false;
		taggedMoviesSelection = true;
		chooseContainer(newTaggedCheck);
		}

	// Takes the movies that are no longer tagged off the tagged queue
	void unTag()
		{
		if (taggedMoviesSelection == false || editing == true)
			return;
		int i = 0;
		while (i < newTaggedV.size())
			{
			if (((movie)newTaggedV.elementAt(i)).tagged == true)
				i++;
			else
				{
				newTaggedV.removeElementAt(i);
				if (i < current && newTaggedCheck.isSelected())
					current--;
				}
			}
		if (newTaggedCheck.isSelected())
			showCurrent();
		else
			loadContainer();
		}

	// Enters flic into the library (a new movie at its sorted place) and takes it off the queue;
	// with autoSubmit, carries on Auto-Submitting the next newly detected movie instead.
	void addSubmitClick(boolean autoSubmit)
		{
		if (autoSubmit == true)
			{
			if (newTaggedCheck.isSelected() && newTaggedV.size() > 0)
				autoUpdate.doClick();
			return;
			}

		if (main.verifySubmit == true && newTaggedCheck.isSelected() && !(submitAll == true && newMoviesSelection == true))
			{
			if (popUpQuestion("Submit '" + flic.title + "'?", "Are you sure you want to submit '" + flic.title + "' to your library?") != JOptionPane.YES_OPTION)
				{
				loadContainer();
				return;
				}
			}

		int place = removeFrom(newTaggedV, flic);
		if (indexOf(main.collection, flic) < 0)
			{
			// the placeholder of an empty library goes when a real movie comes in
			if (main.collection.size() == 1 && ((movie)main.collection.elementAt(0)).title.compareTo(main.firstMovie) == 0)
				main.collection.removeElementAt(0);
			MovieList.insertSorted(main.collection, flic);
			}
		else
			sortCurrentMovie();
		flic.tagged = false;
		newMovie = false;
		main.changesMade = true;
		main.updateTitleBar();

		if (newTaggedCheck.isSelected())
			{
			current = place;
			showCurrent();
			}
		else
			{
			current = indexOf(container(), flic);
			loadContainer();
			}
		}

	// Puts flic back in title order (after its title may have changed)
	void sortCurrentMovie()
		{
		Vector[] lists = {main.collection, selectionV, newTaggedV};
		for (int i=0; i<lists.length; i++)
			{
			if (removeFrom(lists[i], flic) >= 0)
				MovieList.insertSorted(lists[i], flic);
			}
		current = indexOf(container(), flic);
		main.changesMade = true;
		}

	// Removes flic from the library, the selections and the queue; asks whether to delete its poster file
	// (or deletes it when main.deletePicFile). noQuestions: don't ask for confirmation; keepPicFile: leave the poster file alone.
	void deleteCurrentMovie(boolean noQuestions, boolean keepPicFile)
		{
		if (noQuestions == false)
			{
			if (popUpQuestion("Delete Movie?", "Are you sure you want to permanently remove '" + flic.title + "' from your library?") != JOptionPane.YES_OPTION)
				return;
			}

		int place = indexOf(container(), flic);
		removeFrom(main.collection, flic);
		removeFrom(selectionV, flic);
		removeFrom(gui.genreTab.selectionV, flic);
		removeFrom(gui.selectionTab.library, flic);
		removeFrom(newTaggedV, flic);
		main.delFromSelectedV(flic.title);

		if (keepPicFile == false && flic.picFile != null && flic.picFile.length() > 0 && (new File(flic.picFile)).isFile() && !main.picFileUsed(flic.picFile))
			{
			int delFile = JOptionPane.YES_OPTION;
			if (main.deletePicFile == false)
				{
				PosterPreview preview = new PosterPreview(gui, flic.picFile, true);
				delFile = JOptionPane.showConfirmDialog(preview, "\n\nWould you like the poster file '" + flic.picFile + "' to be permanently deleted from your computer? \n\n", "Delete Poster '" + flic.picFile + "'?", JOptionPane.YES_NO_OPTION);
				preview.dispose();
				}
			if (delFile == JOptionPane.YES_OPTION && !deletePicFile(flic.picFile))
				popUpAlert("Delete Failure", "The system has failed to delete the file '" + flic.picFile + "'");
			}

		main.keepOneMovie();
		main.changesMade = true;
		main.updateTitleBar();
		if (place >= 0)
			current = place;
		showCurrent();
		}

	static boolean deletePicFile(String fileName)
		{
		return (new File(fileName)).delete();
		}

	// The duplicate movies window's choices
	void deleteMasterIndex(int index)
		{
		flic = (movie)main.collection.elementAt(index);
		deleteCurrentMovie(true, false);
		unTag();
		}

	void editMasterIndex(int index)
		{
		flic = (movie)main.collection.elementAt(index);
		current = indexOf(container(), flic);
		if (current < 0)
			chooseContainer(libraryCheck);
		newMovie = false;
		editing = true;
		new EditEntryWindow(gui, false);
		editing = false;
		unTag();
		}

	void toggleSelection()
		{
		gui.genreTab.addDelSelection("-" + flic.title, flic.selected);
		gui.genreTab.selectionsMadeYet = true;
		gui.selectionTab.selectionsMadeYet = true;
		main.changesMade = true;
		main.updateTitleBar();
		if (selectionCheck.isSelected())
			showCurrent();
		else
			loadContainer();
		}

	void autoUpdateClick()
		{
		if (main.IMDbAccess == false)
			{
			int access = popUpQuestion("Allow IMDB Access?", "Would you like to give this program access to the Internet Movie Database? (http://www.imdb.com) \n");
			if (access != JOptionPane.YES_OPTION)
				{
				main.imdbDeclined = true;
				submitAll = false;
				return;
				}
			gui.optionsTab.IMDbCheck.setSelected(true);
			main.IMDbAccess = true;
			}
		new GenreLookup(gui, flic.title, false, false);
		if (titlesCancelled == true || genreOK == false)
			submitAll = false;
		}

	// Opens url in the web browser, through GenreLookup's browser launch
	static boolean showInBrowser(String url, MovieGUI theGUI)
		{
		GenreLookup lookup = new GenreLookup();
		lookup.gui = theGUI;
		return lookup.showInBrowser(url);
		}

	// Saves the image at url into the program folder under a file name made from name; returns the file name, "null" on failure
	String download(String url, String name)
		{
		if (url == null || url.length() == 0 || name == null)
			return "null";
		String[] extensions = FilesFilter.extensions;
		String ext = ".jpg";
		for (int i=0; i<extensions.length; i++)
			{
			if (url.toLowerCase().endsWith(extensions[i]))
				ext = extensions[i];
			if (name.toLowerCase().endsWith(extensions[i]))
				{
				ext = extensions[i];
				name = name.substring(0, name.length() - ext.length());
				}
			}
		String base = name.replaceAll("[^A-Za-z0-9 ._'-]", "").trim().replace(' ', '_');
		if (base.length() == 0)
			base = "poster";
		String fileName = base + ext;
		for (int n=2; (new File(fileName)).exists() && main.picFileUsed(fileName); n++)	// another movie's poster stays
			fileName = base + "_" + n + ext;

		try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(fileName))
			{
			byte[] b = new byte[1000];
			int v = 0;
			while ((v = in.read(b)) > -1)
				out.write(b,0,v);
			return fileName;
			}
		catch (IOException e)
			{
			cout("failed to download " + url + " -- " + e);
			return "null";
			}
		}

	// Capitalises each word (but and, of, the... inside a name) when main.autoCapNames; a leading ' keeps the name as typed
	String fixName(String name)
		{
		name = name.trim().replaceAll("\\s+", " ");
		if (name.startsWith("'"))
			return name.substring(1);
		if (main.autoCapNames == false)
			return name;

		String[] small = {"a", "an", "and", "as", "at", "but", "by", "for", "from", "in", "nor", "of", "on", "or", "the", "to", "vs", "with"};
		String[] words = name.split(" ");
		String fixed = "";
		for (int i=0; i<words.length; i++)
			{
			String word = words[i];
			boolean lower = false;
			for (int j=0; j<small.length; j++)
				{
				if (word.compareToIgnoreCase(small[j]) == 0 && i > 0 && i < words.length-1 && !words[i-1].endsWith(":"))
					lower = true;
				}
			if (lower == true)
				word = word.toLowerCase();
			else if (word.length() > 0)
				word = Character.toUpperCase(word.charAt(0)) + word.substring(1);
			if (i > 0)
				fixed += " ";
			fixed += word;
			}
		return fixed;
		}

	void popUpAlert(String frame, String message)
		{
		JOptionPane.showMessageDialog(this, "\n\n " + message + "\n\n", frame, JOptionPane.WARNING_MESSAGE);
		}

	int popUpQuestion(String frame, String message)
		{
		return JOptionPane.showConfirmDialog(this, "\n\n " + message + "\n\n", frame, JOptionPane.YES_NO_CANCEL_OPTION);
		}

	/////////// Action Listeners ///////////
	public void actionPerformed(ActionEvent e)
		{
		boolean noMovie = flic.title.length() == 0 && newMovie == false;

		if (e.getSource() == libraryCheck || e.getSource() == selectionCheck || e.getSource() == newTaggedCheck)
			chooseContainer((JRadioButton)e.getSource());
		else if (e.getSource() == prevButton)
			browse(-1);
		else if (e.getSource() == nextButton)
			browse(1);
		else if (noMovie == true)
			{
			}
		else if (e.getSource() == editButton)
			{
			if (!checkDuplicateTitle())
				new EditEntryWindow(gui, false);
			}
		else if (e.getSource() == deleteButton)
			deleteCurrentMovie(false, false);
		else if (e.getSource() == selectButton)
			toggleSelection();
		else if (e.getSource() == linkButton)
			showInBrowser(flic.movieLink, gui);
		else if (e.getSource() == autoUpdate)
			autoUpdateClick();
		else if (e.getSource() == submitButton)
			addSubmitClick(false);
		else if (e.getSource() == posterButton)
			new PicfileSelector(gui, flic.picFile);
		requestFocus();
		}

	public void keyTyped(KeyEvent e)
		{
		}

	public void keyReleased(KeyEvent e)
		{
		}

	/////////// Key (w/ keyboard) Listeners ///////////
	public void keyPressed(KeyEvent e)
		{
		if (e.getSource() == search)
			{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
				search();
			}
		else if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_UP)
			browse(-1);
		else if (e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_DOWN)
			browse(1);
		}

	}

/*
 * Builds and runs the main tabbed window around a MovieList, which supplies settings, the movie
 * collection and flags that are read and changed throughout. The constructor sets up the fields
 * and calls loadTabs, which builds every tab, handles first-run prompts and newly found or tagged
 * movies, then may start run() on its own thread to check for updates. Closing the window goes
 * through exitClick and exit, which decide whether to save before System.exit. MyComponentListener
 * reacts as tabs are shown or hidden, keeping the poster and details tabs in step and showing each
 * tutorial popup once. The shared flags fromPoster, entryTabFocused, loaded and firstEntry carry
 * state between loadTabs and the listener.
 */
import java.awt.Container;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

/**
 * Implements Runnable so the update check in run() can execute on a separate thread, started at
 * the end of loadTabs when main.autoUpdate is set.
 */
public class MovieGUI extends JFrame implements Runnable 
{
	int selected = 0;
	JList userList;
	Container c;
	DefaultListModel display;
	boolean online, watchEdit;
	/**
	 * Both are GenreTab instances: selectionTab is built with true and genreTab with false, and
	 * the listener tells them apart only by reference.
	 */
	GenreTab genreTab,selectionTab;
	AboutTab aboutTab;
	EntryTab entryTab;
	PosterTab posterTab;
	OptionsTab optionsTab;
	NewMovieTab newMovieTab;
	HelpTab helpTab;

	Vector movies;
	/**
	 * The MovieList given to the constructor; its settings, collection and tutorial flags are read
	 * and written by every method here.
	 */
	MovieList main;
    JTabbedPane tabbedPane;
    MyComponentListener listener;
    /**
     * Shared with the listener: fromPoster records which tab was last hidden, entryTabFocused is
     * set when the details tab is shown and used by the poster branch, loaded becomes true once
     * loadTabs has finished its startup work, and firstEntry is cleared after the details tab
     * first loads its container.
     */
    boolean fromPoster=false,entryTabFocused=false,loaded=false,posterClicked=false,firstEntry=true;
    int tabW=1004,tabH=669;



	/**
	 * loadTabs is called last, so main, movies, online and listener are already set when each tab
	 * is built; if listener were still null, addComponentListener would register nothing and tab
	 * switches would trigger no handling.
	 */
	public MovieGUI(MovieList theList) throws IOException 
	{
		super(theList.windowTitle);
		main = theList;
		// Inside a JAR the icon is read as a class resource; otherwise it is loaded through
		// ImageSizedJPanel.
		if(main.inJAR){setIconImage(new ImageIcon(getClass().getResource("icon.gif")).getImage());}
		else{setIconImage((new ImageSizedJPanel("icon.gif",main.online,"")).icon.getImage());}
		online = main.online;
		movies = main.collection;
		listener = new MyComponentListener();
		watchEdit = true;
		setLocation(main.windowLocation);
		selected = 0;
		// With DO_NOTHING_ON_CLOSE, the close button only calls exitClick, so cancelling the save
		// prompt leaves the window open.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() 
        {public void windowClosing(WindowEvent e) {exitClick();}});
		c = this.getContentPane();
		setResizable(false);
		loadTabs();
	}
	/**
	 * Reads updates.txt through main.loadFile and splits its first line on "~~" into a build
	 * number, a version and a date; for example, a build of 12 against main.buildNum 11 shows the
	 * dialog. A non-numeric first token makes parseInt throw on this thread.
	 */
	public void run() 
	{
		FileReader updatesFile=main.loadFile("updates.txt");
		if(updatesFile.validFile)
		{
			updatesFile.setupCustomStringParse((String)updatesFile.lines.elementAt(0),"~~");
			int build=Integer.parseInt(updatesFile.nextTokenCustom());
			String version=updatesFile.nextTokenCustom(),buildDate=updatesFile.nextTokenCustom();
			if(build>main.buildNum)
			{
				Object[] options = {"Download the Update","Show Me What's New","Never Check for Updates"};
				int i = JOptionPane.showOptionDialog(this,"\n There is an update available for MovieFinder.\n\n\n"+
					" The latest version is "+version+", released on "+buildDate+". \n\n You are using "+main.version+". \n\n\n", "Update Available",
					JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
				// Option indexes match the options array: 0 opens the download page, saves the
				// window location and exits; 1 opens the version history; 2 clicks the auto-update
				// checkbox on the options tab. Closing the dialog returns -1, which matches no
				// branch.
				if(i==0)
				{
					entryTab.showInBrowser("http://www.updates.example/downloads/Install_MovieFinder.zip",this);
					main.saveSettings(getLocation());
					System.exit(0);
				}
				else if(i==1){entryTab.showInBrowser("http://www.updates.example/version_history.htm",this);}
				else if(i==2)
				{
					optionsTab.autoUpdateCheck.doClick();
				}
			}
			else{System.err.println("MovieFinder"+main.version+" is up to date.");}
		}
		else{System.err.println("Failed to check for updates.");}
	}
	/**
	 * With an example library, the user is asked whether to keep it; any answer except YES,
	 * including closing the dialog, moves every movie into the selections and deletes them along
	 * with the data file. proceed is then false, so control reaches the final else, which saves
	 * settings and exits without the autosave or save prompt.
	 */
	void exitClick() 
	{
		boolean proceed=true;
        if (main.exampleLibrary)
        {
        	int saveEx=JOptionPane.showConfirmDialog(this,"\n\n Would you like to save the example library you downloaded?.\n\n",
        	    "Save Example Library?",JOptionPane.YES_NO_OPTION);
        	if(saveEx!=JOptionPane.YES_OPTION)
        	{
        		genreTab.addAllToSelectionTab();
        		optionsTab.deleteSelections(false);
        		EntryTab.deletePicFile("MovieFinder.dat");
        	}
        	else{optionsTab.save(false);}
        	proceed=false;
        }
        // autoSave saves without asking; otherwise saveDialog asks through exit(true,false), and a
        // false result (cancel) keeps the program running.
        if(main.autoSave&&proceed)
        {
			optionsTab.save(false);
			main.saveSettings(getLocation());
			System.exit(0);
        }
		else if (main.saveDialog&&proceed) 
		{
			if(exit(true,false))
			{
				main.saveSettings(getLocation());
				System.exit(0);
			}
		} 
		else
		{
			main.saveSettings(getLocation());
			System.exit(0);
		}
	}

    /**
     * Returns true when it is fine to close. YES_OPTION is 0, NO_OPTION is 1 and CANCEL_OPTION is
     * 2, so "<= NO_OPTION" means yes or no. With no changes, i becomes NO and nothing is saved;
     * with changes and save true, i stays YES and the data is saved; otherwise the dialog answer
     * decides, and only cancel returns false.
     */
    boolean exit(boolean close,boolean save) 
    {
    	int i=JOptionPane.YES_OPTION;
		if (!main.changesMade){i=JOptionPane.NO_OPTION;}
		else 
		{
			if(!save)
			{
				i=JOptionPane.showConfirmDialog(this,"\n\n Do you want to save your changes? \n\n","Save Before Closing?",
													JOptionPane.YES_NO_CANCEL_OPTION);
				// closing the dialog counts as cancel
				if(i<0){i=JOptionPane.CANCEL_OPTION;}
			}
		}
		if(i<=JOptionPane.NO_OPTION&&close) 
		{
			if(i==JOptionPane.YES_OPTION){optionsTab.save(false);}
			if(i<=JOptionPane.NO_OPTION){return true;}
			else{return false;}
		}
		else
		{
			if(i==JOptionPane.YES_OPTION){optionsTab.save(false);}
			if(i<=JOptionPane.NO_OPTION){return true;}
			else{return false;}
		}
	}

    void cout(String s){System.out.println(s);}
	/**
	 * Tab order sets the indexes used later: 0 Genre Searcher, 2 Movie Details, 6 About. The About
	 * and Help tabs get no component listener, so showing them runs none of the listener's
	 * handling. Before each tab is built, its name is printed and sent to the splash progress.
	 */
	void loadTabs() throws IOException
    {
	    tabbedPane = new JTabbedPane();
	    cout("loading genreTab");main.splash.updateProgress("loading genreTab");
	    genreTab=new GenreTab(this,false);
	    genreTab.addComponentListener(listener);
	    tabbedPane.addTab(" Genre Searcher ",genreTab);
	    cout("loading selectionTab");main.splash.updateProgress("loading selectionTab");
	    selectionTab=new GenreTab(this,true);
	    selectionTab.addComponentListener(listener);
	    tabbedPane.addTab(" Selections ",selectionTab);
	    cout("loading entryTab");main.splash.updateProgress("loading entryTab");
	    entryTab=new EntryTab(this,main,false);
	    entryTab.addComponentListener(listener);
	    entryTab.addMouseListener(new MyMouseAdapter());
	    tabbedPane.addTab(" Movie Details ",entryTab);
	    
	    cout("loading newMovieTab");main.splash.updateProgress("loading newMovieTab");
	    newMovieTab=new NewMovieTab(this);
	    newMovieTab.addComponentListener(listener);
	    tabbedPane.addTab(" Add New Movie ",newMovieTab);
	    
	    cout("loading posterTab");main.splash.updateProgress("loading posterTab");
	    posterTab=new PosterTab(this);
	    posterTab.addComponentListener(listener);
	    tabbedPane.addTab(" Poster View ",posterTab);
	    
	    cout("loading optionsTab");main.splash.updateProgress("loading optionsTab");
	    optionsTab=new OptionsTab(this);
	    optionsTab.addComponentListener(listener);
	    tabbedPane.addTab(" Options ",optionsTab);
	    
	    cout("loading aboutTab");main.splash.updateProgress("loading aboutTab");
	    aboutTab=new AboutTab(this);
	    tabbedPane.addTab(" About MovieFinder ",aboutTab);
	    
	    cout("loading helpTab");main.splash.updateProgress("loading helpTab");
	    helpTab=new HelpTab(this);
	    tabbedPane.addTab(" Help! ",helpTab);
	    

	    c.add(tabbedPane);
	    // pack sizes the frame to its tabs before the splash is disposed and the window is made
	    // visible.
	    pack();
	    main.splash.dispose();
	    // On the legal prompt, the About text is scrolled to length-1, so it must not be empty.
	    // Any choice other than index 0, including closing the dialog, deletes the settings and
	    // exits.
	    if(main.showLegal)
	    {
	    	aboutTab.details.setCaretPosition(aboutTab.details.getText().length()-1);
	    	tabbedPane.setSelectedIndex(6);
	    	setVisible(true);
	    	Object[] options = {"Yes, I agree.","No, I want to exit."};

	    	int i = JOptionPane.showOptionDialog(this,
	    	    "Do you agree to these terms as listed on the About Tab?", "Legal Agreement Acceptance",
	    	    JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
	    	if(i==0){tabbedPane.setSelectedIndex(0);aboutTab.details.setCaretPosition(0);}
	    	else {main.delSettings();System.exit(0);}
	    	// OK turns tutorial mode on; cancel or closing turns it off, and the options checkbox
	    	// mirrors the result.
	    	int tutorial=JOptionPane.showConfirmDialog(this,"\n\n Since this is your first time running MovieFinder"+main.version+", a popup will briefly explain"+
	    	    " each tab's functionality. \n It is recommended that you read the concise descriptions so you can utilize this program's potential.  "+
	    	    "\n\n At any time, you may turn tutorial mode off in the 'Options' tab. \n\n\n Cancel to skip the tutorial mode.\n\n",
	    	     "Initializing Tutorial Mode",JOptionPane.OK_CANCEL_OPTION);
	    	if(tutorial==JOptionPane.OK_OPTION){main.tutorialMode=true;}
	    	else{main.tutorialMode=false;}
	    	optionsTab.tutorialCheck.setSelected(main.tutorialMode);
	    }
	    // New movies were generated from poster files: the details tab is selected and firstEntry
	    // is cleared before the window appears. i stays -1 unless the new-movie alert is enabled;
	    // option 0 ("Auto-Submit All") equals YES_OPTION, and a single movie is asked through
	    // entryTab.popUpQuestion instead.
	    if(main.newMoviesPresent)
	    {
	    	entryTab.addNewlyDetectedMovies();
			tabbedPane.setSelectedIndex(2);
			firstEntry=false;
			setVisible(true);
			int i=-1;
			if(main.newMoviesAlert)
			{
				entryTab.submitAll=false;
				Object[] options = {"Auto-Submit All Detected Movies","Individually Submit Each Movie"};
				if(entryTab.newTaggedV.size()>1) 
				{i = JOptionPane.showOptionDialog(this,"\n\n MovieFinder has created "+entryTab.newTaggedV.size()+" new movies"+
					" based on new poster files found in the program folder. \n\n\n"+
					" Would you like to Auto-Submit all of these new movies at once? \n\n"+
					" (This will essentially click on the 'Auto-Submit' button for you after each new movie has been successfully submitted.)\n\n",
					entryTab.newTaggedV.size()+" New Movies Found",
    	    		JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE, null,options,options[0]);}
    	    	else{i=entryTab.popUpQuestion("1 New Movie Found","MovieFinder has created 1 new movie based on 1 new poster file found in the program folder."+
    	    			"\n\n\n Would you like to Auto-Update your new movie?");}
				if(i==JOptionPane.YES_OPTION){entryTab.submitAll=true;}
			}
    	    // Will auto load/select 1st newly detected movie if it is also first in the library
			movie temp=(movie)main.collection.firstElement();
			// firstElement throws on an empty collection, so the library must hold at least one
			// movie here.
			if (entryTab.flic.title.compareTo(temp.title)==0&&entryTab.flic.getTime()==temp.getTime())
			{
				entryTab.libraryCheck.doClick();
				entryTab.newTaggedCheck.doClick();
			}
			// loaded is set before the duplicate check, so listener events fired by the clicks
			// below can already treat startup as finished.
			loaded=true;
			if(!entryTab.checkDuplicateTitle())
			{
				// The auto-submit button is clicked only when the user chose YES, submitAll is
				// still true and the current title is not a duplicate.
				if(i==JOptionPane.YES_OPTION&&entryTab.submitAll){entryTab.autoUpdate.doClick();}
			}
	    }
	    else if(main.taggedMoviesPresent)
	    {
    	    // Only the tagged queue is selected on the details tab before the tagged movies are
    	    // loaded into it.
    	    entryTab.newTaggedCheck.setSelected(true);
    	    entryTab.selectionCheck.setSelected(false);
			entryTab.libraryCheck.setSelected(false);
			entryTab.addTaggedMovies();
			setVisible(true);
			firstEntry=false;
			tabbedPane.setSelectedIndex(2);
	    }
	    else 
	    {
			setVisible(true);
			tabbedPane.setSelectedIndex(0);
			// The genre tutorial is shown here directly and its flag is cleared, so the listener
			// does not show it again.
			if(main.tutorialMode&&main.genreTutor){popUpGenreAlert();main.genreTutor=false;}
	    }
	    loaded=true;
	    if(main.autoUpdate){(new Thread(this)).start();}
    }

	    void popUpGenreAlert()
	{
		popUpAlert("Tutorial Mode - Genre Searcher","The 'Genre Searcher' Tab \n\n\n"+
	    " The main purpose of this tab is to quickly narrow down the movie(s) you are looking for. \n\n By clicking on a genre checkbox, you are telling the program to display "+
	    "all movies that contain an element of the genre \n you just selected. For example, the movie 'Meet Joe Black' contains elements of drama, elements of romance, and "+
	    "elements \n of comedy, but is by no means a romantic comedy (which has its own separate genre). Selecting the Comedy and Romance \n checkboxes will display all "+
	    "movies that are both funny and romantic (which happens to include romantic comedies), \n displaying 'Meet Joe Black' among other movies meeting those criteria. You "+
	    "can further narrow down movie selections by \n date of entry and checkout status, or advanced criteria such as actor, director, rating, year produced, personal ratings, "+
	    "\n and/or who movies are 'Checked Out' to. Not selecting any genres will display movies regardless of their genres. \n\n The secondary purpose of this tab is "+
	    "to provide actions when clicking on a title. Various actions can be set via the \n appropriate radio button in the top left corner of the tab. \n\n The default "+
	    "action when clicking on a title is to view that movie's details via switching to the 'Movie Details' tab.");
	}
	/**
	 * Pads the message with blank lines above and below and shows it as an information dialog
	 * titled with frame.
	 */
	void popUpAlert(String frame,String message)
	{
		JOptionPane.showMessageDialog(this,"\n\n "+message+"\n\n",frame,JOptionPane.INFORMATION_MESSAGE);
	}

	class MyMouseAdapter extends MouseAdapter
	{    
	    public MyMouseAdapter() {} 
	    public void mouseClicked(MouseEvent e) 
	    {
	    }
	}
	/**
	 * JTabbedPane hides the previously selected tab and shows the newly selected one, so these
	 * callbacks act as tab-switch handlers for the six tabs that register this listener.
	 */
	class MyComponentListener implements ComponentListener
	{    
	    public void componentHidden(ComponentEvent e) 
	    {
	    	// Records whether the tab just left was the poster tab; leaving any other tab resets
	    	// it.
	    	if(e.getSource()==entryTab){fromPoster=false;}
	    	else if(e.getSource()==posterTab){fromPoster=true;}
	    	else{fromPoster=false;}
		}
	    public void componentMoved(ComponentEvent e) {}
	    public void componentResized(ComponentEvent e) {}
	    public void componentShown(ComponentEvent e) 
	    {
	    	if(entryTabFocused){}
	    	// posterTab.loaded is false while its list is rebuilt and set back to true afterwards.
	    	// Of the four radio checks, a later selected one overrides an earlier one, so
	    	// libraryCheck wins.
	    	if (e.getSource()==posterTab)
			{
				posterTab.loaded=false;
				if(posterTab.selectionGenreCheck.isSelected()){posterTab.movies=selectionTab.genreV;}
				if(posterTab.selectionCheck.isSelected()){posterTab.movies=selectionTab.library;}
				if(posterTab.libraryGenreCheck.isSelected()){posterTab.movies=genreTab.genreV;}
				if(posterTab.libraryCheck.isSelected()){posterTab.movies=genreTab.library;}
				String s=posterTab.nextTitle;
				int i=0;
				// Arriving from the details tab, the poster radios are reset to match that tab's
				// selections-or-library choice, and the current movie's poster and row are
				// selected. Here the row i is shifted back by 14 when above 14; for example, row
				// 20 asks for row 6 to be visible.
				if(entryTabFocused)
				{
					posterTab.libraryCheck.setSelected(false);
					posterTab.libraryGenreCheck.setSelected(false);
					posterTab.selectionCheck.setSelected(false);
					posterTab.selectionGenreCheck.setSelected(false);
					if(entryTab.selectionCheck.isSelected())
					{
						posterTab.selectionCheck.setSelected(true);
						posterTab.movies=entryTab.selectionV;
					}
					else
					{
						posterTab.libraryCheck.setSelected(true);
						posterTab.movies=movies;
					}
					posterTab.updateList();
					posterTab.poster.setFile(entryTab.flic.picFile);
					i=posterTab.searchIndex(entryTab.flic.title);
				    posterTab.list.setSelectedIndex(i);
					if(i>14){i=i-14;}
					posterTab.list.ensureIndexIsVisible(i);
				}
				else
				{
					// When not coming from the details tab, a full-library choice is swapped for
					// the genre-filtered library list.
					if(posterTab.libraryCheck.isSelected())
					{
						posterTab.movies=genreTab.genreV;
						posterTab.libraryGenreCheck.setSelected(true);
						posterTab.libraryCheck.setSelected(false);
					}
					posterTab.updateList();
					// A next title of "null" or "loading..." selects the first row; otherwise its
					// row is looked up.
					if ((s.compareTo("null")==0)||(s.compareTo("loading...")==0))
					{
						posterTab.list.setSelectedIndex(0);
					}
					else
					{
						posterTab.list.setSelectedIndex(posterTab.searchIndex(s));
					}
					// Scroll rule: if the selected row is within 14 of the end, that row is made
					// visible; otherwise, if it is above 14, the row 14 before it is made visible.
					// For example, 100 movies with row 50 selected scrolls to row 36.
					if((posterTab.theModel.getSize()-posterTab.list.getSelectedIndex())<14)
					{
						posterTab.list.ensureIndexIsVisible(posterTab.list.getSelectedIndex());
					}
					else if(posterTab.list.getSelectedIndex()>14)
					{
						posterTab.list.ensureIndexIsVisible(posterTab.list.getSelectedIndex()-14);
					}
					else
					{
						posterTab.list.ensureIndexIsVisible(posterTab.list.getSelectedIndex());
					}
					cout("got here");
					// indexOf greater than 0 means the title contains the phrase, but not at its
					// start; in that case a new movie's default picture file is shown.
					if(posterTab.title.getText().indexOf("No Movies Selected")>0)
					{
						posterTab.poster.setFile((new movie()).picFile);
					}
				}
				posterTab.loaded=true;
				posterTab.updateUI();
				// Cleared so the next poster visit uses the poster tab's own list unless the
				// details tab is shown again first.
				entryTabFocused=false;
				if(main.tutorialMode&&main.posterTutor)
				{
					popUpAlert("Tutorial Mode - Poster Tab","The 'Poster' Tab \n\n\n"+
		    	    " The only purpose of the 'Poster Tab' is to get a look at the Movie Posters. \n\n You can view the image full-size, or you can shrink it to fit the window. \n\n "+
		    	    "You can browse all movies, movies narrowed down (visible by the genre-searching tabs), or browse from your selections list.");
					main.posterTutor=false;
				}
				posterTab.requestFocus();
			}
	    	if(e.getSource()==entryTab)
	    	{
	    		// Set so that the next time the poster tab is shown, it mirrors the movie
	    		// currently on this tab.
	    		entryTabFocused=true;
	    		if(main.tutorialMode&&main.entryTutor)
				{
		    		popUpAlert("Tutorial Mode - Movie Details Tab","The 'Movie Details' Tab \n\n\n"+
		    	    " The main purpose of the this tab is to display and edit all information for a particular movie title. \n\n You may browse through the library (or the "+
		    	    "'Selections' list of movies) via the Prev/Next buttons or by using the arrow \n keys on your keyboard. Both browsing and searching are dependent on "+
		    	    "the radio button selected at the top of the tab. \n\n MovieFinder performs several checks at startup, and this tab will help you view and correct "+
		    	    "any problems. A movie with \n a 'problem' is tagged; all tagged movies are kept in their own separate browsable, searchable queue which can be "+
		    	    "\n selected by the 'Tagged' checkbox (which will appear at the top if applicable). \n\n If poster files not already associated with the database are "+
		    	    "detected at startup, new movies will automatically be \n generated, and movie titles will be entered (a prediction based on the filename). Poster "+
		    	    "files must be stored in the same \n folder as this program. The program will NOT enter these movies into the database, you will need to 'Auto-Submit' "+
		    	    "each \n title individually.");
					main.entryTutor=false;
				}
    	    	posterClicked=false;
		    	// When the selection tab is watching edits, the details tab's selection list is
		    	// replaced by that tab's library. If the selections radio is on and the list is
		    	// not empty, the current movie is located again by title.
		    	if (selectionTab.watchEdit)
		    	{
		    		entryTab.selectionV=selectionTab.library;
		    		if (entryTab.selectionCheck.isSelected()&&(entryTab.selectionV.size()>0))
		    		{
			    		entryTab.current=entryTab.searchTitle(entryTab.flic.title,entryTab.selectionV);
			    		entryTab.flic=(movie) entryTab.selectionV.elementAt(entryTab.current);
		    		}
		    		entryTab.loadContainer();
	    	    	firstEntry=false;
		    	}
		    	else if (loaded||firstEntry||(entryTab.flic.invalidPic&&main.downloadPosters))
		    	{
			    	entryTab.flic.printMovie();
		    		entryTab.loadContainer();
	    	    	firstEntry=false;
		    	}
	    	}
	    	if (e.getSource()==genreTab) 
	    	{
	    		entryTabFocused=false;
	    		genreTab.clearLists();
	    		genreTab.updateGenres();
	    		// Requires loaded, so no genre popup appears while loadTabs is still building the
	    		// window.
	    		if (main.tutorialMode&&loaded&&main.genreTutor){popUpGenreAlert();main.genreTutor=false;}
	    	}
	    	if (e.getSource()==selectionTab) 
	    	{
	    		entryTabFocused=false;
	    		selectionTab.clearLists();
	    		selectionTab.updateGenres();
	    		if (main.tutorialMode&&main.selectionTutor)
				{
		    		popUpAlert("Tutorial Mode - Selections Tab","The 'Selections' Tab \n\n\n"+
		    	    " Movies are added to this tab by clicking on titles from the 'Genre Searcher' tab or by toggling their selection \n status in the 'Movie Details' tab. "+
		    	    "\n\n The main purpose of the selections tab is to view what movies you have tagged for various reasons. It is designed \n primarily for those "+
		    	    "with very large movie collections so that they or their guests can keep a list of movies that \n they are currently interested in watching. It be "+
		    	    "used for anything, really. \n\n You can further refine the movies listed on this tab in the exact same manner as the 'Genre Searcher' tab. \n\n "+
		    	    "The default action when clicking on a title is to view that movie's details. Like the 'Genre Searcher' tab, \n you can change the task performed "+
		    	    "when clicking on a movie via the radio buttons in the top left.");
					main.selectionTutor=false;
				}
	    	}
	    	if(e.getSource()==optionsTab) 
	    	{
	    		if(main.tutorialMode&&main.optionsTutor)
				{
		    		popUpAlert("Tutorial Mode - Options Tab","The 'Options' Tab \n\n\n"+
		    	    " The options diplayed here will allow you to customize this program to suit your preferences. Note: you can choose a custom color theme \n by clicking on "+
		    	    "the 'Substance' radio button. \n\n These settings are automatically remembered, regardless if you save or not. 'Saving Changes' refers to saving any changes you made to "+
		    	    "\n movies, such as adding/deleting/updating titles. Saving will also remember the selections you currently have in the 'Selections' tab \n if you have that option enabled. "+
		    	    "\n\n There is a customizable genre field and a customizable rating field that you may set here. Be sure and scroll down to see all of the \navailable options.");
					main.optionsTutor=false;
				}
	    		optionsTab.requestFocus();
	    	}
	    	if(e.getSource()==newMovieTab) 
	    	{
	    		if(main.tutorialMode&&main.newTutor)
				{
		    		popUpAlert("Tutorial Mode - Add New Movie Tab","The 'Add New Movie' Tab \n\n\n"+
		    	    " This tab allows you to enter new titles into your personal library. \n\n Simply type in the movie title and press the enter key (with the cursor "+
		    	    "in the 'Title:' field) to query IMDb "+
		    	    "and submit this \n new movie. If you would like to look over the data received from IMDb, type in the name and click the 'Query IMDb' button. \n You may then edit "+
		    	    "any of the fields and submit the movie when you are done. \n\n Feedback will appear at the bottom of the tab to let you know that your movie was sumbitted successfully.");
					main.newTutor=false;
				}
	    		newMovieTab.title.requestFocus();
	    	}
	    	// Each tutorial flag is cleared after its popup, so once all six are false, tutorial
	    	// mode and its checkbox are switched off; this check runs on every shown event of a
	    	// listened tab.
	    	if(main.tutorialMode&&!(main.genreTutor||main.selectionTutor||main.entryTutor||main.posterTutor||main.optionsTutor||main.newTutor))
	    	{
	    		optionsTab.tutorialCheck.setSelected(false);
	    		main.tutorialMode=false;
	    	}
		}
	}    
}

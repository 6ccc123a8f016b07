/*
 * Builds a Swing dialog that shows one movie's fields (or two side by side), lets the user edit
 * them, and writes accepted values back into gui.entryTab.flic. The first two constructors open a
 * modal single-movie window through showWindow. The third opens a non-modal two-pane window
 * through showDoubleWindow and then asks, through determineAction, which duplicate to delete or
 * edit. The init helpers build panels from flic and store each created field in an instance field,
 * and submitChanges later reads those fields. The Submit button or Enter runs submitChanges, which
 * validates the year and length and then reloads the entry tab or restores the earlier values; the
 * query button or Enter in the title hands the title to GenreLookup.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/*  EditEntryWindow - this window has fields that enable the user to view/edit movie's data, as well as perform IMDb queries to load data. */
public class EditEntryWindow extends JDialog implements ActionListener, KeyListener
{
				/**
				 * Movie whose values fill the fields. The first two constructors build a new movie
				 * object for it. In duplicate mode it is the collection element itself, first the
				 * left one and then the right one. Star clicks change flic.stars, which
				 * submitChanges copies into gui.entryTab.flic.
				 */
				movie flic;
				/**
				 * Owner window, and the route to shared state through gui.main (platform flags,
				 * years, collection), gui.entryTab (the movie being edited), gui.optionsTab and
				 * gui.tabbedPane.
				 */
				MovieGUI gui;
				
				/**
				 * Six icons indexed by star rating 0 to 5, filled by initStars and indexed
				 * directly by flic.stars.
				 */
				ImageIcon[] stars;
    	/**
    	 * Label showing the current rating. drawStars replaces it on every call, so in the
    	 * two-pane window it ends up holding the right-hand label.
    	 */
    	JLabel starsLabel;
    	
				Container c;
				
				/**
				 * Twenty-one genre check boxes with a fixed genre per index, set in initBoxes;
				 * their display order comes from gui.entryTab.boxesOrder.
				 */
				JCheckBox[] boxes;
				JButton submitButton, queryButton, cancelButton;
				
				/**
				 * Each field is created inside addFieldPanel and replaced whenever that index is
				 * built again, so in the two-pane window these refer to the right-hand pane.
				 */
				JTextField title, file, location, mins, yearProduced, country, director, cast1, cast2, cast3, cast4, cast5, movieLink;
				/**
				 * Scroll pane wrapping textArea for the plot summary; setTextScrollPositions
				 * resets its viewport.
				 */
				JScrollPane plotSummary;
				JTextArea textArea;
				JComboBox yearEditDropper, monthEditDropper, ratingEditDropper;
				
				/**
				 * The two indices are positions in gui.main.collection and are used only in
				 * duplicate mode. guiWidth is 500 for the native Windows look and 600 otherwise,
				 * and every panel width is derived from it.
				 */
				int leftFlicIndex = 0, rightFlicIndex = 0, guiWidth = 500;
				/**
				 * shown guards setTextScrollPositions until the fields exist. scrolled is set on
				 * the first action or key event after that. showBorders draws coloured outlines
				 * around each panel when true.
				 */
				boolean scrolled = false, shown = false, showBorders = false;
				boolean newMovie = false;
				/**
				 * Vertical offset, in pixels, of the dialog below the owner window's top edge.
				 */
				int yAdj = 38;
				
    /*  constructor for creating a new movie */
    public EditEntryWindow(MovieGUI theGUI, boolean newFlic)
    {
    	// Modal dialog: setVisible(true) in showWindow blocks until the dialog is disposed, so
    	// this constructor only returns after the window closes.
    	super(theGUI, true);
    	
    	// The parameter decides here whether flic starts blank and which title is used; the field
    	// is overwritten further down.
    	newMovie = newFlic;
    	
    	gui = theGUI;
    	if (gui.main.windows && !gui.main.javaLookAndFeel)
    		guiWidth = 500;    
    	else
    		guiWidth = 600;    

    	// A new movie gets an empty movie object. Otherwise the displayed movie is built from the
    	// entry tab's current movie, while submitChanges still writes into gui.entryTab.flic
    	// itself.
    	if (newMovie)
    	    flic = new movie();
    	else
    	    flic = new movie(gui.entryTab.flic);
    	    		
    	if (!newMovie)
    	    setTitle("Edit Movie"+"  --  '"+flic.title+"'");
    	else
    		setTitle("Enter New Movie...");
    		
    	// Replaces the constructor argument with the entry tab's flag; this is the value
    	// keyPressed tests for the Enter-in-title query path.
    	newMovie = gui.entryTab.newMovie;    	 
    	
    	c = getContentPane();
    	// Vertical BoxLayout, so the panels added by showWindow stack from top to bottom in the
    	// order they are added.
    	c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));

    	// Panel sizes are fixed through setPreferredSize, and pack fits the window to them, so
    	// resizing is turned off.
    	setResizable(false);
    	
    	// The 50-pixel difference between offsets is half the 100-pixel width difference: 261 +
    	// 500/2 = 511 and 211 + 600/2 = 511, so both widths keep about the same horizontal centre
    	// relative to the owner.
    	if (gui.main.windows && !gui.main.javaLookAndFeel)
    		setLocation((int)gui.getLocation().getX()+261, (int)gui.getLocation().getY()+yAdj);
    	else
    		setLocation((int)gui.getLocation().getX()+211, (int)gui.getLocation().getY()+yAdj);
    		
    	// Focusable with the key listener attached, so Enter and Escape reach keyPressed even when
    	// no child field has focus.
    	setFocusable(true);
    	addKeyListener(this);
    	// Closing from the title bar only disposes the window; unlike Cancel or Escape, it does
    	// not call addSubmitClick or refocus the entry tab.
    	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    	addWindowListener(
    			new WindowAdapter() 
    			{
    				public void windowClosing(WindowEvent e)
    				{   				    
    				    dispose();
    				}
    			}
    			);   		
			
			// Builds and shows the window; because the dialog is modal this call blocks until it
			// is disposed.
			showWindow();
    }
    
    /*  constructor for editing an existing movie */
    public EditEntryWindow(MovieGUI theGUI, movie sentMovie)
    {
    	// Modal, as in the first constructor. newMovie keeps its default of false here, so Enter
    	// in the title always submits.
    	super(theGUI, true);
    	
    	gui = theGUI;
    	if (gui.main.windows && !gui.main.javaLookAndFeel)
    		guiWidth = 500;    
    	else
    		guiWidth = 600;    

    	// The fields show sentMovie's values, but submitChanges writes the edited values into
    	// gui.entryTab.flic.
    	flic = new movie(sentMovie);
    	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    	
    	setTitle("Edit Movie"+"  --  '"+flic.title+"'");
    	    				
    	c = getContentPane();
    	c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));
    	
    	setResizable(false);
    	
    	if (gui.main.windows && !gui.main.javaLookAndFeel)
    		setLocation((int)gui.getLocation().getX()+261, (int)gui.getLocation().getY()+yAdj);
    	else
    		setLocation((int)gui.getLocation().getX()+211, (int)gui.getLocation().getY()+yAdj);
    		
    	setFocusable(true);
    	addKeyListener(this);
    	
			showWindow();
    }
    	    	    
    /*  special case - constructor for editing two duplicate movies at the same time  */
    public EditEntryWindow(MovieGUI theGUI)
    {		
    	// Non-modal, so setVisible in showDoubleWindow returns at once and determineAction's
    	// choice dialog opens while both panes stay on screen.
    	super(theGUI, false);
    	
    	gui = theGUI;
    	if (gui.main.windows && !gui.main.javaLookAndFeel)
    	{
    		// The offsets differ by the same 100 pixels as the two widths.
    		setLocation( (int)gui.getLocation().getX()-2, (int)gui.getLocation().getY()+15);
    		guiWidth = 500;    
    	}
    	else
    	{
    		guiWidth = 600;    
    		setLocation( (int)gui.getLocation().getX()-102, (int)gui.getLocation().getY()+15);
    	}
    		
    	// The duplicate pair is taken as the index searchTitle returns for the current title and
    	// the element right after it; the collection must hold an element at that next index.
    	rightFlicIndex = gui.main.searchTitle(gui.entryTab.flic.title);    	
			leftFlicIndex = rightFlicIndex+1;

    	// The collection element is used directly, not a new movie built from it, so clearing
    	// tagged here changes the stored movie.
    	flic = (movie)gui.main.collection.elementAt(leftFlicIndex); 
			flic.tagged = false;
			        
    	setTitle("Duplicate Movies"+"  --  '"+flic.title+"'");
    	
    	c = getContentPane();    	
    	c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));
    	
    	setResizable(false);
    	    	    	
    	setFocusable(true);
    	addKeyListener(this);
    	
			// showDoubleWindow builds the left pane from leftFlicIndex and then switches flic to
			// rightFlicIndex; determineAction then acts on those same two indices.
			showDoubleWindow();
			determineAction();
			
    }
    
    /*  special case - prints the coordinates of the window being closed  */
    void printCoordsOnClose()
    {
    	// Replaces the close behaviour: closing from the title bar prints the dialog's location to
    	// standard out and then disposes it.
    	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    	addWindowListener(
    			new WindowAdapter() 
    			{
    				public void windowClosing(WindowEvent e)
    				{   				    
    				    cout(""+getLocation());
    				    dispose();
    				}
    			}
    			);
    }
     
    void setTextScrollPositions()
    {
	// Before show has built the fields they are null, so the shown flag must be set first. Setting
	// every caret and the plot viewport to 0 makes long values display from their first character.
	if(shown) {			
		plotSummary.getViewport().setViewPosition( new Point(0, 0) );			    
		textArea.setCaretPosition( 0 );
		title.setCaretPosition( 0 );
		file.setCaretPosition( 0 );
		location.setCaretPosition( 0 );
		mins.setCaretPosition( 0 );
		yearProduced.setCaretPosition( 0);
		country.setCaretPosition( 0 );
		director.setCaretPosition( 0 );
		cast1.setCaretPosition( 0 );
		cast2.setCaretPosition( 0 );
		cast3.setCaretPosition( 0 );
		cast4.setCaretPosition( 0 );
		cast5.setCaretPosition( 0 );
		movieLink.setCaretPosition( 0 );		
	}	
    
    }
    
    /*  fills in all the fields of the window  */
    void showWindow()
    {   	
			// initStars must run before initMainTextBoxes, whose drawStars indexes the stars
			// array.
			initStars();   	
    	
    	// The blank labels act only as vertical spacers between the stacked panels.
    	c.add(new JLabel("  "));
    	c.add(initMainTextBoxes());
    	c.add(new JLabel("  "));
    	c.add(initTextBoxes());
    	c.add(initGenreCheckBoxes());
    	c.add(initButtonsBox());
    	
			// Must be set before setTextScrollPositions, which does nothing while shown is false.
			shown = true;
			
			setTextScrollPositions();    		
			// pack sizes the dialog from the preferred sizes set by the init helpers; the window
			// cannot be resized afterwards.
			pack();
			// Focus starts in the title field, so Enter can go straight to the query path in
			// keyPressed for a new movie.
			title.requestFocus();
			setVisible(true);
    }
    
    /*  special case - fills in all the fields of the window, in a double version (right and left sides)  */
    void showDoubleWindow()
    {   	
			initStars();   	
    	
    	// FlowLayout places the left and right panes side by side in one row.
    	JPanel bothPanes = new JPanel(new FlowLayout());    	
    	
    	//left side 
    	
    	JPanel leftPanel = new JPanel();
    	leftPanel.setLayout(new BoxLayout(leftPanel, BoxLayout.Y_AXIS));    	
			leftPanel.setBorder(BorderFactory.createLineBorder(Color.darkGray));
			    	
    	leftPanel.add(new JLabel("  "));
    	// flic still points at the left movie here, so every field in this pane is filled from
    	// leftFlicIndex.
    	leftPanel.add(initMainTextBoxes());
    	leftPanel.add(new JLabel("  "));
    	leftPanel.add(new JLabel("  "));
    	leftPanel.add(initTextBoxes());
    	leftPanel.add(new JLabel("  "));
    	leftPanel.add(initGenreCheckBoxes());
    	leftPanel.add(new JLabel("  "));
			
			//now do right side
			
			flic = (movie)gui.main.collection.elementAt(rightFlicIndex); 
			flic.tagged = false;

    	JPanel rightPanel = new JPanel();
    	rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.Y_AXIS));    	
			rightPanel.setBorder(BorderFactory.createLineBorder(Color.darkGray));
    	    	
    	rightPanel.add(new JLabel("  "));
    	rightPanel.add(initMainTextBoxes());
    	rightPanel.add(new JLabel("  "));
    	rightPanel.add(new JLabel("  "));
    	rightPanel.add(initTextBoxes());
    	rightPanel.add(new JLabel("  "));
    	rightPanel.add(initGenreCheckBoxes());
    	rightPanel.add(new JLabel("  "));
			
			//show left & right side
			
			bothPanes.add(leftPanel);
			// Empty label spacing the two panes apart.
			bothPanes.add(new JLabel(""));
			bothPanes.add(rightPanel);			
			
			c.add(bothPanes);
			
			shown = true;

			setTextScrollPositions();
								    		
			// Unlike showWindow, no field requests focus and the call does not block, because the
			// dialog is non-modal.
			pack();
			setVisible(true);
    }
    
    /*  special case - asks user to determine which movie to delete or edit  */
    void determineAction()
    {
				// The array order fixes the returned index: 0 and 1 delete the left or right
				// movie, 2 and 3 edit it.
				Object[] options =
				{
					"Delete Left Movie", "Delete Right Movie", "Edit Left Movie", "Edit Right Movie"
				};
				int editDelete = JOptionPane.showOptionDialog(this,
				"\n\n How would you like to correct these two duplicate movies? \n\n\n Note: if you choose to edit one of them, you should \n change its title or you will continue to get this error.  \n\n\n",
				"Duplicate Movie Correction",
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE,
				null,
				options,
				options[0]);
				
				// Each case disposes the two-pane window first, then changes the collection
				// through the entry tab, then reloads the tab's display.
				switch (editDelete)
				{
					case 0:
						dispose();
						gui.entryTab.deleteMasterIndex(leftFlicIndex);
						gui.entryTab.loadContainer();						
						break;
					case 1:
						dispose();
						gui.entryTab.deleteMasterIndex(rightFlicIndex);
						gui.entryTab.loadContainer();						
						break;
					case 2:
						dispose();
						gui.entryTab.editMasterIndex(leftFlicIndex);
						gui.entryTab.loadContainer();
						break;
					case 3:
						dispose();
						gui.entryTab.editMasterIndex(rightFlicIndex);
						gui.entryTab.loadContainer();
						break;
					// Any other result, such as closing the choice dialog, asks again through
					// recursion, so the user must pick one of the four actions.
					default:
						determineAction();				
				}   	
    }
    
    /*  prints a string to the standard out (used for debugging) */
    void cout(String out)
    {
    	System.out.println(out);
    }
    
    /*  returns a string containing the specified number of blank spaces */
    String spaces(int num)
    {	
    	// Builds the padding by repeated concatenation; a count of 0 or less returns the empty
    	// string.
    	String spacer = "";
    	
    	for(int i = 0; i < num; i++)
    		spacer+=" ";
    	
    	return spacer;
    }
    
    /*  creates and initializes the panel containing the title, poster file and loan fields, the entry date droppers and the star rating (sizes depend on the Look and Feel) */
    JPanel initMainTextBoxes()
    {
    	int w, h;
    	// The row height depends on the look and feel: 100, 105 or 109, plus 5 below, so the Java
    	// look gives 105 and a Mac gives 110.
    	if (gui.main.javaLookAndFeel)
    	{
    		w = 350;
    		h = 100;
    	}
    	else if (gui.main.mac)
    	{
    		w = 435;
    		h = 105;
    	}
    	else
    	{
    		w = 350;
    		h = 109;
    	}

    	h+=5;
    		
    	JPanel row = new JPanel(new FlowLayout());
    	row.setPreferredSize(new Dimension(guiWidth, h));
    	if (showBorders)
    	    row.setBorder(BorderFactory.createLineBorder(Color.red));
    	    
    	JPanel leftPanel = new JPanel();	
    	leftPanel.setLayout(new BoxLayout(leftPanel, BoxLayout.Y_AXIS));
    	// Each half is (guiWidth/2)-5 wide, which is 245 pixels at width 500 and 295 at 600.
    	leftPanel.setPreferredSize(new Dimension((guiWidth/2)-5, 98));
    	if (showBorders)
    	    leftPanel.setBorder(BorderFactory.createLineBorder(Color.blue));
    	    
    	leftPanel.add(addFieldPanel(13,"Title:", ""+flic.title, true));
    	
    	// A poster file that is null or holds the text "none" or "null" is shown as an empty
    	// field.
    	if (flic.picFile != null && flic.picFile.compareTo("none") != 0 && flic.picFile.compareTo("null") != 0)
    	    leftPanel.add(addFieldPanel(14,"Poster File:", flic.picFile, true));
    	else
    	    leftPanel.add(addFieldPanel(14,"Poster File:", "", true));
    	    
    	// Only the label text changes with the platform; both branches build the same location
    	// field, index 15.
    	if (gui.main.mac && !gui.main.substanceLookAndFeel)
    	    leftPanel.add(addFieldPanel(15, "Loaned To:", flic.location, true));
    	else
    	    leftPanel.add(addFieldPanel(15, "Checked Out To:", flic.location, true));
    	
    	
    	JPanel rightPanel = new JPanel();
    	rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.Y_AXIS));
    	rightPanel.setPreferredSize(new Dimension((guiWidth/2)-5, 98));
    	if (showBorders)
    	    rightPanel.setBorder(BorderFactory.createLineBorder(Color.orange));
				
				// The right half stacks the entry-date droppers above the star rating.
				rightPanel.add(initDroppers());
				
    	rightPanel.add(drawStars());
			
			row.add(leftPanel);
			row.add(rightPanel);			
			
    	return row;
    }
    
		void initStars()
    {
        // Icon i shows i stars, matching flic.stars. Inside a JAR the images are loaded as class
        // resources; otherwise they are loaded from file paths relative to the working directory.
        String[] gifs = {"0stars.gif", "1stars.gif", "2stars.gif", "3stars.gif", "4stars.gif", "5stars.gif"};
        stars = new ImageIcon[6];
				
        for (int i=0; i<6; i++)
        {
            if (gui.main.inJAR)
                stars[i] = new ImageIcon(getClass().getResource(gifs[i]));
            else
                stars[i] = new ImageIcon(gifs[i]);
        }    	
    }
    
    /*  draws the stars GIF location - called from initMainTextBoxes  */
    JPanel drawStars()
    {
    	JPanel panel = new JPanel(new FlowLayout());	
    	
    	// flic.stars must be between 0 and 5, or indexing stars fails.
    	starsLabel = new JLabel(stars[flic.stars]);	
    	// The motion adapter previews the rating under the pointer, the mouse adapter commits a
    	// click, and mouseExited restores the committed icon.
    	starsLabel.addMouseMotionListener(new MyMouseMotionAdapter());
    	starsLabel.addMouseListener(new MyMouseAdapter());
    	
    	panel.add(new JLabel("Personal Rating: "));
    	panel.add(starsLabel);
    	
    	return panel;
    }

		/*  creates the droppers that enable the user to specify the date the movie was entered into the library  */
		JPanel initDroppers()
		{
			// Each month name has a leading space; submitChanges stores the selected item, space
			// included, in flic.month.
			String[] months = {" January"," February"," March"," April"," May"," June"," July"," August"," September"," October"," November"," December"};    	
	    		    	
	    // Date.toString puts the year sixth, after weekday, month, day, time and zone, and the
	    // year is parsed from the token read after skipTokens(5, true).
	    FileReader date = new FileReader(new Date().toString());
	    date.skipTokens(5, true);
			int thisYear = Integer.parseInt(date.nextToken());
			    	
	    // One entry per year from oldestEntryYear to the current year inclusive, so if the oldest
	    // year is five before this year there are six entries. oldestEntryYear must not exceed the
	    // current year, or the array size is negative.
	    String[] years = new String[thisYear-gui.main.oldestEntryYear+1];
	    for (int i=0; i < (thisYear-gui.main.oldestEntryYear+1); i++)
	    		years[i] = " "+String.valueOf(gui.main.oldestEntryYear+i)+" ";
    	
	    // Action events from the droppers reach actionPerformed but match no button there; they
	    // only set the scrolled flag.
	    monthEditDropper = new JComboBox(months);
	    monthEditDropper.addKeyListener(this);
	    monthEditDropper.addActionListener(this);
	    yearEditDropper = new JComboBox(years);
	    yearEditDropper.addKeyListener(this);
	    yearEditDropper.addActionListener(this);
    	
	    // numMonth runs 1 to 12 and maps to indices 0 to 11; setSelectedIndex rejects an index
	    // outside the list.
	    monthEditDropper.setSelectedIndex(flic.numMonth-1);
	    // The index is the year's offset from oldestEntryYear, matching the years array built
	    // above.
	    if (flic.year <= thisYear)
	        yearEditDropper.setSelectedIndex(flic.year-gui.main.oldestEntryYear);
	    else
	    {	    		
	        // A year after the current year cannot be selected, so the dropper falls back to the
	        // current year, and a submit then stores that year.
	        JOptionPane.showMessageDialog(this,"\n Somehow the movie '"+flic.title+"'  was entered in the future ("+flic.year+" should be <= "+thisYear+"). \n\n Check your PC's date or correct this movie's date of entry. \n\n","Trying to go Back to the Future, are you?",JOptionPane.ERROR_MESSAGE);
	        yearEditDropper.setSelectedIndex(thisYear-gui.main.oldestEntryYear);	    	
	    }
	    	    
			JPanel dropRow = new JPanel(new FlowLayout());
			dropRow.add(new JLabel(spaces(25)+"Entered into library in:"+spaces(25)));
			dropRow.add(monthEditDropper);
			dropRow.add(yearEditDropper);
			dropRow.setPreferredSize(new Dimension((guiWidth/2)-5, 65));
			
			if (showBorders)
    	    dropRow.setBorder(BorderFactory.createLineBorder(Color.green));
			
			return dropRow;			
		}
		
    /*  creates and initializes the ten basic fields (year, length, director, etc.) of a movie, plus the movie link and plot summary  */
    JPanel initTextBoxes()
    {
    	//ten basic fields
    	int w = (guiWidth/2)-5, h = 170;
    	
    	JPanel leftPanel = new JPanel();	
    	leftPanel.setLayout(new BoxLayout(leftPanel, BoxLayout.Y_AXIS));
    	leftPanel.setPreferredSize(new Dimension(w, h));
    	if (showBorders)
    	    leftPanel.setBorder(BorderFactory.createLineBorder(Color.blue));
    	    
    	// 1800 is the value submitChanges stores for a blank year produced, so it is shown as an
    	// empty field; a length of 0 is shown blank for the same reason.
    	if (flic.yearProduced == 1800)
    		leftPanel.add(addFieldPanel(1, "Year Produced:", "", true));
    	else
    		leftPanel.add(addFieldPanel(1, "Year Produced:", ""+flic.yearProduced, true));

    	if (flic.mins == 0)
    		leftPanel.add(addFieldPanel(2,"Length  (mins):", "", true));
    	else
    		leftPanel.add(addFieldPanel(2,"Length  (mins):", flic.mins+"", true));
    	    
    	// The left column gets indices 1, 2, 4, 7 and 9 and the right column 3, 5, 6, 8 and 10, so
    	// the cast fields alternate between the columns.
    	leftPanel.add(addFieldPanel(4,"Director:", flic.director, true));
    	leftPanel.add(addFieldPanel(7,"Cast #2:", flic.cast2, true));
    	leftPanel.add(addFieldPanel(9,"Cast #4:", flic.cast4, true));
    	    	    	
    	JPanel rightPanel = new JPanel();	
    	rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.Y_AXIS));
    	rightPanel.setPreferredSize(new Dimension(w, h));
    	if (showBorders)
    	    rightPanel.setBorder(BorderFactory.createLineBorder(Color.cyan));
    	    
    	// Index 3 builds the rating dropper rather than a text field.
    	rightPanel.add(addFieldPanel(3,"Rating:", flic.rating, true));
    	rightPanel.add(addFieldPanel(5,"Country:", flic.country, true));
    	rightPanel.add(addFieldPanel(6,"Cast #1:", flic.cast1, true));
    	rightPanel.add(addFieldPanel(8,"Cast #3:", flic.cast3, true));
    	rightPanel.add(addFieldPanel(10,"Cast #5:", flic.cast5, true));
    	    	    	
    	//2 full-width fields
    	JPanel panel = new JPanel(new FlowLayout());	
    	if (showBorders)
    	    panel.setBorder(BorderFactory.createLineBorder(Color.CYAN));
    	// The panel is 317 pixels tall (170 + 147), leaving room under the two columns for the
    	// link row and the four-line plot row.
    	panel.setPreferredSize(new Dimension(guiWidth, h+147));
    	    	
    	panel.add(leftPanel);
    	panel.add(rightPanel);
    	    	
    	// half is false, so these two rows use the full-width sizes in addFieldPanel.
    	panel.add(addFieldPanel(11,"Movie Link:", flic.movieLink, false));
    	panel.add(addFieldPanel(12,"Plot Summary:", flic.plotSummary, false));
    	    	
    	return panel;
    }
    
    /*  builds a labelled row for the field with the given index (half or full width); the rating uses a dropper and the plot summary a scrollable text area */
    JPanel addFieldPanel(int fieldIndex, String label, String fieldText, boolean half)
    {
    	int fieldW, labelW;
    	
    	// Sizes are in pixels: half rows give a 120-wide field with an 80-wide label on native
    	// Windows and 100/100 elsewhere; full rows give 370/80 or 400/100.
    	if (half)
    	{
    	    if (gui.main.windows && !gui.main.javaLookAndFeel)
    	    {
    		fieldW = 120;    	
    		labelW = 80;
    	    }
    	    else
    	    {
    		fieldW = 100;  
    		labelW = 100;  	    	
    	    }
    	}
	else
	{
	    if (gui.main.windows && !gui.main.javaLookAndFeel)
	    {
	        fieldW = 370;    	
	        labelW = 80;
	    }
	    else
	    {
	        fieldW = 400;  
	        labelW = 100;  
	    }
	}

 	int height;
    	// Row height is 18 pixels on native Windows and 21 elsewhere; every row and the plot area
    	// are sized from it.
    	if (gui.main.windows && !gui.main.javaLookAndFeel)
    	    height = 18;
    	else
    	    height = 21;
	
    	JTextField field;
    	// Each index creates its component, stores it in the matching instance field and adds this
    	// as key listener, so Enter and Escape work from every field.
    	switch (fieldIndex)
    	{
    	    case 1:
			yearProduced = new JTextField(10);
    	    yearProduced.setText(fieldText);
			yearProduced.addKeyListener(this);
			field = yearProduced;
			break;
    	    case 2:
			mins = new JTextField(10);
    	    mins.setText(fieldText);
			mins.addKeyListener(this);
			field = mins;
			break;    				
    	    case 3:
    	    {
				// Display labels carry one leading space, which submitChanges strips; slot 6 holds
				// the user's custom rating.
				String[] ratings = {" G"," PG"," PG-13"," R"," NC-17"," Unrated"," "+gui.main.customRating};
				boolean newRating = true;
				// The comparison is case-sensitive. When flic.rating is not empty and matches none
				// of the seven, it replaces the custom slot so it can still be selected; "TV-MA"
				// becomes " TV-MA" in slot 6.
				for (int i=0; i< 7; ++i)
				{
					if (ratings[i].compareTo(" "+flic.rating) == 0)
						newRating = false;
				}
				
				if (newRating && (flic.rating.length() > 0))
					ratings[6] = " "+flic.rating;
				
				ratingEditDropper = new JComboBox(ratings);
				ratingEditDropper.addKeyListener(this);
				ratingEditDropper.addActionListener(this);   		

				// This matching ignores case, so a stored "pg" selects slot 1 even though the loop
				// above has already put " pg" into slot 6. An empty rating selects "Unrated";
				// anything else selects slot 6.
				if (flic.rating.compareToIgnoreCase("G") == 0)
					ratingEditDropper.setSelectedIndex(0);
				else if (flic.rating.compareToIgnoreCase("PG") == 0)
					ratingEditDropper.setSelectedIndex(1);
				else if (flic.rating.compareToIgnoreCase("PG-13") == 0)
					ratingEditDropper.setSelectedIndex(2);
				else if (flic.rating.compareToIgnoreCase("R") == 0)
					ratingEditDropper.setSelectedIndex(3);
				else if (flic.rating.compareToIgnoreCase("NC-17") == 0)
					ratingEditDropper.setSelectedIndex(4);
				else if ((flic.rating.compareToIgnoreCase("Unrated") == 0) || (flic.rating.length() == 0))
					ratingEditDropper.setSelectedIndex(5);
				else
					ratingEditDropper.setSelectedIndex(6);
				
				// Placeholder only; the row adds ratingEditDropper in its place.
				field = new JTextField(10);
				break;    			
    	    }
    	    case 4:
			director = new JTextField(10);
			director.setText(fieldText);
			director.addKeyListener(this);
			field = director;
			break;
    	    case 5:
			country = new JTextField(10);
			country.setText(fieldText);
			country.addKeyListener(this);
			field = country;
			break;
    	    case 6:
			cast1 = new JTextField(10);
			cast1.setText(fieldText);
			cast1.addKeyListener(this);
			field = cast1;
			break;
    	    case 7:
			cast2 = new JTextField(10);
			cast2.setText(fieldText);
			cast2.addKeyListener(this);
			field = cast2;
			break;
	    	    case 8:
			cast3 = new JTextField(10);
			cast3.setText(fieldText);
			cast3.addKeyListener(this);
			field = cast3;
			break;
			case 9:
				cast4 = new JTextField(10);
				cast4.setText(fieldText);
				cast4.addKeyListener(this);
				field = cast4;
				break;
    	    case 10:
				cast5 = new JTextField(10);
				cast5.setText(fieldText);
				cast5.addKeyListener(this);
				field = cast5;
				break;
	    	    case 11:
				movieLink = new JTextField(10);
				movieLink.setText(fieldText);
				movieLink.addKeyListener(this);
				field = movieLink;
				break;
    	    case 12:
    	    {
				textArea = new JTextArea();
				textArea.setBorder(BorderFactory.createEmptyBorder());
				textArea.setEditable(true);
				// A null cursor makes the text area use its parent's cursor.
				textArea.setCursor(null);
				textArea.setLineWrap(true);
				textArea.setWrapStyleWord(true);
				textArea.setMargin(new Insets(0, 3, 0, 6));
				// The font is taken from a new JTextField, so the plot text matches the look of
				// the other fields.
				JTextField font = new JTextField("font");
				textArea.setFont( font.getFont() );
				if (showBorders)
				    textArea.setBorder(BorderFactory.createLineBorder(Color.red));    
				textArea.append(fieldText);
				textArea.addKeyListener(this);	
				
				// The scroll pane is four rows tall, 4*18+4 = 76 pixels on native Windows, and 50
				// pixels wider elsewhere to match the other field panels.
				plotSummary = new JScrollPane(textArea);
				plotSummary.addKeyListener(this);
				if (gui.main.windows && !gui.main.javaLookAndFeel)
				    plotSummary.setPreferredSize(new Dimension(fieldW, (4*height)+4));
				else
				    plotSummary.setPreferredSize(new Dimension(fieldW+50, (4*height)+4));
				
				plotSummary.getViewport().setViewPosition( new Point(0, 0) );   	 		
				plotSummary.getViewport().setOpaque( false );
				plotSummary.setOpaque( false );		
				
				// Placeholder only; the row adds plotSummary in its place.
				field = new JTextField(10);	
				break;
				}
    	    case 13:
				title = new JTextField(10);
				title.setText(fieldText);
				title.addKeyListener(this);
				field = title;
				break;    				
    	    case 14:
				file = new JTextField(10);
				file.setText(fieldText);
				file.addKeyListener(this);
				field = file;
				break;
	    	    case 15:
	    	    	location = new JTextField(10);
	    	    	location.setText(fieldText);
					location.addKeyListener(this);
					location.setToolTipText("If blank, movie is considered 'In Stock.' If a person/location is entered, movie is considered 'Checked Out.'");
					field = location;
					break;  			
			// An index outside 1 to 15 yields a field marked with an error text and also replaces
			// plotSummary.
			default:
				field = new JTextField(10);			
				field.setText("set the wrong field");
				plotSummary = new JScrollPane(new JLabel("set the wrong field")); 			
    	}
			
    	JPanel labelPanel = new JPanel();
    	labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.Y_AXIS));
    	labelPanel.setPreferredSize(new Dimension(labelW, height));
    	JLabel jLabel = new JLabel(label);
			// The three main fields (title, poster file and location) get bold labels.
			if (fieldIndex == 13 || fieldIndex == 14 || fieldIndex == 15)
			{
				Font bold = new Font(jLabel.getFont().getFontName(), Font.BOLD, jLabel.getFont().getSize());
				jLabel.setFont(bold);
				labelPanel.add(jLabel);
			}
			else
    			labelPanel.add(jLabel);
    	if (showBorders)
    	    labelPanel.setBorder(BorderFactory.createLineBorder(Color.yellow));			    		
	    	
    	JPanel fieldPanel = new JPanel();  
    	fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
    	
    	if (fieldIndex == 3)
    		fieldPanel.add(ratingEditDropper);	
    	else
    		fieldPanel.add(field);	
			    	// Field panels are one row high plus 4 pixels, and 50 pixels wider off native
			    	// Windows.
			    	if (gui.main.windows && !gui.main.javaLookAndFeel)
			    	{			    		  
							if (fieldIndex == 12)
					    	    fieldPanel.setPreferredSize(new Dimension(fieldW, (2*height)+4));
							else
					    	    fieldPanel.setPreferredSize(new Dimension(fieldW, height+4));
			    	}
			    	else
			    	{
							if (fieldIndex == 12)
					    	    fieldPanel.setPreferredSize(new Dimension(fieldW+50, (2*height)+4));
							else
					    	    fieldPanel.setPreferredSize(new Dimension(fieldW+50, height+4));
			    	}
				if (showBorders)
				    fieldPanel.setBorder(BorderFactory.createLineBorder(Color.red));
    	    



    	JPanel fieldRow = new JPanel(new FlowLayout());
    	// Full-width rows get a small leading spacer; half rows get none.
    	if (!half && gui.main.windows && !gui.main.javaLookAndFeel)
    	    fieldRow.add(new JLabel(spaces(2)));
    	else if (!half)			
    	    fieldRow.add(new JLabel(spaces(0)));
    
    	fieldRow.add(labelPanel);
    	fieldRow.add(new JLabel(spaces(2)));
    	    	    
    	if (fieldIndex == 12)
    	    fieldRow.add(plotSummary);
    	else
    	    fieldRow.add(fieldPanel);
    	    
    
    	// Half rows are (guiWidth/2)-2 wide, 248 or 298 pixels. Full rows are guiWidth wide, and
    	// the plot row is 4*height+12, which is 84 on native Windows.
    	if (half)
			    	fieldRow.setPreferredSize(new Dimension((guiWidth/2)-2, height+12));
    	else
    	{
			    	if (fieldIndex == 12)
					fieldRow.setPreferredSize(new Dimension(guiWidth, (4*height)+12));
			    	else
					fieldRow.setPreferredSize(new Dimension(guiWidth, height+12));
			fieldRow.add(new JLabel(spaces(2)));
    	}
			    	
    	if (showBorders)
    	    fieldRow.setBorder(BorderFactory.createLineBorder(Color.orange));
    	
    	return fieldRow;
    }
    
    /*  creates and initializes the 21 local yes/no genre CheckBoxes in three columns  */ 
    JPanel initGenreCheckBoxes()
    {
    	// The boxes must exist before the columns below are filled from them.
    	initBoxes();    	

    	int w, h;
    	// Column width and height depend on platform and look and feel; on a Mac without the Java
    	// look the first two columns are 15 pixels narrower still.
    	if (!gui.main.javaLookAndFeel)
    	{
    		if (gui.main.mac)
    		{
    			w = 150; 
    			h = 155;
    		}
    		else
    		{
    			w = 135; 
    			h = 163;
    		}
    	}
    	else
    	{
    		if (gui.main.mac && !gui.main.substanceLookAndFeel)
    		{
    			w = 150; 
    			h = 163;
    		}
    		else
    		{
    			w = 140; 
    			h = 163;
    		}
    	}

    	//init row panel
    	JPanel row = new JPanel(new FlowLayout());
	if (showBorders)
	    row.setBorder(BorderFactory.createLineBorder(Color.black));    

	
	//init col1
	JPanel col1 = new JPanel();
	col1.setLayout(new BoxLayout(col1, BoxLayout.Y_AXIS));
	if (showBorders)
	    col1.setBorder(BorderFactory.createLineBorder(Color.red));
	if (gui.main.mac && !gui.main.javaLookAndFeel)
	    col1.setPreferredSize(new Dimension(w-15, h));
	else
	    col1.setPreferredSize(new Dimension(w, h));

	
	//init col2
	JPanel col2 = new JPanel();
	col2.setLayout(new BoxLayout(col2, BoxLayout.Y_AXIS));
	if (showBorders)
	    col2.setBorder(BorderFactory.createLineBorder(Color.yellow));
	if (gui.main.mac && !gui.main.javaLookAndFeel)
	    col2.setPreferredSize(new Dimension(w-15, h));
	else
	    col2.setPreferredSize(new Dimension(w, h));
	
	
	//init col3
	JPanel col3 = new JPanel();
	col3.setLayout(new BoxLayout(col3, BoxLayout.Y_AXIS));
	if (showBorders)
	    col3.setBorder(BorderFactory.createLineBorder(Color.green));
	col3.setPreferredSize(new Dimension(w, h));	
	

	int type;
	// Display slot c*7+r is looked up in boxesOrder to pick the box, so column 1, row 2 shows
	// boxes[boxesOrder[9]]. boxesOrder must hold 21 valid box indices.
	for (int c=0; c<3; c++)
	{	
	    	for (int r=0; r<7; r++)
	    	{    
	    	    type = gui.entryTab.boxesOrder[((c*7) + r)]; 
	    	    if (c==0)
	    	    	col1.add(boxes[type]);    
	    	    if (c==1)
	    	    	col2.add(boxes[type]);  
	    	    if (c==2)
	    	    	col3.add(boxes[type]);  
	    	}
	}  
	
	int spaces = 7;
	row.add(col1);
	// On a Mac, seven-space labels separate the three columns.
	if (gui.main.mac)
	    row.add(new JLabel(spaces(spaces)));
	row.add(col2);
	if (gui.main.mac)
	    row.add(new JLabel(spaces(spaces)));
	row.add(col3);
	row.setPreferredSize(new Dimension(guiWidth, h+12));
	
	
	return row;
    }
    
    /*  creates and initializes the submit, query, and cancel buttons */
    JPanel initButtonsBox()
    {
			submitButton = new JButton("Submit Changes");
			submitButton.addActionListener(this);  			
			submitButton.addKeyListener(this);
			// An empty title marks a new movie, so the tooltips speak of adding rather than
			// updating.
			if (flic.title.length() > 0)
				submitButton.setToolTipText("Update '"+flic.title+"' with all of the above fields.");
			else
				submitButton.setToolTipText("Add this movie to your database.");
			
			// On a Mac without the Java look the button shows text only; elsewhere it loads an
			// icon, from the JAR when running inside one.
			if (gui.main.mac && !gui.main.javaLookAndFeel)
				queryButton = new JButton("Query Online - IMDb");
			else
			{
				if (gui.main.inJAR)
					queryButton = new JButton("Query Online: ", new ImageIcon(getClass().getResource("imdb.gif")));
				else
					queryButton = new JButton("Query Online: ", new ImageIcon("imdb.gif"));    
			}
			// LEADING places the button text before the icon.
			queryButton.setHorizontalTextPosition(SwingConstants.LEADING);			
    			queryButton.addActionListener(this);
			queryButton.addKeyListener(this);
			queryButton.setToolTipText("Load all information available for this movie via the Internet Movie DataBase(www.imdb.com).");
		
			cancelButton = new JButton("Cancel");
			cancelButton.addActionListener(this);
			cancelButton.addKeyListener(this);
			if (flic.title.length() > 0)
				cancelButton.setToolTipText("Close this window without making any changes to '"+flic.title+"'");
			else
				cancelButton.setToolTipText("Close this window without adding this new movie.");
      
			int singleW = guiWidth - 10; 			
			int buttonHeight;
			if (gui.main.mac && !gui.main.javaLookAndFeel)
				buttonHeight = 29;
			else
				buttonHeight = 25;

			JPanel row = new JPanel();
			row.setLayout(new FlowLayout());
			if (showBorders)
			    row.setBorder(BorderFactory.createLineBorder(Color.black));
			row.setPreferredSize(new Dimension(singleW, buttonHeight+12));


			// One row and three columns with a 7-pixel gap, so all three buttons get equal widths.
			JPanel panel1 = new JPanel(new GridLayout(1,3,7, 0));
			panel1.setPreferredSize(new Dimension(singleW-8, buttonHeight));
			if (showBorders)
			    panel1.setBorder(BorderFactory.createLineBorder(Color.gray));

			panel1.add(submitButton);
			panel1.add(queryButton);
			panel1.add(cancelButton);

			row.add(panel1);
		
			return row; 
    }
    
    /*  pops up an alert with the given message  */    
    void popUpAlert(String frame, String message)
    {
    	JOptionPane.showMessageDialog(this,"\n\n "+message+"\n\n",frame,JOptionPane.WARNING_MESSAGE);
    }
    
    /*  creates and initializes all of the JCheckBoxes (genre determiners)  */    
    void initBoxes()
    {
			// Each index is tied to one genre field of the movie. submitChanges reads the boxes
			// back by the same indices, so both methods must keep the same mapping.
			boxes = new JCheckBox[21];
				
			boxes[0] = new JCheckBox(" Action");
			boxes[0].setToolTipText("This movie contains an element of action.");
			boxes[0].setSelected(flic.action);
			
			boxes[1] = new JCheckBox(" Adventure");
			boxes[1].setToolTipText("This movie is considered an adventure.");
			boxes[1].setSelected(flic.adventure);
			
			boxes[2] = new JCheckBox(" Classic");
			boxes[2].setToolTipText("This movie is considered a classic.");
			boxes[2].setSelected(flic.classic);
			
			boxes[3] = new JCheckBox(" Comedy");
			boxes[3].setToolTipText("This movie contains an element of comedy.");
			boxes[3].setSelected(flic.comedy);
			
			boxes[4] = new JCheckBox(" Crime");
			boxes[4].setToolTipText("This movie contains an element of crime.");
			boxes[4].setSelected(flic.crime);
			
			// Index 5 is labelled with the user's custom genre name from gui.main.
			boxes[5] = new JCheckBox(" "+gui.main.customGenre);
			boxes[5].setToolTipText("This movie is the custom genre: "+gui.main.customGenre+".");
			boxes[5].setSelected(flic.custom);
			
			boxes[6] = new JCheckBox(" Drama");
			boxes[6].setToolTipText("This movie contains an element of drama.");
			boxes[6].setSelected(flic.drama);
			
			boxes[7] = new JCheckBox(" Factual");
			boxes[7].setToolTipText("This movie is somewhat factual (documentary, historical, or based on a true story).");
			boxes[7].setSelected(flic.factual);
			
			boxes[8] = new JCheckBox(" Family");
			boxes[8].setToolTipText("This movie is considered a family movie.");
			boxes[8].setSelected(flic.family);
			
			boxes[9] = new JCheckBox(" Fantasy");
			boxes[9].setToolTipText("This movie contains an element of fantasy.");
			boxes[9].setSelected(flic.fantasy);
			
			boxes[10] = new JCheckBox(" Foreign");
			boxes[10].setToolTipText("This movie was produced in a foreign country.");
			boxes[10].setSelected(flic.foreign);
			
			boxes[11] = new JCheckBox(" Musical");
			boxes[11].setToolTipText("This movie contains an element of a music or is considered a musical.");
			boxes[11].setSelected(flic.musical);
			
			boxes[12] = new JCheckBox(" Mystery");
			boxes[12].setToolTipText("This movie contains an element of mystery.");
			boxes[12].setSelected(flic.mystery);
			
			boxes[13] = new JCheckBox(" Play");
			boxes[13].setToolTipText("This movie is a play (or is based on one).");
			boxes[13].setSelected(flic.play);
			
			boxes[14] = new JCheckBox(" Romance");
			boxes[14].setToolTipText("This movie contains an element of romance.");
			boxes[14].setSelected(flic.romance);
			
			boxes[15] = new JCheckBox(" Romantic Comedy");
			boxes[15].setToolTipText("This movie is considered a romantic comedy.");
			boxes[15].setSelected(flic.romanticComedy);
			
			boxes[16] = new JCheckBox(" Science Fiction");
			boxes[16].setToolTipText("This movie contains an element of science fiction.");
			boxes[16].setSelected(flic.scienceFiction);
			
			boxes[17] = new JCheckBox(" Sports");
			boxes[17].setToolTipText("This movie contains an element of sports.");
			boxes[17].setSelected(flic.sports);
			
			boxes[18] = new JCheckBox(" Suspense");
			boxes[18].setToolTipText("This movie contains an element of suspense.");
			boxes[18].setSelected(flic.suspense);
			
			boxes[19] = new JCheckBox(" War/Military");
			boxes[19].setToolTipText("This movie contains an element of war or involves a military unit.");
			boxes[19].setSelected(flic.war);
			
			boxes[20] = new JCheckBox(" Western");
			boxes[20].setToolTipText("This movie is considered a western.");
			boxes[20].setSelected(flic.western);
    	
			// Action events from the boxes only set the scrolled flag in actionPerformed; key
			// events let Enter and Escape work while a box has focus.
			for (int i=0; i<21; i++)
			{
				boxes[i].addKeyListener(this);
			 	boxes[i].addActionListener(this);
			}
    }
    
    /*  saves changes to the movie currently being edited (called if Submit Button is pressed or Enter is pressed)  */
    void submitChanges()
    {
			// ok turns false at the first failed check. The range checks on the length test ok, so
			// after a year error they are skipped, but a non-number in the length still shows its
			// own alert.
			boolean ok = true;
			// Snapshot of the edited movie, because the fields below are written into
			// gui.entryTab.flic before validation ends and must be restored if it fails.
			movie before = new movie(gui.entryTab.flic);	// put back if the changes are refused
			
			gui.entryTab.flic.title = gui.entryTab.fixName(title.getText());
			gui.entryTab.flic.picFile = file.getText();	
			gui.entryTab.flic.location = location.getText();	
			// The rating comes from the window's flic, where star clicks store it, not from any
			// field.
			gui.entryTab.flic.stars = flic.stars;
			// A non-empty location marks the movie as checked out; an empty one marks it in stock.
			if (gui.entryTab.flic.location.length() > 0)
				gui.entryTab.flic.checkedOut = true;
			else
				gui.entryTab.flic.checkedOut = false;
			
			gui.entryTab.flic.action = boxes[0].isSelected();
			gui.entryTab.flic.adventure = boxes[1].isSelected();
			gui.entryTab.flic.classic = boxes[2].isSelected();
			gui.entryTab.flic.comedy = boxes[3].isSelected();
			gui.entryTab.flic.crime = boxes[4].isSelected();
			gui.entryTab.flic.custom = boxes[5].isSelected();
			gui.entryTab.flic.drama = boxes[6].isSelected();
			gui.entryTab.flic.factual = boxes[7].isSelected();
			gui.entryTab.flic.family = boxes[8].isSelected();
			gui.entryTab.flic.fantasy = boxes[9].isSelected();
			gui.entryTab.flic.foreign = boxes[10].isSelected();
			gui.entryTab.flic.musical = boxes[11].isSelected();
			gui.entryTab.flic.mystery = boxes[12].isSelected();
			gui.entryTab.flic.play = boxes[13].isSelected();
			gui.entryTab.flic.romance = boxes[14].isSelected();
			gui.entryTab.flic.romanticComedy = boxes[15].isSelected();
			gui.entryTab.flic.scienceFiction = boxes[16].isSelected();
			gui.entryTab.flic.sports = boxes[17].isSelected();
			gui.entryTab.flic.suspense = boxes[18].isSelected();
			gui.entryTab.flic.war = boxes[19].isSelected();
			gui.entryTab.flic.western = boxes[20].isSelected();
		
    	//update date of entry
			gui.entryTab.flic.year = yearEditDropper.getSelectedIndex()+gui.main.oldestEntryYear;   			
			gui.entryTab.flic.numMonth = monthEditDropper.getSelectedIndex()+1;				
			gui.entryTab.flic.month = (String)monthEditDropper.getSelectedItem();    	
			gui.entryTab.flic.saveDate();
			
	    try
	    { 
	    	// A blank year stores the 1800 value. Otherwise the year must lie between 1900 and
	    	// presentYear inclusive; out of range, an alert appears and yearProduced keeps its
	    	// earlier value.
	    	if (yearProduced.getText().length() > 0)
	    	{    	
	    		int enteredYear = Integer.parseInt(yearProduced.getText());
	    		if (ok && enteredYear > gui.main.presentYear)
	    		{
	    	    	ok = false;
	    	    	
	    	    	if (gui.main.sarcasticVersion)
	    	    		popUpAlert("Pay Attention!", "Hey, dumbass! How do you plan on entering movies "+(enteredYear-gui.main.presentYear)+" years from now?");
	    	    	else
	    	    		popUpAlert("Input Error", "You cannot enter a year past "+gui.main.presentYear+".");
	    		}    		
	    		else if (ok && enteredYear < 1900)
	    		{
	    	    	ok = false;
	    	    	
	    	    	if (gui.main.sarcasticVersion)
	    	    		popUpAlert("Pay Attention!", "Hey, dumbass! They didn't make movies until the 20th Century!");    			
	    	    	else
	    	    		popUpAlert("Input Error", "You cannot enter a year before 1900.");    			
	    		}
	    		else
	    			gui.entryTab.flic.yearProduced = enteredYear;    		
	    	}
	        else
	            	gui.entryTab.flic.yearProduced = 1800;               	    
	        
	        //auto-mark classic
	    	if (gui.entryTab.flic.yearProduced <= gui.main.classicYear && gui.entryTab.flic.yearProduced != 1800)
	    	    gui.entryTab.flic.classic = true;    	    
	    	else
	    		gui.entryTab.flic.classic = boxes[2].isSelected();    	    		
	    }
	    catch(Exception err)
	    {
	    	ok = false;
	    	
	    	if (gui.main.sarcasticVersion)
	    		popUpAlert("Pay Attention!", "Hey, dumbass! Enter a NUMBER for the year!");
    		else
    			popUpAlert("Input Error", "You must enter a NUMBER for the year.");    		
	    }
	   
	    try
	    {    
	    	// Length must be between 0 and 1500 minutes inclusive; a blank field stores 0, the
	    	// value initTextBoxes shows as blank.
	    	if (mins.getText().length() > 0)
	    	{    	
	    		int enteredMins = Integer.parseInt(mins.getText());
	    		if (ok && enteredMins < 0)
	    		{
	    	    	ok = false;
	    	    	
	    	    	if (gui.main.sarcasticVersion)
	    	    		popUpAlert("Pay Attention!", "Hey, dumbass! You can't possibly have a movie that takes negative time to watch!");
	    	    	else
	    	    		popUpAlert("Input Error", "The length of a movie cannot be negative.");	    	    	
	    		}    		
	    		else if (ok && enteredMins > 1500)
	    		{
	    	    	ok = false;
	    	    	
	    	    	if (gui.main.sarcasticVersion)
	    	    		popUpAlert("Pay Attention!", "Hey, dumbass! You can't possibly have a movie that is longer than 1,500 mins! (25 hrs)");
	    	    	else
	    	    		popUpAlert("Input Error", "The length of a movie cannot be greater than 1,500 mins (25 hrs).");	    	    	
	    		}
	    		else
	    			gui.entryTab.flic.mins = enteredMins;    		
	    	}
	    	else
	    		gui.entryTab.flic.mins = 0;    		
	    }
	    catch(Exception err)
	    {
	    	ok = false;
	    	
	    	if (gui.main.sarcasticVersion)
	    		popUpAlert("Pay Attention!", "Hey, dumbass! Enter a NUMBER for the length (in mins) of the movie!");
    	else
    		popUpAlert("Input Error", "You must enter a NUMBER for the length (in mins) of the movie!.");    		
	    }
    
			gui.entryTab.flic.director = gui.entryTab.fixName(director.getText());
			gui.entryTab.flic.cast1 = gui.entryTab.fixName(cast1.getText());
			gui.entryTab.flic.cast2 = gui.entryTab.fixName(cast2.getText());
			gui.entryTab.flic.cast3 = gui.entryTab.fixName(cast3.getText());
			gui.entryTab.flic.cast4 = gui.entryTab.fixName(cast4.getText());
			gui.entryTab.flic.cast5 = gui.entryTab.fixName(cast5.getText());
			gui.entryTab.flic.plotSummary = textArea.getText();
			gui.entryTab.flic.movieLink = movieLink.getText();
			// Drops the single leading space added for display, so " PG-13" is stored as "PG-13".
			gui.entryTab.flic.rating = ratingEditDropper.getSelectedItem().toString().replaceFirst(" ", "");
			gui.entryTab.flic.country = gui.entryTab.fixName(country.getText());
			
			// Any of these five substrings in the country, as reported by containsSubstring, sets
			// the country to "USA".
			if (GenreLookup.containsSubstring(gui.entryTab.flic.country, "usa") || GenreLookup.containsSubstring(gui.entryTab.flic.country, "u.s.") || GenreLookup.containsSubstring(gui.entryTab.flic.country, "states") || GenreLookup.containsSubstring(gui.entryTab.flic.country, "U.S.") || GenreLookup.containsSubstring(gui.entryTab.flic.country, "States"))
				gui.entryTab.flic.country = "USA";
			
			
			// Only a fully valid submit resorts an edited movie, closes the window and refreshes
			// the entry tab.
			if (ok)
			{  
				if (!gui.entryTab.newMovie)
					gui.entryTab.sortCurrentMovie();
			
				dispose();
						
				//untag edited movies that are marked as tagged, leave untagged ones
				if (gui.entryTab.flic.tagged && gui.entryTab.taggedMoviesSelection && !gui.entryTab.newTaggedCheck.isSelected())
				{
					gui.entryTab.flic.tagged = false;
					gui.entryTab.newTaggedCheck.doClick();
				}				
				
				// New movies and tagged edits in the tagged view go through addSubmitClick; other
				// edits just reload the tab.
				if (gui.entryTab.newMovie || (gui.entryTab.flic.tagged && gui.entryTab.taggedMoviesSelection))
					gui.entryTab.addSubmitClick(false);     						
				else
					gui.entryTab.loadContainer();				
			}    
			else
			{
				// On failure every field of gui.entryTab.flic gets the snapshot values back,
				// including the time. The window stays open so the user can correct the input.
				GenreLookup.copyMovie(gui.entryTab.flic, before);
				gui.entryTab.flic.setTime(before.getTime());
			}
    }
    
    /*  asks user for permission to connect to IMDb   */
    void askForIMDbAccess()
    {
		// popUpQuestion returns the confirm dialog's result, and only OK counts as consent.
		int access = popUpQuestion("Allow IMDB Access?", "Would you like to give this program access to the Internet Movie Database? (http://www.imdb.com) \n");
		
		if (access == JOptionPane.OK_OPTION)
		{
			// On consent the window closes, the options tab and gui.main are switched to allow
			// access, and the lookup starts with the current title text.
			dispose();
			gui.optionsTab.IMDbCheck.setSelected(true);  
			gui.main.IMDbAccess = true;
			new GenreLookup(gui, title.getText(), true, false);						
		}
		else
			gui.main.imdbDeclined = true;
    }
    
    /*  pops up a question, returns an int equal to the result of the user's input  */
    int popUpQuestion(String frame, String message)
    {
		// Returns OK_OPTION, CANCEL_OPTION or CLOSED_OPTION from the confirm dialog.
		return JOptionPane.showConfirmDialog(this,"\n\n "+message+"\n\n",frame,JOptionPane.OK_CANCEL_OPTION);
    }
    
    /*  rating change is determined by the mouse location when clicked  */        
    class MyMouseAdapter extends MouseAdapter
    {
        /**
         * The rating image is read as five bands 18.6 pixels wide, so a click at x = 40 passes
         * 37.2 and falls at or below 55.8, giving 3 stars; a click can never set 0.
         */
        double fifth = 18.6;
        double x;
        
        public MyMouseAdapter()
        {}

        public void mouseClicked(MouseEvent e)
        {
            x = e.getPoint().getX();
            if (x <= fifth)
                flic.stars = 1;
            else if (x <= 2*fifth)
                flic.stars = 2;
            else if (x <= 3*fifth)
                flic.stars = 3;
            else if (x <= 4*fifth)
                flic.stars = 4;
            else
                flic.stars = 5;
                
            // The click stores the rating in flic.stars and shows the matching icon; submitChanges
            // picks the value up from there.
            starsLabel.setIcon(stars[flic.stars]);
        }
 
        /**
         * Restores the committed rating after hover previews from MyMouseMotionAdapter.
         */
        public void mouseExited(MouseEvent e)
        {
            starsLabel.setIcon(stars[flic.stars]);
        }       
    }
    
    /*  previews the star rating under the mouse's location */        
    class MyMouseMotionAdapter extends MouseMotionAdapter
    {
        /**
         * Same 18.6-pixel bands as MyMouseAdapter, so the previewed star count matches what a
         * click at that point would store.
         */
        double fifth = 18.6;
        double x;
        
        public MyMouseMotionAdapter()
        {}
        
        /**
         * Only changes the icon; flic.stars stays unchanged until a click.
         */
        public void mouseMoved(MouseEvent e)
        {
            x = e.getPoint().getX();
            
            if (x <= fifth)
                starsLabel.setIcon(stars[1]);
            else if (x <= 2*fifth)
                starsLabel.setIcon(stars[2]);
            else if (x <= 3*fifth)
                starsLabel.setIcon(stars[3]);
            else if (x <= 4*fifth)
                starsLabel.setIcon(stars[4]);
            else
                starsLabel.setIcon(stars[5]);
        }
    }
    
    /*  ActionListener */
    public void actionPerformed(ActionEvent e)
    {
    	// Records the first action event after the window is shown.
    	if (!scrolled && shown)
    	{
	    	scrolled = true;
	    }
	    
		// Submit runs the full validation and save, then clears the entry tab's tags through
		// unTag, whether or not the save succeeded.
		if (e.getSource() == submitButton)
		{
			submitChanges();
			gui.entryTab.unTag();
		}
		else if (e.getSource() == queryButton)
		{
			// With access already granted, the window closes and the lookup starts with the typed
			// title; otherwise the user is asked first.
			if (gui.main.IMDbAccess)
			{
				//execute the genreLookup window
				dispose();
				new GenreLookup(gui, title.getText(), true, false);									
			}
			else
				askForIMDbAccess();
		}
		else if (e.getSource() == cancelButton)
		{   			
			dispose();
		
			// Cancelling a new movie still calls addSubmitClick(false) on the entry tab unless the
			// new-tagged box is checked; tab index 2 then gets focus back.
			if (gui.entryTab.newMovie && !gui.entryTab.newTaggedCheck.isSelected())
			    gui.entryTab.addSubmitClick(false);   
			if (gui.tabbedPane.getSelectedIndex() == 2)
					gui.entryTab.requestFocus();
		}
	}
	
	/*  not used */    	
	public void keyTyped(KeyEvent e) 
	{
	}
    
    /*  not used */ 
	public void keyReleased(KeyEvent e) 
	{
	}
	
	/*  Enter submits the changes, or runs a query if this is a new movie and the title field has focus; Escape closes the window */
	public void keyPressed(KeyEvent e) 
	{
	    // Records the first key press after the window is shown, as in actionPerformed.
	    if (!scrolled && shown)
	    {
		scrolled = true;
	    }
		
	    if (e.getKeyCode() == KeyEvent.VK_ENTER)
	    {
			// Enter goes to the query path only for a new movie with focus in the title field, and
			// only when the tagged view is off or the new-tagged box is unchecked; every other
			// Enter submits.
			if (newMovie && (title.hasFocus() && (!gui.entryTab.taggedMoviesSelection || !gui.entryTab.newTaggedCheck.isSelected())))
			{
			    if (gui.main.IMDbAccess)
			    {
				dispose();
				// The last argument is true only when the new-tagged box is checked, new-movies
				// selection is on and tab index 2 is showing.
				new GenreLookup(gui, title.getText(), true, gui.entryTab.newTaggedCheck.isSelected() && gui.entryTab.newMoviesSelection && (gui.tabbedPane.getSelectedIndex() == 2));
				gui.entryTab.unTag();	
			    }
			    else if (!gui.main.imdbDeclined)
				askForIMDbAccess();
			}
			else
			{
			    submitChanges();
			    gui.entryTab.unTag();
			}
	    }
	    else if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
	    {
			// Escape behaves like the Cancel button.
			dispose();
			
			if (gui.entryTab.newMovie && !gui.entryTab.newTaggedCheck.isSelected())
			    gui.entryTab.addSubmitClick(false); 
			if (gui.tabbedPane.getSelectedIndex() == 2)
					gui.entryTab.requestFocus();
	    }
	}
}

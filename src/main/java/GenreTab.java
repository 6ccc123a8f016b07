/*
 * Builds a Swing panel that filters a vector of movie objects and shows the movies that pass,
 * split alphabetically, in four scrolling lists. The class runs in two modes. As the library tab
 * it filters theGUI.movies. As the selection tab (SelectionTab true) its library and genreV are
 * the genre tab's selectionV, and it takes the genre tab's boxesOrder, so the genre tab must be
 * built first. A change to a genre box, date control or stock choice calls updateGenres, which
 * queues run on the Swing event thread; run rebuilds genreV, recomputes the column ranges and
 * swaps each list's model. Clicking a title opens its details, opens its poster, or adds or
 * removes it in the selection list, a Vector shared by reference with theGUI.selectionTab.library
 * and theGUI.entryTab.selectionV.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class GenreTab extends JPanel implements KeyListener, Runnable
{
	// Root layout panel, built by drawTab and added to this panel.
	ConstraintedJPanel tabPanel;
	// library is what run filters from, genreV holds the filtered movies the four lists show, and
	// selectionV is this panel's list of selected movies, which addDelSelection keeps in
	// case-insensitive title order.
	Vector library, genreV, selectionV;
	DefaultListModel model1;
	ConstraintedJPanel scrollPanes;
	JLabel col1, col2, col3, col4;
	JList eventList, list1, list2, list3, list4;
	JButton resetSelection, addAll, reloadSaved, advSearch;
	JComboBox monthDropper, yearDropper;

	// First and last title of each of the four list columns, plus the header text built from them;
	// updateColRanges sets all of these, and an empty column has "" for both bounds.
	String rangeStart1, rangeEnd1, rangeStart2, rangeEnd2,	rangeStart3, rangeEnd3,	rangeStart4, rangeEnd4,
			column1, column2, column3, column4;
	MyActionListener listener;
	MyListListener listListener;
	// One adapter per list column, each holding its column number 1 to 4 so it knows which JList
	// to read.
	MyMouseAdapter mouse1, mouse2, mouse3, mouse4;
	// The 21 genre boxes, indexed to match the genre flags that run tests; index 5 is the custom
	// genre.
	JCheckBox [] boxes;
	// Maps a layout slot (filled column by column, three per column) to a box index. It is the
	// identity except where sortBoxes moves the custom genre, and the selection tab shares the
	// genre tab's array.
	int [] boxesOrder;
	// Plain JRadioButtons with no ButtonGroup; MyActionListener keeps each group of three mutually
	// exclusive by hand.
	JRadioButton editCheck, selectionCheck, posterCheck, singleMonthCheck, postMonthCheck, preMonthCheck, libraryCheck, inStockCheck, checkedOutCheck;
	MovieGUI theGUI;
	// Advanced-search switches read by run. madeBefore keeps movies produced in or before
	// yearSearch, and otherwise in or after it. ratedHigher keeps ratings at or above ratingIndex,
	// and starsHigher keeps stars at or above starsRating. This class only sets their defaults.
	boolean mousePressed = false, clicked = false, madeBefore = true, ratedHigher = true, starsHigher = true;
	// With ratedHigher set, ratingIndex 0 keeps every rating, since no rating index is below 0.
	int starsRating = 0, ratingIndex = 0;
	// Rating names in ranking order. A movie's position in this array is what run compares with
	// ratingIndex, and slot 6 is the custom rating.
	String [] ratings;
	int yearSearch = 2005;
	// A non-empty director, cast or checkedOutTo string limits run to movies whose matching field
	// contains it. lastClick is the last list value acted on, so repeated selection events for the
	// same entry are ignored.
	String directorSearch = "", castSearch = "", checkedOutTo = "", lastClick = "";
	// selectionTab picks the mode. listenToLists false mutes the list listener while clearLists
	// changes selections. selectionsMadeYet records that the append prompt has been answered or
	// bypassed.
	boolean selectionTab, watchEdit, listenToLists = true, selectionsMadeYet = false;
	
	public GenreTab ( MovieGUI gui, boolean SelectionTab )
	{
		// The production-year filter starts at the present year, and ratings fixes the order that
		// ratingIndex counts in.
		theGUI = gui; yearSearch = theGUI.main.presentYear; ratings = new String [7];
		ratings[0] = "G"; ratings[1] = "PG"; ratings[2] = "PG-13"; ratings[3] = "R";
		ratings[4] = "NC-17"; ratings[5] = "Unrated"; ratings[6] = gui.main.customRating;
		selectionV = new Vector();
		selectionTab = SelectionTab; watchEdit = true;
		// Selection mode: both vectors are the genre tab's selectionV object itself, so additions
		// and removals made there show here on the next run.
		if ( selectionTab ) { library = theGUI.genreTab.selectionV; genreV = theGUI.genreTab.selectionV;}
		else
		{
			// Library mode filters theGUI.movies. genreV starts as a full copy, and selectionV is
			// preloaded from the saved main.selectedV.
			library = theGUI.movies; genreV = copyLibrary(); int t = theGUI.main.selectedV.size();
			for ( int i = 0; i < t; i++ ) selectionV.addElement( theGUI.main.selectedV.elementAt( i ) );
		}
		// The listeners must exist before initBoxes, which attaches them to every control.
		listener = new MyActionListener();
		listListener = new MyListListener();
		mouse1 = new MyMouseAdapter(1); mouse2 = new MyMouseAdapter(2);
		mouse3 = new MyMouseAdapter(3); mouse4 = new MyMouseAdapter(4);
		// Focus lets keyPressed receive the quick keys.
		setFocusable( true ); this.addKeyListener( this );
		// initBoxes must come before drawTab, because drawTab lays out the controls that initBoxes
		// creates.
		initBoxes();
		drawTab();
		this.add( tabPanel );
	}
	
	// Returns a new Vector holding the same movie objects as library in the same order, so run can
	// delete entries without touching the source.
	Vector copyLibrary ()
	{
		Vector flics = new Vector();
		for ( int i = 0; i < library.size(); i++ ) { movie temp = (movie)(library.elementAt(i)); flics.addElement( temp ); }
		return flics;
	}

	// Moves the custom genre box (index 5) to its alphabetical position among the others.
	void sortBoxes ()
	{
		boolean done = false;
		String curr = theGUI.main.customGenre;
		// count is the slot the custom box occupies, starting at 5. Each pass compares the custom
		// name with the box texts on either side of that slot, with sentinels past both ends, then
		// steps one slot up or down and shifts the neighbour into the vacated slot. Example with
		// "Horror": it rises past Drama, Factual, Family, Fantasy and Foreign, so slots 5 to 9
		// hold boxes 6 to 10 and slot 10 gets box 5.
		int count = 5; boolean goingUp = true;
		while ( !done )
		{
			String next, prev;
			if ( count > 0 )
			{
				// The leading space of each label is stripped before comparing. At slot 6 the
				// neighbour below is box 4, because box 5 is the one being moved; at slot 4 the
				// neighbour above is likewise box 6.
				if ( count == 6 ) prev = boxes[ 4 ].getText().replaceFirst( " ", "" );
				else prev = boxes[ count - 1 ].getText().replaceFirst( " ", "" );
			}
			else { prev = "aaaaaaaa"; }
			if ( count < 20 )
			{
				if ( count == 4 ) next = boxes[ 6 ].getText().replaceFirst( " ", "" );
				else next = boxes[ count + 1 ].getText().replaceFirst( " ", "" );
			}
			else { next = "zzzzzzzz"; }
			// At its starting slot the box stays only if its name sorts between Crime and Drama;
			// otherwise it moves in the current direction, which starts upward.
			if ( count == 5 )
			{
				if ( curr.compareToIgnoreCase( prev ) >= 0 && curr.compareToIgnoreCase( next ) <= 0 ) done = true;
			}
			else if ( count < 20 && count > 0 ) 
			{
				// Middle slot: keep rising while the name sorts after the next box, stop once it
				// sorts after the previous box, and otherwise turn downward.
				if ( curr.compareToIgnoreCase( next ) > 0 ) goingUp = true;
				else if ( curr.compareToIgnoreCase( next ) <= 0 )
				{
					if ( curr.compareToIgnoreCase( prev ) > 0 ) done = true;
					else goingUp = false;
				}
			}
			else if ( count == 0 )
			{
				// Slot 0 has only the "aaaaaaaa" sentinel below it, so the box stops there unless
				// it must rise.
				if ( curr.compareToIgnoreCase( next ) > 0 ) goingUp = true;
				else done = true;
			}
			else
			{
				// Slot 20 has only the "zzzzzzzz" sentinel above it, so the box stops unless it
				// sorts before the previous box.
				if ( curr.compareToIgnoreCase( prev ) > 0 ) done = true;
				else goingUp = false;
			}
			if ( !done )
			{
				if ( goingUp )
				{
					// Moving up puts the next box index into the vacated slot; moving down puts
					// the previous index there.
					boxesOrder[ count ] = count + 1; count++; boxesOrder[ count ] = count - 1;
				}
				else
				{
					boxesOrder[ count ] = count - 1; count--; boxesOrder[ count ] = count + 1;
				}
			}
		}
		// A name that sorts before Crime first steps to slot 6 and back, which leaves slot 6
		// holding box 5. Once the box settles below slot 5, slot 6 is reset to box 6.
		boxesOrder[ count ] = 5;
		if ( count < 5 ) boxesOrder[ 6 ] = 6;
	}
	
	void initBoxes ()
	{
		// Every label starts with a space, which sortBoxes strips before comparing.
		boxes = new JCheckBox [ 21 ];
		boxes[ 0 ] = new JCheckBox( " Action" );
		boxes[ 0 ].setToolTipText( "Show all movies that contain an element of action." );
		boxes[ 1 ] = new JCheckBox( " Adventure" );
			boxes[ 1 ].setToolTipText( "Show all movies that can be considered an adventure." );
		boxes[ 2 ] = new JCheckBox( " Classic" );
			boxes[ 2 ].setToolTipText( "Show all movies that can be considered a classic." );
		boxes[ 3 ] = new JCheckBox( " Comedy" );
			boxes[ 3 ].setToolTipText( "Show all movies that contain an element of comedy." );
		boxes[ 4 ] = new JCheckBox( " Crime" );
			boxes[ 4 ].setToolTipText( "Show all movies that contain an element of crime." );
		// Box 5 takes its label from main.customGenre, which is why sortBoxes moves only this box.
		boxes[ 5 ] = new JCheckBox( " " + theGUI.main.customGenre );
			boxes[ 5 ].setToolTipText( "Show all movies that are of the custom genre:  " + theGUI.main.customGenre + "." );
		boxes[ 6 ] = new JCheckBox( " Drama" );
			boxes[ 6 ].setToolTipText( "Show all movies that contain an element of drama." );
		boxes[ 7 ] = new JCheckBox( " Factual" );
			boxes[ 7 ].setToolTipText( "Show all movies that can be somewhat factual (documentary, historical, or based on a true story)." );
		boxes[ 8 ] = new JCheckBox( " Family" );
			boxes[ 8 ].setToolTipText( "Show all movies that can be considered a family movie." );
		boxes[ 9 ] = new JCheckBox( " Fantasy" );
			boxes[ 9 ].setToolTipText( "Show all movies that contain an element of fantasy." );
		boxes[ 10 ] = new JCheckBox( " Foreign" );
			boxes[ 10 ].setToolTipText( "Show all movies that were produced in a foreign country." );
		boxes[ 11 ] = new JCheckBox( " Musical" ); 
			boxes[ 11 ].setToolTipText( "Show all movies that contain an element of a music or are considered a musical." );
		boxes[ 12 ] = new JCheckBox( " Mystery" );
			boxes[ 12 ].setToolTipText( "Show all movies that contain an element of mystery." );
		boxes[ 13 ] = new JCheckBox( " Play" );
			boxes[ 13 ].setToolTipText( "Show all movies that are a play (or based on one)." );
		boxes[ 14 ] = new JCheckBox( " Romance" );
			boxes[ 14 ].setToolTipText( "Show all movies that contain an element of romance." );
		boxes[ 15 ] = new JCheckBox( " Romantic Comedy" );
			boxes[ 15 ].setToolTipText( "Show all movies that can be considered a romantic comedy." );
		boxes[ 16 ] = new JCheckBox( " Science Fiction" );
			boxes[ 16 ].setToolTipText( "Show all movies that contain an element of science fiction." );
		boxes[ 17 ] = new JCheckBox( " Sports" );
			boxes[ 17 ].setToolTipText( "Show all movies that contain an element of sports." );
		boxes[ 18 ] = new JCheckBox( " Suspense" );
			boxes[ 18 ].setToolTipText( "Show all movies that contain an element of suspense." );
		boxes[ 19 ] = new JCheckBox( " War/Military" );
			boxes[ 19 ].setToolTipText( "Show all movies that contain an element of war or involves a military unit." );
		boxes[ 20 ] = new JCheckBox( " Western" );
			boxes[ 20 ].setToolTipText( "Show all movies that can be considered a western." );
		
		boxesOrder = new int [ 21 ];
		// Every box triggers a re-filter through MyActionListener. The selection tab then takes
		// the genre tab's order, so both tabs lay the boxes out alike.
		for ( int i = 0; i < 21; i++ ) { boxesOrder[ i ] = i; boxes[ i ].addActionListener( listener ); }
		if ( selectionTab ) boxesOrder = theGUI.genreTab.boxesOrder;
		else sortBoxes();

		// "After" starts selected. With the month and year boxes on their first items (January of
		// the oldest entry year), the first filter keeps every movie entered from that month on.
		postMonthCheck = new JRadioButton( "After" ); postMonthCheck.setSelected( true );
			postMonthCheck.addActionListener( listener );
			postMonthCheck.setToolTipText( "Show all movies that were added AFTER (and including) the displayed month/year." );
		singleMonthCheck = new JRadioButton( "During" ); singleMonthCheck.addActionListener( listener );
			singleMonthCheck.setToolTipText( "Show all movies that were added DURING the displayed month." );
		preMonthCheck = new JRadioButton( "Before" ); preMonthCheck.addActionListener( listener );
			preMonthCheck.setToolTipText( "Show all movies that were added BEFORE (and including) the displayed month/year." );
		singleMonthCheck.setHorizontalTextPosition( SwingConstants.CENTER );
			singleMonthCheck.setVerticalTextPosition( SwingConstants.BOTTOM );
		postMonthCheck.setHorizontalTextPosition( SwingConstants.CENTER );
			postMonthCheck.setVerticalTextPosition( SwingConstants.BOTTOM );
		preMonthCheck.setHorizontalTextPosition( SwingConstants.CENTER );
			preMonthCheck.setVerticalTextPosition( SwingConstants.BOTTOM );
		
		editCheck = new JRadioButton( " View Details    (Switches to Movie Details Tab) " );
			editCheck.addActionListener( listener );
			editCheck.setToolTipText( "If you click on a movie, the program will switch to the 'Movie Details' tab " +
					"and display all information for that movie." );
		posterCheck = new JRadioButton( " View Movie Poster   (Switches to Poster View Tab)" );
			posterCheck.addActionListener( listener );
			posterCheck.setToolTipText( "If you click on a movie, the program will switch to the 'Poster View' tab " +
					"and display the movie file associated with that movie." );
		// The third click action adds titles in library mode and removes them in selection mode;
		// listSelection picks the direction from selectionTab.
		if ( selectionTab )
		{
			selectionCheck = new JRadioButton( " Remove Movie from Selections List        " );
				selectionCheck.setToolTipText( "If you click on a movie, the program will remove that title from this tab." );
		}
		else
		{
			selectionCheck = new JRadioButton( " Add Movie to Selections Tab                     " );
				selectionCheck.setToolTipText( "Sets the action to add the title to the 'Selections' tab if you click on a title." );
		}
		selectionCheck.addActionListener( listener );
		libraryCheck = new JRadioButton( " All Movies" ); libraryCheck.addActionListener( listener );
			libraryCheck.setSelected( true );
			libraryCheck.setToolTipText( "Displays all movies matching the selected criteria." );
		inStockCheck = new JRadioButton( " Movies In Stock" ); inStockCheck.addActionListener( listener );
			inStockCheck.setToolTipText( "Displays only movies that haven't been checked out." );
		checkedOutCheck = new JRadioButton( " Movies Checked Out" ); checkedOutCheck.addActionListener( listener );
			checkedOutCheck.setToolTipText( "Displays only movies that have are currently checked out." );
		
		// Both modes start with View Details as the click action; only the wording of the clear
		// button differs.
		if ( selectionTab )
		{
			resetSelection = new JButton( "Clear All Entries" );
			resetSelection.setToolTipText( "Deletes ALL titles from this tab, regardless of criteria selected.   (Quick-Key: c)" );
			editCheck.setSelected( true );
		}
		else
		{
			editCheck.setSelected( true );
			resetSelection = new JButton( "Clear All Entries in Selections Tab" );
			resetSelection.setToolTipText( "Deletes ALL titles from the 'Selections' tab, regardless of criteria selected.   (Quick-Key: c)" );
		}
		resetSelection.addActionListener( listener );
		// initButtonArea places reloadSaved only in selection mode and addAll only in library
		// mode.
		reloadSaved = new JButton( "Reload Selections Last Saved" ); reloadSaved.addActionListener( listener );
			reloadSaved.setToolTipText( "Resets this list of movies to the list that was last saved.   (Quick-Key: r)" );
		addAll = new JButton("Add All Visible to Selections Tab"); addAll.addActionListener( listener );
			addAll.setToolTipText( "Adds all movies that meet the current criteria to the 'Selections' tab.   (Quick-Key: a)" );
		advSearch = new JButton( "Edit Advanced Search Criteria" ); advSearch.addActionListener( listener );
		advSearch.setToolTipText( "Subject currently displayed movies to the following criteria: rating, year produced, cast, and director." +
				"    (Quick-Key: e)" );
	}
	
	// Lays the 21 boxes out in seven columns of three, each filled top to bottom. Slot 3*c + r
	// goes to column c, row r, and boxesOrder turns the slot into a box index. Column sizes depend
	// on the look-and-feel and OS flags in theGUI.main; on a Mac without Substance the sixth
	// column is 16 pixels wider.
	JPanel initGenreCheckBoxes ( )
	{
		boolean showBorders = false; int w = 136, h = 73;
		if ( theGUI.main.otherOS && theGUI.main.substanceLookAndFeel ) h += 2;
		JPanel row = new JPanel( new FlowLayout( ) );
		if ( showBorders ) row.setBorder( BorderFactory.createLineBorder( Color.gray ) );
		JPanel col1 = new JPanel(); col1.setLayout( new BoxLayout( col1, BoxLayout.PAGE_AXIS ) );
			if ( showBorders ) col1.setBorder( BorderFactory.createLineBorder( Color.gray ) ); col1.setPreferredSize( new Dimension( w, h ) );
		JPanel col2 = new JPanel();	col2.setLayout( new BoxLayout( col2, BoxLayout.PAGE_AXIS ) );
			if ( showBorders ) col2.setBorder( BorderFactory.createLineBorder( Color.gray ) ); col2.setPreferredSize( new Dimension( w, h ) );
		JPanel col3 = new JPanel();	col3.setLayout( new BoxLayout( col3, BoxLayout.PAGE_AXIS ) );
			if ( showBorders ) col3.setBorder( BorderFactory.createLineBorder( Color.gray ) ); col3.setPreferredSize( new Dimension( w, h ) );
		JPanel col4 = new JPanel();	col4.setLayout( new BoxLayout( col4, BoxLayout.PAGE_AXIS ) );
			if ( showBorders ) col4.setBorder( BorderFactory.createLineBorder( Color.gray ) ); col4.setPreferredSize( new Dimension( w, h ) );
		JPanel col5 = new JPanel();	col5.setLayout( new BoxLayout( col5, BoxLayout.PAGE_AXIS ) );
			if ( showBorders ) col5.setBorder( BorderFactory.createLineBorder( Color.gray ) ); col5.setPreferredSize( new Dimension( w, h ) );
		JPanel col6 = new JPanel();	col6.setLayout( new BoxLayout( col6, BoxLayout.PAGE_AXIS ) );
			if ( showBorders ) col6.setBorder( BorderFactory.createLineBorder( Color.gray ) );
		JPanel col7 = new JPanel();	col7.setLayout( new BoxLayout( col7, BoxLayout.PAGE_AXIS ) );
			if ( showBorders ) col7.setBorder( BorderFactory.createLineBorder( Color.gray ) );
		if ( theGUI.main.mac && !theGUI.main.substanceLookAndFeel )
		{
			w = 134;
			col1.setPreferredSize( new Dimension( w, h ) );
			col2.setPreferredSize( new Dimension( w, h ) );
			col3.setPreferredSize( new Dimension( w, h ) );
			col4.setPreferredSize( new Dimension( w, h ) );
			col5.setPreferredSize( new Dimension( w, h ) );
			col6.setPreferredSize( new Dimension( w + 16, h ) );
			col7.setPreferredSize( new Dimension( w, h ) );
		}
		else
		{
			col1.setPreferredSize( new Dimension( w, h ) );
			col2.setPreferredSize( new Dimension( w, h ) );
			col3.setPreferredSize( new Dimension( w, h ) );
			col4.setPreferredSize( new Dimension( w, h ) );
			col5.setPreferredSize( new Dimension( w, h ) );
			col6.setPreferredSize( new Dimension( w, h ) );
			col7.setPreferredSize( new Dimension( w, h ) );
		}
		// Example: slot 7 gives c = 2, r = 1, so boxesOrder[7] fills the middle row of the third
		// column.
		for ( int c = 0; c < 7; c++ ) for ( int r = 0; r < 3; r++ )
		{
			if ( c == 0 ) col1.add( boxes [ boxesOrder[ ( 3 * c ) + r ] ] );
			if ( c == 1 ) col2.add( boxes [ boxesOrder[ ( 3 * c ) + r ] ] );
			if ( c == 2 ) col3.add( boxes [ boxesOrder[ ( 3 * c ) + r ] ] );
			if ( c == 3 ) col4.add( boxes [ boxesOrder[ ( 3 * c ) + r ] ] );
			if ( c == 4 ) col5.add( boxes [ boxesOrder[ ( 3 * c ) + r ] ] );
			if ( c == 5 ) col6.add( boxes [ boxesOrder[ ( 3 * c ) + r ] ] );
			if ( c == 6 ) col7.add( boxes [ boxesOrder[ ( 3 * c ) + r ] ] );
		}
		row.add( col1 ); row.add( col2 ); row.add( col3 ); row.add( col4 );
		row.add( col5 ); row.add( col6 ); row.add( col7 );
		return row;
	}

	// Builds the row above the genre boxes: the click-action box, the date box, the stock box and
	// the buttons, with widths chosen by look-and-feel and OS. On a Mac the two action labels are
	// shortened to fit the narrower box.
	JPanel initChoicesRow ()
	{
		JPanel p = new JPanel( new FlowLayout() );
		int spacer = 0, height = 110;
		if ( !theGUI.main.javaLookAndFeel )
		{
			if ( theGUI.main.mac )
			{
				posterCheck.setText(" View Movie Poster (Switch to Poster View) ");
				editCheck.setText(" View Details    (Switch to Movie Details) ");
				p.setPreferredSize( new Dimension( theGUI.tabW - 2, 125 ) );
				spacer = 1;
				p.add( initClickChoiceBox( 303, height ) ); p.add( ConstraintedJPanel.customSpaces( spacer ) );
				p.add( initDateBox( 225, height ) ); p.add( ConstraintedJPanel.customSpaces( spacer ) );
				p.add( initInStockChoiceBox( 180, height ) ); p.add( ConstraintedJPanel.customSpaces( spacer ) );
			}
			else
			{
				spacer = 10;
				p.add( initClickChoiceBox( 310, height ) ); p.add( ConstraintedJPanel.customSpaces( spacer ) );
				p.add( initDateBox( 195, height ) ); p.add( ConstraintedJPanel.customSpaces( spacer ) );
				p.add( initInStockChoiceBox( 160, height ) ); p.add( ConstraintedJPanel.customSpaces( spacer ) );
			}
		}
		else
		{
			if ( theGUI.main.mac && !theGUI.main.substanceLookAndFeel )
			{
				posterCheck.setText(" View Movie Poster (Switch to Poster View) ");
				editCheck.setText(" View Details    (Switch to Movie Details) ");
				p.setPreferredSize( new Dimension( theGUI.tabW - 2, 125 ) );
				spacer = 1;
				p.add( initClickChoiceBox( 303, height ) ); p.add( ConstraintedJPanel.customSpaces( spacer ) );
				p.add( initDateBox( 225, height ) ); p.add( ConstraintedJPanel.customSpaces( spacer ) );
				p.add( initInStockChoiceBox( 180, height ) ); p.add( ConstraintedJPanel.customSpaces( spacer ) );
			}
			else
			{
				// Substance on other systems gets 3 more pixels of height, matching the extra
				// height given to the genre columns.
				if ( theGUI.main.otherOS && theGUI.main.substanceLookAndFeel )
					height += 3;
				spacer = 2;
				p.add( initClickChoiceBox( 325, height ) ); p.add( ConstraintedJPanel.customSpaces( spacer ) );
				p.add( initDateBox( 200, height ) ); p.add( ConstraintedJPanel.customSpaces( spacer ) );
				p.add( initInStockChoiceBox( 160, height ) ); p.add( ConstraintedJPanel.customSpaces( spacer ) );
			}
		}
		p.add( initButtonArea() );
		return p;
	}

	// Stacks up to three buttons: addAll (library mode) or reloadSaved (selection mode), then
	// resetSelection, then advSearch in library mode only. Under a native look-and-feel the
	// selection tab's row is shorter, since it holds one button fewer.
	JPanel initButtonArea ()
	{
		boolean showBorders = false;
		JPanel row = new JPanel( new FlowLayout( ) );
		if ( showBorders ) row.setBorder( BorderFactory.createLineBorder( Color.red ) );
		JPanel panel1 = new JPanel(); panel1.setLayout( new BorderLayout() );
		if ( showBorders ) panel1.setBorder( BorderFactory.createLineBorder( Color.blue ) );
		JPanel panel2 = new JPanel(); panel2.setLayout( new BorderLayout() );
		if ( showBorders ) panel2.setBorder( BorderFactory.createLineBorder( Color.green ) );
		JPanel panel3 = new JPanel(); panel3.setLayout( new BorderLayout() );
		if ( showBorders ) panel3.setBorder( BorderFactory.createLineBorder( Color.pink ) );
		if ( !theGUI.main.javaLookAndFeel )
		{
			if ( theGUI.main.mac )
			{
				if ( !selectionTab ) row.setPreferredSize( new Dimension( 242, 110 ) );
				else row.setPreferredSize( new Dimension( 242, 87 ) );
				panel1.setPreferredSize( new Dimension( 240, 29 ) );
				panel2.setPreferredSize( new Dimension( 240, 29 ) );
				panel3.setPreferredSize( new Dimension( 240, 29 ) );
			}
			else
			{
				if ( !selectionTab ) row.setPreferredSize( new Dimension( 197, 110 ) );
				else row.setPreferredSize( new Dimension( 197, 87 ) );
				panel1.setPreferredSize( new Dimension( 195, 25 ) );
				panel2.setPreferredSize( new Dimension( 195, 25 ) );
				panel3.setPreferredSize( new Dimension( 195, 25 ) );
			}
		}
		else
		{
			if ( theGUI.main.mac && !theGUI.main.substanceLookAndFeel )
			{
				row.setPreferredSize( new Dimension( 246, 92 ) );
				panel1.setPreferredSize( new Dimension( 244, 25 ) );
				panel2.setPreferredSize( new Dimension( 244, 25 ) );
				panel3.setPreferredSize( new Dimension( 244, 25 ) );
			}
			else
			{
				row.setPreferredSize( new Dimension( 230, 92 ) );
				panel1.setPreferredSize( new Dimension( 228, 25 ) );
				panel2.setPreferredSize( new Dimension( 228, 25 ) );
				panel3.setPreferredSize( new Dimension( 228, 25 ) );
			}
		}
		
		// This is the only place the mode decides which of the two buttons goes first.
		if ( !selectionTab ) panel1.add( addAll ); else panel1.add( reloadSaved );
		panel2.add( resetSelection ); 
		panel3.add( advSearch );

		row.add( panel1 );
		if ( selectionTab ) row.add( ConstraintedJPanel.customSpaces( 40 ) );
		row.add( panel2 );
		if ( !selectionTab )
		{
			if ( !theGUI.main.javaLookAndFeel && theGUI.main.windows ) row.add( ConstraintedJPanel.customSpaces( 40 ) );
			row.add( panel3 );
		}
		return row;
	}

	// Builds the date filter: Before, During and After radios, a month box and a year box. The
	// month and year boxes re-filter on change.
	JPanel initDateBox ( int w, int h )
	{
		String [] months = { " January", " February", " March", " April", " May", " June", " July", " August", 
				" September", " October", " November", " December" };
		// Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy", so after five tokens are
		// skipped the next token is the current year.
		FileReader date = new FileReader( new Date().toString() );
		date.skipTokens( 5, true ); int thisYear = Integer.parseInt( date.nextToken() );
		// Holds one entry per year, from main.oldestEntryYear up to this year. run relies on year
		// index i meaning oldestEntryYear + i, and on month index i meaning month i + 1. Example:
		// with oldest year Y and the current year Y + 3 there are four entries, and index 2 means
		// Y + 2.
		String [] years = new String[ thisYear - theGUI.main.oldestEntryYear + 1 ];
		for ( int i = 0; i < years.length; i++ )
			years[ i ] = " " + String.valueOf( theGUI.main.oldestEntryYear + i ) + " ";
		monthDropper = new JComboBox( months );
			monthDropper.addActionListener( listener );
		yearDropper = new JComboBox( years );
			yearDropper.addActionListener( listener );
		ConstraintedJPanel box = new ConstraintedJPanel( new Dimension( w, h ) );
		box.setBorder( BorderFactory.createTitledBorder( " Only show movies entered... " ) );
		JPanel dateRow = new JPanel( new FlowLayout() );
		if ( !theGUI.main.javaLookAndFeel ) { if ( theGUI.main.mac ) dateRow.setPreferredSize( new Dimension( 200, 80 ) ); else dateRow.setPreferredSize( new Dimension( 170, 80 ) ); }
		else { if ( theGUI.main.mac && !theGUI.main.substanceLookAndFeel ) dateRow.setPreferredSize( new Dimension( 185, 80 ) );
			else if ( theGUI.main.otherOS && theGUI.main.substanceLookAndFeel ) dateRow.setPreferredSize( new Dimension( 185, 82 ) );
			else dateRow.setPreferredSize( new Dimension( 185, 80 ) );
		}
		int spaces;
		// A Mac with the Java look-and-feel but without Substance gets tighter spacing between the
		// radios.
		if ( theGUI.main.mac && theGUI.main.javaLookAndFeel && !theGUI.main.substanceLookAndFeel ) spaces = 2;
		else spaces = 5;
		dateRow.add( preMonthCheck ); dateRow.add( ConstraintedJPanel.customSpaces( spaces ) );
		dateRow.add( singleMonthCheck ); dateRow.add( ConstraintedJPanel.customSpaces( spaces ) );
		dateRow.add( postMonthCheck ); dateRow.add( monthDropper ); dateRow.add( yearDropper );
		box.addNewLine( dateRow, 100, 50, 0 );
		
		return box;
	}

	// Titled box stacking the three click-action radios: poster, details, and add or remove
	// selection.
	JPanel initClickChoiceBox ( int w, int h )
	{
		ConstraintedJPanel panel = new ConstraintedJPanel( new Dimension( w, h ) );
		panel.setBorder( BorderFactory.createTitledBorder( " Action When Clicking on a Movie... " ) );
		panel.setPreferredSize( new Dimension( w, h ) );
		JPanel row = new JPanel();
		row.setLayout( new BoxLayout( row, BoxLayout.PAGE_AXIS ) );
		row.add( posterCheck ); row.add( editCheck ); row.add( selectionCheck ); panel.addNewLine( row, 100, 100, 0 );
		return panel;
	}
	
	// Titled box stacking the three stock radios that run reads last.
	JPanel initInStockChoiceBox ( int w, int h )
	{
		ConstraintedJPanel panel = new ConstraintedJPanel( new Dimension( w, h ) );
		panel.setBorder( BorderFactory.createTitledBorder( " Limit Searches To... " ) );
		panel.setPreferredSize( new Dimension( w, h ) );
		JPanel row = new JPanel();
		row.setLayout( new BoxLayout( row, BoxLayout.PAGE_AXIS ) );
		row.add( libraryCheck ); row.add( inStockCheck ); row.add( checkedOutCheck ); panel.addNewLine( row, 100, 100, 0 );
		return panel;
	}

	// The labels read column1 to column4, so updateColRanges must run first; drawTab calls it
	// before building the headers.
	JPanel initColumnHeaders()
	{
		JPanel row = new JPanel( new FlowLayout() ); row.setPreferredSize( new Dimension ( 1000, 30 ) );
		int x, y;
		if ( theGUI.main.mac && !theGUI.main.javaLookAndFeel ) { x = 243; y = 20; }
		else { x = 243; y = 20; }
		col1 = new JLabel( column1 ); col2 = new JLabel( column2 );
		col3 = new JLabel( column3 ); col4 = new JLabel( column4 );
		JPanel row1 = new JPanel( new FlowLayout() ); row1.setPreferredSize( new Dimension ( x, y ) );
			row1.add( col1 );
		JPanel row2 = new JPanel( new FlowLayout() ); row2.setPreferredSize( new Dimension ( x, y ) );
			row2.add( col2 );
		JPanel row3 = new JPanel( new FlowLayout() ); row3.setPreferredSize( new Dimension ( x, y ) );
			row3.add( col3 );
		JPanel row4 = new JPanel( new FlowLayout() ); row4.setPreferredSize( new Dimension ( x, y ) );
			row4.add( col4 );
		row.add( row1 ); row.add( row2 ); row.add( row3 ); row.add( row4 );
		return row;
	}

	// Splits the number of titles in genreV into four runs, gives the first size % 4 columns one
	// extra title, and records each run's first and last title. Example: 10 titles give step 2 and
	// mod 2, so the runs hold 3, 3, 2 and 2 titles, covering indices 0–2, 3–5, 6–7 and 8–9.
	void updateColRanges ()
	{
		Vector flics = genreV; int size = flics.size(), step = size / 4, mod = size % 4, col3 = 0, col2 = 0, col1 = 0;
		if ( size > 4 )
		{
		 movie temp; temp = (movie)( flics.elementAt( 0 ) );
			rangeStart1 = temp.title;
			if ( mod > 0 ) col1 = step + 1; else col1 = step;
			temp = (movie)( flics.elementAt( col1 - 1 ) );
			rangeEnd1 = temp.title;
			temp = (movie)( flics.elementAt( col1 ) );
			rangeStart2 = temp.title;
			if ( mod > 1 ) col2 = step + 1; else col2 = step;
			temp = (movie)( flics.elementAt( col1 + col2 - 1 ) );
			rangeEnd2 = temp.title;
			temp = (movie)( flics.elementAt( col1 + col2 ) );
			rangeStart3 = temp.title;
			if ( mod > 2 ) col3 = step + 1; else col3 = step;
			temp = (movie)( flics.elementAt( col1 + col2 + col3 - 1 ) );
			rangeEnd3 = temp.title;
			temp = (movie)( flics.elementAt( col1 + col2 + col3 ) );
			rangeStart4 = temp.title;
			temp = (movie)( flics.elementAt( size - 1 ) );
			rangeEnd4 = temp.title;
		}
		else if ( size >= 1 ) {
			movie temp = (movie)( flics.elementAt( 0 ) );
			rangeStart1 = temp.title; rangeEnd1 = temp.title;
			if ( size > 1 ) temp = (movie)( flics.elementAt( 1 ) );
			rangeStart2 = temp.title;  rangeEnd2 = temp.title;
			if ( size > 2 ) temp = (movie)( flics.elementAt( 2 ) );
			rangeStart3 = temp.title; rangeEnd3 = temp.title;
			if ( size > 3 ) temp = (movie)( flics.elementAt( 3 ) );
			rangeStart4 = temp.title; rangeEnd4 = temp.title;
		}
		// Blanks every column with no title of its own; with 0 titles all eight bounds become "".
		if ( size < 1 ) { rangeEnd1 = ""; rangeStart1 = ""; }
		if ( size <= 1 ) { rangeEnd2 = ""; rangeStart2 = ""; }
		if ( size <= 2 ) { rangeEnd3 = ""; rangeStart3 = ""; }
		if ( size <= 3 ) { rangeEnd4 = ""; rangeStart4 = ""; }
		
		// A header shows the first two letters of each bound, or the whole bound when it is
		// shorter. Example: "Alien" to "Batman" gives 'Al'  through  'Ba', and two empty bounds
		// give "".
		if ( rangeStart1.length() > 1 && rangeEnd1.length() > 1 ) {
			column1 = "'" + rangeStart1.substring( 0, 2 ) + "'  through  '" +
								rangeEnd1.substring( 0, 2 ) + "'"; }
		else if ( rangeStart1.length() <= 0 && rangeEnd1.length() <= 0 ) { column1 = "";}
		else if ( rangeStart1.length() > 1 && rangeEnd1.length() <= 1 ) {
			column1 = "'" + rangeStart1.substring(0,2) + "'  through  '" + rangeEnd1 + "'";
		} else if ( rangeStart1.length() <= 1 && rangeEnd1.length() > 1 ) {
			column1 = "'" + rangeStart1 + "'  through  '" + rangeEnd1.substring( 0, 2 ) + "'";
		} else { column1 = "'" + rangeStart1 + "'  through  '" + rangeEnd1 + "'"; }

		if ( rangeStart2.length() > 1 && rangeEnd2.length() > 1 ) {
			column2 = "'" + rangeStart2.substring( 0, 2 ) + "'  through  '" +
								rangeEnd2.substring( 0, 2 ) + "'"; }
		else if ( rangeStart2.length() <= 0 && rangeEnd2.length() <= 0 ) { column2 = ""; }
		else if ( rangeStart2.length() > 1 && rangeEnd2.length() <= 1 ) {
			column2 = "'" + rangeStart2.substring(0,2) + "'  through  '" + rangeEnd2 + "'";
		} else if ( rangeStart2.length() <= 1 && rangeEnd2.length() > 1 ) {
			column2 = "'" + rangeStart2 + "'  through  '" + rangeEnd2.substring( 0, 2 ) + "'";
		} else { column2 = "'" + rangeStart2 + "'  through  '" + rangeEnd2 + "'"; }

		if ( rangeStart3.length() > 1 && rangeEnd3.length() > 1 ) {
			column3 = "'" + rangeStart3.substring( 0, 2 ) + "'  through  '" +
								rangeEnd3.substring( 0, 2 ) + "'";  }
		else if ( rangeStart3.length() <= 0 && rangeEnd3.length() <= 0 ) { column3 = ""; }
		else if ( rangeStart3.length() > 1 && rangeEnd3.length() <= 1 ) {
			column3 = "'" + rangeStart3.substring(0,2) + "'  through  '" + rangeEnd3 + "'";
		} else if ( rangeStart3.length() <= 1 && rangeEnd3.length() > 1 ) {
			column3 = "'" + rangeStart3 + "'  through  '" + rangeEnd3.substring( 0, 2 ) + "'";
		} else { column3 = "'" + rangeStart3 + "'  through  '" + rangeEnd3 + "'"; }

		if ( rangeStart4.length() > 1 && rangeEnd4.length() > 1 )  {
			column4 = "'" + rangeStart4.substring( 0, 2 ) + "'  through  '" +
								rangeEnd4.substring( 0, 2 ) + "'";  }
		else if ( rangeStart4.length() <= 0 && rangeEnd4.length() <= 0 ) { column4 = ""; }
		else if ( rangeStart4.length() > 1 && rangeEnd4.length() <= 1 ) {
			column4 = "'" + rangeStart4.substring(0,2) + "'  through  '" + rangeEnd4 + "'";
		} else if ( rangeStart4.length() <= 1 && rangeEnd4.length() > 1 ) {
			column4 = "'" + rangeStart4 + "'  through  '" + rangeEnd4.substring( 0, 2 ) + "'";
		} else { column4 = "'" + rangeStart4 + "'  through  '" + rangeEnd4 + "'"; }
		
		// drawTab creates the header labels after its first call to this method, so they are
		// refreshed only once theGUI.loaded is true.
		if ( theGUI.loaded ) refreshColumns();
	}
	
	void refreshColumns ()
	{
		col1.setText( column1 ); col2.setText( column2 );
		col3.setText( column3 ); col4.setText( column4 );
	}

	// Builds the whole tab. Ranges come first because the headers and lists read them, followed by
	// the choices row, the genre boxes, the headers and four lists side by side; any earlier
	// contents are replaced.
	void drawTab ()
	{
		updateColRanges();
		tabPanel = new ConstraintedJPanel( new Dimension( theGUI.tabW, theGUI.tabH ) );
		
		tabPanel.addNewLine( initChoicesRow(), 100, 50, 0 );
		tabPanel.verticalSpace( 2 ); 
		tabPanel.addNewLine( initGenreCheckBoxes(), 100, 50, 0 );
		tabPanel.verticalSpace( 1 );
		tabPanel.addNewLine( initColumnHeaders(), 100, 50, 0 );
		tabPanel.addNewLine( initList( 1, rangeStart1, rangeEnd1 ), 20, 50, 0 );
		tabPanel.addSameLine( initList( 2, rangeStart2, rangeEnd2 ), 25, 25 );
		tabPanel.addSameLine( initList( 3, rangeStart3, rangeEnd3 ), 25, 50 );
		tabPanel.addSameLine( initList( 4, rangeStart4, rangeEnd4 ), 25, 75 );

		removeAll();
		this.add( tabPanel );
		
	}

	// Builds one column's list from the titles in genreV that sort, ignoring case, between start
	// and finish. begin is the first index at or after start. The scan then extends end while
	// titles sort before finish and stops at the first title that does not, ending on it if it is
	// equal and one before it otherwise. Column 4 runs to the end of genreV instead. Entries read
	// "n-Title", with n the 1-based index in genreV; other handlers take the title from after the
	// first '-'.
	JScrollPane initList ( int col, String start, String finish )
	{
		Dimension size;
		// The list's size is chosen from the look-and-feel and OS flags.
		if ( theGUI.main.mac && !theGUI.main.substanceLookAndFeel ) { if ( theGUI.main.javaLookAndFeel ) size = new Dimension( 250, 380 ); else size = new Dimension( 250, 380 ); }
		else if ( theGUI.main.javaLookAndFeel && !theGUI.main.substanceLookAndFeel ) size = new Dimension( 250, 384 );
		else if ( theGUI.main.otherOS ) size = new Dimension( 249, 369 );
		else size = new Dimension( 250, 390 );
    	int begin = 0, end = 0, count = 0;
    	boolean started = false, done = false;
    	DefaultListModel theModel = new DefaultListModel();
    	Vector movies = genreV;
    	String firstTitle = "";
    	// Example: Alien, Batman, Cars, Dune and Heat give the ranges Alien–Batman, Cars–Cars,
    	// Dune–Dune and Heat–Heat. For column 2, Cars at index 2 sets begin and end to 2; Dune
    	// does not sort before "Cars", so end stays 2 and the scan stops, leaving the one entry
    	// "3-Cars".
    	for ( int i = 0; i < movies.size(); i++ )
    	{
    		movie curr = (movie)( movies.elementAt( i ) );
    		if ( !started ){
    			if ( curr.title.compareToIgnoreCase( start ) >= 0 )	{
    				firstTitle = curr.title;
    				begin = i; end = begin; started = true;
    			}
    		} else {
    			if ( curr.title.compareToIgnoreCase( finish ) < 0 || done ) { end++; }
    			else {
    				if ( curr.title.compareToIgnoreCase( finish ) == 0 ) end = i;
    				else end = i - 1;
    				// Setting i past the size ends the loop at the first title that does not sort
    				// before finish.
    				count++; done = true; i = ( movies.size() + 5 );
    			}
    			if ( !done ) count++;
    		}
    	}
		// For a two-title list where the scan left end at 0, the second title is included if it
		// sorts before finish.
		if ( end == 0 && movies.size() - begin > 1 && begin == movies.size() - 2 )
		{
			movie curr = (movie)( movies.elementAt( begin + 1 ) );
			if ( curr.title.compareToIgnoreCase( finish ) < 0 ) end = begin + 1;
		}
    	// If no title reached start, or the first one found already sorts after finish, the column
    	// gets a single "" entry, so every model has at least one row.
    	if ( started && firstTitle.compareToIgnoreCase( finish ) <= 0 ) {
    		// An end of 0 outside column 4, or no title after begin in column 4, means only the
    		// title at begin is shown.
    		if ( ( end == 0 && col != 4 ) || ( col == 4 && count < 1 ) ) {
    			movie curr = (movie)( movies.elementAt( begin ) );
    			theModel.addElement( ( begin + 1 ) + "-" + curr.title );
    		}
    		else {
    			int stop;
    			if ( col == 4 ) stop = genreV.size() - 1; else stop = end;
    			for ( int i = begin; i <= stop; i++ )
    			{
    				movie curr = (movie)( movies.elementAt( i ) );
    				theModel.addElement( ( i + 1 ) + "-" + curr.title );
    			}
    		}
    	}
    	else {
    		theModel.addElement( "" );
		}
		// Each column keeps its own JList field, which the listeners, the tooltip adapter and
		// refineList all read.
		if ( col == 1 ) {
	    	  list1 = new JList(theModel);
	    	  list1.addListSelectionListener( listListener );
	    	  list1.addMouseMotionListener( mouse1 );
	    	  JScrollPane thePane = new JScrollPane(list1);
	    	  thePane.setPreferredSize( size ); return thePane;
		}
		else if ( col == 2 ) {
	    	  list2 = new JList(theModel);
	    	  list2.addListSelectionListener( listListener );
	    	  list2.addMouseMotionListener( mouse2 );
	    	  JScrollPane thePane = new JScrollPane(list2);
	    	  thePane.setPreferredSize( size ); return thePane;
		}
		else if ( col == 3 ) {
	    	  list3 = new JList(theModel);
	    	  list3.addListSelectionListener( listListener );
	    	  list3.addMouseMotionListener( mouse3 );
	    	  JScrollPane thePane = new JScrollPane(list3);
	    	  thePane.setPreferredSize( size ); return thePane;
		}
		else {
	    	  list4 = new JList(theModel);
	    	  list4.addListSelectionListener( listListener );
	    	  list4.addMouseMotionListener( mouse4 );
	    	  JScrollPane thePane = new JScrollPane(list4);
	    	  thePane.setPreferredSize( size ); return thePane;
		}
	}

	// Runs the same range scan as initList but installs the new model on the existing JList, so
	// its listeners and scroll pane stay. run calls it after each filter.
	void refineList ( int col, String start, String finish )
	{
		int begin = 0, end = 0, count = 0;
    	boolean started = false, done = false;
    	DefaultListModel theModel = new DefaultListModel();
    	Vector movies = genreV;
    	String firstTitle = "";
    	for ( int i = 0; i < movies.size(); i++ )
    	{
    		movie curr = (movie)( movies.elementAt( i ) );
    		if ( !started )
    		{
    			if ( curr.title.compareToIgnoreCase( start ) >= 0 )	{
    				firstTitle = curr.title;
    				begin = i; end = begin; started = true;
    			}
    		} else {
    			if ( curr.title.compareToIgnoreCase( finish ) < 0 || done ) { end++; }
    			else {
    				if ( curr.title.compareToIgnoreCase( finish ) == 0 ) end = i;
    				else end = i - 1;
    				count++; done = true; i = ( movies.size() + 5 );
    			}
    			if ( !done ) count++;
    		}
    	}
		if ( end == 0 && movies.size() - begin > 1 && begin == movies.size() - 2 )
		{
			movie curr = (movie)( movies.elementAt( begin + 1 ) );
			if ( curr.title.compareToIgnoreCase( finish ) < 0 ) end = begin + 1;
		}
    	if ( started && firstTitle.compareToIgnoreCase( finish ) <= 0 )
    	{
    		if ( ( end == 0 && col != 4 ) || ( col == 4 && count < 1 ) ) {
    			movie curr = (movie)( movies.elementAt( begin ) );
    			theModel.addElement( ( begin + 1 ) + "-" + curr.title );
    		}
    		else {
    			int stop;
    			if ( col == 4 ) stop = genreV.size() - 1; else stop = end;
    			for ( int i = begin; i <= stop; i++ )
    			{
    				movie curr = (movie)( movies.elementAt( i ) );
    				theModel.addElement( ( i + 1 ) + "-" + curr.title );
    			}
    		}
    	}
    	else {
    		theModel.addElement( "" );
		}
		// If the column's JList has not been built yet, the NullPointerException is caught and the
		// new model is discarded.
		try
		{
			if ( col == 1 ) list1.setModel( theModel );
			else if ( col == 2 ) list2.setModel( theModel );
			else if ( col == 3 ) list3.setModel( theModel );
			else list4.setModel( theModel );
		} catch ( NullPointerException e ) { }
	}

	// Prints one line to standard output; posterTabChanger uses it.
	void cout ( String s )
	{
		System.out.println( s );
	}
	
	// Rebuilds genreV by filtering library. It walks library while deleting from a copy. selIndex
	// is where the current movie sits in the copy and moves on only when the movie passes, so
	// every failing movie is removed exactly once, at selIndex.
	public void run ()
	{
		int selIndex = 0,  endIndex;
		Vector movies;
		if ( selectionTab ) { movies = copyLibrary(); endIndex = genreV.size(); }
		else { movies = copyLibrary(); endIndex = library.size(); }
		boolean passed = true, none = true;
		// When no genre box is ticked the genre test is skipped; otherwise a movie must carry
		// every ticked genre.
		for ( int i = 0; i < 21; i++ ) if ( boxes[ i ].isSelected() ) none = false;
		for ( int i = 0; i < library.size(); i++ )
		{
			movie temp = (movie)( library.elementAt( i ) ); passed = true;
			// Year produced: madeBefore keeps years at or below yearSearch, and otherwise at or
			// above it. Stars: starsHigher keeps stars at or above starsRating, and otherwise at
			// or below it.
			if ( madeBefore ) { if ( temp.yearProduced > yearSearch ) { passed = false; }
			} else { if ( yearSearch > temp.yearProduced ) { passed = false; } }
			if ( starsHigher ) { if ( temp.stars < starsRating ) { passed = false; }
			} else { if ( temp.stars > starsRating ) { passed = false; } }
			// The movie's rating is converted to its index in ratings, and an unmatched rating
			// counts as 6, the custom slot. Example: ratingIndex 2 with ratedHigher keeps PG-13,
			// R, NC-17, Unrated and the custom rating, and drops G and PG.
			int index = 6;
			for ( int r = 0; r < 7; r++ ){ if ( temp.rating.compareToIgnoreCase( ratings[r] ) == 0 ) index = r; }
			if ( ratedHigher )
			{ if ( ratingIndex > index ) { passed = false; }
			} else { if ( ratingIndex < index ) { passed = false; } }
			// An empty search string skips its test.
			if ( directorSearch.length() > 0 && !GenreLookup.containsSubstring( temp.director, directorSearch ) ) passed = false;
			if ( checkedOutTo.length() > 0 && !GenreLookup.containsSubstring( temp.location, checkedOutTo ) ) passed = false;
			
			// The cast test runs only for movies that are still passing; a match in any of the
			// five cast fields is enough.
			if ( passed && castSearch.length() > 0 )
			{
				passed = false;
				if ( GenreLookup.containsSubstring( temp.cast1, castSearch ) ) passed = true;
				if ( GenreLookup.containsSubstring( temp.cast2, castSearch ) ) passed = true;
				if ( GenreLookup.containsSubstring( temp.cast3, castSearch ) ) passed = true;
				if ( GenreLookup.containsSubstring( temp.cast4, castSearch ) ) passed = true;
				if ( GenreLookup.containsSubstring( temp.cast5, castSearch ) ) passed = true;
			}
			if ( !passed ) movies.remove( selIndex );
			if ( !none && passed ) {
				// Each genre test runs only while passed is true and sets it false after a
				// removal, so this block removes a movie at most once.
				if ( ( boxes[ 0 ].isSelected() && passed ) && !temp.action ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 1 ].isSelected() && passed ) && !temp.adventure ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 2 ].isSelected() && passed ) && !temp.classic ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 3 ].isSelected() && passed ) && !temp.comedy ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 4 ].isSelected() && passed ) && !temp.crime ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 5 ].isSelected() && passed ) && !temp.custom ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 6 ].isSelected() && passed ) && !temp.drama ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 7 ].isSelected() && passed ) && !temp.factual ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 8 ].isSelected() && passed ) && !temp.family ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 9 ].isSelected() && passed ) && !temp.fantasy ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 10 ].isSelected() && passed ) && !temp.foreign ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 11 ].isSelected() && passed ) && !temp.musical ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 12 ].isSelected() && passed ) && !temp.mystery ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 13 ].isSelected() && passed ) && !temp.play ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 14 ].isSelected() && passed ) && !temp.romance ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 15 ].isSelected() && passed ) && !temp.romanticComedy ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 16 ].isSelected() && passed ) && !temp.scienceFiction ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 17 ].isSelected() && passed ) && !temp.sports ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 18 ].isSelected() && passed ) && !temp.suspense ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 19 ].isSelected() && passed ) && !temp.war ) { movies.remove( selIndex ); passed = false; }
				if ( ( boxes[ 20 ].isSelected() && passed ) && !temp.western ) { movies.remove( selIndex ); passed = false; }
			}
			if ( passed )
			{
				// Entry date is compared with the combo boxes: the year is oldestEntryYear plus
				// the year index, and the month is the month index plus 1. Example with year Y and
				// March chosen: After keeps month 3 onward of year Y and every later year; Before
				// keeps year Y up to month 3 and every earlier year; During keeps only March of
				// year Y.
				if ( postMonthCheck.isSelected() ) {
					if ( temp.year < ( yearDropper.getSelectedIndex() + theGUI.main.oldestEntryYear ) ) passed = false;
					else if ( ( temp.year >= ( yearDropper.getSelectedIndex() + theGUI.main.oldestEntryYear ) )
						&& ( temp.year == ( yearDropper.getSelectedIndex() + theGUI.main.oldestEntryYear ) )
						&& ( temp.numMonth < ( monthDropper.getSelectedIndex() + 1 ) ) ) passed = false;
				} else if ( preMonthCheck.isSelected() ) {
					if ( temp.year > ( yearDropper.getSelectedIndex() + theGUI.main.oldestEntryYear ) ) passed = false;
					else if ( ( temp.year <= ( yearDropper.getSelectedIndex() + theGUI.main.oldestEntryYear ) )
						&& ( temp.year == ( yearDropper.getSelectedIndex() + theGUI.main.oldestEntryYear ) )
						&& ( temp.numMonth > ( monthDropper.getSelectedIndex() + 1 ) ) ) passed = false;
				} else {
				if ( temp.year == ( yearDropper.getSelectedIndex() + theGUI.main.oldestEntryYear ) )
				{
					if ( ( monthDropper.getSelectedIndex() + 1 ) != temp.numMonth )
							passed = false;
				}
				else passed = false; }
				// In Stock drops checked-out movies, Checked Out drops the rest, and All Movies
				// keeps both.
				if ( inStockCheck.isSelected() && temp.checkedOut ) passed = false;
				if ( checkedOutCheck.isSelected() && !temp.checkedOut ) passed = false;
				if ( !passed ) movies.remove( selIndex );
			}
			if ( passed ) selIndex++; else endIndex--;
		}
		// The filtered copy replaces genreV. Ranges are then recomputed, all four list models
		// refreshed, and focus taken back for the quick keys.
		genreV = movies;
		movie temp = (movie)( theGUI.main.collection.elementAt( 0 ) );
		updateColRanges(); refineList( 1, rangeStart1, rangeEnd1 ); refineList( 2, rangeStart2, rangeEnd2 );
		refineList( 3, rangeStart3, rangeEnd3 ); refineList( 4, rangeStart4, rangeEnd4 );
		updateUI(); requestFocus();
	}
	
	// Queues run on the Swing event thread. Each call queues one full re-filter, so a handler that
	// calls this twice runs the filter twice.
	void updateGenres () { SwingUtilities.invokeLater(this); }
	
	// Adds or removes the title in s (the text after its first '-') in the genre tab's selectionV,
	// keeping that list sorted by title, ignoring case. The movie object comes from the selection
	// list in selection mode and from main.collection otherwise, and only the first matching title
	// is used.
	void addDelSelection ( String s, boolean del )
	{
		String selection = ""; boolean start = false, done = false, add = !del;
		Vector flics = theGUI.genreTab.selectionV;
		for ( int i = 0; i < s.length(); i++ )
		{
			if ( start ) selection += s.charAt( i );
			else if ( s.charAt( i ) == '-' ) start = true;
		}
		Vector lib; if ( selectionTab ) lib = theGUI.genreTab.selectionV; else lib = theGUI.main.collection;
		for ( int i = 0; i < lib.size(); i++ )
		{
			movie temp1 = (movie)( lib.elementAt( i ) );
			if ( temp1.title.compareToIgnoreCase( selection ) == 0 && !done )
			{
				// An added title goes before the first title that sorts after it, or at the end.
				// An equal title is removed when deleting and left alone when adding, so no
				// duplicates arise. Example: adding "Dune" to [Alien, Heat] passes Alien, finds
				// Heat greater at 1, and gives [Alien, Dune, Heat].
				if ( flics.size() == 0 )
				{
					if ( add ) { temp1.selected = true; flics.addElement( temp1 ); done = true; }
				}
				else for ( int j = 0; j < flics.size(); j++ )
				{
					movie temp2 = (movie)( flics.elementAt( j ) );
					if ( temp2.title.compareToIgnoreCase( selection ) > 0 )
					{
						if ( add ) { temp1.selected = true; flics.insertElementAt( temp1, j ); }
						break;
					}
					else if ( temp2.title.compareToIgnoreCase( selection ) == 0 )
					{
						if ( !add ) { temp2 = (movie)( flics.elementAt( j ) ); temp2.selected = false; flics.removeElementAt( j ); }
						break;
					}
					else if ( temp2.title.compareToIgnoreCase( selection ) < 0 )
					{
						if ( j == flics.size() - 1 && add ) { temp1.selected = true; flics.addElement( temp1 ); break; }
					}
				}
				done = true;
			}
		}
		// Both other tabs receive the same Vector object, so later changes made through any of
		// them are shared.
		theGUI.entryTab.selectionV = flics;
		theGUI.selectionTab.library = flics;
		// After a removal, this panel's column headers are recomputed from its genreV.
		if ( !add ) updateColRanges();
	}
	
	// Walks theGUI.movies from the start. It returns s on a case-insensitive match, otherwise the
	// first title that sorts after s, or the last title when none does; an empty list gives
	// "search error". Example: with Alien, Dune and Heat, "Cars" returns "Dune" and "Zoo" returns
	// "Heat".
	String searchTitle ( String s )
	{ int curr = 0; while ( curr < theGUI.movies.size() ) { movie temp = (movie)( theGUI.movies.elementAt( curr ) );
		if ( temp.title.compareToIgnoreCase( s ) == 0 ) return s;
		else if ( temp.title.compareToIgnoreCase( s ) >= 0 ) return temp.title;
		else if ( ++curr == theGUI.movies.size() ) return temp.title;
	} return "search error"; }
	
	// Opens the title from a list entry in the details tab (tab index 2) and chooses which list
	// entryTab browses. watchEdit is false during the switch and restored at the end.
	void editTabChanger ( String s )
	{
		watchEdit = false; String selection = ""; boolean start = false;
		for ( int i = 0; i < s.length(); i++ )
		{
			if ( start ) selection += s.charAt( i );
			else if ( s.charAt( i ) == '-' ) start = true;
		}
		theGUI.tabbedPane.setSelectedIndex( 2 );
		// Coming from the selection tab, entryTab's new-tagged view is turned off first.
		if ( selectionTab ) theGUI.entryTab.newTaggedCheck.setSelected( false );
		// Selection view: entryTab browses selectionTab.library and finds the title with its own
		// searchTitle. When that list is empty it shows a blank movie with current set to -1.
		if ( theGUI.entryTab.selectionCheck.isSelected() )
		{
			theGUI.entryTab.selectionV = theGUI.selectionTab.library;
			if ( theGUI.entryTab.selectionV.size() > 0 )
			{
				theGUI.entryTab.current = theGUI.entryTab.searchTitle( selection, theGUI.entryTab.selectionV );
				theGUI.entryTab.flic = (movie)( theGUI.entryTab.selectionV.elementAt( theGUI.entryTab.current ) );
			}
			else { theGUI.entryTab.flic = new movie(); theGUI.entryTab.current = -1; }
		}
		else if ( theGUI.entryTab.newTaggedCheck.isSelected() )
		{
			// A new-tagged view falls back to the library, so the library lookup below runs.
			theGUI.entryTab.newTaggedCheck.setSelected( false );
			theGUI.entryTab.libraryCheck.setSelected( true );
		}
		// Library view: the position comes from main.searchTitle as an index into main.collection.
		if ( theGUI.entryTab.libraryCheck.isSelected() )
		{
			theGUI.entryTab.current = theGUI.entryTab.main.searchTitle( selection );
			theGUI.entryTab.flic = (movie)( theGUI.entryTab.main.collection.elementAt( theGUI.entryTab.current ) );
		}
		// loadContainer redraws the details once current and flic are set.
		theGUI.entryTab.loadContainer(); watchEdit = true;
	}
	
	// Switches to tab index 4 and shows the clicked title's poster. The poster tab is set to the
	// genre view for this panel's mode and given genreV, so it browses the same filtered titles.
	void posterTabChanger ( String s )
	{
		theGUI.tabbedPane.setSelectedIndex( 4 ); String selection = "";
		selection = s.substring( s.indexOf('-') + 1 );
		theGUI.posterTab.selectionCheck.setSelected( false ); theGUI.posterTab.selectionGenreCheck.setSelected( false );
		theGUI.posterTab.libraryCheck.setSelected( false ); theGUI.posterTab.libraryGenreCheck.setSelected( false );
		if ( selectionTab ) theGUI.posterTab.selectionGenreCheck.setSelected( true );
		else theGUI.posterTab.libraryGenreCheck.setSelected( true );
		cout( "switching to " + selection );
		theGUI.posterTab.movies = genreV; theGUI.posterTab.updatePicture( selection, false );
	}
	
	// Acts on a list click according to the chosen click action; theGUI.watchEdit stays false
	// until the end.
	void listSelection ( JList l )
	{
		theGUI.watchEdit = false;
		if ( editCheck.isSelected() )
		{
			// entryTab's view is set to match this panel's mode before editTabChanger reads it.
			if ( selectionTab ) { theGUI.entryTab.selectionCheck.setSelected( true ); theGUI.entryTab.libraryCheck.setSelected( false ); }
			else { theGUI.entryTab.selectionCheck.setSelected( false ); theGUI.entryTab.libraryCheck.setSelected( true ); }
			editTabChanger( (String) l.getSelectedValue() );
		}
		else if ( posterCheck.isSelected() ) posterTabChanger( (String) l.getSelectedValue() );
		else if ( selectionCheck.isSelected() )
		{
			int temp = 0;
			// In library mode, the first add after loading saved selections asks whether to append
			// to them; every other case goes ahead as if Yes were chosen.
			if ( !selectionsMadeYet
					&& theGUI.selectionTab.library.size() > 0 && !selectionTab )
				temp = JOptionPane.showConfirmDialog(theGUI, "\n The application has loaded previous selections. " +
						"Would you like to append your selection to the previous list?" +
						" \n\n\n - If you choose yes, you will add your selection to the selection tab and append the loaded list" +
						" of movie selections." +
						" \n\n - If you wish to start a new group of selections, choose no. \n\n\n Keep in mind: " +
						"\n      1) Unless you save before exit, the old selections list will be retained at next startup. " +
						"\n      2) You can manually reload the previously saved selections list by pressing the button on the top right" +
						" corner of the 'Selections' tab.   \n\n",
						"Append List of Movie Selections?", JOptionPane.YES_NO_CANCEL_OPTION);
			else temp = JOptionPane.YES_OPTION;
			// No clears the selected flag on each old entry and gives the three shared references
			// new, separate vectors; the add below links them again.
			if ( temp == JOptionPane.NO_OPTION )
			{
				for ( int i = 0; i < theGUI.genreTab.selectionV.size(); i++ ) ((movie)theGUI.genreTab.selectionV.elementAt( i )).selected = false;
				theGUI.genreTab.selectionV = new Vector();
          		theGUI.entryTab.selectionV = new Vector();
          		theGUI.selectionTab.library = new Vector();
			}
			// JOptionPane returns Yes as 0, No as 1 and a closed dialog as -1, and all three count
			// as answered. Only Cancel (2) leaves the flags unset.
			if ( temp <= JOptionPane.NO_OPTION ) { theGUI.genreTab.selectionsMadeYet = true;
				theGUI.selectionTab.selectionsMadeYet = true; theGUI.main.changesMade = true; }
			// In library mode this tests this panel's own flag, which the line above sets only
			// when this panel is theGUI.genreTab. The true argument removes the title in selection
			// mode; false adds it in library mode.
			if ( selectionsMadeYet || selectionTab )
			{
				if ( selectionTab )
				{ theGUI.genreTab.selectionsMadeYet = true;
				theGUI.selectionTab.selectionsMadeYet = true; theGUI.main.changesMade = true;
					addDelSelection( (String) l.getSelectedValue(), true ); }
				else addDelSelection( (String) l.getSelectedValue(), false );
			}
		}
		theGUI.watchEdit = true;
	}

	// Drops the selections in the lists with the listener muted, and empties lastClick so the next
	// click on the same title acts again. Lists 2 to 4 are cleared only when main.collection has
	// more than four movies.
	void clearLists ()
	{
		listenToLists = false; lastClick = "";
		list1.clearSelection();
		if ( theGUI.main.collection.size() > 4 )
		{
			list2.clearSelection(); list3.clearSelection(); list4.clearSelection();
		}
		listenToLists = true;
	}

	// Adds every visible title to the selection list, with the same append prompt as
	// listSelection; Cancel does nothing. After adding, it queues the selection tab's re-filter
	// and reloads the details tab.
	void addAllClick ()
	{
		if ( !selectionsMadeYet
				&& theGUI.selectionTab.library.size() > 0 && !selectionTab )
			{
				int temp = JOptionPane.showConfirmDialog(theGUI, "\n The application has loaded previous selections." +
						" Would you like to append your selection to the previous list?" +
						" \n\n\n - If you choose yes, you will add your selection to the selection tab and append the loaded list" +
						" of movie selections." +
						" \n\n - If you wish to start a new group of selections, choose no. \n\n\n Keep in mind: " +
						"\n      1) Unless you save before exit, the old selections list will be retained at next startup. " +
						"\n      2) You can manually reload the previously saved selections list by pressing the button on the top right" +
						" corner of the 'Selections' tab.   \n\n",
						"Append List of Movie Selections?", JOptionPane.YES_NO_CANCEL_OPTION);
				if ( temp == JOptionPane.NO_OPTION )
				{
					for ( int i = 0; i < theGUI.genreTab.selectionV.size(); i++ ) ((movie)theGUI.genreTab.selectionV.elementAt( i )).selected = false;
					theGUI.genreTab.selectionV = new Vector();
              		theGUI.entryTab.selectionV = new Vector();
              		theGUI.selectionTab.library = new Vector();
				}
				if ( temp <= JOptionPane.NO_OPTION ) { theGUI.genreTab.selectionsMadeYet = true;
					theGUI.selectionTab.selectionsMadeYet = true; theGUI.main.changesMade = true; addAllToSelectionTab();
					theGUI.selectionTab.updateGenres(); theGUI.entryTab.loadContainer(); }
			}
			else { theGUI.genreTab.selectionsMadeYet = true;
				theGUI.selectionTab.selectionsMadeYet = true; theGUI.main.changesMade = true; addAllToSelectionTab();
				theGUI.selectionTab.updateGenres(); theGUI.entryTab.loadContainer(); }
	}
	
	// Library mode only. Each title in genreV goes through addDelSelection with a leading '-', so
	// the parser reads the whole title, and its main.collection entry is flagged as selected. The
	// other tabs are then pointed at this panel's selectionV, and the details view moves to its
	// first movie if it is showing selections.
	void addAllToSelectionTab ()
	{
		if ( !selectionTab )
		{
			for ( int i = 0; i < genreV.size(); i++ )
			{
				movie temp = (movie)( genreV.elementAt( i ) );
				addDelSelection( "-" + temp.title, false );
				temp = (movie)( theGUI.main.collection.elementAt( theGUI.main.searchTitle( temp.title ) ) ); temp.selected = true;
			}
			theGUI.selectionTab.library = selectionV; theGUI.entryTab.selectionV = selectionV;
			if ( theGUI.entryTab.selectionCheck.isSelected() && theGUI.entryTab.selectionV.size() > 0 )
			{
				theGUI.entryTab.current = 0;
				theGUI.entryTab.flic = (movie)( theGUI.entryTab.selectionV.elementAt( 0 ) );
			}
		}
	}
	
	// Reacts to selection changes in the four lists. In library mode it first points
	// selectionTab.library at this panel's selectionV. Swing sends several events for one click;
	// comparing the value with lastClick makes each new entry act only once.
	class MyListListener implements ListSelectionListener
	{
	    public void valueChanged(ListSelectionEvent e)
	    {
	    	if ( !selectionTab ) theGUI.selectionTab.library = selectionV;
	    	if ( listenToLists )
	    	{
	    		if ( e.getSource() == list1 && list1.getSelectedValue().toString().compareTo( lastClick ) != 0 )
	    		{ lastClick = list1.getSelectedValue().toString(); listSelection( list1 ); }
	    		if ( e.getSource() == list2 && list2.getSelectedValue().toString().compareTo( lastClick ) != 0 )
	    		{ lastClick = list2.getSelectedValue().toString(); listSelection( list2 ); }
	    		if ( e.getSource() == list3 && list3.getSelectedValue().toString().compareTo( lastClick ) != 0 )
	    		{ lastClick = list3.getSelectedValue().toString(); listSelection( list3 ); }
	    		if ( e.getSource() == list4 && list4.getSelectedValue().toString().compareTo( lastClick ) != 0 )
	    		{ lastClick = list4.getSelectedValue().toString(); listSelection( list4 ); }
	    	}
	    	// In selection mode with removal chosen, a re-filter is queued so removed titles
	    	// disappear from the lists.
	    	if ( selectionCheck.isSelected() && selectionTab ) updateGenres();
	    }
	}
	
    // Handles every button, box, radio and combo box of this panel, then returns focus to the
    // panel for the quick keys.
    class MyActionListener implements ActionListener
    {
      public void actionPerformed(ActionEvent e)
      {
    	  // Ticking or unticking any genre box re-filters.
    	  for ( int i = 0; i < 21; i++ )
    	  {
    		  if ( e.getSource() == boxes[ i ] ) updateGenres();
    	  }
    	  // Each radio trio is kept exclusive by hand: selecting one clears the other two, and
    	  // clicking the selected one again selects it again. Changing the click action clears the
    	  // list selections.
    	  if ( e.getSource() == editCheck ) {
    		  if ( editCheck.isSelected() ) { selectionCheck.setSelected( false ); posterCheck.setSelected( false ); }
    		  else editCheck.setSelected( true );
    		  clearLists();
    		  lastClick = "";
    	  }
    	  if ( e.getSource() == selectionCheck ) {
    		  if ( selectionCheck.isSelected() ) { editCheck.setSelected( false ); posterCheck.setSelected( false ); }
    		  else selectionCheck.setSelected( true );
    		  clearLists();
    		  lastClick = "";
    	  }
    	  if ( e.getSource() == posterCheck ) {
    		  if ( posterCheck.isSelected() ) { editCheck.setSelected( false ); selectionCheck.setSelected( false ); }
    		  else posterCheck.setSelected( true );
    		  clearLists();
    		  lastClick = "";
    	  }
    	  // The date controls re-filter, and run reads the month and year indexes at that point.
    	  if ( e.getSource() == monthDropper || e.getSource() == yearDropper )
    	  {
    		  updateGenres();
    	  }
    	  if ( e.getSource() == preMonthCheck ) {
    		  if ( preMonthCheck.isSelected() ) { singleMonthCheck.setSelected( false ); postMonthCheck.setSelected( false ); }
    		  else preMonthCheck.setSelected( true );
    		  updateGenres();
    	  }
    	  if ( e.getSource() == postMonthCheck ) {
    		  if ( postMonthCheck.isSelected() ) { singleMonthCheck.setSelected( false ); preMonthCheck.setSelected( false ); }
    		  else postMonthCheck.setSelected( true );
    		  updateGenres();
    	  }
    	  if ( e.getSource() == singleMonthCheck ) {
    		  if ( singleMonthCheck.isSelected() ) { postMonthCheck.setSelected( false ); preMonthCheck.setSelected( false ); }
    		  else singleMonthCheck.setSelected( true );
    		  updateGenres();
    	  }
    	  // Clear: one fresh Vector is shared by the genre tab, the selection tab and the details
    	  // tab, every movie in main.collection loses its selected flag, and both tabs redraw.
    	  if ( e.getSource() == resetSelection ) {
    		  theGUI.selectionTab.selectionsMadeYet = true;
 		   theGUI.genreTab.selectionsMadeYet = true;
 		   theGUI.main.changesMade = true;
    		  theGUI.genreTab.selectionV = new Vector();
          theGUI.selectionTab.library = theGUI.genreTab.selectionV;
           theGUI.entryTab.selectionV = theGUI.genreTab.selectionV;
          theGUI.selectionTab.updateGenres();
          for ( int i = 0; i < theGUI.main.collection.size(); i++ )
          {
  			((movie)theGUI.main.collection.elementAt( i )).selected = false;
          }
          theGUI.entryTab.loadContainer();
    	  }
    	  // Reload: clears as above, then rebuilds from main.selectedV. Each saved movie is
    	  // replaced by the main.collection object with the same title, so the selected flag is
    	  // set on the shared object. The details view moves to the first selection if it is
    	  // showing selections.
    	  if ( e.getSource() == reloadSaved ) {
    		  theGUI.selectionTab.selectionsMadeYet = true;
  		   theGUI.genreTab.selectionsMadeYet = true;
  		   theGUI.main.changesMade = true;
    		  theGUI.genreTab.selectionV = new Vector();
          theGUI.selectionTab.library = theGUI.genreTab.selectionV;
           theGUI.entryTab.selectionV = theGUI.genreTab.selectionV;
          theGUI.selectionTab.updateGenres();
          for ( int i = 0; i < theGUI.main.collection.size(); i++ )
          {
        	  ((movie)theGUI.main.collection.elementAt( i )).selected = false;
          }
          theGUI.genreTab.selectionV = new Vector();
          for ( int i = 0; i < theGUI.main.selectedV.size(); i++ )
          {
        	  movie temp = (movie)( theGUI.main.selectedV.elementAt( i ) );
        	  temp = (movie)( theGUI.main.collection.elementAt( theGUI.main.searchTitle( temp.title ) ) );
        	  temp.selected = true; theGUI.genreTab.selectionV.addElement( temp );
          }
          theGUI.selectionTab.library = theGUI.genreTab.selectionV;
           theGUI.entryTab.selectionV = theGUI.genreTab.selectionV;
          theGUI.selectionTab.updateGenres();
          if ( theGUI.entryTab.selectionCheck.isSelected() && theGUI.entryTab.selectionV.size() > 0 )
          {
	          theGUI.entryTab.current = 0;
	  		theGUI.entryTab.flic = (movie)( theGUI.entryTab.selectionV.elementAt( 0 ) );
          }
          theGUI.entryTab.loadContainer();
    	  }
    	  if ( e.getSource() == addAll ) { addAllClick();
    	  }
    	  // Each stock radio sets all three states outright, then re-filters.
    	  if ( e.getSource() == libraryCheck ) {
    		  libraryCheck.setSelected( true ); inStockCheck.setSelected( false ); checkedOutCheck.setSelected( false );
    		  updateGenres();
    	  }
    	  if ( e.getSource() == inStockCheck ) {
    		  libraryCheck.setSelected( false ); inStockCheck.setSelected( true ); checkedOutCheck.setSelected( false );
    		  updateGenres();
    	  }
    	  if ( e.getSource() == checkedOutCheck ) {
    		  libraryCheck.setSelected( false ); inStockCheck.setSelected( false ); checkedOutCheck.setSelected( true );
    		  updateGenres();
    	  }
    	  // Constructs an AdvSearch for theGUI.
    	  if ( e.getSource() == advSearch ) { new AdvSearch( theGUI ); }
    	  requestFocus();
      }
    }

    // Sets each list's tooltip to the hovered title and to what a click will do under the current
    // action. The title is taken from after the first '-', and the blank placeholder row gets a
    // null tip, which hides it. locationToIndex gives the nearest row, and every model holds at
    // least one row, so there is always a row to read.
    class MyMouseAdapter extends MouseMotionAdapter {
    	int col;
    	
    	public MyMouseAdapter ( int colNum )
    	{ col = colNum; }
    	
        @Override
        public void mouseMoved ( MouseEvent e )
        {
            String tip = "Click on '"; String title = "";
            if ( col == 1 )
            	title = (String)list1.getModel().getElementAt( list1.locationToIndex( e.getPoint() ) );
            else if ( col == 2 )
            	title = (String)list2.getModel().getElementAt( list2.locationToIndex( e.getPoint() ) );
            else if ( col == 3 )
            	title = (String)list3.getModel().getElementAt( list3.locationToIndex( e.getPoint() ) );
            else
            	title = (String)list4.getModel().getElementAt( list4.locationToIndex( e.getPoint() ) );
            title = title.substring( title.indexOf('-') + 1 );
            tip = tip + title;
            if ( editCheck.isSelected() ) tip += "' to view its details.";
            else if ( selectionCheck.isSelected() )
            {
            	if ( selectionTab ) tip += "' to de-select it (remove this movie from the Selections Tab).";
            	else tip += "' to mark it as selected (add this movie to the Selections Tab).";
            }
            else tip += "' to view its movie poster.";
            if ( title.length() == 0 ) tip = null;
            if ( col == 1 ) list1.setToolTipText( tip );
            else if ( col == 2 ) list2.setToolTipText( tip );
            else if ( col == 3 ) list3.setToolTipText( tip );
            else list4.setToolTipText( tip );
        }
    }

	public void keyTyped ( KeyEvent e ) { }
	public void keyReleased ( KeyEvent e ) { }
	// Quick keys, active while this panel has focus. c does the same clear as the Clear button. r
	// copies main.selectedV straight into a new selection list and re-filters the selection tab,
	// without the flag updates or details-tab changes of the Reload button. e opens advanced
	// search in library mode only, and a runs addAllClick.
	public void keyPressed ( KeyEvent e )
	{
		if ( e.getKeyCode() == KeyEvent.VK_C )
		{
			theGUI.selectionTab.selectionsMadeYet = true;
		   theGUI.genreTab.selectionsMadeYet = true;
		   theGUI.main.changesMade = true;
			theGUI.genreTab.selectionV = new Vector();
      theGUI.selectionTab.library = theGUI.genreTab.selectionV;
      theGUI.entryTab.selectionV = theGUI.genreTab.selectionV;
      theGUI.selectionTab.updateGenres();
      for ( int i = 0; i < theGUI.main.collection.size(); i++ ) ((movie)theGUI.main.collection.elementAt( i )).selected = false;
      theGUI.entryTab.loadContainer();
		}
		else if ( e.getKeyCode() == KeyEvent.VK_R )
		{
			theGUI.genreTab.selectionV = new Vector();
        for ( int i = 0; i < theGUI.main.selectedV.size(); i++ )
        	theGUI.genreTab.selectionV.addElement( theGUI.main.selectedV.elementAt( i ) );
        theGUI.selectionTab.library = theGUI.genreTab.selectionV;
        theGUI.selectionTab.updateGenres();
		}
		else if ( e.getKeyCode() == KeyEvent.VK_E && !selectionTab ) { new AdvSearch( theGUI ); }
		else if ( e.getKeyCode() == KeyEvent.VK_A ) { addAllClick();
		}
	}
}

/*
 * Shows a scrollable list of movie titles next to a poster image, with radio buttons that choose
 * which shared movie vector fills the list and whether the poster is scaled or shown at actual
 * size. The constructor and loadDisplay build content as four children in a fixed order: the click
 * box, the list-source box, the list pane and the image pane. updateList and updatePicture later
 * replace the children at indexes 2 and 3. List selections, arrow keys and letter keys all lead to
 * updatePicture, which finds the movie by title, loads its picFile into poster and calls getPoster
 * when no image loads. getPoster then calls updatePicture back with fromGetPic true, so the second
 * pass redraws instead of fetching again.
 */
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PosterTab extends JPanel implements KeyListener {
    
    
    MovieGUI gui;
    JRadioButton libraryCheck;
    JRadioButton libraryGenreCheck;
    JRadioButton selectionCheck;
    JRadioButton selectionGenreCheck;
    JRadioButton resizeCheck;
    JRadioButton zoomCheck;
    JCheckBox editCheck;
    
    /**
     * Children are added in the order click box, source box, list pane, image pane; the remove(2)
     * and remove(3) calls elsewhere depend on that order.
     */
    ConstraintedJPanel content;
    /**
     * Raw vector of movie objects shown in the list, reassigned by the source radio buttons.
     * searchIndex returns the first title not less than its argument, which is the match only when
     * titles are in ascending case-insensitive order.
     */
    Vector movies;
    ImageSizedJPanel poster;
    JList list;
    MyActionListener listener;
    MyListListener listListener;
    JTextArea title;
    DefaultListModel theModel;
    /**
     * Title of the movie that updatePicture last resolved; getPoster looks it up in
     * gui.main.collection.
     */
    String nextTitle = "loading...";
    /**
     * Cleared while checkClicked rebuilds the list, so the selection it sets does not trigger the
     * switch to the details tab.
     */
    boolean loaded = true;
    /**
     * Cleared around programmatic selection changes so valueChanged and keyPressed ignore them.
     */
    boolean switcher = true;
    /**
     * Result of the last poster.setFile call; false leads updatePicture to call getPoster.
     */
    boolean validPic;
    /**
     * valueChanged handles an event only while this is false and then sets it; the next event only
     * clears it, so events are handled in alternation.
     */
    boolean clicking = false;
    
    public PosterTab( MovieGUI theGUI ) {
        
        gui = theGUI;
        listener = new MyActionListener();
        listListener = new MyListListener();
        content = new ConstraintedJPanel( new Dimension(gui.tabW, gui.tabH ) );
        
        // bottom layer
        String dir = "";
        
        poster = new ImageSizedJPanel( "defaultP.jpg", 739, 525, gui.main.inJAR, dir, false );
        // movies must be set before the setList call below. That call's pane is not used, but it
        // leaves a non-null list for initListBox to read; loadDisplay then builds the list that is
        // shown.
        movies =  gui.movies;
        // Placeholder checkbox so editCheck is non-null until initClickBox replaces it.
        editCheck = new JCheckBox();
        
        // top elements
        setList();
        
        // put it together
        loadDisplay();
        add( content );
        // The panel listens for keys and asks for focus so arrow and letter keys reach keyPressed;
        // actionPerformed requests focus again after each click.
        addKeyListener(this);
        setFocusable(true);
        requestFocus();
    }
    
    /**
     * Builds the "When a Movie is Selected" box. editCheck sends clicks to the details tab, and
     * the resize and zoom buttons decide poster.scaled in updatePicture.
     */
    JPanel initClickBox() {
        ConstraintedJPanel row = new ConstraintedJPanel( new Dimension( 253, 120 ) );
        row.setBorder( BorderFactory.createTitledBorder("When a Movie is Selected") );
        
        JPanel panel = new JPanel();
        panel.setLayout( new BoxLayout(panel, BoxLayout.PAGE_AXIS) );
        
        // Replaces the placeholder from the constructor; setList's tooltip handler reads the field
        // when the mouse moves, so it sees this checkbox.
        editCheck = new JCheckBox(" View Movie Details");
        editCheck.addActionListener(listener);
        editCheck.setToolTipText("When you click on a movie, the program will switch to the 'Movie Details' tab and display all information for that movie.");
        panel.add(editCheck);
        panel.add( new JLabel( "  " ) );
        
        resizeCheck = new JRadioButton(" Resize Image to Fit");
        resizeCheck.setSelected(true);
        resizeCheck.addActionListener(listener);
        resizeCheck.setToolTipText("The poster image will be resized to fit the viewing window.");
        panel.add(resizeCheck);
        
        zoomCheck = new JRadioButton(" View Image Actual Size");
        zoomCheck.setSelected(false);
        zoomCheck.addActionListener(listener);
        zoomCheck.setToolTipText("The poster image will be displayed at its original resolution.");
        zoomCheck.setOpaque(false);
        panel.add(zoomCheck);
        
        // The group keeps exactly one of the two selected; actionPerformed still sets both by
        // hand.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add( resizeCheck );
        buttonGroup.add( zoomCheck );
        
        panel.setPreferredSize( new Dimension( 150, 100 ) );
        panel.setOpaque(false);
        
        row.addNewLine(panel, 100, 100, 0);
        return row;
    }
    
    /**
     * Builds the four list-source radio buttons in one group, plus the bold title area shown above
     * the poster.
     */
    JPanel initListBox() {
        
        JPanel panel = new JPanel(new FlowLayout());
        
        ConstraintedJPanel box = new ConstraintedJPanel( new Dimension( 743, 95 ) );
        box.setBorder( BorderFactory.createTitledBorder( "Source of Movie List Displayed" ) );
        
        // left - library
        JPanel panel1 = new JPanel();
        panel1.setLayout( new BoxLayout(panel1, BoxLayout.PAGE_AXIS) );
        // right - selection
        JPanel panel2 = new JPanel();
        panel2.setLayout( new BoxLayout(panel2, BoxLayout.PAGE_AXIS) );
        
        JLabel label = new JLabel( "From 'Genre Searcher' Tab...." );
        panel1.add( label );
        
        label = new JLabel( "From 'Selections' Tab...." );
        panel2.add(  label );
        
        libraryCheck = new JRadioButton( " Entire library" );
        libraryCheck.addActionListener( listener );
        libraryCheck.setToolTipText( "List all movies in the library." );
        panel1.add( libraryCheck );
        
        selectionCheck = new JRadioButton( " All selections" );
        selectionCheck.addActionListener( listener );
        selectionCheck.setToolTipText( "List all movies in the 'Selections' tab." );
        panel2.add( selectionCheck );
        
        libraryGenreCheck = new JRadioButton( " Narrowed by checkboxes and date" );
        libraryGenreCheck.setSelected(true);
        libraryGenreCheck.addActionListener( listener );
        libraryGenreCheck.setToolTipText( "List all movies matching the current criteria in the 'Genre Searcher' tab." );
        libraryGenreCheck.setOpaque( false );
        panel1.add( libraryGenreCheck );
        panel1.setOpaque( false );
        
        selectionGenreCheck = new JRadioButton( " Narrowed by checkboxes and date" );
        selectionGenreCheck.addActionListener( listener );
        selectionGenreCheck.setToolTipText( "List all movies matching the current criteria in the 'Selections' tab." );
        selectionGenreCheck.setOpaque( false );
        panel2.add( selectionGenreCheck );
        panel2.setOpaque( false );
        
        ButtonGroup group = new ButtonGroup();
        group.add( libraryCheck );
        group.add( selectionCheck );
        group.add( libraryGenreCheck );
        group.add( selectionGenreCheck );
        
        Font font = new Font( selectionGenreCheck.getFont().getFontName(), Font.BOLD, 17 );
        // list must already exist here; nothing is selected at startup, so the title reads
        // "loading...".
        String selectedTitle = (String)list.getSelectedValue();
        if(selectedTitle == null) title = new JTextArea("loading...");
        else title = new JTextArea( selectedTitle );
        title.setFont(font);
        title.setBorder( BorderFactory.createEmptyBorder() );
        // The title area acts as a label. updatePicture writes to it, and checkClicked, the
        // editCheck handler and updatePicture's fallback read it back to restore a selection.
        title.setBackground(null);
        title.setOpaque(false);
        title.setEditable(false);
        title.setToolTipText("..uhh...this is the name of the movie you are viewing...?");
        
        box.setBorder( BorderFactory.createTitledBorder( "Source of Movie List Displayed" ) );
        box.setPreferredSize( new Dimension( 743, 95 ) );
        box.addNewLine( panel1, 25, 50, 0 );
             box.addSameLine( ConstraintedJPanel.customSpaces(40), 30, 35 );
        box.addSameLine( panel2, 25, 75 );
        
        panel.add(box);
        panel.add(title);
        panel.setPreferredSize( new Dimension( 742, 130 ) );
        
        return panel;
    }
    
    /**
     * Rebuilds the model from movies, showing one placeholder row when the vector is empty, and
     * returns a new scroll pane. Each call creates a new JList with its own listeners; the list
     * field then points at it, so the e.getSource() == list test ignores events from older lists.
     */
    JScrollPane setList() {
        Dimension theSize = new Dimension( 251, 528 );
        theModel = new DefaultListModel();
        
        if( movies.size() == 0) {
            theModel.addElement("No Movies Selected");
            // title does not exist yet on the first call from the constructor
            if( title != null )
                title.setText( "  No Movies Selected -- You Must Select Movies in 'Genre Searcher'  " );
        }
        else {
            for( int i = 0; i < movies.size(); i++ ) {
                // Every element is cast to movie, so a vector holding anything else throws
                // ClassCastException here.
                movie temp = (movie)movies.elementAt(i);
                theModel.addElement( temp.title );
            }
        }
        
        list = new JList( theModel );
        list.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved( MouseEvent e ) {
                // The model always has at least one row, so locationToIndex gives a valid row, the
                // nearest one when the pointer is below the last row.
                int row = list.locationToIndex(e.getPoint());
                if( editCheck.isSelected() )
                    list.setToolTipText( "If you click on '"
                                         + (String)theModel.elementAt(row)
                                         + "' you will be switched to the Movie Details tab to see all of its information." );
                else if( zoomCheck.isSelected() )
                    list.setToolTipText( "Clicking on '"
                                         + (String)theModel.elementAt(row)
                                         + "' will display its movie poster (actual size) on the right." );
                else
                    list.setToolTipText( "Clicking on '"
                                         + (String)theModel.elementAt(row)
                                         + "' will display its movie poster custom fitted to the window on the right." );
                
                // An empty title gets no tooltip at all.
                if(((String)theModel.elementAt(row)).length() == 0) list.setToolTipText(null);
            }
        });
        // The list also forwards keys, so arrows pressed while it has focus still reach
        // keyPressed.
        list.addKeyListener(this);
        list.addListSelectionListener( listListener );
        JScrollPane thePane = new JScrollPane( list );
        thePane.setPreferredSize( theSize );
        return thePane;
    }
    
    /**
     * A new scroll pane is built around poster on each call; updatePicture swaps it in at content
     * index 3 after the image changes.
     */
    JScrollPane setImage() {
        JScrollPane thePane = new JScrollPane( poster );
        thePane.setBorder( BorderFactory.createEmptyBorder() );
        thePane.setPreferredSize( new Dimension(742, 528 ) );
        return thePane;
    }
    
    void cout( String s ) {
        System.out.println(s);
    }
    
    /**
     * The add order here fixes the child indexes 0 to 3 that updateList and updatePicture replace.
     */
    void loadDisplay() {
        content.addNewLine( initClickBox(), 20, 50, 0 );
        content.addSameLine( initListBox(), 70, 25 );
        
        if( movies.size() == 0 ) validPic = poster.setFile("defaultP.jpg");
        else {
            movie temp = (movie)movies.elementAt(0);
            // A picFile of the text "null" counts as having no image, so the default poster is
            // used.
            if(temp.picFile.compareToIgnoreCase("null") == 0)
                validPic = poster.setFile("defaultP.jpg");
            else validPic = poster.setFile(temp.picFile);
        }
        
        content.addNewLine( setList(), 20, 200, 0 );
        content.addSameLine( setImage(), 80, 20 );
    }
    
    /**
     * Swaps the list pane at index 2 for one built from the current movies; updateUI lays the
     * panel out again.
     */
    void updateList() {
        content.remove(2);
        content.addCustomLocation(2, setList(), 20, 200, 0, 50 );
        updateUI();
    }
    
    /**
     * Linear scan that returns the first index whose title is not less than s, ignoring case, or
     * -1 for null. For titles Alien, Brazil, Heat and s "b", index 0 compares below and index 1 is
     * returned. For "z" the loop stops before the last index and returns 2, so any non-null s
     * yields at most size - 1. An empty vector returns 0.
     */
    int searchIndex( String s ) {
        int curr = 0;
        
        if( s == null ) return -1;
        
        for( ; curr < movies.size() - 1; curr++ ) {
            movie temp = (movie)movies.elementAt(curr);
            if( temp.title.compareToIgnoreCase(s) == 0 )
                return curr;
            else if( (temp.title.compareToIgnoreCase(s)) >= 0 ) {
                return curr;
            }
        }
        return curr;
    }
    
    /**
     * movieName is the title to show. fromGetPic is true only on the call from getPoster, and it
     * stops a failed image load from fetching again.
     */
    void updatePicture( String movieName, boolean fromGetPic ) {
        
        // resize
        if( zoomCheck.isSelected() ) poster.scaled = false;
        else poster.scaled = true;
        
        // update image
        if( movies.size() <= 0 ) {
            // With no movies, the default poster is loaded and the method returns before the title
            // or image pane is touched.
            validPic = false;
            poster.setFile("defaultP.jpg");
            return; // nothing to fetch: the list's "No Movies Selected" heading stays
        }
        else {
            // index is negative only when movieName is null. The fallback then uses the title text
            // and, outside edit mode, selects that row.
            int index = searchIndex( movieName );
            if( index < 0 ) {
                index = searchIndex( title.getText() );
                if( editCheck.isSelected() );
                else  list.setSelectedIndex( index );
            }
            int listIndex = index;
            // Scrolls toward an earlier row for long lists; for index 20, row 6 is made visible.
            if(index > 14) listIndex -= 14;
            list.ensureIndexIsVisible(listIndex);
            movie temp = (movie)movies.elementAt( index );
            nextTitle = temp.title;
            validPic = poster.setFile( temp.picFile  );
        }
        
        // fetch nonexistent or null picture
        if( !(validPic) && !(fromGetPic) ) getPoster();
        
        // update title
        else {
            // A null name is replaced by the list's selected value before it is shown as the
            // title.
            if( movieName == null ) movieName = (String)list.getSelectedValue();
            title.setText( movieName );
            // The image pane at index 3 is rebuilt so the new image appears.
            content.remove(3);
            content.addCustomLocation(3, setImage(), 80, 200, 20, 50 );
            updateUI();
        }
    }
    
    /**
     * Looks up nextTitle in gui.main.collection and tries to supply a poster file. It ends by
     * calling updatePicture with fromGetPic true, so the picture is redrawn even when every fetch
     * fails.
     */
    void getPoster() {
        
        movie flic = (movie)gui.main.collection.elementAt(gui.main.searchTitle(nextTitle));
        
        // A picFile of "none" marks an earlier failed download and skips this whole path.
        if( gui.main.downloadPosters && flic.picFile.compareTo("none") != 0) {
            
            // web entry
            if( flic.movieLink.length() > 20 ) {
                new GenreLookup( gui, flic.movieLink, false, "" );
                // movieLink longer than 20 characters takes this branch: GenreLookup is built for
                // the link and the splash window is closed.
                gui.main.splash.dispose();
                
                // download success
                if( flic.posterLink != null && flic.title.compareToIgnoreCase(gui.main.firstMovie) != 0 ) {
                    // An empty, null or "null" picFile passes the title to download; otherwise the
                    // existing file name is passed.
                    if( flic.picFile == null || flic.picFile.length() <= 0 || flic.picFile.compareToIgnoreCase("null") == 0 )
                        flic.picFile = gui.entryTab.download( flic.posterLink, flic.title );
                    else
                        flic.picFile = gui.entryTab.download( flic.posterLink, flic.picFile );
                    // download fail
                    if( flic.picFile.compareToIgnoreCase("null") == 0 ) {
                        popUpAlert( "Download Error", "MovieFinder failed to acquire thumbnail image for: " + flic.title );
                        // Setting "none" keeps the test above from trying this movie again.
                        flic.picFile = "none";
                    }
                    else cout( "downloaded thumbnail: " + flic.picFile );
                }
                else popUpAlert( "Download Error", "MovieFinder failed to acquire thumbnail image for: " + flic.title );
            }
            else if( flic.title.compareToIgnoreCase(gui.main.firstMovie) == 0 );
            else {
                // A short movieLink drives the entry tab instead: select the library, search the
                // title, click autoUpdate, then clear the search field.
                gui.entryTab.libraryCheck.doClick();
                gui.entryTab.search.setText( nextTitle );
                gui.entryTab.search();
                gui.entryTab.autoUpdate.doClick(); // download
                gui.entryTab.search.setText( "" );
            }
        }
        else if( gui.main.newUser &&  flic.title.compareToIgnoreCase(gui.main.firstMovie) != 0 ) {
            // newUser is cleared before the dialog, so the question is asked at most once.
            gui.main.newUser = false;
            Object[] options = {"Download Automatically From Now On",
                                            "Thanks, I'll Supply My Own" };
            int choice = JOptionPane.showOptionDialog(gui,
                                                       "\n\n The movie you are trying to view does not have a valid Poster / DVD Cover file associated with it. \n\n When this happens, would you like MovieFinder to download one for you? \n\n\n Note: Downloaded covers are small and poor quality. For best results, you should supply your own. \n You can change this option at any time via the 'Options' tab. \n\n\n",
                                                       "Invalid/Missing Image File",
                                                       JOptionPane.YES_NO_OPTION,
                                                       JOptionPane.QUESTION_MESSAGE,
                                                       null,     //do not use a custom Icon
                                                       options,  //the titles of buttons
                                                       options[0]); //default button title
            if( choice == JOptionPane.YES_OPTION ) {
                popUpAlert( "Example Libary Alert", "When browsing/viewing individual movies for this example library, there will be a\n short delay (usually a second or two) as each individual file is downloaded." );
                gui.optionsTab.downloadThumbCheck.doClick();
                // The recursive call takes the download branch only if the options click turns
                // gui.main.downloadPosters on; newUser is already false, so it cannot prompt
                // again.
                getPoster();
            }
            else gui.main.downloadPosters = false;
        }
        updatePicture( nextTitle, true );
    }
    
    /**
     * Shows a warning dialog with blank lines padding the message.
     */
    void popUpAlert( String frame, String message ) {
        JOptionPane.showMessageDialog( gui, "\n\n " + message + "\n\n", frame, JOptionPane.WARNING_MESSAGE  );
    }
    
    /**
     * Runs after a source button has reassigned movies. The old title is saved before updateList
     * so the same movie, or the next title after it, is selected in the new vector.
     */
    void checkClicked() {
        loaded = false;
        String s = title.getText();
        updateList();
        if( movies.size() == 0 ) {
            // The empty branch of updatePicture returns early, so the title text stays as setList
            // set it.
            updatePicture( "  You Must Select Movies in Genre Searcher to Use This Feature  ", false );
        }
        else {
            list.setSelectedIndex(searchIndex(s));
            nextTitle=(String)list.getSelectedValue();
            updatePicture( nextTitle, false );
        }
        // Passing the selected index itself makes scrollPane take its upward branch.
        scrollPane(list.getSelectedIndex());
        loaded = true;
    }
    
    /**
     * Jumps to the first title not less than name; for Alien, Brazil, Heat and "h" it selects
     * Heat. The previous index decides which way scrollPane looks.
     */
    void selectIndex( String name) {
        int last =  list.getSelectedIndex();
        list.setSelectedIndex( searchIndex(name) );
        updatePicture( (String)list.getSelectedValue(), false );
        scrollPane(last);
    }
    
    /**
     * For a selected index above 14, scrolls 14 rows up when moving up and 14 rows down when
     * moving down; otherwise it scrolls to the top. From 10 to 30 it makes row 44 visible, capped
     * near the end of the model.
     */
    void scrollPane( int curr ) {
        int index = list.getSelectedIndex();
        list.ensureIndexIsVisible( theModel.getSize() );
        if( index > 14 ) {
            if( curr >= index ) index -= 14;
            else index += 14;
        }
        else index = 0;
        if( index > theModel.getSize() ) index =  theModel.getSize() - 1;
        list.ensureIndexIsVisible( index );
    }
    
    
    // listener
    class MyListListener implements ListSelectionListener {
        /**
         * Reacts only to the current list, a non-empty vector and switcher set. In edit mode, and
         * outside a rebuild, it sets the entry tab's source to match this tab and hands the title,
         * prefixed with "-", to genreTab.editTabChanger. Otherwise it shows the poster.
         */
        public void valueChanged(ListSelectionEvent e) {
            if( !(clicking) && e.getSource() == list && movies.size() > 0 && switcher ) {
                clicking = true;
                if( editCheck.isSelected() && loaded ) {
                    if( selectionCheck.isSelected() || selectionGenreCheck.isSelected() ) {
                        gui.entryTab.selectionCheck.setSelected(true);
                        gui.entryTab.libraryCheck.setSelected(false);
                    }
                    else {
                        gui.entryTab.selectionCheck.setSelected(false);
                        gui.entryTab.libraryCheck.setSelected(true);
                    }
                    gui.entryTabFocused = true;
                    gui.genreTab.editTabChanger( "-" + (String)list.getSelectedValue());
                }
                else {
                    updatePicture( (String)list.getSelectedValue(), false );
                }
            }
            else clicking = false;
        }
    }
    /**
     * Handles the scaling buttons, the four source buttons and editCheck, then returns key focus
     * to the panel.
     */
    class MyActionListener implements ActionListener {
        
        public void actionPerformed( ActionEvent e ) {
            
            if( e.getSource() == resizeCheck ) {
                // A click can't leave both scaling buttons off: the clicked one is reselected,
                // then the picture is redrawn.
                if( resizeCheck.isSelected() ) {
                    zoomCheck.setSelected(false);
                    poster.toggleScaling(true);
                }
                else resizeCheck.setSelected(true);
                updatePicture( (String)list.getSelectedValue(), false );
            }
            if( e.getSource() == zoomCheck ) {
                if( zoomCheck.isSelected() ) {
                    resizeCheck.setSelected(false);
                    poster.toggleScaling(false);
                }
                else zoomCheck.setSelected(true);
                updatePicture( (String)list.getSelectedValue(), false );
            }
            
            if( e.getSource() == libraryCheck ) {
                libraryGenreCheck.setSelected(false);
                selectionCheck.setSelected(false);
                selectionGenreCheck.setSelected(false);
                libraryCheck.setSelected(true);
                // The source buttons point movies at a vector owned by another part of the GUI and
                // rebuild through checkClicked.
                movies = gui.movies;
                checkClicked();
            }
            if( e.getSource() == libraryGenreCheck ) {
                libraryCheck.setSelected(false);
                selectionCheck.setSelected(false);
                selectionGenreCheck.setSelected(false);
                libraryGenreCheck.setSelected(true);
                movies = gui.genreTab.genreV;
                checkClicked();
            }
            if( e.getSource() == selectionCheck ) {
                libraryGenreCheck.setSelected(false);
                libraryCheck.setSelected(false);
                selectionGenreCheck.setSelected(false);
                selectionCheck.setSelected(true);
                movies = gui.selectionTab.library;
                checkClicked();
            }
            if( e.getSource() == selectionGenreCheck ) {
                libraryGenreCheck.setSelected(false);
                selectionCheck.setSelected(false);
                libraryCheck.setSelected(false);
                selectionGenreCheck.setSelected(true);
                movies = gui.selectionTab.genreV;
                checkClicked();
            }
            if( e.getSource() == editCheck ) {
                // Clearing the selection with switcher off keeps valueChanged from acting on it.
                // When edit mode turns off, the titled movie is selected again, which redraws its
                // poster through valueChanged.
                switcher = false;
                list.clearSelection();
                switcher = true;
                if( !editCheck.isSelected() )
                    list.setSelectedIndex( searchIndex(title.getText()) );
            }
            requestFocus();
        }
    }
    
    /**
     * Unused; required by KeyListener, like keyReleased.
     */
    public void keyTyped(KeyEvent e) {
        
    }
    public void keyReleased(KeyEvent e) {
        
    }
    /**
     * Left and up move to the previous row and right and down to the next, wrapping at both ends.
     * Up and down are left to the JList when it has focus; its selection change reaches
     * valueChanged. Arrows do nothing in edit mode or with an empty vector.
     */
    public void keyPressed (KeyEvent e) {
        
        // left, or up
        if( ( e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_UP ) && !(editCheck.isSelected()) && movies.size() > 0 && switcher) {
            if( !(list.hasFocus()) || e.getKeyCode() == KeyEvent.VK_LEFT  ) {
                if( list.getSelectedIndex() == 0 ) list.setSelectedIndex(theModel.getSize() - 1);
                else list.setSelectedIndex(list.getSelectedIndex() - 1 );
            updatePicture( (String)list.getSelectedValue(), false );}
            // With 40 rows, selection 30 is made visible directly because only 10 rows follow it.
            // Selection 20 makes row 6 visible for up keys and row 34 for down keys.
            if( theModel.getSize() - list.getSelectedIndex() < 14 ) list.ensureIndexIsVisible( list.getSelectedIndex() );
            else if( list.getSelectedIndex() > 14 ) list.ensureIndexIsVisible( list.getSelectedIndex() - 14 );
            else list.ensureIndexIsVisible( list.getSelectedIndex() );
        }
        // right, or down
        else if( ( e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_DOWN ) && !(editCheck.isSelected()) && movies.size() > 0 && switcher ) {
            if( !(list.hasFocus()) || e.getKeyCode() == KeyEvent.VK_RIGHT ) {
                if( list.getSelectedIndex() == theModel.getSize() - 1 ) list.setSelectedIndex(0);
                else list.setSelectedIndex(list.getSelectedIndex() + 1 );
            updatePicture( (String)list.getSelectedValue(), false );}
            if( theModel.getSize() - list.getSelectedIndex() < 14 ) list.ensureIndexIsVisible( list.getSelectedIndex() );
            else if( list.getSelectedIndex() > 14 ) list.ensureIndexIsVisible( list.getSelectedIndex() + 14 );
            else list.ensureIndexIsVisible( list.getSelectedIndex() );
        }
        // alpha numeric
        else {
            // Arrow keys can reach this branch when the conditions above fail, so they are
            // excluded here.
            if( e.getKeyCode() != KeyEvent.VK_RIGHT && e.getKeyCode() != KeyEvent.VK_DOWN
                    && e.getKeyCode() != KeyEvent.VK_LEFT && e.getKeyCode() != KeyEvent.VK_UP ) {
                String ch = e.getKeyChar() + "";
                // Compares the single typed character with the ranges a to z and 0 to 9, ignoring
                // case. "Q" qualifies and jumps through selectIndex.
                if( (ch.compareToIgnoreCase("a") >= 0 && ch.compareToIgnoreCase("z") <= 0 )
                       || (ch.compareToIgnoreCase("0") >= 0 && ch.compareToIgnoreCase("9") <= 0) ) selectIndex(ch);
            }
        }
    }
    
}

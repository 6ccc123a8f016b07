/*
 * Shows a modal dialog that edits the movie filter criteria held in fields of gui.genreTab and
 * writes the chosen values back. The constructor seeds the star count from genreTab and builds the
 * content with drawGUI, which calls initSearch first so the row builders have components to lay
 * out. The dialog is then packed, centered on the parent and shown. OK or Enter copies every
 * widget into genreTab through setCustom, Reset or R writes defaults through setDefault, and
 * Cancel or Escape only closes. Each of the first two disposes the dialog and then calls
 * updateGenres. The star image is driven by two mouse adapters that share currStars and the stars
 * icon array with the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The dialog is its own key and action listener, so keyPressed and actionPerformed handle keys and
 * buttons for the whole dialog, and both route to setCustom, setDefault or dispose.
 */
class AdvSearch extends JDialog implements KeyListener, ActionListener  {
	MovieGUI gui;
	
	/**
	 * height and compH drive row and component heights. panelW is the base row width set per
	 * platform in initSearch. currStars is the star count picked in the dialog (0 to 5, an index
	 * into stars) and reaches genreTab only through setCustom.
	 */
	int labelW,
		fieldW,
		height,
		panelW,
		compH,
		currStars;
	
	ImageIcon[] stars;
	JLabel starsLabel;
	JTextField castField,
		directorField,
		checkedOutField;
		
	JComboBox yearDirection,
		ratingDirection,
		yearSearchDropper,
		ratingSearchDropper,
		personalRatingDirection;
	
	JButton ok,
		cancel,
		reset;
	
	int currLayout = 0;
	/**
	 * When true, each row builder draws colored line borders around its sub-panels so the layout
	 * boxes can be seen.
	 */
	boolean showBorders = false;
	
	public AdvSearch(MovieGUI theGUI) {
		super(theGUI, "Advanced Search Criteria", true);
		
		gui = theGUI;
		// Starting from the saved rating means OK without touching the stars keeps the current
		// star filter.
		currStars = gui.genreTab.starsRating;
		
		addKeyListener(this);
		setModal(true);
		setResizable(false);
		setFocusable(true);
		
		// Content must be built before pack, and the centering below uses the packed size. For
		// example, a 1000-pixel-wide parent and an 800-pixel dialog give an x offset of 100, and y
		// is raised by a further 10 pixels.
		setContentPane(drawGUI());
		pack();
		int x = (gui.getWidth() - this.getWidth()) / 2;
		int y = ((gui.getHeight() - this.getHeight()) / 2) - 10;
		this.setLocation((int)gui.getLocation().getX() + x,(int)gui.getLocation().getY() + y);
		// Because the dialog is modal, setVisible blocks the caller until the dialog is disposed
		// by one of the handlers.
		this.setVisible(true);
		this.requestFocus();
	}
	
	/**
	 * Creates every input component and preselects it from the criteria stored in genreTab. It
	 * must run before the init*Boxes/Bar methods, which add these fields to panels.
	 */
	void initSearch() {
		if(gui.main.mac) {
			panelW = 565;	
		} else {
			panelW = 490;	
		}
		height = 50;
		compH = 25;
		
		ok = new JButton("Display this criteria");
		ok.addActionListener(this);
		reset = new JButton("Reset");
		reset.addActionListener(this);
		cancel = new JButton("Cancel");
		cancel.addActionListener(this);
		
		castField = new JTextField(10);
		castField.addKeyListener(this);
		castField.setText(gui.genreTab.castSearch);
		directorField = new JTextField(10);
		directorField.addKeyListener(this);
		directorField.setText(gui.genreTab.directorSearch);
		checkedOutField = new JTextField(10);
		checkedOutField.addKeyListener(this);
		checkedOutField.setText(gui.genreTab.checkedOutTo);

		// Index 0 means "up to the year" and maps to madeBefore true. Index 1 maps to false, here
		// and in setCustom.
		yearDirection = new JComboBox( new String[] {" Show all movies produced up to the year: ",
							     " Show all movies produced after the year:"  });
		if (!gui.genreTab.madeBefore) {
			yearDirection.setSelectedIndex(1);
		}
		// One entry for each year from oldestProductionYear to presentYear inclusive, so a 50-year
		// span gives 51 entries. Each entry has a leading space, which setCustom strips before
		// parsing.
		String[] years = new String[((gui.main.presentYear - gui.main.oldestProductionYear) + 1)];
		for (int i=0; i < ((gui.main.presentYear - gui.main.oldestProductionYear) + 1); i++) {
			years[i] = " " + (gui.main.oldestProductionYear + i);
		}
		
		yearSearchDropper = new JComboBox(years);
		// Counts back from the last entry. A yearSearch equal to presentYear selects the last
		// index, and a yearSearch three years earlier selects length-4. A yearSearch outside the
		// listed range gives an invalid index.
		yearSearchDropper.setSelectedIndex(((years.length - 1) - (gui.main.presentYear - gui.genreTab.yearSearch)));
		
		ratingDirection = new JComboBox( new String[] {" Show all movies with this rating or higher: ",
							     " Show all movies with this rating or lower:"  });
		if (!gui.genreTab.ratedHigher) {
			ratingDirection.setSelectedIndex(1);
		}
		// Seven entries whose order must match the indexes stored in genreTab.ratingIndex. The
		// seventh is the user-defined custom rating. All carry a leading space.
		ratingSearchDropper = new JComboBox( new String[] { " G",
												 " PG",
												 " PG-13",
												 " R",
												 " NC-17",
												 " Unrated",
												 (" " + gui.main.customRating)});
		ratingSearchDropper.setSelectedIndex(gui.genreTab.ratingIndex);
		
		personalRatingDirection = new JComboBox( new String[] {" Show all movies with this personal rating or higher: ",
												   " Show all movies with this personal rating or lower:" });
		if (!gui.genreTab.starsHigher) {
			personalRatingDirection.setSelectedIndex(1);
		}
	}
	
	/**
	 * Loads six icons showing 0 to 5 stars. Inside a JAR they come from the classpath next to this
	 * class; otherwise they are read as plain file names. The label starts at the saved rating and
	 * gets the click and hover adapters.
	 */
	JLabel initStars() {
		String[] gifs = {"0stars.gif", "1stars.gif", "2stars.gif", "3stars.gif", "4stars.gif", "5stars.gif"};
		stars = new ImageIcon[6];
		for (int i=0; i<6; i++) {
			if (gui.main.inJAR) {
				stars[i] = new ImageIcon(this.getClass().getResource(gifs[i]));
			} else {
				stars[i] = new ImageIcon(gifs[i]);
			}
		}
		starsLabel = new JLabel(stars[gui.genreTab.starsRating]);
		starsLabel.addMouseMotionListener(new MyMouseMotionAdapter());
		starsLabel.addMouseListener(new MyMouseAdapter());
		
		return starsLabel;
	}
	
	JPanel drawGUI() {
		initSearch();
		JPanel panel = new JPanel( new FlowLayout() );
		// The width 2*panelW+25 lets the full-width rows (stars, buttons) take a line each. The
		// two panelW rows (year, rating) share a line, and the three (2*panelW)/3 text rows fit on
		// one line. The height is 50*2+160 = 260.
		panel.setPreferredSize(new Dimension((2*panelW)+25, ((height*2) + 160) )); 
		panel.add(initStarsBox());
		panel.add(initYearBoxes());
		panel.add(initRatingBoxes());
		panel.add(initDirectorBar());
		panel.add(initCastBar());
		panel.add(initCheckedOutBar());
		panel.add(initButtonsBox());

		return panel;
	}
	
	JPanel initYearBoxes() {
		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.PAGE_AXIS));
		// The width of the combo box holder depends on look and feel and platform, so the long
		// choice text fits. This row also checks substanceLookAndFeel, which the rating row does
		// not.
		if (!gui.main.javaLookAndFeel) {
			if (gui.main.mac) {
				labelPanel.setPreferredSize(new Dimension(310, compH)); 
			} else {
				labelPanel.setPreferredSize(new Dimension(260, compH)); 
			}
		} else {
			if (gui.main.mac && !gui.main.substanceLookAndFeel) {
				labelPanel.setPreferredSize(new Dimension(310, compH)); 
			} else {
				labelPanel.setPreferredSize(new Dimension(275, compH)); 
			}
		}
		labelPanel.add(yearDirection);
		if (showBorders) {labelPanel.setBorder(BorderFactory.createLineBorder(Color.yellow));}

		
		JPanel fieldPanel = new JPanel();
		fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.PAGE_AXIS));
		fieldPanel.add(yearSearchDropper);
		fieldPanel.setPreferredSize(new Dimension(75, compH)); 
		if (showBorders) {fieldPanel.setBorder(BorderFactory.createLineBorder(Color.red));}


		JPanel fieldRow = new JPanel( new FlowLayout() );
		// A blank label of 150 spaces takes up width in the FlowLayout row ahead of the combo
		// boxes.
		fieldRow.add(new JLabel(spaces(150)));
		fieldRow.add(labelPanel);
		fieldRow.add(new JLabel(spaces(2)));
		fieldRow.add(fieldPanel);
		// Each row's height is height+12 = 62, room for a compH-high (25) component plus
		// FlowLayout gaps.
		fieldRow.setPreferredSize(new Dimension(panelW, (height + 12) )); 
		if (showBorders) {fieldRow.setBorder(BorderFactory.createLineBorder(Color.orange));}

		
		return fieldRow;
	}

	JPanel initRatingBoxes() {
		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.PAGE_AXIS));
		if (!gui.main.javaLookAndFeel) {
			if (gui.main.mac) {
				labelPanel.setPreferredSize(new Dimension(310, compH)); 
			} else {
				labelPanel.setPreferredSize(new Dimension(260, compH)); 
			}
		} else {
			if (gui.main.mac) {
				labelPanel.setPreferredSize(new Dimension(310, compH)); 
			} else {
				labelPanel.setPreferredSize(new Dimension(275, compH)); 
			}
		}
		labelPanel.add(ratingDirection);
		if (showBorders) {labelPanel.setBorder(BorderFactory.createLineBorder(Color.yellow));}

		
		JPanel fieldPanel = new JPanel();
		fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.PAGE_AXIS));
		fieldPanel.add(ratingSearchDropper);
		fieldPanel.setPreferredSize(new Dimension(80, compH));
		if (showBorders) {fieldPanel.setBorder(BorderFactory.createLineBorder(Color.red));}


		JPanel fieldRow = new JPanel( new FlowLayout() );
		fieldRow.add(new JLabel(spaces(150)));
		fieldRow.add(labelPanel);
		fieldRow.add(new JLabel(spaces(2)));
		fieldRow.add(fieldPanel);
		fieldRow.setPreferredSize(new Dimension(panelW, (height + 12) )); 
		if (showBorders) {fieldRow.setBorder(BorderFactory.createLineBorder(Color.orange));}

		
		return fieldRow;
	}
	
	JPanel initStarsBox() {
		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.PAGE_AXIS));
		if (!gui.main.javaLookAndFeel) {
			if (gui.main.mac) {
				labelPanel.setPreferredSize(new Dimension(375, compH)); 
			} else {
				labelPanel.setPreferredSize(new Dimension(260, compH)); 
			}
		} else {
			if (gui.main.mac) {
				labelPanel.setPreferredSize(new Dimension(375, compH)); 
			} else {
				labelPanel.setPreferredSize(new Dimension(275, compH)); 
			}
		}
		// The personal-rating combo box pairs with the star image rather than a text field or
		// drop-down, so the star count comes from currStars and not from a selected item.
		labelPanel.add(personalRatingDirection);
		if (showBorders) {labelPanel.setBorder(BorderFactory.createLineBorder(Color.yellow));}

		
		JPanel fieldPanel = new JPanel();
		fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.PAGE_AXIS));
		fieldPanel.setPreferredSize(new Dimension(80, compH)); 
		if (showBorders) {fieldPanel.setBorder(BorderFactory.createLineBorder(Color.red));}


		JPanel fieldRow = new JPanel( new FlowLayout() );
		fieldRow.add(new JLabel(spaces(300)));
		fieldRow.add(labelPanel);
		fieldRow.add(new JLabel(spaces(2)));
		fieldRow.add(initStars());
		// At the full 2*panelW width, the stars row occupies a line of the outer panel by itself.
		fieldRow.setPreferredSize(new Dimension((2*panelW), (height + 12) )); 
		if (showBorders) {fieldRow.setBorder(BorderFactory.createLineBorder(Color.orange));}

		
		return fieldRow;
	}
	
	JPanel initDirectorBar() {
		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.PAGE_AXIS));
		if (gui.main.windows) {
			labelPanel.setPreferredSize(new Dimension(175, compH)); 
		} else {
			labelPanel.setPreferredSize(new Dimension(225, compH)); 
		}
		labelPanel.add((new JLabel("Only show movies directed by:")));
		if (showBorders) {labelPanel.setBorder(BorderFactory.createLineBorder(Color.yellow));}

		
		JPanel fieldPanel = new JPanel();
		fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.PAGE_AXIS));
		fieldPanel.add(directorField);
		fieldPanel.setPreferredSize(new Dimension(125, compH)); 
		if (showBorders) {fieldPanel.setBorder(BorderFactory.createLineBorder(Color.red));}


		JPanel fieldRow = new JPanel( new FlowLayout() );
		fieldRow.add(new JLabel(spaces(150)));
		fieldRow.add(labelPanel);
		// The two-space gap is left out only on a Mac when neither the linux nor the otherOS flag
		// is set.
		if (!gui.main.mac || gui.main.linux || gui.main.otherOS) {
			fieldRow.add(new JLabel(spaces(2)));
		}
		fieldRow.add(fieldPanel);
		// Integer division: with panelW 490 the row is 980/3 = 326 pixels wide, so three such rows
		// fit on one line.
		fieldRow.setPreferredSize(new Dimension((2*panelW)/3, (height + 12) ));  
		if (showBorders) {fieldRow.setBorder(BorderFactory.createLineBorder(Color.orange));}

		
		return fieldRow;
	}

	JPanel initCastBar() {
		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.PAGE_AXIS));
		if (gui.main.windows) {
			labelPanel.setPreferredSize(new Dimension(175, compH)); 
		} else {
			labelPanel.setPreferredSize(new Dimension(225, compH)); 
		}
		labelPanel.add((new JLabel("Only show movies starring:")));
		if (showBorders) {labelPanel.setBorder(BorderFactory.createLineBorder(Color.yellow));}

		
		JPanel fieldPanel = new JPanel();
		fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.PAGE_AXIS));
		fieldPanel.add(castField);
		fieldPanel.setPreferredSize(new Dimension(125, compH)); 
		if (showBorders) {fieldPanel.setBorder(BorderFactory.createLineBorder(Color.red));}


		JPanel fieldRow = new JPanel( new FlowLayout() );
		fieldRow.add(new JLabel(spaces(150)));
		fieldRow.add(labelPanel);
		if (!gui.main.mac || gui.main.linux || gui.main.otherOS) {
			fieldRow.add(new JLabel(spaces(2)));
		}
		fieldRow.add(fieldPanel);
		fieldRow.setPreferredSize(new Dimension((2*panelW)/3, (height + 12) ));  
		if (showBorders) {fieldRow.setBorder(BorderFactory.createLineBorder(Color.orange));}

		
		return fieldRow;
	}
	
	JPanel initCheckedOutBar() {
		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.PAGE_AXIS));
		if (gui.main.windows) {
			labelPanel.setPreferredSize(new Dimension(175, compH)); 
		} else {
			labelPanel.setPreferredSize(new Dimension(225, compH)); 
		}
		labelPanel.add(new JLabel("Only show movies checked out to:"));
		if (showBorders) {labelPanel.setBorder(BorderFactory.createLineBorder(Color.yellow));}
		
		JPanel fieldPanel = new JPanel();
		fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.PAGE_AXIS));
		fieldPanel.add(checkedOutField);
		fieldPanel.setPreferredSize(new Dimension(125, compH)); 
		if (showBorders) {fieldPanel.setBorder(BorderFactory.createLineBorder(Color.red));}


		JPanel fieldRow = new JPanel( new FlowLayout() );
		fieldRow.add(new JLabel(spaces(150)));
		fieldRow.add(labelPanel);
		if (!gui.main.mac || gui.main.linux || gui.main.otherOS) {
			fieldRow.add(new JLabel(spaces(2)));
		}
		fieldRow.add(fieldPanel);
		fieldRow.setPreferredSize(new Dimension((2*panelW)/3, (height + 12) ));  
		if (showBorders) {fieldRow.setBorder(BorderFactory.createLineBorder(Color.orange));}
		
		return fieldRow;
	}
	
	JPanel initButtonsBox() {
		JPanel buttonRow = new JPanel(new FlowLayout());
		if (showBorders) {buttonRow.setBorder(BorderFactory.createLineBorder(Color.gray));}
		// Each button sits in a BorderLayout panel of fixed 160x29 size, so all three buttons fill
		// equal cells whatever their label length.
		int w = 160, h = 29;
		
		JPanel button1 = new JPanel( new BorderLayout(0,0) );
		button1.setPreferredSize( new Dimension(w, h) );
		button1.add(ok);
		JPanel button2 = new JPanel( new BorderLayout(0,0) );
		button2.setPreferredSize( new Dimension(w, h) );
		button2.add(reset);
		JPanel button3 = new JPanel( new BorderLayout(0,0) );
		button3.setPreferredSize( new Dimension(w, h) );
		button3.add(cancel);
		
		buttonRow.add(button1);
		buttonRow.add(new JLabel(spaces(20)));
		buttonRow.add(button2);
		buttonRow.add(new JLabel(spaces(20)));
		buttonRow.add(button3);
		// The row height is (50*2)/3 + 10 = 33 + 10 = 43, using integer division.
		buttonRow.setPreferredSize(new Dimension((2*panelW), ((height*2)/3) + 10));
		
		return buttonRow;
	}
	
	/**
	 * Builds a string of num blanks. A zero or negative num returns an empty string.
	 */
	String spaces(int num) {
		String spacer = "";
		for (int i=0; i<num; i++) {
			spacer += " ";
		}
		return spacer;
	}
	
	/**
	 * Resets every criterion to its widest setting: year up to presentYear, rating index 0 or
	 * higher, stars 0 or higher, and empty text filters. It closes the dialog and then redraws the
	 * lists with updateGenres.
	 */
	void setDefault() {
		gui.genreTab.madeBefore = true;
		gui.genreTab.ratedHigher = true;
		gui.genreTab.ratingIndex = 0;
		gui.genreTab.starsHigher = true;
		gui.genreTab.starsRating = 0;
		gui.genreTab.yearSearch = gui.main.presentYear;
		gui.genreTab.directorSearch = "";
		gui.genreTab.castSearch = "";
		gui.genreTab.checkedOutTo = "";
		
		this.dispose();
		gui.genreTab.updateGenres();
	}
	
	/**
	 * Copies each widget into genreTab. For the three direction combo boxes, index 0 becomes true
	 * and any other index becomes false.
	 */
	void setCustom() {
		if (yearDirection.getSelectedIndex() == 0) {
			gui.genreTab.madeBefore = true;
		} else {
			gui.genreTab.madeBefore = false;
		}
		
		if (ratingDirection.getSelectedIndex() == 0) {
			gui.genreTab.ratedHigher = true;
		} else {
			gui.genreTab.ratedHigher = false;
		}
		
		if (personalRatingDirection.getSelectedIndex() == 0) {
			gui.genreTab.starsHigher = true;
		} else {
			gui.genreTab.starsHigher = false;
		}
		
		// This is the committed click value, not whatever star count a hover preview is showing.
		gui.genreTab.starsRating = currStars;
		
		String rating = (String)ratingSearchDropper.getSelectedItem();
		// Drops the leading space added when the list was built, then matches the result
		// case-insensitively against genreTab.ratings[0..6]. If nothing matches, the index stays
		// at 6, and a later match overrides an earlier one. The loop needs ratings to hold at
		// least seven entries.
		rating = rating.substring(1, rating.length());
		gui.genreTab.ratingIndex = 6;
		for (int i=0; i<7; i++) {
			if (rating.compareToIgnoreCase(gui.genreTab.ratings[i]) == 0) {
				gui.genreTab.ratingIndex = i;
			}
		}
		
		String year = (String)yearSearchDropper.getSelectedItem();
		// The entries were built in initSearch as a space plus a number, so stripping the first
		// character leaves digits for parseInt.
		gui.genreTab.yearSearch = Integer.parseInt(year.substring(1, year.length()));
		
		gui.genreTab.directorSearch = directorField.getText();
		gui.genreTab.castSearch = castField.getText();
		gui.genreTab.checkedOutTo = checkedOutField.getText();
		
		// Disposing before updateGenres closes the dialog before the lists are refreshed with the
		// new criteria.
		this.dispose();
		gui.genreTab.updateGenres();
	}
	
	void cout(String s) {
		System.out.println(s);
	}
	
	// Key listener methods
	public void keyTyped( KeyEvent e ) {}
	public void keyReleased( KeyEvent e ) { } 
	
	/**
	 * This listener is registered on the dialog and on all three text fields. Enter applies the
	 * criteria. R resets only when no text field has focus, so typing an r in a name does not
	 * clear everything. Escape closes without writing anything.
	 */
	public void keyPressed( KeyEvent e ) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			setCustom();
		} else if (e.getKeyCode() == KeyEvent.VK_R && 
				   !castField.hasFocus() && !directorField.hasFocus() && !checkedOutField.hasFocus()) {
			setDefault();
		} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE){
			this.dispose();
		}
	}	
	
	/**
	 * Turns a click on the star image into a count of 1 to 5 by dividing the x position into
	 * 18.6-pixel bands. For example, x = 40 is past 37.2 and within 55.8, so it gives 3. Clicking
	 * can never choose 0; only the initial value or Reset gives 0.
	 */
	class MyMouseAdapter extends MouseAdapter {
		double fifth = 18.6;	// width of one star in the stars image
		double x;

		public MyMouseAdapter() {
		}

		public void mouseClicked( MouseEvent e ) {
			x = e.getPoint().getX();
			if (x <= fifth) {
				currStars = 1; 
			} else if (x <= (2*fifth)) {
				currStars = 2;
			} else if (x <= (3*fifth)) {
				currStars = 3;
			} else if (x <= (4*fifth)) {
				currStars = 4;
			} else {
				currStars = 5;
			}

			// The picked count is shown and kept in currStars, which setCustom later saves.
			starsLabel.setIcon(stars[currStars]);
		}
		
		/**
		 * Restores the icon to the committed count, undoing any hover preview once the pointer
		 * leaves the label.
		 */
		public void mouseExited( MouseEvent e ) {
			starsLabel.setIcon(stars[currStars]);
		}
	}

	/*** Previews the star rating under the mouse pointer ***/
	class MyMouseMotionAdapter extends MouseMotionAdapter {
		double fifth = 18.6;	// width of one star in the stars image
		double x;
		
		public MyMouseMotionAdapter() {
		}
		
		/**
		 * Uses the same 18.6-pixel bands as a click but only swaps the icon and leaves currStars
		 * unchanged, so moving the pointer alone never changes the saved rating.
		 */
		public void mouseMoved( MouseEvent e ) {
			x = e.getPoint().getX();

			if (x <= fifth) {
				starsLabel.setIcon(stars[1]);
			} else if (x <= (2*fifth)) {
				starsLabel.setIcon(stars[2]);
			} else if (x <= (3*fifth)) {
				starsLabel.setIcon(stars[3]);
			} else if (x <= (4*fifth)) {
				starsLabel.setIcon(stars[4]);
			} else {
				starsLabel.setIcon(stars[5]);
			}				
		}
	}  // end of MyMouseMotionAdapter

	/**
	 * Dispatches on which button fired: ok applies the criteria, reset restores defaults, and
	 * cancel closes the dialog without writing to genreTab.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == ok) {
			setCustom();
		} else if (e.getSource() == reset) {
			setDefault();
		} else if (e.getSource() == cancel) {
			this.dispose();
		}
	}
}

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/*

This class stores the links of all possible titles found when searching
iMDB, so the chosen one can be handed back to GenreLookup.

It also provides the user with a series of options to pick their title
should they be presented with multiple possible titles.

*/
public class QuerySelector extends JDialog implements ActionListener, KeyListener {

	// Final window items:
	Container c;
	Vector popularResults;        //stores all of the 'popular' results
	Vector otherResults;		  //stores all of the 'other' results
	JRadioButton[] buttons;         //stores all of the JRadioButtons
	ButtonGroup buttonGroup;      //group the JRadioButtons together

	// Objects from other classes:
	MovieGUI gui;
	GenreLookup lookup;

	// Options and variables:
	boolean askToReplaceGenres;
	int guiWidth = 500;           // width of the frame in pixels
	int guiHeight = 0;			  // height of the frame in pixels
	boolean coutStatus = false;

	// Auxillary classes
	public class movieChoice{
		String title;
		String link;

		public movieChoice(String movieName, String linkToTitle){
			title = movieName;
			link = linkToTitle;
		}
	}


	/***********************************************************
	 *
	 * The "normal" contructor, used together with the main GUI
	 *
	 ***********************************************************/
	public QuerySelector(MovieGUI theGUI, String query, GenreLookup theLookup) {
		super(theGUI.main.splash, "IMDb Query - '" + query + "'", true);

		gui = theGUI;
		lookup = theLookup;
		addKeyListener(this);

		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(
				new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						gui.entryTab.titlesCancelled = true;
						gui.newMovieTab.cancelled = true;
						gui.main.splash.dispose();
						dispose();
					}
				});


		popularResults = new Vector(); //stores all of the button (titles) found
		otherResults = new Vector(); //stores all of the button (titles) found
		buttonGroup = new ButtonGroup(); //group the JRadioButtons together
		c = getContentPane();
		c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));
		setResizable(false);
	}


	void disposeOnClose(){
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(
				new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						dispose();
					}
				});
	}

	/***********************************************************
	 *
	 * The "testing" contructor, used without the main GUI
	 *
	 ***********************************************************/
	public QuerySelector(boolean inJar, String query, GenreLookup theLookup) {
		setTitle("IMDb Query - '" + query + "'");
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		lookup = theLookup;
		askToReplaceGenres = false;
		popularResults = new Vector(); //stores all of the button (titles) found
		otherResults = new Vector(); //stores all of the button (titles) found
		buttonGroup = new ButtonGroup(); //group the JRadioButtons together
		c = getContentPane();
		c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));
		setResizable(false);
	}


	/*******************************************************
	 * Scans entry tab to check if any genre-checkboxes have
	 * been enebled, if so, than it is worth it to ask the 
	 * user if they want to replace the current genres 
	 * (possibly modified by the user since the default were
	 *   set) with those found at their selected movie's
	 * iMDb page. 
	 *******************************************************/
	boolean checkGenres(){
		boolean ask = false;

		for(int i=0; i<21; i++){
			if(gui.entryTab.boxes[i].isSelected()){
				ask = true;
				break;
			}
		}

		return ask;
	}

	void cout(String out){System.out.println(out);}

	/*******************************************************
	 * Adds a title that imdb listed as a "popular" match.
	 *******************************************************/
	void addPopularMovie(String title, String link){
		if(coutStatus) cout("adding: " + title);
		movieChoice flic = new movieChoice(title, link);
		popularResults.add(flic);
	}

	/*******************************************************
	 * Adds a title that imdb listed among the "other" 
	 * matches.
	 *******************************************************/
	void addOtherMovie(String title, String link){
		if(coutStatus) cout("adding: " + title);
		movieChoice flic = new movieChoice(title, link);
		otherResults.add(flic);
	}

	/*******************************************************
	 * Return the total number of titles obtained by searching
	 * iMDB for a specific query.
	 *******************************************************/
	int getTitlesCount(){
		return popularResults.size() + otherResults.size();
	}


	/*******************************************************
	 * Used to add desired amount of spacing (in space 
	 * characters) into a string to be inserted into its 
	 * own JLabel.
	 *******************************************************/
	String spaces(int num){
		String spacer = "";
		for(int i=0; i<num; i++)
			spacer += " ";
		return spacer;
	}


	/*******************************************************
	 * Draws and instantiates all of the buttons holding the 
	 * "popular" titles that occur when searching iMDb.
	 *******************************************************/
	JPanel drawPopularButtons(boolean showBorders){
		JPanel panel = new JPanel(new FlowLayout());
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
		buttonPanel.setPreferredSize(new Dimension(guiWidth, popularResults.size()*25));
		panel.setPreferredSize(new Dimension(guiWidth+5, popularResults.size()*25 + 125));


		if(showBorders){
			buttonPanel.setBorder( BorderFactory.createLineBorder(Color.green));
			panel.setBorder( BorderFactory.createLineBorder(Color.orange));
		}

		for(int i=0; i<popularResults.size(); i++){
			movieChoice choice = (movieChoice)popularResults.elementAt(i);
			buttons[i] = new JRadioButton(choice.title);
			buttons[i].addActionListener(this);
			buttons[i].addKeyListener(this);
			buttonGroup.add(buttons[i]);
			buttonPanel.add(buttons[i]);
		}

		panel.add(new JLabel(spaces(100)));
		panel.add(new JLabel(spaces(100)));

		if(popularResults.size() == 1)
			panel.add(new JLabel(spaces(45) + popularResults.size() + " Popular Result:" + spaces(45)));
		else
			panel.add(new JLabel(spaces(45) + popularResults.size() + " Popular Results:" + spaces(45)));			

		panel.add(new JLabel(spaces(100)));
		panel.add(buttonPanel);

		guiHeight += popularResults.size()*25 + 125;
		return panel;
	}


	/*******************************************************
	 * Draws and instantiates all of the buttons holding the 
	 * "other" titles that occur when searching iMDb. They 
	 * are placed after the popular ones in the buttons array.
	 *******************************************************/
	JPanel drawOtherButtons(boolean showBorders){
		JPanel panel = new JPanel(new FlowLayout());
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
		buttonPanel.setPreferredSize(new Dimension(guiWidth, otherResults.size()*25));
		panel.setPreferredSize(new Dimension(guiWidth+5, otherResults.size()*25 + 50));
		guiHeight += 25;


		if(showBorders){
			buttonPanel.setBorder( BorderFactory.createLineBorder(Color.red));
			panel.setBorder( BorderFactory.createLineBorder(Color.blue));
		}
		for(int i=0; i<otherResults.size(); i++){
			movieChoice choice = (movieChoice)otherResults.elementAt(i);
			buttons[i + popularResults.size()] = new JRadioButton(choice.title);
			buttons[i + popularResults.size()].addActionListener(this);
			buttons[i + popularResults.size()].addKeyListener(this);
			buttonGroup.add(buttons[i + popularResults.size()]);
			buttonPanel.add(buttons[i + popularResults.size()]);
		}

		if(otherResults.size() == 1)
			panel.add(new JLabel(spaces(45) + otherResults.size() + " Prioritized Match:" + spaces(45)));
		else
			panel.add(new JLabel(spaces(45) + otherResults.size() + " Prioritized Matches:" + spaces(45)));
		panel.add(new JLabel(spaces(100)));
		panel.add(buttonPanel);

		guiHeight += otherResults.size()*25 + 25;
		return panel;
	}


	JPanel drawCourtesyIMDb(){
		JPanel panel = new JPanel(new FlowLayout());
		panel.setPreferredSize(new Dimension(guiWidth, 100));
		JPanel miniPanel = new JPanel(new FlowLayout());
		
		if(gui != null && gui.main.windows)
			miniPanel.setPreferredSize(new Dimension(200, 85));
		else
			miniPanel.setPreferredSize(new Dimension(200, 85));

		miniPanel.add(new JLabel("Information courtesy of"));
		miniPanel.add(new JLabel("The Internet Movie Database"));
		miniPanel.add(new JLabel("(http://www.imdb.com)."));
		miniPanel.add(new JLabel("Used with permission."));

		panel.add(miniPanel);
		return panel;
	}


	/*******************************************************
	 * Draws the dialog with buttons for all of the titles 
	 * found when searching iMDb, positions it relative to 
	 * the main GUI and shows it.
	 *******************************************************/
	void showButtons(){

		boolean showBorders = false;

		buttons = new JRadioButton[popularResults.size() + otherResults.size()];

		int spaces;
		if(gui != null && gui.main.mac && !gui.main.javaLookAndFeel)
			spaces = 74;
		else
			spaces = 104;

		JPanel labelPanel = new JPanel();
		labelPanel.setPreferredSize(new Dimension(guiWidth, 25));
		labelPanel.add(new JLabel("Choose the appropriate movie:" + spaces(spaces)));
		guiHeight += 25;

		////////////////////////////////////
		// Add the Panel containing the label:
		c.add(labelPanel);


		////////////////////////////////////
		// If there were popular movies, draw buttons:
		if(popularResults.size() > 0)
			c.add(drawPopularButtons(showBorders));

		////////////////////////////////////
		// If there were other movies, draw buttons:
		if(otherResults.size() > 0)
			c.add(drawOtherButtons(showBorders));

		////////////////////////////////////
		// Draw courtesy IMDb notice:
		c.add(drawCourtesyIMDb());



		double yAdj = .55*(605 - guiHeight) + 8;


		if(gui != null) setLocation((int)gui.getLocation().getX() + 264, (int)gui.getLocation().getY() + (int)yAdj);
		pack();
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e){
		for(int i=0; i<buttons.length; i++){
			if(e.getSource() == buttons[i]){


				dispose();

				movieChoice flic;
				if(i >= popularResults.size())					
					flic = (movieChoice)otherResults.elementAt(i-popularResults.size());
				else
					flic = (movieChoice)popularResults.elementAt(i);

				lookup.setMovieFromIMDb(flic.link);
			}
		}

	}

	public void keyTyped(KeyEvent e){}
	public void keyReleased(KeyEvent e){}

	public void keyPressed(KeyEvent e){
		if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
			gui.entryTab.titlesCancelled = true;
			gui.newMovieTab.cancelled = true;
			gui.main.splash.dispose();
			dispose();
		}		

		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			dispose();

			movieChoice flic;
			if(popularResults.size() > 0)					
				flic = (movieChoice)popularResults.elementAt(0);					
			else
				flic = (movieChoice)otherResults.elementAt(0);					

			lookup.setMovieFromIMDb(flic.link);
		}
	}


}

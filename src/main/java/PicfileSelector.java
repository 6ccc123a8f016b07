/*
 * Opens a window where the user picks which movie in the library a given poster image file belongs
 * to. It shows the movie titles in a list beside a preview of the image. Picking a title looks the
 * movie up in the collection by its exact title. A movie with no usable poster gets the file
 * straight away through setPicfile. A movie that already has one is handed to a PosterPreview,
 * which compares the two posters and calls back into setPicfile. The window closes itself when the
 * list fires a selection event or Escape is pressed.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PicfileSelector extends JFrame implements ListSelectionListener, KeyListener {
	Container c;
	MovieGUI gui;
	JList list;
	/**
	 * Path of the poster image being assigned; it is shown in the preview and may end up stored on
	 * the chosen movie.
	 */
	String picfile;
	String title;		// Title of the selected movie
	/**
	 * Toggled on every list selection event, so only every other event is acted on: the first does
	 * the work and the next one just resets the flag.
	 */
	boolean clicked = false;
	/**
	 * The movie that setPicfile writes to; valueChanged points it at the collection entry whose
	 * title matched.
	 */
	movie currMovie = new movie();
	int guiWidth = 500;
	int guiHeight = 0;
	public PicfileSelector (MovieGUI theGUI, String filename) {
		super("Please Set Poster File Association.");
		picfile = filename;
		gui = theGUI;
		addKeyListener ( this );
		if (gui.main.inJAR) setIconImage((new ImageIcon(this.getClass().getResource("icon.gif"))).getImage());
		else {
			ImageSizedJPanel imagePanel = new ImageSizedJPanel("icon.gif",false,"");
			setIconImage(imagePanel.icon.getImage());
		}
		c = getContentPane();
		c.setLayout(new FlowLayout());
		setResizable(false);
		setFocusable ( true );
		addKeyListener ( this );
		showList();
	}
	/**
	 * Builds an empty selector with no GUI or window contents; PosterPreview uses it as a
	 * placeholder in its constructors that take no selector.
	 */
	public PicfileSelector ( ) {
		// Constructor for method calling
	}
	void printCoordsOnClose() {
		setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(
				new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						//displays current position of window prior to exiting
						cout(""+getLocation());
						dispose();
					}
				}
		);
	}
	void cout(String out) {
		System.out.println(out);
	}
	/**
	 * Returns num space characters, or an empty string when num is zero or negative.
	 */
	String spaces(int num) {
		String spacer = "";
		for (int i=0; i<num; i++)
			spacer += " ";
		return spacer;
	}
	/**
	 * Fills the list in collection order, so list row i matches collection element i. An empty
	 * collection gives one placeholder row instead, which never matches a movie title.
	 */
	JScrollPane setList() {
		DefaultListModel theModel = new DefaultListModel();
		if (gui.main.collection.size() == 0)
   			theModel.addElement("No Movies In Library!");
		else {
			for (int i=0; i<gui.main.collection.size(); i++) {
				movie temp = (movie)gui.main.collection.elementAt(i);
				theModel.addElement(temp.title);
			}
		}
   		list = new JList(theModel);
   		list.addKeyListener(this);
   		list.addListSelectionListener(this);
   		list.setToolTipText("When you click on this movie, you will set the movie poster on the right to be associated with this movie.");
   		JScrollPane thePane = new JScrollPane(list);
   		thePane.setPreferredSize(new Dimension(250,510));
   		return thePane;							// Send list back to panel
	}
	/**
	 * The blank labels made of spaces serve as spacing between the instruction text, the list and
	 * the preview inside the fixed 660 by 580 panel.
	 */
	void showList() {
		int spaces;
		if (gui.main.windows && !gui.main.javaLookAndFeel)
			spaces = 104;
		else
			spaces = 74;
		JPanel panel = new JPanel(new FlowLayout());
   		panel.setPreferredSize(new Dimension(660,580));
   		panel.add(new JLabel(spaces(100)));
   		panel.add(new JLabel("Click on the movie you wish to be associated with the poster file shown on the right."));
   		panel.add(new JLabel(spaces(350)));
   		panel.add(setList());				// SetList returns the list panel, so we just add it directly.
   		panel.add(new JLabel(spaces(5)));
   		panel.add((new PosterPreview(gui,picfile,false)).c);
   		c.add(panel);
   		// Places this window at a fixed offset from the main GUI window's top-left corner.
   		setLocation((int)(gui.getLocation().getX()) + 187,(int)(gui.getLocation().getY()) + 78);
   		pack();
   		requestFocus();
   		setVisible(true);
	}
	/**
	 * Only sets the poster on currMovie, so valueChanged, or the PosterPreview it opens, must
	 * already have pointed currMovie at the chosen collection entry.
	 */
	void setPicfile(String filename) {
		currMovie.picFile = filename;
      	gui.entryTab.deleteCurrentMovie(true,true);			// Delete current movie, preparing to save new one
   }
	public void keyTyped(KeyEvent e) {}
	public void keyReleased(KeyEvent e) {}
	public void keyPressed(KeyEvent e) {
		if ( e.getKeyCode () == KeyEvent.VK_ESCAPE )
			this.dispose();	
	}
	/**
	 * Searches the collection by exact, case-sensitive title. If no title matches, index stays -1
	 * and currMovie is left on the last element, so the check below shows the failure dialog. A
	 * movie whose title equals gui.main.firstMovie, ignoring case, gets the same dialog.
	 */
	public void valueChanged(ListSelectionEvent e) {
		if(e.getSource() == list) {
	  		dispose();
			if (!clicked) {
				clicked = true;
				title = (String)list.getSelectedValue();
				currMovie = new movie();
				int index = -1;
				for (int i=0; i<gui.main.collection.size(); i++) {
					currMovie = (movie)gui.main.collection.elementAt(i);
					if (currMovie.title.compareTo(title) == 0) {
						index = i;
						break;
					}
				}
				if ((gui.main.collection.size() > 0) && (index >= 0) &&
	   				(index < gui.main.collection.size()) && (currMovie.title.compareToIgnoreCase(gui.main.firstMovie) != 0)) {
	   				// A picFile that is null, empty, or the text null or none in any case counts
	   				// as no poster, so the new file is set without asking.
	   				if ((currMovie.picFile == null) || (currMovie.picFile.compareToIgnoreCase("") == 0) || (currMovie.picFile.compareToIgnoreCase("null") == 0) || (currMovie.picFile.compareToIgnoreCase("none") == 0))
	   					setPicfile(picfile);
	   				else {
		   				// The movie already has a poster, so the preview window shows the existing
		   				// file on the left and the new one on the right and lets the user choose.
		   				PosterPreview preview = new PosterPreview(gui,currMovie.picFile,picfile,this);
	   				}
				}
				else 
					javax.swing.JOptionPane.showMessageDialog(gui, "\n\n Failed to set picture file. You will have to do this manually. \n\n (Chances are, you are trying to set this to \"Pfisher Price...\", which doesn't really exist in your collection.)\n", "Association Failure", javax.swing.JOptionPane.WARNING_MESSAGE);
			}
			else
				clicked = false;
      }
    }
}

/*
 * Shows poster images in a window, each with its path and size in kilobytes, and in one mode lets
 * the user settle which of two posters a movie keeps. The constructor that takes a PicfileSelector
 * adds Use Left, Use Right and Cancel buttons. Choosing one disposes the window, then posterChoice
 * decides whether to update the selector's movie through setPicfile and whether to delete the
 * unchosen file. The other two constructors only display one or two posters and give the frame a
 * placeholder selector. The frame icon comes from the JAR resource when running from a JAR, and
 * from an ImageSizedJPanel otherwise.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PosterPreview extends JFrame implements ActionListener {
	Container c;
	MovieGUI theGui;
	JButton useLeft;
	JButton useRight;
	JButton cancel;
	/**
	 * Title of the movie being decided, taken from the selector. It is empty in the display-only
	 * constructors, as are leftFile and rightFile.
	 */
	String movieTitle;
	/**
	 * leftFile is the movie's existing poster path and rightFile the new one; posterChoice reads
	 * both.
	 */
	String leftFile;
	String rightFile;
	/**
	 * Receives the chosen file through setPicfile; only the constructor that takes a selector
	 * supplies a real one.
	 */
	PicfileSelector selector;
	
	/**
	 * Shows two posters side by side with no buttons, in a fixed 750 by 535 frame offset from the
	 * stored main window location.
	 */
	public PosterPreview (MovieGUI gui, String originalFile, String newFile) {
		super("Poster File Preview");
		theGui = gui;
		rightFile = "";
		leftFile = "";
		movieTitle = "";
		selector = new PicfileSelector();
		if (gui.main.inJAR) setIconImage((new ImageIcon(this.getClass().getResource("icon.gif"))).getImage());
		else {
			ImageSizedJPanel imagePanel = new ImageSizedJPanel("icon.gif",false,"");
			setIconImage(imagePanel.icon.getImage());
		}
		c = getContentPane();
		c.setLayout(new FlowLayout());
		c.add(addPoster(originalFile,"Existing"));
		c.add(addPoster(newFile,"New"));
		setSize(750,535);
		setResizable(false);
		setLocation(gui.main.windowLocation.x+145, gui.main.windowLocation.y+115);
		setVisible(true);
	}
	/**
	 * Unlike the other constructors it sizes itself with pack from the 750 by 635 posters panel
	 * rather than a fixed size. Its title and labels read picSelector.title, which valueChanged
	 * sets before opening this window.
	 */
	public PosterPreview (MovieGUI gui, String originalFile, String newFile, PicfileSelector picSelector) {
		super("Choose Poster File Association for '"+picSelector.title+"':");
		movieTitle = picSelector.title;
		theGui = gui;
		leftFile = originalFile;
		rightFile = newFile;
		selector = picSelector;
		if (gui.main.inJAR) setIconImage((new ImageIcon(this.getClass().getResource("icon.gif"))).getImage());
		else {
			ImageSizedJPanel imagePanel = new ImageSizedJPanel("icon.gif",false,"");
			setIconImage(imagePanel.icon.getImage());
		}
		c = getContentPane();
		c.setLayout(new FlowLayout());
		JPanel posters = new JPanel(new FlowLayout());
		posters.setPreferredSize(new Dimension(750,635));
		posters.add(new JLabel(spaces(250)));
		posters.add(new JLabel(spaces(25) + "'"+movieTitle+"' already has a poster file associated with it."+spaces(25)));
		posters.add(new JLabel("Please choose which poster file you wish to be displayed for the movie '"+movieTitle+"'."));
		posters.add(new JLabel(spaces(250)));
		posters.add(addPoster(originalFile,"Existing"));
		posters.add(addPoster(newFile,"New"));
		posters.add(drawButtons());
		c.add(posters);
		setResizable(false);
		setLocation(gui.main.windowLocation.x+130, gui.main.windowLocation.y+49);
		setVisible(true);
		pack();
	}
	/**
	 * With show false, the content pane c can be taken and placed in another window, as
	 * PicfileSelector does.
	 */
	public PosterPreview (MovieGUI gui, String fileName, boolean show) {
		// One file only. Call however you like, just enter a file name and choose whether to show it or not.
		super("Poster File Preview");
		theGui = gui;
		rightFile = "";
		leftFile = "";
		movieTitle = "";
		selector = new PicfileSelector();
		setSize(440,535);
		if (gui.main.inJAR) setIconImage((new ImageIcon(this.getClass().getResource("icon.gif"))).getImage());
		else {
			ImageSizedJPanel imagePanel = new ImageSizedJPanel("icon.gif",false,"");
			setIconImage(imagePanel.icon.getImage());
		}
		c = getContentPane();
		c.setLayout(new FlowLayout());
		setResizable(false);
		c.add(addPoster(fileName,"File"));
		setLocation(gui.main.windowLocation.x+300, gui.main.windowLocation.y+115);
		if (show)
			setVisible(true);
	}
	String spaces(int num) {
		String spacer = "";
		for (int i=0; i<num; i++)
			spacer += " ";
		return spacer;
	}
	/**
	 * Each button sits in its own BorderLayout panel whose preferred size fixes the button's size:
	 * 200 wide (199 for the middle one), and 29 high under the Mac native look or 25 otherwise.
	 * showBorders is a local switch that outlines the panels when set to true.
	 */
	JPanel drawButtons() {
		boolean showBorders = false;
		useLeft = new JButton("Use Left Poster");
		useLeft.addActionListener(this);
		useLeft.setToolTipText("Associate '"+movieTitle+"' with the poster on the left.");
		useRight = new JButton("Use Right Poster");
		useRight.addActionListener(this);
		useRight.setToolTipText("Associate '"+movieTitle+"' with the poster on the right.");
		cancel = new JButton("Cancel");
		cancel.addActionListener(this);
		cancel.setToolTipText("Close this window and retain the old poster file association.");
		int buttonWidth = 200;
		int buttonHeight;
		if (theGui.main.mac && !theGui.main.javaLookAndFeel)
			buttonHeight = 29;
		else
			buttonHeight = 25;
		JPanel row = new JPanel();
		row.setLayout(new BoxLayout(row,BoxLayout.Y_AXIS));
		if (showBorders) row.setBorder(BorderFactory.createLineBorder(Color.black));
		JPanel panela = new JPanel();
		panela.setLayout ( new BorderLayout(0,0) );
		if (showBorders) panela.setBorder(BorderFactory.createLineBorder(Color.gray));
		panela.setPreferredSize ( new Dimension ( buttonWidth, buttonHeight) );
		panela.add ( useLeft );
		JPanel panelb = new JPanel();
		panelb.setLayout ( new BorderLayout(0,0) );
		if (showBorders) panelb.setBorder(BorderFactory.createLineBorder(Color.gray));
		panelb.setPreferredSize ( new Dimension ( buttonWidth-1, buttonHeight) );
		panelb.add ( useRight );
		JPanel panelc = new JPanel();
		panelc.setLayout ( new BorderLayout(0,0) );
		if (showBorders) panelc.setBorder(BorderFactory.createLineBorder(Color.gray));
		panelc.setPreferredSize ( new Dimension ( buttonWidth , buttonHeight) );
		panelc.add ( cancel );
		JPanel panel1 = new JPanel();
		panel1.setLayout ( new FlowLayout() );
		if (showBorders) panel1.setBorder(BorderFactory.createLineBorder(Color.gray));
		panel1.add ( panela );
		panel1.add(new JLabel(spaces(8)));		// DUMMY SPACING
		panel1.add ( panelb );
		panel1.add(new JLabel(spaces(8)));		// DUMMY SPACING
		panel1.add ( panelc );
		row.add(panel1);
		return row;
	}
	/**
	 * Builds one 360 by 500 panel holding a caption and the image, scaled through ImageSizedJPanel
	 * into 355 by 450.
	 */
	JPanel addPoster(String fileName, String label) {
		boolean showBorders = false;
		JPanel poster = new JPanel(new FlowLayout());
		if (showBorders) poster.setBorder(BorderFactory.createLineBorder(Color.black));
		poster.setPreferredSize(new Dimension(360,500));
		JPanel title = new JPanel(new FlowLayout());
		if (showBorders) title.setBorder(BorderFactory.createLineBorder(Color.blue));
		File file = new File(fileName);
		// Integer division rounds down, so 1500 bytes shows as 1 KB. A file that does not exist
		// has length 0 and shows as 0 KB.
		long size = (file.length()) / 1024;
		title.add(new JLabel(label+":  '"+fileName+"'  ("+size+" KB)"));
		ImageSizedJPanel image = new ImageSizedJPanel(fileName,355,450,theGui.main.inJAR,"preview",true);
		poster.add(title);
		poster.add(image);
		return poster;
	}
	void cout(String s) {
		System.out.println(s);
	}
	/**
	 * The unchosen file goes in trashFile: Use Left marks rightFile, and Use Right marks leftFile.
	 * delFile stays -1, meaning keep, when that file is not on disk. Otherwise the user is asked
	 * while a preview of it is shown, unless the deletePicFile setting answers yes for them.
	 */
	void posterChoice(boolean left) {
		dispose();
		String trashFile;
		if (left) trashFile = rightFile;
		else trashFile = leftFile;
		// Ask whether to delete trashFile.
		int delFile = -1;
		File f = new File(trashFile);
		if (f.exists()) {
			if (!theGui.main.deletePicFile) {
				PosterPreview preview = new PosterPreview(theGui,trashFile,true);
				delFile = JOptionPane.showConfirmDialog(preview, "\n\nWould you like the poster file '"+trashFile+"' to be permanently deleted from your computer? \n\n","Delete Poster '"+trashFile+"'?",JOptionPane.YES_NO_OPTION);
				preview.dispose();
			}
			else
				delFile = JOptionPane.YES_OPTION;
		}
		// Choosing the right, new file always stores it on the movie. Choosing the left one stores
		// it again only when the right file is deleted; otherwise the movie keeps the association
		// it already had.
		if (!left) selector.setPicfile(rightFile);
		if (delFile == JOptionPane.YES_OPTION) {
			if (left) selector.setPicfile(leftFile);
			EntryTab.deletePicFile(trashFile);
		}
	}
	/**
	 * Cancel only closes the window, so the movie keeps its existing poster and neither file is
	 * touched.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == useLeft) 				// CHANGE THE MOVIE TO POINT TO PICFILE ON LEFT. OFFER TO DELETE THE PICFILE ON THE RIGHT. DISPOSE.
			posterChoice(true);
   		else if (e.getSource() == useRight) 		// CHANGE THE MOVIE TO POINT TO PICFILE ON RIGHT. OFFER TO DELETE THE PICFILE ON THE LEFT. DISPOSE.
   			posterChoice(false);
   		else if (e.getSource() == cancel) {
   			dispose();
   		}
	}
}

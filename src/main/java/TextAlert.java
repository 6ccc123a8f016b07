/*
 * Shows a text message in a window, either as an alert with a single OK button or as a yes/no
 * question whose answer is returned to the caller. initGUI builds the frame, the buttons and a
 * read-only, word-wrapping text area. addText appends to that area, and showAlert lays out the
 * content pane, centres the frame on the screen and shows it. popUpQuestion blocks its calling
 * thread by polling the volatile response field, which the Swing event thread sets when Yes or No
 * is clicked. Clicking OK disposes the frame and ends the whole program through System.exit.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class TextAlert extends JFrame implements ActionListener{

	JScrollPane scroller;
	Container c;
	JPanel panel;
	JButton OKbutton;

	JButton yesButton;
	JButton noButton;

	JTextArea details;

	int width;
	int height;
	
	/**
	 * -1 means no answer yet, and actionPerformed sets 0 for Yes and 1 for No. It is volatile so
	 * the polling loop in popUpQuestion sees the write made on the event thread.
	 */
	volatile int response = -1;
	
	boolean jar = true;
	
	public TextAlert(String title, String message, int Width, int Height){
		super(title);

		width = Width;
		height = Height;

		initGUI();
		addText(message);
		showAlert(true);
	}

	public TextAlert(String title, int Width, int Height){
		super(title);

		width = Width;
		height = Height;

		initGUI();
	}

	void popUpAlert(String message){

		addText(message);
		showAlert(true);
	}
	
	
	/**************************************************************
	 * Returns 0 if "yes" was clicked
	 * Returns 1 if "no" was clicked
	 **************************************************************/
	int popUpQuestion(String message){

		addText(message);
		// Pass TRUE for single option,
		// pass FALSE for yes / no
		showAlert(false);
		
		
		// Polls every 125 ms until a Yes or No click sets response. If this runs on the event
		// thread itself, the click can never be dispatched, so it must be called from another
		// thread such as main.
		while(response < 0)
			sleep(125);
		

		return response;
	}

	void initGUI(){		
		// jar is always true here, so the icon is read as a class-path resource next to this class
		// rather than from the working directory.
		if(jar)
			setIconImage(new ImageIcon(getClass().getResource("icon.gif")).getImage());
		else
			setIconImage(new ImageIcon("icon.gif").getImage());

		setSize(new Dimension(width, height));
		// The close button is ignored, so a question can end only through Yes or No.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		c = getContentPane();
		c.setFocusable(true);
		c.setLayout(new FlowLayout());
		c.setSize(new Dimension(width, height));

		OKbutton = new JButton("OK");
		OKbutton.addActionListener(this);
		
		yesButton = new JButton("Yes");
		yesButton.addActionListener(this);
		
		noButton = new JButton("No");
		noButton.addActionListener(this);
		

		// Define the text pane to be used
		details = new JTextArea();
		details.setBorder(BorderFactory.createEmptyBorder());
		details.setEditable(false);
		details.setCursor(null);
		details.setOpaque(false);
		details.setLineWrap(true); 
		details.setWrapStyleWord(true); 
		details.setFont(OKbutton.getFont());
	}

	void showAlert(boolean alert){

		// Draw the details text and enable nested scroller

		c.add(customSpaces(250));
		c.add(setScroller());
		c.add(customSpaces(250));
		c.add(customSpaces(250));
		
		if(alert)
			c.add(OKbutton);
		else{
			c.add(yesButton);
			c.add(new JLabel("           "));
			c.add(noButton);
		}
		

		Dimension resolution = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the frame; for example, a 1920x1080 screen and a 550x450 frame give a location
		// of (685, 315).
		setLocation((int) (resolution.getWidth()-width)/2, (int) (resolution.getHeight()-height)/2);

		setVisible(true);
		toFront();
	}

	static JLabel customSpaces(int spaces){
		String t = "";
		for(int i=0; i<spaces; i++)
			t=t+" ";
		return new JLabel(t);
	}

	void addText(String s){
		// Each message starts with a newline, so the text area opens with a blank first line.
		details.append("\n"+s);
	}

	JScrollPane setScroller(){
		details.setCaretPosition(0);
		JScrollPane scroller = new JScrollPane(details);
		scroller.setOpaque(false);
		scroller.getViewport().setOpaque(false);
		// 50 px narrower and 165 px shorter than the frame, leaving room for the spacer labels and
		// buttons; for example, a 550x450 frame gives 500x285.
		scroller.setPreferredSize(new Dimension(width-50, height-165));
		return scroller;
	}
	
	
	/*****************************************************
	 * Output a string to the console
	 *****************************************************/
	static void cout(String s){System.out.println(s);}
		
	public static void main(String[] args){

		try{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}catch(Exception e){
			System.err.println("Failed to init Look and Feel: " + getStackTrace(e));
		}


		TextAlert t = new TextAlert("test", 550, 450);
		int i = t.popUpQuestion(" The system failed to invoke your default web browser while attempting to access: ");
		
		cout("response was " + i);
		
	}
	
	static String getStackTrace(Exception e){
		String trace = "\n";
		StackTraceElement[] stack = e.getStackTrace();

		for(int i=0; i<stack.length; i++)
			trace = trace + "\n" + stack[i];

		return trace;
	}

	void sleep(int ms){

		try{
			Thread.sleep(ms);
		}catch(InterruptedException e){
			System.out.println("cant sleep" + MovieFinder.getStackTrace(e));
		}
	}

	
	
	
	public void actionPerformed(ActionEvent e){		
		if(e.getSource() == OKbutton){	
			dispose();
			// OK ends the whole program after closing the alert.
			System.exit(0);		
		}		
		
		if(e.getSource() == yesButton){	
			response = 0;
			dispose();			
		}
		
		if(e.getSource() == noButton){	
			response = 1;
			dispose();			
		}		
	}
}

/*
 * Shows a borderless, screen-centred window with a splash image, a stage progress bar and a status
 * label, plus an optional second bar. updateProgress sets the label and queues this Runnable on
 * the event dispatch thread, where update advances the active bar by one. addNewBar switches later
 * updates to the second bar, which is added to the panel on first use; closeBar2 removes it and
 * switches back. ImagePanel adds the bar and label in its constructor, so initBar must build them
 * first.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class SplashScreen extends JFrame implements Runnable
{
	JProgressBar progressBar, progressBar2;
	JLabel taskOutput;
	JScrollPane scroller;
	Container c;
	JPanel panel;
	ImagePanel image;
	/**
	 * jar selects classpath resources rather than working-directory files for the icon and splash
	 * image.
	 */
	boolean percent, jar, inited = false;
	Thread thread;
	int progress = 0, progress2 = 0, numStages;
	JLabel row1, row2, row3, row4, row5;
	boolean substance, newBar = false, bar2added = false;

	public SplashScreen(String title, int numTotalStages, boolean inJar, boolean showPercent)
	{
		super(title);
		numStages = numTotalStages;
		jar = inJar;
		percent = showPercent;
		inited = true;
		if (jar)
			setIconImage(new ImageIcon(getClass().getResource("icon.gif")).getImage());
		else
			setIconImage(new ImageIcon("icon.gif").getImage());

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		c = getContentPane();
		c.setFocusable(true);
		initBar();
		// Must come before pack and setVisible; changing decoration on a displayable frame throws
		// IllegalComponentStateException.
		setUndecorated(true);
		pack();

		Dimension resolution = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres by preferred size: a 1024x768 screen and a 315x210 panel give (709/2, 558/2) =
		// (354, 279).
		setLocation( (int)(resolution.getWidth()-getPreferredSize().getWidth())/2, (int)(resolution.getHeight()-getPreferredSize().getHeight())/2 );
		setVisible(true);
		toFront();
	}

	// cout
	void cout(String s)
	{
		System.out.println(s);
	}
	
	void showPercent(boolean showIt)
	{
		if (progressBar != null)
			progressBar.setStringPainted(showIt);
	}

	// init progress bar
	void initBar()
	{
		int w = 300, h = 150,
			lineH = 19 * numStages;

		progressBar = new JProgressBar(0, numStages);
		progressBar.setValue(0);
		progressBar.setStringPainted(percent);
		progressBar.setPreferredSize(new Dimension(w, 20));
		progressBar.setOpaque(false);
		progressBar.setBorderPainted(false);

		progressBar2 = new JProgressBar(0, 100);
		progressBar2.setValue(0);
		progressBar2.setStringPainted(percent);
		progressBar2.setPreferredSize(new Dimension(w, 20));
		progressBar2.setOpaque(false);
		progressBar2.setBorderPainted(false);


		taskOutput = new JLabel("loading");
		taskOutput.setOpaque(false);
		taskOutput.setForeground(Color.white);

		scroller = new JScrollPane(taskOutput);
		scroller.setPreferredSize(new Dimension(w, lineH));
		scroller.setOpaque(false);
		scroller.getViewport().setOpaque(false);
		scroller.setBorder(null);

		// Picks the alternate image when the title contains "IMDb" in any letter case.
		if (containsSubstring(getTitle(),"IMDb"))
			image = new ImagePanel(this, "imdb splash.jpg", w, h, jar);
		else
			image = new ImagePanel(this, "splash.jpg", w, h, jar);
			
		image.setFocusable(true);
		
		c.add(image);
	}
	
	/**
	 * Case-insensitive search. On a mismatch it rewinds i by the matched count, so the loop
	 * restarts one past the previous start. For "aab" and "ab": a matches, a against b fails, i
	 * returns to 0 and then 1, and a then b match, giving true.
	 */
	static boolean containsSubstring(String bigString, String sub_String)
	{
		char[] string = bigString.toLowerCase().toCharArray();
		char[] subString = sub_String.toLowerCase().toCharArray();
		int passedChars = 0;
		boolean lastOK = false, passed = false;
		for (int i = 0; i < bigString.length(); i++)
		{
			if (string[i] == subString[passedChars])
			{
				lastOK = true;
				passedChars++;
				if (passedChars == subString.length)
				{
					passed = true;
					// Setting i to the length ends the loop once the whole substring matched.
					i = bigString.length();
				}
			}
			else
			{
				lastOK = false;
				i -= passedChars;
				passedChars = 0;
			}
		}
		return passed;
	}

	//test
	public static void main(String[] args)
	{
		try
		{
			UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
		}
		catch (Exception e)
		{
			System.err.println("Failed to init Look and Feel: " + MovieFinder.getStackTrace(e));
		}


		int steps = 1250;
		SplashScreen splash = new SplashScreen("test", steps, false, true);
		for (int i = 0; i < steps; i++)
		{
			splash.updateProgress("                               starting task "+i);
			sleep(2);
		}
	}

	static void sleep(int ms)
	{
		try {Thread.sleep(ms);}catch (InterruptedException e) {System.out.println("cant sleep"+MovieFinder.getStackTrace(e));}
	}



	static class ImagePanel extends JPanel
	{
		ImageIcon icon;
		String picFile;
		private final SplashScreen splash;

		public ImagePanel(SplashScreen screen, String filename, int w, int h, boolean inJar)
		{
			super();
			splash = screen;
			if (inJar)
				icon = new ImageIcon(this.getClass().getResource(filename));
			else
				icon = new ImageIcon(filename);

			picFile = filename;
			setLayout(new FlowLayout());
			// For the 300x150 image this gives 315x210. FlowLayout places the bar first and the
			// label second; the second bar is later added as the third child.
			setPreferredSize(new Dimension(w+15, h+60));
			add(screen.progressBar);
			add(screen.taskOutput);
		}

		public void paintComponent(Graphics g)
		{
			super.paintComponent(g);
			// Drawn after the background; children such as the bars and label paint afterwards, so
			// they appear over the image.
			g.drawImage(icon.getImage(), 0, 0, this);
		}
	}



	void reInit(String title, int numOfStages)
	{
		setUndecorated(true);
		setTitle(title);
		numStages = numOfStages;
		// Starts a new run of numOfStages; the bar's shown value changes at the next update, which
		// sets it to 1.
		progressBar.setMaximum(numStages);
		progress = 0;
		setVisible(true);
		toFront();
	}

	/**
	 * Runs on the event dispatch thread via invokeLater, so each queued update advances exactly
	 * one step.
	 */
	public void run()
	{	update();}

	void update()
	{
		if (! newBar)
		{
			progress++;
			progressBar.setValue(progress); // set rate
			repaint();
			// Closes on the update after the last stage; with 7 stages the eighth call disposes
			// the window.
			if (progress > numStages) // close when all stages are done
				dispose();
		}
		else
		{
			// show the second bar on first use
			if (! bar2added)
			{
				// Added as child index 2, the index closeBar2 removes.
				image.add(progressBar2);
				image.updateUI();
				bar2added = true;
			}
			progress2++;
			progressBar2.setValue(progress2); // set rate
		}
	}

	void updateProgressAddTotal(String update, int stageIncrease)
	{
		// Raising the total shrinks the filled fraction, for example 3 of 7 becomes 3 of 10 after
		// adding 3.
		numStages += stageIncrease;
		progressBar.setMaximum(numStages);
		taskOutput.setText(update);
		SwingUtilities.invokeLater(this);
	}

	void updateProgress(String update)
	{
		if (taskOutput != null)
			taskOutput.setText(update);
		SwingUtilities.invokeLater(this);
	}

	void addNewBar()
	{	newBar = true;}

	void updateProgress()
	{
		SwingUtilities.invokeLater(this);
	}
	
	/**
	 * Expects at least one update since addNewBar, so the second bar sits at index 2; its count
	 * restarts from 1 on next use.
	 */
	void closeBar2()
	{
		newBar = false;
		bar2added = false;
		progress2 = 0;
		image.remove(2);
		image.updateUI();
	}

}

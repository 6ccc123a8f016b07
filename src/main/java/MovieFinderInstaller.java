/*
 * Installs the application by detecting the operating system from the os.name property, building
 * install, shortcut and desktop paths for it, and then copying bundled files into the install
 * directory. The constructor drives everything: installMovieFinder sets the OS flags and paths and
 * creates the splash screen. It then calls installMF, which branches on the same flags and copies
 * each file through copy, reading from classpath resources or the working directory depending on
 * inJar. Every dialog is parented to the splash, so the splash must exist before copy or any popup
 * runs. When installation returns, the splash is disposed and the JVM exits with status 0,
 * whatever the outcome.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class MovieFinderInstaller
{
	/**
	 * Absolute target folder; after installMovieFinder it ends with a separator, so file names are
	 * appended to it directly.
	 */
	String installDir;
	/**
	 * Set only on Windows, where it holds the Start Menu folder for the shortcuts.
	 */
	String shortcutDir;
	String desktopDir;
	/**
	 * installMovieFinder sets exactly one of win, mac and otherOS to true, and installMF tests
	 * them in that order.
	 */
	boolean win;
	boolean mac;
	boolean otherOS;
	
	FileReader fin;
	String shortcutName = "MovieFinder";
	String settingsFile = "update.log";
	String email = "support@vendor.example";
	String target = "MovieFinder.jar";
	boolean coutChanges = false;
	SplashScreen splash;
	/**
	 * Chooses the copy source: true reads classpath resources, false reads files relative to the
	 * working directory; the splash screen gets the same choice.
	 */
	boolean inJar = true;

	public MovieFinderInstaller()
	{
		otherOS = false;
		mac = false;
		win = false;
		// Dialogs are modal, so this call blocks until the user dismisses the last one; only then
		// is the splash disposed.
		installMovieFinder();
		splash.dispose();
		System.exit(0);
	}
	void installMovieFinder()
	{
		try
		{
			try
			{
				// Set before any Swing component exists so the splash picks up the system look; a
				// failure is only logged.
				UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
			}
			catch (Exception e)
			{
				System.err.println("Failed to init Look and Feel: " + e.getCause());
			}

			
			// Seven stages match every branch: two OS updates plus five more. Windows has three
			// copies, shortcuts and completion; Mac has an extraction update, three copies and
			// completion; others have four copies and completion. So the bar ends full without
			// closing itself.
			splash = new SplashScreen("MovieFinder Installer", 7, inJar, false);
			splash.updateProgress("checking operating system");

			// Any name not starting with Win or win falls to the Mac test, and anything else is
			// treated as a generic OS.
			if (! (System.getProperty("os.name").startsWith("Win") || System.getProperty("os.name").startsWith("win")) )
			{
				if (System.getProperty("os.name").startsWith("Mac") || System.getProperty("os.name").startsWith("mac"))
				{
					mac = true;
					System.err.println("Macintosh Operating System detected.");
					installDir = "/Applications/MovieFinder";
					desktopDir = System.getProperty("user.home")+"/Desktop";
				}
				else
				{
					otherOS = true;
					System.err.println(System.getProperty("os.name") + " Operating System detected.");
					installDir = System.getProperty("user.home") + "/MovieFinder";
				}
				File dir = new File(installDir);
				// mkdir creates only the last path element and its result is ignored; if the
				// folder is missing, the FileOutputStream in copy fails instead.
				if (! dir.exists() ) dir.mkdir();
				// The separator is appended after the directory is created, so later
				// concatenations such as installDir+target form file paths.
				installDir += "/";
				if (mac)
				{
					dir = new File(desktopDir);
					if (! dir.exists() ) dir.mkdir();
					desktopDir += "/";
				}
			}
			else
			{
				win = true;
				System.err.println("Windows Operating System detected.");
				installDir = System.getProperty("user.home");
				shortcutDir = installDir.substring(0, installDir.lastIndexOf("\\") + 1)+"All Users";
				desktopDir = shortcutDir+"\\Desktop";
				shortcutDir += "\\Start Menu\\Programs\\MovieFinder";
				// The first two characters are the drive, for example "C:", giving "C:\Program
				// Files\MovieFinder".
				installDir = installDir.substring(0, 2) + "\\Program Files\\MovieFinder";
				shortcutName += ".lnk";
				
				File dir = new File(shortcutDir);
				if (! dir.exists() ) dir.mkdir();
				shortcutDir += "\\";
				
				dir = new File(installDir);
				if (! dir.exists() ) dir.mkdir();
				installDir += "\\";
				
				dir = new File(desktopDir);
				if (! dir.exists() ) dir.mkdir();
				desktopDir += "\\";
			}
			splash.updateProgress(System.getProperty("os.name") + " detected");

			

			// Exceptions not caught inside installMF, including path-building errors above, end in
			// the failure alert with the stack trace and an immediate exit.
			installMF();
			
		}
		catch (Exception e)
		{
			popUpAlert("MovieFinder Installation -- Failed", "The MovieFinder installation program has failed to extract the MovieFinder application files.\n\n" +
							" A computer administrator is required for proper file permissions.\n\n\n"	+
							" If continue to receive this error, visit www.vendor-site.example for a solution." +
							getStackTrace(e));
			System.exit(0);
		}
	}	

	/**
	 * Puts each stack frame on its own line after a leading blank line; the exception message
	 * itself is not included.
	 */
	static String getStackTrace(Exception e)
	{
		String trace = "\n";
		StackTraceElement[] stack = e.getStackTrace();
		for (int i = 0; i < stack.length; i++)
			trace += "\n"+stack[i];
		return trace;
	}

	/**
	 * An IOException from any copy skips the remaining steps and shows the extraction alert. The
	 * method still returns normally, so the constructor disposes and exits.
	 */
	void installMF()
	{
		try
		{

			if (win)  //extract files
			{
				copy(target, installDir);
				copy("UnInstall_MovieFinder.jar", installDir);
				copy("MovieFinderWin.ico", installDir);

				splash.updateProgress("installing shortcuts");

				// Shortcuts are made only after all three copies succeed, so the jar and icon they
				// point at already exist.
				new WindowsShortcut(shortcutDir+shortcutName, installDir+target, "", installDir, installDir+"MovieFinderWin.ico");
				new WindowsShortcut(shortcutDir+"UnInstall MovieFinder.lnk", installDir+"UnInstall_"+target, "", installDir, installDir+"MovieFinderWin.ico");
				cout("placed shortcuts in: "+shortcutDir);

				new WindowsShortcut(desktopDir+shortcutName, installDir+target, "", installDir, installDir+"MovieFinderWin.ico");
				cout("placed shortcut in: "+desktopDir);

				splash.updateProgress("installation complete");
				int run = popUpQuestion("MovieFinder Installation Complete -- Windows OS", "MovieFinder has completed installation on your Windows computer. \n\n" +
																		" MovieFinder was installed to: \n               "+installDir +
																		"\n\n Shortcuts were placed on your Desktop and in your Start Menu." +
																		"\n\n Would you like to run MovieFinder now?");

				// showConfirmDialog also returns NO_OPTION or CLOSED_OPTION; only YES launches.
				if (run == JOptionPane.YES_OPTION)
				{
				    // Places a shortcut at the root of the desktop's drive, for example
				    // "C:\MovieFinder.lnk". runProgram starts exactly this path, so it must be
				    // created first.
				    new WindowsShortcut(desktopDir.charAt(0)+":\\"+shortcutName, installDir+target, "", installDir, installDir+"MovieFinderWin.ico");
					runProgram();
				}

			}
			else if(mac)
			{
				splash.updateProgress("extracting "+target);

				copy(target, installDir);
				copy("UnInstall_MovieFinder.jar", installDir);
				copy("MovieFinderAliasIcon.sit", installDir);

				splash.updateProgress("installation complete");
				popUpAlert("MovieFinder Installation Complete -- Macintosh OS", "MovieFinder has completed installation on your Macintosh computer. \n\n" +
																		" MovieFinder was installed to: \n               "+installDir +
																		"\n\n\n To run MovieFinder, double-click on MovieFinder.jar, found in the above directory.");
			}
			else
			{
				copy(target, installDir);
				copy("UnInstall_MovieFinder.jar", installDir);
				copy("MovieFinderIcon32x32.gif", installDir);
				copy("MovieFinderIcon64x64.gif", installDir);
				splash.updateProgress("installation complete");
				popUpAlert("MovieFinder Installation Complete", "MovieFinder has completed installation on your computer. \n\n" +
																		" MovieFinder was installed to: \n               "+installDir +
																		"\n\n\n To run MovieFinder, cd to the above directory and enter the command: 'java -jar MovieFinder.jar'");
			}

		}
		catch (IOException e)
		{
			popUpAlert("MovieFinder Extraction -- Failed", "The MovieFinder installation program has failed to extract the MovieFinder application files.\n\n\n" +
																" You may wish to reboot your computer and try again.\n\n You may also wish to curse at yourself if you bought a Macintosh.  Just kidding.\n\n\n" +
																" Seriously though, if all else fails, visit www.vendor-site.example for a solution." +
																getStackTrace(e));
		}
	}
	

	/**
	 * Overwrites targetDir+filename using the same name as the source. It reads 1000-byte chunks
	 * until read returns -1 and writes only the v bytes read, so a short last chunk is copied
	 * exactly. A missing resource yields a null stream, whose NullPointerException reaches the
	 * catch in installMovieFinder.
	 */
	public void copy(String filename, String targetDir) throws IOException
	{
		// Each copy advances the splash by one of its seven stages.
		splash.updateProgress("extracting "+filename);
		File fileDest = new File(targetDir+filename);
		FileOutputStream output = new FileOutputStream(fileDest);
		InputStream stream;
		byte[] b;
		int v = 0;
		if (!inJar)
		{
			stream = new FileInputStream(new File(filename));
			b = new byte[1000];
			v = 0;
			while ((v = stream.read(b)) > -1)
				output.write(b,0,v);
			stream.close();
		}
		else
		{
			// The name is resolved relative to this class's package; since the class is in the
			// default package, that is the classpath root.
			stream = this.getClass().getResourceAsStream(filename);
			b = new byte[1000];
			v = 0;
			while ((v = stream.read(b)) > -1)
				output.write(b,0,v);
			stream.close();
		}
		output.flush();
		output.close();
		cout("extracted '"+filename+"' to '"+targetDir+"'");
	}

	void runProgram()
	{

		final Runtime rt = Runtime.getRuntime();		// this runtime instance refers to the current running program
		try
		{
			// Only Windows launches anything; on other systems this method does nothing.
			if ( win ) // start the shortcut at the drive root on windows
			{
				String[] cmd = new String[4];
				cmd[0] = "cmd.exe";
				cmd[1] = "/C";
				cmd[2] = "start";
				// cmd /C start opens the .lnk through its file association and cmd then exits; the
				// started process is not waited on.
				cmd[3] = desktopDir.charAt(0)+":\\"+shortcutName;
				rt.exec(cmd);
			}
		}
		catch (IOException e)
		{
			JOptionPane.showMessageDialog(splash,"\n\n The system failed to start MovieFinder. Please try again manually. \n\n"+getStackTrace(e),"System Error", JOptionPane.WARNING_MESSAGE);
		}
	}

	// cout
	static void cout(String s)
	{
		System.out.println(s);
	}

	// sleep
	void sleep(int ms)
	{
		try {Thread.sleep(ms);}catch (InterruptedException e) {System.out.println("cant sleep"+getStackTrace(e));}
	}

	// Display message box
	void popUpAlert (String frame, String message)
	{
		// Parenting to the splash centres the dialog over it; blank lines pad the message.
		JOptionPane.showMessageDialog(splash,"\n\n "+message+"\n\n",frame, JOptionPane.WARNING_MESSAGE);
	}

	// display question box
	int popUpQuestion(String frame, String message)
	{
		return JOptionPane.showConfirmDialog(splash,"\n\n "+message+"\n\n",frame,JOptionPane.YES_NO_OPTION);
	}

	public static void main(String[]args)
	{new MovieFinderInstaller();}

}

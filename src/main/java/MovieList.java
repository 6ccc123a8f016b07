import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.jvnet.substance.SubstanceLookAndFeel;

/** MovieList - the main class of MovieFinder (started by the MovieFinder launcher).
  * Detects the system, reads the settings and the trial record, checks the trial,
  * loads the library, runs the start-up checks and opens the MovieGUI.
  */
public class MovieList
{
	String version = " v2.0", buildDate = "12/10/2005", windowTitle = "MovieFinder" + version;
	int buildNum = 20;
	String initFile = "MovieFinder.dat", firstMovie = "A New Movie Library";
	String updateSite = "http://www.updates.example/", masterPassword = "master reset";
	String settingsFile = "update.log", settingsPath, userSettingsPath, userName = "none", registrationCode = "unregistered";
	String[] themes = {"Aqua", "Barby Pink", "Bottle Green", "Brown", "Light Aqua", "Lime Green", "Orange", "Purple", "Raspberry",
		"Sun Glare", "Sunset", "Olive", "Sepia", "Steel Blue", "Terracotta", "Ebony", "Dark Violet", "Charcoal"};

	boolean windows, mac, linux, otherOS, inJAR, online, registered;
	boolean changesMade = false, saved = false, exampleLibrary = false, newUser = false, showLegal = false;
	boolean newMoviesPresent = false, taggedMoviesPresent = false, substanceLFcalled = false, imdbDeclined = false;

	// preferences (user settings file)
	boolean autoSave = false, saveDialog = true, tutorialMode = true;
	boolean genreTutor = true, selectionTutor = true, entryTutor = true, posterTutor = true, optionsTutor = true, newTutor = true;
	boolean newMoviesAlert = true, taggedMoviesAlert = true, autoUpdate = true, downloadPosters = false;
	boolean javaLookAndFeel = true, substanceLookAndFeel = false, verifySubmit = true, allNewCustomGenre = false;
	boolean askForPassword = false, rememberSelections = true, deletePicFile = false, sarcasticVersion = false;
	boolean overrideGenres = false, overrideTitle = true, overrideFields = true, overrideYear = true, tagPicFile = true;
	boolean IMDbAccess = false, autoCapNames = true;
	int substanceTheme = 4;
	String initialLF = "java", customGenre = "Custom", customRating = "Custom", userPassword = "none";
	Point windowLocation;

	// trial record
	int executions = 0, executionsAllowed = 50;
	Date firstExecution = new Date();

	int presentYear, oldestEntryYear, oldestProductionYear = 1900, classicYear;

	Vector collection = new Vector(), selectedV = new Vector(), newMoviesV = new Vector(), taggedMoviesV = new Vector();
	SplashScreen splash;
	MovieGUI go;

	public static void main(String[] args)
	{
		try
		{
			new MovieList().start();
		}
		catch (Exception e)
		{
			JOptionPane.showMessageDialog(null, "\n\n MovieFinder has failed to start:" + getStackTrace(e) + "\n\n", "MovieFinder Load Error", JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}
	}

	void start() throws IOException
	{
		detectSystem();
		loadSettings();
		if (trialOver())
		{
			JOptionPane.showMessageDialog(null, "\n\n Your MovieFinder trial has ended.\n\n You must purchase a validation if you plan on using the program after the first 30 days or "
				+ executionsAllowed + " executions, whichever comes first.\n\n", "MovieFinder Trial Expired", JOptionPane.WARNING_MESSAGE);
			System.exit(0);
		}
		open();
	}

	/* everything behind the trial check: look and feel, splash, library, start-up checks, the window */
	void open() throws IOException
	{
		setLookAndFeel();
		splash = new SplashScreen("MovieFinder", 10, inJAR, false);
		splash.updateProgress("loading library");
		loadCollection();
		splash.updateProgress("checking poster files");
		startupChecks();
		go = new MovieGUI(this);
		updateTitleBar();
		if (mac)
			new OSXAdapter(this);
	}

	static String getStackTrace(Exception e)
	{
		return MovieFinder.getStackTrace(e);
	}

	/* finds the operating system, where the program was loaded from, and where its settings live */
	void detectSystem()
	{
		String os = System.getProperty("os.name").toLowerCase(), home = System.getProperty("user.home");
		windows = os.startsWith("win");
		mac = os.startsWith("mac");
		linux = os.startsWith("lin");
		otherOS = !(windows || mac || linux);
		String codeSource = "" + getClass().getResource("MovieList.class");
		inJAR = codeSource.startsWith("jar:");
		online = codeSource.startsWith("http:") || codeSource.startsWith("jar:http:");
		if (windows)
		{
			settingsPath = home.substring(0, home.indexOf("Settings\\") + 9) + "Default User\\Application Data\\Microsoft";
			userSettingsPath = home + "\\Local Settings\\Application Data\\Microsoft";
			new File(settingsPath).mkdirs();
			new File(userSettingsPath).mkdirs();
			settingsPath += "\\" + settingsFile;
			userSettingsPath += "\\" + settingsFile;
		}
		else
		{
			settingsPath = "/var/tmp/." + settingsFile;
			new File(home + "/.tmp").mkdirs();
			userSettingsPath = home + "/.tmp/." + settingsFile;
		}
		GregorianCalendar now = new GregorianCalendar();
		presentYear = now.get(GregorianCalendar.YEAR);
		classicYear = presentYear - 30;
		oldestEntryYear = presentYear;
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		windowLocation = new Point(Math.max(0, (screen.width - 1010) / 2), Math.max(0, (screen.height - 720) / 2));
	}

	/* reads the trial record and the user settings (defaults on a first run), then counts this run */
	void loadSettings() throws IOException
	{
		FileReader fin = new FileReader(settingsPath, false);
		if (fin.validFile && fin.readNextLine() != null)
		{
			fin.setupCustomStringParse(fin.line, "~~");
			firstExecution = new Date(Long.parseLong(fin.nextTokenCustom()));
			registrationCode = fin.nextTokenCustom();
			executions = Integer.parseInt(fin.nextTokenCustom());
			userName = fin.nextTokenCustom();
			fin.nextTokenCustom();
			executionsAllowed = Integer.parseInt(fin.nextTokenCustom());
		}
		registered = isRegistered(registrationCode);
		oldestEntryYear = 1900 + firstExecution.getYear();

		fin = new FileReader(userSettingsPath, false);
		if (fin.validFile && fin.readNextLine() != null)
		{
			fin.setupCustomStringParse(fin.line, "~~");
			fin.nextTokenCustom();
			fin.nextTokenCustom();
			windowLocation = new Point(Integer.parseInt(fin.nextTokenCustom()), Integer.parseInt(fin.nextTokenCustom()));
			autoSave = bool(fin); saveDialog = bool(fin); tutorialMode = bool(fin);
			genreTutor = bool(fin); selectionTutor = bool(fin); entryTutor = bool(fin); posterTutor = bool(fin); optionsTutor = bool(fin); newTutor = bool(fin);
			newMoviesAlert = bool(fin); taggedMoviesAlert = bool(fin); autoUpdate = bool(fin); downloadPosters = bool(fin);
			javaLookAndFeel = bool(fin); substanceLookAndFeel = bool(fin); verifySubmit = bool(fin); allNewCustomGenre = bool(fin);
			askForPassword = bool(fin); rememberSelections = bool(fin); deletePicFile = bool(fin); sarcasticVersion = bool(fin);
			overrideGenres = bool(fin); overrideTitle = bool(fin); overrideFields = bool(fin); overrideYear = bool(fin);
			tagPicFile = bool(fin); IMDbAccess = bool(fin); autoCapNames = bool(fin);
			substanceTheme = Integer.parseInt(fin.nextTokenCustom());
			customGenre = text(fin.nextTokenCustom());
			customRating = text(fin.nextTokenCustom());
			oldestEntryYear = Integer.parseInt(fin.nextTokenCustom());
			classicYear = Integer.parseInt(fin.nextTokenCustom());
			userPassword = fin.nextTokenCustom();
		}
		else
		{
			newUser = true;
			showLegal = true;
		}
		if (substanceLookAndFeel)		initialLF = "substance";
		else if (javaLookAndFeel)		initialLF = "java";
		else							initialLF = "os";
		saveTrialRecord(executions + 1);
	}

	static boolean bool(FileReader fin)
	{
		return Boolean.valueOf(fin.nextTokenCustom()).booleanValue();
	}

	// "null" stands for an empty string in the data files
	static String text(String token)
	{
		if (token.compareTo("null") == 0)
			return "";
		return token;
	}

	static String token(String s)
	{
		if (s == null || s.length() == 0)
			return "null";
		return s;
	}

	/* registered: the record's code decodes to a user name whose ASCII sum is 420 (as UnInstall.checkSysReg reads it) */
	static boolean isRegistered(String code)
	{
		try
		{
			return Validator.getASCIIsum(Validator.decodeRegistrationCode(code)) == 420;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/* an unregistered copy may run executionsAllowed times, for 30 days from its first run */
	boolean trialOver()
	{
		long thirtyDays = 30L * 24 * 60 * 60 * 1000;
		return !registered && (executions >= executionsAllowed || new Date().getTime() - firstExecution.getTime() > thirtyDays);
	}

	/* trial record: firstExecution~~code~~executions~~user~~key~~executionsAllowed~~version~~build~~buildDate~~os~~lastRun */
	void saveTrialRecord(int runs) throws IOException
	{
		myFileWriter out = new myFileWriter(settingsPath);
		out.addNewLine(firstExecution.getTime() + "~~" + registrationCode + "~~" + runs + "~~" + userName + "~~" + "none" + "~~" + executionsAllowed
			+ "~~" + version.trim() + "~~" + buildNum + "~~" + buildDate + "~~" + System.getProperty("os.name").replaceAll("~", "") + "~~" + new Date().getTime());
		out.writeToFile(false);
	}

	void saveSettings(Point location)
	{
		try
		{
			boolean[] prefs = {autoSave, saveDialog, tutorialMode, genreTutor, selectionTutor, entryTutor, posterTutor, optionsTutor, newTutor,
				newMoviesAlert, taggedMoviesAlert, autoUpdate, downloadPosters, javaLookAndFeel, substanceLookAndFeel, verifySubmit, allNewCustomGenre,
				askForPassword, rememberSelections, deletePicFile, sarcasticVersion, overrideGenres, overrideTitle, overrideFields, overrideYear,
				tagPicFile, IMDbAccess, autoCapNames};
			String line = buildNum + "~~" + userName + "~~" + location.x + "~~" + location.y;
			for (int i = 0; i < prefs.length; i++)
				line += "~~" + prefs[i];
			line += "~~" + substanceTheme + "~~" + token(customGenre) + "~~" + token(customRating) + "~~" + oldestEntryYear + "~~" + classicYear + "~~" + token(userPassword);
			myFileWriter out = new myFileWriter(userSettingsPath);
			out.addNewLine(line);
			out.writeToFile(false);
			saveTrialRecord(executions + 1);
			windowLocation = location;
		}
		catch (IOException e)
		{
			System.err.println("Failed to save settings: " + getStackTrace(e));
		}
	}

	/* removes the user settings (the legal agreement was refused) */
	void delSettings()
	{
		new File(userSettingsPath).delete();
	}

	void setLookAndFeel()
	{
		try
		{
			if (initialLF.compareTo("substance") == 0)
			{
				ColorChooser.initFirstSubstanceTheme(substanceTheme);
				UIManager.setLookAndFeel(new SubstanceLookAndFeel());
				substanceLFcalled = true;
			}
			else if (initialLF.compareTo("java") == 0)
			{
				UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
				JFrame.setDefaultLookAndFeelDecorated(false);
				JDialog.setDefaultLookAndFeelDecorated(false);
			}
			else
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e)
		{
			System.err.println("Failed to init Look and Feel: " + getStackTrace(e));
		}
	}

	/* the library: MovieFinder.dat in the program folder, or the example library from the jar */
	void loadCollection() throws IOException
	{
		FileReader fin = new FileReader(initFile, false);
		if (!fin.validFile)
		{
			fin = new FileReader("JARinit", false);
			exampleLibrary = true;
		}
		while (fin.readNextLine() != null)
		{
			if (fin.line.trim().length() == 0)
				continue;
			fin.setupCustomStringParse(fin.line, "~~");
			movie flic = readMovie(fin);
			insertSorted(collection, flic);
			if (flic.selected && rememberSelections)
				selectedV.addElement(flic);
			else
				flic.selected = false;
			if (flic.year < oldestEntryYear)
				oldestEntryYear = flic.year;
		}
		keepOneMovie();
	}

	/* keep at least one movie in the collection: the placeholder title of an empty library */
	void keepOneMovie()
	{
		if (collection.size() == 0)
		{
			movie flic = new movie();
			flic.title = firstMovie;
			flic.picFile = "null";
			collection.addElement(flic);
		}
	}

	static movie readMovie(FileReader fin)
	{
		movie flic = new movie(Long.parseLong(fin.nextTokenCustom()));
		flic.title = text(fin.nextTokenCustom());
		flic.picFile = fin.nextTokenCustom();
		flic.posterLink = fin.nextTokenCustom();
		if (flic.posterLink.compareTo("null") == 0)
			flic.posterLink = null;
		flic.setLocation(fin.nextTokenCustom());
		flic.tag = text(fin.nextTokenCustom());
		flic.action = bool(fin); flic.adventure = bool(fin); flic.classic = bool(fin); flic.comedy = bool(fin); flic.crime = bool(fin);
		flic.custom = bool(fin); flic.factual = bool(fin); flic.drama = bool(fin); flic.family = bool(fin); flic.fantasy = bool(fin);
		flic.foreign = bool(fin); flic.musical = bool(fin); flic.mystery = bool(fin); flic.play = bool(fin); flic.romance = bool(fin);
		flic.romanticComedy = bool(fin); flic.scienceFiction = bool(fin); flic.sports = bool(fin); flic.suspense = bool(fin);
		flic.war = bool(fin); flic.western = bool(fin);
		flic.stars = Integer.parseInt(fin.nextTokenCustom());
		flic.year = Integer.parseInt(fin.nextTokenCustom());
		flic.numMonth = Integer.parseInt(fin.nextTokenCustom());
		flic.yearProduced = Integer.parseInt(fin.nextTokenCustom());
		flic.mins = Integer.parseInt(fin.nextTokenCustom());
		flic.month = text(fin.nextTokenCustom());
		flic.director = text(fin.nextTokenCustom());
		flic.cast1 = text(fin.nextTokenCustom());
		flic.cast2 = text(fin.nextTokenCustom());
		flic.cast3 = text(fin.nextTokenCustom());
		flic.cast4 = text(fin.nextTokenCustom());
		flic.cast5 = text(fin.nextTokenCustom());
		flic.rating = text(fin.nextTokenCustom());
		flic.plotSummary = text(fin.nextTokenCustom());
		flic.movieLink = text(fin.nextTokenCustom());
		flic.country = text(fin.nextTokenCustom());
		flic.selected = bool(fin);
		flic.tagged = bool(fin);
		flic.checkedOut = bool(fin);
		flic.invalidPic = bool(fin);
		return flic;
	}

	static String writeMovie(movie flic)
	{
		boolean[] genres = {flic.action, flic.adventure, flic.classic, flic.comedy, flic.crime, flic.custom, flic.factual, flic.drama, flic.family,
			flic.fantasy, flic.foreign, flic.musical, flic.mystery, flic.play, flic.romance, flic.romanticComedy, flic.scienceFiction, flic.sports,
			flic.suspense, flic.war, flic.western};
		String line = flic.getTime() + "~~" + token(flic.title) + "~~" + token(flic.picFile) + "~~" + token(flic.posterLink) + "~~" + token(flic.location) + "~~" + token(flic.tag);
		for (int i = 0; i < genres.length; i++)
			line += "~~" + genres[i];
		line += "~~" + flic.stars + "~~" + flic.year + "~~" + flic.numMonth + "~~" + flic.yearProduced + "~~" + flic.mins;
		String[] fields = {flic.month, flic.director, flic.cast1, flic.cast2, flic.cast3, flic.cast4, flic.cast5, flic.rating, flic.plotSummary, flic.movieLink, flic.country};
		for (int i = 0; i < fields.length; i++)
			line += "~~" + token(fields[i]).replaceAll("[\r\n]+", " ");
		return line + "~~" + flic.selected + "~~" + flic.tagged + "~~" + flic.checkedOut + "~~" + flic.invalidPic;
	}

	void saveCollection(boolean append) throws IOException
	{
		myFileWriter out = new myFileWriter(initFile);
		for (int i = 0; i < collection.size(); i++)
		{
			movie flic = (movie)collection.elementAt(i);
			if (flic.title.compareTo(firstMovie) != 0)
				out.addNewLine(writeMovie(flic));
		}
		out.writeToFile(append);
		changesMade = false;
	}

	/* poster files no movie uses become new movies; movies with a missing poster file or a duplicate title are tagged */
	void startupChecks()
	{
		File[] files = new File(".").listFiles();
		for (int i = 0; files != null && i < files.length; i++)
		{
			String name = files[i].getName();
			boolean poster = false;
			for (int e = 0; e < FilesFilter.extensions.length; e++)
				poster = poster || name.toLowerCase().endsWith(FilesFilter.extensions[e]);
			if (files[i].isFile() && poster
				&& getClass().getResource(name) == null && !picFileUsed(name))
			{
				movie flic = new movie();
				flic.title = FilesFilter.autoCorrectName(name);
				flic.picFile = name;
				flic.custom = allNewCustomGenre;
				newMoviesV.addElement(flic);
			}
		}
		for (int i = 0; i < collection.size(); i++)
		{
			movie flic = (movie)collection.elementAt(i);
			if (posterMissing(flic) || isDuplicate(flic.title))
				flic.tagged = true;
			if (flic.tagged)
				taggedMoviesV.addElement(flic);
		}
		newMoviesPresent = newMoviesV.size() > 0;
		taggedMoviesPresent = taggedMoviesV.size() > 0;
	}

	/* the movie names a poster file that is not in the program folder (checked when tagPicFile) */
	boolean posterMissing(movie flic)
	{
		String pic = flic.picFile;
		return tagPicFile && pic != null && pic.length() > 0 && pic.compareToIgnoreCase("null") != 0 && pic.compareToIgnoreCase("none") != 0 && !(new File(pic)).exists();
	}

	/* the title stands twice in the (sorted) library */
	boolean isDuplicate(String title)
	{
		int i = searchTitle(title);
		return i >= 0 && i + 1 < collection.size() && ((movie)collection.elementAt(i + 1)).title.compareToIgnoreCase(title) == 0;
	}

	boolean picFileUsed(String name)
	{
		for (int i = 0; i < collection.size(); i++)
			if (name.compareToIgnoreCase(((movie)collection.elementAt(i)).picFile) == 0)
				return true;
		return false;
	}

	/* inserts m after the titles that sort before or with it */
	static void insertSorted(Vector v, movie m)
	{
		int i = 0;
		while (i < v.size() && ((movie)v.elementAt(i)).title.compareToIgnoreCase(m.title) <= 0)
			i++;
		v.insertElementAt(m, i);
	}

	int searchTitle(String title)
	{
		for (int i = 0; i < collection.size(); i++)
			if (((movie)collection.elementAt(i)).title.compareToIgnoreCase(title) == 0)
				return i;
		return -1;
	}

	void delFromSelectedV(String title)
	{
		for (int i = 0; i < selectedV.size(); i++)
			if (((movie)selectedV.elementAt(i)).title.compareToIgnoreCase(title) == 0)
				selectedV.removeElementAt(i--);
	}

	void updateTitleBar()
	{
		if (go != null)
			go.setTitle(windowTitle + "  -  " + collection.size() + " movies in library");
	}

	/* saves the settings and starts the program again: a counted run (a settings change lowers executions first, so its restart isn't) */
	void reloadProgram()
	{
		saveSettings(go.getLocation());
		go.dispose();
		main(new String[] {"MovieList"});
	}

	/* a file from the vendor's site, validFile false when it can't be read */
	FileReader loadFile(String name)
	{
		FileReader file = new FileReader();
		try
		{
			file = new FileReader(updateSite + name, true);
			file.loadVector();
		}
		catch (IOException e)
		{
			file.validFile = false;
		}
		return file;
	}
}

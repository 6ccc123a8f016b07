/*
 * Looks up a movie on the IMDb website and fills a movie record from the HTML it returns. The
 * first constructor runs a find query; if the result is already a title page it parses that page
 * at once, otherwise it lists candidate titles in a QuerySelector that is given this object. Each
 * page load replaces the shared FileReader's lines, and every get method rescans those lines from
 * the top, using the string tokenizer formed by line, token, nextToken and nextDifferentToken.
 * Once queryFailed clears okaySoFar, setMovieFromIMDb skips every remaining field, then hands the
 * record to the edit window, the new-movie tab or the entry tab.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JOptionPane;

public class GenreLookup {
	
	MovieGUI gui;
	/**
	 * Cleared by nextToken when the last search left the line unchanged in length, which is what
	 * happens when the token was not found; setCast loops on it.
	 */
	boolean hasMoreTokens;
	URL url;
	/**
	 * Holds the lines of whichever page was loaded last; loadPage replaces it on every load, so a
	 * later load discards the earlier page.
	 */
	FileReader reader;
	String theMovie;
	QuerySelector popUp;
	int totalAdded = 0;
	/**
	 * Shared by both setPossibleTitles calls, so the popular and other lists together add at most
	 * 16 entries.
	 */
	int maxTotal = 16; //limits the number of returned results
	/**
	 * Tokenizer state: the text not yet consumed; nextToken cuts each found token and everything
	 * before it off the front.
	 */
	String line;
	String token;
	/**
	 * Starts as the query and is overwritten by getYear with the text of the page title, which
	 * setTitle then cleans.
	 */
	String realTitle;
	String movieLink = "http://www.imdb.com/";
	movie imdb;
	/**
	 * Reset to true on every search load; any queryFailed call sets it false, and each later field
	 * lookup checks it first.
	 */
	boolean okaySoFar = true; //corrects for any query with missing fields
	boolean fromEditWindow, fromNewTab, showProgress = true, coutResults = false;
	
	public GenreLookup (MovieGUI GUI, String movieQuery, boolean fromEdit, boolean fromNew){
        // The flags are reset before the query so an earlier cancelled or failed lookup does not
        // carry over into this one.
        cout("query IMDB -- " + movieQuery);
		theMovie = movieQuery;
		gui = GUI;
		realTitle = theMovie;
		fromEditWindow = fromEdit;
		fromNewTab = fromNew;
		gui.entryTab.titlesCancelled = false;
		gui.entryTab.genreOK = true;
		if (fromEdit && !fromNew) {
			gui.entryTab.flic.title = FilesFilter.autoCorrectName(movieQuery);
		}
		if (showProgress) {
			// An existing splash stays open only when submitAll and the new-tagged check are both
			// on; every other case closes it before the new one opens.
			if (gui.main.splash.isVisible() && (!gui.entryTab.submitAll || !gui.entryTab.newTaggedCheck.isSelected())) {
				gui.main.splash.dispose();
			}
			gui.main.splash = new SplashScreen("IMDb Query", 9, gui.main.inJAR, 
			                                   gui.main.javaLookAndFeel);
			gui.main.splash.updateProgress("establishing connection");
		}
		// The selector is built before any page loads, so setPossibleTitles can add rows to it.
		popUp = new QuerySelector(gui, movieQuery, this);
		if (loadURL(movieQuery, true, false)) {
			// A page holding "Genre:" is taken as a single title page; anything else is treated as
			// a list of search results.
			if (!isMovieChoice()) {
				loadPossibleTitles();
			}
			else {
				// "loaded" tells setMovieFromIMDb the page is already in the reader, so it is
				// parsed without being fetched again.
				setMovieFromIMDb("loaded");
			}
		}
		gui.validate();
	}
	public GenreLookup (){}
	
	/**
	 * Loads one title page directly, with no search, only to read its poster link; fromGL equal to
	 * "GL" puts the link on a copy of the entry tab's movie, any other value writes it onto that
	 * movie itself.
	 */
	public GenreLookup (MovieGUI GUI, String movieLink, boolean entryTab, String fromGL){
		gui = GUI;
		showProgress = false;
		if (showProgress) {
			if (gui.main.splash.isVisible()) gui.main.splash.dispose();
			gui.main.splash = new SplashScreen("IMDb Query", 4, gui.main.inJAR, 
			                                   gui.main.javaLookAndFeel);
			gui.main.splash.updateProgress("establishing connection");
		}
		if (loadURL(movieLink, false, false)) {
		    if (showProgress) gui.main.splash.updateProgress("requesting file");
		    boolean error = false;
		    if (entryTab == false) {
				// The search that follows runs with the library selected, so nextTitle from the
				// poster tab is looked up in the full collection and becomes the entry tab's
				// current movie.
				gui.entryTab.libraryCheck.doClick(); //makes sure selected movie is in current container
				gui.entryTab.search.setText(gui.posterTab.nextTitle);
				gui.entryTab.search();
				if (gui.entryTab.flic.title.compareTo(gui.posterTab.nextTitle) != 0) {
					cout("communication error between posterTab and GenreLookup()");
				}
				gui.entryTab.search.setText("");
		    }
			if (!error) {
				if (fromGL.compareTo("GL") == 0){
					imdb = new movie(gui.entryTab.flic);
					imdb.posterLink = getPosterLink();
				}
				else {
					gui.entryTab.flic.posterLink = getPosterLink();
				}
				if (showProgress) {
					gui.main.splash.updateProgress("downloading file");
					gui.main.splash.dispose();
				}
			}
		}
	}
	
	/**
	 * With search set, the query is percent-encoded into a find URL; over500 asks for title
	 * results only, otherwise all kinds of results. Without search the query is used as the URL
	 * itself. Returns false on a malformed URL or any failure in loadPage.
	 */
	boolean loadURL(String query, boolean search, boolean over500) {
		if (search) okaySoFar = true;
		String link;
		if (search) {
			link = "http://www.imdb.com/find?q=" + fixLinkName(query);
			if (over500)
				link = link + ";more=tt";
			else
				link = link + ";s=all";
		}
		else
			link = query;
		try{url = new URL(link);}
		catch(MalformedURLException e) {
			resetEntryTab();
			popUpAlert("URL Error", "The system attempted to query a URL that no longer exists: " + 
							"\n\n " + link + 
							"\n\n Try visiting www.imdb.com to find what you are looking for.");
			return false;
		}
		return loadPage();
	}
	
	/**
	 * Parents the dialog on the splash screen while it is shown so the warning is not hidden
	 * behind it, and on the main window otherwise.
	 */
	void popUpAlert(String frame, String message) {
		if (gui.main.splash.isVisible())
			JOptionPane.showMessageDialog(gui.main.splash, "\n\n " + message + "\n\n", frame, JOptionPane.WARNING_MESSAGE);
		else
			JOptionPane.showMessageDialog(gui, "\n\n " + message + "\n\n", frame, JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	 * Same parent choice as popUpAlert; the result is a JOptionPane constant such as YES_OPTION,
	 * and callers test only that value.
	 */
	int popUpQuestion(String frame, String message) {
		if (gui.main.splash.isVisible()) {
			return JOptionPane.showConfirmDialog(gui.main.splash, "\n\n " + message + "\n\n", 
			                                     frame, JOptionPane.YES_NO_CANCEL_OPTION);
		}
		else
			return JOptionPane.showConfirmDialog(gui, "\n\n " + message + "\n\n", 
			                                     frame, JOptionPane.YES_NO_CANCEL_OPTION);
	}
	
	boolean loadPage() {
		// A fresh reader per load, so every later lookup reads only this page.
		reader = new FileReader();
		HttpURLConnection conn = null;
		BufferedReader in = null;
		try{
			conn = (HttpURLConnection)url.openConnection();
			// These headers make the request look like one from a desktop browser, with the
			// referrer and host set to the site itself.
			conn.setRequestProperty("Accept", "image/gif, " +
											  "image/x-xbitmap, " +
											  "image/jpeg, " +
											  "image/pjpeg, " +
											  "application/x-shockwave-flash, " +
											  "application/vnd.ms-excel, " +
											  "application/vnd.ms-powerpoint, " +
											  "application/msword, " +
											  "*/*");
			conn.setRequestProperty("Referer", "http://www.imdb.com/");
			conn.setRequestProperty("Accept-Language", "en-us");
			conn.setRequestProperty("Accept-Encoding", "deflate");
			conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; " +
											      "MSIE 6.0; " +
											      "Windows NT 5.1; " +
											      "SV1)");
			conn.setRequestProperty("Host", "www.imdb.com");
			conn.connect();
			in = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			String inputLine;
			if (showProgress) gui.main.splash.updateProgress("receiving result");
			int count = 0;
			// Every line of the response body is kept; lookups scan these lines later instead of
			// reading the stream.
			while ((inputLine = in.readLine()) != null){
			    if (count % 200 == 0 && count > 0) {}
				reader.lines.add(inputLine);
				count++;
			}
			in.close();
			conn.disconnect();
			int i;
			// Only a search with the over-500 suffix is checked for a "No matches" page; it marks
			// the caller's tab as cancelled, warns, and returns false so nothing is parsed.
			if(containsSubstring(url.toString(), ";more=tt")){
				reader.currentLine = 0;
				for (i=0;i<reader.lines.size();i++){
					reader.readNextLine();
					if (containsSubstring(reader.line, "No matches")){
						cout("No results found. Query aborted.");
						if (fromNewTab) gui.newMovieTab.cancelled = true;
					    if (!fromEditWindow) gui.entryTab.titlesCancelled = true;
					    popUpAlert("IMDb Query Failure", "Your search yielded no matches. " +
					                  "\n\n Try altering the title and search again.");
					    gui.main.splash.dispose();
						return false;
					}
				}
				return true;
			}
			else return true;
		}
		catch(Exception e){
			try{if (in != null) in.close();} catch(IOException ioe) {}
			if (conn != null) conn.disconnect();
			resetEntryTab();
			popUpAlert("Internet Connection Error", "The system failed to load information from the " +
						    "IMDB online database. It is likely that you are not connected " +
						    "to the internet. " +
						    
						    "\n\n If the problem persists, the requested page no longer exists. " +
						    "Try visiting www.imdb.com to find what you are looking for.");
			return false;
		}
	}
	
	/**
	 * Closes the splash and points the entry tab at the first movie of the selection list, the
	 * new-tagged list or, failing both, the whole library; elementAt(0) needs the chosen list to
	 * hold at least one movie.
	 */
	void resetEntryTab() {
		gui.main.splash.dispose();
		gui.entryTab.newMovie = false;
		gui.entryTab.current = 0;
		if (gui.entryTab.selectionCheck.isSelected())
			gui.entryTab.flic = (movie)(gui.entryTab.selectionV.elementAt(0));
		else if (gui.entryTab.newTaggedCheck.isSelected())
			gui.entryTab.flic = (movie)(gui.entryTab.newTaggedV.elementAt(0));
		else{
			gui.entryTab.libraryCheck.setSelected(true);
			gui.entryTab.flic = (movie)(gui.main.collection.elementAt(0));
		}
		gui.entryTab.loadContainer();
	}
	
	static void cout(String out) {
	    System.out.println(out);
	}
	
	/**
	 * Scans the whole page from its first line; true as soon as any line holds "Genre:",
	 * case-insensitively.
	 */
	boolean isMovieChoice(){
		reader.currentLine = 0;
		for (int i=0;i<reader.lines.size();i++){
			reader.readNextLine();
			if (containsSubstring(reader.line, "Genre:"))
				return true;
		}
		return false;
	}

	/**
	 * Case-insensitive substring test. On a mismatch the index is moved back by the number of
	 * characters matched, so the scan resumes one character after where the partial match began.
	 * Example: "aab" in "xaab" matches "a", fails on the second "a", and rescans from that second
	 * "a" to find "aab".
	 */
	static boolean containsSubstring(String bigString, String sub_String){
		char[] string = bigString.toLowerCase().toCharArray();
		char[] subString = sub_String.toLowerCase().toCharArray();
		int passedChars = 0; //goes up to the length of subString
		boolean lastOK = false, passed = false;
		for (int i=0;i<bigString.length();i++){
		 	if (string[i] == subString[passedChars]) {
		 		lastOK = true;
		 		passedChars++;
		 		if (passedChars == subString.length){
		 			passed = true;
		 			// Setting i to the length ends the for loop once the whole substring has
		 			// matched.
		 			i = bigString.length(); //breaks out of the loop
		 		}
		 	}
		 	else { //current string character does not match beginning of subString
		 		lastOK = false;
		 		i -= passedChars; //looks again from the character after the partial match's first
		 		passedChars = 0;
		 	}
		}
		return passed;
	}
	
	void setTokenizer(String Nline){line = Nline;}
	/**
	 * Cuts out the span from the last openChar before the first closeChar that follows it, up to
	 * and including that closeChar, and repeats while both characters remain. Example:
	 * removeRange("a<b>c<d>e", '<', '>', false) gives "ac<d>e", then "ace". Without a closing
	 * character after an opening one, the string is returned unchanged.
	 */
	static String removeRange(String theString, char openChar, char closeChar, boolean space){
		String returnToken = "";
		int begin = 0, end = -1;
		boolean foundFirst = false;
		char[] string = theString.toCharArray();
		for (int i=0;i<string.length;i++){
			if (string[i] == openChar) {
				begin = i;
				foundFirst = true;
			}
			else if (string[i] == closeChar && foundFirst){
				end = i;
				break;
			}
		}
		if (foundFirst && end > 0 && end > begin) {
			returnToken = returnToken + theString.substring(0, begin);
			// With space set, a single space replaces each removed span so the words on either
			// side stay apart.
			if (space) returnToken = returnToken + " ";
			returnToken = returnToken + theString.substring(end+1, string.length);
			if (containsSubstring(returnToken, String.valueOf(openChar)) && 
			    containsSubstring(returnToken, String.valueOf(closeChar)))
				returnToken = removeRange(returnToken, openChar, closeChar, space);
			return returnToken;
		}
		else return theString;
	}
	
	/**
	 * True while the remaining line still contains "title" anywhere, in any case;
	 * setPossibleTitles loops on this.
	 */
	boolean moreTitles(){
		return containsSubstring(line, "title");
	}
	
	boolean moreGenres(){
		return containsSubstring(line, "Genres");
	}
	
	/**
	 * Changes the delimiter and then runs a single tokenizer step with it.
	 */
	String nextDifferentToken(String Ntoken){
		token = Ntoken;
		return nextToken();
	}
	
	/**
	 * Returns the text before the first occurrence of token and leaves only the text after it in
	 * line. Example: with line `<a href="/title/tt1/">X` and token `href="`, it returns `<a ` and
	 * leaves `/title/tt1/">X`. When the token is absent the whole line is returned and line is
	 * kept as it was.
	 */
	String nextToken(){
		hasMoreTokens = true;
		int consecutive = 0;
		String returnToken = line;
		char[] lineC = line.toCharArray();
		char[] tokenC = token.toCharArray();
		for (int i=0;i<lineC.length;i++){
			if (lineC[i] == tokenC[consecutive]){
				consecutive++;
				if (consecutive == tokenC.length){
					i++;
					line = "";
					line = line + String.valueOf(lineC).substring(i, lineC.length);
					returnToken = "";
					returnToken = returnToken + String.valueOf(lineC).substring(0, i-token.length());
					break;
				}
			}
			else {
				// Steps back over the partly matched characters so an overlapping occurrence is
				// still found.
				i -= consecutive;
				consecutive = 0;
			}
		}
		if (returnToken.length() == line.length())
			hasMoreTokens = false;
		return returnToken;
	}
	
	/**
	 * Replaces decimal character references of the form &#NN; with the character of that code.
	 * Example: "A&#38;B" first builds "A&", turns curr into "A B", and then appends the remaining
	 * "B", giving "A&B". The digits must parse as an int or parseInt throws.
	 */
	static String convertASCII(String original){
		String curr = original; //curr --> current line
		String newS = "";
		int begin = 0, end = 0, lastRd = 0;
		while(containsSubstring(curr, "&#") && containsSubstring(curr, ";")){
			begin = curr.indexOf("&#");
			end = curr.indexOf(";", begin);
			newS = newS + curr.substring(lastRd, begin) + 
			       (char)Integer.parseInt(curr.substring(begin+2, end));
			// Each reference is replaced in curr by a single space, so curr and newS grow in step
			// and the length comparison below finds the text not yet copied.
			curr = curr.substring(0, begin) + " " + curr.substring(end+1); //this entity only
			lastRd = begin + 1;
		}
		if (curr.length() > newS.length())
			newS = newS + curr.substring(newS.length(), curr.length());
		return newS;
	}
	
	/**
	 * Percent-encodes spaces and a fixed set of URL-reserved characters; every other character
	 * passes through as it is. Example: "Up: Now" becomes "Up%3A%20Now". '%' itself becomes %25 so
	 * it is not read as the start of an escape.
	 */
	String fixLinkName(String link) {
		String out = "";
		for (int i=0;i<link.length();i++) {
			char c = link.charAt(i);
			int ascii = c;
			if (c == ' ') out = out + "%20";
			else if (c == '$') out = out + "%24";
			else if (c == '?') out = out + "%3F";
			else if (c == ':') out = out + "%3A";
			else if (c == '&') out = out + "%26";
			else if (c == ',') out = out + "%2C";
			else if (c == '+') out = out + "%2B";
			else if (c == '=') out = out + "%3D";
			else if (c == ';') out = out + "%3B";
			else if (c == '#') out = out + "%23";
			else if (c == '@') out = out + "%40";
			else if (c == '%') out = out + "%25";
			else out = out + c;
		}
		return out;
	}
	
	//returns whether any titles have been added to the selector
	boolean setPossibleTitles(boolean popular) {
	    String currLine, urlPath = "", description = "";
	    if (popular)
			currLine = getTitlesLine("Popular Titles");
		else
			currLine = getTitlesLine("Matches");
		if (currLine.compareTo("none")!=0){
			setTokenizer(currLine);
			nextDifferentToken("href=\"");
			while (moreTitles() && totalAdded < maxTotal){
				urlPath = "http://www.imdb.com" + nextDifferentToken("/\"");
				urlPath = urlPath.replaceAll("\"", "");
				urlPath = urlPath.replaceAll("'", "");
				nextDifferentToken(">");
				description = nextDifferentToken("</li>");
				description = description.replaceAll("</a>", "");
				// Strips tags one span at a time until no '<' and '>' pair is left, so only the
				// visible text of the result remains.
				while (containsSubstring(description, "<") && containsSubstring(description, ">"))
					description = removeRange(description, '<', '>', false);
				description = convertASCII(description);
				description = description.replaceAll("/I", "");
				if (description.startsWith(" "))
					description = description.replaceFirst(" ", "");
				if (coutResults) cout("description: " + description);
				if (coutResults) cout("url: " + urlPath);
				if (popular)
					popUp.addPopularMovie(description, urlPath);
				else
					popUp.addOtherMovie(description, urlPath);
				totalAdded++;
				// Each result is assumed to start on the line after the previous one; the list of
				// other matches may look up to two more lines ahead for the next href.
				reader.readNextLine();
				currLine = reader.line;
				setTokenizer(currLine);
				nextDifferentToken("href=\"");
				if (!moreTitles() && !popular) {
					reader.readNextLine();
					currLine = reader.line;
					setTokenizer(currLine);
					if (!containsSubstring(currLine, "href=\"")) {
						reader.readNextLine();
						currLine = reader.line;
						setTokenizer(currLine);
					}
					if (containsSubstring(currLine, "href=\""))
						nextDifferentToken("href=\"");
				}
				if (coutResults) cout("added: " + totalAdded + ", moreTitles() == " + moreTitles());
				// Moves on to the next href= in whatever is left of the line before moreTitles is
				// tested again.
				nextDifferentToken("href=");
			}
			if (popUp.getTitlesCount() > 0)
				return true;
			return false;
		}
		else
			return false;
	}
	
	/**
	 * Lists popular titles first, then the other matches. When neither list adds anything, it
	 * retries once as an over-500 title-only search; the ";more=tt" test on the current URL stops
	 * the retry from repeating.
	 */
	void loadPossibleTitles(){
	    if (showProgress) gui.main.splash.updateProgress("displaying possible titles");
		boolean first = setPossibleTitles(true);
		boolean second = setPossibleTitles(false);
		if (!first && !second) {
			cout("The search for '" + theMovie + "' yielded over 500 results. " +
					"Re-initializing the search to show top titles.");
			if (!containsSubstring(url.toString(), ";more=tt") && loadURL(theMovie, true, true))
				loadPossibleTitles();
			else {
				// genreOK false tells the entry tab that no lookup result is available.
				gui.entryTab.genreOK = false;
				gui.main.splash.dispose();
			}
		}
		else {
			if (coutResults) cout("showing radio buttons");
			popUp.showButtons();
		}
	}
	
	/**
	 * Picks a launch command from the os.name property. On Unix-like systems it runs one shell
	 * line that tries each browser in turn with ||, and the URL goes in as the shell's $1, not as
	 * part of the command text. True means a process was started, not that a page opened; any
	 * other OS gives false.
	 */
	boolean showInBrowser(String url) {
		String os = System.getProperty("os.name").toLowerCase();
		Runtime rt = Runtime.getRuntime();
		try {
			if (os.indexOf("win") >= 0) {
				String[] cmd = new String[3];
				cmd[0] = "rundll32" ;
				cmd[1] = "url.dll,FileProtocolHandler" ;
				cmd[2] = url;
				rt.exec(cmd);
				return true;
			} 
			else if (os.indexOf("mac") >= 0) {
				rt.exec(new String[] { "open", url });
				return true;
			} 
			else if (os.indexOf("nix") >=0 || os.indexOf("nux") >=0) {
				// Build a list of browsers to try, in this order.
				String[] browsers = {"firefox", "epiphany", "mozilla",
						"konqueror", "netscape","opera","links","lynx"};
				// Build a command string which looks like "browser1 "$1" || browser2 "$1" ||..."
				// with the url passed as the shell's first argument
				StringBuffer cmd = new StringBuffer();
				for (int i=0; i<browsers.length; i++)
					cmd.append( (i==0 ? "" : " || " ) + browsers[i] + " \"$1\" ");

				// The second "sh" fills $0, so the URL that follows becomes $1.
				rt.exec(new String[] { "sh", "-c", cmd.toString(), "sh", url });
				return true;
			}
			else return false;
		}
		catch (IOException e) {
			popUpAlert("Browser Error", "The system failed to invoke your default web browser " +
			                            "while attempting to access: \n\n " + url + 
			                            MovieList.getStackTrace(e));
			return false;
		}
	}
	
	/**
	 * Clears okaySoFar so setMovieFromIMDb skips every lookup still to come, and offers to open
	 * the site, or the movie's page when the link is known, so the user can fill the fields by
	 * hand.
	 */
	void queryFailed(String failPoint) {
		okaySoFar = false;
		if (showProgress) gui.main.splash.dispose();
		int lookup;
		if (imdb.movieLink.length()>0) {
			lookup = popUpQuestion("IMDb Lookup - Failed", "Your selection, '" + imdb.title + 
					"', yielded a result that does not have all of the expected fields and " +
					"has resulted in a read error. \n\n The movie has been loaded up to:  " +
					failPoint + "\n\n\n Would you like to visit this movie on the IMDb website so " +
							"you can set it manually?");
		}
		else {
			lookup = popUpQuestion("IMDb Lookup - Failed", "Your selection, '" + imdb.title + 
					"', yielded a result that does not have all of the expected fields and " +
					"has resulted in a read error. \n\n The movie has been loaded up to:  " +
					failPoint + "\n\n\n Would you like to visit the IMDb website so " +
							"you can set it manually?");
		}
		if (lookup == JOptionPane.YES_OPTION) {
			if (movieLink.length() > 0)
				showInBrowser(movieLink);
			else
				showInBrowser("http://www.imdb.com");
		}
		// Skipped when the plot summary itself failed, because getPlotSummary calls back into this
		// method when it fails.
		if ((gui.main.overrideFields || imdb.rating.compareTo("") == 0) && failPoint.compareTo("Plot Summary") != 0)
			imdb.plotSummary = getPlotSummary(movieLink + "/plotsummary");
	}
	
	/**
	 * Returns the line that follows the first "Genre:" line, which holds the genre links; on
	 * failure it calls queryFailed and returns a string that contains no genre.
	 */
	String getGenresLine(){
		reader.currentLine = 0;
		for(int i=0;i<reader.lines.size();i++){
			reader.readNextLine();
			if (reader.line == null) {
				queryFailed("Genres");
				return "";
			}
			else if (containsSubstring(reader.line, "Genre:")){
				reader.readNextLine();
				return reader.line;
			}
		}
		queryFailed("Genres");
		return "error - page didn't contain 'Genre:'";
	}
	
	/**
	 * "none" is the not-found marker that setPossibleTitles checks for.
	 */
	String getTitlesLine(String titleSearch){
		reader.currentLine = 0;
		for(int i=0;i<reader.lines.size();i++){
			reader.readNextLine();
			if (containsSubstring(reader.line, titleSearch))
				return reader.line;
		}
		return "none";
	}
	
	/**
	 * Reads the first line containing "title" as "Name (Year)". Example: `<title>Heat
	 * (1995)</title>` gives realTitle "Heat" and year 1995; "1995/I" loses its '/' and 'I' and
	 * also gives 1995. 1800 is returned when the year cannot be read, and setMovieFromIMDb treats
	 * 1800 as unset. It must run before setTitle, which uses realTitle.
	 */
	int getYear(){
		reader.currentLine = 0;
		reader.readNextLine();
		if (reader.line == null) {
			queryFailed("Year");
			return 1800;
		}
		while (!containsSubstring(reader.line, "title") && reader.hasMoreLines()) {
			if (reader.line == null) {
				queryFailed("Year");
				return 1800;
			}
			reader.readNextLine();
		}
		if (!reader.hasMoreLines()) return 1800;
		setTokenizer(reader.line);
		nextDifferentToken("tle>");
		realTitle = nextDifferentToken(" (");
		String theYear = nextDifferentToken(")").replaceAll("/", "");
		theYear = theYear.replaceAll("I", "");
		int year;
		try {
			year = Integer.parseInt(theYear);
		}
		catch (Exception e) {
			year = 1800;
			queryFailed("Year");
		}
		return year;
	}
	
	/**
	 * Decodes and normalizes the page title. When overrideTitle is on and the user's own title
	 * differs and is not empty, a dialog lets the user keep the page spelling or use their own;
	 * the new-movie tab's title field is compared for a new movie, the entry tab's current title
	 * otherwise.
	 */
	void setTitle() {
		realTitle = convertASCII(realTitle);
		imdb.title = gui.entryTab.fixName(realTitle);
		if (fromNewTab) {
			String newTitle = gui.entryTab.fixName(gui.newMovieTab.title.getText());
			if (gui.main.overrideTitle && newTitle.compareTo(imdb.title)!=0 && 
					newTitle.length()>0){
				if (gui.main.splash.isVisible()) {
					imdb.title = new CustomDialog(gui.main.splash, "Override Title?", 
						"The Internet Movie Database has your search, \"" + newTitle +
						"\" listed as the title below. \n\n" +
						"Please enter the title you wish to use or choose your original search.",
						false, imdb.title, newTitle, "Use Displayed Spelling", "Use '"+newTitle+"'").getText();
				}
				else {
					imdb.title = new CustomDialog(gui, "Override Title?", 
							"The Internet Movie Database has your search, \"" + newTitle +
							"\" listed as the title below. \n\n" +
							"Please enter the title you wish to use or choose your original search.",
							false, imdb.title, newTitle, "Use Displayed Spelling", "Use '"+newTitle+"'").getText();
				}
			}
		}
		else {
			if (gui.main.overrideTitle && gui.entryTab.flic.title.compareTo(imdb.title)!=0 && 
					gui.entryTab.flic.title.length()>0) {
				if (gui.main.splash.isVisible()) {
					imdb.title = new CustomDialog(gui.main.splash, "Override Title?", 
						"The Internet Movie Database has your search, \"" + gui.entryTab.flic.title +
						"\" listed as the title below. \n\n" +
						"Please enter the title you wish to use or choose your original search.",
						false, imdb.title, gui.entryTab.flic.title, "Use Displayed Spelling", "Use '"+gui.entryTab.flic.title+"'").getText();
				}
				else {
					imdb.title = new CustomDialog(gui, "Override Title?", 
							"The Internet Movie Database has your search, \"" + gui.entryTab.flic.title +
							"\" listed as the title below. \n\n" +
							"Please enter the title you wish to use or choose your original search.",
							false, imdb.title, gui.entryTab.flic.title, "Use Displayed Spelling", "Use '"+gui.entryTab.flic.title+"'").getText();
				}
			}
		}
	}
	
	/**
	 * Returns the src value of the first line holding name="poster".
	 */
	String getPosterLink(){
		String link = "";
		reader.currentLine = 0;
		reader.readNextLine();
		if (reader.line == null) {
			queryFailed("Poster");
			return "";
		}
		while (!containsSubstring(reader.line, "name=\"poster\"") && reader.hasMoreLines()){
			if (reader.line == null) {
				queryFailed("Poster");
				return "";
			}
			reader.readNextLine();
		}
		setTokenizer(reader.line);
		nextDifferentToken("src=\"");
		link = nextDifferentToken("\"");
		return link;
	}
	
	/**
	 * Takes the line after "Directed by" and returns the text between its first '>' and the next
	 * '<'. Example: `<a href="/name/nm1/">Some Name</a>` gives "Some Name". An empty string is
	 * returned when the marker is never reached.
	 */
	String getDirector(){
		String dir = "";
		reader.currentLine = 0;
		reader.readNextLine();
		if (reader.line == null) {
			queryFailed("Director");
			return "";
		}
		while (!containsSubstring(reader.line, "Directed by") && reader.hasMoreLines()){
			if (reader.line == null) {
				queryFailed("Director");
				return "";
			}
			reader.readNextLine();
		}
		if (!reader.hasMoreLines())
			dir = "";
		else{
			reader.readNextLine();
			setTokenizer(reader.line);
			nextDifferentToken(">");
			dir = nextDifferentToken("<");
			dir = convertASCII(dir);
		}
		return dir;
	}
	
	/**
	 * Reads up to five names from the first line holding "Cast overview" or "credited cast:"; each
	 * name is the link text after href=. A "(more)" entry still uses up its slot number, so that
	 * cast field keeps its earlier value.
	 */
	void setCast(boolean printCast){
		reader.currentLine = 0;
		reader.readNextLine();
		if (reader.line == null) {
			queryFailed("Cast");
		}
		while (!containsSubstring(reader.line, "Cast overview") && reader.hasMoreLines() && 
		    !containsSubstring(reader.line, "credited cast:"))
		{
			if(reader.line == null) {
				queryFailed("Cast");
				continue;
			}
			reader.readNextLine();
		}
		if (okaySoFar) {
			if (printCast)
				cout("cast: ");
			setTokenizer(reader.line);
			nextDifferentToken("href=");
			String cast;
			for (int count=1;hasMoreTokens && count <= 5;count++){
				nextDifferentToken(">");
				cast = nextDifferentToken("<");	
				cast = convertASCII(cast);
				if (cast.compareToIgnoreCase("(more)") != 0) {
					switch(count){
					case 1:
						imdb.cast1 = cast;
						if (printCast)
							cout("     " + imdb.cast1);
						break;
					case 2:
						imdb.cast2 = cast;
						if (printCast)
							cout("     " + imdb.cast2);
						break;
					case 3:
						imdb.cast3 = cast;
						if (printCast)
							cout("     " + imdb.cast3);
						break;
					case 4:
						imdb.cast4 = cast;
						if (printCast)
							cout("     " + imdb.cast4);
						break;
					case 5:
						imdb.cast5 = cast;
						if (printCast)
							cout("     " + imdb.cast5);
						break;
					}
				}
				nextDifferentToken("href="); //search for beginning of next token
			}
		}
	}
	
	/**
	 * Reads the line after "Runtime:"; any text up to a first colon is dropped, then the number
	 * before the first space is parsed. Example: "USA:120 min" gives 120. 0 means unknown, and
	 * setMovieFromIMDb also uses 0 as unset.
	 */
	int getLength(){
		reader.currentLine = 0;
		reader.readNextLine();
		if (reader.line == null) {
			queryFailed("Length");
			return 0;
		}
		while (!containsSubstring(reader.line, "Runtime:") && reader.hasMoreLines()){
			if (reader.line == null) {
				queryFailed("Length");
				return 0;
			}
			reader.readNextLine();
		}
		if (!reader.hasMoreLines()) return 0;
		reader.readNextLine();
		setTokenizer(reader.line);
		if (containsSubstring(reader.line, ":"))
			nextDifferentToken(":");
		try {
			return Integer.parseInt(nextDifferentToken(" "));
		}
		catch (NumberFormatException e) {
			return 0;
		}
	}
	
	/**
	 * Uses "USA" when no country line exists or when the line after "Country:" mentions USA;
	 * otherwise the link text is returned and the movie is flagged foreign.
	 */
	String getCountry(){
		reader.currentLine = 0;
		reader.readNextLine();
		if (reader.line == null) {
			queryFailed("Country");
			return "";
		}
		while (!containsSubstring(reader.line, "Country:") && reader.hasMoreLines()){
			if (reader.line == null) {
				queryFailed("Country");
				return "";
			}
			reader.readNextLine();
		}
		if (!reader.hasMoreLines()) return "USA";
		reader.readNextLine();
		setTokenizer(reader.line);
		if (containsSubstring(reader.line, "USA")) return "USA";
		nextDifferentToken(">");
		String country = nextDifferentToken("<");
		if (country.compareToIgnoreCase("USA") != 0) {
		    imdb.foreign = true;
		}
		return country;
	}
	
	/**
	 * Reads the text between ">USA:" and the next '<' on the first line containing "certificates".
	 * Example: ">USA:R<" gives "R". "unrated", "no rating" and "not rated" become "Unrated", and
	 * "Approved" becomes "PG".
	 */
	String getRating(){
		reader.currentLine = 0;
		reader.readNextLine();
		if (reader.line == null) {
			queryFailed("Rating");
			return "";
		}
		while (!containsSubstring(reader.line, "certificates") && reader.hasMoreLines()) {
			if (reader.line == null) {
				queryFailed("Rating");
				return "";
			}
			reader.readNextLine();
		}
		if (reader.line == null) return "";
		setTokenizer(reader.line);
		nextDifferentToken(">USA:");
		String rating = nextDifferentToken("<");
		if (rating.compareToIgnoreCase("unrated")==0 || 
				rating.compareToIgnoreCase("no rating") == 0 || rating.compareToIgnoreCase("not rated") == 0) {
			rating = "Unrated";
		}
		else if (rating.compareToIgnoreCase("Approved") == 0) {
			rating = "PG";
		}
		return rating;
	}
	
	/**
	 * Loads the plot summary page, which replaces the reader's lines, and takes the first
	 * paragraph marked plotpar. If that is empty, the title page is loaded again and the text
	 * after "</b>" on the "Plot Outline:" line is used.
	 */
	String getPlotSummary(String plotLink) {
		String plotSummary = "";
		loadURL(plotLink, false, false);
		reader.currentLine = 0;
		reader.readNextLine();
		if (reader.line == null) {
			queryFailed("Plot Summary");
			return "";
		}
		while (!containsSubstring(reader.line, "<p class=\"plotpar\">") && reader.hasMoreLines()) {
			if (reader.line == null) {
				queryFailed("Plot Summary");
				return "";
			}
			reader.readNextLine();
		}
		setTokenizer(reader.line);
		nextDifferentToken("plotpar\">");
		plotSummary = plotSummary + nextDifferentToken("<");
		if (plotSummary.length() <= 0) {
			loadURL(movieLink, false, false);
			reader.currentLine = 0;
			reader.readNextLine();
			while (!containsSubstring(reader.line, "Plot Outline:") && reader.hasMoreLines()) {
				if (reader.line == null) {
					queryFailed("Plot Summary");
					return "";
				}
				reader.readNextLine();
			}
			setTokenizer(reader.line);
			nextDifferentToken("</b>");
			plotSummary = nextDifferentToken("<");
		}
		if (plotSummary.length() > 0) {
			plotSummary = convertASCII(plotSummary);
		}
		if (plotSummary.startsWith(" "))
			plotSummary = plotSummary.replaceFirst(" ", "");
		return plotSummary;
	}
	
	/**
	 * Fills a movie from one title page; link is a URL, or "loaded" when the page is already in
	 * the reader. A field is fetched only while okaySoFar holds, and only when override is on or
	 * the field is still empty or at its sentinel. The plot summary comes last because it loads a
	 * different page into the shared reader.
	 */
	movie setMovieFromIMDb(String link) {
		movieLink = link;
		// A person page is refused; the entry tab's movie is returned unchanged so callers still
		// get a record.
		if (containsSubstring(link, "/name/")) {
			if (showProgress) gui.main.splash.dispose();
			if (fromNewTab) gui.newMovieTab.cancelled = true;
		    if (!fromEditWindow) gui.entryTab.titlesCancelled = true;
		    popUpAlert("Selection Error", "The description you just clicked on refers " +
		               "to an actor/actress, not a movie. \n\n Please try a different selection " +
		               "next time.");
		    gui.main.splash.dispose();
		    return gui.entryTab.flic;
		}
		if (link.compareTo("loaded") != 0) loadURL(link, false, false);
		if (showProgress) gui.main.splash.updateProgress("setting title");
		
		// A new movie starts empty; an existing one starts as a copy of the entry tab's movie, so
		// values it already has survive unless override is on.
		if (fromNewTab) imdb = new movie();
		else imdb = new movie(gui.entryTab.flic);
		
		if (coutResults) cout("\n ---------- For film: " + imdb.title);
		
		if ((gui.main.overrideFields || (imdb.yearProduced == 1800)) && okaySoFar)
			imdb.yearProduced = getYear();
		
		// Years at or below classicYear mark the movie classic; the sentinel 1800 counts as such a
		// year here.
		if (imdb.yearProduced <= gui.main.classicYear) imdb.classic = true;
		if (coutResults) cout("yearProduced: " + imdb.yearProduced);
		
		if (((gui.main.overrideTitle || imdb.title.length()<=0)) && okaySoFar) setTitle();
		if (coutResults) cout("realTitle: " + imdb.title);
		
		if (showProgress) gui.main.splash.updateProgress("downloading cover");
		
		if (okaySoFar)
			imdb.posterLink = getPosterLink();
		
		if (showProgress) gui.main.splash.updateProgress("setting director and cast");
		
		if ((gui.main.overrideFields || (imdb.director.compareTo("") == 0)) && okaySoFar)
			imdb.director = getDirector();
		
		if (coutResults) cout("directed by: " + imdb.director);
		
		if (!containsSubstring(url.toString(), "/title/")) {
			reader.currentLine = 0;
			while (!containsSubstring(reader.line, "/title/") && reader.hasMoreLines())
				reader.readNextLine();
			setTokenizer(reader.line);
			nextDifferentToken("/title/");
			movieLink = "http://www.imdb.com/title/" + nextDifferentToken("/");
		}
		// The default site root counts as having no link yet.
		if (gui.main.overrideFields || (imdb.movieLink.compareTo("http://www.imdb.com")==0))
			imdb.movieLink = movieLink;
		
		if (showProgress) gui.main.splash.updateProgress("setting genres");
		
		if (okaySoFar)
			setGenres(coutResults);
		
		if ((gui.main.overrideFields || (imdb.cast1.compareTo("") == 0)) && okaySoFar)
			setCast(coutResults);
		
		if ((gui.main.overrideFields || imdb.mins == 0) && okaySoFar)
			imdb.mins = getLength();
		if (coutResults) cout("length: " + imdb.mins);
		
		if ((gui.main.overrideFields || (imdb.country.compareTo("") == 0)) && okaySoFar)
			imdb.country = getCountry();
		
		if (showProgress) gui.main.splash.updateProgress("setting remaining fields");
		
		if (coutResults) cout("country: " + imdb.country);
		
		if ((gui.main.overrideFields || (imdb.rating.compareTo("")==0)) && okaySoFar)
			imdb.rating = getRating();
		
		if (coutResults) cout("rating: " + imdb.rating);
		
		if (coutResults) cout("movieLink: " + imdb.movieLink);
		
		if ((gui.main.overrideFields || (imdb.plotSummary.compareTo("")==0)) && okaySoFar)
			imdb.plotSummary = getPlotSummary(movieLink + "/plotsummary");
		
		if (coutResults) cout("plotSummary: " + imdb.plotSummary);
		
		if (showProgress) gui.main.splash.updateProgress("displaying results");
		
		// The poster file is fetched only when the movie has none; "null" as text counts as none.
		if (imdb.picFile==null || imdb.picFile.compareTo("null")==0 || imdb.picFile.length()==0) {
			if (!gui.main.downloadPosters) {
				// The first time for a new user, the user is asked whether posters should be
				// downloaded from now on.
				if (gui.main.newUser) {
					gui.main.newUser = false;
					Object[] options = {"Download Automatically From Now On", "Thanks, I'll Supply My Own"};
					int i = JOptionPane.showOptionDialog(gui, 
							"\n\n When adding new movies, MovieFinder can automatically " +
							"download a Poster / DVD Cover file for your new movie. " +
							"\n\n Would you like MovieFinder to download them for you? " +
							"\n\n\n Note: Downloaded covers are small and poor quality. For best results, you should supply your own. " +
							"\n" + " You can change this option at any time via the 'Options' tab. \n\n\n", 
							"Automatically Download Movie Posters?", JOptionPane.YES_NO_OPTION, 
							JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
					if (i == JOptionPane.YES_OPTION) {
						popUpAlert("Example Libary Alert", "When browsing/viewing individual movies for " +
						    "this example library, there will be a\n short delay (usually less " +
						    "than a second) as each individual file is downloaded.");
						// Clicking the options check box, rather than setting the flag directly,
						// keeps the options tab in step with the setting.
						gui.optionsTab.downloadThumbCheck.doClick();
					}
					else gui.main.downloadPosters = false;
				}
			}
			if (imdb.posterLink.length()>0 && gui.main.downloadPosters)
				imdb.picFile = gui.entryTab.download(imdb.posterLink, imdb.title);
			if (imdb.picFile != null && imdb.picFile.length()>0)
				cout("downloaded thumbnail: " + imdb.picFile);
		}
		
		if (showProgress) gui.main.splash.dispose();
		
		// The edit window gets the copy to review; the new-movie tab gets the copy plus the fields
		// only the user can give; otherwise the copy is written back into the entry tab's movie.
		if (fromEditWindow && !fromNewTab)
			new EditEntryWindow(gui, imdb);
		else if (fromNewTab && !fromEditWindow){
			//the following fields are set manually by the user
			//(unlike most fields, these arent filled in by the internet query)
			imdb.stars = gui.newMovieTab.flic.stars;
			imdb.location = gui.newMovieTab.location.getText();
			if (imdb.location.length()>0)
				imdb.checkedOut = true;
			else imdb.checkedOut = false;
			// Both dropdowns are zero-based: with oldestEntryYear 2000, index 3 gives year 2003,
			// and month index 0 gives numMonth 1.
			imdb.year = gui.newMovieTab.yearEditDropper.getSelectedIndex() + gui.main.oldestEntryYear;
			imdb.numMonth = gui.newMovieTab.monthEditDropper.getSelectedIndex() + 1;
			imdb.month = (String)gui.newMovieTab.monthEditDropper.getSelectedItem();
			imdb.saveDate();
			
			// A failed lookup still hands the partial movie to the tab but marks it cancelled.
			gui.newMovieTab.cancelled = !okaySoFar;
			gui.newMovieTab.setMovie(imdb);
		}
		else {
			// Copied field by field into the existing object, so anything holding that object sees
			// the new values.
			copyMovie(gui.entryTab.flic, imdb);
			if (!gui.entryTab.newTaggedCheck.isSelected())
				gui.entryTab.sortCurrentMovie();
			if (gui.entryTab.newTaggedCheck.isSelected())
				gui.entryTab.addSubmitClick(false);
			else
				gui.entryTab.loadContainer();
			if (gui.entryTab.newMoviesSelection && gui.entryTab.newTaggedCheck.isSelected() && 
					gui.entryTab.submitAll)
				gui.entryTab.addSubmitClick(true);
		}
		// The splash stays open only during a submit-all run over new-tagged movies, so the next
		// lookup in that run can keep using it.
		if (gui.main.splash.isVisible() && (!gui.entryTab.submitAll || 
				!gui.entryTab.newTaggedCheck.isSelected()))
			gui.main.splash.dispose();
		return imdb;
	}
	
	/**
	 * Assigns each listed field of toCopy to dest, keeping dest as the same object; fields not
	 * listed keep their values in dest.
	 */
	static void copyMovie(movie dest, movie toCopy){
		dest.title = toCopy.title;
		dest.picFile = toCopy.picFile;
		dest.posterLink = toCopy.posterLink;
		dest.location = toCopy.location;
		dest.tag = toCopy.tag;
		
		dest.action = toCopy.action;
		dest.adventure = toCopy.adventure;
		dest.classic = toCopy.classic;
		dest.comedy = toCopy.comedy;
		dest.crime = toCopy.crime;
		dest.custom = toCopy.custom;
		dest.factual = toCopy.factual;
		dest.drama = toCopy.drama;
		dest.family = toCopy.family;
		dest.fantasy = toCopy.fantasy;
		dest.foreign = toCopy.foreign;
		dest.musical = toCopy.musical;
		dest.mystery = toCopy.mystery;
		dest.play = toCopy.play;
		dest.romance = toCopy.romance;
		dest.romanticComedy = toCopy.romanticComedy;
		dest.scienceFiction = toCopy.scienceFiction;
		dest.sports = toCopy.sports;
		dest.suspense = toCopy.suspense;
		dest.war = toCopy.war;
		dest.western = toCopy.western;
		dest.stars = toCopy.stars;
		dest.year = toCopy.year;
		dest.numMonth = toCopy.numMonth;
		
		dest.yearProduced = toCopy.yearProduced;
		dest.mins = toCopy.mins;
		dest.month = toCopy.month;
		dest.director = toCopy.director;
		dest.cast1 = toCopy.cast1;
		dest.cast2 = toCopy.cast2;
		dest.cast3 = toCopy.cast3;
		dest.cast4 = toCopy.cast4;
		dest.cast5 = toCopy.cast5;
		dest.rating = toCopy.rating;
		dest.plotSummary = toCopy.plotSummary;
		dest.movieLink = toCopy.movieLink;
		dest.country = toCopy.country;
		
		dest.selected = toCopy.selected;
		dest.tagged = toCopy.tagged;
		dest.checkedOut = toCopy.checkedOut;
		dest.invalidPic = toCopy.invalidPic;
	}
	
	/**
	 * With overrideGenres on, all genre flags are cleared first so only the page's genres remain;
	 * otherwise the page's genres are added to the flags already set.
	 */
	void setGenres(boolean output){
		String genreLine = getGenresLine();
		String currGenre = "none";
		if (gui.main.overrideGenres) {
			imdb.action = false;
			imdb.adventure = false;
			imdb.classic = false;
			imdb.comedy = false;
			imdb.crime = false;
			imdb.custom = false;
			imdb.factual = false;
			imdb.drama = false;
			imdb.family = false;
			imdb.fantasy = false;
			imdb.foreign = false;
			imdb.musical = false;
			imdb.mystery = false;
			imdb.play = false;
			imdb.romance = false;
			imdb.romanticComedy = false;
			imdb.scienceFiction = false;
			imdb.sports = false;
			imdb.suspense = false;
			imdb.war = false;
			imdb.western = false;
		}
		setTokenizer(genreLine);
		// Each genre is the path part after "Genres/", for example "/Genres/Drama/" gives "Drama".
		// Biography and Documentary both map to factual, Horror and Thriller to suspense, and
		// Film-Noir to classic; names with no match are ignored.
		while (moreGenres()){
			nextDifferentToken("Genres/");
			currGenre = nextDifferentToken("/");
			if (output)
				cout(currGenre);
			if (currGenre.compareTo("Action")==0)
				imdb.action = true;
			else if (currGenre.compareTo("Adventure")==0)
				imdb.adventure = true;
			else if (containsSubstring(currGenre, "biography"))
				imdb.factual = true;
			else if (currGenre.compareTo("Comedy")==0)
				imdb.comedy = true;
			else if (currGenre.compareTo("Crime")==0)
				imdb.crime = true;
			else if (currGenre.compareTo("Documentary")==0)
				imdb.factual = true;
			else if (currGenre.compareTo("Drama")==0)
				imdb.drama = true;
			else if (currGenre.compareTo("Family")==0)
				imdb.family = true;
			else if (currGenre.compareTo("Fantasy")==0)
				imdb.fantasy = true;								
			else if (currGenre.compareTo("Film-Noir")==0)
				imdb.classic = true;
			else if (currGenre.compareTo("Horror")==0)
				imdb.suspense = true;
			else if (currGenre.compareTo("Musical")==0)
				imdb.musical = true;
			else if (currGenre.compareTo("Mystery")==0)
				imdb.mystery = true;
			else if (currGenre.compareTo("Romance")==0)
				imdb.romance = true;
			else if (currGenre.compareTo("Sci-Fi")==0)
				imdb.scienceFiction = true;
			else if (currGenre.compareTo("Thriller")==0)
				imdb.suspense = true;
			else if (currGenre.compareTo("War")==0)
				imdb.war = true;
			else if (currGenre.compareTo("Western")==0)
				imdb.western = true;
		}
		// Romantic comedy is never set from the page; the user decides whenever both romance and
		// comedy are set.
		if (imdb.romance && imdb.comedy){
			int rC = popUpQuestion("Romantic Comedy?", 
			                       "Is '" + imdb.title + "' a romantic comedy? " +
			                       "\n\n\n " + "It contains elements of both " +
			                       "comedy and romance.");
			if (rC == JOptionPane.YES_OPTION)
				imdb.romanticComedy = true;
		}
	}
	
	public static void main(String[] args) {
		// Prints false, since "caek" does not occur in order even though "cake" does.
		cout(containsSubstring("i love cupcakes dont you?", "caek") + "");
	}

}

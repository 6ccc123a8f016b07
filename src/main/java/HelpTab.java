import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class HelpTab extends JPanel {
	JScrollPane scroller;
	JTextArea details;
	MovieGUI gui;

	public HelpTab(MovieGUI theGUI) {
		gui = theGUI;
		scroller = setScroller();
		add(scroller);
	}

	JScrollPane setScroller() {
		String ctrl = "ctrl";
		if (gui.main.mac)
			ctrl = "cmd";

		details = new JTextArea();

		details.setBorder(BorderFactory.createEmptyBorder());
		details.setEditable(false);
		details.setCursor(null);
		details.setOpaque(false);
		details.setLineWrap(true);
		details.setWrapStyleWord(true);
		details.setFont(gui.entryTab.boxes[0].getFont());

		details.append("\n\n\t\tMovieFinder Help");
		details.append("\n\tEach tab is described below, with the keys it answers to. Tutorial Mode (Options tab) pops up a short description the first time you open each tab. Hold the mouse over a button to see what it does.");

		details.append("\n\n\n\n\t\tGenre Searcher");
		details.append("\n\tNarrows down your library. Check genre boxes to list only the movies having an element of every genre checked (no boxes checked lists every genre). The entry date (before, during or after a month) and All Movies / Movies In Stock / Movies Checked Out narrow the list further; 'Edit Advanced Search Criteria' adds actor, director, rating, year produced, your stars and who a movie is loaned to.");
		details.append("\n\tClicking a title views its details (Movie Details tab), adds it to your selections, or views its poster (Poster View tab), as chosen by the radio buttons at the top left.");
		details.append("\n\tKeys:   a -- add all visible titles to the Selections tab;   c -- clear all entries in the Selections tab;   r -- reload the selections last saved;   e -- Advanced Search.");
		details.append("\n\tAdvanced Search:   Enter -- apply;   r -- reset the criteria (when not typing in a field);   Escape -- close.");

		details.append("\n\n\n\n\t\tSelections");
		details.append("\n\tYour own list of movies, narrowed down the same way as on the Genre Searcher. Clicking a title views its details, removes it from the list, or views its poster.");
		details.append("\n\tKeys:   a -- add all visible titles;   c -- clear all entries;   r -- reload the selections last saved.");

		details.append("\n\n\n\n\t\tMovie Details");
		details.append("\n\tShows everything about one movie. Browse the library, your selections or the tagged movies (chosen at the top of the tab) with the Prev/Next buttons or the left/right arrow keys, or type a title into the search field. From here you can edit or delete the movie, add it to or remove it from your selections, open its IMDb page in your browser, and Auto-Update it from IMDb.");
		details.append("\n\tAt startup, poster files in the program folder that no movie uses become new movies (the title is guessed from the file name), and movies with a problem (missing poster file, duplicate title) are tagged. Both wait here in the tagged queue: Auto-Submit enters a new movie with IMDb's data, or give its poster to a movie already in your library.");
		details.append("\n\tEdit window:   Enter -- submit the changes (for a new movie with the cursor in the title field: query IMDb);   Escape -- close without saving.");

		details.append("\n\n\n\n\t\tAdd New Movie");
		details.append("\n\tType in the details of a new movie and submit it, or type its title and click 'Query Online' to fill in the fields from the Internet Movie Database (choose among the matches IMDb offers), look them over, then submit.");
		details.append("\n\tKeys:   Enter in the title field -- query IMDb and submit;   Enter in any other field -- submit.");
		details.append("\n\tIMDb matches window:   Enter -- take the first match;   Escape -- cancel.");

		details.append("\n\n\n\n\t\tPoster View");
		details.append("\n\tBrowse the movie posters of the whole library, your selections, or either one narrowed down by the genre tabs, at actual size or resized to fit. When automatic poster downloads are on (Options tab), a missing poster is fetched from IMDb.");
		details.append("\n\tKeys:   left/right arrows -- previous/next poster;   a letter or digit -- jump to the titles starting with it.");

		details.append("\n\n\n\n\t\tOptions");
		details.append("\n\tEvery preference of the program; they are remembered whether you save or not. The look and feel (Java, your operating system, or Substance with its colour themes) takes effect after a restart. Here you also set the custom genre and rating, the oldest year a movie may be entered with, the year up to which movies count as classics, and a password for saving; and you print your selections or the whole library.");
		details.append("\n\t'Save Changes' saves the changes made to your movies (and your selections, if that option is on); 'Reload Last Save' undoes every change since; 'Delete Selections' deletes the movies in the Selections tab from your library -- not to be confused with clearing the selections.");
		details.append("\n\tKeys (when no text field has the cursor):   " + ctrl + "-s -- save;   r -- reload last save;   " + ctrl + "-r -- reset password;   d -- delete selections;   p -- print selections;   " + ctrl + "-p -- print all.");
		details.append("\n\tColour themes window:   Escape -- cancel.");

		details.append("\n\n\n\n\t\tAbout MovieFinder");
		details.append("\n\tThe version, how often the program has been run, and the license agreement.");

		details.append("\n\n");
		details.setCaretPosition(0);
		JScrollPane scroller = new JScrollPane(details);
		scroller.setOpaque(false);
		scroller.getViewport().setOpaque(false);
		scroller.setPreferredSize(new Dimension(gui.tabW, gui.tabH));
		return scroller;
	}
}

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JList;

/** Test helper: a library file and poster files in the program folder; user actions on the event thread. */
public class Flics {
	static movie film(String title, String picFile) {
		movie m = new movie();
		m.title = title;
		m.picFile = picFile;
		return m;
	}

	/** writes MovieFinder.dat with these movies */
	static void write(movie... films) throws Exception {
		try (FileWriter out = new FileWriter("MovieFinder.dat")) {
			for (movie m : films) out.write(MovieList.writeMovie(m) + "\n");
		}
	}

	/** a small image file in the program folder */
	static void poster(String name) throws Exception {
		ImageIO.write(new BufferedImage(20, 30, BufferedImage.TYPE_INT_RGB), "png", new File(name));
	}

	/** the titles shown in a genre tab's four columns */
	static Vector<String> columns(GenreTab t) {
		Vector<String> v = new Vector<>();
		for (JList l : new JList[] {t.list1, t.list2, t.list3, t.list4})
			for (int i = 0; i < l.getModel().getSize(); i++) {
				String s = (String) l.getModel().getElementAt(i);
				if (s.length() > 0) v.add(s.substring(s.indexOf('-') + 1));
			}
		return v;
	}

	/** clicks a title in a genre tab's columns */
	static void pick(GenreTab t, String title) throws Exception {
		TestProgram.act(() -> {
			for (JList l : new JList[] {t.list1, t.list2, t.list3, t.list4})
				for (int i = 0; i < l.getModel().getSize(); i++)
					if (((String) l.getModel().getElementAt(i)).endsWith("-" + title)) { l.setSelectedIndex(i); return; }
			throw new AssertionError(title + " not shown");
		});
	}

	/** the showing window of this class (the program's non-modal frames) */
	static <T> T window(Class<T> c) {
		for (java.awt.Window w : java.awt.Window.getWindows())
			if (c.isInstance(w) && w.isShowing()) return c.cast(w);
		throw new AssertionError(c + " not showing");
	}

	static Vector<String> titles(Vector movies) {
		Vector<String> v = new Vector<>();
		for (Object m : movies) v.add(((movie) m).title);
		return v;
	}
}

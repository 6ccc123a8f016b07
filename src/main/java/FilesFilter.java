/* turns a poster file name (or a typed query) into a movie title */
public class FilesFilter
{
	static String[] extensions = {".jpg", ".jpeg", ".gif", ".png"};

	/* "the_matrix.jpg" becomes "The Matrix": poster extension and underscores dropped, words capitalised */
	static String autoCorrectName(String name)
	{
		name = name.trim();
		for (int i = 0; i < extensions.length; i++)
		{
			if (name.toLowerCase().endsWith(extensions[i]))
				name = name.substring(0, name.length() - extensions[i].length());
		}
		name = name.replace('_', ' ');
		name = name.replaceAll(" +", " ");
		name = name.trim();

		String title = "";
		boolean newWord = true;
		for (int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			if (newWord)
				title += Character.toUpperCase(c);
			else
				title += c;
			newWord = (c == ' ');
		}
		return title;
	}
}

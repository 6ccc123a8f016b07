/* the 62-symbol alphabet of the user names: 0-9 are 0..9, A-Z are 10..35, a-z are 36..61;
   an index string holds two digits a character ("A1" becomes "1001") */
public class ASCII
{
	static String symbols = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

	static char intToChar(int value)
	{
		return symbols.charAt(value);
	}

	/* -1 for a character outside the alphabet */
	static int charToInt(char symbol)
	{
		return symbols.indexOf(symbol);
	}

	static String stringToIndexes(String string)
	{
		String indexes = "";
		for(int i=0;i<string.length();i++)
		{
			int value = charToInt(string.charAt(i));
			if(value<10)
				indexes += "0";
			indexes += value;
		}
		return indexes;
	}

	static String indexesToString(String indexes)
	{
		String string = "";
		for(int i=0;i<indexes.length();i+=2)
		{
			string += intToChar(Integer.parseInt(indexes.substring(i,i+2)));
		}
		return string;
	}
}

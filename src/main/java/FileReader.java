import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

public class FileReader
{
	URL url;
	URLConnection urlConn;
	FileInputStream file;
	BufferedReader  fin;
	String fileName;
	String line = "";
	String customSpacer = " ";
	StringTokenizer standardToken;
	StringTokenizer customToken;
	Vector lines;
	int currentLine = 0;
	boolean online = false;
	boolean validFile = true;

	public FileReader(String theFile,boolean onServer) throws IOException
	{
		lines = new Vector();

		fileName = theFile;
		online = onServer;

		if(onServer)
			serverInit();
		else if(theFile.compareTo("JARinit") == 0)
		{
			fileName = "init.dat";
			JARinit();
		}
		else
			HDinit();
	}

	public FileReader()
	{
		lines = new Vector();
	}

	public FileReader(boolean JAR,String theFile) throws IOException
	{
		if(JAR)
		{
			fileName = theFile;
			online = false;
			JARinit();
		}
		else
			cout("incorrect constructor use of FileReader for: " + theFile);
	}

	public FileReader(String customParseLine)
	{

		setupCustomStringParse(customParseLine);

	}

	void serverInit() throws IOException
	{
		url = new URL(fileName);
		urlConn = url.openConnection();
		urlConn.setDoInput(true);
		urlConn.setUseCaches(false);
		fin = new BufferedReader(new InputStreamReader(
			urlConn.getInputStream() ));
	}

	void HDinit() throws IOException
	{
		try
		{
			file = new FileInputStream(fileName);
			fin = new BufferedReader(new InputStreamReader(file) );
			lines = new Vector();
			loadVector();
		}
		catch(IOException e)
		{
			validFile = false;
		}
	}

	void JARinit() throws IOException
	{
		fin = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream(fileName)) );
		lines = new Vector();
		line = "";
		loadVector();
		fin.close();
	}

	void setCustomTokenSpacer(String spacer)
	{
		customSpacer = spacer;
	}

	void printLines()
	{
		for(int i = 0; i<lines.size() ; i++)
		{
			cout((String)lines.elementAt(i));
		}
	}

	String lastToken()
	{
		String last = "";
		while(hasMoreTokens())
			last = nextToken();
		return last;
	}

	boolean hasMoreLines()
	{
		if(currentLine<lines.size()-1)
			return true;
		return false;
	}

	static String getStackTrace(Exception e)
	{
		String trace = "\n";
		StackTraceElement[] stack = e.getStackTrace();
		for(int i=0;i<stack.length;i++)
		{
			trace += "\n" + stack[i];
		}
		return trace;
	}

	void vectorRead()
	{
		try
		{
			line = fin.readLine();
			lines.add(line);
		}
		catch(IOException error)
		{
			line = null;
			JOptionPane.showMessageDialog(null,"File IO Error reading file '" +fileName+"':"+getStackTrace(error),"File IO Error",JOptionPane.ERROR_MESSAGE);
		}
	}

	void setupCustomStringParse(String newLine)
	{
		line = newLine;
		if(line != null)
		{
			standardToken = new StringTokenizer(line," ");
			customToken = new StringTokenizer(line,customSpacer);
		}
	}

	void setupCustomStringParse(String newLine, String customSpacing)
	{
		line = newLine;
		if(line != null)
		{
			standardToken = new StringTokenizer(line," ");
			customToken = new StringTokenizer(line,customSpacing);
		}
	}

	String readNextLine()
	{
		if(currentLine<lines.size())
		{
			line = (String)lines.elementAt(currentLine);
			currentLine++;
		}
		else
		{
			line = null;
		}
		if(line != null)
		{
			standardToken = new StringTokenizer(line," ");
			customToken = new StringTokenizer(line,customSpacer);
		}
		return line;

	}


	void loadVector()
	{
		while(line != null)
		{
			vectorRead();
		}
	}

	void cout(String goo)
	{
		System.out.println(goo);
	}

	boolean hasMoreCustomTokens()
	{
		return customToken.hasMoreTokens();
	}

	boolean hasMoreTokens()
	{
		return standardToken.hasMoreTokens();
	}

	String nextToken()
	{
		return standardToken.nextToken();
	}

	String nextTokenCustom()
	{
		return customToken.nextToken();
	}

	void skipTokens(int num,boolean standardTokenSpacing)
	{
		for(int i=0;i<num;i++)
		{
			if(standardTokenSpacing)
					standardToken.nextToken();
			else
					customToken.nextToken();
		}
	}

	void closeFile()
	{
		try
		{
			file.close();
		}
		catch(IOException error)
		{

			JOptionPane.showMessageDialog(null,"File Close Error","File IO Error closing file '" +fileName+"':" + getStackTrace(error),JOptionPane.ERROR_MESSAGE);

		}

	}

	void reloadTokens()
	{
		standardToken = new StringTokenizer(line," ");
		customToken = new StringTokenizer(line,customSpacer);
	}

	void startOver()
	{
		currentLine = 0;
		line = null;
	}

	boolean lineIsNotNull()
	{
		if(line == null)
			return false;
		return true;

	}

}

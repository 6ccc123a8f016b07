import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Validator
{
	String userName;
	String oldLine;
	String newLine;
	String settingsPath;
	String settingsFile = "update.log";
	String email = "help@vendor.example";
	FileReader fin;
	boolean coutChanges = false;

	public Validator(boolean updateFile)
	{
		if(updateFile)
		{
			if(loadSettingsFile())
			{
				updateSettings();
				saveSettings();
			}
			else
			{
				cout("MovieFinder validation has failed.");
				popUpAlert("MovieFinder Validation -- Failed","Sorry, but you must first run the MovieFinder trial at least once before attempting to validate it.\n\n Please try again after you have initialized the MovieFinder application.\n\n\n If you have already initialized MovieFinder and are still experiencing this error,\n please send an email to " + email + " and explain the problem. Please include your system info.");
			}
		}
		else
		{
			int printed = 0;
			int total = 10000;
			String s;
			Vector unique = new Vector();
			
			try
			{
				BufferedWriter outFile;
            outFile = new BufferedWriter(new FileWriter("keys.txt",false));
				
				SplashScreen splash = new  SplashScreen("MovieFinder Reg Key Generator",total,false,false);
				while(printed<total)
				{
					SplashScreen.sleep(13);
					s = encodeRegistration(generateValidationString(420));
					if(s.length() == 26)
					{
						if(unique.size() ==0)
							unique.addElement(s);
						else
						{
							boolean added = true;
							for(int k=0;k < unique.size() ; k++)
							{
								String t = (String)unique.elementAt(k);
								if(t.compareTo(s)==0)
								{
									added = false;
									cout("duplicate found");
									k = unique.size();
								}
							}
							if(added)
							{
								printed++;
								unique.addElement(s);
								splash.updateProgress(unique.size()+ " of " + total);
								outFile.write(s);
								outFile.newLine();
							}
							else
								cout("----skipped");
						}
					}
				}
				outFile.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		System.exit(0);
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
	
	boolean loadSettingsFile()
	{
		try
		{
			try 
			{
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			}
			catch (Exception e)
			{
				System.err.println("Failed to init Look and Feel: " +getStackTrace(e));
			}
	
			if(System.getProperty("os.name").startsWith("Win")  || System.getProperty("os.name").startsWith("win"))
			{
				System.err.println("Windows Operating System detected.");
				String applicationFolder = System.getProperty("user.home");
				applicationFolder = applicationFolder.substring(0,applicationFolder.indexOf("Settings\\")+9);
				applicationFolder += "Default User\\Application Data\\Microsoft";
			
				settingsPath = applicationFolder + "\\" + settingsFile;
				File dir = new File(applicationFolder);
				if(!dir.exists())
					dir.mkdir();
			}
			else
			{
				settingsPath = "/var/tmp/." + settingsFile;
				if(System.getProperty("os.name").startsWith("Mac") ||System.getProperty("os.name").startsWith("mac"))
					System.err.println("Macintosh Operating System detected.");
				else if(System.getProperty("os.name").startsWith("Lin") || System.getProperty("os.name").startsWith("lin"))
					System.err.println("Linux Operating System detected.");
				else
					System.err.println("Unrecognized [Unix-based?] Operating System detected.");
			}
	
			fin = new FileReader(settingsPath,false);
			if(!fin.validFile)
			{
				return false;
			}
			return true;
		}
		catch(IOException e)
		{
			popUpAlert("MovieFinder Validation -- Failed","The MovieFinder validation program has failed to access the MovieFinder application files.\n\n\n You may wish to reboot your computer and try again.\n You may also wish to run the MovieFinder application again. Perhaps it did not close properly.\n You may also wish to curse at yourself for buying a Macintosh.  Just kidding."+getStackTrace(e));
			System.exit(0);
			return false;
		}
	}
	
	void updateSettings()
	{
		if(coutChanges)
			fin.printLines();
		fin.setCustomTokenSpacer("~~");
		oldLine = fin.readNextLine();

		newLine ="";
		userName = generateValidationString(420);
		if(coutChanges)
		cout(userName);
		if(coutChanges)
		cout(oldLine);
		// copy the first three tokens
		newLine += fin.nextTokenCustom() + "~~";
		newLine += fin.nextTokenCustom() + "~~";
		newLine += fin.nextTokenCustom() + "~~";
		// new user name and its registration key
		newLine += userName + "~~";
		newLine += encodeRegistration(userName) + "~~";
		// skip the old user name and key
		fin.nextTokenCustom();
		fin.nextTokenCustom();
		// copy the remaining tokens
		newLine += fin.nextTokenCustom() + "~~";
		newLine += fin.nextTokenCustom() + "~~";
		newLine += fin.nextTokenCustom() + "~~";
		newLine += fin.nextTokenCustom() + "~~";
		newLine += fin.nextTokenCustom() + "~~";
		newLine += fin.nextTokenCustom() + "~~";

		if(coutChanges)
			cout(newLine);
	}

	void saveSettings()
	{
	}

	static String generateValidationString(int targetSum)
	{
		String user = "";
		int sum = 0;
		Random generator = new SecureRandom();
		int current;
		while(sum< targetSum)
		{
			if((targetSum-sum)<62)
			{
				current = targetSum - sum;
				sum+=current;
				user += ASCII.intToChar(current);
				break;
			}
			current = generator.nextInt(62);
			sum+=current;
			user+=ASCII.intToChar(current);
		}
		return user;
	}

	static int getASCIIsum(String string)
	{
		int sum = 0;
		for(int i=0;i<string.length();i++)
		{
			sum +=ASCII.charToInt(string.charAt(i));
		}
		return sum;
	}

	static void cout(String s)
	{
		System.out.println(s);
	}

	static void popUpAlert(String frame,String message)
	{
		JOptionPane.showMessageDialog(null,"\n\n " + message + "\n\n",frame,JOptionPane.WARNING_MESSAGE);
	}

	static String decodeRegistrationCode(String code)
	{
		return ASCII.indexesToString(descramblePassword(code.replaceAll("-","")));
	}

	static String descramblePassword(String inString)
	{
		char[] in = inString.toCharArray();
		char[] out = inString.toCharArray();
		// swap each pair of adjacent characters
		for(int i=0;i< in.length;i++)
		{
			if(i%2==0)
			{
				if(i<in.length-1)
					out[i] = in[i+1];
				else
					out[i] = in[i];
			}
			else
			{
				out[i] = in[i-1];
			}
		}
		return String.valueOf(out);
	}

	static String encodeRegistration(String before)
	{
		String code  = descramblePassword(ASCII.stringToIndexes(before));
		String after = "";
		int mod;
		mod = code.length()/4;

		return code;
	}

	public static void main(String[] args)
	{
		new Validator(false);
	}
}

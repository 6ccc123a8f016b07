import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class UnInstall
{
	boolean windows;
	boolean mac;
	boolean otherOS;
	String settingsFile = "update.log";
	String shortcutName = "MovieFinder";
	SplashScreen splash;
	boolean  inJar = true;
	
	public UnInstall()
	{
		otherOS = false;
		mac = false;
		windows = false;
		
		splash = new SplashScreen("MovieFinder UnInstaller",4,inJar,false);
		splash.updateProgress("verifying uninstall");
	}
	
	void doUnInstall()
	{
		if(delSettingsFiles() && delInstallFiles())
		{
			popUpAlert("Uninstall Complete","MovieFinder un-installation process has completed.");
		}
		else
		{
			popUpAlert("Uninstall Complete -- With Errors","Not all of the MovieFinder files were successfully deleted from your computer.");
		}
	}
	
	boolean delInstallFiles()
	{
		splash.updateProgress("checking operating system");
		File dir;
		try
		{
			if(windows)
			{
				String installDir;
				String shortcutDir;
				String desktopDir;

				
				installDir = System.getProperty("user.home");
				shortcutDir = installDir.substring(0,installDir.indexOf("Settings\\")+9);
				shortcutDir  += "All Users";
			
				

				desktopDir = shortcutDir +"\\Desktop";
				shortcutDir  += "\\Start Menu\\Programs\\MovieFinder";
				installDir = installDir.substring(0,2) + "\\Program Files\\MovieFinder";
				
				shortcutName += ".lnk";
				
				splash.updateProgress("deleting shortcuts");
				dir = new File(shortcutDir);
				if(dir.exists())
				{
					File[] dirFiles;
					dirFiles = dir.listFiles();
					for(int i=0;i<dirFiles.length;i++)
					{
						cout("deleting: "+dirFiles[i].getAbsolutePath());
						dirFiles[i].delete();
					}
					cout("deleting: "+installDir);
					dir.delete();
				}
				
				// delete desktop shortcut
				desktopDir += "\\" + shortcutName;
				dir = new File(desktopDir);
				cout("deleting: "+desktopDir);
				if(dir.exists())
				{
					dir.delete();
				}
				
				splash.updateProgress("deleting program folder");
				dir = new File(installDir);
				if(dir.exists())
				{
					File[] dirFiles;
					int del = JOptionPane.YES_OPTION;
					dirFiles = dir.listFiles();
					if(dirFiles.length > 5)
						del = popUpQuestion("Delete Poster Files?","There have been "+dirFiles.length+" files detected in "+installDir+".\n\n Are you sure you want to delete this folder and its contents?");
					
					if(del == JOptionPane.YES_OPTION)
					{
						for(int i=0;i<dirFiles.length;i++)
						{
							cout("deleting: "+dirFiles[i].getAbsolutePath());
							dirFiles[i].deleteOnExit();
						}
						cout("deleting: "+installDir);
						dir.deleteOnExit();
					}
				}
				else
					popUpAlert("Uninstall Error","Install directory not found.");
			}
			else
			{
				String installDir;
				splash.updateProgress("deleting program folder");
				if(mac)
					installDir = "/Applications/MovieFinder";
				else
					installDir = System.getProperty("user.home")+"/MovieFinder";
				
				dir = new File(installDir);
				if(dir.exists())
				{
					File[] dirFiles;
					int del = JOptionPane.YES_OPTION;
					dirFiles = dir.listFiles();
					if(dirFiles.length > 5)
						del = popUpQuestion("Delete Poster Files?","There have been "+dirFiles.length+" files detected in "+installDir+".\n\n Are you sure you want to permanently delete this folder and its contents?");
					splash.updateProgress("deleting program folder");
					if(del == JOptionPane.YES_OPTION)
					{
						// deleted on exit in the reverse order: the folder after its files
						cout("deleting: "+installDir);
						dir.deleteOnExit();
						for(int i=0;i<dirFiles.length;i++)
						{
							cout("deleting: "+dirFiles[i].getAbsolutePath());
							dirFiles[i].deleteOnExit();
						}
					}
				}
				else
					popUpAlert("Uninstall Error","Install directory not found.");
			}
			return true;
		}
		catch(Exception e)
		{
			popUpAlert("Uninstall Error","Failed to delete runtime files:"+getStackTrace(e));
			return false;
		}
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
	
	boolean delSettingsFiles()
	{
		System.err.println("");
		System.err.println("");
		try
		{
			String settingsPath;
			String userSettingsFile;
			String applicationFolder;
			windows = false;
			mac = false;
			otherOS = false;
			
			if(System.getProperty("os.name").startsWith("Win") || System.getProperty("os.name").startsWith("win"))
			{
				System.err.println("Windows Operating System detected.");
				applicationFolder = System.getProperty("user.home");
				userSettingsFile = applicationFolder + "\\Local Settings\\Application Data\\Microsoft";
				
				applicationFolder = applicationFolder.substring(0,applicationFolder.indexOf("Settings\\")+9);
				applicationFolder += "Default User\\Application Data\\Microsoft";
				
				settingsPath = applicationFolder + "\\" + settingsFile;
				userSettingsFile += "\\" + settingsFile;
				
				windows = true;
			}
			else
			{
				
				if(System.getProperty("os.name").startsWith("Mac") || System.getProperty("os.name").startsWith("mac"))
					mac = true;
				settingsPath = "/var/tmp/." + settingsFile;
				userSettingsFile = System.getProperty("user.home")+"/.tmp/." +settingsFile;
				
			}
			
			if(checkSysReg(settingsPath))
			{
				// delete file
				File dir = new File(settingsPath);
				splash.updateProgress("deleting system settings");
				if(dir.exists())
				{
					if(!dir.delete())
					{
						popUpAlert("Uninstall Error", "Error deleting the system settings file. \n\n It is likely that you do not have the proper permissions to delete this file.");
					}
				}
				else
				{
					popUpAlert("Uninstall Error", "System settings file not found.");
				}
			}
			
			if(checkUserReg(userSettingsFile))
			{
				// delete file
				File dir = new File(userSettingsFile);
				splash.updateProgress("deleting user settings");
				if(dir.exists())
				{
					if(!dir.delete())
					{
						popUpAlert("Uninstall Error", "Error deleting your user settings file. \n\n It is likely that you do not have the proper permissions to delete this file.");
					}
				}
				else
				{
					popUpAlert("Uninstall Error", "User settings file not found.");
				}
			}
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			popUpAlert("Uninstall Error", "Failed to delete settings files.");
			return false;
		}
	}
	
	boolean checkSysReg(String settingsPath)
	{
		try
		{
			FileReader fin = new FileReader(settingsPath,false);
			if(!fin.validFile)
			{
				return false;
			}
			fin.setCustomTokenSpacer("~~");
			fin.readNextLine();
			fin.nextTokenCustom(); // skip first token
			String registrationCode = fin.nextTokenCustom();
			
			String userName =  Validator.decodeRegistrationCode(registrationCode);
			String encodedUN = Validator.decodeRegistrationCode(registrationCode);
			if(encodedUN.compareTo(userName) == 0 && Validator.getASCIIsum(userName) == 420)
			{
				cout("sys HAS registered...deleting system settings...");
				fin.closeFile();
				return true;
			}
			cout("sys has NOT registered...skipping system settings...");
			fin.closeFile();
			return false;
		}
		catch(Exception e)
		{
			cout("I/O Error checking SysReg file.");
			return false;
		}
	}
	
	boolean checkUserReg(String userSettingsPath)
	{
		try
		{
			FileReader fin = new FileReader(userSettingsPath,false);
			if(!fin.validFile)
			{
				return false;
			}
			fin.setCustomTokenSpacer("~~");
			fin.readNextLine();
			fin.nextTokenCustom(); // skip first token
			String userName = fin.nextTokenCustom();
			if(Validator.getASCIIsum(userName) == 420)
			{
				cout("user HAS registered...deleting user settings...");
				fin.closeFile();
				return true;
			}
			cout("user has NOT registered...skipping user settings...");
			fin.closeFile();
			return false;
		}
		catch(Exception e)
		{
			System.err.println("I/O Error checking SysReg file.");
			return false;
		}
	}
	
	void popUpAlert(String frame,String message)
	{
		JOptionPane.showMessageDialog(splash,"\n\n " + message + "\n\n",frame,JOptionPane.INFORMATION_MESSAGE);
	}

	int popUpQuestion(String frame,String message)
	{
		return JOptionPane.showConfirmDialog(splash,"\n\n " + message + "\n\n",frame,JOptionPane.YES_NO_OPTION);
	}
	
	void cout(String s)
	{
		System.out.println(s);
	}
	
	public static void main(String args[])
	{
		try 
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	    }catch (Exception e){
			 System.err.println("Failed to init native Look and Feel: " + e.getCause());
		 }
		UnInstall ui = new UnInstall();
		if(ui.popUpQuestion("UnInstall MovieFinder?","Are you sure you want to remove MovieFinder from your computer?")==JOptionPane.YES_OPTION)
			ui.doUnInstall();
		System.exit(0);
		 
	}
}

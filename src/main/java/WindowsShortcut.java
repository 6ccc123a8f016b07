import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/*	makes a Windows .lnk shortcut the way Windows itself offers: a small VBScript
	(WScript.Shell CreateShortcut) run with cscript; Windows only */
public class WindowsShortcut
{
	public WindowsShortcut(String link, String target, String arguments, String workingDir, String icon) throws IOException
	{
		File script = File.createTempFile("shortcut", ".vbs");
		FileWriter out = new FileWriter(script);
		try
		{
			out.write("Set shell = CreateObject(\"WScript.Shell\")\r\n");
			out.write("Set shortcut = shell.CreateShortcut(" + quote(link) + ")\r\n");
			out.write("shortcut.TargetPath = " + quote(target) + "\r\n");
			out.write("shortcut.Arguments = " + quote(arguments) + "\r\n");
			out.write("shortcut.WorkingDirectory = " + quote(workingDir) + "\r\n");
			out.write("shortcut.IconLocation = " + quote(icon) + "\r\n");
			out.write("shortcut.Save\r\n");
			out.close();

			String[] cmd = {"cscript", "//NoLogo", script.getAbsolutePath()};
			int exit = -1;
			try
			{
				exit = Runtime.getRuntime().exec(cmd).waitFor();
			}
			catch (InterruptedException e)
			{
				System.out.println("interrupted while making the shortcut " + link);
			}
			if (exit != 0)
				throw new IOException("could not make the shortcut " + link);
		}
		finally
		{
			out.close();
			script.delete();
		}
	}

	/*	a VBScript string literal */
	static String quote(String s)
	{
		return "\"" + s.replaceAll("\"", "\"\"") + "\"";
	}
}

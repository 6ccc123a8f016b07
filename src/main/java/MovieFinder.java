/*
 * Starts the application by loading the class named MovieList through reflection and calling its
 * static main, after trying to switch Swing to the system look and feel. A MovieList built for a
 * newer Java runtime surfaces as UnsupportedClassVersionError, which leads to an
 * operating-system-specific dialog offering a download or instructions page and then exits. Any
 * other Exception shows its stack trace and offers a help page. The constructor taking a URL opens
 * such pages in the system's browser, and getStackTrace formats traces for both kinds of dialog.
 */
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.lang.reflect.Method;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/** Launcher for the MovieFinder application. It starts MovieList through
  * reflection and offers help when the Java version is too old or
  * loading fails.
  */
public class MovieFinder {

    public static void main(String [] args) {
      new MovieFinder();
    }

    public MovieFinder() {

        // Help page opened when the user asks for help after a load failure.
        String loadError = "http://www.support-site.example/trouble_shooting.htm#wont_load_help";

        try {
            // A look-and-feel failure is only logged; loading continues with the default one.
            try {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
            catch (Exception t) {
                System.err.println("Failed to init System Look and Feel.");
            }
            String className = "MovieList";
            // MovieList.main receives its own class name as its only argument.
            String[] mainArgs = {className};

            // Class.forName throws UnsupportedClassVersionError directly if MovieList was compiled
            // for a newer runtime; anything MovieList.main throws arrives wrapped in
            // InvocationTargetException and reaches the general handler.
            Class cls = Class.forName(className);
            Method m = cls.getMethod("main", String[].class);
            System.out.println("\nLaunching MovieFinder");
            // The array is wrapped in an Object[] so invoke passes it as one String[] parameter
            // instead of spreading it.
            m.invoke(null, new Object[] { mainArgs });
        } catch(UnsupportedClassVersionError e) {
            // An empty visible frame, placed with its corner at the screen centre, owns the
            // dialogs that follow.
            JFrame frame = new JFrame("Java Version Error");
            Dimension resolution = Toolkit.getDefaultToolkit().getScreenSize();
            frame.setLocation((int)resolution.getWidth() / 2, (int)resolution.getHeight() / 2);
            frame.setVisible(true);
            Object[] options = {"Download the Java Update", "Exit"};

            // The os.name prefix picks the message: Mac users are also told to change their
            // default Java, Windows users only to update, and other systems to set a default
            // version.
            if (System.getProperty("os.name").startsWith("Mac") || System.getProperty("os.name").startsWith("mac")) {
                int i = JOptionPane.showOptionDialog(frame, "\n\n "
                                                     + "The version of Java you are using is not compatible with MovieFinder."
                                                     + "\n\n You must install the latest version of the Java Runtime Environment (JRE)."
                                                     + "\n\n\n\n As a Macintosh user you must also change one of the Java settings on your computer. "
                                                     + "\n\n If you choose to update, you will be shown instructions with a screenshot to help you "
                                                     + "\n set the latest Java version as your computer's default."
                                                     + "\n\n\n\n What would you like to do?\n\n","Incompatible Version of Java",
                                                     JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0] );
                // Answer 0 is the first option, the download; Exit or closing the dialog skips the
                // browser and goes straight to System.exit.
                if (i == 0) new MovieFinder("http://www.support-site.example/how_to_install.htm#Macintosh_Installation_Notes_");
            } else if (System.getProperty("os.name").startsWith("Win") || System.getProperty("os.name").startsWith("win")) {
                int i = JOptionPane.showOptionDialog(frame, "\n\n "
                                                     + "The version of Java you are using is not compatible with MovieFinder."
                                                     + "\n\n You must install the latest version of the Java Runtime Environment (JRE)."
                                                     + "\n\n\n What would you like to do?\n\n","Incompatible Version of Java",
                                                     JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0] );
                if (i == 0) new MovieFinder("http://jdl.sun.com/webapps/download/AutoDL?BundleId=10343");
            } else {
                int i = JOptionPane.showOptionDialog(frame, "\n\n "
                                                     + "The version of Java you are using is not compatible with MovieFinder."
                                                     + "\n\n You must install the latest version of the Java Runtime Environment (JRE)."
                                                     + "\n\n\n\n As a Linux/Unix user, you may also need to specify which version of Java is set as the default. "
                                                     + "\n\n If you choose to update, you will be shown installation instructions with a link for you to "
                                                     + "\n download the latest Java version and set it as your computer's default."
                                                     + "\n\n\n\n What would you like to do?\n\n","Incompatible Version of Java",
                                                     JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0] );
                if (i == 0) new MovieFinder("http://www.java.com/en/download/manual.jsp");
            }

            System.exit(0);
        } catch (Exception e) {
            TextAlert t = new TextAlert("MovieFinder Load Error", 550, 450);
            int i = t.popUpQuestion(" MovieFinder has encountered a load error (specific error information below).\n\n"
                                    + " If the problem persists, try looking for a solution at www.support-site.example."
                                    + "\n\n\n Would you like to visit www.support-site.example for help?\n\n\n"
                                    + getStackTrace(e));
            // An answer of 0 opens the help page; any other answer exits.
            if (i == 0) new MovieFinder(loadError);
            else System.exit(0);
        }

    }

    /**
     * Each frame follows a newline after a leading one, so an empty trace gives a single newline;
     * the exception message and causes are not included.
     */
    static String getStackTrace(Exception e) {
        String trace = "\n";
        StackTraceElement stack[] = e.getStackTrace();
        for (int i = 0; i < stack.length; i++)
            trace = trace + "\n" + stack[i];
        return trace;
    }

    /** Simple cross-platform (Windows, Mac, *Nix) method of invoking
      * the default web browser of the machine.
      */
    public MovieFinder(String url) {
        // The lower-cased os.name chooses the launch command, matching by substring.
        String os = System.getProperty("os.name").toLowerCase();
        Runtime rt = Runtime.getRuntime();
        try {
            if (os.indexOf( "win" ) >= 0) {

                // cmd /C start hands the URL to the program registered for it.
                String[] cmd = new String[4];
                cmd[0] = "cmd.exe" ;
                cmd[1] = "/C" ;
                cmd[2] = "start";
                cmd[3] = url;
                rt.exec( cmd );

            } else if (os.indexOf( "mac" ) >= 0) {
                // Runtime.exec splits this string on whitespace, so open gets the URL as one
                // argument only if it has no spaces.
                rt.exec( "open " + url);
            } else {
                //prioritized 'guess' of browser to use
                String[] browsers = {"firefox", "epiphany", "mozilla", "konqueror",
                                     "netscape","opera","links","lynx"};
                //build a " || "-separated list of browsers to try
                StringBuffer cmd = new StringBuffer();
                // For commands a and b with URL u the line becomes a "u"  || b "u" , so sh tries
                // each in order until one exits successfully.
                for (int i=0; i<browsers.length; i++)
                    cmd.append( (i==0  ? "" : " || " ) + browsers[i] +" \"" + url + "\" ");
                // exec returns without waiting, so a browser that fails to start is not reported
                // here; only an IOException from starting sh is.
                rt.exec(new String[] { "sh", "-c", cmd.toString() });
            }
        } catch (IOException e) {
            // The URL and trace are shown instead of rethrowing, so the caller carries on
            // afterwards.
            new TextAlert("Browser Error", " The system failed to invoke your default web browser while attempting to access: \n\n "
                          + url + "\n\n" + getStackTrace(e), 550, 450);
        }
    }

}

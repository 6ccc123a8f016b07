import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

import java.awt.Frame;

import javax.swing.JOptionPane;

//OSXAdapter - Used on a Mac OS X installation to allow user to exit MovieFinder by closing the frame/window rather than cmd-Q.

public class OSXAdapter extends ApplicationAdapter 
{
	MovieList main;
    public OSXAdapter(MovieList MAIN)
    {
        main = MAIN;
		try {
	  		Application.getApplication().addApplicationListener(this);
	  	}
	  	catch (Exception x) {
	 		// Reached only when registering this listener throws, so Cmd-Q cannot be caught.
	 		popUpAlert("Macintosh User Alert","\t\tMacintosh User Alert:\n\n Please do not exit MovieFinder by pressing the Cmd-Q keys on your keyboard.\n\n This method will not allow MovieFinder to remember your settings. \n\n\n Please exit MovieFinder by clicking on the (x) in the top left corner of the window frame. ");
	  }
	}
	void popUpAlert(String frame, String message) {								// Pop up warning for Mac users who exit via cmd-Q and thus do not retain changes
		Frame parent;
	 		// Uses main.splash as the dialog parent while main.go is null.
	 		if (main.go == null)
	 			parent = main.splash;
	 		else
		 		parent = main.go;
	 		JOptionPane.showMessageDialog(parent, "\n\n "+message+"\n\n", frame, JOptionPane.WARNING_MESSAGE);
   }
    /**
     * If main.go is null the quit goes ahead and exits at once; otherwise the event is left
     * unhandled and main.go.exitClick() runs instead.
     */
    public void handleQuit(ApplicationEvent e) {
    		if (main.go == null) {
	    	 		e.setHandled(true);
	    	 		System.exit(0);
	    	 }
	    	 else {
	    	 		e.setHandled(false);
	    		   main.go.exitClick();
	    	 }
   }
 }

/*
 * Builds a read-only, transparent, scrolling text panel for the about tab. The constructor stores
 * the owning GUI and then calls setScroller. That method fills a word-wrapped text area with
 * version, usage, help answers, credits and license terms, some of it read from the GUI's main
 * object. It then wraps the area in a scroll pane sized to the GUI's tab dimensions. Because
 * setScroller reads gui.entryTab and gui.main, both must already exist when this panel is built.
 */
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class AboutTab extends JPanel {
	JScrollPane scroller;
	JTextArea details;
	MovieGUI gui;

	/**
	 * gui must be assigned before setScroller runs, since every dynamic value in the text is
	 * reached through it; reversing these lines would throw a NullPointerException.
	 */
	public AboutTab(MovieGUI theGUI) {
		gui = theGUI;
		scroller = setScroller();
		// The panel's default FlowLayout keeps the scroll pane at its preferred size rather than
		// stretching it.
		add(scroller);
	}

	/**
	 * Returns the scroll pane and also stores the text area in the details field as a side effect.
	 * The text is built once, so later changes to the counters on gui.main are not shown until a
	 * new tab is made.
	 */
	JScrollPane setScroller() {
		details = new JTextArea();

		details.setBorder(BorderFactory.createEmptyBorder());
		details.setEditable(false);
		// A null cursor makes the component inherit its parent's cursor, so the read-only text
		// does not show a text-editing cursor.
		details.setCursor(null);
		// Transparency is set here and again on the scroll pane and its viewport below; all three
		// must be non-opaque for the panel background to show through.
		details.setOpaque(false);
		details.setLineWrap(true);
		details.setWrapStyleWord(true);
		// Copies the font of the first entry-tab box, so boxes must hold at least one element.
		details.setFont(gui.entryTab.boxes[0].getFont());

		details.append("\n\n\t\tMovieFinder" + gui.main.version + "  (build date: " + gui.main.buildDate + ")");
		details.append("\n\tCopyright \u00A9 2005 Sam Porter");

		details.append("\n\n\n\n\t\tUsage:");
		// Adds one to the stored count before display, so a stored value of 4 reads as "5 times".
		details.append("\n\tThis program has been run " + (gui.main.executions + 1) + " times since " + gui.main.firstExecution.toString() + ".");

		details.append("\n\n\n\n\t\tWhere can I download high resolution movie posters?");
		details.append("\n\tGoogle: \"cd covers\" (website goes down from time to time)");

		details.append("\n\n\n\n\t\tDo you make a version that runs on the _____ Operating System?");
		details.append("\n\tYes. MovieFinder will run on any OS and requires no modification (yes, the same file you are using right now!). The only system requirement is that the PC has Java Runtime Enviroment (JRE) 5.0 or greater installed on the machine. The JRE is also known as the Java Virtual Machine (JVM) and version 5.0 is also known as version 1.5.0. Tested Operating Systems include: Windows XP (SP2), Macintosh OS X (Tiger), Linux Suse 9.3 (KDE 3.1, Gnome 2.10), Solaris 10 (SPARC), and Sun Java Desktop System (Release 3).");

		details.append("\n\n\n\n\t\tProject Contribution:");
		details.append("\n\tSpecial thanks to:");
		details.append("\n\t    --  Lee Brandt for letting me use his Substance (program appearance) project with MovieFinder (https://substance.dev.java.net/). ");
		details.append("\n\t    --  Dana Ford for generously putting up with my endless questions about non-Windows Operating Systems structures. ");
		details.append("\n\t    --  My friends and family that let me pester them with testing and feedback requests. ");
		details.append("\n\t    --  Last, but certainly not least, my girlfriend Robin for her infinite patience as I added \"just one more thing\" for 6+ months.");
		details.append("\n\n\n\n\n\n\n\n");

		details.append("\n\n\n\n\n\t\tUSER LICENSE AGREEMENT");
		details.append("\n\n\n\n\tThis is a legal agreement between you (either an individual or a single entity) and the author of the software \"MovieFinder,\" including associated executable and data files provided therewith.  By using this software you agree to the following provisions.");

		details.append("\n\n\n\t\tSoftware License:");
		// The allowed-execution limit is concatenated from gui.main at build time, so the license
		// text matches whatever limit that object holds then.
		details.append("\n\tYou may distribute this executable .jar file as freeware. You must purchase a validation if you plan on using the program after the first 30 days or "
				+ gui.main.executionsAllowed + " executions, whichever comes first.");

		details.append("\n\n\n\t\tCopyright");
		details.append("\n\tAll title and copyrights in and to this Software Product, the accompanying printed materials, and any copies of this Software Product are owned by the Author of this Software. This Software Product is protected by copyright laws and international treaty provisions. Therefore, you must treat this Software Product like any other copyrighted material except that you may install this Software Product on a single computer provided you keep the original solely for backup or archival purposes.");

		details.append("\n\n\n\t\tRestriction on Use");
		details.append("\n\tThis is a copyrighted software. You may not sublicense, rent, lease, translate, modify, reverse-engineer, decompile, disassemble, or modify any copy of this Software Product for any purpose. You are permitted to give copies of shareware version of this Software Product to others, in any reasonable distribution format.");

		details.append("\n\n\n\t\tNo Warranty");
		details.append("\n\tThe author of this software expressly disclaims any warranty for this software product. The Software Product and any related documentation is provided \"as is\" without warranty of any kind, either express or implied, including, without limitation, the implied warranties or merchantability, fitness for a particular purpose, or noninfringement. The entire risk arising out of use or performance of the software product remains with you.");

		details.append("\n\n\n\t\tNo Liability for Damages");
		details.append("\n\tIn no event shall the author of this software be liable for any damages whatsoever (including, without limitation, damages for loss of business profits, business interruption, loss of business information, or any other pecuniary loss) arising out of the use of or inability to use this product, even if the author of this software has been advised of the possibility of such damages. Because some states/jurisdictions do not allow the exclusion or limitation of liability for consequential incidental damages, the above limitation may not apply to you.");

		details.append("\n\n\n\t\tNo Refund");
		details.append("\n\tThere is no refund on this Software Product.");

		details.append("\n\n");
		// Appending leaves the caret at the end of the text, which would make the scroll pane open
		// at the bottom; resetting it to 0 opens the view at the top.
		details.setCaretPosition(0);
		// This local variable shadows the field; the constructor assigns the returned pane to the
		// field.
		JScrollPane scroller = new JScrollPane(details);
		scroller.setOpaque(false);
		scroller.getViewport().setOpaque(false);
		// Sizes the pane from the GUI's shared tab width and height.
		scroller.setPreferredSize(new Dimension(gui.tabW, gui.tabH));
		return scroller;
	}
}

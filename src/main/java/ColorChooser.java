/*
 * A modal dialog that lets the user preview and pick a Substance color theme for the owning
 * window. Clicking a theme radio button disposes the dialog and opens a new one for that index,
 * which installs the theme globally and refreshes the owner's component tree. Apply saves the
 * index and look-and-feel flags in the settings object reached through gui.main, syncs the options
 * tab checkboxes, and may reload the program. Cancel, Escape and the window close button restore
 * the look and feel those flags describe. Both constructors must set up the content pane before
 * showGUI builds the panel and shows it.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.jvnet.substance.SubstanceLookAndFeel;
import org.jvnet.substance.painter.SpecularGradientPainter;
import org.jvnet.substance.theme.SubstanceAquaTheme;
import org.jvnet.substance.theme.SubstanceBarbyPinkTheme;
import org.jvnet.substance.theme.SubstanceBottleGreenTheme;
import org.jvnet.substance.theme.SubstanceBrownTheme;
import org.jvnet.substance.theme.SubstanceCharcoalTheme;
import org.jvnet.substance.theme.SubstanceDarkVioletTheme;
import org.jvnet.substance.theme.SubstanceEbonyTheme;
import org.jvnet.substance.theme.SubstanceLightAquaTheme;
import org.jvnet.substance.theme.SubstanceLimeGreenTheme;
import org.jvnet.substance.theme.SubstanceOliveTheme;
import org.jvnet.substance.theme.SubstanceOrangeTheme;
import org.jvnet.substance.theme.SubstancePurpleTheme;
import org.jvnet.substance.theme.SubstanceRaspberryTheme;
import org.jvnet.substance.theme.SubstanceSepiaTheme;
import org.jvnet.substance.theme.SubstanceSteelBlueTheme;
import org.jvnet.substance.theme.SubstanceSunGlareTheme;
import org.jvnet.substance.theme.SubstanceSunsetTheme;
import org.jvnet.substance.theme.SubstanceTerracottaTheme;
import org.jvnet.substance.utils.SubstanceConstants;

public class ColorChooser extends JDialog
    implements ActionListener, KeyListener {

   //--Global Variables
   Container contentPane;
   /**
    * One radio button per entry in gui.main.themes. The array index is the theme index passed to
    * initSubstanceTheme. showGUI allocates it before drawColorButtons reads its length.
    */
   JRadioButton[] buttons;
   JButton applyButton, cancelButton;
   /**
    * Buttons are split by index: 0 to 10 go to bright, 11 to 14 to cold, and 15 onward to dark.
    */
   ButtonGroup brightGroup, coldGroup, darkGroup;
   MovieGUI gui;
   boolean cancelled = false;
   /**
    * The theme index this dialog instance was built for; Apply stores it as
    * gui.main.substanceTheme.
    */
   int currentTheme = 0;

   /**
    * The base width all panel sizes derive from: the button panel is 150 narrower, the outer panel
    * 5 wider and the Apply/Cancel row 75 narrower.
    */
   int guiWidth = 300;

   boolean coutStatus = false;

   //--Constructor: With handle to GUI
   public ColorChooser(MovieGUI theGUI) {
      // Because the dialog is modal, setVisible(true) in showGUI blocks, so the constructor does
      // not return until the dialog is closed.
      super(theGUI, "MovieFinder Color Preference", true);
      this.gui = theGUI;
      gui.main.substanceLFcalled = true;
      this.currentTheme = gui.main.substanceTheme;
      addKeyListener(this);
      contentPane = getContentPane();
      contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
      setResizable(false);
      // Places the dialog 350 px right of and 60 px below the owner's top-left corner.
      this.setLocation( (int) gui.getLocation().getX() + 350,
                       (int) gui.getLocation().getY() + 60);
      setupCloseOperation();
      showGUI(gui.main.substanceTheme);
   }

   //--Constructor: With handle to GUI, and theme requested (from color chooser)
   public ColorChooser(MovieGUI theGUI, int theme) {
      super(theGUI, "MovieFinder Color Preference", true);
      this.gui = theGUI;
      gui.main.substanceLFcalled = true;
      this.currentTheme = theme;
      try {
         // The theme is set before the Substance look and feel is created so the new look and feel
         // uses it, and then the owner window is repainted as a live preview.
         initSubstanceTheme(currentTheme);
         UIManager.setLookAndFeel(new SubstanceLookAndFeel());
         SwingUtilities.updateComponentTreeUI(gui);
      }
      catch (Exception e) {
         // On failure the dialog is still built and shown, with the requested theme selected.
         popUpAlert("Preview Failed", "Failed to set substance look and feel for preview:"+MovieList.getStackTrace(e));
      }
      addKeyListener(this);
      contentPane = getContentPane();
      contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
      setResizable(false);
      this.setLocation( (int) gui.getLocation().getX() + 350,
                       (int) gui.getLocation().getY() + 60);
      setupCloseOperation();
      showGUI(currentTheme);
   }

   //--Void used to capture x-button event.
   void setupCloseOperation() {
      // With DO_NOTHING_ON_CLOSE the close button only runs the listener below, so closing reverts
      // the preview instead of just hiding the window.
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      addWindowListener(
          new WindowAdapter() {
             public void windowClosing(WindowEvent e) {
                cancelChanges(false);
             }
          });
   }

   //--Void that cancels settings change and resets current look and feel.
   //  boolean applied to determine if we previously set substance
   void cancelChanges(boolean applied) {
      dispose();
      cancelled = true;
      // The flags are tested in order: javaLookAndFeel false gives the system look and feel;
      // otherwise substanceLookAndFeel false gives the cross-platform one; only both true
      // reinstalls Substance.
      try {
         //set the old LookAndFeel
         if (!gui.main.javaLookAndFeel) {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            JFrame.setDefaultLookAndFeelDecorated(true);
            JDialog.setDefaultLookAndFeelDecorated(true);
            gui.optionsTab.osCheck.setSelected(true);
         }
         else if (!gui.main.substanceLookAndFeel) {
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
            JFrame.setDefaultLookAndFeelDecorated(false);
            JDialog.setDefaultLookAndFeelDecorated(false);
            gui.optionsTab.javaCheck.setSelected(true);
         }
         else {
            JDialog.setDefaultLookAndFeelDecorated(true);
            JFrame.setDefaultLookAndFeelDecorated(true);
            // Reinstalls the saved theme, not the one being previewed, which undoes any preview.
            ColorChooser.initSubstanceTheme(gui.main.substanceTheme);
            UIManager.setLookAndFeel(new SubstanceLookAndFeel());
            gui.optionsTab.substanceCheck.setSelected(true);
            gui.optionsTab.substanceCheck.setText(" Substance (click to change color theme)   [ slower ] ");
         }
         // Only the owner window's component tree is refreshed here.
         SwingUtilities.updateComponentTreeUI(gui);
      }
      catch (Exception ex) {
         popUpAlert("Failed", "Failed to init look and feel:"+MovieList.getStackTrace(ex));
      }
   }
   //--Void that prints output to screen
   void cout(String out) {
      System.out.println(out);
   }

   //--Returns a String of spaces of a given length
   //  int num - len of spaces needed
   String spaces(int num) {
      // Builds the string one space at a time; a count of zero or less gives an empty string, and
      // spaces(3) gives three spaces.
      String spacer = "";
      for (int i = 0; i < num; i++)
         spacer += " ";
      return spacer;
   }

   //--Creates a JPanel that holds the color chooser buttons and explanation
   JPanel drawColorButtons(int theme, boolean showBorders) {

      JPanel panel = new JPanel(new FlowLayout());
      JPanel buttonPanel = new JPanel();
      buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
      // 25 px per button plus 85 for the headings; with 18 themes that is 150 by 535.
      buttonPanel.setPreferredSize(new Dimension(guiWidth - 150, (buttons.length * 25) + 85));

      // 100 px taller than the button panel to fit the explanation rows and the Apply/Cancel row;
      // with 18 themes that is 305 by 635.
      panel.setPreferredSize(new Dimension(guiWidth + 5, (buttons.length * 25) + 185));
      if (showBorders) {
         buttonPanel.setBorder(BorderFactory.createLineBorder(Color.green));
         panel.setBorder(BorderFactory.createLineBorder(Color.orange));
      }

      brightGroup = new ButtonGroup();
      darkGroup = new ButtonGroup();
      coldGroup = new ButtonGroup();

      // Index i labels, groups and selects the button, so the order of gui.main.themes must match
      // the cases in initSubstanceTheme.
      for (int i = 0; i < buttons.length; i++) {
         buttons[i] = new JRadioButton(gui.main.themes[i]);
         buttons[i].addActionListener(this);
         buttons[i].addKeyListener(this);

         //add to proper Button group
         if (i <= 10)
            brightGroup.add(buttons[i]);
         else if (i <= 14)
            coldGroup.add(buttons[i]);
         else
            darkGroup.add(buttons[i]);

         //add upcoming category name
         if (i == 0) {
            // A heading with blank rows above and below is inserted before the first button of
            // each category, at indices 0, 11 and 15, the same boundaries the groups use.
            buttonPanel.add(new JLabel("   "));
            buttonPanel.add(new JLabel(spaces(15) + "Bright Themes:"));
            buttonPanel.add(new JLabel("   "));
         }
         else if (i == 11) {
            buttonPanel.add(new JLabel("   "));
            buttonPanel.add(new JLabel(spaces(15) + "Cold Themes:"));
            buttonPanel.add(new JLabel("   "));
         }
         else if (i == 15) {
            buttonPanel.add(new JLabel("   "));
            buttonPanel.add(new JLabel(spaces(15) + "Dark Themes:"));
            buttonPanel.add(new JLabel("   "));
         }

         //set currently selected theme
         if (theme == i) {
            // A theme index outside the array range leaves every button unselected.
            buttons[i].setSelected(true);
         }
         buttonPanel.add(buttons[i]);
      }

      //add spaces and explanation to the panel
      panel.add(new JLabel(spaces(100)));
      // The 100-space labels act as full-width spacer rows in the FlowLayout, and the padding
      // around the explanation centres it on its own row.
      panel.add(new JLabel(spaces(45) + " Choose the color theme you wish to use." + spaces(45)));
      if (!gui.main.otherOS) panel.add(new JLabel(spaces(100)));

      //add theme button layout and button panel to the panel
      panel.add(buttonPanel);
      // drawButtons creates applyButton, which showGUI needs afterwards for the default button.
      panel.add(drawButtons());
      return panel;
   }

   //--Returns the panel that has the options buttons
   JPanel drawButtons() {
      applyButton = new JButton("Apply");
      applyButton.addActionListener(this);
      cancelButton = new JButton("Cancel");
      cancelButton.addActionListener(this);
      // The row is 225 by 20 px with a 7 px horizontal gap between the two buttons.
      JPanel panel = new JPanel(new GridLayout(1, 3, 7, 0));
      panel.setPreferredSize(new Dimension(guiWidth - 75, 20));
      panel.add(applyButton);
      panel.add(cancelButton);
      return panel;
   }

   //--Void that formats GUI and adds items to content pane
   void showGUI(int theme) {
      boolean showBorders = false;
      buttons = new JRadioButton[gui.main.themes.length];
      int spaces = 104;
      if (gui.main.mac && !gui.main.javaLookAndFeel) {
         spaces = 74;
      }

      contentPane.add(drawColorButtons(theme, showBorders));

      // Enter triggers Apply. This must run after drawColorButtons, because applyButton is null
      // until then.
      getRootPane().setDefaultButton(applyButton);
      pack();

      setVisible(true);
   }

   //--Void that initializes the global substance theme
   static void initSubstanceTheme(int theme) {
      // Maps an index to a Substance theme. Any index outside 0 to 17 falls back to Light Aqua,
      // the same theme as index 4.
      switch(theme) {
         case 0: SubstanceLookAndFeel.setCurrentTheme(new SubstanceAquaTheme()); break;
         case 1: SubstanceLookAndFeel.setCurrentTheme(new SubstanceBarbyPinkTheme()); break;
         case 2: SubstanceLookAndFeel.setCurrentTheme(new SubstanceBottleGreenTheme()); break;
         case 3: SubstanceLookAndFeel.setCurrentTheme(new SubstanceBrownTheme()); break;
         case 4: SubstanceLookAndFeel.setCurrentTheme(new SubstanceLightAquaTheme()); break;
         case 5: SubstanceLookAndFeel.setCurrentTheme(new SubstanceLimeGreenTheme()); break;
         case 6: SubstanceLookAndFeel.setCurrentTheme(new SubstanceOrangeTheme()); break;
         case 7: SubstanceLookAndFeel.setCurrentTheme(new SubstancePurpleTheme()); break;
         case 8: SubstanceLookAndFeel.setCurrentTheme(new SubstanceRaspberryTheme()); break;
         case 9: SubstanceLookAndFeel.setCurrentTheme(new SubstanceSunGlareTheme()); break;
         case 10: SubstanceLookAndFeel.setCurrentTheme(new SubstanceSunsetTheme()); break;
         case 11: SubstanceLookAndFeel.setCurrentTheme(new SubstanceOliveTheme()); break;
         case 12: SubstanceLookAndFeel.setCurrentTheme(new SubstanceSepiaTheme()); break;
         case 13: SubstanceLookAndFeel.setCurrentTheme(new SubstanceSteelBlueTheme()); break;
         case 14: SubstanceLookAndFeel.setCurrentTheme(new SubstanceTerracottaTheme()); break;
         case 15: SubstanceLookAndFeel.setCurrentTheme(new SubstanceEbonyTheme()); break;
         case 16: SubstanceLookAndFeel.setCurrentTheme(new SubstanceDarkVioletTheme()); break;
         case 17: SubstanceLookAndFeel.setCurrentTheme(new SubstanceCharcoalTheme()); break;

         //default
         default: SubstanceLookAndFeel.setCurrentTheme(new SubstanceLightAquaTheme()); break;
      }
      // The gradient painter and the focus-ring setting are applied for every index, including the
      // fallback.
      SubstanceLookAndFeel.setCurrentGradientPainter(new SpecularGradientPainter());
      //Remove the focus ring around the elements:
      UIManager.put("substancelaf.focusKind", SubstanceConstants.FocusKind.NONE);
      // Turns on look-and-feel window decorations for frames and dialogs created later.
      JFrame.setDefaultLookAndFeelDecorated(true);
      JDialog.setDefaultLookAndFeelDecorated(true);
   }

   //--Void that initializes the global substance theme used for the first time
   static void initFirstSubstanceTheme(int theme) {
      // Does the same setup as initSubstanceTheme and then turns decorations back off, overriding
      // what initSubstanceTheme set.
      initSubstanceTheme(theme);
      JFrame.setDefaultLookAndFeelDecorated(false);
      JDialog.setDefaultLookAndFeelDecorated(false);
   }

   //--Void that creates an alert for the user to see.
   //  String frame - Frame name
   //  String message - The feedback alert
   void popUpAlert(String frame, String message) {
      // The blank lines added around the message pad it inside the warning dialog.
      JOptionPane.showMessageDialog(gui, "\n\n " + message + "\n\n", frame,
                                    JOptionPane.WARNING_MESSAGE);
   }
   //--Creates and returns a Yes/ No/ Cancel confirmation popup
   //  String frame - Frame name
   //  String message - The feedback alert
   int popUpQuestion(String frame, String message) {
      // Returns the JOptionPane constant for the button the user pressed, or CLOSED_OPTION if the
      // dialog was dismissed.
      return JOptionPane.showConfirmDialog(gui, "\n\n " + message + "\n\n", frame,
                                           JOptionPane.YES_NO_CANCEL_OPTION);
   }

   //--Void that restarts the program to apply the theme change
   void settingsChangeAlert() {
      int choice = 0;
      if (choice == 0) {
         // Decrements gui.main.executions, then reloads at once when saveDialog is false, or only
         // when gui.exit(false, false) returns true.
         gui.main.executions = gui.main.executions - 1;
         if (!gui.main.saveDialog)
            gui.main.reloadProgram();
         else if (gui.exit(false, false))
            gui.main.reloadProgram();
      }
      else if (choice == 1) {
         dispose();
      }
   }

   //--Override Method below
   public void actionPerformed(ActionEvent e) {

      // If initialLF is not "substance", cancelChanges first restores the look and feel the old
      // flags describe, and settingsChangeAlert later reloads the program. If it is "substance",
      // the previewed theme stays installed and no reload happens.
      if (e.getSource() == applyButton) {
         //Being chosen from other theme?
         if (gui.main.initialLF.compareTo("substance") == 0) {}
         else cancelChanges(true); //Reset old plus install new theme
         // cancelChanges reads javaLookAndFeel and substanceLookAndFeel both true as Substance, so
         // later reverts reinstall this saved theme.
         gui.main.substanceTheme = currentTheme;
         gui.main.substanceLookAndFeel = true;
         gui.main.javaLookAndFeel = true;
         gui.optionsTab.javaCheck.setSelected(false);
         gui.optionsTab.osCheck.setSelected(false);
         gui.optionsTab.substanceCheck.setSelected(true);
         gui.optionsTab.substanceCheck.setText(" Substance (click to change color theme)   [ slower ] ");
         SwingUtilities.updateComponentTreeUI(gui);
         dispose();
         if (gui.main.initialLF.compareTo("substance") == 0) {}
         else settingsChangeAlert();
      }
      else if (e.getSource() == cancelButton) {
         cancelChanges(false);
      }
      else { //looking for single theme button click (preview)
         // A theme click replaces this dialog with a new one built for index i. That constructor
         // installs the preview and blocks until the new dialog closes.
         for (int i = 0; i < buttons.length; i++) {
            if (e.getSource() == buttons[i]) {
               dispose();
               new ColorChooser(gui, i);
            }
         }
      }

   }
   //--Overlay Methods below
   public void keyTyped(KeyEvent e) {}

   public void keyReleased(KeyEvent e) {}

   public void keyPressed(KeyEvent e) {
      // Escape reverts the same way Cancel does. The dialog and every radio button register this
      // listener, so Escape works while a theme button has focus.
      if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
         cancelChanges(false);
   }
}

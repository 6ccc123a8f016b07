import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ConstraintedJPanel extends JPanel {

   GUIConstraints constraints;
   GridBagLayout layout;

   //--Constructor: Sets Dimensions
   public ConstraintedJPanel(Dimension size) {
      setPreferredSize(size);
      layout = new GridBagLayout();
      setLayout(layout);
      constraints = new GUIConstraints();
      constraints.maxWidth = 100;
   }

   //--Constructor
   public ConstraintedJPanel() {
      layout = new GridBagLayout();
      setLayout(layout);
      constraints = new GUIConstraints();
      constraints.maxWidth = 100;
   }

   //-- Utility Void that adds new line utilizing constraints & component
   void addNewLine(Component comp, int width, int height, int x) {
      (constraints).setLocation(width, height, x);
      layout.setConstraints(comp, constraints);
      add(comp);
   }

   //--Utility that returns a JLabel holding spaces of a given length
   //  int spaces - len of spaces needed
   static JLabel customSpaces(int spaces) {
      String spacer = "";
      for (int i = 0; i < spaces; i++)
         spacer += " ";
      return new JLabel(spacer);
   }

   //--Utility Void that adds to current line utilizing constraints & component
   void addSameLine(Component comp, int width, int x) {
      (constraints).refreshLocation(width, constraints.gridheight, x, constraints.gridy);
      layout.setConstraints(comp, constraints);
      add(comp);
   }

   //--Utility void that adds to any location in the panel, NOTE- you will have to keep track of the
   //  y and height constraints outside of this method.
   void addCustomLocation(int index, Component comp, int width, int height, int x, int y) {
      (constraints).refreshLocation(width, height, x, y);
      layout.setConstraints(comp, constraints);
      add(comp, index);
   }

   //! Utility Void that adds vertical space.
   //  int lines- number of vertical spaces vertically
   void verticalSpace(int lines) {
      for (int i = 0; i < lines; i++)
         addNewLine(new JLabel("            "), 100, 5, 0);
   }

   //! Utility Void that resets constraints, enabling developer to reuse object
   void resetConstraints() {
      constraints = new GUIConstraints();
      constraints.maxWidth = 100;
   }

   //--All constraints for the current line held here
   public class GUIConstraints
      extends GridBagConstraints {
      //--Global Variables
      private int currentY = 0;
      private int maxWidth = 0;

      public GUIConstraints() {
      }

      //--Returns the max width of this panel
      public int getMaxWidth() {
         return maxWidth;
      }

      //--Helper method that displays current constraints
      public void printCurrentConstraints() {
         System.out.println(
            "Current GridBag Constraints: " + gridwidth + ", " + gridheight + ", " + gridx + ", " +
            gridy + " @ index " + (getComponentCount() - 1));
      }

      //--Constructor Equivalent- adds the next line in this panel
      //  int width, int height, and int x
      public void setLocation(int width, int height, int x) {
         gridx = x;
         gridy = currentY;
         gridheight = height;
         gridwidth = width;
         currentY += height;
         if (x > maxWidth)
            maxWidth = x;
      }

      //--Value setter/ refresher
      //  int width, int height, int x, and int y
      public void refreshLocation(int width, int height, int x, int y) {
         gridx = x;
         gridy = y;
         gridheight = height;
         gridwidth = width;
      }
   }
}

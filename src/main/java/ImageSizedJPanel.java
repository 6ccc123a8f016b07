/*
 * Loads one picture, either from disk under a directory prefix or as a classpath resource, and
 * paints it in a panel, usually scaled to the panel height with the width following the aspect
 * ratio. setFile checks the name, swaps in a default or error picture, has loadImage build the
 * ImageIcon, then has resetScale derive the scale factor, the offsets and the width the panel
 * claims. paint reads those shared fields, so a change of picture or scaling mode must go back
 * through setFile before the next repaint.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ImageSizedJPanel extends JPanel {

  /** This class handles the loading of Images, both from files and from
    * the JAR. It can scale the image to the height of the panel,
    * while maintaining aspect ratio of individual image.
    */

    boolean posterTab = false;
    Graphics2D g2d;
    double width, height;
    int scrollWidth;
    /**
     * Horizontal offset in panel pixels; paint applies it before the scale, so it is not
     * multiplied by it.
     */
    double trans;
    /**
     * transY is the vertical offset, kept non-zero only for poster panels holding a picture
     * shorter than the panel.
     */
    double scale, transY;
    ImageIcon icon, nextIcon;
    Image image, nextImage;
    URL url;
    boolean scaled;
    String file, nextFile, dir, defaultPic, errorPic;
    boolean notScrollable, skinny;
    boolean inJar = false;
    boolean defaultInJar = false;
    boolean preview = false;
    boolean thumb = false;

    public ImageSizedJPanel(String fileName, boolean onServer, String root) {
      // root "JAR" means the image is loaded from inside the JAR
      if (root.compareTo("JAR") == 0) {
        inJar = true;
        dir = "";
      } else dir = root;
      // width, height and scaled keep their defaults here, so resetScale leaves the scale at 1 and
      // the picture is drawn and sized at its natural size.
      setFile(fileName);

    }

    public ImageSizedJPanel(String fileName, int howWide, int howTall, boolean inJAR, String root, boolean entryTab) {
      defaultInJar = inJAR;
      // An entry tab gets the "D" default and error pictures and a fixed, non-scrolling layout;
      // any other panel is a poster tab with the "P" pictures.
      if (entryTab) {
        defaultPic = "defaultD.jpg";
        errorPic = "invalidD.jpg";
      } else {
        posterTab = true;
        defaultPic = "defaultP.jpg";
        errorPic = "invalidP.jpg";
      }

      notScrollable = entryTab;
      width = howWide;
      height = howTall;

      // "preview" as root loads from the working directory and makes resetScale always fit the
      // height.
      if (root.compareTo("preview") == 0) {
        preview = true;
        dir = "";
      } else dir = root;
      scaled = true;

      if (fileName.compareTo("none") == 0)
        setFile(defaultPic);
      else
        setFile(fileName);

    }

    /**
     * Returns false when the name is empty, "null" or "none" (default picture) or names no file
     * under dir (error picture); names starting with "default" are loaded even when absent from
     * disk.
     */
    boolean setFile(String picFile) {
      boolean exists = true;

      file = picFile;

      if (file.length() > 0 && file.compareToIgnoreCase("null") != 0 && file.compareToIgnoreCase("none") != 0 && file != null) {
        File theFile = new File(dir + file);
        if (!theFile.exists() && !file.startsWith("default")) {
          // means the file does not exist
          file = errorPic;
          exists = false;
        }
      } else {
        file = defaultPic;
        exists = false;
      }

      loadImage(file, false);
      if (!inJar) image = icon.getImage();
      resetScale();
      // An unscaled picture in a scrolling panel claims its natural size; a scaled one wider than
      // the panel gives up 15 pixels of height for the horizontal scroll bar; otherwise the panel
      // claims scrollWidth by its full height.
      if (!scaled && !notScrollable) {
        setPreferredSize(new Dimension(icon.getIconWidth(), icon.getIconHeight()));
      } else if (scrollWidth > width && !notScrollable) {
        setPreferredSize(new Dimension(scrollWidth, (int)height - 15)); // scroll bar adjustment
      } else {
        setPreferredSize(new Dimension(scrollWidth, (int)height));
      }
      // Repainting and revalidating let a surrounding scroll pane pick up the new preferred size.
      repaint();
      validate();
      updateUI();
      return exists;
    }

    /**
     * With next true the picture goes into nextImage, otherwise into image, which is what paint
     * draws.
     */
    void loadImage(String picFile, boolean next) {
      // temporary fix. This needs to be handled better
      if (next) file = picFile; else nextFile = picFile;
      if (picFile.length() > 0 && picFile.compareToIgnoreCase("null") != 0 && picFile.compareToIgnoreCase("none") != 0 && picFile != null) {
        File theFile = new File(dir + picFile);
        if (!theFile.exists() && !file.startsWith("default"))
          // means the file does not exist
          file = errorPic;
      } else file = defaultPic;


      // inJar is so that it will continue to work from inside a JAR file...
      if (inJar && (file.startsWith("invalidP") ||
                    file.startsWith("invalidD") ||
                    file.startsWith("defaultP") ||
                    file.startsWith("defaultD") ||
                    file.startsWith("imdb") ||
                    file.startsWith("icon") ||
                    file.startsWith("splash"))) icon = new ImageIcon(getClass().getResource(file));
      else {
        // Only names with one of the bundled prefixes come from the classpath when inJar; other
        // names load from dir plus the name, and a fixed-layout panel is switched to scaled mode.
        if (notScrollable) scaled = true;
        icon = new ImageIcon(dir + file);
      }

      // The fallback replaces icon before the line below copies its image, so image never holds
      // the failed picture.
      if (icon.getIconHeight() < 0) { // means the image failed to load properly
        scaled = false;
        loadDefaultPic();
      }

      if (next) nextImage = icon.getImage();
      else image = icon.getImage();
    }

    void loadDefaultPic() { // if an image fails to load
      scaled = false;
      if (file != errorPic) file = defaultPic; // the error picture itself may come from the JAR
      // defaultInJar, not inJar, picks the source, so a panel reading pictures from disk can still
      // take its fallback from the classpath.
      if (defaultInJar) icon = new ImageIcon(getClass().getResource(file));
      else icon = new ImageIcon(dir + file);
    }

    /**
     * setFile must run again because scale, offsets and preferred size are all derived from scaled
     * there.
     */
    void toggleScaling(boolean toggle) {
      scaled = toggle;
      setFile(file);
    }

    void resetScale() {
      thumb = false;
      skinny = false;

      // The scale fits the picture to the panel height: a 300x400 panel showing a 100x200 picture
      // gets scale 2.
      double ymultiple = height / icon.getIconHeight();
      double xmultiple = width / icon.getIconWidth();

      scale = ymultiple;

      if (preview) scaled = true;

      if (scaled) ;
      else scale = 1.0;

      // The default and error pictures are drawn unshifted at natural size, except in preview,
      // where the height fit is kept.
      if (file == errorPic || file == defaultPic) {
        if (!preview) {
          scaled = false;
          scale = 1.0;
        }

        trans = 0.0;
        scrollWidth = (int)width;

      } else if (icon.getIconHeight() < height) {
        thumb = true;
        if (scaled) {
          scrollWidth = (int)(scale * icon.getIconWidth());

          transY = 0;
          trans = (scrollWidth - width) / 2;
        } else {
          transY = (height - icon.getIconHeight()) / 2;
          trans = (width - icon.getIconWidth()) / 2;
        }
        if (!posterTab) transY = 0;
        if (trans < 0) trans *= -1;
        if (transY < 0) transY *= -1;

      } else if (notScrollable) {
        scrollWidth = (int)(scale * icon.getIconWidth());
        if (width > scrollWidth) trans = (width - scrollWidth) / 2;
        else {
          int imageW = scrollWidth;
          if (preview) {
            double scale2 = scrollWidth / width;
            trans = width - imageW;
          } else trans = width - imageW;
        }
        if (icon.getIconWidth() < width) trans = (width - icon.getIconWidth() * scale) / 2;
        if (scrollWidth > width) trans = (width - scrollWidth) / 2;
        if (icon.getIconWidth() == width) trans = 0;

      } else if (icon.getIconWidth() < width) {

        if (icon.getIconHeight() < height) {
          scrollWidth = icon.getIconWidth();
          trans = (width - scrollWidth) / 2;
          scaled = true;
        } else {
          scrollWidth = icon.getIconWidth();
          trans = (width - icon.getIconWidth() * scale) / 2;
          skinny = true;
        }

      } else {
        // A scaled picture wider than the panel gets the full overflow as trans, e.g. 500 in a 300
        // panel gives 200; a narrower one gets half the gap.
        scrollWidth = (int)(scale * icon.getIconWidth());
        if (scrollWidth > width) trans = scrollWidth - width;
        else trans = (scrollWidth - width) / 2;
        if (trans < 0) trans *= -1;
      }

    }

    public void paint(Graphics screen) {
      super.paint(screen);
      Graphics2D screen2D = (Graphics2D)screen;
      // A short picture on a poster panel moves both ways; otherwise poster panels shift only when
      // narrower than the panel and other panels only when wider.
      if (scaled || notScrollable || thumb) {
        if (thumb && posterTab) {
          screen2D.translate(trans, transY);
        } else if ((scrollWidth > width) || posterTab) {
          if (posterTab) {
            if (scrollWidth < width)
              screen2D.translate(trans, 0.0);
          } else screen2D.translate(trans, 0.0);
        }
      }
      // Scaling after the translation keeps trans and transY in panel pixels; bicubic
      // interpolation smooths the resize.
      screen2D.scale(scale, scale);
      screen2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
      screen2D.drawImage(image, 0, 0, this);
    }


    // Prints the message, or shows it in a dialog when running from a JAR
    void cout(String s) {
      if (!inJar) System.out.println(s);
      else JOptionPane.showMessageDialog(null, "\n\n " + s + "\n\n", "cout", JOptionPane.WARNING_MESSAGE);
    }

}

/*
 * Builds one print-preview page listing movie titles in three columns, with a title count, a
 * library label with today's date and a page number in the column headers. The constructor copies
 * the titles, works out rows per column and the page count, then calls drawColumns once.
 * drawColumns uses pagesPrinted to pick this page's slice of titles and advances it afterwards.
 * Only the frame for the first page is shown; later frames are packed but kept hidden.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;

public class ListColumnizer extends JFrame {

  Container c;
  String[] list;
  JList jList;
  ComponentPrinter printer;
  MovieGUI gui;
  boolean printAll, printIndex;
  String today = "";
  /**
   * pagesPrinted counts pages before this one, movieIndex is the next title to place, and
   * rowPerCol counts rows per column including three header rows.
   */
  int pagesPrinted = 0, movieIndex = 0, rowPerCol;
  int numPages;

  public ListColumnizer(Vector movies, boolean printEmAll, boolean printIndexes, int pagesDone, MovieGUI theGui) {
    super("Print Preview");

    gui = theGui;
    Point guiPos = gui.getLocation();

    if (gui.main.inJAR) setIconImage(new ImageIcon(getClass().getResource("icon.gif")).getImage());
    else setIconImage(new ImageSizedJPanel("icon.gif", false, "").icon.getImage());

    
    c = getContentPane();
    c.setLayout(new FlowLayout());
    printAll = printEmAll;
    printIndex = printIndexes;

    list = new String[movies.size()];
    pagesPrinted = pagesDone;

    for (int i = 0; i < movies.size(); i++) {
      // Each element must be a movie; only its title is kept.
      movie temp = (movie)(movies.elementAt(i));
      list[i] = temp.title;

    }
    // Given the fixed field order of Date.toString, this skips the weekday, keeps month and day,
    // skips time and zone, then appends the year.
    FileReader date = new FileReader(new Date().toString());
    date.nextToken();
    today = date.nextToken() + " " + date.nextToken() + ", ";
    date.nextToken();
    date.nextToken();
    today += date.nextToken();

    if (gui.main.otherOS || gui.main.linux) rowPerCol = 58;
    else rowPerCol = 61;


    // Each column loses three rows to headers, so a page holds (rowPerCol - 3) * 3 titles; with 61
    // rows that is 174, and 400 titles need 2 full pages plus one for the other 52, so 3.
    numPages = movies.size() / ((rowPerCol - 3) * 3);
    if (movies.size() % ((rowPerCol - 3) * 3) > 0) numPages++;

    c.setBackground(Color.white);
    c.add(drawColumns());

    Dimension resolution = Toolkit.getDefaultToolkit().getScreenSize();
    // Screens taller than 768 pixels get the packed frame centred; smaller ones get a fixed
    // 700x735 frame offset from the main window.
    if (resolution.getHeight() > 768) {
      pack();
      setLocation(((int)(resolution.getWidth() - getPreferredSize().getWidth())) / 2, ((int)(resolution.getHeight() - getPreferredSize().getHeight())) / 2);
    } else {
      setSize(new Dimension(700, 735));
      setLocation(new Point((int)guiPos.getX() + 160, (int)guiPos.getY() + 3));
    }

    // if this is the first frame in the series, then SHOW it
    if (pagesDone == 0) setVisible(true);
    else pack();
    setResizable(false);
  }

  void cout(String out) {
    System.out.println(out);
  }

  /**
   * Zero or a negative count gives an empty string.
   */
  String spaces(int num) {
    String spacer = "";
    for (int i=0; i < num; i++) spacer += " ";
    return spacer;
  }


  /**
   * With VERTICAL_WRAP and rowPerCol visible rows the list fills each column top to bottom before
   * wrapping, so cell i lands in column i / rowPerCol, row i % rowPerCol.
   */
  JPanel drawColumns() {
    boolean showBorders = false;
    JPanel poster = new JPanel(new FlowLayout());
    poster.setBackground(Color.white);
    if (showBorders) poster.setBorder(BorderFactory.createLineBorder(Color.black));

    int col2Start = rowPerCol, col3Start = 2 * rowPerCol;

    DefaultListModel theModel = new DefaultListModel();

    int index = 0;
    // Skips the titles already placed on earlier pages.
    movieIndex = pagesPrinted * (rowPerCol - 3) * 3;

    String line = "";

    for (int i=0; i < rowPerCol * 3; i++) {
      index = (pagesPrinted * rowPerCol * 3) + i;

      // Rows 0 to 2 of each column are headers: column 1 shows the count, column 2 the label,
      // column 3 the page number, and rows 1 and 2 stay blank.
      if (i == col3Start) {  // adds the page number info

        int nPrinted = pagesPrinted + 1;
        if (gui.main.windows || gui.main.linux || gui.main.otherOS)
          theModel.addElement(spaces(27) + "Page " + nPrinted + " of " + numPages);
        else
          theModel.addElement(spaces(27) + "Page " + nPrinted + " of " + numPages);

      } else if (i == col3Start + 1 || i == col3Start + 2 || i == col2Start + 1 || i == col2Start + 2 || i == 1 || i == 2) {
        theModel.addElement("     ");
      } else if (i == col2Start) {
        String label = "";
        if (gui.main.windows || gui.main.linux || gui.main.otherOS) {
          if (printAll) label += spaces(13);
          else label += spaces(8);
        } else {
          if (printAll) label += spaces(19);
          else label += spaces(10);
        }
        if (printAll) label += "Full Library" + " (" + today + ")";
        else label += "Current Selections (" + today + ")";
        theModel.addElement(label);
      } else {
        // Past the last title cells are blank, and if no title remains even row 0's count is left
        // blank.
        if (movieIndex >= list.length) {
          theModel.addElement("     ");
        } else {
          if (i > 2) {
            if (printIndex) line = (movieIndex + 1) + "-" + list[movieIndex];
            else line = list[movieIndex];
            int onPage = movieIndex - pagesPrinted * (rowPerCol - 3) * 3; // the indent bounds count from the page's first movie
            // With 61 rows, page positions 58 to 115 fill column 2 and 116 to 173 column 3, so
            // only titles outside the first column get the four-space indent.
            if (((col2Start - 3 <= onPage) && (onPage < col3Start - 6)) ||
                ((col3Start - 6 <= onPage) && (onPage < 3 * rowPerCol - 9)))
              line = "    " + line;
            theModel.addElement(line);
            movieIndex++;
          } else if (i == 0) {
            if (gui.main.windows || gui.main.linux || gui.main.otherOS)
              theModel.addElement(spaces(22) + list.length + " Movies");
            else theModel.addElement(spaces(26) + list.length + " Movies");
          }
        }
      }

    }


    jList = new JList(theModel);
    jList.setLayoutOrientation(JList.VERTICAL_WRAP);
    jList.setVisibleRowCount(-1);
    // Windows, Linux and other listed systems use an 11-point font in 14-pixel rows; any remaining
    // system gets 8-point text in 11-pixel rows.
    if (gui.main.windows || gui.main.linux || gui.main.otherOS) {
      jList.setFont(new Font("sansserif", Font.PLAIN, 11));
      jList.setPreferredSize(new Dimension(635, 860));
      jList.setFixedCellHeight(14);
      jList.setFixedCellWidth(210);
      jList.setVisibleRowCount(rowPerCol);
    } else {
      jList.setFont(new Font("sansserif", Font.PLAIN, 8));
      jList.setSize(new Dimension(470, 673));
      jList.setFixedCellHeight(11);
      jList.setFixedCellWidth(155);
      jList.setVisibleRowCount(rowPerCol);
    }

    if (showBorders) jList.setBorder(BorderFactory.createLineBorder(Color.red));
    jList.setBackground(Color.white);
    jList.setForeground(Color.black);

    poster.add(jList);
    poster.setBackground(Color.white);
    // Counting the page here means another drawColumns call on this frame would lay out the next
    // page.
    pagesPrinted++;
    return poster;
  }

}

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JList;
import javax.swing.JOptionPane;

/*	prints one ListColumnizer page a call, scaled to fit the paper;
	the first page asks for the printer, the later pages print with the same job */
public class ComponentPrinter implements Printable
{
	MovieGUI gui;
	PrinterJob job;
	JList page;

	public ComponentPrinter(MovieGUI theGUI)
	{
		gui = theGUI;
	}

	/*	false if the user cancelled the print dialog or the page failed to print */
	boolean print(JList list, boolean firstPage)
	{
		page = list;
		if (firstPage)
		{
			job = PrinterJob.getPrinterJob();
			job.setJobName("MovieFinder");
			job.setPrintable(this);
			if (!job.printDialog())
				return false;
		}
		try
		{
			job.print();
		}
		catch (PrinterException e)
		{
			String reason = e.toString();
			if (e.getCause() != null)
				reason = e.getCause().toString();
			JOptionPane.showMessageDialog(gui, "\n\n The page could not be printed: \n " + reason + "\n\n", "Printing Failed", JOptionPane.WARNING_MESSAGE);
			return false;
		}
		return true;
	}

	public int print(Graphics g, PageFormat format, int pageIndex)
	{
		if (pageIndex > 0)
			return NO_SUCH_PAGE;

		Graphics2D g2 = (Graphics2D)g;
		g2.translate(format.getImageableX(), format.getImageableY());
		double scale = Math.min(format.getImageableWidth() / page.getWidth(), format.getImageableHeight() / page.getHeight());
		if (scale < 1)
			g2.scale(scale, scale);
		page.print(g2);
		return PAGE_EXISTS;
	}
}

/*
 * Collects lines in memory and writes them all to a file in one pass, either appending to it or
 * replacing its contents.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JOptionPane;

public class myFileWriter{

	BufferedWriter outFile;
	String outputFileName;
	String s;
	Vector pad;

	public myFileWriter(String targetFile){
		outputFileName = targetFile;
		s = " ";
		pad = new Vector();
	}

	void removeLine(int line){
		pad.removeElementAt(line);
	}

	void addNewLine(String s){
		pad.addElement(s);
	}

	void printLines(){
		for(int i=0; i<pad.size(); i++)
			System.out.println((String)pad.elementAt(i));
	}

	// writes every stored line to the file,
	// appending to it or replacing it
	void writeToFile(boolean append) throws IOException{

		// With append false, FileWriter truncates the file. The finally block closes it even when
		// a write fails, and the IOException still reaches the caller.
		outFile = new BufferedWriter(new FileWriter(outputFileName, append));

		try{
			for(int i=0; i<pad.size(); i++){
				outFile.write((String)pad.elementAt(i));
				outFile.newLine();
			}
		}
		finally{
			outFile.close();
		}
	}

	void popUpAlert(String frame, String message){
		JOptionPane.showMessageDialog( null, "\n\n " + message + "\n\n", frame, JOptionPane.WARNING_MESSAGE);
	}
}

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/** Test helper: answers the program's modal dialogs, so that no test blocks on one.
  * Answers are taken in order; a dialog with no answer waiting is closed. Every dialog's
  * title and text are kept in seen.
  */
public class Dialogs {
	static final Vector<Consumer<JDialog>> answers = new Vector<>();
	static final Vector<String> seen = new Vector<>();
	static Thread watcher;

	static synchronized void start() {
		if (watcher != null) return;
		watcher = new Thread(() -> {
			while (true) {
				try { Thread.sleep(150); } catch (InterruptedException e) { return; }
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal() && !"answered".equals(w.getName())) {
						JDialog d = (JDialog) w;
						// answered at the next look: a JOptionPane that is clicked before its own 'shown' event comes through forgets the answer
						if (!"seen".equals(d.getName())) { d.setName("seen"); continue; }
						d.setName("answered");
						seen.add(d.getTitle() + ": " + text(d));
						Consumer<JDialog> answer = answers.isEmpty() ? null : answers.remove(0);
						SwingUtilities.invokeLater(() -> { if (answer == null) d.dispose(); else answer.accept(d); });
					}
			}
		});
		watcher.setDaemon(true);
		watcher.start();
	}

	/** clicks the button whose text holds label */
	static void click(String label) {
		answers.add(d -> { AbstractButton b = button(d, label); if (b == null) d.dispose(); else b.doClick(); });
	}

	/** types text into the dialog's text field, then clicks label */
	static void type(String text, String label) {
		answers.add(d -> { field(d).setText(text); button(d, label).doClick(); });
	}

	static void then(Consumer<JDialog> answer) {
		answers.add(answer);
	}

	static void reset() {
		answers.clear();
		seen.clear();
	}

	/** waits until every queued answer has been used */
	static void await() throws InterruptedException {
		for (int i = 0; i < 300 && !answers.isEmpty(); i++) Thread.sleep(100);
		Thread.sleep(300);
	}

	static boolean saw(String part) {
		for (String s : seen) if (s.contains(part)) return true;
		return false;
	}

	static String text(Container c) {
		String s = "";
		for (Component k : c.getComponents()) {
			if (k instanceof JOptionPane) s += ((JOptionPane) k).getMessage() + " ";
			if (k instanceof Container) s += text((Container) k);
		}
		return s;
	}

	static AbstractButton button(Container c, String label) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && ((AbstractButton) k).getText() != null && ((AbstractButton) k).getText().contains(label)) return (AbstractButton) k;
			if (k instanceof Container) { AbstractButton b = button((Container) k, label); if (b != null) return b; }
		}
		return null;
	}

	static JTextComponent field(Container c) {
		for (Component k : c.getComponents()) {
			if (k instanceof JTextComponent && ((JTextComponent) k).isEditable()) return (JTextComponent) k;
			if (k instanceof Container) { JTextComponent f = field((Container) k); if (f != null) return f; }
		}
		return null;
	}
}

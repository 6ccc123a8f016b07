import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/*	modal dialog with a message, a text field and two buttons; getText() gives the answer:
	the field's text for the first button (or Enter), altText for the second button (or closing the window).
	A password hides the field's text; empty labels mean the usual OK / Cancel. */
public class CustomDialog extends JDialog implements ActionListener, PropertyChangeListener
{
	JTextField field;
	JOptionPane optionPane;
	Object[] options;
	boolean password;
	String altText, text;

	public CustomDialog(Frame owner, String title, String message, boolean isPassword, String fieldText, String alternateText, String okLabel, String altLabel)
	{
		super(owner, title, true);
		password = isPassword;
		altText = alternateText;
		text = altText;

		if (okLabel.length() == 0)
			okLabel = "OK";
		if (altLabel.length() == 0)
			altLabel = "Cancel";
		options = new Object[] {okLabel, altLabel};

		if (password)
			field = new JPasswordField(20);
		else
			field = new JTextField(fieldText, 30);
		field.addActionListener(this);

		Object[] contents = {"\n\n " + message + "\n\n", field};
		optionPane = new JOptionPane(contents, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION, null, options, options[0]);
		optionPane.addPropertyChangeListener(this);
		setContentPane(optionPane);

		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e) { optionPane.setValue(options[1]); }
		});
		addComponentListener(new ComponentAdapter()
		{
			public void componentShown(ComponentEvent e) { field.requestFocusInWindow(); }
		});

		pack();
		setLocationRelativeTo(owner);
		setVisible(true);
	}

	String getText()
	{
		return text;
	}

	/*	Enter in the field is the first button */
	public void actionPerformed(ActionEvent e)
	{
		optionPane.setValue(options[0]);
	}

	public void propertyChange(PropertyChangeEvent e)
	{
		if (isVisible() && e.getSource() == optionPane && e.getPropertyName().equals(JOptionPane.VALUE_PROPERTY))
		{
			Object value = optionPane.getValue();
			if (value == JOptionPane.UNINITIALIZED_VALUE)
				return;
			if (value == options[0])
			{
				if (password)
					text = new String(((JPasswordField)field).getPassword());
				else
					text = field.getText();
			}
			else
				text = altText;
			setVisible(false);
			dispose();
		}
	}
}

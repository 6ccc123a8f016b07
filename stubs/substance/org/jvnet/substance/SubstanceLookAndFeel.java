/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.SubstanceLookAndFeel), written for MovieFinder.
 * Substance 4 is not served on Maven Central in that form. This is a plain look and feel on Metal that shows the
 * current Substance colour theme, the gradient painter, the focus setting and the font size; only what MovieFinder
 * calls is here.
 */
package org.jvnet.substance;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

import org.jvnet.substance.painter.SpecularGradientPainter;
import org.jvnet.substance.theme.SubstanceAquaTheme;
import org.jvnet.substance.theme.SubstanceTheme;
import org.jvnet.substance.utils.SubstanceConstants;

public class SubstanceLookAndFeel extends MetalLookAndFeel
{
	static SubstanceTheme currentTheme;
	static SpecularGradientPainter currentGradientPainter;
	static int basicFontSize = 12;	// Metal's own size
	static int fontSizeExtra = 0;
	static MetalTheme metalTheme;	// Metal's theme, given back when this look and feel is left

	/* the theme used the next time this look and feel is set */
	public static void setCurrentTheme(SubstanceTheme theme)
	{	currentTheme = theme;	}

	public static void setCurrentGradientPainter(SpecularGradientPainter painter)
	{	currentGradientPainter = painter;	}

	public static void setBasicFontSize(int size)
	{	basicFontSize = size;	}

	public static void setFontSizeExtra(int extra)
	{	fontSizeExtra = extra;	}

	public String getName()
	{	return "Substance";	}

	public String getID()
	{	return "Substance";	}

	public String getDescription()
	{	return "Stand-in for the Substance look and feel, on Metal";	}

	public UIDefaults getDefaults()
	{
		if (currentTheme == null)
			currentTheme = new SubstanceAquaTheme();
		if (!(getCurrentTheme() instanceof SubstanceTheme))
			metalTheme = getCurrentTheme();
		MetalLookAndFeel.setCurrentTheme(currentTheme);
		UIDefaults table = super.getDefaults();

		// plain fonts of the chosen size
		int change = basicFontSize - 12 + fontSizeExtra;
		Object[] keys = table.keySet().toArray();
		for (int i = 0; i < keys.length; i++)
		{
			if (String.valueOf(keys[i]).toLowerCase().endsWith("font") && table.get(keys[i]) instanceof Font)
			{
				Font font = (Font) table.get(keys[i]);
				table.put(keys[i], new FontUIResource(font.deriveFont(Font.PLAIN, (float) (font.getSize() + change))));
			}
		}

		if (currentGradientPainter != null)
		{
			table.put("Button.gradient", currentGradientPainter.gradient(currentTheme.getControlHighlight(), currentTheme.getControl()));
			table.put("ToggleButton.gradient", currentGradientPainter.gradient(currentTheme.getControlHighlight(), currentTheme.getControl()));
			table.put("MenuBar.gradient", currentGradientPainter.gradient(currentTheme.getControlHighlight(), currentTheme.getControl()));
			table.put("InternalFrame.activeTitleGradient", currentGradientPainter.gradient(currentTheme.getPrimaryControlHighlight(), currentTheme.getPrimaryControl()));
		}

		// no focus ring: the focus is drawn in a colour that can't be seen
		if (UIManager.get("substancelaf.focusKind") == SubstanceConstants.FocusKind.NONE)
		{
			String[] focused = {"Button", "ToggleButton", "CheckBox", "RadioButton", "Slider", "TabbedPane"};
			for (int i = 0; i < focused.length; i++)
				table.put(focused[i] + ".focus", new ColorUIResource(new Color(0, 0, 0, 0)));
		}
		return table;
	}

	public void uninitialize()
	{
		super.uninitialize();
		if (metalTheme != null)
			MetalLookAndFeel.setCurrentTheme(metalTheme);
	}
}

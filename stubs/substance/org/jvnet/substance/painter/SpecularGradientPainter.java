/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.painter.SpecularGradientPainter), written for
 * MovieFinder: the glossy fill of buttons and bars, handed to Metal as its gradient defaults by SubstanceLookAndFeel.
 */
package org.jvnet.substance.painter;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import javax.swing.plaf.ColorUIResource;

public class SpecularGradientPainter
{
	/* Metal's gradient value: from between the two colours up to the shine in the upper part, back, and down to the base */
	public List gradient(Color shine, Color base)
	{
		Color between = new Color((shine.getRed() + base.getRed()) / 2, (shine.getGreen() + base.getGreen()) / 2,
				(shine.getBlue() + base.getBlue()) / 2);
		return Arrays.asList(new Object[] {Float.valueOf(.3f), Float.valueOf(0f),
				new ColorUIResource(between), new ColorUIResource(shine), new ColorUIResource(base)});
	}
}

/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceTheme), written for MovieFinder:
 * the shared base of the colour themes, a Metal theme made from the theme's accent and background colours.
 */
package org.jvnet.substance.theme;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

public class SubstanceTheme extends DefaultMetalTheme
{
	String name;
	ColorUIResource primary1, primary2, primary3, secondary1, secondary2, secondary3, black, white;

	/* accent: selections, title bars, menus; background: panels and buttons; dark: light text on a dark background */
	protected SubstanceTheme(String themeName, int accent, int background, boolean dark)
	{
		name = themeName;
		Color a = new Color(accent), b = new Color(background);
		primary2 = new ColorUIResource(a);
		secondary3 = new ColorUIResource(b);
		if (!dark)
		{
			primary1 = mix(a, Color.black, .4);
			primary3 = mix(a, Color.white, .55);
			secondary1 = mix(b, Color.black, .55);
			secondary2 = mix(b, Color.black, .25);
			black = new ColorUIResource(Color.black);
			white = new ColorUIResource(Color.white);
		}
		else
		{
			primary1 = mix(a, Color.white, .35);
			primary3 = mix(a, Color.black, .3);
			secondary1 = mix(b, Color.black, .6);
			secondary2 = mix(b, Color.white, .35);
			black = new ColorUIResource(0xE6E6E6);
			white = mix(b, Color.white, .15);
		}
	}

	/* c with the given part of d */
	static ColorUIResource mix(Color c, Color d, double part)
	{
		return new ColorUIResource((int) (c.getRed() * (1 - part) + d.getRed() * part),
				(int) (c.getGreen() * (1 - part) + d.getGreen() * part),
				(int) (c.getBlue() * (1 - part) + d.getBlue() * part));
	}

	public String getName()	{	return name;	}
	protected ColorUIResource getPrimary1()	{	return primary1;	}
	protected ColorUIResource getPrimary2()	{	return primary2;	}
	protected ColorUIResource getPrimary3()	{	return primary3;	}
	protected ColorUIResource getSecondary1()	{	return secondary1;	}
	protected ColorUIResource getSecondary2()	{	return secondary2;	}
	protected ColorUIResource getSecondary3()	{	return secondary3;	}
	protected ColorUIResource getBlack()	{	return black;	}
	protected ColorUIResource getWhite()	{	return white;	}
}

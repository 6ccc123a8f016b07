/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceOrangeTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceOrangeTheme extends SubstanceTheme
{
	public SubstanceOrangeTheme()
	{	super("Orange", 0xF28A1C, 0xFBEBD8, false);	}
}

/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceBarbyPinkTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceBarbyPinkTheme extends SubstanceTheme
{
	public SubstanceBarbyPinkTheme()
	{	super("Barby Pink", 0xE8609E, 0xF9E3ED, false);	}
}

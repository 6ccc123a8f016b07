/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceTerracottaTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceTerracottaTheme extends SubstanceTheme
{
	public SubstanceTerracottaTheme()
	{	super("Terracotta", 0xBF5F3B, 0xF0E0D7, false);	}
}

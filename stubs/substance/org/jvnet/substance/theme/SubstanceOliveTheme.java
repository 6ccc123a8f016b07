/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceOliveTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceOliveTheme extends SubstanceTheme
{
	public SubstanceOliveTheme()
	{	super("Olive", 0x7D8638, 0xE8E9D6, false);	}
}

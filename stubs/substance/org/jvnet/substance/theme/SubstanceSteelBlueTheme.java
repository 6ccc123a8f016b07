/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceSteelBlueTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceSteelBlueTheme extends SubstanceTheme
{
	public SubstanceSteelBlueTheme()
	{	super("Steel Blue", 0x4682B4, 0xDDE5EE, false);	}
}

/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceBottleGreenTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceBottleGreenTheme extends SubstanceTheme
{
	public SubstanceBottleGreenTheme()
	{	super("Bottle Green", 0x2E7D4F, 0xDFEBE3, false);	}
}

/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceBrownTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceBrownTheme extends SubstanceTheme
{
	public SubstanceBrownTheme()
	{	super("Brown", 0x8C5A2E, 0xEDE2D5, false);	}
}

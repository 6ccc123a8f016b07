/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceAquaTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceAquaTheme extends SubstanceTheme
{
	public SubstanceAquaTheme()
	{	super("Aqua", 0x4A90D9, 0xE3EBF3, false);	}
}

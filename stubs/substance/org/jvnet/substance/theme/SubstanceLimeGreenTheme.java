/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceLimeGreenTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceLimeGreenTheme extends SubstanceTheme
{
	public SubstanceLimeGreenTheme()
	{	super("Lime Green", 0x7DC21E, 0xEDF6DE, false);	}
}

/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstancePurpleTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstancePurpleTheme extends SubstanceTheme
{
	public SubstancePurpleTheme()
	{	super("Purple", 0x8E52C4, 0xEDE3F5, false);	}
}

/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceRaspberryTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceRaspberryTheme extends SubstanceTheme
{
	public SubstanceRaspberryTheme()
	{	super("Raspberry", 0xC22A60, 0xF5DEE6, false);	}
}

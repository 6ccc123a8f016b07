/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceSepiaTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceSepiaTheme extends SubstanceTheme
{
	public SubstanceSepiaTheme()
	{	super("Sepia", 0x9C7650, 0xEEE4D6, false);	}
}

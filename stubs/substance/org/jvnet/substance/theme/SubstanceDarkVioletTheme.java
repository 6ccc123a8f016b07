/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceDarkVioletTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceDarkVioletTheme extends SubstanceTheme
{
	public SubstanceDarkVioletTheme()
	{	super("Dark Violet", 0x8447C7, 0x2C2435, true);	}
}

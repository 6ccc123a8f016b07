/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceSunsetTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceSunsetTheme extends SubstanceTheme
{
	public SubstanceSunsetTheme()
	{	super("Sunset", 0xE65C34, 0xFAE3D9, false);	}
}

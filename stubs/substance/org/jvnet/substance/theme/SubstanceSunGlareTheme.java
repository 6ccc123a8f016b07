/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceSunGlareTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceSunGlareTheme extends SubstanceTheme
{
	public SubstanceSunGlareTheme()
	{	super("Sun Glare", 0xE8C21E, 0xFBF6D8, false);	}
}

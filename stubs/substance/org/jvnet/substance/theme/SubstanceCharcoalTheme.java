/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceCharcoalTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceCharcoalTheme extends SubstanceTheme
{
	public SubstanceCharcoalTheme()
	{	super("Charcoal", 0x7C8794, 0x3A3D42, true);	}
}

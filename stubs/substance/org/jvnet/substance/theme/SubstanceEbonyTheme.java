/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceEbonyTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceEbonyTheme extends SubstanceTheme
{
	public SubstanceEbonyTheme()
	{	super("Ebony", 0x6B7A8F, 0x262626, true);	}
}

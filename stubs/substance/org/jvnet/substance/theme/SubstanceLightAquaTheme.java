/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.theme.SubstanceLightAquaTheme), written for MovieFinder.
 */
package org.jvnet.substance.theme;

public class SubstanceLightAquaTheme extends SubstanceTheme
{
	public SubstanceLightAquaTheme()
	{	super("Light Aqua", 0x86C6EC, 0xEDF5FA, false);	}
}

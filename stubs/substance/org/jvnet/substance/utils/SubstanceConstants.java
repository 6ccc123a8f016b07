/*
 * Stand-in for Substance 4's class of this name (org.jvnet.substance.utils.SubstanceConstants), written for
 * MovieFinder.
 */
package org.jvnet.substance.utils;

public interface SubstanceConstants
{
	/* how a focused control is marked (UIManager key "substancelaf.focusKind"); MovieFinder asks for none */
	public enum FocusKind { NONE }
}

/*
 * Holds fixed integer layout ids for the screen and for each card.
 */
package com.RalriNor.MoreAppsByDeveloper;

public final class LayoutIds
{
	public static final int activityLayout = 2131361849; 
	public static final int cardLayout = 2131361850; 
}

/*
 * Copies seven view ids from R.id under identical names: the list, a card, and the card's title,
 * description, icon and two buttons. Renaming any of them in a layout breaks the build here.
 */
package com.RalriNor.MoreAppsByDeveloper;

import com.RalriNor.myThoughts.R;

/**
 * View ids of the app list and its cards, pointing at the app's R.
 */
public final class ViewIds
{
	public static final int appList = R.id.appList;
	public static final int appCard = R.id.appCard;
	public static final int appTitle = R.id.appTitle;
	public static final int appDescription = R.id.appDescription;
	public static final int appIcon = R.id.appIcon;
	public static final int storeButton = R.id.storeButton;
	public static final int proButton = R.id.proButton;
}

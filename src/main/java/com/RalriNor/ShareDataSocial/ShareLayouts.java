package com.RalriNor.ShareDataSocial;

/**
 * Fixed layout ids; each must match a layout in the app's resources.
 */
public final class ShareLayouts {
	//
	// resource ids of the layout files used by the share screens
	public static final int shareLayout = 2131361871;
	public static final int listItemLayout = 2131361872;
	public static final int facebookLayout = 2131361873;
}

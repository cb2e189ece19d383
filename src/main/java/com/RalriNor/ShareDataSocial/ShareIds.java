package com.RalriNor.ShareDataSocial;

/**
 * Fixed ids; each must match a view in the layouts that are inflated.
 */
public final class ShareIds {
	//
	// resource ids of the views used by the share screens
	//

	public static final int labelText = 2131230880;
	public static final int iconView = 2131230872;
	public static final int copyButton = 2131230784;
}

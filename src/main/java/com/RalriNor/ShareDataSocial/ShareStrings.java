package com.RalriNor.ShareDataSocial;

/**
 * Fixed string ids, read through getString or passed to Toast.
 */
public final class ShareStrings {
	//
	// resource ids of the strings defined in
	//    the strings file
	//
	
	public static final int facebookReminder = 2131558550;
	public static final int picturePostNotice = 2131558636;
}

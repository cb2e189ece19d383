package com.RalriNor.resources;

/**
 * Three consecutive fixed ids; they must match the app's resources.
 */
public final class ResourceIds {
	//
	// resource ids used by this package
	//

	public static final int themeSetting1 = 2131624117;
	public static final int themeSetting2 = 2131624118;
	public static final int themeDefault = 2131624119;
}

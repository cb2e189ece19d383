package com.RalriNor.resources;

/**
 * Three consecutive fixed ids; they must match the app's resources.
 */
public final class ResourceIds {
	//
	// resource ids used by this package
	//

	public static final int firstId = 2131624117;
	public static final int secondId = 2131624118;
	public static final int thirdId = 2131624119;
}

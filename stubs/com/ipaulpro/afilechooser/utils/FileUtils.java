// Small working replacement for the aFileChooser library's FileUtils (not served here).
package com.ipaulpro.afilechooser.utils;

import android.content.Context;
import android.net.Uri;

import java.net.URISyntaxException;

public final class FileUtils {
	private FileUtils() {
	}

	/**
	 * Gives the path of a file Uri; any other scheme is refused.
	 */
	public static String getPath(Context context, Uri uri) throws URISyntaxException {
		// Content Uris throw; the library looks their path up.
		if (uri == null || !"file".equalsIgnoreCase(uri.getScheme())) {
			throw new URISyntaxException(String.valueOf(uri), "Only file Uris have a path");
		}
		return uri.getPath();
	}
}

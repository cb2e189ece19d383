// Stand-in for the Facebook SDK's link content (not served here), with the builder calls that
// ShareOnFacebook makes: setContentUrl sets the link, b() and a() leave the content as it is.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {
	private final Uri link;

	ShareLinkContent(Uri link) {
		this.link = link;
	}

	public Uri getContentUrl() {
		return link;
	}

	public static final class Builder {
		private Uri link;

		public Builder setContentUrl(Uri link) {
			this.link = link;
			return this;
		}

		public Builder a() {
			return this;
		}

		public Builder b() {
			return this;
		}

		public ShareLinkContent build() {
			return new ShareLinkContent(link);
		}
	}
}

// Stand-in for the ad service's banner view (Google Mobile Ads), which is not served here: a
// plain empty view that layouts can hold; loadAd shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty; the library's AdView fetches and shows an ad here.
	 */
	public void loadAd(AdRequest request) {
	}

	// No ad is ever loaded, so the view takes no height.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
	}
}

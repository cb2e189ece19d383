/*
 * Handles store-button clicks: reads the position tag set during binding and opens that app's
 * store link with a view intent through the adapter's context.
 */
package com.RalriNor.MoreAppsByDeveloper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenStoreListener implements View.OnClickListener
{
	final AppListAdapter adapter;
	
	OpenStoreListener(AppListAdapter adapter)
	{
		this.adapter=adapter;
	}
	@Override
	public final void onClick(View v)
	{
		int i = (Integer) v.getTag();
	    Intent intent = new Intent(Intent.ACTION_VIEW);
	    intent.setData(Uri.parse(adapter.links.get(i)));
	    adapter.context.startActivity(intent);
	}
}

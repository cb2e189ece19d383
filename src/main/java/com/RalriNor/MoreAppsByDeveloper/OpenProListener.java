/*
 * Handles pro-button clicks: reads the position tag set during binding and, when that app's pro
 * link is non-empty, opens it with a view intent through the adapter's context.
 */
package com.RalriNor.MoreAppsByDeveloper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenProListener implements View.OnClickListener
{
	final AppListAdapter adapter;
	
	OpenProListener(AppListAdapter adapter)
	{
		this.adapter=adapter;
	}
	@Override
	public final void onClick(View v)
	{
		int i = (Integer) v.getTag();
    	if (!adapter.proLinks.get(i).equals(""))
    	{
		    Intent intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse(adapter.proLinks.get(i)));
		    adapter.context.startActivity(intent);
    	}
	}
}

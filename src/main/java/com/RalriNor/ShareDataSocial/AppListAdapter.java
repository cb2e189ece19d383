/*
 * Supplies the rows of the share-target list, where each item is a ResolveInfo shown as its label
 * and icon, both loaded through the PackageManager given at construction.
 */
package com.RalriNor.ShareDataSocial;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

final class AppListAdapter extends ArrayAdapter {
	final ShareDataSocial activity;
	private PackageManager packageManager=null;

	AppListAdapter(final ShareDataSocial activity, PackageManager pm, List apps) {
		super(activity,ShareLayouts.listItemLayout,apps);
		this.activity = activity;
		packageManager=pm;
	}

	/**
	 * Reuses convertView when the list hands one back and inflates a row only otherwise. The label
	 * and icon are reloaded on every call, so a recycled row never keeps the previous item's data.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView==null) {			
			convertView=activity.getLayoutInflater().inflate(ShareLayouts.listItemLayout,parent,false);
		}
		TextView labelText = (TextView) convertView.findViewById(ShareIds.labelText);
		labelText.setText(((ResolveInfo)getItem(position)).loadLabel(packageManager));

		ImageView iconView = (ImageView) convertView.findViewById(ShareIds.iconView);
		iconView.setImageDrawable(((ResolveInfo)getItem(position)).loadIcon(packageManager));

		return(convertView);
	}
}

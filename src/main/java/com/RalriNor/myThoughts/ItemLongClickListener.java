package com.RalriNor.myThoughts;

import android.view.View;
import android.widget.AdapterView;

/*
 * Keep a reference to the view of the thought that was long pressed.
 */
final class ItemLongClickListener
		implements AdapterView.OnItemLongClickListener 
{

	//-----------------------------------------------------
	// Constructors
	
	ItemLongClickListener(Search search)
	{
		this.search = search;
	}
	
	//-----------------------------------------------------
	// Overridden Methods
	
	
	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) 
	{
    	// Returning false leaves the long press unconsumed, so further handling such as a context
    	// menu still runs after the row is recorded.
    	search.currentItemView = view;
		return false;
	}

	//-----------------------------------------------------
	// Member Variables
	
	final Search search;
	
	
}

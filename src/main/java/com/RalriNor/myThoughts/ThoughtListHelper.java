package com.RalriNor.myThoughts;

import android.widget.ImageView;
import android.widget.TextView;

/*
 * Caches the list item for fast access to thought data.  Without
 * this the list views display too slowly as we have to do lookups
 * of the views for every item.
 */
final class ThoughtListHelper 
{
  //-----------------------------------------------------
  // Constructors
  
  ThoughtListHelper(Search search)
  {
  	// One holder per inflated row, stored as that row's tag. ThoughtCursorAdapter fills the view
  	// fields after construction.
  	this.search = search;
  }
  
  
	//-----------------------------------------------------
	// Member Variables
  
  public TextView thoughtText;
  public TextView dateText;
  public ImageView favoriteImage;
  final Search search;
  
}

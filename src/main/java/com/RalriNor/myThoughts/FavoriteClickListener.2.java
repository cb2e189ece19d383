package com.RalriNor.myThoughts;

import android.view.View;

/*
 * This listens for if the user clicks on the favorite image.  If they do
 * then we change the favorite status of the thought in the database.
 */
final class FavoriteClickListener
      implements View.OnClickListener
{
  
	//-----------------------------------------------------
	// Constructors
	
	FavoriteClickListener(ThoughtCursorAdapter adapter)
	{
    // onClick casts the star's tag to Integer, so the star must have been bound by
    // ThoughtCursorAdapter.getView, which stores the row position there.
    this.adapter = adapter;
  }
  
	//-----------------------------------------------------
	// Overriden methods from Android parent classes
	
  @Override
  public final void onClick(View favoriteView) 
  {
  	// We need  to preserve the cursor position.  If we don't then when we try to
  	// redraw the Listview, it won't match up to the LinearLayouts
  	int previousCursorPosition = adapter.cursor.getPosition();
  	// We delegate toggling the favorite for the thought to the Search class
    adapter.search.toggleFavorite(favoriteView, (Integer)favoriteView.getTag());
    // Runs after the toggle so any cursor movement during it is undone before the list redraws.
    adapter.cursor.moveToPosition(previousCursorPosition);
  }
  
 //---------------------------------------------------------Member Variables----------------------------------------------- 
  
  final ThoughtCursorAdapter adapter;
}

package com.RalriNor.myThoughts;

import android.view.View;
import android.widget.AdapterView;

/**
 * This listens for if the value from the sort drop down list changes (the user selects a value).  If they
 * do like this value and then click ok on the BackgroundSelector activity we will store this sort and use it for the
 * sorting the thought list.
 */
public final class BackgroundSortListener 
		implements AdapterView.OnItemSelectedListener 
{
	
	//-----------------------------------------------------
	// Contructors
  public BackgroundSortListener(BackgroundSelector selector)
	{
    this.selector = selector;
	}
	 
  //-----------------------------------------------------
  // Overriden Methods from Android parent Class

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
  {
    // Remember this value until the user clicks ok
  	selector.thoughtSortBy = position;
  }

  /**
   * The sort choice is kept as the spinner position, so reordering the entries changes what saved
   * values mean. If nothing is selected, the previous choice stays.
   */
  @Override
  public final void onNothingSelected(AdapterView<?> parent) 
  {
  	// do nothing
  }

	//---------------------------------------------------------Member Variables-----------------------------------
	
	final BackgroundSelector selector;

}

package com.RalriNor.myThoughts;

import android.view.View;
import android.widget.AdapterView;

/**
 * This listens for if the value from the sort drop down list changes (the user selects a value).  If they
 * do like this value and then click ok on the ConfigureWidget activity we will store this sort and use it for the
 * sorting the thought list.
 */
public final class WidgetSortListener 
		implements AdapterView.OnItemSelectedListener 
{
	
	//-----------------------------------------------------
	// Contructors
  public WidgetSortListener(ConfigureWidget widget)
	{
    this.widget = widget;
	}
	 
  //-----------------------------------------------------
  // Overriden Methods from Android parent Class

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
  {
    // Remember this value until the user clicks ok
  	widget.sortBy = position;
  }

  /**
   * The sort choice is kept as the spinner position, so reordering the entries changes the meaning
   * of saved values. If nothing is selected, the previous choice stays.
   */
  @Override
  public final void onNothingSelected(AdapterView<?> parent) 
  {
  	// do nothing
  }

	//---------------------------------------------------------Member Variables-----------------------------------
	
	final ConfigureWidget widget;

}

package com.RalriNor.myThoughts;

import android.view.View;
import android.widget.AdapterView;

/**
 * This listens for if the value from the quote amount drop down list changes (the user selects a value).  If they
	do like this value and then click ok on the ConfigureWidget activity we will store this value and use it for the
	widget.
 */
public final class WidgetShowQuotesListener 
		implements AdapterView.OnItemSelectedListener 
{
	
	//-----------------------------------------------------
	// Contructors
  public WidgetShowQuotesListener(ConfigureWidget widget)
	{
    this.widget = widget;
	}
	 
  //-----------------------------------------------------
  // Overriden Methods from Android parent Class

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
  {
    // Remember this value until the user clicks ok
  	widget.quoteShow = position;
  }

  /**
   * The raw spinner position is what gets saved, so reordering the entries changes what stored
   * values mean. If nothing is selected, the last value stays.
   */
  @Override
  public final void onNothingSelected(AdapterView<?> parent) 
  {
  	// do nothing
  }

	//---------------------------------------------------------Member Variables-----------------------------------
	
	final ConfigureWidget widget;

}

package com.RalriNor.myThoughts;

import android.view.View;
import android.widget.AdapterView;

/**
 * This listens for if the value from the font size drop down list changes (the user selects a value).  If they
  do like this value and then click ok on the ConfigureWidget activity we will store this font size and use it for the
  widget.
 */
public final class WidgetFontSizeListener 
		implements AdapterView.OnItemSelectedListener 
{

	//-----------------------------------------------------
	// Contructors
  public WidgetFontSizeListener(ConfigureWidget widget)
	{
    this.widget = widget;
	}
	
  //-----------------------------------------------------
  // Overriden Methods from Android parent Class
	
  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
  {
    // Remember this value until the user clicks ok
  	widget.quoteTextFontSize = position;
  }

  /**
   * The stored size is the raw spinner position, so reordering the entries changes the meaning of
   * saved values. If nothing is selected, the previous size stays.
   */
  @Override
  public final void onNothingSelected(AdapterView<?> parent) 
  {
  	// do nothing
  }

	//---------------------------------------------------------Member Variables-----------------------------------
	
	final ConfigureWidget widget;
	
}

package com.RalriNor.myThoughts;

import android.view.View;
import android.widget.AdapterView;

/**
 * This listens for if the value from the font size drop down list changes (the user selects a value).  If they
	do like this value and then click ok on the BackgroundSelector activity we will store this font size and use it for the
	background.
 */
public final class BackgroundFontSizeListener 
		implements AdapterView.OnItemSelectedListener 
{

	//-----------------------------------------------------
	// Contructors
  public BackgroundFontSizeListener(BackgroundSelector selector)
	{
    this.selector = selector;
	}
	
  //-----------------------------------------------------
  // Overriden Methods from Android parent Class
	
  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
  {
    // Remember this value until the user clicks ok
  	selector.quoteTextFontSize = position;
  }

  /**
   * The stored size is the raw spinner position, so the order of the entries defines its meaning.
   * If nothing is selected, the previous value stays.
   */
  @Override
  public final void onNothingSelected(AdapterView<?> parent) 
  {
  	// do nothing
  }

	//---------------------------------------------------------Member Variables-----------------------------------
	
	final BackgroundSelector selector;
	
}

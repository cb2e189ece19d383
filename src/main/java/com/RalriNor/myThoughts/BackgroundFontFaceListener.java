package com.RalriNor.myThoughts;

import android.view.View;
import android.widget.AdapterView;

/**
 * This listens for if the value from the font face drop down list changes (the user selects a value).  If they
	do like this value and then click ok on the BackgroundSelector activity we will store this font face and use it for the
	background.
 */
public final class BackgroundFontFaceListener 
		implements AdapterView.OnItemSelectedListener 
{
	
	//-----------------------------------------------------
	// Contructors
  public BackgroundFontFaceListener(BackgroundSelector selector)
	{
    this.selector = selector;
	}
	 
  //-----------------------------------------------------
  // Overriden Methods from Android parent Class

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
  {
    // Remember this value until the user clicks ok
  	selector.quoteTextFontFace = position;
  }

  /**
   * The spinner position itself is saved, so reordering the spinner entries changes the meaning of
   * saved values. If nothing is selected, the last value is kept.
   */
  @Override
  public final void onNothingSelected(AdapterView<?> parent) 
  {
  	// do nothing
  }

	
	//---------------------------------------------------------Member Variables-----------------------------------
	
	final BackgroundSelector selector;

}

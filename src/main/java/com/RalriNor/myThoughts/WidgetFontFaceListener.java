package com.RalriNor.myThoughts;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
 * This listens for if the value from the font face drop down list changes (the user selects a value).  If they
  do like this value and then click ok on the ConfigureWidget activity we will store this font face and use it for the
  widget.
 */
public final class WidgetFontFaceListener 
		implements AdapterView.OnItemSelectedListener 
{
	
	//-----------------------------------------------------
	// Contructors
  public WidgetFontFaceListener(ConfigureWidget widget)
	{
    this.widget = widget;
	}
	 
  //-----------------------------------------------------
  // Overriden Methods from Android parent Class

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
  {
    // Remember this value and save it to the preferences right away
  	widget.quoteTextFontStyle = position;
  	// Unlike the other spinners, the style is written to the shared file at once, even if the
  	// screen is later cancelled. The per-widget file gets it only when Ok is pressed.
  	if ( widget.quoteTextFontStyle != -1 )
    {
      // save the value for the next time the user creates a widget
      SharedPreferences preferences = widget.getSharedPreferences("QuotePreferences", Activity.MODE_PRIVATE);
      SharedPreferences.Editor editor = preferences.edit();
      editor.putInt("WidgetQuoteTextFontStyle", widget.quoteTextFontStyle);
      editor.commit();
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent) 
  {
  	// do nothing
  }

	//---------------------------------------------------------Member Variables-----------------------------------
	
	final ConfigureWidget widget;

}

package com.RalriNor.myThoughts;

import yuku.ambilwarna.AmbilWarnaDialog;

/*
 * Stores the color the user picked in the color picker.
 */
final class WidgetColorPickedListener
   implements AmbilWarnaDialog.OnAmbilWarnaListener
{
  //-----------------------------------------------------
  // Constructors
  
  WidgetColorPickedListener(ConfigureWidget widget)
  {
  	this.widget = widget;
  }
  
  //-----------------------------------------------------
  // Overriden methods from parent Interface OnAmbilWarnaListener
  
	@Override
	public final void onOk(AmbilWarnaDialog dialog, int color) 
	{
		// The picked colour value is stored as is, and WidgetOkListener writes it to both
		// preference files.
		widget.quoteTextColor = color;
	}

	@Override
	public final void onCancel(AmbilWarnaDialog dialog) 
	{
		// The colour stays as it was
	}
		
	//-----------------------------------------------------
	// Member Variables
	
	final ConfigureWidget widget;
}

package com.RalriNor.myThoughts;

import yuku.ambilwarna.i;

/*
 * Stores the color the user picked in the color picker.
 */
final class WidgetColorPickedListener
   implements i
{
  //-----------------------------------------------------
  // Constructors
  
  WidgetColorPickedListener(ConfigureWidget widget)
  {
  	this.widget = widget;
  }
  
  //-----------------------------------------------------
  // Overriden methods from parent Interface i 
  
	@Override
	public final void a(int color) 
	{
		// The picked colour value is stored as is, and WidgetOkListener writes it to both
		// preference files.
		widget.quoteTextColorIndex = color;
	}
		
	//-----------------------------------------------------
	// Member Variables
	
	final ConfigureWidget widget;
}

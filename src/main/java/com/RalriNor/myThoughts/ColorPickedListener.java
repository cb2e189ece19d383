package com.RalriNor.myThoughts;

import yuku.ambilwarna.i;

/*
 * Stores the color the user picked in the color picker.
 */
final class ColorPickedListener
   implements i
{
  //-----------------------------------------------------
  // Constructors
  
  ColorPickedListener(BackgroundSelector selector)
  {
  	this.selector = selector;
  }
  
  //-----------------------------------------------------
  // Overriden methods from parent Interface i 
	@Override
	public final void a(int color) 
	{
		// The picked colour value is stored as is and written to preferences by
		// BackgroundOkListener.
		selector.quoteTextColorIndex = color;
	}
	
	//-----------------------------------------------------
	// Member Variables
	
	final BackgroundSelector selector;
}

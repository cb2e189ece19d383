package com.RalriNor.myThoughts;

import yuku.ambilwarna.AmbilWarnaDialog;

/*
 * Stores the color the user picked in the color picker.
 */
final class ColorPickedListener
   implements AmbilWarnaDialog.OnAmbilWarnaListener
{
  //-----------------------------------------------------
  // Constructors
  
  ColorPickedListener(BackgroundSelector selector)
  {
  	this.selector = selector;
  }
  
  //-----------------------------------------------------
  // Overriden methods from parent Interface OnAmbilWarnaListener
	@Override
	public final void onOk(AmbilWarnaDialog dialog, int color) 
	{
		// The picked colour value is stored as is and written to preferences by
		// BackgroundOkListener.
		selector.quoteTextColor = color;
	}

	@Override
	public final void onCancel(AmbilWarnaDialog dialog) 
	{
		// The colour stays as it was
	}
	
	//-----------------------------------------------------
	// Member Variables
	
	final BackgroundSelector selector;
}

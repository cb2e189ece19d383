/*
 * Each click builds and shows a new AmbilWarnaDialog on the clicked view's context. The dialog
 * opens at the selector's quoteTextColor and reports through a ColorPickedListener made from the
 * same selector.
 */
package com.RalriNor.myThoughts;

import android.content.Context;
import android.view.View;

/*
 * This listens for if the user clicks on the text color picker button of the
 * settings screen and shows the color picker dialog.
 */
final class ColorPickerClickListener 
	implements View.OnClickListener 
{
	 //-----------------------------------------------------
	 // Contructors
  ColorPickerClickListener(BackgroundSelector selector)
	{
    this.selector = selector;
	}
	 
  //-----------------------------------------------------
  // Overriden Methods from Android parent Class
  
	@Override
	public final void onClick(View view) 
	{
    Context context = view.getContext();
    // The picker opens on the current colour; BackgroundOkListener saves a pick.
    yuku.ambilwarna.AmbilWarnaDialog colorDialog = new yuku.ambilwarna.AmbilWarnaDialog(context, selector.quoteTextColor, new ColorPickedListener(selector) );
          
    colorDialog.show();
	}
	
	//---------------------------------------------------------Member Variables-----------------------------------
	
	final BackgroundSelector selector;

}

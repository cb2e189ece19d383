package com.RalriNor.myThoughts;

import android.content.Context;
import android.view.View;

/*
 * This listens for if the user clicks on the text color picker button and
 * shows the color picker dialog.
 */
final class WidgetColorListener 
	implements View.OnClickListener 
{
	 //-----------------------------------------------------
	 // Contructors
  WidgetColorListener(ConfigureWidget configureWidget)
	{
    this.widget = configureWidget;
	}
	 
  //-----------------------------------------------------
  // Overriden Methods from Android parent Class
  
	@Override
	public final void onClick(View view) 
	{
    Context context = view.getContext();
    // The picker opens on the widget's current colour. The listener writes any pick into this same
    // ConfigureWidget, and it is saved only when Ok is pressed.
    yuku.ambilwarna.AmbilWarnaDialog colorDialog = new yuku.ambilwarna.AmbilWarnaDialog(context, widget.quoteTextColor, new WidgetColorPickedListener(widget) );
          
    colorDialog.show();
	}
	
	//---------------------------------------------------------Member Variables-----------------------------------
	
	final ConfigureWidget widget;

}

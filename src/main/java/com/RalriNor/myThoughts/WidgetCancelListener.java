package com.RalriNor.myThoughts;

import android.view.View;

/*
 * This listens for if the user clicks the Cancel button
 */
final class WidgetCancelListener 
	implements View.OnClickListener 
{
	 //-----------------------------------------------------
	 // Contructors
  WidgetCancelListener(ConfigureWidget configureWidget)
	{
    this.widget = configureWidget;
	}
	 
  //-----------------------------------------------------
  // Overriden Methods from Android parent Class
  
	@Override
	public final void onClick(View view) 
	{
    // No result is set, so the caller gets RESULT_CANCELED; a widget still being added is then
    // dropped by the host.
    widget.finish();
	}
	
	//---------------------------------------------------------Member Variables-----------------------------------
	
	final ConfigureWidget widget;

}

package com.RalriNor.myThoughts;

import android.content.Intent;
import android.view.View;

/*
 * This listens for if the user clicks on the widget background button.  We
 * have to pop up a different Activity and let them choose the background.
 */
final class WidgetBackgroundListener 
	implements View.OnClickListener 
{
	 //-----------------------------------------------------
	 // Contructors
  WidgetBackgroundListener(ConfigureWidget configureWidget)
	{
    this.widget = configureWidget;
	}
	 
  //-----------------------------------------------------
  // Overriden Methods from Android parent Class
  
	@Override
	public final void onClick(View view) 
	{
	  Intent startIntent = new Intent(view.getContext(),
        WidgetBackgroundSelector.class);
	  // We will pass the current background so that the user
    // starts from the current value.
	  startIntent.putExtra("BackgroundID", widget.quoteBackgroundId);
    // Request code 2 separates this result from the frequency picker's code 1.
    // BackgroundItemClickListener sends the choice back under the same BackgroundID key.
    widget.startActivityForResult(startIntent, 2);
	}
		
	//---------------------------------------------------------Member Variables-----------------------------------
	
	final ConfigureWidget widget;

}

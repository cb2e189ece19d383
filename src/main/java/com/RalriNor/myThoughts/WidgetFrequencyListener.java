package com.RalriNor.myThoughts;

import android.content.Intent;
import android.view.View;

/*
 * This listens for if the user clicks on the widget frequency button.  We
 * have to pop up a different Activity and let them choose the update frequency
 * amount and time scale.
 */
final class WidgetFrequencyListener 
	implements View.OnClickListener 
{
	 //-----------------------------------------------------
	 // Contructors
  WidgetFrequencyListener(ConfigureWidget configureWidget)
	{
    this.widget = configureWidget;
	}
	 
  //-----------------------------------------------------
  // Overriden Methods from Android parent Class
  
	@Override
	public final void onClick(View view) 
	{
	  Intent startIntent = new Intent(view.getContext(),
        ConfigureWidgetUpdate.class);
	  // We will pass the current update frequency and period so that the user
    // starts from the current values.
	  startIntent.putExtra("UpdateFrequency", widget.updateFrequency);
	  startIntent.putExtra("UpdateTimePeriod", widget.updateTimePeriod);
    // Request code 1 is what lets the caller tell this result from the background picker's code 2.
    // The extra keys must match those ConfigureWidgetUpdate reads.
    widget.startActivityForResult(startIntent, 1);
	}
		
	//---------------------------------------------------------Member Variables-----------------------------------
	
	final ConfigureWidget widget;

}

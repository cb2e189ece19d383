package com.RalriNor.myThoughts;

import android.view.View;

/*
 * This listens for if the user clicks the Cancel button
 */
final class BackgroundCancelListener 
	implements View.OnClickListener 
{
	 //-----------------------------------------------------
	 // Contructors
  BackgroundCancelListener(BackgroundSelector selector)
	{
    this.selector = selector;
	}
	 
  //-----------------------------------------------------
  // Overriden Methods from Android parent Class
  
	@Override
	public final void onClick(View view) 
	{
    // No result is set, so the caller gets RESULT_CANCELED, and nothing chosen on this screen is
    // written.
    selector.finish();
	}
	
	//---------------------------------------------------------Member Variables-----------------------------------
	
	final BackgroundSelector selector;

}

package com.RalriNor.myThoughts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Sends the tapped grid position back to the caller as the BackgroundID extra and closes the
 * picker.
 */
final class BackgroundItemClickListener
	implements AdapterView.OnItemClickListener 
{

	//-----------------------------------------------------
	// Constructors
	
	BackgroundItemClickListener(WidgetBackgroundSelector selector)
	{
		this.selector = selector;
	}
	
	//-----------------------------------------------------
	// Overriden methods from Android parent classes
	
	/*
	 * (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
	  // Grid positions map one to one onto BackgroundResources.pickerBackgroundIds, the same array that
	  // sizes WidgetBackgroundGridAdapter, so the position is used directly as the id.
	  int backgroundId = position;
	  // Make sure we have a valid background id
	  if ( backgroundId < 0 || backgroundId >= BackgroundResources.pickerBackgroundIds.length )
	  {
	  	Toast.makeText(selector, "Cannot find the selected background, resetting to default", Toast.LENGTH_LONG).show();
	  	backgroundId = 0;
	  }
	  
	  Intent startIntent = new Intent();
    startIntent.putExtra( "BackgroundID", backgroundId );
      
    // RESULT_OK is sent even after the fallback, so the caller receives 0 rather than a cancel.
    selector.setResult(Activity.RESULT_OK, startIntent);
    selector.finish();  
	}


	//-----------------------------------------------------
	// Member Variables

	final WidgetBackgroundSelector selector;
}

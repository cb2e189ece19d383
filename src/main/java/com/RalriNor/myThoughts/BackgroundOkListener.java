/*
 * Saves the settings picked on the BackgroundSelector screen when Ok is clicked. The sibling
 * listeners hold the picks in the selector's fields; this class writes them to the
 * "QuotePreferences" store, returns RESULT_OK and closes the screen. Cancel only calls finish(),
 * so nothing is saved on that path.
 */
package com.RalriNor.myThoughts;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/*
 * This listens for if the user clicks the Ok button
 */
final class BackgroundOkListener 
	implements View.OnClickListener 
{
	 //-----------------------------------------------------
	 // Contructors
  BackgroundOkListener(BackgroundSelector selector)
	{
    this.selector = selector;
	}
	 
  //-----------------------------------------------------
  // Overriden Methods from Android parent Class
  
	@Override
	public final void onClick(View view) 
	{
  	// Save the background preference to the SharedPreferences
  	SharedPreferences preferences = selector.getSharedPreferences("QuotePreferences", Activity.MODE_PRIVATE);
  	SharedPreferences.Editor editor = preferences.edit();
  	editor.putInt("QuoteBackgroundIndex", selector.quoteBackgroundIndex);
  	editor.putInt("QuoteTextColorIndex1", selector.quoteTextColor);
  	editor.putInt("QuoteTextFontSize", selector.quoteTextFontSize);
  	editor.putInt("QuoteTextFontFace", selector.quoteTextFontFace);
  	editor.putInt("ThoughtSortBy", selector.thoughtSortBy);
    // commit() writes synchronously, so the stored values are in place before the result reaches
    // the caller.
    editor.commit();
    
  	// The Intent has no extras. The caller learns only that Ok was pressed and has to read the
  	// settings back from the preferences.
  	Intent startIntent = new Intent();
    selector.setResult(Activity.RESULT_OK, startIntent);
    
    selector.finish();
	}
	
	//---------------------------------------------------------Member Variables-----------------------------------
	
	final BackgroundSelector selector;

}

package com.RalriNor.myThoughts;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/*
 * This listens for if the user clicks the Ok button.  We save the
 * configuration values in SharedPreferenes database and send a
 * message to the widget to update the view.
 */
final class WidgetOkListener 
	implements View.OnClickListener 
{
	 //-----------------------------------------------------
	 // Contructors
  WidgetOkListener(ConfigureWidget configureWidget)
	{
    this.widget = configureWidget;
	}
	 
  //-----------------------------------------------------
  // Overriden Methods from Android parent Class
  
	@Override
	public final void onClick(View view) 
	{
  	// The unsuffixed file holds the latest choices as defaults for the next widget;
  	// WidgetFontFaceListener also writes the style there.
  	SharedPreferences preferences = widget.getApplicationContext().getSharedPreferences("QuotePreferences", Activity.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("WidgetQuoteTextColorIndex", widget.quoteTextColor);
    editor.putInt("WidgetQuoteTextFontSize", widget.quoteTextFontSize);
    editor.putInt("WidgetQuoteTextFontStyle", widget.quoteTextFontStyle);
    editor.putInt("WidgetQuoteShow", widget.quoteShow);
    editor.putInt("WidgetQuoteUpdateFrequency", widget.updateFrequency);
    editor.putInt("WidgetQuoteBackgroundId", widget.quoteBackgroundId);
    editor.putInt("WidgetQuoteTimePeriod", widget.updateTimePeriod);
    editor.putBoolean("WidgetQuoteConfigured", true);
    editor.putInt("WidgetSortBy", widget.sortBy);
    // commit writes synchronously, so both files are on disk before the update intent below is
    // sent.
    editor.commit();
    
    // Also store the values under the widget id so each widget can have
    // its own settings.
    SharedPreferences widgetpreferences = widget.getApplicationContext().getSharedPreferences("QuotePreferences" + widget.widgetId, Activity.MODE_PRIVATE);
    // Example: widget id 42 stores its own copy in the file named "QuotePreferences42".
    SharedPreferences.Editor widgetPreferenceEditor = widgetpreferences.edit();
    widgetPreferenceEditor.putInt("WidgetQuoteTextColorIndex", widget.quoteTextColor);
    widgetPreferenceEditor.putInt("WidgetQuoteTextFontSize", widget.quoteTextFontSize);
    widgetPreferenceEditor.putInt("WidgetQuoteTextFontStyle", widget.quoteTextFontStyle);
    widgetPreferenceEditor.putInt("WidgetQuoteShow", widget.quoteShow );
    widgetPreferenceEditor.putInt("WidgetQuoteUpdateFrequency", widget.updateFrequency);
    widgetPreferenceEditor.putInt("WidgetQuoteBackgroundId", widget.quoteBackgroundId);
    widgetPreferenceEditor.putInt("WidgetQuoteTimePeriod", widget.updateTimePeriod);
    widgetPreferenceEditor.putBoolean("WidgetQuoteConfigured", true);
    widgetPreferenceEditor.putInt("WidgetSortBy", widget.sortBy);
    widgetPreferenceEditor.commit();
    
    // We will send the message to the widget to update
    if ( widget.widgetId != AppWidgetManager.INVALID_APPWIDGET_ID )
    {
	    PendingIntent intent = ConfigureWidget.createPendingIntent(widget.getApplicationContext(), "update", widget.widgetId );
	
	    try 
	    {
	        intent.send();
	    } 
	    catch (PendingIntent.CanceledException e) 
	    {
	        // A cancelled intent is only logged; the id is still returned and the activity still
	        // closes.
	        e.printStackTrace(); 
	    }
	    // return the widget id to the caller and exit
	    Intent startIntent = new Intent();
	    // The widget host expects the widget id back with RESULT_OK before it keeps the new
	    // widget.
	    startIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.widgetId );
	    widget.setResult(Activity.RESULT_OK, startIntent);
	    widget.finish();
    }
	}
	
	//---------------------------------------------------------Member Variables-----------------------------------
	
	final ConfigureWidget widget;

}

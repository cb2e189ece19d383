package com.RalriNor.myThoughts;

import android.content.Context;
import android.widget.Toast;

/*
 * This class is used to show commonly used messages (toasts) so
 * that we don't have to keep passing a refernce to the context.
 */
public final class Messages 
{

	//-----------------------------------------------------
	// Constructors
	
	private Messages(Context context)
	{
	  this.context = context;
  }
  
	//-----------------------------------------------------
	// Methods
	
  /**
   * This has to be called before show() can display anything.
   */
  public static void init(Context context)
  {
  	// Each call replaces the previous instance, and a toast the old instance was showing is no
  	// longer cancelled by the next show.
  	instance = new Messages(context);
  }
	
	public static void show(String message)
	{
		// Before init has been called, show does nothing.
		if ( instance != null )
		{
			// hide any existing toast message so we don't build up a list of
			// messages to show
			if ( instance.toast != null )
			{
				instance.toast.cancel();
			}
			instance.toast = Toast.makeText(instance.context, message, Toast.LENGTH_LONG);
			instance.toast.show();
		}
	}
	
	//-----------------------------------------------------
	// Member Varialbles
	
	private static Messages instance = null;
	
	private Toast toast;
	
	private Context context;
}

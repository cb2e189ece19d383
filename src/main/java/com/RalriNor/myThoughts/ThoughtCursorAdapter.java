package com.RalriNor.myThoughts;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/*
 * This class maps the thought data to the ListView of the Search
 * Activity.
 */
public final class ThoughtCursorAdapter 
  extends SimpleCursorAdapter 
{
  
	//-----------------------------------------------------
	// Constructors
	
	public ThoughtCursorAdapter(Search search, Context context, Cursor cursor, String[] from, int[] to)
	{
    // The row layout goes to the parent and is also kept in layoutId, because getView inflates
    // rows itself.
    super(context, R.layout.searchlist_row, cursor, from, to);
    this.search = search;
    this.context = context;
    layoutId = R.layout.searchlist_row;
    this.cursor = cursor;
    // Created once here so rows don't each look up an inflater.
    inflater = LayoutInflater.from(this.context);
  }
  
	//-----------------------------------------------------
	// Overriden methods from Android parent classes
	
  @Override
  public final View getView(final int position, View convertView, ViewGroup parent) 
  {
    // If we couldn't move to the position then this must not be a valid view to map,
  	// just return the view unchanged.
  	if ( cursor.moveToPosition(position) )
  	{
  		// check if the view exists. If not, let's make it
      if (convertView == null) 
      {
      	
        // Cache the LinearLayout for faster 
        // refresh, inflate the xml file to pick up the LinearLayout
        convertView = inflater.inflate(layoutId, null);
                
        // Instantiate the helper class for the first time around.  We will cache this
        // for future list item views.
        search.thoughtHelper = new ThoughtListHelper(search);
        
        // Set helper to the holder
        search.thoughtHelper.thoughtText = (TextView)convertView.findViewById(R.id.SearchThought);
        search.thoughtHelper.dateText = (TextView)convertView.findViewById(R.id.SearchDate);
        
        // Set the text color and font for the list item.  This is only done
        // when the view is first created.
        search.thoughtHelper.thoughtText.setTextColor(search.thoughtColor);
        search.thoughtHelper.dateText.setTextColor(search.thoughtColor);
        
        // According to the appropriate text size from the preferences
        switch ( search.fontSize )
        {
        // Any fontSize other than 0 or 2 gets the medium sizes.
        case 0:
        	// tiny
           search.thoughtHelper.thoughtText.setTextSize(26);
           search.thoughtHelper.dateText.setTextSize(8);
           break;
        case 2:
        	// huge
            search.thoughtHelper.thoughtText.setTextSize(56);
            search.thoughtHelper.dateText.setTextSize(22);
            break;
        default:
        	// Medium (default)
           search.thoughtHelper.thoughtText.setTextSize(32);
           search.thoughtHelper.dateText.setTextSize(10);
           break;
        }
        // A null typeface means the default family with the style given by fontFace.
        search.thoughtHelper.thoughtText.setTypeface(null, search.fontFace);
        search.thoughtHelper.dateText.setTypeface(null, search.fontFace);
        
        search.thoughtHelper.favoriteImage = (ImageView)convertView.findViewById(R.id.searchListFavoriteImage);
        
        // All of this styling runs only when a row is first inflated, so a recycled row keeps the
        // colour, size and line settings it was built with.
        if ( search.showEntireThought )
	    {
        	// Fifty lines is the cap for showing the whole thought; anything longer is cut without
        	// an ellipsis.
        	search.thoughtHelper.thoughtText.setMaxLines(50);
        	search.thoughtHelper.thoughtText.setEllipsize(null);
	    }
	    else
	    {
        	search.thoughtHelper.thoughtText.setMaxLines(2);
        	search.thoughtHelper.thoughtText.setEllipsize(TextUtils.TruncateAt.END);
	    }
        
        // Set the helper as the tag for view
        convertView.setTag( search.thoughtHelper );
      } 
      else
      {
      	// Get the helper out from the view tag so we can get direct references
        // to the views.
    	  search.thoughtHelper = (ThoughtListHelper)convertView.getTag();
      }
      
      // Reads from the row the cursor was moved to above; the column indexes come from Search.
      String thoughtText = cursor.getString(search.nameColumn);
      String dateText = cursor.getString(search.dateColumn);
      
      search.thoughtHelper.thoughtText.setText(thoughtText);
      search.thoughtHelper.dateText.setText(dateText);
      // The row position is stored on the star so FavoriteClickListener knows which thought to
      // toggle. It is set on every bind because recycled rows change position.
      search.thoughtHelper.favoriteImage.setTag(position);
      // Set the image based on if the thought is a favorite or not
      if ( cursor.getInt(search.favoriteColumn) == 1 )
      {
    	  // Only a stored value of 1 counts as a favourite; any other value shows the other image.
    	  search.thoughtHelper.favoriteImage.setImageResource(R.drawable.star_button_normal_60);
      }
      else
      {
    	  search.thoughtHelper.favoriteImage.setImageResource(R.drawable.star_button_select_60);
      }
      
      // Each bind replaces the listener left on a recycled star.
      search.thoughtHelper.favoriteImage.setOnClickListener(new FavoriteClickListener(this));
  	}
    // return the view that is now ready to show on screen
    return convertView;
  }
  
  
  //-----------------------------------------------------
  // Member Varialbles
  
  private final Context context;
  /**
   * Shared with FavoriteClickListener, which restores its position after a toggle.
   */
  final Cursor cursor;
  private final LayoutInflater inflater;	// this is for speedy inflation
  private final int layoutId;
  final Search search;
  
}

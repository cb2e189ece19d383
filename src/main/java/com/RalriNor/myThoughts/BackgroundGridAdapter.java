package com.RalriNor.myThoughts;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/*
 * This class maps the background images to the list of the BackgroundSelector
 * Activity.
 */
public final class BackgroundGridAdapter
      extends BaseAdapter 
{
  
	//-----------------------------------------------------
	// Constructors
	
	public BackgroundGridAdapter(BackgroundSelector selector, Context context)
	{
    super();
    this.selector = selector;
    this.context = context;
    TypedArray a = selector.obtainStyledAttributes(Styleable.itemBackgroundAttrs);
    // Reads the first attribute in Styleable.itemBackgroundAttrs and stores 0 if the theme
    // doesn't resolve it. The array is recycled straight after and must not be read again.
    defaultBackground = a.getResourceId(0, 0);   
    a.recycle();
  }
  
  //-----------------------------------------------------
  // Overriden life cycle methods from Android parent classes
  
  @Override
  public final int getCount() 
  {
  	// Uses BackgroundResources.backgroundIds, not the pickerBackgroundIds of
  	// WidgetBackgroundGridAdapter, so positions here index this array.
  	return BackgroundResources.backgroundIds.length;
  }

  @Override
  public final Object getItem(int position)
  {
  	return position;
  }

  @Override
  public final long getItemId(int position)
  {
  	return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
      final ImageView backgroundImage;
      
      if (convertView == null) {
        backgroundImage = new ImageView( context );
        // convert the image size from dp to pixels
        final float imageDpiHeight = 90f;
        // Example: at densityScale 1.5 each cell is (int)(1.5 × 90) = 135 pixels square; the cast
        // drops fractions.
        final float imageDpiWidth = 90f;
        backgroundImage.setLayoutParams(
        		new AbsListView.LayoutParams( (int)(selector.densityScale * imageDpiWidth), (int)(selector.densityScale * imageDpiHeight) ) 
        		);
        // Images are shrunk to fit the cell but never enlarged.
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      }
      else
      {
        backgroundImage = (ImageView)convertView;
      }
      backgroundImage.setImageResource(BackgroundResources.backgroundIds[position]);
      return backgroundImage;
  }

	//-----------------------------------------------------
  // Member Varialbles
  
  private Context context;
  int defaultBackground;
  final BackgroundSelector selector;
   
}

/*
 * Feeds the grid of WidgetBackgroundSelector one ImageView per entry of
 * BackgroundResources.pickerBackgroundIds, reusing the views the grid hands back. The constructor
 * also reads one theme attribute from the selector into defaultBackground.
 */
package com.RalriNor.myThoughts;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/*
 * This class maps the widget background images to the list of the
 * WidgetBackgroundSelector Activity.
 */
public final class WidgetBackgroundGridAdapter
      extends BaseAdapter 
{
  
	//-----------------------------------------------------
	// Constructors
	
	public WidgetBackgroundGridAdapter(WidgetBackgroundSelector selector, Context context)
	{
    super();
    this.selector = selector;
    this.context = context;
    // The attributes resolve against the selector activity's theme, not the context argument,
    // although WidgetBackgroundSelector passes itself as both.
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
  	// The count follows pickerBackgroundIds, so every position passed to getView and to
  	// BackgroundItemClickListener indexes that array.
  	return BackgroundResources.pickerBackgroundIds.length;
  }

  @Override
  public final Object getItem(int position)
  {
  	// Both the item and its id are just the position.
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
      
      // Size, scale and padding are set only on new views; a reused view already has them.
      if (convertView == null) {
        backgroundImage = new ImageView(context);
        // The cell is 110 raw pixels square, unlike BackgroundGridAdapter, which scales by
        // density.
        backgroundImage.setLayoutParams( new AbsListView.LayoutParams( 110, 110 ) );
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        backgroundImage.setPadding(15, 5, 15, 5); 
      }
      else
      {
        backgroundImage = (ImageView)convertView;
      }
      // The image is set on every call, so a reused view never keeps the image of its former
      // position.
      backgroundImage.setImageResource(BackgroundResources.pickerBackgroundIds[position]);
      return backgroundImage;
  }

	//-----------------------------------------------------
  // Member Varialbles
  
  private Context context;
  /**
   * Filled by the constructor; nothing in this class reads it.
   */
  int defaultBackground;
  /**
   * Used in this class only for obtainStyledAttributes in the constructor.
   */
  final WidgetBackgroundSelector selector;
  
}

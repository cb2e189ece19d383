package com.RalriNor.MoreAppsByDeveloper;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

// Provide a reference to the views for each data item
	// Complex data items may need more than one view per item, and
	// you provide access to all the views for a data item in a view holder
public final class AppViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Views are looked up once per holder here, so binding a reused holder needs no findViewById
     * calls.
     */
    public CardView cardView;
    public TextView titleView;
    public TextView descriptionView;
    public ImageView iconView;
    public Button storeButton;
    public Button proButton;
    
    public AppViewHolder(View itemView)
    {
        super(itemView);
        
        // Each id must exist in the card layout, or the field is null and binding that view fails.
        cardView = (CardView) itemView.findViewById(ViewIds.appCard);
        titleView = (TextView) itemView.findViewById(ViewIds.appTitle);
        descriptionView = (TextView) itemView.findViewById(ViewIds.appDescription);
        iconView = (ImageView) itemView.findViewById(ViewIds.appIcon);
        storeButton = (Button) itemView.findViewById(ViewIds.storeButton);
        proButton = (Button) itemView.findViewById(ViewIds.proButton);
    }
}

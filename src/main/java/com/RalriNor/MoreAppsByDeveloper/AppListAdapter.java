/*
 * Shows one card per app in a RecyclerView by reading parallel lists at the same index: title,
 * description, icon resource, store link and optional pro link. onCreateViewHolder inflates a card
 * into an AppViewHolder. onBindViewHolder fills it and tags both buttons with the position, which
 * the click listeners read back to pick a link and open it through this adapter's context. All
 * lists must hold the same number of entries.
 */
package com.RalriNor.MoreAppsByDeveloper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class AppListAdapter extends RecyclerView.Adapter
{
	Context context;
	ArrayList<String> titles;
    ArrayList<String> descriptions;
    ArrayList<Integer> icons;
    ArrayList<String> links;
    ArrayList<String> proLinks;
    
    public AppListAdapter(Context context, ArrayList<String> titles, ArrayList<String> descriptions, ArrayList<Integer> icons, ArrayList<String> links, ArrayList<String> proLinks)
    {
    	super();
    	this.context = context;
    	this.titles=titles;
    	this.descriptions=descriptions;
    	this.icons=icons;
    	this.links=links;
    	this.proLinks=proLinks;
    }

	@Override
    public final int getItemCount()
    {
        // Only titles sets the count, so any shorter list makes get(position) throw during
        // binding.
        return titles.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
       super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        AppViewHolder appViewHolder = (AppViewHolder) holder;

        appViewHolder.titleView.setText(titles.get(position));
        appViewHolder.descriptionView.setText(descriptions.get(position));
        appViewHolder.iconView.setImageResource(icons.get(position));
        
        // Tags are set again on every bind because a recycled holder still carries its previous
        // position.
        appViewHolder.storeButton.setTag(position);
        appViewHolder.proButton.setTag(position);
        
        // An empty pro link hides the button, and the else branch shows it again on a recycled
        // card that was hidden.
        if (proLinks.get(position).equals(""))
        	appViewHolder.proButton.setVisibility(View.GONE);
        else
        	appViewHolder.proButton.setVisibility(View.VISIBLE);
        
        appViewHolder.storeButton.setOnClickListener(new OpenStoreListener(this));
        appViewHolder.proButton.setOnClickListener(new OpenProListener(this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(LayoutIds.cardLayout, viewGroup, false);
        AppViewHolder viewHolder = new AppViewHolder(itemView);

        return viewHolder;
    }
}

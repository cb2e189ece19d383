/*
 * Caches one row's favorite image, date and thought text views so ThoughtListAdapter can skip
 * findViewById when a row is reused.
 */
package com.RalriNor.myThoughts;

import android.widget.ImageView;
import android.widget.TextView;

final class ThoughtViewHolder {
    public ImageView favoriteImage;
    public TextView dateText;
    public TextView thoughtText;
    final ModifyThought owner;

    ThoughtViewHolder(ModifyThought owner) {
        this.owner = owner;
    }
}

/*
 * Binds rows of ModifyThought's list to a database cursor. getView moves the shared cursor to the
 * requested row and either inflates a new row view or reuses one, with its child views cached in a
 * ThoughtViewHolder. New rows are styled from ModifyThought's colour, font and expand settings,
 * then every row gets its text, date and favorite star. The holder is stored on ModifyThought
 * rather than locally, so after each successful getView that field refers to the row just bound.
 * Column indexes are taken from ModifyThought and must match this cursor.
 */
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

public final class ThoughtListAdapter extends SimpleCursorAdapter {
    private final LayoutInflater inflater;
    private final Context context;
    private final int rowLayoutId;
    /**
     * The same cursor given to the superclass. FavoriteClickListener reads it to save and restore
     * the position around a favorite toggle.
     */
    final Cursor cursor;
    final ModifyThought modifyThought;

    public ThoughtListAdapter(ModifyThought modifyThought, Context context,
                              Cursor cursor, String[] from, int[] to) {
        super(context, R.layout.modifythought_row, cursor, from, to);

        this.modifyThought = modifyThought;
        this.context = context;
        this.rowLayoutId = R.layout.modifythought_row;
        this.cursor = cursor;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        boolean isFavorite;

        // Ensure the cursor points to the proper position in the list
        if (this.cursor.moveToPosition(position)) {

            // Check to see if the view already exists, if not, create it
            if (convertView == null) {
                // Styling happens only at inflation. A recycled row keeps the colour, size,
                // typeface and line limit it was created with.
                convertView = inflater.inflate(this.rowLayoutId, null);

                modifyThought.holder = new ThoughtViewHolder(modifyThought);
                modifyThought.holder.thoughtText = (TextView) convertView.findViewById(R.id.tvThought);
                modifyThought.holder.dateText = (TextView) convertView.findViewById(R.id.tvDate);

                modifyThought.holder.thoughtText.setTextColor(modifyThought.textColor);
                modifyThought.holder.dateText.setTextColor(modifyThought.textColor);

                // Set the font size
                switch (modifyThought.fontSize) {
                    // fontSize 0 gives 26 for the thought and 8 for the date. 1, or any value
                    // outside 0 to 2, falls to 32 and 10. 2 gives 56 and 22.
                    case 0:
                        modifyThought.holder.thoughtText.setTextSize(26);
                        modifyThought.holder.dateText.setTextSize(8);
                        break;
                    case 1:
                    default:
                        modifyThought.holder.thoughtText.setTextSize(32);
                        modifyThought.holder.dateText.setTextSize(10);
                        break;
                    case 2:
                        modifyThought.holder.thoughtText.setTextSize(56);
                        modifyThought.holder.dateText.setTextSize(22);
                        break;
                }

                // Set the font face
                modifyThought.holder.thoughtText.setTypeface(null, modifyThought.fontFace);
                modifyThought.holder.dateText.setTypeface(null, modifyThought.fontFace);

                // Set the favorite image on the thought
                modifyThought.holder.favoriteImage = (ImageView) convertView.findViewById(R.id.searchListFavoriteImage);

                // Setup the "Show entire thought" ellipsize
                if (modifyThought.showEntireThought) {
                    // Expanded rows allow up to 50 lines with no ellipsis. Collapsed rows stop at
                    // two lines with an ellipsis at the end.
                    modifyThought.holder.thoughtText.setMaxLines(50);
                    modifyThought.holder.thoughtText.setEllipsize(null);
                }
                else {
                    modifyThought.holder.thoughtText.setMaxLines(2);
                    modifyThought.holder.thoughtText.setEllipsize(TextUtils.TruncateAt.END);
                }

                // The holder is stored on the view so the else branch can recover it when this
                // view comes back as convertView.
                convertView.setTag(modifyThought.holder);
            }
            else {
                modifyThought.holder = (ThoughtViewHolder) convertView.getTag();
            }

            // Get the current thought name
            String thoughtString = this.cursor.getString(modifyThought.nameColumnIndex);

            // Get the current thought date string
            String dateString = this.cursor.getString(modifyThought.dateColumnIndex);

            // Set the thought and date strings
            modifyThought.holder.thoughtText.setText(thoughtString);
            modifyThought.holder.dateText.setText(dateString);

            // Get the favorite indicator from the cursor (1 = favorite, 0 = not favorite)
            modifyThought.holder.favoriteImage.setTag(position);
            // The position tag set just above tells FavoriteClickListener which row's star was
            // tapped. Only a stored value of exactly 1 counts as favorite, so 0 or any other
            // number shows the other star image.
            isFavorite = this.cursor.getInt(modifyThought.favoriteColumnIndex) == 1;
            if (isFavorite)
                modifyThought.holder.favoriteImage.setImageResource(R.drawable.star_button_normal_60);
            else
                modifyThought.holder.favoriteImage.setImageResource(R.drawable.star_button_select_60);
            // A new listener is created on every bind and replaces whatever listener the recycled
            // image had.
            modifyThought.holder.favoriteImage.setOnClickListener(new FavoriteClickListener(this));
        }

        // When the cursor cannot reach the position, nothing is bound and convertView is returned
        // exactly as passed in.
        return convertView;
    }
}

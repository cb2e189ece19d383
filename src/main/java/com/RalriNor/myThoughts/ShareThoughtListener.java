/*
 * Builds an explicit intent for the ShareDataSocial activity and starts it. The intent carries the
 * current thought's text along with app-name, description, app-id and store-link strings. Apart
 * from the standard subject and text extras, the keys are plain string names, so renaming one
 * changes what the receiver finds under it.
 */
package com.RalriNor.myThoughts;

import android.content.Intent;
import android.view.View;

import com.RalriNor.ShareDataSocial.ShareDataSocial;

final class ShareThoughtListener implements View.OnClickListener {
    final MyThoughts myThoughts;

    ShareThoughtListener(MyThoughts myThoughts) {
        this.myThoughts = myThoughts;
    }

    @Override
    public final void onClick(View v) {
        // Share quote via SocialSharing App
        Intent shareIntent = new Intent(v.getContext(), ShareDataSocial.class);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                myThoughts.getString(R.string.app_name));
        shareIntent.putExtra("facebookAppId",
                myThoughts.getString(R.string.facebook_app_id));
        // Reads the name at the database's current position when the click happens, so the shared
        // text follows whichever thought is selected then, with a newline appended.
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                myThoughts.database.getCurrentName() + "\n");
        shareIntent.putExtra("facebookDescription",
                myThoughts.context.getString(R.string.facebook_available_on));
        shareIntent.putExtra("appName",
                myThoughts.context.getString(R.string.app_name));
        // The app_store string chooses the link: Amazon in any letter case selects url_amazon, and
        // any other value selects url_android.
        if (myThoughts.getString(R.string.app_store).equalsIgnoreCase(
                "Amazon")) {
            shareIntent
                    .putExtra("facebookURL",
                            myThoughts.getString(R.string.url_amazon));
        } else {
            shareIntent
                    .putExtra("facebookURL",
                            myThoughts.getString(R.string.url_android));
        }
        myThoughts.startActivity(shareIntent);
    }
}

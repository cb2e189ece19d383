/*
 * Turns a plain click on a view into opening the MyThoughts context menu for that same view.
 */
package com.RalriNor.myThoughts;

import android.view.View;

final class ContextMenuClickListener implements View.OnClickListener {
    final MyThoughts myThoughts;

    ContextMenuClickListener(MyThoughts myThoughts) {
        this.myThoughts = myThoughts;
    }

    @Override
    public final void onClick(View v) {
        // Show the context menu
        myThoughts.openContextMenu(v);
    }
}

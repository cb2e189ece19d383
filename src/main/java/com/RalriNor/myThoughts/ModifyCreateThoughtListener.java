/*
 * Dialog button handler that launches CreateThought from ModifyThought and waits for a result.
 */
package com.RalriNor.myThoughts;

import android.content.DialogInterface;
import android.content.Intent;

final class ModifyCreateThoughtListener implements DialogInterface.OnClickListener {
    final ModifyThought modifyThought;

    ModifyCreateThoughtListener(ModifyThought modifyThought) {
        this.modifyThought = modifyThought;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent launchThoughts = new Intent(this.modifyThought.context,
                                           CreateThought.class);
        // The result returns to ModifyThought's onActivityResult with request code 2, the code
        // shared by every CreateThought launch here.
        modifyThought.startActivityForResult(launchThoughts, 2);
    }
}

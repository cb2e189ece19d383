// Stand-in for the Facebook SDK's callback manager (a sign-in and sharing service, not served
// here): it receives the share dialog's activity result.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
	boolean onActivityResult(int requestCode, int resultCode, Intent data);
}

// Stand-in for the Facebook SDK's callback manager (not served here): no callbacks are
// registered, so a result is taken and nothing else happens.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public class CallbackManagerImpl implements CallbackManager {
	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return true;
	}
}

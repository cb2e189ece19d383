/*
 * Lets the user change an existing thought. onCreate reads the text and row id from the "thought"
 * and "thoughtId" extras (lowercase, unlike the "Thought" key the create screen reads), sets up
 * the ad banner from show_ads, builds a dialog, and gives this activity to the save and cancel
 * listeners. Without extras it logs an error, leaves the text box empty and leaves thoughtId at 0.
 */
package com.RalriNor.myThoughts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class EditThought extends Activity {
	private static final String TAG = EditThought.class.getSimpleName();
	
    protected void onCreate(android.os.Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	setContentView(R.layout.editthought);

		Bundle extras = getIntent().getExtras();
    	if( extras == null ) {
    		Log.e(TAG, "Error - must pass extras to edit thought" );
    	} else {
    		String thought = extras.getString("thought");
        
    		EditText et = (EditText) findViewById(R.id.etThoughtsList);
    		et.setText( thought );
    	
    		// Bundle.getLong returns 0 when the key is absent, so a caller that sends text but no
    		// id also yields 0.
    		this.thoughtId = extras.getLong("thoughtId");
    	}
		
		// save Context
		context = this;

        AdView adView = (AdView) findViewById(R.id.adViewAdMob);
        String show_ads= getString(R.string.show_ads);

        // Only the exact string "true" shows ads; any other value hides the banner and skips the
        // request.
        if( !show_ads.equals("true" )) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);							
        	AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)		
                .addTestDevice("6A59816EE1CA5510FAAA611BC682AB76")
                .addTestDevice("C2E209284D3509FCF30DD56227DBFAA0")
                .addTestDevice("53D68157EBCA63B58B71764CDBC83C69")
                .build();							
            adView.loadAd(adRequest);							
        }
        
        dialog = new AlertDialog.Builder(this).create();
        // The title reuses the create string; the dialog is built here but not shown.
        dialog.setTitle( getString(R.string.create) );
        dialog.setButton(getString(R.string.ok), new NoOpDialogClickListener(this) );	

        final Button buttonCreate = (Button) findViewById(R.id.buttonOK);
        buttonCreate.setOnClickListener(new SaveEditedThoughtClickListener(this));

        final Button buttonCancel = (Button) findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(new EditThoughtFinishListener(this));	
    }

	protected void onDestroy() {
		super.onDestroy();
		
		if( database != null ) {
			database.close();
		}
	}    															

    /**
     * Same rule as the create screen: "ab\n\n" gives "ab", a string made only of '\n' gives null,
     * and null or "" is returned as is.
     */
    public static String trimTrailingNewlines(String str) {
    	if( str == null || str.equals("") )
    		return str;

    	int index;
    	for(index=str.length()-1;index >= 0;index--) {		
    		if( str.charAt( index ) != '\n' )
    			break;
    	}

    	if( index < 0 )
    		return null;

    	return str.substring(0,index+1);
    }

    AlertDialog dialog;
    Context context;	
    ThoughtRepository database = null;
    /**
     * Row id of the thought being edited, set only from the extras in onCreate.
     */
    long thoughtId;		
}

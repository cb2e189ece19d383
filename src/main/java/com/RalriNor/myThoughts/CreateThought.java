/*
 * Lets the user type a new thought. onCreate fills the text box from an optional "Thought" extra,
 * shows or hides the ad banner according to the show_ads string resource, builds an alert dialog,
 * and hands this activity to the listeners on the OK and Cancel buttons. The dialog, context and
 * database fields are package-visible and are left for those listeners to use; onDestroy closes
 * the repository only if one has been set.
 */
package com.RalriNor.myThoughts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreateThought extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.createthought);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Have a passed in thought?
            String thought = extras.getString("Thought");
            EditText et = (EditText) findViewById(R.id.etThoughtsList);
            et.setText( thought );					
        }				

        // save Context
        context = this;

        AdView adView = (AdView) findViewById(R.id.adViewAdMob);
        String show_ads= getString(R.string.show_ads);

        // Only the exact string "true" shows ads; any other value, including "True", hides the
        // banner and sends no ad request.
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
        dialog.setTitle( getString(R.string.create) );
        // The dialog is only built here, not shown; its OK button gets an OkListener bound to this
        // activity.
        dialog.setButton(getString(R.string.ok), new OkListener(this) );

        final Button buttonCreate = (Button) findViewById(R.id.buttonOK);
        buttonCreate.setOnClickListener(new SaveThoughtClickListener(this));

        final Button buttonCancel = (Button) findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(new CancelThoughtClickListener(this));
    }			

    protected void onDestroy() {
        super.onDestroy();

        if( database != null ) {
            database.close();
        }				
    }
    			
    AlertDialog dialog;
    Context context;	
    ThoughtRepository database = null;
	
    public static int countLines(String str) 
    {				
        // Each '\n' and each '\r' counts on its own, so "a\nb" gives 2 but "a\r\nb" gives 3, and
        // an empty string still gives 1.
        Pattern p = Pattern.compile("\n|\r");
        Matcher m = p.matcher(str);
        int linecount=1;
		
        while(m.find()) 
            linecount++;

        return linecount;
    }
	
    /**
     * Scans back from the end past '\n' only: "ab\n\n" gives "ab", and "ab\r\n" gives "ab\r". Null
     * or "" comes back unchanged, but a string made only of '\n' gives null.
     */
    public static String trimTrailingNewlines(String str) 
    {
        if( str == null || str.equals("") )
            return str;

        int index;
        for(index=str.length()-1;index >= 0;index--) 
        {		
            if( str.charAt( index ) != '\n' )
                break;
        }

        if( index < 0 )
            return null;

        return str.substring(0,index+1);
    }
}

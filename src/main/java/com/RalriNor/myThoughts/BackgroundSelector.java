/*
 * Settings screen for how quotes are shown. It loads text colour, font size, font face, background
 * index and sort order from the QuotePreferences store, presets three spinners from them, and
 * wires each control to a listener that receives this activity. The fields are the working copy
 * those listeners read and change. With nothing stored, it opens on font size entry 1, face and
 * sort entry 0, and black text.
 */
package com.RalriNor.myThoughts;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Spinner;

public class BackgroundSelector extends Activity {

	Context context;
	float densityScale;

	/**
	 * Holds an ARGB colour value; the default is opaque black.
	 */
	int quoteTextColor = Color.BLACK;
	/**
	 * Position in fontSizeSelector_array; the default 1 is the second entry.
	 */
	int quoteTextFontSize = 1;
	/**
	 * Position in fontStyleSelector_array; thoughtSortBy likewise indexes sortArray.
	 */
	int quoteTextFontFace = 0;
	int thoughtSortBy = 0;

	/**
	 * Position in the background grid, loaded from QuotePreferences.
	 */
	int quoteBackgroundIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.backgroundselector);

		context = this;

		SharedPreferences settings = getSharedPreferences("QuotePreferences", MODE_PRIVATE);
		// The key QuoteTextColorIndex1 holds the colour itself, read as an ARGB int with black as
		// the default.
		quoteTextColor = settings.getInt("QuoteTextColorIndex1", Color.BLACK);
		quoteTextFontSize = settings.getInt("QuoteTextFontSize", 1);
		quoteTextFontFace = settings.getInt("QuoteTextFontFace", 0);
		quoteBackgroundIndex = settings.getInt("QuoteBackgroundIndex", 0);
		thoughtSortBy = settings.getInt("ThoughtSortBy", 0);

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int screenDensity = metrics.densityDpi;
		// Scale relative to the 160 dpi baseline: a 480 dpi screen gives 480 / 160f = 3.0. The f
		// suffix keeps the division in floating point, so 240 dpi gives 1.5 rather than 1.
		densityScale = screenDensity / 160f;

		Spinner fontSizeListbox = (Spinner) findViewById(R.id.fontSizeSelector);
		ArrayAdapter<CharSequence> fontSizeSelectorList = 
				ArrayAdapter.createFromResource(this, 
						R.array.fontSizeSelector_array, android.R.layout.simple_spinner_item);
		fontSizeSelectorList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fontSizeListbox.setAdapter(fontSizeSelectorList);
		// The stored index is used directly as a position, so it must lie within
		// fontSizeSelector_array.
		fontSizeListbox.setSelection(quoteTextFontSize);
		fontSizeListbox.setOnItemSelectedListener(new BackgroundFontSizeListener(this));

		Spinner fontStyleListbox = (Spinner) findViewById(R.id.fontFaceSelector);
		ArrayAdapter<CharSequence> fontStyleSelectorList = 
				ArrayAdapter.createFromResource(this,
						R.array.fontStyleSelector_array, android.R.layout.simple_spinner_item);
		fontStyleSelectorList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fontStyleListbox.setAdapter(fontStyleSelectorList);
		fontStyleListbox.setSelection(quoteTextFontFace);
		fontStyleListbox.setOnItemSelectedListener(new BackgroundFontFaceListener(this));

		Button selectQuoteTextColor = (Button) findViewById(R.id.buttonColorPicker);
		selectQuoteTextColor.setOnClickListener(new ColorPickerClickListener(this));

		Spinner sortbyListbox = (Spinner) findViewById(R.id.sortBy);
		ArrayAdapter<CharSequence> adapterSortByList = 
				ArrayAdapter.createFromResource(this, R.array.sortArray, android.R.layout.simple_spinner_item);  
		adapterSortByList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sortbyListbox.setAdapter(adapterSortByList);
		sortbyListbox.setSelection(thoughtSortBy);
		sortbyListbox.setOnItemSelectedListener(new BackgroundSortListener(this));

		GridView gridview = (GridView) findViewById(R.id.backgroundGridView);
		gridview.setAdapter(new BackgroundGridAdapter(this, this));
		gridview.setOnItemClickListener(new BackgroundSelectedListener(this));

		Button bOkay = (Button) findViewById(R.id.okButtonBackgroundSelector);
		bOkay.setOnClickListener(new BackgroundOkListener(this));

		Button bCancel = (Button) findViewById(R.id.cancelButtonBackgroundSelector);
		bCancel.setOnClickListener(new BackgroundCancelListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}

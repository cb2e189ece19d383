// Small working replacement for the aFileChooser library's chooser screen (not served here). It
// lists a folder, starting at external storage; a tapped folder opens, and a tapped file or the
// path typed in the text box comes back as a file Uri with RESULT_OK. The file need not exist.
package com.ipaulpro.afilechooser;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileChooserActivity extends ListActivity implements View.OnClickListener {
	private static final String PARENT = "..";

	private File folder;
	private EditText pathText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		pathText = new EditText(this);
		layout.addView(pathText);
		Button okButton = new Button(this);
		okButton.setText(android.R.string.ok);
		okButton.setOnClickListener(this);
		layout.addView(okButton);
		ListView list = new ListView(this);
		list.setId(android.R.id.list);
		layout.addView(list);
		setContentView(layout);
		showFolder(Environment.getExternalStorageDirectory());
	}

	private void showFolder(File newFolder) {
		folder = newFolder;
		pathText.setText(folder.getPath() + File.separator);
		List<String> names = new ArrayList<String>();
		if (folder.getParentFile() != null) {
			names.add(PARENT);
		}
		String[] children = folder.list();
		if (children != null) {
			Arrays.sort(children);
			names.addAll(Arrays.asList(children));
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		String name = (String) getListAdapter().getItem(position);
		File chosen = PARENT.equals(name) ? folder.getParentFile() : new File(folder, name);
		if (chosen.isDirectory()) {
			showFolder(chosen);
		} else {
			returnFile(chosen);
		}
	}

	@Override
	public void onClick(View view) {
		returnFile(new File(pathText.getText().toString()));
	}

	private void returnFile(File file) {
		setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		finish();
	}
}

/*
 * Backs up the stored thoughts to a CSV file and restores them, both through an external file
 * chooser started with request code 7890. The two start methods differ only in the FileOperation
 * extra, so onActivityResult tells backup from restore by the backupMode field, which must be set
 * before the chooser returns. Backup writes one name and date pair per thought. Restore hands the
 * picked Uri to ThoughtRepository and shows a summary dialog only when its report has errors.
 */
package com.RalriNor.myThoughts;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

import com.ipaulpro.afilechooser.FileChooserActivity;
import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.M)
public class BackupRestore extends Activity implements DialogInterface.OnCancelListener {

	private static final String TAG = BackupRestore.class.getSimpleName();
	/**
	 * Holds the single extension .csv, added in the static initializer.
	 */
	private static final ArrayList<String> allowedExtensions = new ArrayList<String>();
	
	Context context;
	boolean backupMode = false;

	File selectedFile = null;

	static {
		allowedExtensions.add(".csv");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.backup_restore);

		context = this;

		Button bBackup = (Button) findViewById(R.id.bBackupUserDefined);
		bBackup.setOnClickListener(new BackupClickListener(this));

		Button bRestore = (Button) findViewById(R.id.bRestoreUserDefined);
		bRestore.setOnClickListener(new RestoreClickListener(this));
	}

	// Opens the file chooser for picking the backup folder
	static void startBackupChooser(BackupRestore restore) {
		Intent intent = new Intent(restore.context, FileChooserActivity.class);
		intent.putExtra("com.ipaulpro.afilechooser.EXTRA_SELECT_FOLDER", true);
		intent.putExtra("FileOperation", "BACKUP");
		// Both choosers share request code 7890, the only code onActivityResult handles.
		restore.startActivityForResult(intent, 7890);
	}

	// Opens the file chooser for picking the file to restore from
	static void startRestoreChooser(BackupRestore restore) {
		Intent intent = new Intent(restore.context, FileChooserActivity.class);
		intent.putExtra("com.ipaulpro.afilechooser.EXTRA_SELECT_FOLDER", true);
		intent.putExtra("FileOperation", "RESTORE");
		restore.startActivityForResult(intent, 7890);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 7890:
			// A cancelled chooser, or any other request code, leaves everything untouched.
			if (resultCode == RESULT_OK) {
				if (backupMode) {
					Uri uri = data.getData();
					String path = null;
					// Messages must be initialised with this activity before any show call below.
					Messages.init(this);
					try {
						path = com.ipaulpro.afilechooser.utils.FileUtils.getPath(context, uri);
					} catch (URISyntaxException e) {
						e.printStackTrace();
						Messages.show("Error processing file selection, try again");
						// break leaves the switch, skipping the backup entirely.
						break;
					}
					File backupFile = new File(path);
					// A file that does not yet exist passes this check and is then created by
					// FileWriter.
					if (backupFile.exists() && (! backupFile.canWrite())) {
						Messages.show("Selected file is not writable by this application, try another file");
						break;
					}
					Messages.show("Writing thoughts to file: " + path);

					ThoughtRepository thoughtsRepository = 
							new ThoughtRepository(context);
					thoughtsRepository.open();					
					Cursor cursor = thoughtsRepository.getAllThoughtsByName();
					boolean error = false;
					CSVWriter writer = null;
					int outputCount = 0;
					if (cursor != null) {
						// The row count becomes the total reported on success, so it equals the
						// number of CSV lines written.
						outputCount = cursor.getCount();
					}
					// An empty table gives no cursor and counts as a failure, so no file is opened or
					// created.
					if (outputCount == 0) {
						Messages.show("There are no thoughts to backup");
						error = true;
					} else {
						try {
							writer = new CSVWriter(new FileWriter(backupFile));
						} catch (IOException e) {
							e.printStackTrace();
							Messages.show("Error creating or opening file for writing, try again");
							error = true;
						}	
						if (! error) {
							// Loops from the cursor's current row, so it relies on
							// getAllThoughtsByName returning a cursor already on its first row.
							while (! cursor.isAfterLast()) {
								String[] csvOutput = {thoughtsRepository.getThoughtName(cursor), thoughtsRepository.getThoughtDate(cursor)};
								writer.writeNext(csvOutput);
								cursor.moveToNext();
							}
						}
					}
					// The cursor and repository are closed on every path, before the writer, so
					// failure and success both release them.
					if (cursor != null)
						cursor.close();
					thoughtsRepository.close();

					if (writer != null)
						try {
							writer.close();
						} catch (IOException e) {
							e.printStackTrace();
							// A failed close can lose buffered output, so it turns a completed
							// loop into a reported failure.
							error = true;
						}

					if (error) {
						Messages.show("Backup failed");
					} else {
						Messages.show("Backup succeeded, number of thoughts saved: " + outputCount);
					}
				} else {
					ThoughtRepository thoughtsRepository = 
							new ThoughtRepository(context);

					// Read in a file from the external file system. The Uri
					// specifies which file to open.
					thoughtsRepository.open();
					Uri sourceUri = data.getData();
					ImportReport report = thoughtsRepository.importThoughtsFile(
							context, sourceUri);
					// A null report, or one with no errors, shows nothing; the repository is still
					// closed afterwards.
					if ((report != null) && (report.errorCount != 0)) {
						// lineNumber is one past the last line read, so a 10-line file gives
						// lineNumber 11 and reports 10.
						String reportText = "Summary:\n" + (report.lineNumber - 1) + " lines read\n";

						// skippedCount is how many rejected line numbers were kept, while
						// rejectedCount is the full total. With 12 rejections and a
						// maxTrackedLines of 10, ten numbers are listed, followed by an ellipsis.
						if (report.skippedCount != 0) {
							reportText += report.rejectedCount + 
									" line(s) skipped because of errors including line number(s): ";
							for (int index = 0; index < report.skippedCount; index++) {
								if (index != 0) reportText += ", ";
								reportText += report.skippedLines[index];
							}
							if (report.rejectedCount > report.maxTrackedLines) {
								reportText += "...";
							}
							reportText += "\n";
						}
						if (report.duplicateLineCount != 0) {
							// Same pattern: duplicateCount is the total and duplicateLineCount
							// limits the numbers listed.
							reportText += report.duplicateCount + 
									" line(s) skipped because thought already exists including line number(s): ";
							for (int index = 0; index < report.duplicateLineCount; index++) {
								if (index != 0) reportText += ", ";
								reportText += report.duplicateLines[index];
							}
							if (report.duplicateCount > report.maxTrackedLines) {
								reportText += "...";
							}
						}

						AlertDialog dialog = new AlertDialog.Builder(this).create();
						dialog.setTitle(getString(R.string.app_name));
						dialog.setMessage(reportText);
						// Dismissal is handled by ImportDismissListener.
						dialog.setButton(getString(R.string.ok), new ImportDismissListener(this));        
						dialog.show();
					}
					thoughtsRepository.close();
				}
			}
			break;
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		finish();
	}

}

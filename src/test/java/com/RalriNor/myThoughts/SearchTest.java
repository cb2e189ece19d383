/*
 * Robolectric tests of the Search screen. Each test calls open, which seeds the same three
 * thoughts, launches MyThoughts and follows its search menu item to the started Search activity.
 * The test then drives that screen's list, filter box, buttons, star and context menu. listed
 * reads the SearchThought text of every row in order, so the filter and delete tests compare whole
 * lists. The assertions take row 1 to be "Call mother", the second seeded name.
 */
package com.RalriNor.myThoughts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Search screen, opened from the main menu. */
public class SearchTest extends AppTestBase {

	private Search open() {
		seed("Walk the dog", "Call mother", "Dog food is low");
		MyThoughts main = launch(MyThoughts.class);
		main.onOptionsItemSelected(item(R.id.menu_search));
		return next(main, Search.class);
	}

	private static List<String> listed(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			names.add(text(row(list, i), R.id.SearchThought));
		}
		return names;
	}

	@Test
	public void typingAWordListsOnlyTheThoughtsContainingIt() {
		Search search = open();
		// Before any text is typed, all three seeded thoughts are listed.
		assertEquals(3, search.getListView().getCount());

		((EditText) search.findViewById(R.id.searchEditText)).setText("dog");

		// The match ignores case: "Dog food is low" is kept for "dog", and "Call mother" is
		// dropped.
		assertEquals(Arrays.asList("Walk the dog", "Dog food is low"), listed(search.getListView()));
	}

	@Test
	public void searchButtonAndExpandButtonWork() {
		Search search = open();
		search.findViewById(R.id.buttonExpandCollapse).performClick();
		// One click both stores this preference as true and swaps the button's background to the
		// collapse image.
		assertEquals(true, prefs().getBoolean("ShowEntireThoughtInList", false));
		assertEquals(R.drawable.collapse_button,
				shadowOf(search.findViewById(R.id.buttonExpandCollapse).getBackground()).getCreatedFromResId());

		((EditText) search.findViewById(R.id.searchEditText)).getText().append("mother");
		// The search button filters on the appended "mother". With expansion on, the row text is
		// then allowed 50 lines.
		search.findViewById(R.id.searchButton).performClick();
		assertEquals(Arrays.asList("Call mother"), listed(search.getListView()));
		assertEquals(50, ((TextView) row(search.getListView(), 0).findViewById(R.id.SearchThought)).getMaxLines());
	}

	@Test
	public void tappingARowStarMakesItAFavorite() {
		Search search = open();

		View star = row(search.getListView(), 1).findViewById(R.id.searchListFavoriteImage);
		star.performClick();
		// Runs the tasks the click queued on the main thread before the stored values and the
		// redrawn star are checked.
		ShadowLooper.idleMainLooper();

		// Only the second row, "Call mother", ends up with favorite set to 1, and its star image
		// changes to match.
		assertEquals(Arrays.asList("0", "1", "0"), column("favorite"));
		assertEquals(R.drawable.star_button_normal_60, shadowOf(((android.widget.ImageView)
				row(search.getListView(), 1).findViewById(R.id.searchListFavoriteImage)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void deleteFromTheContextMenuRemovesTheThought() {
		Search search = open();
		ListView list = search.getListView();
		row(list, 0);

		search.onContextItemSelected(rowItem(R.id.menu_delete, list, 1));
		// A negative answer to the confirmation dialog must leave all three thoughts stored.
		answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(3, storedNames().size());

		search.onContextItemSelected(rowItem(R.id.menu_delete, list, 1));
		// The positive answer removes row 1 both from storage and from the shown list.
		answerLatestDialog(DialogInterface.BUTTON_POSITIVE);

		assertEquals(Arrays.asList("Walk the dog", "Dog food is low"), storedNames());
		assertEquals(Arrays.asList("Walk the dog", "Dog food is low"), listed(search.getListView()));
	}

	@Test
	public void tappingARowOpensTheMainScreenAtIt() {
		Search search = open();

		shadowOf(search.getListView()).performItemClick(1);
		MyThoughts main = next(search, MyThoughts.class);

		assertEquals("Call mother", shown(main));
	}
}

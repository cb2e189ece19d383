/*
 * Tests MyThoughts, the main screen that shows one thought at a time with its date and a favorite
 * indicator. click() presses a view and idles the main looper so posted updates land. choose()
 * opens the menu that a tap on the thought shows and picks an item from it by title. Which thought
 * comes next depends on the ThoughtSortBy preference, where 1 is name order and 0 the stored
 * order, and on the static BackgroundResources.displayMode, where 1 limits Next and Previous to
 * favorites and 0 shows all thoughts. Several tests check which menu actions keep or reset that
 * mode.
 */
package com.RalriNor.myThoughts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.RalriNor.ShareDataSocial.ShareDataSocial;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

public class MainScreenTest extends AppTestBase {

	private static void click(MyThoughts main, int id) {
		main.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void showsStoredThoughtWithDateAndFavoriteStar() {
		seed("only thought");
		ThoughtRepository repository = new ThoughtRepository(context).open();
		// Sets flag 1 on id 1, the only seeded thought.
		repository.setFavorite(1, 1);
		repository.close();

		MyThoughts main = launch(MyThoughts.class);

		assertEquals("only thought", shown(main));
		assertEquals("Day 0", ((TextView) main.findViewById(R.id.tvDate)).getText().toString());
		// The indicator is VISIBLE for a favorite and INVISIBLE otherwise.
		assertEquals(View.VISIBLE, main.findViewById(R.id.favoriteIndicator).getVisibility());
	}

	@Test
	public void nextAndPreviousFollowTheSortOrderAndWrapAround() {
		// The thoughts are seeded out of name order so that the name sort shows.
		seed("b", "c", "a");
		prefs().edit().putInt("ThoughtSortBy", 1).commit();
		MyThoughts main = launch(MyThoughts.class);
		List<String> order = Arrays.asList("a", "b", "c");
		// The screen may start on any of the thoughts, so positions are measured from the one
		// first shown.
		int start = order.indexOf(shown(main));

		for (int step = 1; step <= 3; step++) {
			click(main, R.id.buttonNext);
			// Example: starting at "a" (index 0), Next shows b, then c, then a again.
			assertEquals(order.get((start + step) % 3), shown(main));
		}
		click(main, R.id.buttonPrevious);
		// Previous wraps backwards: from "a" it shows "c", at index (0 + 2) % 3.
		assertEquals(order.get((start + 2) % 3), shown(main));
	}

	@Test
	public void starButtonTogglesTheFavorite() {
		seed("one");
		MyThoughts main = launch(MyThoughts.class);
		assertEquals(View.INVISIBLE, main.findViewById(R.id.favoriteIndicator).getVisibility());

		click(main, R.id.buttonFavorite);
		// column gives each stored row's favorite flag as text.
		assertEquals(Arrays.asList("1"), column("favorite"));
		assertEquals(View.VISIBLE, main.findViewById(R.id.favoriteIndicator).getVisibility());

		click(main, R.id.buttonFavorite);
		assertEquals(Arrays.asList("0"), column("favorite"));
		assertEquals(View.INVISIBLE, main.findViewById(R.id.favoriteIndicator).getVisibility());
	}

	@Test
	public void favoritesViewIsRefusedWithoutFavoritesThenShowsOnlyThem() {
		seed("plain", "starred", "other");
		MyThoughts main = launch(MyThoughts.class);

		main.onOptionsItemSelected(item(R.id.menu_viewfavorites));
		// The view is refused while nothing is starred: the toast appears and the mode stays 0.
		assertEquals("There are no favorites to show.  Use 'star' button to add a favorite.", toast());
		assertEquals(0, BackgroundResources.displayMode);

		ThoughtRepository repository = new ThoughtRepository(context).open();
		repository.setFavorite(1, 2);
		repository.close();
		main.onOptionsItemSelected(item(R.id.menu_viewfavorites));
		assertEquals(1, BackgroundResources.displayMode);
		assertEquals("starred", shown(main));
		click(main, R.id.buttonNext);
		// With only one favorite, Next wraps back to the same thought.
		assertEquals("starred", shown(main));

		main.onOptionsItemSelected(item(R.id.menu_viewquotes));
		// The quotes item returns to all thoughts.
		assertEquals(0, BackgroundResources.displayMode);
	}

	/** Stores "plain" and a starred "starred", and opens the main screen in favorites view. */
	private MyThoughts favoritesViewOfPlainAndStarred() {
		seed("plain", "starred");
		ThoughtRepository repository = new ThoughtRepository(context).open();
		// Id 2 is "starred".
		repository.setFavorite(1, 2);
		repository.close();
		MyThoughts main = launch(MyThoughts.class);
		main.onOptionsItemSelected(item(R.id.menu_viewfavorites));
		return main;
	}

	@Test
	public void unstarringTheLastFavoriteInFavoritesViewReturnsToAllThoughts() {
		MyThoughts main = favoritesViewOfPlainAndStarred();

		// Clears the only favorite while favorites mode is on.
		click(main, R.id.buttonFavorite);

		assertEquals(Arrays.asList("0", "0"), column("favorite"));
		// With no favorites left the screen drops back to all thoughts and shows a dialog.
		assertEquals(0, BackgroundResources.displayMode);
		assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
	}

	@Test
	public void sortingAndNewSettingsKeepTheFavoritesView() {
		MyThoughts main = favoritesViewOfPlainAndStarred();

		main.onOptionsItemSelected(item(R.id.menu_sort_by));
		// Re-sorting keeps favorites mode.
		assertEquals(1, BackgroundResources.displayMode);
		main.onOptionsItemSelected(item(R.id.menu_changebackground));
		BackgroundSelector selector = next(main, BackgroundSelector.class);
		selector.findViewById(R.id.okButtonBackgroundSelector).performClick();
		// Returning from the background selector keeps the mode too, and Next still cycles through
		// favorites only.
		returnResult(main, selector);
		assertEquals(1, BackgroundResources.displayMode);
		click(main, R.id.buttonNext);
		assertEquals("starred", shown(main));
	}

	@Test
	public void sortItemTogglesAndKeepsTheOrder() {
		seed("one", "two");
		MyThoughts main = launch(MyThoughts.class);
		String before = shown(main);

		main.onOptionsItemSelected(item(R.id.menu_sort_by));
		assertEquals(1, prefs().getInt("ThoughtSortBy", -1));
		// Changing the sort reloads the thoughts but stays on the same one.
		assertEquals(before, shown(main));

		main.onOptionsItemSelected(item(R.id.menu_sort_by));
		assertEquals(0, prefs().getInt("ThoughtSortBy", -1));
	}

	@Test
	public void favoriteMarksTheShownThoughtInTextOrder() {
		seed("Zip up the tent", "Ask Mia about the recipe", "Buy bread");
		MyThoughts main = launch(MyThoughts.class);
		// Switching to name order first makes the shown thought's place in the cursor differ from
		// its stored row.
		main.onOptionsItemSelected(item(R.id.menu_sort_by));
		String thought = shown(main);
		List<String> order = Arrays.asList("Ask Mia about the recipe", "Buy bread", "Zip up the tent");

		click(main, R.id.buttonFavorite);
		// storedNames and column share the stored row order, so the shown name's index picks out
		// its flag.
		assertEquals("1", column("favorite").get(storedNames().indexOf(thought)));
		assertEquals(View.VISIBLE, main.findViewById(R.id.favoriteIndicator).getVisibility());
		click(main, R.id.buttonFavorite);
		assertEquals(Arrays.asList("0", "0", "0"), column("favorite"));
		click(main, R.id.buttonNext);
		// Next follows name order, so from "Buy bread" it moves to "Zip up the tent".
		assertEquals(order.get((order.indexOf(thought) + 1) % 3), shown(main));
	}

	@Test
	public void deleteAsksThenMovesOnAndOpensTheListWhenNoneAreLeft() {
		seed("first", "second");
		MyThoughts main = launch(MyThoughts.class);
		String doomed = shown(main);

		main.onOptionsItemSelected(item(R.id.menu_delete));
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		// The confirmation text is the delete_thought string.
		assertEquals(main.getString(R.string.delete_thought), shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		assertEquals(1, storedNames().size());
		// After the delete the screen moves on to the remaining thought.
		assertNotEquals(doomed, shown(main));
		assertEquals(storedNames().get(0), shown(main));

		main.onOptionsItemSelected(item(R.id.menu_delete));
		answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, storedNames().size());
		// Deleting the last thought opens the list screen.
		assertEquals(ModifyThought.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** Taps the shown thought and chooses the titled item of the menu it opens. */
	private static void choose(MyThoughts main, String title) {
		click(main, R.id.tvThought);
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		// The title proves this dialog is the thought menu.
		assertEquals("What do you want to do with this thought?", shadowOf(menu).getTitle().toString());
		ListView items = menu.getListView();
		for (int i = 0; i < items.getAdapter().getCount(); i++) {
			// Items are matched by title, so the helper does not depend on their order.
			if (title.equals(((MenuItem) items.getAdapter().getItem(i)).getTitle().toString())) {
				shadowOf(items).performItemClick(i);
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		// Fails the test when no item has the title.
		throw new AssertionError("no menu item " + title);
	}

	@Test
	public void tappingTheThoughtOpensItsMenuWhoseItemsWork() {
		long[] ids = seed("one", "two");
		MyThoughts main = launch(MyThoughts.class);
		String thought = shown(main);

		choose(main, "Modify");
		Intent edit = shadowOf(main).getNextStartedActivity();
		assertEquals(EditThought.class.getName(), edit.getComponent().getClassName());
		assertEquals(thought, edit.getStringExtra("thought"));
		// The id extra must belong to the shown thought, whichever one the screen started on.
		assertEquals(ids[thought.equals("one") ? 0 : 1], edit.getLongExtra("thoughtId", -1));

		choose(main, "Share");
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(ShareDataSocial.class.getName(), share.getComponent().getClassName());
		assertEquals(thought + "\n", share.getStringExtra(Intent.EXTRA_TEXT));

		choose(main, "Show All");
		assertEquals(ModifyThought.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Show All also finishes the main screen.
		assertTrue(main.isFinishing());
	}
}

/*
 * Exercises ModifyThought, the list of every stored thought. Each row shows the text, the date and
 * a star image. The expand button switches how many lines a row shows and saves that choice in
 * preferences. Tapping a row opens the main screen at that row, and the context menu modifies,
 * shares, shows or deletes the pressed row. star() reads which drawable resource a row's star was
 * created from, which is how favorites are told apart: star_button_normal_60 marks a favorite and
 * star_button_select_60 a plain thought.
 */
package com.RalriNor.myThoughts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.RalriNor.ShareDataSocial.ShareDataSocial;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** ModifyThought, the list of all thoughts. */
public class ListScreenTest extends AppTestBase {

	private static int star(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.searchListFavoriteImage)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listsEveryThoughtWithDateAndStar() {
		seed("first", "second", "third");
		ThoughtRepository repository = new ThoughtRepository(context).open();
		// setFavorite takes the flag first and the id second, and id 2 is "second" here.
		repository.setFavorite(1, 2);
		repository.close();

		ListView list = launch(ModifyThought.class).getListView();

		assertEquals(3, list.getCount());
		View second = row(list, 1);
		assertEquals("second", text(second, R.id.tvThought));
		assertEquals("Day 1", text(second, R.id.tvDate));
		// The favorite row "second" gets the normal star, and the plain first row gets the select
		// star.
		assertEquals(R.drawable.star_button_normal_60, star(second));
		assertEquals(R.drawable.star_button_select_60, star(row(list, 0)));
	}

	@Test
	public void expandButtonTogglesAndKeepsTheSetting() {
		seed("a thought");
		ModifyThought screen = launch(ModifyThought.class);
		View button = screen.findViewById(R.id.buttonExpandCollapse);
		// Collapsed is the starting state while the preference is unset.
		assertEquals(R.drawable.expand_button, shadowOf(button.getBackground()).getCreatedFromResId());

		button.performClick();

		assertTrue(prefs().getBoolean("ShowEntireThoughtInList", false));
		assertEquals(R.drawable.collapse_button, shadowOf(button.getBackground()).getCreatedFromResId());
		// Expanded rows allow up to 50 lines.
		assertEquals(50, ((TextView) row(screen.getListView(), 0).findViewById(R.id.tvThought)).getMaxLines());
		button.performClick();
		// A default of true makes this pass only if the second click stored false under the key.
		assertEquals(false, prefs().getBoolean("ShowEntireThoughtInList", true));
	}

	@Test
	public void rowStarTogglesItsFavorite() {
		seed("first", "second");
		ListView list = launch(ModifyThought.class).getListView();

		// Clicking a row's star writes the flag for that row alone.
		row(list, 1).findViewById(R.id.searchListFavoriteImage).performClick();
		ShadowLooper.idleMainLooper();

		assertEquals(Arrays.asList("0", "1"), column("favorite"));
		// The row is fetched again, so its refreshed star is the one checked.
		assertEquals(R.drawable.star_button_normal_60, star(row(list, 1)));
		row(list, 1).findViewById(R.id.searchListFavoriteImage).performClick();
		// A second click clears the flag again.
		assertEquals(Arrays.asList("0", "0"), column("favorite"));
	}

	@Test
	public void tappingARowOpensTheMainScreenAtIt() {
		seed("first", "second", "third");
		ModifyThought screen = launch(ModifyThought.class);

		// Position 2 is "third", and the main screen opens showing it.
		shadowOf(screen.getListView()).performItemClick(2);
		MyThoughts main = next(screen, MyThoughts.class);

		assertEquals("third", shown(main));
	}

	@Test
	public void contextMenuItemsWork() {
		long[] ids = seed("first", "second", "third");
		ModifyThought screen = launch(ModifyThought.class);
		ListView list = screen.getListView();
		row(list, 0);

		screen.onContextItemSelected(rowItem(R.id.menu_modify, list, 1));
		Intent edit = shadowOf(screen).getNextStartedActivity();
		assertEquals(EditThought.class.getName(), edit.getComponent().getClassName());
		// The edit intent carries the row's text and database id under "thought" and "thoughtId".
		assertEquals("second", edit.getStringExtra("thought"));
		assertEquals(ids[1], edit.getLongExtra("thoughtId", -1));

		screen.onContextItemSelected(rowItem(R.id.menu_share, list, 1));
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShareDataSocial.class.getName(), share.getComponent().getClassName());
		// The shared text is the thought followed by a newline.
		assertEquals("second\n", share.getStringExtra(Intent.EXTRA_TEXT));

		screen.onContextItemSelected(rowItem(R.id.menu_show, list, 2));
		// Show passes the text under "Thought", with a capital T, unlike the edit extra.
		assertEquals("third", shadowOf(screen).getNextStartedActivity().getStringExtra("Thought"));

		screen.onContextItemSelected(rowItem(R.id.menu_delete, list, 0));
		// Delete acts only after a positive answer, and the list count then drops to 2.
		answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("second", "third"), storedNames());
		assertEquals(2, list.getCount());
	}

	@Test
	public void contextMenuItemsActOnThePressedRowWhileFavoritesAreShown() {
		seed("first", "second", "third");
		ThoughtRepository repository = new ThoughtRepository(context).open();
		repository.setFavorite(1, 1);
		repository.close();
		// displayMode is a static field, so it is set before launch and the screens start in
		// favorites mode, where only "first" is a favorite.
		BackgroundResources.displayMode = 1;
		ModifyThought screen = launch(ModifyThought.class);
		ListView list = screen.getListView();
		row(list, 0);

		// The list still has "second" at row 1 in this mode, and every action below must act on
		// that row.
		screen.onContextItemSelected(rowItem(R.id.menu_modify, list, 1));
		EditThought edit = next(screen, EditThought.class);
		assertEquals("second", ((TextView) edit.findViewById(R.id.etThoughtsList)).getText().toString());
		// OK with unchanged text leaves all three names as they were.
		edit.findViewById(R.id.buttonOK).performClick();
		assertEquals(Arrays.asList("first", "second", "third"), storedNames());

		screen.onContextItemSelected(rowItem(R.id.menu_share, list, 1));
		assertEquals("second\n", shadowOf(screen).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

		screen.onContextItemSelected(rowItem(R.id.menu_show, list, 1));
		MyThoughts main = next(screen, MyThoughts.class);
		// The main screen opens on "second" even though it is not a favorite.
		assertEquals("second", shown(main));
	}

	@Test
	public void anEmptyListOffersToCreateAThought() {
		ModifyThought screen = launch(ModifyThought.class);

		// With no thoughts the screen offers to create one in a dialog, and its positive button
		// starts CreateThought.
		answerLatestDialog(DialogInterface.BUTTON_POSITIVE);

		assertEquals(CreateThought.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}

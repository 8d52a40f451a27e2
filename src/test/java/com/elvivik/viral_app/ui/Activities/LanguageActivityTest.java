/*
 * Tests the language picker opened from home. It covers which rows start checked from the saved
 * LANGUAGE_DEFAULT ids, what Select and Back store, Select before the list loads, and the
 * adapter's single-choice mode. openFromHome seeds the saved ids in SessionManager before
 * launching home, then waits for the four languages the replacement server returns. Rows 0 to 3
 * hold the languages with ids 1 to 4, which is how saved ids line up with checked rows.
 */
package com.elvivik.viral_app.ui.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.viral_app.Host;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.comment.model.LocalizedImage;
import com.elvivik.viral_app.feed.CategorySelectAdapter;
import com.elvivik.viral_app.session.SessionManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    private static LanguageActivity openFromHome(String saved) throws Exception {
        // Stored before home opens, so the picker finds it when it loads.
        new SessionManager(RuntimeEnvironment.getApplication()).putString("LANGUAGE_DEFAULT", saved);
        Activity home = Host.launch();
        home.findViewById(R.id.button_languages_main).performClick();
        LanguageActivity languages = Host.follow(home);
        RecyclerView list = languages.findViewById(R.id.selection_list);
        Host.waitFor(() -> list.getChildCount() == 4);
        return languages;
    }

    private static boolean checked(RecyclerView list, int row) {
        return ((CheckedTextView) list.getChildAt(row).findViewById(R.id.checked_text_view_item_category)).isChecked();
    }

    @Test
    public void listsTheServersLanguagesWithTheSavedOnesChecked() throws Exception {
        // Saved "2,4" checks rows 1 and 3, because row r holds id r + 1.
        RecyclerView list = openFromHome("2,4").findViewById(R.id.selection_list);
        assertEquals("Français", ((TextView) list.getChildAt(1).findViewById(R.id.text_view_item_category_title)).getText().toString());
        assertFalse(checked(list, 0));
        assertTrue(checked(list, 1));
        assertFalse(checked(list, 2));
        assertTrue(checked(list, 3));
    }

    @Test
    public void selectSavesTheCheckedIdsAndCloses() throws Exception {
        LanguageActivity activity = openFromHome("");
        RecyclerView list = activity.findViewById(R.id.selection_list);
        // The taps toggle rows 0 and 2, which are ids 1 and 3, so Select saves "1,3".
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        activity.findViewById(R.id.button_select_langauge).performClick();

        assertEquals("1,3", new SessionManager(activity).getString("LANGUAGE_DEFAULT"));
        // Select also stores the full list as JSON under the languages key of the languages
        // preferences. The enabled flags match the taps.
        List<LocalizedImage> stored = new Gson().fromJson(activity.getSharedPreferences("languages", Context.MODE_PRIVATE)
                .getString("languages", null), new TypeToken<List<LocalizedImage>>() { }.getType());
        assertEquals(4, stored.size());
        assertTrue(stored.get(0).isEnabled() && stored.get(2).isEnabled());
        assertFalse(stored.get(1).isEnabled() || stored.get(3).isEnabled());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesWithoutSaving() throws Exception {
        LanguageActivity activity = openFromHome("2");
        ((RecyclerView) activity.findViewById(R.id.selection_list)).getChildAt(0).performClick();
        // The earlier tap on row 0 is dropped: Back finishes without writing the saved ids.
        activity.findViewById(R.id.button_back_langauge).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("2", new SessionManager(activity).getString("LANGUAGE_DEFAULT"));
    }

    @Test
    public void selectBeforeTheLanguagesArriveSavesNothing() throws Exception {
        new SessionManager(RuntimeEnvironment.getApplication()).putString("LANGUAGE_DEFAULT", "2");
        // With the server down the list never fills, so the test waits for the loader to be hidden
        // instead.
        Host.server().stop();
        try {
            LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
            Host.waitFor(() -> activity.findViewById(R.id.simple_arc_loader_lang).getVisibility() == View.GONE);
            // Select with no languages loaded neither closes the screen nor overwrites "2".
            activity.findViewById(R.id.button_select_langauge).performClick();
            assertFalse(activity.isFinishing());
            assertEquals("2", new SessionManager(activity).getString("LANGUAGE_DEFAULT"));
        } finally {
            // The server is restarted even on failure, so later tests can reach it.
            Host.restartServer();
        }
    }

    @Test
    public void singleChoiceTapClearsTheOtherRows() throws Exception {
        // The opened picker only supplies the context and the adapter's last argument. The rows
        // tested here are built by the test itself.
        LanguageActivity activity = openFromHome("1,2");
        List<LocalizedImage> items = new Gson().fromJson("[{\"id\":1,\"language\":\"a\"},{\"id\":2,\"language\":\"b\"}]",
                new TypeToken<List<LocalizedImage>>() { }.getType());
        items.get(0).setEnabled(true);
        RecyclerView list = new RecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Built with false as its third argument, the adapter behaves as single choice in this
        // test.
        list.setAdapter(new CategorySelectAdapter(activity, items, false, activity));
        // Tapping row 1 clears the row that was checked before, both in the data and in the shown
        // check marks.
        list.getChildAt(1).performClick();
        assertFalse(items.get(0).isEnabled());
        assertTrue(items.get(1).isEnabled());
        assertFalse(checked(list, 0));
        assertTrue(checked(list, 1));
    }
}

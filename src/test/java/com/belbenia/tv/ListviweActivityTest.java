/*
 * Drives ListviweActivity, the screen listing saved entries, through its real widgets under
 * Robolectric. Tests seed SharedPreferences with a Gson JSON list before launch, reach the screen
 * through EngActivity's timer so it gets the intent a user's start produces, then click views and
 * check the activity's fields, view visibility and the stored JSON. Both helpers that wait idle
 * the main looper, because posted and delayed work runs only then.
 */
package com.belbenia.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.strings.codec.runtime.decoder.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/*
 * Every hidden key is "" here, so an entry is a map with the one key "". Entries the editor saves
 * hold a String there, which EntryAdapter casts to the query list (ClassCastException on bind), so
 * the tests that must render entries seed ones whose "" value is a query list.
 */
@RunWith(RobolectricTestRunner.class)
public class ListviweActivityTest {

    /**
     * Runs every task already due on the paused main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 seconds, idling between checks; used for the splash
     * timer and for the empty state that appears after a delay.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
            idle();
        }
        throw new AssertionError("timed out");
    }

    /**
     * Opens the same preferences file the activity reads and writes, under the decoded file name.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
    }

    /**
     * Each URL becomes one entry whose value is a one-element list, matching what EntryAdapter
     * reads.
     */
    private static void seed(String... urls) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (String url : urls) {
            HashMap<String, Object> entry = new HashMap<>();
            entry.put(StringDecoder.decode(""), new ArrayList<>(Arrays.asList(url)));
            list.add(entry);
        }
        // commit writes synchronously, so the data is stored before launch builds the activity.
        prefs().edit().putString(StringDecoder.decode(""), new Gson().toJson(list)).commit();
    }

    /** Starts the app as a person does: the splash screen's timer opens the home screen. */
    private static ActivityController<ListviweActivity> launch() throws InterruptedException {
        EngActivity eng = Robolectric.buildActivity(EngActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda hand the found intent out; the loop ends once
        // EngActivity has started something.
        waitFor(() -> (next[0] = shadowOf(eng).getNextStartedActivity()) != null);
        assertEquals(ListviweActivity.class.getName(), next[0].getComponent().getClassName());
        // Building from the splash's own intent passes on whatever extras it set.
        ActivityController<ListviweActivity> controller = Robolectric.buildActivity(ListviweActivity.class, next[0]).setup();
        idle();
        return controller;
    }

    private static String badge(ListviweActivity a, int row) {
        return ((TextView) a.entryList.getChildAt(row).findViewById(R.id.cardBadgeText)).getText().toString();
    }

    private static void type(ListviweActivity a, String name, String query, String param) {
        a.nameInput.setText(name);
        a.queryInput.setText(query);
        a.paramInput.setText(param);
    }

    @Test
    public void savedEntriesShowAgainAfterRecreate() throws Exception {
        seed("http://a/1");
        ActivityController<ListviweActivity> controller = launch();
        assertEquals(1, controller.get().entryList.getChildCount());
        // recreate destroys and rebuilds the activity, so the row below must come from reloading
        // preferences, not from kept state.
        controller.recreate();
        idle();
        ListviweActivity a = controller.get();
        assertEquals(1, a.entryList.getChildCount());
        assertEquals("http://a/1", badge(a, 0));
        assertEquals(View.GONE, a.emptyStateView.getVisibility());
    }

    @Test
    public void saveNeedsNameAndQueryAndBackClosesEditor() throws Exception {
        ListviweActivity a = launch().get();
        a.addFab.performClick();
        // Only the name is empty, so only the name field may get an error.
        type(a, "", "http://a/1", "");
        a.findViewById(R.id.saveButton).performClick();
        assertNotNull(a.nameInput.getError());
        assertNull(a.queryInput.getError());
        // The editor's back button closes the panel without finishing, and with nothing saved the
        // empty state shows again.
        a.findViewById(R.id.backButton).performClick();
        assertEquals(View.GONE, a.editorPanel.getVisibility());
        assertEquals(View.VISIBLE, a.emptyStateView.getVisibility());
        assertFalse(a.isFinishing());

        a.addFab.performClick();
        type(a, "n", "", "");
        a.findViewById(R.id.saveButton).performClick();
        assertNotNull(a.queryInput.getError());
        assertTrue(a.entries.isEmpty());
        // A rejected save writes nothing, not even an empty list.
        assertFalse(prefs().contains(StringDecoder.decode("")));
        // The first press closes the editor opened above; only the second finishes the activity.
        a.onBackPressed();
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** Copy is not tested: getSystemService("") is null, so CopyClickListener stops with an NPE. */
    @Test
    public void removeQueryAfterConfirmCancelKeepsIt() throws Exception {
        ListviweActivity a = launch().get();
        a.addFab.performClick();
        for (String url : new String[]{"http://a/1", "http://a/2"}) {
            a.queryInput.setText(url);
            // Each click adds the current query text to queryList, giving two rows in order.
            a.addQueryButton.performClick();
        }
        idle();
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            a.queryListView.getChildAt(0).findViewById(R.id.rowIcon).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
            idle();
            assertFalse(dialog.isShowing());
        }
        assertEquals(Arrays.asList("http://a/2"), a.queryList);
        assertEquals(1, a.queryListView.getChildCount());
    }

    @Test
    public void longPressCancelAndDeleteTheLastGivesTheEmptyState() throws Exception {
        seed("http://a/1");
        ListviweActivity a = launch().get();
        // A long press opens optionsDialog; its cancel must close it with the entry still there.
        a.entryList.getChildAt(0).performLongClick();
        a.optionsDialog.findViewById(R.id.cancel).performClick();
        assertFalse(a.optionsDialog.isShowing());
        assertEquals(1, a.entries.size());

        a.entryList.getChildAt(0).performLongClick();
        a.optionsDialog.findViewById(R.id.delete).performClick();
        assertTrue(a.entries.isEmpty());
        // Deleting the last entry stores the empty JSON array "[]" rather than removing the key.
        assertEquals("[]", prefs().getString(StringDecoder.decode(""), null));
        // The list hides at once while the empty state appears only later, hence the wait below.
        assertEquals(View.GONE, a.listContainer.getVisibility());
        waitFor(() -> a.emptyStateView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tapEntryStartsChosenActivityWithExtras() throws Exception {
        seed("http://a/1");
        ListviweActivity a = launch().get();
        a.entryList.getChildAt(0).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("[http://a/1]", started.getStringExtra(StringDecoder.decode("")));
    }

    @Test
    public void privacyControlOpensPrivacyScreen() throws Exception {
        ListviweActivity a = launch().get();
        // The privacy control starts PrivacyActivity.
        a.findViewById(R.id.privacyButton).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric tests for how AppActivity reacts to a status record, either served over HTTP by a
 * MockWebServer whose address goes through the datasource.url system property, or fed straight
 * into an AppStatusCallback. A URL value shows the primary button and hint, the value 1.0 shows
 * the status and footer texts, and the back-press counter resets after a wait.
 */
package com.belbenia.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.strings.codec.runtime.decoder.StringDecoder;

import java.util.Collections;
import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * JUnit rule that starts the mock server before each test and shuts it down after.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    @After
    public void clearSource() {
        // Clears the property so a later test does not pick up the server from this one.
        System.clearProperty("datasource.url");
    }

    private static HashMap<String, Object> record(String value) {
        HashMap<String, Object> record = new HashMap<>();
        record.put(StringDecoder.decode(""), value);
        return record;
    }

    /**
     * Builds the activity through its full lifecycle, then calls AppStatusCallback with the key
     * status and a one-field record, with no network response involved.
     */
    private AppActivity statusFor(String value) {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        new AppStatusCallback(activity).a("status", record(value));
        return activity;
    }

    /** Starts AppActivity as the app does, its data source pointed at a local server serving the record. */
    private AppActivity servedStatus(String value) throws Exception {
        server.enqueue(new MockResponse().setBody(new Gson().toJson(Collections.singletonMap("status", record(value)))));
        System.setProperty("datasource.url", server.url("/").toString());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Polls for up to 5000 ms in 50 ms steps, idling the main looper each time so UI work
        // posted after the response runs; the assertion below fails if contentValue never matched.
        long end = System.currentTimeMillis() + 5000;
        while (!activity.contentValue.equals(value) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(value, activity.contentValue);
        return activity;
    }

    @Test
    public void aNewerRecordShowsTheMessageAndTheUpdateButtonThatOpensTheLink() throws Exception {
        // A URL value: the primary button and the hint showing that URL are visible, status and
        // footer are hidden, and a click starts an ACTION_VIEW intent for that same URL.
        AppActivity activity = servedStatus("https://127.0.0.1/update");

        assertEquals(View.VISIBLE, activity.buttonPrimary.getVisibility());
        assertEquals(View.VISIBLE, activity.textHint.getVisibility());
        assertEquals("https://127.0.0.1/update", activity.textHint.getText().toString());
        assertEquals(View.GONE, activity.textStatus.getVisibility());
        assertEquals(View.GONE, activity.textFooter.getVisibility());

        activity.buttonPrimary.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://127.0.0.1/update", opened.getDataString());
    }

    @Test
    public void theSameRecordShowsTheLoadingStateAndBackGoesHome() throws Exception {
        // The value 1.0 gives the opposite set of visible views, and back then starts
        // ListviweActivity.
        AppActivity activity = servedStatus("1.0");

        assertEquals(View.GONE, activity.buttonPrimary.getVisibility());
        assertEquals(View.VISIBLE, activity.textStatus.getVisibility());
        assertEquals(View.VISIBLE, activity.textFooter.getVisibility());
        assertEquals(View.GONE, activity.textHint.getVisibility());

        activity.onBackPressed();
        assertEquals(ListviweActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesAndTheCounterResetsAfterThem() throws Exception {
        AppActivity activity = statusFor("2.0");

        activity.onBackPressed();
        // Delta 0 requires an exact match: one press counts 1 and does not finish the activity.
        assertEquals(1, activity.backPressCount, 0);
        assertFalse(activity.isFinishing());
        // Waits up to 5000 ms, idling the main looper every 100 ms, for the count to fall back to
        // 0; two presses in a row after that finish the activity.
        long end = System.currentTimeMillis() + 5000;
        while (activity.backPressCount != 0 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, activity.backPressCount, 0);

        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks the two ways MainActivity behaves: when its intent carries the extra it forwards that
 * value to WebviewActivity and finishes, and otherwise it shows a form whose submit validates
 * input. Robolectric's record of started activities and shown toasts supplies the evidence.
 */
package com.belbenia.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.strings.codec.runtime.decoder.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void routesAnIntentCarryingItsExtraAndFinishes() {
        Intent intent = new Intent().putExtra(StringDecoder.decode(""), "http://127.0.0.1/page");
        // setup runs create, start and resume, so routing must happen within that lifecycle.
        MainActivity router = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        Intent next = shadowOf(router).getNextStartedActivity();

        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", next.getStringExtra(StringDecoder.decode("")));
        assertTrue(router.isFinishing());
    }

    @Test
    public void submitWithAnEmptyFieldShowsTheToastAndSendsNothing() {
        MainActivity activity = start();
        // Only the code field is filled, leaving the other input empty.
        activity.codeInput.setText("code");

        activity.submitButton.performClick();

        assertEquals(1, ShadowToast.shownToastCount());
        // Rejected input shows exactly one toast and leaves the status text empty, meaning nothing
        // was sent.
        assertEquals("", activity.statusText.getText().toString());
    }
}

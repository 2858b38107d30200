/*
 * Tests the launcher EngActivity: without extras it finishes and starts ListviweActivity once its
 * timer fires, and with the URL extra it starts MainActivity instead.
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

@RunWith(RobolectricTestRunner.class)
public class EngActivityTest {

    @Test
    public void launcherReachesHomeListAfterItsTimer() throws Exception {
        EngActivity splash = Robolectric.buildActivity(EngActivity.class).setup().get();

        // AppStart.nextStarted idles the main looper every 50 ms for up to 5000 ms, so the test
        // waits for the timer without a fixed sleep.
        Intent next = AppStart.nextStarted(splash, 5000);

        assertEquals(ListviweActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anExtraIsForwardedToTheRouter() {
        Intent intent = new Intent().putExtra(StringDecoder.decode(""), "http://127.0.0.1/list");
        EngActivity splash = Robolectric.buildActivity(EngActivity.class, intent).setup().get();

        // Read right after setup with no waiting, so the forward to MainActivity must happen
        // during creation rather than after the timer.
        Intent next = shadowOf(splash).getNextStartedActivity();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}

/*
 * Checks the crash path from start to finish: an exception thrown on a background thread must
 * start DebugActivity with the stack trace in an extra, DebugActivity must show it in an
 * AlertDialog, and the positive button must finish it.
 */
package com.belbenia.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.strings.codec.runtime.decoder.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void anUncaughtExceptionOpensTheCrashReportThatOkCloses() throws Exception {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("broken on purpose");
        });
        crashing.start();
        // join waits until the thread has died and the default handler has run, so the started
        // intent exists before it is read.
        crashing.join();

        // The intent is read from the application's shadow, since the activity is started from
        // outside any activity.
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra(StringDecoder.decode("")).contains("broken on purpose"));

        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, report).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // The trace's first line reads java.lang.IllegalStateException: broken on purpose, so
        // contains matches it without the package prefix.
        assertTrue(message.getText().toString().contains("IllegalStateException: broken on purpose"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(debug.isFinishing());
    }
}

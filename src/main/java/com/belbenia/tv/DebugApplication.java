/*
 * Installs a process-wide default uncaught-exception handler in onCreate: any thread that dies
 * with an exception starts DebugActivity instead, passing the throwable's stack trace as a string
 * extra.
 */
package com.belbenia.tv;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.strings.codec.runtime.decoder.StringDecoder;

public class DebugApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TASK drops the activities already in that task so the report opens alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(StringDecoder.decode(""), Log.getStackTraceString(throwable));
            startActivity(intent);
        });
    }
}

/*
 * Completion listener holding a MainActivity, whose onComplete takes no action on the finished
 * task.
 */
package com.belbenia.tv;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class TaskCompleteListener implements OnCompleteListener {
    final MainActivity activity;

    TaskCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
    }
}

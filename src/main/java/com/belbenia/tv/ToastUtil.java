/*
 * Static helper that shows a short-duration toast with the given text in the given context.
 */
package com.belbenia.tv;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;
    public static int TYPE_THREE = 3;

    public static void showToast(Context context, String toastDesc) {

        Toast.makeText(context, toastDesc, Toast.LENGTH_SHORT).show();

    }

}

// Stand-in for SafeDK's logger (outside code that is not served): d() logs through android.util.Log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}

// Stand-in for the CyvaTix merge SDK's log helper.
package com.cyvatix.mergeSdk.merge.log;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "CyvaTixSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}

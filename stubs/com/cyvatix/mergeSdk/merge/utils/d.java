// Stand-in for the CyvaTix merge SDK's device-id helper: it asks the device-id library for this device's id.
package com.cyvatix.mergeSdk.merge.utils;

import android.content.Context;

import com.bun.miitmdid.core.JLibrary;

public class d {
    public interface a {
        void a(String ids);
    }

    private final a callback;

    public d(a callback) {
        this.callback = callback;
    }

    public void a(Context context) {
        callback.a(JLibrary.getOaid());
    }
}

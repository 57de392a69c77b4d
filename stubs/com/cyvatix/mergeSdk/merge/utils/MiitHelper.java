// Stand-in for the CyvaTix merge SDK's device-id helper: it asks the device-id library for this device's id.
package com.cyvatix.mergeSdk.merge.utils;

import android.content.Context;

import com.bun.miitmdid.core.JLibrary;

public class MiitHelper {
    public interface AppIdsUpdater {
        void onIdsAvailable(String ids);
    }

    private final AppIdsUpdater callback;

    public MiitHelper(AppIdsUpdater callback) {
        this.callback = callback;
    }

    public void getDeviceIds(Context context) {
        callback.onIdsAvailable(JLibrary.getOaid());
    }
}

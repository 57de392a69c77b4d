// Stand-in for the device-id (OAID) library: the device service is not rebuilt here; it makes a random id once a process.
package com.bun.miitmdid.core;

import android.content.Context;

import java.util.UUID;

public class JLibrary {
    private static String oaid;

    public static void InitEntry(Context context) {
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
        }
    }

    public static String getOaid() {
        return oaid;
    }
}

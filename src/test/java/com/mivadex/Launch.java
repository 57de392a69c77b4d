/*
 * run() keeps a fixed order. It sends Robolectric's log to stdout, forces the lazy application and
 * prints its class, and brings MainActivity up through start(). It then prints any toast and the
 * OAID and replays the calls file one line at a time. The main looper is idled after every line,
 * so answers that the SDK stub posts reach the app before the next call. At the end the activity
 * is paused, stopped and destroyed, so its teardown is logged too. start(), game() and press() are
 * static and package-visible so that MainActivityTest drives the activity the same way.
 */
package com.mivadex;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.KeyEvent;

import com.cyvatix.mergeSdk.CyvaTixApplication;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: the app's host. It brings the app up from the manifest on a device with OpenGL ES 2.0, then plays
 * the game's side from the file that -Dcalls names: each line "NAME MESSAGE" calls the interface the app
 * registered under NAME, and "back" presses the back key.
 * mvn test -Dtest=Launch -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class Launch {

    /** MainActivity created, started and resumed on a device that reports OpenGL ES 2.0. */
    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        ConfigurationInfo info = new ConfigurationInfo();
        // reqGlEsVersion holds the major version in the high 16 bits and the minor in the low
        // ones, so 0x20000 is 2.0; the runtime stub accepts any value at or above it.
        info.reqGlEsVersion = 0x20000;
        ActivityManager am = (ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE);
        // The configuration must be in place before setup() drives onCreate.
        // withoutOpenGlEs2NoGameStarts shows that no game starts without it.
        shadowOf(am).setDeviceConfigurationInfo(info);
        return controller.setup();
    }

    /** The game runtime that the activity created. */
    static EgretNativeAndroid game(MainActivity activity) {
        // Reads the private field nativeAndroid by reflection, so renaming that field in
        // MainActivity breaks this at run time, not at compile time.
        return ReflectionHelpers.getField(activity, "nativeAndroid");
    }

    /**
     * Sends a down event and then an up event, as a real press does, so a handler that acts on
     * either action sees the press.
     */
    static void press(MainActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void run() throws Exception {
        // Robolectric keeps log output in memory; streaming it also prints the trace lines of the
        // SDK and runtime stubs to the console.
        ShadowLog.stream = System.out;
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("OAID: " + CyvaTixApplication.getOaid());
        // The whole file is read as UTF-8 before any call runs, so an unreadable file stops the
        // run before any game call.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // A limit of 2 splits only at the first space, so a message may contain spaces. For
            // example, "recharge {\"a\": 1}" gives the name recharge and the JSON intact. A line
            // with no space gives a one-element array.
            String[] call = line.trim().split(" ", 2);
            if (call[0].equals("back")) {
                press(activity, KeyEvent.KEYCODE_BACK);
            } else if (!call[0].isEmpty()) {
                // A name the app never registered makes the stub's map lookup return null, and
                // callFromGame then throws NullPointerException.
                game(activity).callFromGame(call[0], call.length > 1 ? call[1] : "");
            }
            // Lets the answers the SDK stub posted to the main looper reach the app before the
            // next line is replayed.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Tears down in lifecycle order so the pause, stop and destroy calls are logged too.
        controller.pause().stop().destroy();
    }
}

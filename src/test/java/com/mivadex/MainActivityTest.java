/*
 * Checks MainActivity only through what the stubs log. The runtime stub logs each value sent to
 * the game under EgretNativeAndroid as "to game: NAME VALUE", and the SDK stub logs every request
 * and its answer under CyvaTixSDK. The helpers filter ShadowLog by tag and cut each message after
 * a prefix. playing() starts a fresh activity, makes one game call and idles the main looper so
 * the SDK's posted answers arrive. Most tests start through Launch.start(), which reports OpenGL
 * ES 2.0; one builds the activity directly to get a device without it.
 */
package com.mivadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.cyvatix.mergeSdk.CyvaTixApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What the logs of tag say after "prefix", in order. */
    private static List<String> logged(String tag, String prefix) {
        List<String> found = new ArrayList<>();
        for (String message : logs(tag)) {
            // indexOf is used rather than startsWith, so the prefix may appear anywhere in the
            // message, and only the text after its first occurrence is kept. For example, "wdPay
            // A1001 -> onPayResult order A1001 not paid" with the prefix "wdPay A1001 -> " yields
            // "onPayResult order A1001 not paid".
            int at = message.indexOf(prefix);
            if (at >= 0) {
                found.add(message.substring(at + prefix.length()));
            }
        }
        return found;
    }

    /** The values the app sent the game under name. */
    private static List<String> toGame(String name) {
        // The trailing space keeps one name from matching a longer name that starts with it. An
        // empty value still matches, because the stub logs name + " " + value, so "to game:
        // refreshGame " yields "".
        return logged("EgretNativeAndroid", "to game: " + name + " ");
    }

    private static void playing(String name, String message) {
        // Each call starts a new activity, so that activity's startup sign-in is logged before the
        // game call.
        Launch.game(Launch.start().get()).callFromGame(name, message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsFromTheManifestWithTheGameAsContentView() {
        MainActivity activity = Launch.start().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof CyvaTixApplication);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(Launch.game(activity).getRootFrameLayout(), content.getChildAt(0));
        // The stub logs "initialize URL showFPS=…", so the captured text begins with the URL, and
        // only its scheme is checked.
        assertTrue(logged("EgretNativeAndroid", "initialize ").get(0).startsWith("https://"));
    }

    @Test
    public void signInAtStartEntersTheGameAsThatUser() {
        Launch.start();
        // The SDK stub logs "onLoginResult USERID TOKEN", so element 0 is the user id and element
        // 1 the token. For example, guest3 and token t must give exactly one enterGame value,
        // "guest3|||||t". The number after guest grows with each sign-in in the process, so it is
        // not fixed.
        String[] login = logged("CyvaTixSDK", "wdLogin -> onLoginResult ").get(0).split(" ");
        assertEquals(List.of(login[0] + "|||||" + login[1]), toGame("enterGame"));
    }

    @Test
    public void sendToNativeIsAnswered() {
        playing("sendToNative", "hello");
        assertEquals(List.of("Native get message: hello"), toGame("sendToJS"));
    }

    @Test
    public void switchAccountRefreshesAndSignsInAgain() {
        playing("switchAccount", "");
        // refreshGame is sent exactly once, with an empty value.
        assertEquals(List.of(""), toGame("refreshGame"));
        List<String> entered = toGame("enterGame");
        // There are two entries: the sign-in at start and the one after switching.
        assertEquals(2, entered.size());
        // Splitting on runs of '|' makes "guest1|||||tok" into ["guest1", "tok"], so element 1 is
        // the token. The SDK stub makes a new random token for each sign-in, so the two must
        // differ.
        assertNotEquals(entered.get(0).split("\\|+")[1], entered.get(1).split("\\|+")[1]);
    }

    @Test
    public void rechargePaysTheOrderAndIsAnsweredUnpaid() {
        // The order id travels inside the JSON message. The SDK stub never takes payment, so the
        // answer it logs always reads "not paid".
        playing("recharge", "{\"orderID\":\"A1001\"}");
        assertEquals(List.of("onPayResult order A1001 not paid"), logged("CyvaTixSDK", "wdPay A1001 -> "));
    }

    @Test
    public void withoutOpenGlEs2NoGameStarts() {
        // Built without Launch.start(), so the device reports no OpenGL ES 2.0 configuration and
        // the check fails.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("This device does not support OpenGL ES 2.0.", ShadowToast.getTextOfLatestToast());
        // The runtime stub creates its FrameLayout only in initialize, so null here shows that
        // initialize never ran.
        assertNull(Launch.game(activity).getRootFrameLayout());
    }

    @Test
    public void backExitsTheGameThenFinishes() {
        MainActivity activity = Launch.start().get();
        Launch.press(activity, KeyEvent.KEYCODE_BACK);
        // Back must reach the runtime's exitGame and must also finish the activity.
        assertTrue(logs("EgretNativeAndroid").contains("exitGame"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyLifecycleCallReachesTheSdkAndTheRuntime() {
        ActivityController<MainActivity> controller = Launch.start();
        MainActivity activity = controller.get();
        // Called directly with arbitrary values; the SDK stub logs the request and result codes,
        // which is why "ActivityResult 1 2" and "RequestPermissionsResult 3" appear below.
        activity.onActivityResult(1, 2, null);
        activity.onRequestPermissionsResult(3, new String[0], new int[0]);
        activity.onConfigurationChanged(new Configuration());
        // restart() runs onRestart and then onStart, which is why "Start" appears twice in the
        // expected list.
        controller.newIntent(new Intent()).pause().saveInstanceState(new Bundle()).stop().restart().stop().destroy();
        // The prefix "wdon" cuts each SDK log line down to the callback name, so this list is the
        // exact order of lifecycle calls into the SDK. Create, Start and Resume come from setup()
        // in Launch.start().
        assertEquals(List.of("Create", "Start", "Resume", "ActivityResult 1 2", "RequestPermissionsResult 3",
                "ConfigurationChanged", "NewIntent", "Pause", "SaveInstanceState", "Stop", "Restart", "Start", "Stop",
                "Destroy"), logged("CyvaTixSDK", "wdon"));
        // Only checks that the runtime saw resume and pause at least once; their order and count
        // are not checked.
        assertTrue(logs("EgretNativeAndroid").containsAll(List.of("resume", "pause")));
    }
}

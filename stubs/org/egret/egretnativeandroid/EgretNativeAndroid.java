// Stand-in for the Egret native runtime (the game engine): it renders and fetches nothing,
// keeps what the app hands it and logs each call that would reach the game.
package org.egret.egretnativeandroid;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.Map;

public class EgretNativeAndroid {
    private static final String TAG = "EgretNativeAndroid";

    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public int loadingTimeout;
    }

    public final Config config = new Config();
    private final Context context;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    private FrameLayout rootFrameLayout;

    public EgretNativeAndroid(Context context) {
        this.context = context;
    }

    public boolean checkGlEsVersion() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    public boolean initialize(String url) {
        rootFrameLayout = new FrameLayout(context);
        Log.d(TAG, "initialize " + url + " showFPS=" + config.showFPS + " fpsLogTime=" + config.fpsLogTime
                + " disableNativeRender=" + config.disableNativeRender + " clearCache=" + config.clearCache
                + " loadingTimeout=" + config.loadingTimeout);
        // Always returns true in this stub, unlike Egret's runtime, whose initialize can return
        // false when the game fails to start.
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        interfaces.put(name, nativeInterface);
    }

    public void callExternalInterface(String name, String value) {
        Log.d(TAG, "to game: " + name + " " + value);
    }

    /** The game's side: its JavaScript calls the interface the app registered under name. */
    public void callFromGame(String name, String message) {
        Log.d(TAG, "from game: " + name + " " + message);
        interfaces.get(name).callback(message);
    }

    public void pause() {
        Log.d(TAG, "pause");
    }

    public void resume() {
        Log.d(TAG, "resume");
    }

    public void exitGame() {
        Log.d(TAG, "exitGame");
    }
}

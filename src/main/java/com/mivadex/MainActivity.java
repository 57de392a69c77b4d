/*
 * Hosts an Egret game inside an Android activity and bridges it to the CyvaTix SDK. onCreate
 * registers the SDK listener and initializes the SDK, then builds the EgretNativeAndroid player,
 * registers the JavaScript-callable interfaces and loads the game page. SDK events reach the game
 * through callExternalInterface (enterGame, refreshGame), and game requests arrive through the
 * registered interfaces (switchAccount, recharge), which are turned into SDK calls. Every
 * lifecycle callback is forwarded to the SDK before the superclass, and pause and resume also
 * reach the player.
 */
package com.mivadex;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvatix.mergeSdk.CyvaTixListener;
import com.cyvatix.mergeSdk.CyvaTixSDK;
import com.cyvatix.mergeSdk.merge.param.PayParams;
import com.cyvatix.mergeSdk.merge.verify.SDKToken;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

public class MainActivity extends Activity {

    private EgretNativeAndroid nativeAndroid;
    private final String TAG = "MainActivity"; // 日志 TAG
    Activity mActivity = this;

    /**
     * One shared SDK instance handles all lifecycle forwarding and every login, logout and pay
     * call.
     */
    private final CyvaTixSDK sdk = CyvaTixSDK.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK gets onCreate first, and the listener is registered before init(), so the onInit
        // callback that starts login has a receiver.
        sdk.wdonCreate(mActivity);
        try {
            //必须设置 监听
            sdk.wdSetSdkListener(new CyvaTixListener() {
                @Override
                public void onResult(int code, String msg) {
                    // No result code is handled, and every code falls through to default.
                    switch(code) {
                        default:
                            break;
                    }
                }

                @Override
                public void onInit() {
                    //登录功能 [必要功能]
                    sdk.wdLogin();
                }

                @Override
                public void onLoginResult(final SDKToken token) {
                    String newUid = token.getUserID();
                    String newTokenStr = token.get6kToken();

                    System.out.print("你的UID:" + newUid);
                    // The game receives uid and token as one string joined by five pipe
                    // characters: uid 42 and token abc become 42|||||abc, so the JS side must
                    // split on that exact separator. nativeAndroid must already be assigned when
                    // this runs, because there is no null check here.
                    nativeAndroid.callExternalInterface("enterGame",newUid + "|||||" + newTokenStr);
                }

                @Override
                public void onLogout() {
                    // Re-login is posted to the main thread, while the game is told to refresh
                    // straight away. The null check covers a logout that arrives before the player
                    // exists.
                    sdk.wdRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            sdk.wdLogin();
                        }
                    });

                    if(null != nativeAndroid){
                        nativeAndroid.callExternalInterface("refreshGame","");
                    }

                }

                @Override
                public void onPayResult(String s) {
                    //支付结果回调
                }

                @Override
                public void onExit() {
                    Log.e("onExit","退出游戏");
                    //退出游戏

                }
            });

            init();

        }catch (Exception e) {
            // A failure while setting the listener or initializing is only printed, and the Egret
            // setup below still runs.
            e.printStackTrace();
        }


        /**
         * 2 游戏代码 ---------------------------------------------------------------------------------------------------------------------
         */
        nativeAndroid = new EgretNativeAndroid(this);

        // On an unsupported device onCreate returns without setting a content view. nativeAndroid
        // is already assigned, so onPause and onResume still have a player to call.
        if (!nativeAndroid.checkGlEsVersion()) {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
            return;
        }

        /**
         * 1.Egret 运行参数
         * 
         * 1. Egret runtime parameters
         */
        nativeAndroid.config.showFPS = false;
        nativeAndroid.config.fpsLogTime = 30;
        nativeAndroid.config.disableNativeRender = true;
        nativeAndroid.config.clearCache = false;
        nativeAndroid.config.loadingTimeout = 0;

        /**
         * 2.设置暴露给Egret的Native的接口
         * 
         * 2. Setting up Native interfaces exposed to Egret
         */
        setExternalInterfaces();

        /**
         * 3.Egret作为应用程序的主要界面。
         * 
         * 3. Egret serves as the main interface of the application.
         */
        if (!nativeAndroid.initialize("https://tool.egret-labs.org/Weiduan/game/index.html")) {
            // Reached when the player cannot load the page, and onCreate returns before
            // setContentView, so no game view is shown. The interfaces were registered before
            // initialize so the page can call them once it loads.
            Toast.makeText(this, "Initialize native failed.", Toast.LENGTH_LONG).show();
            return;
        }

        setContentView(nativeAndroid.getRootFrameLayout());


    }


    private void init(){
        //初始化SDK 必须使用 [必要功能]
        Log.d(TAG,"初始化");

        //debug模式 调试使用
        boolean debugFlag = false;
        // debugFlag false keeps the SDK out of its debug mode.
        sdk.wdInital(mActivity,debugFlag,"YOUR_APP_ID","YOUR_APP_KEY");
    }



    /**
     * 3 Android原生代码 ---------------------------------------------------------------------------------------------------------------------
     */
    // 页面生命周期函数调用API
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each lifecycle hook passes its arguments unchanged to the SDK before calling super.
        sdk.wdonActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    // 页面生命周期函数调用API
    @Override
    protected void onStart() {

        sdk.wdonStart(mActivity);
        super.onStart();
    }
    // 页面生命周期函数调用API
    @Override
    protected void onPause() {

        // Order is SDK, then the activity, then the Egret player, and onResume keeps the same
        // order.
        sdk.wdonPause(mActivity);
        super.onPause();
        nativeAndroid.pause();
    }
    // 页面生命周期函数调用API
    @Override
    protected void onResume() {

        sdk.wdonResume(mActivity);
        super.onResume();
        nativeAndroid.resume();
    }
    // 页面生命周期函数调用API
    @Override
    protected void onNewIntent(Intent intent) {

        sdk.wdonNewIntent(intent);
        super.onNewIntent(intent);
    }
    // 页面生命周期函数调用API
    @Override
    protected void onStop() {

        sdk.wdonStop(mActivity);
        super.onStop();
    }
    // 页面生命周期函数调用API
    @Override
    protected void onDestroy() {

        sdk.wdonDestroy(mActivity);
        super.onDestroy();
    }
    // 页面生命周期函数调用API
    @Override
    protected void onRestart() {

        sdk.wdonRestart(mActivity);
        super.onRestart();

    }

    // 页面生命周期函数调用API
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

        // Back tells the game to exit but is still passed to super, so the default back handling
        // is not suppressed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                nativeAndroid.exitGame();
                break;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    // 页面生命周期函数调用API
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        sdk.wdonConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    // 页面生命周期函数调用API
    @Override
    protected void onSaveInstanceState(Bundle bundle) {

        sdk.wdonSaveInstanceState(bundle);
        super.onSaveInstanceState(bundle);
    }

    // 页面生命周期函数调用API
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){

        sdk.wdonRequestPermissionsResult(requestCode,permissions,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 4 Java与JavaScript互相调用接口 ---------------------------------------------------------------------------------------------------------------------
     */
    private void setExternalInterfaces() {
        // Echo interface that prefixes the message and sends it back to JS through sendToJS.
        nativeAndroid.setExternalInterface("sendToNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                String text = "Native get message: ";
                text += message;
                Log.d(TAG, text);
                nativeAndroid.callExternalInterface("sendToJS", text);

            }
        });
        nativeAndroid.setExternalInterface("switchAccount", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                // Only logs out. Re-login and the game refresh are handled in the listener's
                // onLogout.
                sdk.wdLogout();
            }
        });
        nativeAndroid.setExternalInterface("recharge", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                String text = "Native get Rcharge message: ";
                text += message;
                Log.d(TAG, text);
                // 解析JS传来的订单信息
                JSONObject jsonObject = JSON.parseObject(message);
                PayParams params = new PayParams();
                // message must be a JSON object with an orderID field, e.g. {"orderID":"A1"}, and
                // only that value reaches PayParams. Without orderID, get returns null and
                // toString throws inside this callback.
                params.setMergeOrderID(jsonObject.get("orderID").toString());//根据实际情况传入
                sdk.wdPay(params,false);

            }
        });
    }
}

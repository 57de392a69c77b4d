// Stand-in for the CyvaTix merge SDK's listener: the answers the SDK gives the app.
package com.cyvatix.mergeSdk;

import com.cyvatix.mergeSdk.merge.verify.SDKToken;

public interface CyvaTixListener {
    void onResult(int code, String msg);

    void onInit();

    void onLoginResult(SDKToken token);

    void onLogout();

    void onPayResult(String s);

    void onExit();
}

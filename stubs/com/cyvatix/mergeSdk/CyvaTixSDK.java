// Stand-in for the CyvaTix merge SDK (sign-in and billing services are not rebuilt here): it signs a guest in
// and never takes a payment. It logs what it is asked and answers later on the main thread, as the service does.
package com.cyvatix.mergeSdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cyvatix.mergeSdk.merge.log.LogUtil;
import com.cyvatix.mergeSdk.merge.param.PayParams;
import com.cyvatix.mergeSdk.merge.verify.SDKToken;

import java.util.UUID;

public class CyvaTixSDK {
    private static final CyvaTixSDK instance = new CyvaTixSDK();

    private CyvaTixListener listener;
    private int signIns;

    public static CyvaTixSDK getInstance() {
        return instance;
    }

    public void wdSetSdkListener(CyvaTixListener listener) {
        this.listener = listener;
    }

    public void wdRunOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void answer(String asked, String answer, Runnable runnable) {
        LogUtil.d(asked + " -> " + answer);
        wdRunOnMainThread(runnable);
    }

    public void wdInital(Activity activity, boolean debug, String appId, String appKey) {
        answer("wdInital " + appId + " debug=" + debug, "onInit", () -> listener.onInit());
    }

    public void wdLogin() {
        SDKToken token = new SDKToken("guest" + ++signIns, UUID.randomUUID().toString());
        answer("wdLogin", "onLoginResult " + token.getUserID() + " " + token.get6kToken(), () -> listener.onLoginResult(token));
    }

    public void wdLogout() {
        answer("wdLogout", "onLogout", () -> listener.onLogout());
    }

    public void wdPay(PayParams params, boolean flag) {
        String result = "order " + params.getMergeOrderID() + " not paid";
        answer("wdPay " + params.getMergeOrderID(), "onPayResult " + result, () -> listener.onPayResult(result));
    }

    public void wdonCreate(Activity activity) {
        LogUtil.d("wdonCreate");
    }

    public void wdonStart(Activity activity) {
        LogUtil.d("wdonStart");
    }

    public void wdonRestart(Activity activity) {
        LogUtil.d("wdonRestart");
    }

    public void wdonResume(Activity activity) {
        LogUtil.d("wdonResume");
    }

    public void wdonPause(Activity activity) {
        LogUtil.d("wdonPause");
    }

    public void wdonStop(Activity activity) {
        LogUtil.d("wdonStop");
    }

    public void wdonDestroy(Activity activity) {
        LogUtil.d("wdonDestroy");
    }

    public void wdonNewIntent(Intent intent) {
        LogUtil.d("wdonNewIntent");
    }

    public void wdonActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("wdonActivityResult " + requestCode + " " + resultCode);
    }

    public void wdonConfigurationChanged(Configuration newConfig) {
        LogUtil.d("wdonConfigurationChanged");
    }

    public void wdonSaveInstanceState(Bundle bundle) {
        LogUtil.d("wdonSaveInstanceState");
    }

    public void wdonRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.d("wdonRequestPermissionsResult " + requestCode);
    }
}

/*
 * Fetches the device's OAID when the application starts and exposes it through static accessors.
 * attachBaseContext initializes JLibrary before onCreate runs. onCreate then asks MiitHelper for
 * the ids, on a worker thread for three listed manufacturers and inline for all others. The
 * callback hands the value to a Handler, so the static oaid is written on the handler's thread,
 * and getOaid returns an empty string until that message is handled.
 */
package com.cyvatix.mergeSdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.bun.miitmdid.core.JLibrary;
import com.cyvatix.mergeSdk.merge.log.LogUtil;
import com.cyvatix.mergeSdk.merge.utils.MiitHelper;
import com.cyvatix.sdk.CyvaTixChannelApplication;

public class CyvaTixApplication extends CyvaTixChannelApplication {
    private String gdtActionSetId = "";
    private String gdtSecretKey = "";

    private String mOAID;

    public static String oaid = "";

    private Context context;

    /**
     * MiitHelper callback that may run off the main thread, so it only stores the value in mOAID
     * and posts message 1 instead of writing the shared static directly.
     */
    private MiitHelper.AppIdsUpdater appIdsUpdater = new MiitHelper.AppIdsUpdater(){
        @Override
        public void onIdsAvailable(@NonNull String ids) {
            LogUtil.e("++++++ids: " + ids);
            mOAID = ids;

            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
            LogUtil.e("OnIdsAvalid====>"+ ids);
        }
    };

    private void getIDFromNewThread(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MiitHelper miitHelper = new MiitHelper(appIdsUpdater);
                miitHelper.getDeviceIds(context);
            }
        }).start();
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the application. Message 1 copies mOAID into oaid, and any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                oaid = mOAID;
            }
        }
    };

    /**
     * Upper-cased so the manufacturer checks in onCreate match whatever case the build reports.
     */
    private String getManufacturer() {
        return Build.MANUFACTURER.toUpperCase();
    }

    /**
     * Stays false unless setIsSupportOaid is called, because nothing in this class sets it.
     */
    private static boolean isSupportOaid = false;

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    public static String getOaid() {
        return oaid;
    }

    public static void setIsSupportOaid(boolean isSupportOaid) {
        CyvaTixApplication.isSupportOaid = isSupportOaid;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;

        LogUtil.d("getManufacturer===>"+getManufacturer());

        if ("ASUS".equals(getManufacturer())
                || "HUAWEI".equals(getManufacturer())
                || "OPPO".equals(getManufacturer())) {
            // 这些厂商在子线程中获取设备标识
            getIDFromNewThread(this);
        } else {
            MiitHelper miitHelper = new MiitHelper(appIdsUpdater);
            miitHelper.getDeviceIds(this);
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        JLibrary.InitEntry(base);
    }
}

// Stand-in for the CyvaTix merge SDK's channel Application (the sign-in and billing SDK is not rebuilt here).
package com.cyvatix.sdk;

import android.app.Application;

public class CyvaTixChannelApplication extends Application {
}

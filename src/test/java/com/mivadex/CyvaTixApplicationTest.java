/*
 * Checks that starting the application fills CyvaTixApplication's oaid with the id the JLibrary
 * stub holds. One test uses an ordinary device and one uses a device whose maker is HUAWEI, where
 * the value is polled for. Each test first clears the static field, so a value left by an earlier
 * test in the same sandbox cannot make the check pass.
 */
package com.mivadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bun.miitmdid.core.JLibrary;
import com.cyvatix.mergeSdk.CyvaTixApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CyvaTixApplicationTest {

    @Test
    public void theDeviceIdReachesGetOaid() {
        CyvaTixApplication.oaid = "";
        // With LazyApplication ON, the application is created only on this first access, so the
        // reset above always comes before startup.
        RuntimeEnvironment.getApplication();
        // Runs the tasks queued on the paused main looper, so work posted during startup is done
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CyvaTixApplication.getOaid().isEmpty());
        assertEquals(JLibrary.getOaid(), CyvaTixApplication.getOaid());
    }

    @Test
    public void onHuaweiTheIdComesFromAnotherThread() throws InterruptedException {
        CyvaTixApplication.oaid = "";
        // This has to be set before the lazy application is created so that startup sees this
        // maker.
        ShadowBuild.setManufacturer("HUAWEI");
        RuntimeEnvironment.getApplication();
        // Polls for at most 250 × 20 ms = 5 s and idles the main looper each round in case the id
        // comes through it. The loop stops as soon as getOaid() is non-empty, and if it never is,
        // the assert below fails.
        for (int i = 0; i < 250 && CyvaTixApplication.getOaid().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(JLibrary.getOaid(), CyvaTixApplication.getOaid());
    }
}

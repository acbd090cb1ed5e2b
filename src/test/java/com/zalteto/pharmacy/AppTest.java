package com.zalteto.pharmacy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.PicassoProvider;
import com.zalteto.pharmacy.DataBase.Session;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs each test against a fresh backend stand-in on a free port of this machine, signed out and
 * with empty Hawk state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system choose a free port, so tests running at once never share one.
        backend = Backend.start(0);
        // The property holds this test's server address, which changes with every run because the
        // port does.
        System.setProperty("pharmacy.api.url", backend.url());
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Session and Hawk outlive a single test, so both are cleared before a screen starts;
        // otherwise a sign-in or stored lookups would carry over.
        Session.getInstanse().logout();
        Hawk.deleteAll();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Lets the main looper run until the condition holds: server answers arrive on it. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten-second limit.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper runs before each check, so callbacks posted by network threads are
            // delivered first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                // A short pause lets network threads finish and post their answers.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Whether a loading dialog still shows. */
    protected static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CustomDialogLoading && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

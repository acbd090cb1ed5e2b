/*
 * Checks through Robolectric that ContentForLoginActivity, once set up, shows a WelcomeFragment in
 * R.id.login with its login, create-account and skip views visible, and that recreating it leaves
 * exactly one fragment. Each test calls the inherited idle() before asserting.
 */
package com.zalteto.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalteto.pharmacy.Activity.ContentForLoginActivity;
import com.zalteto.pharmacy.Fragment.WelcomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTest {
    @Test
    public void launcherShowsWelcomeWithItsThreeButtons() {
        ContentForLoginActivity activity = Robolectric.buildActivity(ContentForLoginActivity.class).setup().get();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.login) instanceof WelcomeFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_create_account).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_skip).getVisibility());
    }

    @Test
    public void recreatedLauncherKeepsOneWelcomeScreen() {
        ActivityController<ContentForLoginActivity> launcher = Robolectric.buildActivity(ContentForLoginActivity.class).setup();
        idle();
        // recreate() rebuilds the activity from saved state; if a second welcome fragment were
        // added over the restored one, the count would be 2.
        launcher.recreate();
        idle();
        // get() is called after recreate, so this reads the new instance.
        assertEquals(1, launcher.get().getSupportFragmentManager().getFragments().size());
    }
}

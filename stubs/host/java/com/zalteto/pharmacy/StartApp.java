package com.zalteto.pharmacy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalteto.pharmacy.Activity.ContentForLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Host stand-in: there is no Android device here, so the README's start command runs this class under
 * Robolectric. It starts the backend stand-in on a free port, points the app at it, launches the
 * app's launcher activity and prints what its first screen shows.
 * It is not a test; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("pharmacy.api.url", backend.url());
        ContentForLoginActivity activity = Robolectric.buildActivity(ContentForLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getString(R.string.app_name) + ": first screen ==");
        print(activity.getWindow().getDecorView());
        backend.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().length() > 0 || !(view instanceof EditText)
                    ? textView.getText().toString() : "(" + textView.getHint() + ")";
            System.out.println(view.getClass().getSimpleName() + ": " + text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

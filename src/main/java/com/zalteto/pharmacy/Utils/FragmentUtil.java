package com.zalteto.pharmacy.Utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment transactions on the activity's support fragment manager.
 */
public class FragmentUtil {

    /**
     * Adds the fragment to the container without a back stack entry.
     */
    public static void addFragment(Activity activity, Fragment fragment, int containerId) {
        ((FragmentActivity) activity).getSupportFragmentManager()
                .beginTransaction()
                .add(containerId, fragment)
                .commit();
    }

    /**
     * Replaces the container's fragment and adds the transaction to the back stack.
     */
    public static void replaceFragmentWithBackStack(Activity activity, Fragment fragment, int containerId) {
        // Passes a null tag; the back-stack entry is always unnamed. Every method casts activity
        // to FragmentActivity, so any other Activity throws ClassCastException. commit() after
        // onSaveInstanceState throws IllegalStateException.
        replaceFragmentWithBackStack(activity, fragment, containerId, null);
    }

    /**
     * Same as the three-argument form, with the new fragment added under the given tag.
     */
    public static void replaceFragmentWithBackStack(Activity activity, Fragment fragment, int containerId, String tag) {
        ((FragmentActivity) activity).getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(null)
                .commit();
    }
}

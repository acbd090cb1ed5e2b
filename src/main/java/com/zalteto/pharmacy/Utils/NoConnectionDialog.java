/*
 * Inflates the no-connection layout through view binding into a plain Dialog and shows it.
 */
package com.zalteto.pharmacy.Utils;

import android.app.Activity;
import android.app.Dialog;

import com.zalteto.pharmacy.databinding.DialogNoConnectionBinding;

/**
 * Shows the no-connection dialog; its ok button only dismisses it.
 */
public class NoConnectionDialog {

    public static void with(Activity activity) {
        // A null or finishing activity gets no dialog, since its window may already be going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogNoConnectionBinding binding = DialogNoConnectionBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        binding.okBtn.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}

// Stand-in for the PickImage library's PickImageDialog: the library is not in this build; this one
// is a small DialogFragment offering camera or gallery through the system intents, and it has
// deliver(PickResult) so a test on a host without a camera can hand the shown dialog a result.
package com.vansuita.pickimage.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stays open while the camera or gallery runs, so their result comes back here; the picked image
 * goes to the IPickResult listener and the dialog closes. Listeners are not kept across
 * recreation.
 */
public class PickImageDialog extends DialogFragment {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static PickImageDialog shown;
    private IPickResult onPickResult;
    private IPickCancel onPickCancel;

    public static PickImageDialog build(PickSetup setup) {
        return new PickImageDialog();
    }

    /**
     * Test hook: hands the result to the dialog shown last, as if the user had picked it.
     */
    public static void deliver(PickResult result) {
        shown.deliverResult(result);
    }

    public PickImageDialog setOnPickResult(IPickResult onPickResult) {
        this.onPickResult = onPickResult;
        return this;
    }

    public PickImageDialog setOnPickCancel(IPickCancel onPickCancel) {
        this.onPickCancel = onPickCancel;
        return this;
    }

    public PickImageDialog show(FragmentManager manager) {
        show(manager, "PickImageDialog");
        shown = this;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Plain buttons rather than list items, since a list item click would close the dialog and
        // drop this fragment before the camera or gallery answers.
        LinearLayout choices = new LinearLayout(requireContext());
        choices.setOrientation(LinearLayout.VERTICAL);
        Button camera = new Button(requireContext());
        camera.setText("Camera");
        camera.setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA));
        choices.addView(camera);
        Button gallery = new Button(requireContext());
        gallery.setText("Gallery");
        gallery.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY));
        choices.addView(gallery);
        return new AlertDialog.Builder(requireContext())
                .setView(choices)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> cancelPick())
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        cancelPick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery leaves the dialog open for another choice.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_GALLERY) {
            deliverResult(new PickResult(data.getData()));
        } else if (requestCode == REQUEST_CAMERA) {
            // Without EXTRA_OUTPUT the camera returns only a thumbnail, which is saved to the cache
            // so the caller still gets a Uri.
            try {
                deliverResult(new PickResult(saveToCache((Bitmap) data.getExtras().get("data"))));
            } catch (IOException e) {
                Log.e("PickImageDialog", "could not save the camera image", e);
            }
        }
    }

    private Uri saveToCache(Bitmap bitmap) throws IOException {
        File file = new File(requireContext().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    private void deliverResult(PickResult result) {
        if (onPickResult != null) {
            onPickResult.onPickResult(result);
        }
        dismissAllowingStateLoss();
    }

    private void cancelPick() {
        if (onPickCancel != null) {
            onPickCancel.onCancelClick();
        }
    }
}

/*
 * Loading spinner dialog with no title and a bare ProgressBar on a transparent window; back
 * presses and outside taps can't close it, so only dismiss() ends it.
 */
package com.zalteto.pharmacy.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Non-cancelable loading dialog holding only a ProgressBar; callers use show() and dismiss().
 */
public class CustomDialogLoading extends Dialog {

    public CustomDialogLoading(Context context) {
        super(context);
        // Requested before setContentView, as Dialog requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
    }
}

package com.zalteto.pharmacy.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.zalteto.pharmacy.Activity.ContentForLoginActivity;
import com.zalteto.pharmacy.DataBase.Session;
import com.zalteto.pharmacy.Model.Customer;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.R;

import java.net.NoRouteToHostException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers shared by the screens: session token, login check, language, file paths,
 * image placeholders, empty-field checks and the handling of server answers.
 */
public class GlobalMethods {

    /**
     * The signed-in customer's token as stored in the session, sent as the "token" field; "" when
     * nobody is signed in.
     */
    public static String getToken() {
        Customer customer = Session.getInstanse().getCustomer();
        // A missing customer and a missing token both yield "". A null "token" value would make a
        // FieldMap request fail.
        if (customer == null || customer.getToken() == null) {
            return "";
        }
        return customer.getToken();
    }

    /**
     * Returns true when a customer is signed in. Otherwise shows a dialog inviting the user to
     * log in, whose positive button opens ContentForLoginActivity, and returns false.
     */
    public static boolean checkLogin(Activity activity) {
        if (Session.getInstanse().isUserLogIn()) {
            return true;
        }
        // The caller gets false at once, before the user answers the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.login_first)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        activity.startActivity(new Intent(activity, ContentForLoginActivity.class)))
                .setNegativeButton(R.string.cancel, null)
                .show();
        return false;
    }

    /**
     * The app language stored in Hawk under "lang", "en" when none was stored.
     */
    public static String getLanguage() {
        // Sent as the "lang" field; "en" applies until a language is first stored.
        return Hawk.get("lang", "en");
    }

    /**
     * File path behind a content uri, read from MediaStore; falls back to uri.getPath() when the
     * provider has no data column for it.
     */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // columnIndex is -1 when the provider lacks the column, and an empty cursor fails
                // moveToFirst; both fall through to uri.getPath().
                if (columnIndex >= 0 && cursor.moveToFirst()) {
                    String path = cursor.getString(columnIndex);
                    if (path != null) {
                        return path;
                    }
                }
            } finally {
                // The cursor is closed on every path, including the early return.
                cursor.close();
            }
        }
        // For a file uri this is the file path. For a content uri it is only the uri's path part,
        // such as "/external/images/media/12", which is no file on disk.
        return uri.getPath();
    }

    /**
     * A spinner drawable used as the Picasso placeholder; callers start it themselves.
     */
    public static CircularProgressDrawable getPlaceHolder(Context context) {
        CircularProgressDrawable drawable = new CircularProgressDrawable(context);
        // Both values are pixels, not dp, so the spinner's size changes with screen density.
        drawable.setStrokeWidth(5f);
        drawable.setCenterRadius(30f);
        return drawable;
    }

    /**
     * Sets the fill-blank-fields error on an empty field and returns false; true when the field
     * has text.
     */
    public static boolean setEditTextEmptyError(Context context, EditText editText) {
        // trim() makes input of only spaces count as empty.
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(context.getString(R.string.fill_blank_fields));
            return false;
        }
        return true;
    }

    /**
     * Shows the message of a server error answer, parsed as ErrorModel; an unreadable answer is
     * only printed.
     */
    public static void showError(Context context, Response<?> response) {
        try {
            // string() consumes the body, so it can be read only once. A null, empty or
            // unparseable body ends in the catch and no toast is shown.
            ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
            Toast.makeText(context, errorModel.message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends a call that got no answer: the loading dialog closes, and a lost connection shows
     * NoConnectionDialog.
     */
    public static void showFailure(Activity activity, CustomDialogLoading loading, Throwable t) {
        // The dialog is dismissed first, so the spinner never outlives a failed call.
        loading.dismiss();
        t.printStackTrace();
        // Only host-lookup and routing failures count as no connection; timeouts and other errors
        // are only printed.
        if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
            NoConnectionDialog.with(activity);
        }
    }

    /**
     * Sends a call that answers only a message, shows the message (or the server's error) and runs
     * done when it succeeded.
     */
    public static void send(Activity activity, CustomDialogLoading loading, Call<ResultAPIModel> call, Runnable done) {
        // The dialog is shown before enqueue; both callbacks dismiss it, so it closes on any
        // outcome.
        loading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                loading.dismiss();
                ResultAPIModel result = response.body();
                // A non-2xx answer carries its message in the error body, not in body(), so it
                // goes through showError.
                if (!response.isSuccessful()) {
                    showError(activity, response);
                    return;
                }
                // A 2xx answer with status false still shows msg but skips done.
                Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                if (result.status) {
                    done.run();
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                showFailure(activity, loading, t);
            }
        });
    }

    /** Asks "are you sure" before a deletion; yes runs the deletion. */
    public static void showWarningDialog(Activity activity, Runnable yes) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.are_you_sure_delete);
        view.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            // The deletion runs before the dialog closes.
            yes.run();
            dialog.dismiss();
        });
        view.findViewById(R.id.btn_no).setOnClickListener(v -> dialog.dismiss());
        // Back press dismisses the dialog without running yes.
        dialog.setCancelable(true);
        dialog.show();
    }
}

// Stand-in for the PickImage library's PickResult: the library is not in this build; this one
// holds the Uri of the picked image, which is all the app reads.
package com.vansuita.pickimage.bean;

import android.net.Uri;

/**
 * The image chosen in a PickImageDialog.
 */
public class PickResult {
    private final Uri uri;

    public PickResult(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}

// Stand-in for the PickImage library's IPickCancel listener: the library is not in this build.
package com.vansuita.pickimage.listeners;

public interface IPickCancel {
    void onCancelClick();
}

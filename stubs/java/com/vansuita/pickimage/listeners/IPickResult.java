// Stand-in for the PickImage library's IPickResult listener: the library is not in this build.
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

public interface IPickResult {
    void onPickResult(PickResult result);
}

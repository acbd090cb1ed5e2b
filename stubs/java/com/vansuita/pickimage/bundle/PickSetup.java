// Stand-in for the PickImage library's PickSetup: the library is not in this build; the app only
// passes a default setup, so this one carries no options.
package com.vansuita.pickimage.bundle;

/**
 * Options for PickImageDialog; the defaults (camera and gallery) are the only behaviour.
 */
public class PickSetup {
}

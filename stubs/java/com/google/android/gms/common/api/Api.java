// Stand-in for Play services' Api: the real one names a Play services API for GoogleApiClient;
// the stand-ins need no such key, so this is only a marker.
package com.google.android.gms.common.api;

public class Api {
}

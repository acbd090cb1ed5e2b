// Stand-in for Play services' ConnectionResult: the real one comes with Play services; the
// GoogleApiClient stand-in always connects, so no failure is ever reported with it.
package com.google.android.gms.common;

public class ConnectionResult {
}

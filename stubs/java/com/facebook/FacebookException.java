// Stand-in for the Facebook SDK's FacebookException: the real one comes with the SDK; the
// stand-in login never fails, so none is raised.
package com.facebook;

public class FacebookException extends RuntimeException {
}

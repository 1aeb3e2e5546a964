/*
 * Stand-in for the Facebook SDK, not the real thing: sign-in is not rebuilt. Only the members the
 * app calls are here.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
}

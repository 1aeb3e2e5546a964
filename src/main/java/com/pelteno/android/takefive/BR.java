package com.pelteno.android.takefive;

/**
 * Data binding ids. No layout declares variables, so only _all exists.
 */
public class BR {
  public static final int _all = 0;
}

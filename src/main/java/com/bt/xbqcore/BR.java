/*
 * Holds the single binding resource id, _all, with value 0.
 */
package com.bt.xbqcore;

/**
 * BR
 *
 */
public class BR {
  public static final int _all = 0;
}

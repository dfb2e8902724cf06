/*
 * Holds integer ids for bindable variables: 0 means all properties, 1 is the activity and 2 is the
 * fragment.
 */
package com.landario.zuogongjiao.app;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int fragment = 2;
}

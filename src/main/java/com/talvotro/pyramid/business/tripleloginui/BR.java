/*
 * Integer ids for bindable variables; setVariable in each binding dispatches on them.
 */
package com.talvotro.pyramid.business.tripleloginui;

public class BR {
  public static final int _all = 0;

  public static final int backIcon = 1;

  public static final int onBackClick = 2;

  public static final int onClick = 3;

  public static final int title = 4;

  public static final int viewModel = 5;
}

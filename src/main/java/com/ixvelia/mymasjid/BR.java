/*
 * Integer ids for binding variables; the bindings compare a change's field id with _all, 0, which
 * means the whole object changed.
 */
package com.ixvelia.mymasjid;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int clickHandler = 2;

  public static final int consent = 3;

  public static final int listItem = 4;

  public static final int paymentMethod = 5;

  public static final int prayerDetails = 6;

  public static final int prayerModel = 7;

  public static final int presenter = 8;
}

/*
 * Holds the integer ids that Android data binding generates for bindable variables and properties,
 * so layouts and observable models can refer to them when signalling changes.
 */
package ru.calvaro.lichnyi_kabinet_fl;

public class BR {
  // data binding
  public static final int _all = 0;

  public static final int account = 1;

  public static final int card = 2;

  public static final int csc = 3;

  public static final int device = 4;

  public static final int drawerMenuItem = 5;

  public static final int groupList = 6;

  public static final int historyCounterValue = 7;

  public static final int historyPayment = 8;

  public static final int historyValue = 9;

  public static final int listResponse = 10;

  public static final int message = 11;

  public static final int result = 12;

  public static final int scale = 13;

  public static final int selected = 14;

  public static final int session = 15;

  public static final int support = 16;

  public static final int tariff = 17;

  public static final int textEmpty = 18;

  public static final int useNumberCounter = 19;

  public static final int vm = 20;
}

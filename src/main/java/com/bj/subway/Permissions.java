/*
 * Holds the push-message permission name as a constant under the nested JPush class.
 */
package com.bj.subway;

public final class Permissions {
  public static final class JPush {
    public static final String JPUSH_MESSAGE = "com.bj.subway.permission.JPUSH_MESSAGE";
  }
}

/*
 * Forwards report codes to EventQueue.dispatch, filling only the type and status arguments.
 */
package app.activitytrack.util;

import app.activitytrack.event.EventQueue;

public class ReportHelper {
  public static void report(int type, int status) {
    EventQueue.dispatch(type, null, null, status, null);
  }

  public static void reportCode(int code) {
    report(code, 0);
  }
}

/*
 * Single shared error callback for the owned-purchases query. It logs a fixed debug message and
 * drops the error itself, so the screen stays unchanged when the query fails.
 */
package in.brideno.gre.iap;

import app.logging.AppLogger;

final class QueryErrorAction implements rx.functions.Action1 {
  private static final QueryErrorAction INSTANCE = new QueryErrorAction();

  private QueryErrorAction() {
  }

  public static rx.functions.Action1 instance(){
    return INSTANCE;
  }

  @Override
  public void call(Object t1) {
    AppLogger.debug("Error couldn't get purchased IAPs");
  }
}

package in.brideno.gre.iap;

import app.logging.AppLogger;

final class QueryErrorAction implements rx.c.b_2 {
  private static final QueryErrorAction INSTANCE = new QueryErrorAction();

  private QueryErrorAction() {
  }

  public static rx.c.b_2 instance(){
    return INSTANCE;
  }

  @Override
  public void a(Object t1) {
    AppLogger.debug("Error couldn't get purchased IAPs");
  }
}

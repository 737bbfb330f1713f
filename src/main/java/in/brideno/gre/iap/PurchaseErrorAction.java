package in.brideno.gre.iap;

import app.logging.AppLogger;

final class PurchaseErrorAction implements rx.c.b_2 {
  private static final PurchaseErrorAction INSTANCE = new PurchaseErrorAction();

  private PurchaseErrorAction() {
  }

  public static rx.c.b_2 instance(){
    return INSTANCE;
  }

  @Override
  public void a(Object t1) {
    AppLogger.error("Purchase", (Throwable) t1);
  }
}

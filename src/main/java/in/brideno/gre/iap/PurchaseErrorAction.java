/*
 * Single shared error callback for the purchase-flow subscription. It logs the error under the
 * Purchase tag, so each value passed must be a Throwable.
 */
package in.brideno.gre.iap;

import app.logging.AppLogger;

final class PurchaseErrorAction implements rx.functions.Action1 {
  private static final PurchaseErrorAction INSTANCE = new PurchaseErrorAction();

  private PurchaseErrorAction() {
  }

  public static rx.functions.Action1 instance(){
    return INSTANCE;
  }

  @Override
  public void call(Object t1) {
    AppLogger.error("Purchase", (Throwable) t1);
  }
}

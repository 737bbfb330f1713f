/*
 * Single shared result callback for the start-purchase request; it takes no action on the
 * response. The value must be a GetBuyIntentResponse, because call casts it.
 */
package in.brideno.gre.iap;

import com.github.lukaspili.reactivebilling.response.GetBuyIntentResponse;

final class IgnoreResultAction implements rx.functions.Action1 {
  private static final IgnoreResultAction INSTANCE = new IgnoreResultAction();

  private IgnoreResultAction() {
  }

  public static rx.functions.Action1 instance(){
    return INSTANCE;
  }

  @Override
  public void call(Object t1) {
    if (((GetBuyIntentResponse) t1).isSuccess()) {
    }
  }
}

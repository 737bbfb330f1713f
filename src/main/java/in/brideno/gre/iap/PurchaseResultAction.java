/*
 * Adapts the untyped Action1 callback to IapActivity.onPurchaseResult by casting each emitted
 * value to PurchaseResponse. It keeps a strong reference to the activity for as long as the
 * subscription holds this action.
 */
package in.brideno.gre.iap;

import com.github.lukaspili.reactivebilling.response.PurchaseResponse;

final class PurchaseResultAction implements rx.functions.Action1 {
  private final IapActivity activity;

  private PurchaseResultAction(IapActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(IapActivity activity){
    return new PurchaseResultAction(activity);
  }

  @Override
  public void call(Object t1) {
    activity.onPurchaseResult((PurchaseResponse) t1);
  }
}

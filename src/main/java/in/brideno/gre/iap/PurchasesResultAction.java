/*
 * Forwards each owned-purchases response to IapActivity.onPurchasesLoaded, casting the untyped
 * value to GetPurchasesResponse. A new instance is made for each create call and keeps the
 * activity it was given.
 */
package in.brideno.gre.iap;

import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;

final class PurchasesResultAction implements rx.functions.Action1 {
  private final IapActivity activity;

  private PurchasesResultAction(IapActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(IapActivity activity){
    return new PurchasesResultAction(activity);
  }

  @Override
  public void call(Object t1) {
    activity.onPurchasesLoaded((GetPurchasesResponse) t1);
  }
}

package in.brideno.gre.iap;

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
    activity.onPurchaseResult((com.github.lukaspili.reactivebilling.d.c_2) t1);
  }
}

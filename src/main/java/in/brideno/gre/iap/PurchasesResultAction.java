package in.brideno.gre.iap;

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
    activity.onPurchasesLoaded((com.github.lukaspili.reactivebilling.d.b_2) t1);
  }
}

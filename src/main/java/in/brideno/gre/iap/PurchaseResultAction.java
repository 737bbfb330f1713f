package in.brideno.gre.iap;

final class PurchaseResultAction implements rx.c.b_2 {
  private final IapActivity activity;

  private PurchaseResultAction(IapActivity activity) {
    this.activity = activity;
  }

  public static rx.c.b_2 create(IapActivity activity){
    return new PurchaseResultAction(activity);
  }

  @Override
  public void a(Object t1) {
    activity.onPurchaseResult((com.github.lukaspili.reactivebilling.d.c_2) t1);
  }
}

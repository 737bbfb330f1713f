package in.brideno.gre.iap;

final class PurchasesResultAction implements rx.c.b_2 {
  private final IapActivity activity;

  private PurchasesResultAction(IapActivity activity) {
    this.activity = activity;
  }

  public static rx.c.b_2 create(IapActivity activity){
    return new PurchasesResultAction(activity);
  }

  @Override
  public void a(Object t1) {
    activity.onPurchasesLoaded((com.github.lukaspili.reactivebilling.d.b_2) t1);
  }
}

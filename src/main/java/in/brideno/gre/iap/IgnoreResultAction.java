package in.brideno.gre.iap;

final class IgnoreResultAction implements rx.functions.Action1 {
  private static final IgnoreResultAction INSTANCE = new IgnoreResultAction();

  private IgnoreResultAction() {
  }

  public static rx.functions.Action1 instance(){
    return INSTANCE;
  }

  @Override
  public void call(Object t1) {
    if (((com.github.lukaspili.reactivebilling.d.d_2) t1).c_()) {
    }
  }
}

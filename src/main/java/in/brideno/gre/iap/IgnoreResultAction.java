package in.brideno.gre.iap;

final class IgnoreResultAction implements rx.c.b_2 {
  private static final IgnoreResultAction INSTANCE = new IgnoreResultAction();

  private IgnoreResultAction() {
  }

  public static rx.c.b_2 instance(){
    return INSTANCE;
  }

  @Override
  public void a(Object t1) {
    if (((com.github.lukaspili.reactivebilling.d.d_2) t1).c_()) {
    }
  }
}

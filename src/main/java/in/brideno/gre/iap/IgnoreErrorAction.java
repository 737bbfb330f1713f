package in.brideno.gre.iap;

final class IgnoreErrorAction implements rx.c.b_2 {
  private static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

  private IgnoreErrorAction() {
  }

  public static rx.c.b_2 instance(){
    return INSTANCE;
  }

  @Override
  public void a(Object t1) {
  }
}

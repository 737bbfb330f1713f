/*
 * Single shared error callback that discards any error it is given, for subscriptions whose
 * failures need no handling.
 */
package in.brideno.gre.iap;

final class IgnoreErrorAction implements rx.functions.Action1 {
  private static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

  private IgnoreErrorAction() {
  }

  public static rx.functions.Action1 instance(){
    return INSTANCE;
  }

  @Override
  public void call(Object t1) {
  }
}

/*
 * Single shared RxJava callback that casts each emitted value to Throwable and passes it to
 * MainActivity.logPurchaseError.
 */
package in.brideno.gre.ui.main;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        MainActivity.logPurchaseError((Throwable) o);
    }

}

package in.brideno.gre.ui.main;

import rx.c.b_2;

/**
 * Holds no state, so one shared instance serves every caller.
 */
final class ErrorLogAction implements b_2 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        // The argument must be a Throwable, or the cast throws.
        MainActivity.handleThrowable((Throwable) o);
    }

}

/*
 * Error handler for the purchase query in RcListActivity: it logs a debug line and drops the
 * throwable, so the footer and the item limit stay.
 */
package in.brideno.gre.ui.reading.list;

import app.logging.AppLogger;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private static final ErrorAction INSTANCE = new ErrorAction();

    private ErrorAction() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        AppLogger.debug("Error couldn't get purchased IAPs");
    }
}

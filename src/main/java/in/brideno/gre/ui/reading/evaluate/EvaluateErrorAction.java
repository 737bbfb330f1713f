/*
 * Single shared RxJava error callback for the purchase query on this screen. It ignores the error
 * and logs a fixed debug message, so purchased stays false.
 */
package in.brideno.gre.ui.reading.evaluate;

import app.logging.AppLogger;

import rx.functions.Action1;

final class EvaluateErrorAction implements Action1 {

    private static final EvaluateErrorAction INSTANCE = new EvaluateErrorAction();

    private EvaluateErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        AppLogger.debug("Error couldn't get purchased IAPs");
    }

}

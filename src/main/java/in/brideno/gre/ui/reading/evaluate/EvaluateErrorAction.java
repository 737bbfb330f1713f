package in.brideno.gre.ui.reading.evaluate;

import app.logging.AppLogger;

import rx.c.b_2;

/**
 * Holds no state, so one shared instance is returned to every caller.
 */
final class EvaluateErrorAction implements b_2 {

    private static final EvaluateErrorAction INSTANCE = new EvaluateErrorAction();

    private EvaluateErrorAction() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        // The received object is ignored, and only this fixed message is logged.
        AppLogger.debug("Error couldn't get purchased IAPs");
    }

}

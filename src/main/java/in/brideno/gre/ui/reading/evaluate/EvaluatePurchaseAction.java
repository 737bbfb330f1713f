package in.brideno.gre.ui.reading.evaluate;

import rx.c.b_2;

/**
 * Passes a received billing result to EvaluateActivity.handlePurchases, holding a strong reference
 * to the activity.
 */
final class EvaluatePurchaseAction implements b_2 {
    private final EvaluateActivity activity;

    private EvaluatePurchaseAction(EvaluateActivity activity) {
        this.activity = activity;
    }

    public static b_2 create(EvaluateActivity activity) {
        return new EvaluatePurchaseAction(activity);
    }

    @Override
    public void a(Object o) {
        // Any object of another type throws ClassCastException.
        activity.handlePurchases((com.github.lukaspili.reactivebilling.d.b_2) o);
    }

}

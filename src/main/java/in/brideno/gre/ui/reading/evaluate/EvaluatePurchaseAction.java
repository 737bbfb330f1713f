/*
 * RxJava success callback tied to one EvaluateActivity. It casts each emitted value to
 * GetPurchasesResponse and passes it to handlePurchases, which may mark the activity purchased.
 * create returns a new instance on each call.
 */
package in.brideno.gre.ui.reading.evaluate;

import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;

import rx.functions.Action1;

final class EvaluatePurchaseAction implements Action1 {
    private final EvaluateActivity activity;

    private EvaluatePurchaseAction(EvaluateActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(EvaluateActivity activity) {
        return new EvaluatePurchaseAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.handlePurchases((GetPurchasesResponse) o);
    }

}

/*
 * RxJava callback tied to one MainActivity: it casts each emitted value to GetPurchasesResponse
 * and passes it to onPurchasesLoaded. create returns a new instance on every call.
 */
package in.brideno.gre.ui.main;

import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;

import rx.functions.Action1;

final class PurchaseResultAction implements Action1 {
    private final MainActivity activity;

    private PurchaseResultAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new PurchaseResultAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onPurchasesLoaded((GetPurchasesResponse) o);
    }

}

/*
 * Success callback for the purchase query started in RcListActivity.onResume: it hands each
 * response to onPurchasesLoaded, which can remove the upgrade footer and lift the adapter's item
 * limit.
 */
package in.brideno.gre.ui.reading.list;

import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;

import rx.functions.Action1;

/**
 * Raw Action1; any emitted value that is not a GetPurchasesResponse throws ClassCastException.
 */
final class PurchaseAction implements Action1 {
    private final RcListActivity activity;

    private PurchaseAction(final RcListActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(final RcListActivity activity) {
        return new PurchaseAction(activity);
    }

    @Override
    public void call(Object purchaseResult) {
        this.activity.onPurchasesLoaded((GetPurchasesResponse)purchaseResult);
    }
}

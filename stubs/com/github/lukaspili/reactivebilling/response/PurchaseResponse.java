// Stand-in for the billing service's outcome of a purchase, as the purchase flow emits it:
// bought (with the purchase), cancelled, or failed.
package com.github.lukaspili.reactivebilling.response;

public class PurchaseResponse {

    private final GetPurchasesResponse.OwnedPurchase purchase;
    private final boolean cancelled;

    public PurchaseResponse(GetPurchasesResponse.OwnedPurchase purchase, boolean cancelled) {
        this.purchase = purchase;
        this.cancelled = cancelled;
    }

    // Whether the product was bought.
    public boolean isSuccess() {
        return purchase != null;
    }

    // The purchase, when bought.
    public GetPurchasesResponse.OwnedPurchase getPurchase() {
        return purchase;
    }

    // Whether the buyer cancelled.
    public boolean isCancelled() {
        return cancelled;
    }
}

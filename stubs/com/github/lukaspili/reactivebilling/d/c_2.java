// Stand-in for the billing service's outcome of a purchase, as the purchase flow emits it:
// bought (with the purchase), cancelled, or failed.
package com.github.lukaspili.reactivebilling.d;

public class c_2 {

    private final b_2.a_2 purchase;
    private final boolean cancelled;

    public c_2(b_2.a_2 purchase, boolean cancelled) {
        this.purchase = purchase;
        this.cancelled = cancelled;
    }

    // Whether the product was bought.
    public boolean c_() {
        return purchase != null;
    }

    // The purchase, when bought.
    public b_2.a_2 b() {
        return purchase;
    }

    // Whether the buyer cancelled.
    public boolean c() {
        return cancelled;
    }
}

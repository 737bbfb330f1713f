// Stand-in for the billing service's answer to a purchase request: whether the request was
// taken. Its outcome comes later on the purchase flow.
package com.github.lukaspili.reactivebilling.d;

public class d_2 {

    private final boolean success;

    public d_2(boolean success) {
        this.success = success;
    }

    // Whether the request was taken.
    public boolean c_() {
        return success;
    }
}

// Stand-in for the billing service's answer to a purchases query: whether it succeeded, and the
// purchases owned.
package com.github.lukaspili.reactivebilling.d;

import java.util.List;

public class b_2 {

    private final boolean success;
    private final List<a_2> purchases;

    public b_2(boolean success, List<a_2> purchases) {
        this.success = success;
        this.purchases = purchases;
    }

    // Whether the query succeeded.
    public boolean c_() {
        return success;
    }

    // The purchases owned.
    public List<a_2> a() {
        return purchases;
    }

    // One owned purchase.
    public static class a_2 {
        private final String productId;

        public a_2(String productId) {
            this.productId = productId;
        }

        // The product id.
        public String a() {
            return productId;
        }
    }
}

// Stand-in for the billing service's answer to a purchases query: whether it succeeded, and the
// purchases owned.
package com.github.lukaspili.reactivebilling.response;

import java.util.List;

public class GetPurchasesResponse {

    private final boolean success;
    private final List<OwnedPurchase> purchases;

    public GetPurchasesResponse(boolean success, List<OwnedPurchase> purchases) {
        this.success = success;
        this.purchases = purchases;
    }

    // Whether the query succeeded.
    public boolean isSuccess() {
        return success;
    }

    // The purchases owned.
    public List<OwnedPurchase> getList() {
        return purchases;
    }

    // One owned purchase.
    public static class OwnedPurchase {
        private final String productId;

        public OwnedPurchase(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }
    }
}

// Stand-in for the billing service's answer to a purchase request: whether the request was
// taken. Its outcome comes later on the purchase flow.
package com.github.lukaspili.reactivebilling.response;

public class GetBuyIntentResponse {

    private final boolean success;

    public GetBuyIntentResponse(boolean success) {
        this.success = success;
    }

    // Whether the request was taken.
    public boolean isSuccess() {
        return success;
    }
}

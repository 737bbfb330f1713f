// Stand-in for the billing service. No store is reached: it answers unpaid. Nothing is owned
// unless a test marks it with setOwnedForTest; a purchase request for a product not owned ends
// on the purchase flow as cancelled (no payment is made), and a request without a product id or
// type fails.
package com.github.lukaspili.reactivebilling;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.github.lukaspili.reactivebilling.model.PurchaseType;
import com.github.lukaspili.reactivebilling.response.GetBuyIntentResponse;
import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;
import com.github.lukaspili.reactivebilling.response.PurchaseResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ReactiveBilling {

    private static final ReactiveBilling INSTANCE = new ReactiveBilling();
    private static final Set<String> owned = new LinkedHashSet<>();

    // Outcomes of purchase requests, shared by every caller in the process.
    private final PublishSubject<PurchaseResponse> purchaseFlow = PublishSubject.create();

    private ReactiveBilling() {
    }

    public static ReactiveBilling getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * For tests only: marks a product as owned (true) or not owned (false).
     */
    public static void setOwnedForTest(String productId, boolean isOwned) {
        synchronized (owned) {
            if (isOwned) owned.add(productId);
            else owned.remove(productId);
        }
    }

    private static boolean isOwned(String productId) {
        synchronized (owned) {
            return owned.contains(productId);
        }
    }

    // Queries the purchases owned of the given type. All of them come in one answer, so the
    // continuation token is not needed.
    public Observable<GetPurchasesResponse> getPurchases(final PurchaseType type,
            String continuationToken) {
        return Observable.fromCallable(new Callable<GetPurchasesResponse>() {
            @Override
            public GetPurchasesResponse call() {
                List<GetPurchasesResponse.OwnedPurchase> purchases = new ArrayList<>();
                // Only products are ever owned here.
                if (type == PurchaseType.PRODUCT) {
                    synchronized (owned) {
                        for (String productId : owned) {
                            purchases.add(new GetPurchasesResponse.OwnedPurchase(productId));
                        }
                    }
                }
                return new GetPurchasesResponse(true, purchases);
            }
        });
    }

    // Requests a purchase. The answer tells whether the request was taken; its outcome is emitted
    // on the purchase flow, on the main thread, as a purchase result would arrive there.
    public Observable<GetBuyIntentResponse> startPurchase(final String productId,
            final PurchaseType type, String developerPayload, Bundle extras) {
        return Observable.fromCallable(new Callable<GetBuyIntentResponse>() {
            @Override
            public GetBuyIntentResponse call() {
                boolean taken = productId != null && !productId.isEmpty() && type != null;
                final PurchaseResponse outcome;
                if (!taken) {
                    outcome = new PurchaseResponse(null, false);
                } else if (isOwned(productId)) {
                    outcome = new PurchaseResponse(
                            new GetPurchasesResponse.OwnedPurchase(productId), false);
                } else {
                    outcome = new PurchaseResponse(null, true);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        purchaseFlow.onNext(outcome);
                    }
                });
                return new GetBuyIntentResponse(taken);
            }
        });
    }

    // The purchase flow: the outcome of each purchase request.
    public Observable<PurchaseResponse> purchaseFlow() {
        return purchaseFlow.asObservable();
    }
}

// Stand-in for the billing service. No store is reached: it answers unpaid. Nothing is owned
// unless a test marks it with setOwnedForTest; a purchase request for a product not owned ends
// on the purchase flow as cancelled (no payment is made), and a request without a product id or
// type fails.
package com.github.lukaspili.reactivebilling;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.github.lukaspili.reactivebilling.d.b_2;
import com.github.lukaspili.reactivebilling.d.d_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.subjects.PublishSubject;

public class c_2 {

    private static final c_2 INSTANCE = new c_2();
    private static final Set<String> owned = new LinkedHashSet<>();

    // Outcomes of purchase requests, shared by every caller in the process.
    private final PublishSubject<com.github.lukaspili.reactivebilling.d.c_2> purchaseFlow =
            PublishSubject.create();

    private c_2() {
    }

    public static c_2 a(Context context) {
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
    public Observable<b_2> a(final com.github.lukaspili.reactivebilling.a.c_2 type,
            String continuationToken) {
        return Observable.fromCallable(new Callable<b_2>() {
            @Override
            public b_2 call() {
                List<b_2.a_2> purchases = new ArrayList<>();
                // Only products are ever owned here.
                if (type == com.github.lukaspili.reactivebilling.a.c_2.PRODUCT) {
                    synchronized (owned) {
                        for (String productId : owned) purchases.add(new b_2.a_2(productId));
                    }
                }
                return new b_2(true, purchases);
            }
        });
    }

    // Requests a purchase. The answer tells whether the request was taken; its outcome is emitted
    // on the purchase flow, on the main thread, as a purchase result would arrive there.
    public Observable<d_2> a(final String productId,
            final com.github.lukaspili.reactivebilling.a.c_2 type, String developerPayload,
            Bundle extras) {
        return Observable.fromCallable(new Callable<d_2>() {
            @Override
            public d_2 call() {
                boolean taken = productId != null && !productId.isEmpty() && type != null;
                final com.github.lukaspili.reactivebilling.d.c_2 outcome;
                if (!taken) {
                    outcome = new com.github.lukaspili.reactivebilling.d.c_2(null, false);
                } else if (isOwned(productId)) {
                    outcome = new com.github.lukaspili.reactivebilling.d.c_2(
                            new b_2.a_2(productId), false);
                } else {
                    outcome = new com.github.lukaspili.reactivebilling.d.c_2(null, true);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        purchaseFlow.onNext(outcome);
                    }
                });
                return new d_2(taken);
            }
        });
    }

    // The purchase flow: the outcome of each purchase request.
    public Observable<com.github.lukaspili.reactivebilling.d.c_2> b() {
        return purchaseFlow.asObservable();
    }
}

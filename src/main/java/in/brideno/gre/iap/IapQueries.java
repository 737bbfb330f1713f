package in.brideno.gre.iap;

import android.content.Context;

import rx.schedulers.Schedulers;

public class IapQueries {
  public static final String productId = "gre_pro";

  public static rx.Observable<com.github.lukaspili.reactivebilling.d.d_2> queryProduct(Context context) {
    return com.github.lukaspili.reactivebilling.c_2.a(context)
            .a(productId, com.github.lukaspili.reactivebilling.a.c_2.PRODUCT, null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  public static rx.Observable<com.github.lukaspili.reactivebilling.d.b_2> queryPurchases(Context context) {
    return com.github.lukaspili.reactivebilling.c_2.a(context)
            .a(com.github.lukaspili.reactivebilling.a.c_2.PRODUCT, null)
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }
}

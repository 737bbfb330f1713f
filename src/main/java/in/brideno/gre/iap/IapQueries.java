package in.brideno.gre.iap;

import android.content.Context;

import rx.schedulers.Schedulers;

public class IapQueries {
  public static final String productId = "gre_pro";

  public static rx.b_2<com.github.lukaspili.reactivebilling.d.d_2> queryProduct(Context context) {
    return com.github.lukaspili.reactivebilling.c_2.a(context)
            .a(productId, com.github.lukaspili.reactivebilling.a.c_2.PRODUCT, null, null)
            .b(Schedulers.io())
            .a(rx.a.b.a_2.a());
  }

  public static rx.b_2<com.github.lukaspili.reactivebilling.d.b_2> queryPurchases(Context context) {
    return com.github.lukaspili.reactivebilling.c_2.a(context)
            .a(com.github.lukaspili.reactivebilling.a.c_2.PRODUCT, null)
            .b(Schedulers.io())
            .a(rx.a.b.a_2.a());
  }
}

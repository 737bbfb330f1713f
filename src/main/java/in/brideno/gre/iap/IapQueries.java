/*
 * Builds the two billing requests used by the upgrade screen, both for the single product id
 * gre_pro of type PRODUCT. Each observable does its billing work on the io scheduler and delivers
 * results on the Android main thread, so subscribers may touch views directly.
 */
package in.brideno.gre.iap;

import android.content.Context;

import com.github.lukaspili.reactivebilling.ReactiveBilling;
import com.github.lukaspili.reactivebilling.model.PurchaseType;
import com.github.lukaspili.reactivebilling.response.GetBuyIntentResponse;
import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;

import rx.schedulers.Schedulers;

public class IapQueries {
  /**
   * IapActivity compares purchase results against this id to decide whether to show the purchased
   * state.
   */
  public static final String productId = "gre_pro";

  public static rx.Observable<GetBuyIntentResponse> queryProduct(Context context) {
    return ReactiveBilling.getInstance(context)
            .startPurchase(productId, PurchaseType.PRODUCT, null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  public static rx.Observable<GetPurchasesResponse> queryPurchases(Context context) {
    return ReactiveBilling.getInstance(context)
            .getPurchases(PurchaseType.PRODUCT, null)
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }
}

/*
 * Shows the upgrade screen for one in-app product and tracks whether that product is owned.
 * onCreate binds the views and asks the billing library for existing purchases. It then subscribes
 * to the purchase flow and starts a day-long discount countdown whose end time is kept in
 * preferences. Results come back through action objects that call onPurchasesLoaded and
 * onPurchaseResult, and either can switch the screen to its purchased state. The purchase-flow
 * subscription lives from onCreate until onDestroy.
 */
package in.brideno.gre.iap;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lukaspili.reactivebilling.ReactiveBilling;
import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;
import com.github.lukaspili.reactivebilling.response.PurchaseResponse;

import in.brideno.gre.R;
import in.brideno.gre.util.UiUtils;
import in.brideno.gre.ui.BaseActivity;

import app.logging.AppLogger;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class IapActivity extends BaseActivity {
  @BindView(R.id.iap_toolbar) Toolbar toolbar;
  @BindView(R.id.congratulations_message) TextView congratulationsMessage;
  @BindView(R.id.purchase_iap_button) Button purchaseIapButton;
  @BindView(R.id.countdown_holder) LinearLayout countdownHolder;
  @BindView(R.id.countdown) TextView countdown;
  @BindView(R.id.rc_iap_ace) TextView ace;

  /**
   * Kept so onDestroy can unsubscribe from the purchase flow; null before onCreate and after
   * onDestroy.
   */
  protected Subscription billingSubscription;

  private void queryPurchases() {
    IapQueries.queryPurchases(this)
        .subscribe(PurchasesResultAction.create(this), QueryErrorAction.instance());
  }

  private void enablePurchaseButton() {
    purchaseIapButton.setEnabled(true);
  }

  /**
   * Only the first owned purchase is checked. If its product id matches, the screen shows the
   * purchased state, and an empty list enables the buy button. A non-matching first purchase or a
   * failed response leaves the button untouched.
   */
  void onPurchasesLoaded(GetPurchasesResponse result) {
    if (result.isSuccess()) {
      final List<GetPurchasesResponse.OwnedPurchase> purchases = result.getList();
      AppLogger.debug("xxx" + purchases.size());
      if (purchases.size() > 0) {
        GetPurchasesResponse.OwnedPurchase purchase = purchases.get(0);
        if (purchase.getProductId().equals(IapQueries.productId)) showPurchasedState();
      } else enablePurchaseButton();
    }
  }

  /**
   * The success toast appears even when the purchased product id differs, and in that case the
   * screen state does not change.
   */
  void onPurchaseResult(PurchaseResponse purchaseResult) {

    if (purchaseResult.isSuccess()) {
      if (purchaseResult.getPurchase().getProductId().equals(IapQueries.productId)) {
        showPurchasedState();
      }
      Toast.makeText(this, "Purchase Successful. Congratulations!", Toast.LENGTH_SHORT).show();
    } else {
      if (purchaseResult.isCancelled()) {
        Toast.makeText(this, "Purchase Cancelled :(", Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(this, "Purchase Failed :(", Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * A stored value of -1 means no countdown has begun. The first call stores an end time one day
   * ahead and shows the discount dialog, and later calls reuse the stored end.
   */
  void startCountdown() {
    long endTime = preferences.getCountdown();
    if (endTime == -1) {
      endTime = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1);
      preferences.setCountdown(endTime);
      AppLogger.debug("xx Setting countdown end at " + new Date(endTime));
      showDiscountDialog();
    }

    // An end stored 90 minutes ago gives a negative remainder and hides the countdown. An end
    // 3,725,000 ms away starts a timer that ticks every second.
    long timeUntil = endTime - System.currentTimeMillis();
    if (timeUntil < 0) countdownHolder.setVisibility(View.GONE);
    else new CountDownTimer(timeUntil, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Hours are total hours, while minutes and seconds are remainders. For example, 3,725,000
        // ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, shown as 01:02:05.
        countdown.setText("Discount expiring in " + String.format("%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
      }

      @Override
      public void onFinish() {
      }
    }.start();
  }

  void showDiscountDialog() {
    UiUtils.showOkDialog(this, "Congratulations!",
        "The early bird discount is now active! You can now upgrade GRE Prep for 50% off.");
  }

  void showPurchasedState() {
    purchaseIapButton.setEnabled(false);
    congratulationsMessage.setVisibility(View.VISIBLE);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.rc_iap);
    // Binding must come before setupToolbar and every other view access, because the fields stay
    // null until ButterKnife.bind fills them.
    ButterKnife.bind(this);
    UiUtils.setupToolbar(this, toolbar);

    // The Html.fromHtml overload that takes flags exists from API 24 (N) onward; older versions
    // use the one-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      ace.setText(
              Html.fromHtml("Do you want to <b>ace</b> the GRE?", Html.FROM_HTML_MODE_LEGACY));
    } else {
      //noinspection deprecation
      ace.setText(Html.fromHtml("Do you want to <b>ace</b> the GRE?"));
    }

    // An owner returning to the screen sees the purchased state as soon as this query answers.
    queryPurchases();

    billingSubscription =
        ReactiveBilling.getInstance(this)
            .purchaseFlow()
            .subscribe(PurchaseResultAction.create(this), PurchaseErrorAction.instance());

    startCountdown();
  }

  @Override protected void onDestroy() {
    if (billingSubscription != null) {
      billingSubscription.unsubscribe();
      billingSubscription = null;
    }
    super.onDestroy();
  }

  /**
   * Only starts the purchase. The purchase result is handled through the purchaseFlow subscription
   * made in onCreate, and this call's own response and errors are discarded.
   */
  @OnClick(R.id.purchase_iap_button) void purchaseIap() {
    IapQueries.queryProduct(this)
        .subscribe(IgnoreResultAction.instance(), IgnoreErrorAction.instance());
  }
}

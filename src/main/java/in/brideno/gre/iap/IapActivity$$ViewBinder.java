/*
 * Binds an IapActivity's layout views into its fields and hooks the purchase button's clicks to
 * purchaseIap. It returns a holder the caller keeps to release the binding. bind looks up each id
 * with findRequiredView, which fails with the quoted field description if the view is absent. It
 * then casts the view to the field's type. The purchase button view is also kept in the holder as
 * clickView.
 */
package in.brideno.gre.iap;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import in.brideno.gre.R;

public class IapActivity$$ViewBinder<T extends IapActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final butterknife.internal.Finder finder, final T target,
      Object source) {
    ViewHolder<T> holder = createHolder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iap_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.iap_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.congratulations_message, "field 'congratulationsMessage'");
    target.congratulationsMessage = finder.castView(view, R.id.congratulations_message, "field 'congratulationsMessage'");
    view = finder.findRequiredView(source, R.id.purchase_iap_button, "field 'purchaseIapButton' and method 'purchaseIap'");
    target.purchaseIapButton = finder.castView(view, R.id.purchase_iap_button, "field 'purchaseIapButton'");
    holder.clickView = view;
    // The debouncing listener keeps quick repeated taps from each calling purchaseIap.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.purchaseIap();
      }
    });
    view = finder.findRequiredView(source, R.id.countdown_holder, "field 'countdownHolder'");
    target.countdownHolder = finder.castView(view, R.id.countdown_holder, "field 'countdownHolder'");
    view = finder.findRequiredView(source, R.id.countdown, "field 'countdown'");
    target.countdown = finder.castView(view, R.id.countdown, "field 'countdown'");
    view = finder.findRequiredView(source, R.id.rc_iap_ace, "field 'ace'");
    target.ace = finder.castView(view, R.id.rc_iap_ace, "field 'ace'");
    return holder;
  }

  protected ViewHolder<T> createHolder(T target) {
    return new ViewHolder<>(target);
  }

  protected static class ViewHolder<T extends IapActivity> implements Unbinder {
    private T activity;

    View clickView;

    protected ViewHolder(T activity) {
      this.activity = activity;
    }

    @Override
    public void unbind() {
      // Only the activity reference is dropped; the views already assigned to the target's fields
      // and the click listener stay in place.
      activity = null;
    }
  }
}

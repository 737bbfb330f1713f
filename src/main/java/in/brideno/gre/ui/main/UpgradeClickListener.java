/*
 * Dialog button callback that forwards to MainActivity.onUpgradeClick, which starts the purchase
 * screen; showProDialog attaches it to the Become a pro button.
 */
package in.brideno.gre.ui.main;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class UpgradeClickListener implements MaterialDialog.SingleButtonCallback {
  private final MainActivity activity;

  private UpgradeClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.SingleButtonCallback create(MainActivity activity) {
    return new UpgradeClickListener(activity);
  }

  @Override
  public void onClick(MaterialDialog dlg, DialogAction action) {
    activity.onUpgradeClick(dlg, action);
  }
}

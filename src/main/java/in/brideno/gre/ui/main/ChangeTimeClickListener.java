/*
 * Dialog button callback that forwards to MainActivity.onChangeTimeClick, which opens the time
 * picker so the existing alarm is cancelled once a new time is set.
 */
package in.brideno.gre.ui.main;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class ChangeTimeClickListener implements MaterialDialog.SingleButtonCallback {
  private final MainActivity activity;

  private ChangeTimeClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.SingleButtonCallback create(MainActivity activity) {
    return new ChangeTimeClickListener(activity);
  }

  @Override
  public void onClick(MaterialDialog dlg, DialogAction action) {
    activity.onChangeTimeClick(dlg, action);
  }
}

/*
 * Dialog button callback that forwards to MainActivity.onCancelReminderClick; showReminderDialog
 * attaches it to the Cancel Reminder button, which appears only when a reminder is stored.
 */
package in.brideno.gre.ui.main;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class CancelReminderClickListener implements MaterialDialog.SingleButtonCallback {
  private final MainActivity activity;

  private CancelReminderClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.SingleButtonCallback create(MainActivity activity) {
    return new CancelReminderClickListener(activity);
  }

  @Override
  public void onClick(MaterialDialog dlg, DialogAction action) {
    activity.onCancelReminderClick(dlg, action);
  }
}

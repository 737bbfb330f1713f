/*
 * Dialog button callback that forwards to MainActivity.onSetReminderClick, which opens the time
 * picker; showReminderDialog attaches it to the Set Reminder button, which appears only when no
 * reminder is stored.
 */
package in.brideno.gre.ui.main;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SetReminderClickListener implements MaterialDialog.SingleButtonCallback {
  private final MainActivity activity;

  private SetReminderClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.SingleButtonCallback create(MainActivity activity) {
    return new SetReminderClickListener(activity);
  }

  @Override
  public void onClick(MaterialDialog dlg, DialogAction action) {
    activity.onSetReminderClick(dlg, action);
  }
}

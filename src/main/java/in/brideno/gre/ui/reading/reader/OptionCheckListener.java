/*
 * Forwards each option-group selection change to RcActivity.onOptionChecked with the group and the
 * new checked id, which decides whether the change is recorded as an answer.
 */
package in.brideno.gre.ui.reading.reader;

import android.widget.RadioGroup;

final class OptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final RcActivity activity;

    private OptionCheckListener(RcActivity activity) {
        this.activity = activity;
    }

    public static RadioGroup.OnCheckedChangeListener create(RcActivity activity) {
        return new OptionCheckListener(activity);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        activity.onOptionChecked(radioGroup, checkedId);
    }
}

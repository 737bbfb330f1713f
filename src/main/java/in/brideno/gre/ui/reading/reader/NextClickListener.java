/*
 * Forwards clicks on the view it is attached to to RcActivity.showNextQuestion, passing the
 * clicked view; instances come only from the static create factory.
 */
package in.brideno.gre.ui.reading.reader;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    private final RcActivity activity;

    private NextClickListener(RcActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RcActivity activity) {
        return new NextClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.showNextQuestion(view);
    }
}

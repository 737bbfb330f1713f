/*
 * Click listener holding one EvaluateActivity. Each click calls showPreviousQuestion, which moves
 * questionIndex back by one, shows that question and scrolls its view to the top.
 */
package in.brideno.gre.ui.reading.evaluate;

import android.view.View;

final class PreviousClickListener implements View.OnClickListener {
    private final EvaluateActivity activity;

    private PreviousClickListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(EvaluateActivity activity) {
        return new PreviousClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.showPreviousQuestion(v);
    }

}

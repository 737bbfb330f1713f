/*
 * Click listener holding one EvaluateActivity. Each click calls showNextQuestion, which advances
 * questionIndex by one, shows that question and scrolls its view to the top.
 */
package in.brideno.gre.ui.reading.evaluate;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    private final EvaluateActivity activity;

    private NextClickListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(EvaluateActivity activity) {
        return new NextClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.showNextQuestion(v);
    }

}

/*
 * Assigns each view field of EvaluateActivity that carries a @BindView annotation, looking the
 * views up by the same ids, and returns an Unbinder that holds the activity. bind creates the
 * unbinder first, then for each field finds the view in source through the Finder, casts it to the
 * field's type and stores it. The quoted field names are passed along so that a failure names the
 * field concerned. unbind only drops the unbinder's own reference.
 */
package in.brideno.gre.ui.reading.evaluate;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import in.brideno.gre.R;

/**
 * The type parameter lets the same binder serve EvaluateActivity and any subclass of it.
 */
public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup. If a later lookup fails, the fields set so far stay assigned and
    // no unbinder is returned.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source instead of returning null. castView
    // fails when the view's type does not match the field, using the id and description in its
    // message.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.evaluate_toolbar, "field 'toolbar'"), R.id.evaluate_toolbar, "field 'toolbar'");
    target.progressTextView = finder.castView(finder.findRequiredView(source, R.id.progress_textview, "field 'progressTextView'"), R.id.progress_textview, "field 'progressTextView'");
    target.result = finder.castView(finder.findRequiredView(source, R.id.result, "field 'result'"), R.id.result, "field 'result'");
    target.passageLength = finder.castView(finder.findRequiredView(source, R.id.passageLength, "field 'passageLength'"), R.id.passageLength, "field 'passageLength'");
    target.timeTaken = finder.castView(finder.findRequiredView(source, R.id.timeTaken, "field 'timeTaken'"), R.id.timeTaken, "field 'timeTaken'");
    target.previousButton = finder.castView(finder.findRequiredView(source, R.id.evaluate_previous_button, "field 'previousButton'"), R.id.evaluate_previous_button, "field 'previousButton'");
    target.questionIndexTextview = finder.castView(finder.findRequiredView(source, R.id.evaluate_question_index_textview, "field 'questionIndexTextview'"), R.id.evaluate_question_index_textview, "field 'questionIndexTextview'");
    target.nextButton = finder.castView(finder.findRequiredView(source, R.id.evaluate_next_button, "field 'nextButton'"), R.id.evaluate_next_button, "field 'nextButton'");
    target.questionTextview = finder.castView(finder.findRequiredView(source, R.id.evaluate_question_textview, "field 'questionTextview'"), R.id.evaluate_question_textview, "field 'questionTextview'");
    target.readerQuestions = finder.castView(finder.findRequiredView(source, R.id.evaluate_reader_questions, "field 'readerQuestions'"), R.id.evaluate_reader_questions, "field 'readerQuestions'");
    target.yourAnswerTextview = finder.castView(finder.findRequiredView(source, R.id.evaluate_your_answer_textview, "field 'yourAnswerTextview'"), R.id.evaluate_your_answer_textview, "field 'yourAnswerTextview'");
    target.correctAnswerTextview = finder.castView(finder.findRequiredView(source, R.id.evaluate_correct_answer_textview, "field 'correctAnswerTextview'"), R.id.evaluate_correct_answer_textview, "field 'correctAnswerTextview'");
    target.yourAnswerStaticTextView = finder.castView(finder.findRequiredView(source, R.id.evaluate_your_answer_static_textview, "field 'yourAnswerStaticTextView'"), R.id.evaluate_your_answer_static_textview, "field 'yourAnswerStaticTextView'");
    target.passageIndex = finder.castView(finder.findRequiredView(source, R.id.passageIndex, "field 'passageIndex'"), R.id.passageIndex, "field 'passageIndex'");
    target.correctAnswersList = finder.castView(finder.findRequiredView(source, R.id.correctAnswers, "field 'correctAnswersList'"), R.id.correctAnswers, "field 'correctAnswersList'");
    target.incorrectAnswersList = finder.castView(finder.findRequiredView(source, R.id.incorrectAnswers, "field 'incorrectAnswersList'"), R.id.incorrectAnswers, "field 'incorrectAnswersList'");
    target.timeOfAttemptTextview = finder.castView(finder.findRequiredView(source, R.id.time_of_attempt_textview, "field 'timeOfAttemptTextview'"), R.id.time_of_attempt_textview, "field 'timeOfAttemptTextview'");
    // The activity later hands holder to AdCardView, so this id must resolve to a LinearLayout.
    target.holder = finder.castView(finder.findRequiredView(source, R.id.q_holder, "field 'holder'"), R.id.q_holder, "field 'holder'");
    target.motivation = finder.castView(finder.findRequiredView(source, R.id.evaluate_motivation, "field 'motivation'"), R.id.evaluate_motivation, "field 'motivation'");
    // Returned only after every field has been assigned, so the target is fully bound once bind()
    // returns.
    return unbinder;
  }

  /**
   * Protected hook: a subclass binder can return its own ViewUnbinder subclass here. The default
   * only wraps the target.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds nothing but the bound target. It does not track the individual views.
   */
  protected static class ViewUnbinder<T extends EvaluateActivity> implements Unbinder {
    /**
     * Left non-final so that unbind can clear it.
     */
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Only this reference is cleared. The views stored in the activity's fields stay assigned,
      // and a second call changes nothing.
      target = null;
    }
  }
}

/*
 * Connects an RcActivity to its inflated layout: each annotated field gets its view by id, the
 * back, play/pause and submit views get click listeners that call the matching activity methods,
 * and the five option buttons are gathered into one array. The primary color is resolved from the
 * source's theme. bind returns a holder that keeps the target and the three clickable views;
 * unbinding only drops the holder's reference to the target.
 */
package in.brideno.gre.ui.reading.reader;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import in.brideno.gre.R;

public class RcActivity$$ViewBinder<T extends RcActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target,
      Object source) {
    // The holder exists before any lookup so each view with a click handler can be stored on it as
    // soon as it is found.
    ViewBinderHolder<T> holder = createHolder(target);
    View view;
    // Each field is filled in two steps: findRequiredView looks the id up in the source and fails
    // with an error that includes the quoted description if it is absent, then castView converts
    // the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.timer_textview, "field 'timerTextview'");
    target.timerTextview = finder.castView(view, R.id.timer_textview, "field 'timerTextview'");
    view = finder.findRequiredView(source, R.id.reader_paragraph_textview, "field 'paragraph'");
    target.paragraph = finder.castView(view, R.id.reader_paragraph_textview, "field 'paragraph'");
    view = finder.findRequiredView(source, R.id.reader_paragraph_index, "field 'indexTextView'");
    target.indexTextView = finder.castView(view, R.id.reader_paragraph_index, "field 'indexTextView'");
    view = finder.findRequiredView(source, R.id.question_textview, "field 'question'");
    target.question = finder.castView(view, R.id.question_textview, "field 'question'");
    view = finder.findRequiredView(source, R.id.reader_paragraph, "field 'readerParagraph'");
    target.readerParagraph = finder.castView(view, R.id.reader_paragraph, "field 'readerParagraph'");
    view = finder.findRequiredView(source, R.id.radiogroup_options, "field 'radiogroupOptions'");
    target.radiogroupOptions = finder.castView(view, R.id.radiogroup_options, "field 'radiogroupOptions'");
    view = finder.findRequiredView(source, R.id.reader_questions, "field 'readerQuestions'");
    target.readerQuestions = finder.castView(view, R.id.reader_questions, "field 'readerQuestions'");
    view = finder.findRequiredView(source, R.id.reader_paragraph_holder, "field 'paragraphHolder'");
    target.paragraphHolder = finder.castView(view, R.id.reader_paragraph_holder, "field 'paragraphHolder'");
    // The description names both the field and the method because this one view is bound to
    // readerBackButton and also drives back().
    view = finder.findRequiredView(source, R.id.reader_back_button, "field 'readerBackButton' and method 'back'");
    target.readerBackButton = finder.castView(view, R.id.reader_back_button, "field 'readerBackButton'");
    holder.backView = view;
    // A DebouncingOnClickListener drops a tap that follows another too closely, so back() is not
    // run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.play_pause_button, "field 'playPauseButton' and method 'playPause'");
    target.playPauseButton = finder.castView(view, R.id.play_pause_button, "field 'playPauseButton'");
    holder.playPauseView = view;
    // playPause() reads the button's checked state, so the click handler needs nothing from the
    // clicked view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.playPause();
      }
    });
    view = finder.findRequiredView(source, R.id.previous_button, "field 'previousButton'");
    target.previousButton = finder.castView(view, R.id.previous_button, "field 'previousButton'");
    view = finder.findRequiredView(source, R.id.question_index_textview, "field 'questionIndexTextview'");
    target.questionIndexTextview = finder.castView(view, R.id.question_index_textview, "field 'questionIndexTextview'");
    view = finder.findRequiredView(source, R.id.next_button, "field 'nextButton'");
    target.nextButton = finder.castView(view, R.id.next_button, "field 'nextButton'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submit' and method 'submit'");
    target.submit = finder.castView(view, R.id.submit_button, "field 'submit'");
    holder.submitView = view;
    // Debouncing here keeps a fast double tap from calling submit() twice, which would otherwise
    // store two attempts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.onPausedMessage, "field 'onPausedMessage'");
    target.onPausedMessage = finder.castView(view, R.id.onPausedMessage, "field 'onPausedMessage'");
    // The array keeps the order radio_1 to radio_5, so radioButtons[i] is display position i as
    // used by showQuestion and indexOfOption.
    target.radioButtons = Utils.arrayOf(new RadioButton[]{
      finder.findRequiredView(source, R.id.radio_1, "field 'radioButtons'"), finder.findRequiredView(source, R.id.radio_2, "field 'radioButtons'"), finder.findRequiredView(source, R.id.radio_3, "field 'radioButtons'"), finder.findRequiredView(source, R.id.radio_4, "field 'radioButtons'"), finder.findRequiredView(source, R.id.radio_5, "field 'radioButtons'")});
    // The color is resolved through the source's resources and theme so a themed colorPrimary is
    // honoured.
    Context context = finder.getContext(source);
    target.primaryColor = Utils.getColor(context.getResources(), context.getTheme(), R.color.colorPrimary);
    return holder;
  }

  /**
   * Overridable factory, letting a subclass binder return its own holder type.
   */
  protected ViewBinderHolder<T> createHolder(T target) {
    return new ViewBinderHolder<>(target);
  }

  /**
   * Holds the bound target plus the back, play/pause and submit views, recorded during bind.
   */
  protected static class ViewBinderHolder<T extends RcActivity> implements Unbinder {
    private T target;

    View backView;

    View playPauseView;

    View submitView;

    protected ViewBinderHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Only the target reference is cleared; the click listeners and the fields already set on
      // the target stay in place.
      target = null;
    }

  }
}

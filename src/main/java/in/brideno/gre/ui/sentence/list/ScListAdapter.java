/*
 * Supplies the sentence-question rows, filtered by each question's status and sorted by word
 * count. Any change to the filter, the sort mode or the show-all flag calls reload. reload cancels
 * a running load, rebuilds the filtered list on the computation scheduler and delivers it on the
 * main thread to onReloaded. onReloaded swaps in the new list, sorts it in place and notifies the
 * ListView. statuses is indexed by question id and holds 0 for not attempted, 1 for attempted and
 * 2 for completed; these values drive both the filtering and the row icons.
 */
package in.brideno.gre.ui.sentence.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.brideno.gre.App;
import in.brideno.gre.R;
import in.brideno.gre.model.sc.Sc;
import in.brideno.gre.util.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

class ScListAdapter extends BaseAdapter {

  /**
   * Handle to the load in progress, kept so the next reload can unsubscribe from it before
   * starting another.
   */
  Subscription subscription;
  /**
   * Rebuilt on each reload; within this class only reload subscribes to it.
   */
  Observable<List<Sc>> dataObservable;

  final LayoutInflater inflater;

  /**
   * Indexed by Sc.type(), so a type must be 0 to 3; type 1 renders as "2 blanks".
   */
  private static final String[] typeLabels = {
      "1 blank", "2 blanks", "3 blanks", "Sentence equivalence"
  };
  /**
   * Empty until the first reload finishes, so the list starts with no rows. Reassigned on the main
   * thread only.
   */
  List<Sc> sentences = new ArrayList<>(0);
  /**
   * Codes 500 to 504; applySort reorders only for 501 (most words first) and 502 (fewest words
   * first), and any other code keeps the order applyFilter produced.
   */
  public int sortMode;
  /**
   * Codes 400 to 403 mean completed, attempted, not yet attempted and all, matching the cases in
   * applyFilter.
   */
  public int filterMode;
  /**
   * False limits loading to the first 50 questions of App.getScList(); showAll sets it and
   * reloads.
   */
  boolean showAll = false;
  /**
   * Looked up with Sc.id(), so it needs an entry for every question id that can appear in the
   * list.
   */
  final List<Integer> statuses;
  final Drawable checkIcon;
  final Drawable closeIcon;

  /**
   * The two icons are loaded once here and shared by all rows. reload is called last, after both
   * modes and statuses are set, because the background filter reads them.
   */
  public ScListAdapter(Context context, List<Integer> statuses, int sortMode, int filterMode) {
    inflater = LayoutInflater.from(context);
    this.statuses = statuses;
    checkIcon = ContextCompat.getDrawable(context,
        R.drawable.ic_check_grey_600_18dp);
    closeIcon = ContextCompat.getDrawable(context,
        R.drawable.ic_close_grey_600_18dp);
    this.filterMode = filterMode;
    this.sortMode = sortMode;
    reload();
  }
  //-----------------------------------------------------------------------------------------------

  private List<Sc> loadSentences() {
    // Copying into a new list means the later in-place sort reorders this copy, or a list built
    // from it, and never the list App.getScList() returned.
    List<Sc> sentences = new ArrayList<>(App.getScList());
    if (!showAll) {
      // subList is a view onto the copy and keeps indexes 0 to 49, which requires at least 50
      // questions.
      sentences = sentences.subList(0, 50);
    }
    return sentences;
  }
  //-----------------------------------------------------------------------------------------------

  private void reload() {
    // defer delays applyFilter until subscription, so it runs on the computation thread. The
    // result is delivered on the main thread, where onReloaded sorts. A reload still running is
    // cancelled.
    if (subscription != null) subscription.unsubscribe();
    dataObservable = Observable.defer(new Func0<Observable<List<Sc>>>() {
      @Override public Observable<List<Sc>> call() {
        return buildFilterObservable();
      }
    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    // Only the latest subscription is stored, and the previous one was unsubscribed above, so the
    // result handed to onReloaded comes from the most recent settings.
    subscription = dataObservable.subscribe(new Action1<List<Sc>>() {
      @Override public void call(List<Sc> filtered) {
        onReloaded(filtered);
      }
    });
  }
  //-----------------------------------------------------------------------------------------------

  private List<Sc> applyFilter() {
    List<Sc> sentences = loadSentences();
    final List<Sc> result = new ArrayList<>();
    // Each status case walks the loaded list in order and keeps the questions whose status
    // matches, so 400 keeps status 2. Case 403 returns the loaded list itself, and an unknown code
    // leaves the result empty.
    switch (filterMode) {
      // Completed.
      case 400:
        for (int i = 0; i < sentences.size(); i++) {
          if (statuses.get(sentences.get(i).id()) == 2) {
            result.add(sentences.get(i));
          }
        }
        break;
      // Attempted.
      case 401:
        for (int i = 0; i < sentences.size(); i++) {
          if (statuses.get(sentences.get(i).id()) == 1) {
            result.add(sentences.get(i));
          }
        }
        break;
      // Yet to attempt.
      case 402:
        for (int i = 0; i < sentences.size(); i++) {
          if (statuses.get(sentences.get(i).id()) == 0) {
            result.add(sentences.get(i));
          }
        }
        break;
      // Do nothing.
      case 403:
        return sentences;
    }
    return result;
  }
  // -----------------------------------------------------------------------------------------------

  private boolean applySort() {
    // Sorts the current sentences in place by UiUtils.countWords. notifyDataSetChanged runs for
    // every mode, so a newly filtered list refreshes the ListView even when no sort applies.
    switch (sortMode) {
      case 501:
        // compare(a, b) returns words(b) - words(a): with a at 12 words and b at 20 it returns 8,
        // so b, the longer one, comes first.
        Collections.sort(sentences, new Comparator() {
          @Override public int compare(final Object q1, final Object q2) {
            return UiUtils.countWords(((Sc) q2).q())
                - UiUtils.countWords(((Sc) q1).q());
          }
        });
        break;
      case 502:
        // The reverse subtraction gives ascending order, with the shortest question first.
        Collections.sort(sentences, new Comparator() {
          @Override public int compare(final Object q1, final Object q2) {
            return UiUtils.countWords(((Sc) q1).q())
                - UiUtils.countWords(((Sc) q2).q());
          }
        });
        break;
    }
    notifyDataSetChanged();
    return true;
  }
  //-----------------------------------------------------------------------------------------------

  public void showAll() {
    showAll = true;
    reload();
  }
  //-----------------------------------------------------------------------------------------------

  void setFilterMode(int filterMode) {
    // Only stores the code and reloads; persisting the choice is left to the caller.
    this.filterMode = filterMode;
    reload();
  }
  //-----------------------------------------------------------------------------------------------

  void onReloaded(List<Sc> filtered) {
    // Runs on the main thread, so getCount and getView never see the list change partway through
    // drawing.
    sentences = filtered;
    applySort();
  }
  //-----------------------------------------------------------------------------------------------

  Observable buildFilterObservable() {
    return Observable.just(applyFilter());
  }
  //-----------------------------------------------------------------------------------------------

  void setSortMode(int sortMode) {
    this.sortMode = sortMode;
    reload();
  }
  //-----------------------------------------------------------------------------------------------

  @Override public int getCount() {
    return sentences.size();
  }
  //-----------------------------------------------------------------------------------------------

  @Override public Object getItem(int position) {
    return null;
  }
  //-----------------------------------------------------------------------------------------------

  @Override public long getItemId(int position) {
    // Returns the question's own id, which ScListActivity uses to open it, so the id follows the
    // row through sorting and filtering.
    return sentences.get(position).id();
  }
  //-----------------------------------------------------------------------------------------------

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    if (convertView != null) {
      holder = (ViewHolder) convertView.getTag();
    } else {
      convertView = inflater.inflate(R.layout.sc_list_row, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }
    Sc sc = sentences.get(position);
    // Show Completed/Visited checks.
    int status = statuses.get(sc.id());
    // Status 1 shows the close icon at the right of the info text, 2 shows the check icon and
    // anything else shows none; setting all four drawables each time also replaces the icon left
    // on a recycled row.
    if (status == 1) {
      holder.info.setCompoundDrawablesWithIntrinsicBounds(null, null, closeIcon,
          null);
    } else if (status == 2) {
      holder.info.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon,
          null);
    } else {
      holder.info.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
    // Set text.
    String shortString = sc.q().length() > 100 ? sc.q()
        .substring(0, 100) : sc.q();
    // The question is cut to its first 100 characters and newlines become spaces; the integer
    // addition happens before string concatenation, so id 0 shows as "1. ...".
    holder.snippet.setText(sc.id() + 1 + ". " + shortString.replace("\n", " ")
        .trim());
    // Counts words by splitting on single spaces, so "Fill the blank" gives 3, followed by the
    // label for the question type.
    holder.info.setText(sc.q().split(" ").length + " words | "
        + typeLabels[sc.type()]);
    return convertView;
  }
  //-----------------------------------------------------------------------------------------------

  static class ViewHolder {

    /**
     * Kept alongside the bound TextViews so the row view can be reached from the holder.
     */
    View itemView;
    @BindView(R.id.t1) TextView snippet;
    @BindView(R.id.t2) TextView info;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
      ButterKnife.bind(this, itemView);
    }
  }
}

/*
 * Assigns a StatsAdapter row holder's passageIndex, date and score TextViews from their row ids
 * using required Finder lookups. It returns an Unbinder that keeps the holder reference until
 * unbind is called.
 */
package in.brideno.gre.ui.reading.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import in.brideno.gre.R;

public class StatsAdapter$ViewHolder$$ViewBinder<T extends StatsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return a different unbinder for the
    // same holder.
    StatsViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.stats_row_passage_index, "field 'passageIndex'");
    target.passageIndex = finder.castView(view, R.id.stats_row_passage_index, "field 'passageIndex'");
    view = finder.findRequiredView(source, R.id.stats_row_date, "field 'date'");
    target.date = finder.castView(view, R.id.stats_row_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.stats_row_score, "field 'score'");
    target.score = finder.castView(view, R.id.stats_row_score, "field 'score'");
    return unbinder;
  }

  protected StatsViewHolderUnbinder<T> createUnbinder(T target) {
    return new StatsViewHolderUnbinder<T>(target);
  }

  protected static class StatsViewHolderUnbinder<T extends StatsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected StatsViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Clears only the stored holder reference; the three TextView fields stay assigned.
      target = null;
    }
  }
}

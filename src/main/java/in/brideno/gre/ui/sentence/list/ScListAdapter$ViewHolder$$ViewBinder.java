/*
 * Assigns an ScListAdapter row holder's snippet and info TextViews from the t1 and t2 ids using
 * required Finder lookups. It returns an Unbinder that keeps the holder until unbind.
 */
package in.brideno.gre.ui.sentence.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import in.brideno.gre.R;

public class ScListAdapter$ViewHolder$$ViewBinder<T extends ScListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // A subclass can override the protected createUnbinder to return its own unbinder type.
    ScListViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.t1, "field 'snippet'");
    target.snippet = finder.castView(view, R.id.t1, "field 'snippet'");
    view = finder.findRequiredView(source, R.id.t2, "field 'info'");
    target.info = finder.castView(view, R.id.t2, "field 'info'");
    return unbinder;
  }

  protected ScListViewHolderUnbinder<T> createUnbinder(T target) {
    return new ScListViewHolderUnbinder<T>(target);
  }

  protected static class ScListViewHolderUnbinder<T extends ScListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ScListViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Only the stored holder reference is cleared; snippet and info keep their views.
      target = null;
    }
  }
}

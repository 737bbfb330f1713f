/*
 * ButterKnife binder for the adapter's row ViewHolder: bind finds the required t1 and t2 views in
 * a row, stores them as snippet and info, and returns an unbinder that holds the holder.
 */
package in.brideno.gre.ui.reading.list;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import in.brideno.gre.R;

public class RcListAdapter$ViewHolder$$ViewBinder<T extends RcListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        HolderUnbinder<T> unbinder = createUnbinder(target);
        // In RcListAdapter.getView, t1 shows the passage number and a text snippet, and t2 shows
        // the word and question counts with a status icon.
        target.snippet = finder.castView(finder.findRequiredView(source, R.id.t1, "field \'snippet\'"), R.id.t1, "field \'snippet\'");
        target.info = finder.castView(finder.findRequiredView(source, R.id.t2, "field \'info\'"), R.id.t2, "field \'info\'");
        return unbinder;
    }

    protected HolderUnbinder<T> createUnbinder(T target) {
        return new HolderUnbinder<>(target);
    }

    protected static class HolderUnbinder<T extends RcListAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected HolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // Only the unbinder's reference is cleared, and the holder's snippet and info fields
            // stay bound.
            target = null;
        }
    }
}

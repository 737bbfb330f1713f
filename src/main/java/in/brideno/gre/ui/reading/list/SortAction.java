/*
 * Main-thread subscriber to the adapter's filter observable: it passes each filtered list to
 * onFilterDone, which replaces the adapter's items, sorts them by sortMode and notifies the list.
 */
package in.brideno.gre.ui.reading.list;

import in.brideno.gre.model.rc.Rc;

import java.util.List;

import rx.functions.Action1;

/**
 * Raw Action1; the emitted value is the filtered list.
 */
final class SortAction implements Action1 {
    private final RcListAdapter adapter;

    private SortAction(final RcListAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action1 create(final RcListAdapter adapter) {
        return new SortAction(adapter);
    }

    @Override
    public void call(Object filtered) {
        // The cast matches the List<Rc> that applyFilter returns.
        this.adapter.onFilterDone((List<Rc>)filtered);
    }
}

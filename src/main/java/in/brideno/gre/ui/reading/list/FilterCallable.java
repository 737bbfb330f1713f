/*
 * Factory handed to Observable.defer in RcListAdapter, so each subscription calls
 * createFilterObservable and the filtering runs then, on the computation scheduler, not when the
 * chain is built.
 */
package in.brideno.gre.ui.reading.list;

import rx.functions.Func0;

final class FilterCallable implements Func0 {
    private final RcListAdapter adapter;

    private FilterCallable(final RcListAdapter adapter) {
        this.adapter = adapter;
    }

    public static Func0 create(final RcListAdapter adapter) {
        return new FilterCallable(adapter);
    }

    @Override
    public Object call() {
        return this.adapter.createFilterObservable();
    }
}

/*
 * Deferred source that loads the rc list only when subscribed, on whatever scheduler the
 * subscription runs on, and emits it as a single item.
 */
package in.brideno.gre;

import rx.functions.Func0;

final class RcListLoader implements Func0 {
    private static final RcListLoader INSTANCE = new RcListLoader();
    private RcListLoader() {}
    public static Func0 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        return rx.Observable.just(App.loadRcList());
    }
}

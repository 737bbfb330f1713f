/*
 * Subscriber action that stores the emitted rc list in App.rcList through an unchecked cast from
 * Object; App.preloadRcList delivers it on the main thread.
 */
package in.brideno.gre;

import in.brideno.gre.model.rc.Rc;

import java.util.List;

final class RcListSetter implements rx.functions.Action1 {
    private static final RcListSetter INSTANCE = new RcListSetter();
    private RcListSetter() {}
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        App.rcList = (List<Rc>) o;
    }
}

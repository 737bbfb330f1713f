package in.brideno.gre;

import rx.c.d_2;

/**
 * Stateless, so one shared instance serves every load.
 */
final class RcListLoader implements d_2 {
    private static final RcListLoader INSTANCE = new RcListLoader();
    private RcListLoader() {}
    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        // loadRcList already stores the list in App.rcList; the returned value reaches
        // RcListSetter.
        return rx.b_2.b(App.loadRcList());
    }
}

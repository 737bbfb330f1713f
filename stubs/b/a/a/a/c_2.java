// Stand-in for the crash reporting service's start call. No reports are sent anywhere: it keeps
// the context and the kits it was started with.
package b.a.a.a;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class c_2 {

    private static c_2 instance;

    private final Context context;
    private final List<com.b.a.a_2> kits;

    private c_2(Context context, List<com.b.a.a_2> kits) {
        this.context = context;
        this.kits = kits;
    }

    // Starts crash reporting with the given kits.
    public static synchronized c_2 a(Context context, com.b.a.a_2... kits) {
        instance = new c_2(context.getApplicationContext(), Arrays.asList(kits));
        return instance;
    }
}

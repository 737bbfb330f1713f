// Stand-in for the approval dialog shown from the home screen. Its library is not known, so it
// shows nothing.
package com.github.a.a;

import android.app.Activity;

public class a_2 {

    public a_2(Activity activity) {
    }

    // Would show the dialog when due. It is never due here.
    public void a() {
    }
}

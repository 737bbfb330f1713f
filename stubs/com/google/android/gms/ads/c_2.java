// Stand-in for the ad service's ad request and its builder. No ad service runs here: the request
// only carries the test devices it was built with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    final List<String> testDevices;

    c_2(List<String> testDevices) {
        this.testDevices = new ArrayList<>(testDevices);
    }

    public static class a_2 {
        private final List<String> testDevices = new ArrayList<>();

        // Adds a test device id.
        public a_2 b(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        // Builds the request.
        public c_2 a() {
            return new c_2(testDevices);
        }
    }
}

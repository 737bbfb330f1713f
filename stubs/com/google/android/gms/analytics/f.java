// Stand-in for the analytics service's hit builders. a_2 builds an event hit as a map with the
// keys "category", "action", "label" and "value" (the ones that were set).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class f {

    private f() {
    }

    public static class a_2 {
        private final Map<String, String> hit = new HashMap<>();

        // Sets the category.
        public a_2 a(String category) {
            hit.put("category", category);
            return this;
        }

        // Sets the action.
        public a_2 b(String action) {
            hit.put("action", action);
            return this;
        }

        // Sets the label.
        public a_2 c(String label) {
            hit.put("label", label);
            return this;
        }

        // Sets the value.
        public a_2 a(long value) {
            hit.put("value", Long.toString(value));
            return this;
        }

        // Builds the hit.
        public Map<String, String> a() {
            return new HashMap<>(hit);
        }
    }
}

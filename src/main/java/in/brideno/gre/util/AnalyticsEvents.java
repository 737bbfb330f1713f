/*
 * Sends Google Analytics events through one static tracker; each nested class's track method fills
 * in a fixed category, action and label and passes them to a shared helper that builds and sends
 * the event. setTracker must be called first, since every track call dereferences the static
 * tracker.
 */
package in.brideno.gre.util;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsEvents {

    private static Tracker tracker;

    public static void setTracker(Tracker tracker) {
        AnalyticsEvents.tracker = tracker;
    }

    // Helpers
    static void send(Tracker tracker, String category, String action, String label) {
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }

    static void sendWithValue(Tracker tracker, String category, String action, String label, int value) {
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value).build());
    }

    // Analytics events definitions
    public static class AttemptTracker {
        public static void track(int attemptAnswer) {
            // The attempt answer goes into the event's numeric value field, not into the label.
            sendWithValue(tracker, "Reader", "Event", "Attempt", attemptAnswer);
        }
    }


    public static class PreviousResultTracker {
        public static void track() {
            send(tracker, "Stats", "Button Click", "Previous Result");
        }
    }

    public static class UpgradeFooterTracker {
        public static void track() {
            send(tracker, "List", "Button Click", "Upgrade (Footer)");
        }
    }
}

package in.brideno.gre;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** Test helper: lets the app's background work (rx computation and io threads) finish. */
public final class Settle {
  private Settle() {}

  /**
   * Runs the paused main looper until the background loads and their main-thread deliveries are
   * done.
   */
  public static void settle() {
    for (int i = 0; i < 12; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}

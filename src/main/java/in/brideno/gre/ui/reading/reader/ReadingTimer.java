/*
 * Measures reading time across pauses and shows it as m:ss in a TextView. start stamps startedAt
 * and posts run on the handler; each run recomputes elapsed, draws it and reposts itself 500 ms
 * later. pause removes the pending run and folds the running span into pausedOffset.
 */
package in.brideno.gre.ui.reading.reader;

import android.os.Handler;
import android.widget.TextView;

import java.util.Locale;

public class ReadingTimer implements Runnable {
    TextView timerText;
    Handler handler;
    long startedAt = 0;
    long pausedOffset = 0;
    long elapsed = 0;

    public ReadingTimer(TextView timerText, Handler handler) {
        this.timerText = timerText;
        this.handler = handler;
    }

    void pause() {
        handler.removeCallbacks(this);
        // A running clock also counts the time since its last tick; startedAt 0 marks it paused.
        if (startedAt != 0) elapsed = pausedOffset + System.currentTimeMillis() - startedAt;
        startedAt = 0;
        pausedOffset = elapsed;
    }

    void start() {
        startedAt = System.currentTimeMillis();
        handler.post(this);
    }

    @Override
    public void run() {
        elapsed = pausedOffset + System.currentTimeMillis() - startedAt;
        // Example: 125400 ms elapsed gives 125 seconds, shown as "2:05".
        int totalSeconds = (int) (elapsed / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        timerText.setText(String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds));
        handler.postDelayed(this, 500);
    }
}

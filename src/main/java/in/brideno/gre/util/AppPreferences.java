/*
 * Persists app settings and progress in a private SharedPreferences file named after the class,
 * through one editor kept for the object's lifetime. Simple settings are ints, longs and booleans
 * with fixed defaults; passage and sc statuses are JSON integer lists handled with LoganSquare,
 * and attempts are a JSON list handled with Gson. Each writer puts its value and calls apply, so
 * later reads through prefs see it at once while the disk write happens in the background. List
 * updates read the whole stored list, change it and write it all back.
 */
package in.brideno.gre.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.gson.Gson;

import in.brideno.gre.model.Attempt;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppPreferences {

    private static final String TAG = AppPreferences.class.getSimpleName();

    private static final String KEY_PASSAGE_STATUS = "KEY_PASSAGE_STATUS";
    private static final String KEY_ATTEMPTS = "KEY_ATTEMPTS";
    private static final String KEY_DARK_THEME = "KEY_IS_DARK_THEME";
    private static final String KEY_FILTER = "KEY_FILTER";
    private static final String KEY_SORT = "KEY_SORT";
    private static final String KEY_COUNTDOWN = "KEY_COUNTDOWN";
    private static final String KEY_APP_OPENED_COUNT = "KEY_APP_OPENED_COUNT";
    private static final String KEY_PREFS_FIRST_LAUNCH = "KEY_PREFS_FIRST_LAUNCH";

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    private final Context context;

    /**
     * The editor is created here and kept rather than committed, which is what this lint
     * suppression covers; every setter applies its own change.
     */
    @SuppressLint("CommitPrefEdits")
    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        editor = prefs.edit();
        this.context = context;
    }

    public void saveFilterMode(int filter) {
        editor.putInt(AppPreferences.KEY_FILTER, filter);
        editor.apply();
    }

    public List<Integer> getPassageStatus() {
        String json = prefs.getString(KEY_PASSAGE_STATUS, "");
        List<Integer> passageStatusList;
        try {
            passageStatusList = LoganSquare.parseList(json, Integer.class);
        } catch (IOException e) {
            e.printStackTrace();
            passageStatusList = new ArrayList<>();
        }
        return passageStatusList;
    }

    public void setPassageStatus(int passageNumber, int status) {
        List<Integer> passageStatusList = getPassageStatus();
        // passageNumber must be below the stored list's size or set throws; after
        // resetPassageStatus that means 0 to 223.
        passageStatusList.set(passageNumber, status);

        String serializedPassagesStatus;
        try {
            serializedPassagesStatus = LoganSquare.serialize(passageStatusList);
            editor.putString(KEY_PASSAGE_STATUS, serializedPassagesStatus);
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public List<Integer> getScStatuses() {
        String json = prefs.getString("sc status", "");
        List<Integer> scStatusList;
        try {
            scStatusList = LoganSquare.parseList(json, Integer.class);
        } catch (IOException e) {
            e.printStackTrace();
            scStatusList = new ArrayList<>();
        }
        return scStatusList;
    }

    public void resetPassageStatus() {
        // Builds 224 zero statuses and stores the same JSON under both the passage key and the sc
        // status key, resetting both lists at once.
        List<Integer> statusList = new ArrayList<>(224);
        for (int i = 0; i < 224; i++) {
            statusList.add(0);
        }

        String serializedPassagesStatus = null;
        try {
            serializedPassagesStatus = LoganSquare.serialize(statusList, Integer.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        editor.putString(KEY_PASSAGE_STATUS, serializedPassagesStatus);
        editor.putString("sc status", serializedPassagesStatus);
        editor.apply();
    }

    public List<Attempt> getAttempts() {
        String json = prefs.getString(KEY_ATTEMPTS, "");
        List<Attempt> attemptsList;
        // An unset key reads as the empty-string default, handled here so Gson is only given
        // stored JSON.
        if (json.isEmpty()) {
            attemptsList = new ArrayList<>();
        } else {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<Attempt> type, so Gson
            // builds Attempt objects rather than maps.
            Type listType = new com.google.gson.reflect.TypeToken<List<Attempt>>() {
            }.getType();
            attemptsList = gson.fromJson(json, listType);
        }
        return attemptsList;
    }

    public void addAttempt(Attempt attempt) {
        List<Attempt> attemptsList = getAttempts();
        // Inserting at index 0 keeps the stored list newest first.
        attemptsList.add(0, attempt);

        Gson gson = new Gson();
        String json = gson.toJson(attemptsList);
        editor.putString(KEY_ATTEMPTS, json);
        editor.apply();
    }

    public int getFilterMode() {
        // 403 when unset; getScFilterMode uses the same default.
        return prefs.getInt(KEY_FILTER, 403);
    }

    public int getSortMode() {
        return prefs.getInt(KEY_SORT, 500);
    }

    public int getScFilterMode() {
        return prefs.getInt("sc filter", 403);
    }

    public void setScFilterMode(int filter) {
        editor.putInt("sc filter", filter);
        editor.apply();
    }

    public int getScSortMode() {
        return prefs.getInt("sc sort", 500);
    }

    public void setScSortMode(int sort) {
        editor.putInt("sc sort", sort);
        editor.apply();
    }

    public void saveSortMode(int sort) {
        editor.putInt(KEY_SORT, sort);
        editor.apply();
    }

    public long getCountdown() {
        return prefs.getLong(KEY_COUNTDOWN, -1);
    }

    public void setCountdown(long countdown) {
        editor.putLong(KEY_COUNTDOWN, countdown);
        editor.apply();
    }

    public boolean isDarkTheme() {
        // Defaults to true, so the first toggleDarkTheme on a fresh install stores false.
        return prefs.getBoolean(KEY_DARK_THEME, true);
    }

    public void toggleDarkTheme() {
        editor.putBoolean(KEY_DARK_THEME, !isDarkTheme());
        editor.apply();
    }

    public long getReminder() {
        return prefs.getLong("reminder", 0);
    }

    public void setReminder(long reminder) {
        editor.putLong("reminder", reminder);
        editor.apply();
    }

    public int getAppOpenedCount() {
        return prefs.getInt(KEY_APP_OPENED_COUNT, 0);
    }

    public void incrementAppOpenedCount() {
        // An unset count reads as 0, so the first launch stores 1.
        editor.putInt(KEY_APP_OPENED_COUNT, getAppOpenedCount() + 1);
        editor.apply();
    }

    public boolean isFirstLaunch() {
        // Stays true until markFirstLaunchDone stores false.
        return prefs.getBoolean(KEY_PREFS_FIRST_LAUNCH, true);
    }

    public void markFirstLaunchDone() {
        editor.putBoolean(KEY_PREFS_FIRST_LAUNCH, false);
        editor.apply();
    }
}

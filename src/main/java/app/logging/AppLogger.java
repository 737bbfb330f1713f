/*
 * Routes static debug and error calls to a broadcast tree that forwards each one to every LogTree
 * in the volatile trees array. Each LogTree's logFormatted turns the message into final text: an
 * empty message counts as absent, arguments are formatted only when given, and a throwable's stack
 * trace is appended or used alone. The thread's pending tag is taken once, and subclasses receive
 * the finished text through log.
 */
package app.logging;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NonNls;

public final class AppLogger {
    private static final LogTree[] EMPTY_TREES = new LogTree[0];
    private static final List<LogTree> treeList = new ArrayList<>();
    /**
     * Volatile so each broadcast loop reads one whole array reference; an enhanced for loop
     * evaluates it once, so a loop keeps iterating the array it started with.
     */
    static volatile LogTree[] trees = EMPTY_TREES;
    // Forwards every call to all planted trees.
    private static final LogTree BROADCAST_TREE = new LogTree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            throw new AssertionError("Missing override for log method.");
        }

        @Override
        public void debug(String message, Object... args) {
            for (LogTree tree : AppLogger.trees) {
                tree.debug(message, args);
            }
        }

        @Override
        public void error(String message, Object... args) {
            for (LogTree tree : AppLogger.trees) {
                tree.error(message, args);
            }
        }
    };

    public abstract static class LogTree {
        final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        private String getStackTraceString(Throwable t) {
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }

        private void logFormatted(int priority, Throwable t, String msg, Object... args) {
            if (isLoggable(priority)) {
                // An empty message is treated as null, so debug("") with no throwable returns at
                // the next check and logs nothing.
                if (msg != null && msg.length() == 0) {
                    msg = null;
                }
                if (msg == null) {
                    if (t == null) {
                        return;
                    }
                    msg = getStackTraceString(t);
                } else {
                    // Formatting runs only with arguments, so a message such as "100%" logged
                    // without args passes through unchanged instead of going through
                    // String.format.
                    if (args.length > 0) {
                        msg = String.format(msg, args);
                    }
                    if (t != null) {
                        msg = msg + "\n" + getStackTraceString(t);
                    }
                }
                String tag = popTag();
                log(priority, tag, msg, t);
            }
        }

        /**
         * Returns the tag set for the current thread and removes it, so a tag applies to one
         * message only; returns null when none is set.
         */
        String popTag() {
            String tag = this.explicitTag.get();
            if (tag != null) {
                this.explicitTag.remove();
            }
            return tag;
        }

        protected boolean isLoggable(int priority) {
            return true;
        }

        public void debug(String message, Object... args) {
            logFormatted(Log.DEBUG, null, message, args);
        }

        public void error(String message, Object... args) {
            logFormatted(Log.ERROR, null, message, args);
        }

        protected abstract void log(int priority, String tag, String message, Throwable t);
    }

    public static void debug(@NonNls String message, Object... args) {
        BROADCAST_TREE.debug(message, args);
    }

    public static void error(@NonNls String message, Object... args) {
        BROADCAST_TREE.error(message, args);
    }
}

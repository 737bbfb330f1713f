/*
 * Orders passages by the word count UiUtils.countWords gives for their p() text, fewest words
 * first, for RcListAdapter sort mode 502.
 */
package in.brideno.gre.ui.reading.list;

import in.brideno.gre.model.rc.Rc;
import in.brideno.gre.util.UiUtils;

import java.util.Comparator;

final class AscendingWordCountComparator implements Comparator {

    private static final AscendingWordCountComparator INSTANCE = new AscendingWordCountComparator();

    private AscendingWordCountComparator() {

    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both counts are recomputed on every comparison, and a negative result puts o1 first.
        return (UiUtils.countWords(((Rc)o1).p()) - UiUtils.countWords(((Rc)o2).p()));
    }
}

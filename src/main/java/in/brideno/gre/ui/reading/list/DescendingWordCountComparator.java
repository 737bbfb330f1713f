/*
 * Orders passages by the word count UiUtils.countWords gives for their p() text, most words first,
 * for RcListAdapter sort mode 501.
 */
package in.brideno.gre.ui.reading.list;

import in.brideno.gre.model.rc.Rc;
import in.brideno.gre.util.UiUtils;

import java.util.Comparator;

final class DescendingWordCountComparator implements Comparator {

    private static final DescendingWordCountComparator INSTANCE = new DescendingWordCountComparator();

    private DescendingWordCountComparator() {

    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // This is o2's count minus o1's, so a longer o1 gives a negative result and sorts ahead.
        return (UiUtils.countWords(((Rc)o2).p()) - UiUtils.countWords(((Rc)o1).p()));
    }
}

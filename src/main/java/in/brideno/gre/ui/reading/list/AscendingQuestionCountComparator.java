/*
 * Orders passages by question count, fewest first, for RcListAdapter sort mode 503, through one
 * shared instance.
 */
package in.brideno.gre.ui.reading.list;

import in.brideno.gre.model.rc.Rc;

import java.util.Comparator;

final class AscendingQuestionCountComparator implements Comparator {

    private static final AscendingQuestionCountComparator INSTANCE = new AscendingQuestionCountComparator();

    private AscendingQuestionCountComparator() {

    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // The counts are subtracted, so 3 questions against 5 gives -2 and the 3-question passage
        // sorts first.
        return ((Rc)o1).qasLength() - ((Rc)o2).qasLength();
    }
}

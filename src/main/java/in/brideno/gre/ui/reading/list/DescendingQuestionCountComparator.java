/*
 * Orders passages by question count, most first, for RcListAdapter sort mode 504, through one
 * shared instance.
 */
package in.brideno.gre.ui.reading.list;

import in.brideno.gre.model.rc.Rc;

import java.util.Comparator;

final class DescendingQuestionCountComparator implements Comparator {

    private static final DescendingQuestionCountComparator INSTANCE = new DescendingQuestionCountComparator();

    private DescendingQuestionCountComparator() {

    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // The operands are swapped from the ascending comparator, so 5 questions against 3 gives 3
        // - 5 = -2 and the 5-question passage sorts first.
        return ((Rc)o2).qasLength() - ((Rc)o1).qasLength();
    }
}

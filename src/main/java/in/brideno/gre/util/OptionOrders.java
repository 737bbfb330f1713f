package in.brideno.gre.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The option numbers 0 to 4 in their original order, and the lines the evaluation screen picks
 * from.
 */
public class OptionOrders {

    /**
     * Unmodifiable, so each question shuffles its own copy.
     */
    public static final List<Integer> ORDERS = Collections.unmodifiableList(Arrays.asList(0, 1, 2, 3, 4));

    public static final String[] motivations = {
            "Every passage makes you faster. Keep going!",
            "Practice makes perfect.",
            "Read actively: ask what the author wants to prove.",
            "A little every day beats a lot once a week.",
    };
}

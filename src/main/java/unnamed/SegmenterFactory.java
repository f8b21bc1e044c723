/*
 * Splits an item's text into line start offsets: 0, then the index just after each newline. For
 * example, "a\nb\n" gives 0, 2 and 4, so a trailing newline adds an offset equal to the text's
 * length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SegmenterFactory {
    public static final SegmenterFactory instance = new SegmenterFactory();

    public LineSegments segment(DiffItem item) {
        List<Integer> breaks = new ArrayList<>();
        breaks.add(0);
        for (int i = item.text.indexOf('\n'); i >= 0; i = item.text.indexOf('\n', i + 1)) {
            breaks.add(i + 1);
        }
        return new LineSegments(breaks.stream().mapToInt(Integer::intValue).toArray());
    }
}

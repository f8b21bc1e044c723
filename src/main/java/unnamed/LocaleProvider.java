/*
 * A singleton that snapshots the system's preferred locales.
 */
package unnamed;

import android.os.LocaleList;

import java.util.ArrayList;

public final class LocaleProvider {
    public static final LocaleProvider INSTANCE = new LocaleProvider();

    private LocaleProvider() {}

    public LocaleSet current() {
        // Each call builds a new set, keeping the system list's preference order, so later changes
        // to the system locales do not affect sets already returned.
        LocaleList system = LocaleList.getDefault();
        ArrayList items = new ArrayList();
        for (int i = 0; i < system.size(); i++) {
            items.add(new LocaleItem(system.get(i)));
        }
        return new LocaleSet(items);
    }
}

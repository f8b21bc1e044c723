/*
 * Wraps a Locale so that items are equal and hash alike exactly when their locales are equal.
 */
package unnamed;

import java.util.Locale;

public final class LocaleItem {
    public final Locale locale;

    public LocaleItem(Locale locale) {
        this.locale = locale;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleItem && locale.equals(((LocaleItem) other).locale);
    }

    @Override
    public int hashCode() {
        return locale.hashCode();
    }
}

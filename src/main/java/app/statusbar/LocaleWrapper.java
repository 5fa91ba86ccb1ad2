/*
 * Mutable holder for a single Locale, which may be null.
 */
package app.statusbar;

import java.util.Locale;

public final class LocaleWrapper {
    public Locale locale = null;

    public LocaleWrapper(Locale _locale) {
        locale = _locale;
    }
}

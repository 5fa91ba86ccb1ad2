/*
 * Holds the app's chosen language code and maps it to a Locale. The constructor reads the code
 * from the "language" shared preferences, storing "auto" when none is saved. isAutoLanguage then
 * refreshes the "auto" entry from the system locale and pushes the chosen locale into the
 * application resources. It finally reports whether the choice is "auto".
 */
package com.dalravia.base.core.baseutils;

import app.statusbar.LocaleWrapper;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.app.sytetix.FlinGoApplication;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class LanguageUtil {

    public static volatile LanguageUtil instance;
    public Application application;
    /**
     * Insertion-ordered table from stored code to locale; "auto" starts as the JVM default and is
     * replaced on each isAutoLanguage call.
     */
    public final Map<String, LocaleWrapper> locales = new LinkedHashMap<String, LocaleWrapper>() {{
        put("auto", new LocaleWrapper(Locale.getDefault()));
        put("zh", new LocaleWrapper(Locale.SIMPLIFIED_CHINESE));
        put("zh-tw", new LocaleWrapper(Locale.TRADITIONAL_CHINESE));
        put("en", new LocaleWrapper(Locale.ENGLISH));
    }};
    public String language;

    public LanguageUtil(FlinGoApplication application) {

        this.application = application;
        language = readLanguageSetting(application.getApplicationContext());
    }

    public final boolean isAutoLanguage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24+ the first entry of the system locale list is taken, so "auto" follows the
            // device setting rather than the app's own changed configuration.
            locales.put("auto", new LocaleWrapper(Resources.getSystem().getConfiguration().getLocales().get(0)));
        } else {
            locales.put("auto", new LocaleWrapper(Resources.getSystem().getConfiguration().locale));
        }

        final Resources resources = application.getApplicationContext().getResources();
         // An unknown code falls back to English; e.g. "fr" has no entry, so English is applied.
         Locale locale = locales.get(language) != null ? locales.get(language).locale : Locale.ENGLISH;
        final Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        Objects.requireNonNull(locales.get("auto"));
        if(TextUtils.isEmpty(language)) {
            language = readLanguageSetting(application.getApplicationContext());
        }
        return TextUtils.equals(language, "auto");
    }


    public final String readLanguageSetting(Context context) {
        String ret = context.getSharedPreferences("language", Context.MODE_PRIVATE).getString("languageSelect", "");
        if (TextUtils.isEmpty(ret)) {
            ret = "auto";
            // Setting the field here as well means a first run already holds "auto" before the
            // caller stores the return value.
            language = ret;
            context.getSharedPreferences("language", Context.MODE_PRIVATE)
                    .edit()
                    .putString("languageSelect", "auto")
                    .commit();
        }
        return ret;
    }

}

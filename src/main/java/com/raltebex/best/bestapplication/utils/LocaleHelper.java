/*
 * Builds a Locale from a language code and writes it into a copy of the configuration of the given
 * context's resources, and also of the application's resources when those differ. Strings looked
 * up through either then come out in that language. setLocale takes the code from the stored
 * preference and returns the same context it was given; setLanguage takes the code directly.
 */
package com.raltebex.best.bestapplication.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.raltebex.best.bestapplication.data.SharedPreferenceManager;

import java.util.Locale;

/**
 * Applies the chosen app language ("en" or "mr") to a context's resources and to the
 * application's. The stored language preference decides it: 2 is "mr", anything else "en".
 */
public class LocaleHelper {

    public static Context setLocale(Context context) {
        String language = SharedPreferenceManager.getInstance().getLanguagePref() == 2 ? "mr" : "en";
        return updateResources(context, language);
    }

    public static void setLanguage(Context context, String language) {
        updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        applyLocale(context.getResources(), locale);
        Context appContext = context.getApplicationContext();
        // This step is skipped when the context is the application itself or shares its Resources,
        // so the same object is not updated twice.
        if (appContext != null && appContext.getResources() != context.getResources()) {
            applyLocale(appContext.getResources(), locale);
        }
        return context;
    }

    private static void applyLocale(Resources resources, Locale locale) {
        // The method works on a copy, so every other setting of the current configuration carries
        // over and only the locale differs.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

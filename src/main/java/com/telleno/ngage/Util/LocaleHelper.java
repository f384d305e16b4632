/*
 * Persists a chosen language code in the Smorix store under a single key and applies it to the
 * process and to a context's resources. onAttach reads the stored code and passes it to setLocale.
 * setLocale saves the code again, sets the JVM default locale, rewrites the given context's
 * resource configuration in place, and returns a new context built from the same configuration.
 */
package com.telleno.ngage.Util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.telleno.ngage.Storage.Smorix;

import java.util.Locale;

/**
 * Keeps the app language chosen by the user (a code such as "en", "hi" or "or") in the session
 * and applies it to a context's resources.
 */
public class LocaleHelper {

    private static final String LANGUAGE_KEY = "language";

    /**
     * Applies the stored language to the context and returns the context configured for it.
     */
    public static Context onAttach(Context context) {
        return setLocale(context, getLocale(context));
    }

    /**
     * The stored language code, "en" when none has been chosen.
     */
    public static String getLocale(Context context) {
        String language = new Smorix(context).get(LANGUAGE_KEY);
        // A null value and an empty string both fall back to "en", so saving a blank code behaves
        // as if no language was chosen.
        return language == null || language.isEmpty() ? "en" : language;
    }

    /**
     * Stores the code, makes it the default locale and updates the context's own resources, so an
     * Activity inflates its next layout in that language. The returned context is the one to hand
     * to attachBaseContext.
     */
    public static Context setLocale(Context context, String language) {
        // Because onAttach routes through here, every attach overwrites the key with the value it
        // just read.
        new Smorix(context).save(LANGUAGE_KEY, language);

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // The copy constructor lets the locale be changed without touching the Configuration
        // object the resources currently hold, until updateConfiguration applies it.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Layout direction is taken from the locale, so views mirror for right-to-left languages.
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context.createConfigurationContext(configuration);
    }
}

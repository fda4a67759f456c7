package com.dorrivik.trjc.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Applies the locale for the code ("zh", "en", "ja", "ko", "es", "de", "fr", "ru") to the
     * context's resources and makes it the default locale.
     */
    public static void changeAppLanguage(Context context, String code) {
        Locale locale;
        switch (code) {
            case "zh":
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case "en":
                locale = Locale.ENGLISH;
                break;
            default:
                locale = new Locale(code);
                break;
        }

        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        config.setLocale(locale);
        resources.updateConfiguration(config, metrics);
        Locale.setDefault(locale);
    }
}

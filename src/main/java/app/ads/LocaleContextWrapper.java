/*
 * Builds a context whose resources use the locale for the language id stored in RtoPreferences.
 * The id maps to a language code through the same groupings as AppUtils.getLanguageName, and any
 * unlisted id falls back to English. The locale is set on the current resource configuration and,
 * from Android N on, on a LocaleList that also becomes the process default. The result is a plain
 * ContextWrapper around the context returned by createConfigurationContext.
 */
package app.ads;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {

    protected LocaleContextWrapper() {
        super(null);
    }

    public static ContextWrapper wrapWithLocale(Context context) {
        RtoPreferences sessionManager = new RtoPreferences(context);
        int languageId = sessionManager.getLanguageId();

        Locale locale;
        switch (languageId) {
            case 1:
            case 84:
            case 86:
                locale = new Locale("gu");
                break;
            case 2:
            case 6:
            case 11:
            case 14:
            case 16:
            case 22:
            case 24:
            case 26:
            case 28:
            case 30:
            case 32:
            case 34:
            case 36:
            case 39:
            case 41:
            case 43:
            case 49:
            case 51:
            case 53:
            case 55:
            case 57:
            case 59:
            case 61:
            case 63:
            case 65:
            case 67:
            case 69:
            case 71:
            case 73:
            case 75:
            case 89:
                locale = new Locale("hi");
                break;
            case 4:
            case 78:
                locale = new Locale("mr");
                break;
            case 8:
                locale = new Locale("kn");
                break;
            case 18:
                locale = new Locale("or");
                break;
            case 20:
            case 88:
                locale = new Locale("ml");
                break;
            case 38:
                locale = new Locale("bn");
                break;
            case 44:
            case 46:
                locale = new Locale("ta");
                break;
            case 10:
            case 13:
                locale = new Locale("te");
                break;
            case 48:
                locale = new Locale("pa");
                break;
            default:
                locale = new Locale("en");
                break;
        }

        Configuration config = context.getResources().getConfiguration();
        int sdkVersion = Build.VERSION.SDK_INT;

        // setLocale alone covers releases below N; the LocaleList steps add the list API where it
        // exists.
        config.setLocale(locale);

        if (sdkVersion >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            // LocaleList.setDefault changes the process-wide default as well, so Locale.getDefault
            // returns the chosen language after this call.
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
        }

        // Resources from the new context resolve strings and layouts for the chosen locale.
        context = context.createConfigurationContext(config);
        return new ContextWrapper(context);
    }
}

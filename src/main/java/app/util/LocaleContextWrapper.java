/*
 * Builds a Context whose resources use the UI language selected by the stored language id. The
 * static factory reads the id from RtoPreferences and maps it to a language code. It applies that
 * locale to the context's configuration and returns a ContextWrapper around the context created
 * from that configuration. On API 24 and later it also sets the configuration's locale list and
 * the default locale list.
 */
package app.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import app.ads.RtoPreferences;

/**
 * Serves as a holder for the static factory. The protected constructor passes a null base context.
 */
public abstract class LocaleContextWrapper extends ContextWrapper {
    public static final LocaleContextWrapper.LocaleWrapperFactory factory = new LocaleContextWrapper.LocaleWrapperFactory();

    protected LocaleContextWrapper() {
        super(null);
    }

    public static final class LocaleWrapperFactory {
        private LocaleWrapperFactory() {
        }

        /**
         * Preferences are read on every call, so a changed language id takes effect the next time
         * a context is wrapped.
         */
        public final ContextWrapper wrapContext(Context context) {
            Locale locale;
            // Picks the UI locale from the stored language id
            switch((new RtoPreferences(context)).getLanguageId()) {
                // Several ids share one language code. Any id not listed here, for example 0,
                // falls through to English.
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
                case 10:
                case 13:
                    locale = new Locale("te");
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
                case 48:
                    locale = new Locale("pa");
                    break;
                case 1:
                case 84:
                case 86:
                    locale = new Locale("gu");
                    break;
                default:
                    locale = new Locale("en");
            }

            Locale newLocale = locale;
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            Context localizedContext;
            // LocaleList and Configuration.setLocales exist from API 24. Earlier versions get only
            // the single locale set on the configuration.
            if (Build.VERSION.SDK_INT >= 24) {
                configuration.setLocale(newLocale);
                LocaleSupport.initLocaleSupport();
                Locale[] locales = new Locale[]{newLocale};
                LocaleList localeList = LocaleListFactory.createLocaleList(locales);
                // Changes the default locale list for the whole process, not just the returned
                // context.
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
                // The returned context's resources follow the configuration prepared above.
                localizedContext = context.createConfigurationContext(configuration);
            } else {
                configuration.setLocale(newLocale);
                localizedContext = context.createConfigurationContext(configuration);
            }

            return new ContextWrapper(localizedContext);
        }
    }
}

// Stand-in for OneSignal's LanguageProvider (OneSignal is not served here): only what the merged classes override.
package locale;

public interface LanguageSource {
    String getLanguage();
}

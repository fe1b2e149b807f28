// Stand-in for OneSignal's LanguageProvider (OneSignal is not served here): only what the merged classes override.
package com.onesignal.language;

public interface LanguageProvider {
    String getLanguage();
}

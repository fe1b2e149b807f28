/*
 * Holds configuration values: a message and title, a package name, a Google Play URL, a version
 * code, a premium-with-coins flag and a default plan name. Each value is set and read through a
 * matching setter and getter with no checks.
 */
package com.pelvidor.app.model;

public class Config {

    private String message;
    private String title;
    private String packageName;
    private String googlePlayUrl;
    /**
     * Starts at 0 after the no-argument constructor, so an unset version code compares below any
     * positive value.
     */
    private int versionCode;
    private boolean premiumAccessWithCoins;
    private String defaultPlan;

    public Config() {

    }


    public String getMessage() {
        return this.message;
    }

    public String getTitle() {
        return this.title;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public String getDefaultPlan() {
        return this.defaultPlan;
    }

    public String getGooglePlayUrl() {
        return this.googlePlayUrl;
    }

    /**
     * Boolean getter named with get rather than is; it returns the field unchanged.
     */
    public boolean getPremiumAccessWithCoins() {
        return this.premiumAccessWithCoins;
    }

    public String getPackageName() {
        return this.packageName;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setPremiumAccessWithCoins(boolean premiumAccessWithCoins) {
        this.premiumAccessWithCoins = premiumAccessWithCoins;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setDefaultPlan(String defaultPlan) {
        this.defaultPlan = defaultPlan;
    }

    public void setGooglePlayUrl(String googlePlayUrl) {
        this.googlePlayUrl = googlePlayUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}

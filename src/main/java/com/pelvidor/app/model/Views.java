/*
 * Holds a profile and a creation time stored as a double, read and written through plain getters
 * and setters; both start unset.
 */
package com.pelvidor.app.model;

public class Views {

    private Profile profile;
    private double createdAt;

    public Views() {
    }

    public double getCreatedAt() {
        return this.createdAt;
    }

    public Profile getProfile() {
        return this.profile;
    }


    public void setCreatedAt(double createdAt) {
        this.createdAt = createdAt;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }
}

/*
 * Holds a profile with a creation time stored as a double; the no-argument constructor leaves
 * profile null and createdAt 0.
 */
package com.pelvidor.app.model;

public class Like {

    private Profile profile;
    private double createdAt;

    public Like() {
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

/*
 * Holds one account request as private fields with plain getters and setters, plus the status
 * strings a request can carry. Fields are only stored and returned; nothing checks them or derives
 * one from another. Besides scalar fields it holds a Profile object, which the getter hands back
 * as the same reference that was set.
 */
package com.pelvidor.app.model.account;

import com.pelvidor.app.model.Profile;

public class AccountRequest {
    /**
     * status is a plain String, so nothing forces it to be one of these three values, and a
     * comparison against them has to match the exact text and case.
     */
    public static final String STATUS_ACCEPTED = "Accepted";
    public static final String STATUS_DECLINED = "Declined";
    public static final String STATUS_PENDING = "Pending";

    public double getCreatedAt() {
        return createdAt;
    }

    public String getPlatform() {
        return platform;
    }

    public Profile getProfile() {
        return profile;
    }

    public String getStatus() {
        return status;
    }

    public double getUpdatedAt() {
        return updatedAt;
    }

    public String getUsername() {
        return username;
    }

    public String get_id() {
        return _id;
    }

    private String _id;
    private double createdAt;
    private String platform;
    private boolean received;
    private Profile profile;
    private String status;
    private double updatedAt;
    private String username;

    public boolean isReceived() {
        return received;
    }

    public void setCreatedAt(double createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The setter for received is named setIsReceived, while its getter is isReceived, so any code
     * that pairs them by name must use both names as written.
     */
    public void setIsReceived(boolean received) {
        this.received = received;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(double updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}

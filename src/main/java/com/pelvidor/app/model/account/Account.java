/*
 * Holds one account record as private fields, each with a plain getter and setter and no checks.
 * It implements Serializable, and its fields are strings, a double and a boolean, so an instance
 * can go through Java serialization with no extra code.
 */
package com.pelvidor.app.model.account;

import java.io.Serializable;

public class Account implements Serializable {

    public double getCreatedAt() {
        return createdAt;
    }

    public String getPlatform() {
        return platform;
    }

    public boolean getRequested() {
        return requested;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Nothing here sets defaults, so until a setter runs the strings stay null, createdAt stays 0
     * and requested stays false.
     */
    private String _id;
    private double createdAt;
    private String platform;
    private boolean requested;
    private String status;
    private String username;

    public void setCreatedAt(double createdAt) {
        this.createdAt = createdAt;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}

/*
 * Holds a conversation entry between two profiles with a message text, an update time and a seen
 * flag, each read and written through plain getters and setters.
 */
package com.pelvidor.app.model;

public class ChatUser {
    private String _id;
    /**
     * fromProfile and toProfile hold full Profile objects, unlike Chat, which stores only profile
     * id strings.
     */
    private Profile fromProfile;
    private Profile toProfile;
    private String message;
    private double updatedAt;
    /**
     * False after the no-argument constructor and changed only through setSeen.
     */
    private boolean seen;

    public ChatUser() {
    }

    public String get_id() {
        return this._id;
    }

    public double getUpdatedAt() {
        return this.updatedAt;
    }

    public boolean isSeen() {
        return this.seen;
    }

    public Profile getFromProfile() {
        return this.fromProfile;
    }

    public String getMessage() {
        return this.message;
    }

    public Profile getToProfile() {
        return this.toProfile;
    }


    public void set_id(String _id) {
        this._id = _id;
    }

    public void setUpdatedAt(double updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setFromProfile(Profile fromProfile) {
        this.fromProfile = fromProfile;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setToProfile(Profile toProfile) {
        this.toProfile = toProfile;
    }
}

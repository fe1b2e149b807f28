/*
 * Holds one comment: its id, text, creation time and the Profile that wrote it, filled through
 * setters after the no-argument constructor.
 */
package com.pelvidor.app.model;

public class Comment {

    private String _id;
    /**
     * The text field shares the class name; getComment and setComment read and write it.
     */
    private String comment;
    private double createdAt;
    private Profile profile;

    public Comment() {
    }

    public String get_id() {
        return this._id;
    }

    public String getComment() {
        return this.comment;
    }

    public double getCreatedAt() {
        return this.createdAt;
    }

    public Profile getProfile() {
        return this.profile;
    }


    public void set_id(String _id) {
        this._id = _id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedAt(double createdAt) {
        this.createdAt = createdAt;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }
}

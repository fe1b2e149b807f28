/*
 * Holds one chat message: its id, sender and receiver profile ids, text and creation time, plus
 * links to the previous and next Chat so messages can be chained.
 */
package com.pelvidor.app.model;

public class Chat {

    private String _id;
    private String fromProfileId;
    private String toProfileId;
    private String message;
    private double createdAt;

    /**
     * setPreviousChat and setNextChat change only this object; linking two messages both ways
     * needs a call on each side, or walking the chain in one direction will disagree with the
     * other.
     */
    private Chat previousChat;
    private Chat nextChat;

    /**
     * Leaves every field null and createdAt 0 until the setters run.
     */
    public Chat() {
    }

    public String get_id() {
        return this._id;
    }

    public String getFromProfileId() {
        return this.fromProfileId;
    }

    public double getCreatedAt() {
        return this.createdAt;
    }

    public String getMessage() {
        return this.message;
    }

    public String getToProfileId() {
        return this.toProfileId;
    }

    public Chat getNextChat() {
        return this.nextChat;
    }

    public Chat getPreviousChat() {
        return this.previousChat;
    }


    public void set_id(String _id) {
        this._id = _id;
    }

    public void setCreatedAt(double createdAt) {
        this.createdAt = createdAt;
    }

    public void setFromProfileId(String fromProfileId) {
        this.fromProfileId = fromProfileId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNextChat(Chat nextChat) {
        this.nextChat = nextChat;
    }

    public void setPreviousChat(Chat previousChat) {
        this.previousChat = previousChat;
    }

    public void setToProfileId(String toProfileId) {
        this.toProfileId = toProfileId;
    }
}

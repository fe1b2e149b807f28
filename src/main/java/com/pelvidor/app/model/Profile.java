/*
 * Holds a user's profile: identity strings, name, birthday, country, gender, language, bio,
 * referral, three image URLs, feature and subscription times, coin and activity counters, an image
 * gesture number and an auto-accept flag. Every field is read and written through plain accessors
 * that store values as given, with no checks. The one derived value is isMinor, which passes the
 * birthday to PDate to compute an age. Being Serializable lets a whole Profile be written with
 * Java serialization.
 */
package com.pelvidor.app.model;

import com.pelvidor.app.plugin.PDate;

import java.io.Serializable;

/**
 * All fields are Strings or primitives, so Java serialization can write every one of them.
 */
public class Profile implements Serializable {

    private String _id;
    private String userId;
    private String name;
    private double birthday;
    private String country;
    private String gender;
    private String language;
    private String bio;
    private String referredBy;
    private String imageUrl;
    /**
     * imageUrl, imageUrl_temp and imageUrl_verify are three separate strings; setting one leaves
     * the others unchanged.
     */
    private String imageUrl_temp;
    private String imageUrl_verify;
    /**
     * Read through isFeatured() and written through setIsFeatured, not a setFeatured method.
     */
    private boolean isFeatured;
    private double subscriptionExpirationDate;
    private double featuredUntil;
    /**
     * coins and the count fields are plain ints with no lower bound; their setters accept negative
     * values.
     */
    private int coins;
    private int accountsCount;
    private double createdAt;
    private double lastSeen;
    private int viewCount;
    private int likeCount;
    private int commentCount;
    private int imageGestureNumber;
    private boolean autoAcceptRequests;

    /**
     * Leaves strings null, numeric fields 0 and booleans false until setters run.
     */
    public Profile() {

    }


    /**
     * Accessor without a get or is prefix; it just returns the autoAcceptRequests field.
     */
    public boolean autoAcceptRequests() {
        return this.autoAcceptRequests;
    }

    public int getAccountsCount() {
        return this.accountsCount;
    }

    public String getBio() {
        return this.bio;
    }

    public double getBirthday() {
        return this.birthday;
    }

    public int getCoins() {
        return this.coins;
    }

    public String getCountry() {
        return this.country;
    }

    public double getCreatedAt() {
        return this.createdAt;
    }

    public double getFeaturedUntil() {
        return this.featuredUntil;
    }

    public String getGender() {
        return this.gender;
    }

    public String getImageUrl_temp() {
        return this.imageUrl_temp;
    }

    // True when the age derived from the birthday is under 18
    public boolean isMinor() {
        // The birthday double is passed to PDate unchanged; an age of exactly 18 gives false, 17
        // gives true.
        int age = PDate.getInstance().milliSecondToAge(birthday);

        return age < 18;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getImageUrl_verify() {
        return this.imageUrl_verify;
    }

    public String getLanguage() {
        return this.language;
    }

    public double getLastSeen() {
        return this.lastSeen;
    }

    public String getName() {
        return this.name;
    }

    public String getReferredBy() {
        return this.referredBy;
    }

    public double getSubscriptionExpirationDate() {
        return this.subscriptionExpirationDate;
    }

    public String getUserId() {
        return this.userId;
    }

    public int getViewCount() {
        return this.viewCount;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    /**
     * Overwrites the stored like count; nothing here keeps it in step with any list of likes.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * The _id string is separate from userId; each is stored and set on its own.
     */
    public String get_id() {
        return this._id;
    }

    public boolean isFeatured() {
        return this.isFeatured;
    }


    public void setAccountsCount(int accountsCount) {
        this.accountsCount = accountsCount;
    }

    public void setAutoAcceptRequests(boolean autoAcceptRequests) {
        this.autoAcceptRequests = autoAcceptRequests;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBirthday(double birthday) {
        this.birthday = birthday;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedAt(double createdAt) {
        this.createdAt = createdAt;
    }

    public void setFeaturedUntil(double featuredUntil) {
        this.featuredUntil = featuredUntil;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrl_temp(String imageUrl_temp) {
        this.imageUrl_temp = imageUrl_temp;
    }

    public void setImageUrl_verify(String imageUrl_verify) {
        this.imageUrl_verify = imageUrl_verify;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastSeen(double lastSeen) {
        this.lastSeen = lastSeen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    /**
     * Overwrites the expiration value; nothing in this class compares it with the current time.
     */
    public void setSubscriptionExpirationDate(double subscriptionExpirationDate) {
        this.subscriptionExpirationDate = subscriptionExpirationDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setIsFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public int getImageGestureNumber() {
        return imageGestureNumber;
    }

    /**
     * Stores the number as given; this class puts no range on it.
     */
    public void setImageGestureNumber(int imageGestureNumber) {
        this.imageGestureNumber = imageGestureNumber;
    }
}

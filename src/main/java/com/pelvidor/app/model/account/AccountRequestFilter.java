/*
 * Holds the search options for a list of account requests: country, language, gender, an age
 * range, a status string and two int codes for which requests to show and in what order.
 * getDefault builds a filter with every text field empty, all types, newest first and the
 * all-status value. getAgeDisplay turns the age range into a short label and is the only member
 * that does more than store or return a field. The class implements Serializable, and all its
 * fields are strings and ints.
 */
package com.pelvidor.app.model.account;

import java.io.Serializable;

public class AccountRequestFilter implements Serializable {
    /**
     * Codes for the type field. Neither the constructor nor setType checks that a value is one of
     * these, so any int is stored as given.
     */
    public static final int TYPE_RECEIVED = 1;
    public static final int TYPE_SENT = 2;
    public static final int TYPE_ALL = 3;

    public static final int ORDER_NEWEST = 1;
    public static final int ORDER_OLDEST = 2;

    /**
     * The same three status strings as in AccountRequest, plus STATUS_ALL. getDefault uses
     * STATUS_ALL as its status value.
     */
    public static final String STATUS_PENDING = "Pending";
    public static final String STATUS_ACCEPTED = "Accepted";
    public static final String STATUS_DECLINED = "Declined";
    public static final String STATUS_ALL = "";

    /**
     * Gives a filter with country, language, gender, ageFrom and ageTo all set to "", with
     * TYPE_ALL, ORDER_NEWEST and STATUS_ALL. Each call returns a new object, so changing one
     * default filter does not change another.
     */
    public static AccountRequestFilter getDefault() {
        return new AccountRequestFilter("",
                "",
                "",
                "",
                "",
                TYPE_ALL,
                ORDER_NEWEST,
                AccountRequestFilter.STATUS_ALL
        );
    }

    private String country;
    private String language;
    private String status;
    private String gender;
    private String ageFrom;
    private String ageTo;
    private int type;
    private int order;

    /**
     * The parameter order is not the field order: gender comes before the ages, and status is
     * last, after type and order. Positional calls must follow this order.
     */
    public AccountRequestFilter(String country, String language, String gender, String ageFrom, String ageTo, int type, int order, String status) {
        this.country = country;
        this.language = language;
        this.gender = gender;
        this.ageFrom = ageFrom;
        this.ageTo = ageTo;
        this.type = type;
        this.order = order;
        this.status = status;
    }

    /**
     * Builds the label from whichever bounds are non-empty. "18" and "30" give "From 18 to 30",
     * "18" and "" give "From 18", "" and "30" give "To 30", and two empty strings give "". equals
     * is called on both fields, so neither may be null. The values are used as text and never
     * checked as numbers.
     */
    public String getAgeDisplay() {

        String age = "";
        if ((!ageFrom.equals("") && !ageTo.equals(""))) {
            age = "From " + ageFrom + " to " + ageTo;
        } else if (!ageFrom.equals("")) {
            age = "From " + ageFrom;
        } else if (!ageTo.equals("")) {
            age = "To " + ageTo;
        }

        return age;
    }

    public String getAgeFrom() {
        return ageFrom;
    }

    public String getAgeTo() {
        return ageTo;
    }

    public String getCountry() {
        return country;
    }

    public String getGender() {
        return gender;
    }

    public String getLanguage() {
        return language;
    }

    public int getOrder() {
        return order;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setAgeFrom(String ageFrom) {
        this.ageFrom = ageFrom;
    }

    public void setAgeTo(String ageTo) {
        this.ageTo = ageTo;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}

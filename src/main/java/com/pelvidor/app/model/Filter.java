/*
 * Holds search criteria: country, language, gender, an age range kept as strings and an integer
 * order. getDefault builds one with empty strings and the MEMBER_NEWEST order, and getAgeDisplay
 * turns the age bounds into text. Being Serializable lets a Filter be written with Java
 * serialization.
 */
package com.pelvidor.app.model;

import java.io.Serializable;

public class Filter implements Serializable {

    private String country;
    private String language;
    private String gender;
    private String ageFrom;
    private String ageTo;

    private int order;

    public static final int MEMBER_POPULAR = 1;
    /**
     * Private, so outside code gets this order only through getDefault or by passing the number 2
     * itself.
     */
    private static final int MEMBER_NEWEST = 2;


    public Filter(String country, String language, String gender, String ageFrom, String ageTo, int order) {
        this.country = country;
        this.language = language;
        this.gender = gender;
        this.ageFrom = ageFrom;
        this.ageTo = ageTo;
        this.order = order;
    }

    public static Filter getDefault(){
        return new Filter("","","","","",MEMBER_NEWEST);
    }

    /**
     * Checks both bounds, then each alone: ageFrom "18" with ageTo "30" gives "From 18 to 30",
     * ageFrom "" with ageTo "30" gives "To 30", and two empty strings give "". Both fields must be
     * non-null, since equals is called on them.
     */
    public String getAgeDisplay() {
        if (!this.ageFrom.equals("") && !this.ageTo.equals("")) {
            return "From " + ageFrom + " to " + ageTo;
        } else if (!this.ageFrom.equals("")) {
            return "From " + ageFrom;
        } else if (!this.ageTo.equals("")) {
            return "To " + ageTo;
        }
        return "";
    }


    public String getAgeFrom() {
        return this.ageFrom;
    }


    public String getAgeTo() {
        return this.ageTo;
    }


    public String getCountry() {
        return this.country;
    }


    public String getGender() {
        return this.gender;
    }


    public String getLanguage() {
        return this.language;
    }

    public int getOrder() {
        return this.order;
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
}

/*
 * Holds two string constants, "annually" and "monthly", naming subscription types.
 */
package com.pelvidor.app.model;

public class SubscriptionType {

    public static final String ANNUALLY = "annually";
    public static final String MONTHLY = "monthly";
}

/*
 * Formats timestamps given in milliseconds as a double. It turns them into relative labels such as
 * minutes or hours ago, into locale date or time strings, or into a whole number of years. The
 * relative methods compare the timestamp with the current clock in whole seconds, so a timestamp
 * in the future gives a negative gap and falls into the first branch. One shared instance is
 * created on the first getInstance call and reused after that.
 */
package com.pelvidor.app.plugin;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

public class PDate {
    private static PDate instance;

    public static PDate getInstance() {
        if (instance == null) {
            instance = new PDate();
        }
        return instance;
    }

    /**
     * For a gap of 150 s it returns "2 Minutes Ago", and for 7300 s it works out 121 minutes and
     * then returns "2 Hours Ago". A gap of 86400 s (one day) or more falls through to the locale
     * date format. Integer division drops any remainder at each step.
     */
    public String timeToDescription(Context context, double milliseconds) {
        long timeInSeconds = new Date().getTime() / 1000;
        long createDateInSeconds = (long) milliseconds / 1000;

        long timeGap = timeInSeconds - createDateInSeconds;
        if (timeGap < 60) {
            return "Just Now";
        } else if (timeGap < 3600) {
            int minutes = (int) timeGap / 60;

            return minutes + " Minutes Ago";
        } else if (timeGap < 86400) {
            int totalMinutes = (int) timeGap / 60;
            int hours = totalMinutes / 60;

            return hours + " Hours Ago";
        }

        return milliSecondToDate(context, milliseconds);
    }

    /**
     * Any gap under 3600 s gives "Online". From one hour up to a day it gives hours; for example,
     * 200000 s is 3333 minutes, which is 55 hours, which is 2 days. The upper limit of 31104000 s
     * equals 360 × 86400. At or past that limit the result is "long time".
     */
    public String chatTimeToDescription(Context context, double milliseconds) {
        long timeInSeconds = new Date().getTime() / 1000;
        long createDateInSeconds = (long) milliseconds / 1000;

        long timeGap = timeInSeconds - createDateInSeconds;

        if (timeGap < 60) {
            return "Online";
        } else if (timeGap < 3600) {
            return "Online";
        } else if (timeGap < 86400) {
            int totalMinutes = (int) timeGap / 60;
            int hours = totalMinutes / 60;
            // The singular word is used only when the count is exactly 1, so 1 gives "1 hour ago"
            // and 5 gives "5 hours ago".
            return hours == 1 ? hours + " hour ago" : hours + " hours ago";
        } else if (timeGap < 31104000) {
            int totalMinutes = (int) timeGap / 60;
            int hours = totalMinutes / 60;
            int days = hours / 24;
            return days == 1 ? days + " day ago" : days + " days ago";
        }

        return "long time";
    }

    /**
     * DateFormat.getDateFormat follows the device's locale and settings, so the same timestamp may
     * print differently on different devices.
     */
    public String milliSecondToDate(Context context, double timestamp) {
        Date date = new Date((long) timestamp);

        return DateFormat.getDateFormat(context).format(date);
    }

    public String milliSecondToFullDate(Context context, double timestamp) {
        Date date = new Date((long) timestamp);

        return DateFormat.getDateFormat(context).format(date);
    }

    public String milliSecondToTime(Context context, double timestamp) {
        Date date = new Date((long) timestamp);
        return DateFormat.getTimeFormat(context).format(date);
    }

    /**
     * True when the timestamp is less than 86400 s before now, and also for any timestamp in the
     * future.
     */
    public boolean timeWithInOneDay(double milliseconds) {
        long timeInSeconds = new Date().getTime() / 1000;
        long createDateInSeconds = (long) milliseconds / 1000;

        long timeGap = timeInSeconds - createDateInSeconds;


        return timeGap < 86400;

    }

    /**
     * Divides the elapsed milliseconds by 3.1536E10, which is 365 × 86400 × 1000, and the int cast
     * drops the fraction. The result is the number of whole 365-day spans since the timestamp.
     */
    public int milliSecondToAge(double timestamp) {
        double milliseconds = new Date().getTime() - timestamp;
        return (int) (milliseconds / 3.1536E10);
    }

}

/*
 * Display text helpers: masking characters past a length limit with dots, making <...> marked
 * spans bold, and joining two strings in different colors. getInstance hands out one lazily
 * created shared object, and no method keeps state between calls.
 */
package com.pelvidor.app.plugin;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;

public class PText {
    private static PText instance = null;

    public PText() {

    }

    /**
     * Keeps the length of the title: spaces stay, and non-space characters past the limit become
     * dots. Example: (3, "ab cd") gives a, b, then the space as count 3, then c and d at counts 4
     * and 5 as dots, so "ab ..".
     */
    public String dottedString(int numberOfCharacter, String title) {
        int count = 0;
        String updatedTitle = "";
        char[] charArray = title.toCharArray();
        for (char c : charArray) {
            // Spaces count towards the visible length as well
            count++;
            if (c != ' ') {
                if (count <= numberOfCharacter)
                    updatedTitle = updatedTitle + c;
                else
                    updatedTitle = updatedTitle + ".";
            } else {
                updatedTitle = updatedTitle + " ";
            }

        }
        return updatedTitle;
    }

    public static PText getInstance() {
        if (instance == null)
            instance = new PText();
        return instance;
    }

    public SpannableString bold(String text) {

        ArrayList<Integer> list = new ArrayList<>();
        ArrayList<Integer> endList = new ArrayList<>();
        // Records the positions of the '<' markers, in the order found.
        for (int i = -1; (i = text.indexOf("<", i + 1)) != -1; i++) {
            list.add(i);
        }
        for (int i = -1; (i = text.indexOf(">", i + 1)) != -1; i++) {
            endList.add(i);
        }
        // Brackets become spaces rather than being removed, so the recorded indices stay valid. "a
        // <bc> d" has '<' at 2 and '>' at 5, and bold covers 2..5 (end exclusive) of "a  bc  d".
        text = text.replace("<", " ");
        text = text.replace(">", " ");
        SpannableString str = new SpannableString(text);
        for (int i = 0; i < list.size(); i++) {
            // Pairs the i-th '<' with the i-th '>'. If there are more '<' than '>', endList.get
            // throws IndexOutOfBoundsException.
            str.setSpan(new StyleSpan(Typeface.BOLD), list.get(i), endList.get(i), 0);
        }
        return str;
    }

    /**
     * Appends detail straight after text with no separator; color1 colors the text and color2
     * colors the detail.
     */
    public SpannableStringBuilder colored(String text, String detail, int color1, int color2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString textTitle = new SpannableString(text);

        textTitle.setSpan(new ForegroundColorSpan(color1), 0, textTitle.length(), 0);
        builder.append(textTitle);

        SpannableString textDetail = new SpannableString(detail);

        textDetail.setSpan(new ForegroundColorSpan(color2), 0, textDetail.length(), 0);
        builder.append(textDetail);

        return builder;
    }
}

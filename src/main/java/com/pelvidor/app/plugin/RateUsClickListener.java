package com.pelvidor.app.plugin;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * One class serves the first three stars: mode 0, 1 and anything else select star one, two or
 * three, each getting the same nine strings, dialog and activity.
 */
public final class RateUsClickListener implements View.OnClickListener {
   public final String text1;
   public final String text5;
   public final String text9;
   public final String text6;
   public final Dialog dialog;
   public final String text4;
   public final Activity activity;
   public final String text2;
   public final String text3;
   public final int mode;
   public final String text7;
   public final String text8;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            PRateUs.onStarOneClickAction(this.dialog, this.activity, this.text1, this.text2, this.text3, this.text4, this.text5, this.text6, this.text7, this.text8, this.text9, view);
            break;
         }
         case 1: {
            PRateUs.onStarTwoClickAction(this.dialog, this.activity, this.text1, this.text2, this.text3, this.text4, this.text5, this.text6, this.text7, this.text8, this.text9, view);
            break;
         }
         default: {
            PRateUs.onStarThreeClickAction(this.dialog, this.activity, this.text1, this.text2, this.text3, this.text4, this.text5, this.text6, this.text7, this.text8, this.text9, view);
            break;
         }
      }
   }

   /**
    * Argument order must match the PRateUs handlers, which take text1 to text9 in sequence after
    * dialog and activity.
    */
   public RateUsClickListener(Dialog dialog, Activity activity, String text1, String text2, String text3, String text4, String text5, String text6, String text7, String text8, String text9, int mode) {
      this.mode = mode;
      this.dialog = dialog;
      this.activity = activity;
      this.text1 = text1;
      this.text2 = text2;
      this.text3 = text3;
      this.text4 = text4;
      this.text5 = text5;
      this.text6 = text6;
      this.text7 = text7;
      this.text8 = text8;
      this.text9 = text9;
   }
}

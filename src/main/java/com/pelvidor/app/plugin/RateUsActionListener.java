package com.pelvidor.app.plugin;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Handles stars four and five: mode 0 is star four, any other mode star five; label travels
 * alongside the four strings.
 */
public final class RateUsActionListener implements View.OnClickListener {
   public final String text1;
   public final Activity activity;
   public final String text2;
   public final String text3;
   public final int mode;
   public final Dialog dialog;
   public final String text4;
   public final String label;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            PRateUs.onStarFourClickAction(this.dialog, this.label, this.activity, this.text1, this.text2, this.text3, this.text4, view);
            break;
         }
         default: {
            PRateUs.onStarFiveClickAction(this.dialog, this.label, this.activity, this.text1, this.text2, this.text3, this.text4, view);
            break;
         }
      }
   }

   /**
    * Argument order follows the PRateUs handlers: dialog, label, activity, then text1 to text4.
    */
   public RateUsActionListener(Dialog dialog, String label, Activity activity, String text1, String text2, String text3, String text4, int mode) {
      this.mode = mode;
      this.dialog = dialog;
      this.label = label;
      this.activity = activity;
      this.text1 = text1;
      this.text2 = text2;
      this.text3 = text3;
      this.text4 = text4;
   }
}

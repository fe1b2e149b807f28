package com.pelvidor.app.plugin;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Handles stars four and five: mode 0 is star four, any other mode star five; the store URL
 * travels alongside the feedback URL, the token and the thank-you texts.
 */
public final class RateUsActionListener implements View.OnClickListener {
   public final String feedbackUrl;
   public final Activity activity;
   public final String authorization;
   public final String feedbackReceivedTitle;
   public final int mode;
   public final Dialog dialog;
   public final String feedbackReceivedMessage;
   public final String googlePlayUrl;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            PRateUs.onStarFourClickAction(this.dialog, this.googlePlayUrl, this.activity, this.feedbackUrl, this.authorization, this.feedbackReceivedTitle, this.feedbackReceivedMessage, view);
            break;
         }
         default: {
            PRateUs.onStarFiveClickAction(this.dialog, this.googlePlayUrl, this.activity, this.feedbackUrl, this.authorization, this.feedbackReceivedTitle, this.feedbackReceivedMessage, view);
            break;
         }
      }
   }

   /**
    * Argument order follows the PRateUs handlers: dialog, store URL, activity, then the feedback
    * URL, the token and the thank-you texts.
    */
   public RateUsActionListener(Dialog dialog, String googlePlayUrl, Activity activity, String feedbackUrl, String authorization, String feedbackReceivedTitle, String feedbackReceivedMessage, int mode) {
      this.mode = mode;
      this.dialog = dialog;
      this.googlePlayUrl = googlePlayUrl;
      this.activity = activity;
      this.feedbackUrl = feedbackUrl;
      this.authorization = authorization;
      this.feedbackReceivedTitle = feedbackReceivedTitle;
      this.feedbackReceivedMessage = feedbackReceivedMessage;
   }
}

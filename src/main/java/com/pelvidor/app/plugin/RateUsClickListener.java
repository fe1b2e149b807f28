/*
 * Routes a star tap in the rate-us dialog to a static PRateUs handler. It passes along the dialog,
 * the activity, the feedback URL, the authorization string and the dialog texts captured at
 * construction.
 */
package com.pelvidor.app.plugin;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * One class serves the first three stars: mode 0, 1 and anything else select star one, two or
 * three, each getting the same feedback texts, dialog and activity.
 */
public final class RateUsClickListener implements View.OnClickListener {
   public final String feedbackUrl;
   public final String positiveButton;
   public final String feedbackReceivedMessage;
   public final String negativeButton;
   public final Dialog dialog;
   public final String feedbackHint;
   public final Activity activity;
   public final String feedbackTitle;
   public final String feedbackMessage;
   /**
    * Read on every click, not at construction. The other eleven fields go to whichever handler it
    * selects, in the same order each time.
    */
   public final int mode;
   public final String authorization;
   public final String feedbackReceivedTitle;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            // The tapped view is always passed last, after the eleven stored values.
            PRateUs.onStarOneClickAction(this.dialog, this.activity, this.feedbackUrl, this.feedbackTitle, this.feedbackMessage, this.feedbackHint, this.positiveButton, this.negativeButton, this.authorization, this.feedbackReceivedTitle, this.feedbackReceivedMessage, view);
            break;
         }
         case 1: {
            PRateUs.onStarTwoClickAction(this.dialog, this.activity, this.feedbackUrl, this.feedbackTitle, this.feedbackMessage, this.feedbackHint, this.positiveButton, this.negativeButton, this.authorization, this.feedbackReceivedTitle, this.feedbackReceivedMessage, view);
            break;
         }
         default: {
            PRateUs.onStarThreeClickAction(this.dialog, this.activity, this.feedbackUrl, this.feedbackTitle, this.feedbackMessage, this.feedbackHint, this.positiveButton, this.negativeButton, this.authorization, this.feedbackReceivedTitle, this.feedbackReceivedMessage, view);
            break;
         }
      }
   }

   /**
    * Argument order must match the PRateUs handlers, which take the feedback URL and texts in
    * sequence after dialog and activity.
    */
   public RateUsClickListener(Dialog dialog, Activity activity, String feedbackUrl, String feedbackTitle, String feedbackMessage, String feedbackHint, String positiveButton, String negativeButton, String authorization, String feedbackReceivedTitle, String feedbackReceivedMessage, int mode) {
      // Only stores its arguments, without checks, so null strings reach the handlers unchanged.
      // Nine adjacent parameters are Strings, so swapping two of them still compiles but sends the
      // wrong text or URL.
      this.mode = mode;
      this.dialog = dialog;
      this.activity = activity;
      this.feedbackUrl = feedbackUrl;
      this.feedbackTitle = feedbackTitle;
      this.feedbackMessage = feedbackMessage;
      this.feedbackHint = feedbackHint;
      this.positiveButton = positiveButton;
      this.negativeButton = negativeButton;
      this.authorization = authorization;
      this.feedbackReceivedTitle = feedbackReceivedTitle;
      this.feedbackReceivedMessage = feedbackReceivedMessage;
   }
}

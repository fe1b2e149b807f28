/*
 * Dialog button listener that routes each click to one of three static PAlert handlers, chosen by
 * the mode set at construction. The dialog and the button index are passed through unchanged.
 */
package com.pelvidor.app.plugin;

import android.content.DialogInterface;

public final class AlertButtonListener implements DialogInterface.OnClickListener {
   public final int mode;

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      // Mode 0 picks the cancel handler and 1 the plain one. Any other value, including negatives,
      // picks the edit-text handler.
      switch (this.mode) {
         case 0: {
            PAlert.ignoreCancelClickAction(dialogInterface, which);
            break;
         }
         case 1: {
            PAlert.ignoreClickAction(dialogInterface, which);
            break;
         }
         default: {
            PAlert.ignoreEditTextClickAction(dialogInterface, which);
            break;
         }
      }
   }

   public AlertButtonListener(int mode) {
      this.mode = mode;
   }
}

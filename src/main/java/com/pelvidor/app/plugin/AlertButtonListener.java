package com.pelvidor.app.plugin;

import android.content.DialogInterface;

/**
 * Mode picks the handler: 0 cancel, 1 plain, anything else the edit-text variant.
 */
public final class AlertButtonListener implements DialogInterface.OnClickListener {
   public final int mode;

   @Override
   public final void onClick(DialogInterface dialogInterface, int n) {
      switch (this.mode) {
         case 0: {
            PAlert.ignoreCancelClickAction(dialogInterface, n);
            break;
         }
         case 1: {
            PAlert.ignoreClickAction(dialogInterface, n);
            break;
         }
         default: {
            PAlert.ignoreEditTextClickAction(dialogInterface, n);
            break;
         }
      }
   }

   public AlertButtonListener(int mode) {
      this.mode = mode;
   }
}

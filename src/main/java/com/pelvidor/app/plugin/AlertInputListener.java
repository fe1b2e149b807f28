/*
 * Dialog click listener that hands the stored text, the dialog and the button index to one of two
 * selector handlers on the given PAlert.
 */
package com.pelvidor.app.plugin;

import android.content.DialogInterface;

public final class AlertInputListener implements DialogInterface.OnClickListener {
   public final String text;
   public final PAlert alert;
   public final int mode;

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      // Mode 0 calls the main selector handler. Every other value, not just 1, calls the alternate
      // one.
      switch (this.mode) {
         case 0: {
            this.alert.forwardSelectorClickAction(this.text, dialogInterface, which);
            break;
         }
         default: {
            this.alert.forwardSelectorAltClickAction(this.text, dialogInterface, which);
            break;
         }
      }
   }

   public AlertInputListener(PAlert alert, String text, int mode) {
      this.mode = mode;
      this.alert = alert;
      this.text = text;
   }
}

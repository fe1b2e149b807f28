/*
 * Dialog click listener that forwards to a PAlert instance. For mode 0, choices is treated as the
 * String[] of list items; for any other mode it is treated as an EditText holding typed input.
 */
package com.pelvidor.app.plugin;

import android.content.DialogInterface;
import android.widget.EditText;

public final class AlertChoiceListener implements DialogInterface.OnClickListener {
   /**
    * Its runtime type must match mode, String[] for 0 and EditText otherwise, or onClick throws
    * ClassCastException.
    */
   public final Object choices;
   public final PAlert alert;
   public final int mode;

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      switch (this.mode) {
         case 0: {
            this.alert.forwardListItemClickAction((String[])this.choices, dialogInterface, which);
            break;
         }
         default: {
            this.alert.forwardTextEntryClickAction((EditText)this.choices, dialogInterface, which);
            break;
         }
      }
   }

   public AlertChoiceListener(PAlert alert, Object choices, int mode) {
      this.mode = mode;
      this.alert = alert;
      this.choices = choices;
   }
}

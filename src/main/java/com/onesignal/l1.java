package com.onesignal;

import android.content.DialogInterface;

import java.util.List;

/**
 * On any button, passes the stored in-app message and its prompts to the controller's
 * showMultiplePrompts; the button index is ignored.
 */
public final class l1 implements DialogInterface.OnClickListener {
   public final List prompts;
   public final OSInAppMessageController controller;
   public final OSInAppMessage message;

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      this.controller.showMultiplePrompts(this.message, this.prompts);
   }

   public l1(OSInAppMessageController controller, OSInAppMessage message, List prompts) {
      this.controller = controller;
      this.message = message;
      this.prompts = prompts;
   }
}

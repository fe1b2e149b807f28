package com.onesignal;

import android.content.DialogInterface;

import java.util.List;

/**
 * On any button, passes the stored notification and list to the owner's r0; the button index is
 * ignored.
 */
public final class l1 implements DialogInterface.OnClickListener {
   public final List i;
   public final n1_2 j;
   public final p1_2 h;

   @Override
   public final void onClick(DialogInterface dialogInterface, int n) {
      this.j.r0(this.h, this.i);
   }

   public l1(n1_2 owner, p1_2 notification, List notifications) {
      this.j = owner;
      this.h = notification;
      this.i = notifications;
   }
}

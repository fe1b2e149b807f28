// Stand-in for Play Billing's internal UTF-8 helper (protobuf-lite Utf8) under its shrunk name: a = the processor.
package com.google.android.gms.internal.play_billing;

import app.identity.AppSession;

public final class t1_2 {
    public static AppSession a;
}

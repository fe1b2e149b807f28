// Stand-in for Play Billing's internal lazy string list (protobuf-lite) under its shrunk name: h = the wrapped list.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class n1_2 {
    public List h;
}

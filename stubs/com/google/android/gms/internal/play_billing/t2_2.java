// Stand-in for a Play Billing internal (protobuf-lite) type under its shrunk name; only its type is used.
package com.google.android.gms.internal.play_billing;

public class t2_2 {
}

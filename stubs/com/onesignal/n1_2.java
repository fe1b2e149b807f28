// Stand-in for OneSignal's in-app message controller: r0 = show the message's remaining prompts.
package com.onesignal;

import java.util.List;

public class n1_2 {
    public void r0(p1_2 message, List prompts) {
    }
}

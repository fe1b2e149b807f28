// Stand-in for OneSignal's in-app message controller: showMultiplePrompts shows the message's remaining prompts.
package com.onesignal;

import java.util.List;

public class n1_2 {
    public void showMultiplePrompts(p1_2 message, List prompts) {
    }
}

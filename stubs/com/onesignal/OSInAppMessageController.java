// Stand-in for OneSignal's in-app message controller: showMultiplePrompts shows the message's remaining prompts.
package com.onesignal;

import java.util.List;

public class OSInAppMessageController {
    /**
     * Empty here, whereas OneSignal's controller shows the message's remaining prompts.
     */
    public void showMultiplePrompts(OSInAppMessage message, List prompts) {
    }
}

// Stand-in for EaseUI's EaseNotifier. This host has no vibrator or speaker, so a new message makes no tone.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {
    public void vibrateAndPlayTone(EMMessage message) {
    }
}

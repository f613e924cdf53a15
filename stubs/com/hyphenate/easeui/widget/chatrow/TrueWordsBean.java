// Not an EaseUI class: a bean of the app's backend JSON (room/getzhenxinhhua) that lives in the chat UI library's package.
package com.hyphenate.easeui.widget.chatrow;

public class TrueWordsBean {
}

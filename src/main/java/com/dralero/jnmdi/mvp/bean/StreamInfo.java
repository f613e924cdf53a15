/*
 * A record for one numbered slot that holds an EMConferenceStream with its creator's name, plus
 * the three boolean flags isEmpty, shutUp and speaking. One constructor builds a filled slot and
 * the other sets only the empty flag and the number. Every field stays mutable through setters.
 */
package com.dralero.jnmdi.mvp.bean;

import com.hyphenate.chat.EMConferenceStream;

public class StreamInfo {
    private String streamusername;                          //流的创建者
    private EMConferenceStream stream;                      //流内容
    /**
     * Both constructors take this value from the caller; nothing here derives it from whether
     * stream is null.
     */
    private boolean isEmpty;
    /**
     * Neither constructor sets shutUp or speaking, so both start false until their setters run.
     */
    private boolean shutUp;
    private boolean speaking;
    private int itemNumb;

    public StreamInfo(String streamusername, EMConferenceStream stream, boolean isEmpty, int itemNumb) {
        this.streamusername = streamusername;
        this.stream = stream;
        this.isEmpty = isEmpty;
        this.itemNumb = itemNumb;
    }

    /**
     * This constructor leaves streamusername and stream null, so callers reading getStream on such
     * a slot must handle null.
     */
    public StreamInfo(boolean isEmpty, int itemNumb) {
        this.isEmpty = isEmpty;
        this.itemNumb = itemNumb;
    }

    public String getStreamusername() {
        return streamusername;
    }

    public void setStreamusername(String streamusername) {
        this.streamusername = streamusername;
    }

    public EMConferenceStream getStream() {
        return stream;
    }

    public void setStream(EMConferenceStream stream) {
        this.stream = stream;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * The setter named setEmpty pairs with the getter isEmpty, the pattern JavaBean tooling
     * expects for a boolean property named empty.
     */
    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public int getItemNumb() {
        return itemNumb;
    }

    public void setItemNumb(int itemNumb) {
        this.itemNumb = itemNumb;
    }

    public boolean isShutUp() {
        return shutUp;
    }

    public void setShutUp(boolean shutUp) {
        this.shutUp = shutUp;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }
}

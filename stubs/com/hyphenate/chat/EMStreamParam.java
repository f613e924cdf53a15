// Stand-in for the Hyphenate conference SDK's EMStreamParam: what a publish announces.
package com.hyphenate.chat;

public class EMStreamParam {
    EMConferenceStream.StreamType streamType = EMConferenceStream.StreamType.NORMAL;
    boolean audioOff;
    String name, extension;

    public void setStreamType(EMConferenceStream.StreamType streamType) {
        this.streamType = streamType;
    }

    /** Streams carry voice only. */
    public void setVideoOff(boolean videoOff) {
    }

    public void setAudioOff(boolean audioOff) {
        this.audioOff = audioOff;
    }

    public boolean isAudioOff() {
        return audioOff;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}

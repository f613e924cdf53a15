// Stand-in for the Hyphenate conference SDK's EMConferenceStream: a published (voice) stream.
package com.hyphenate.chat;

/**
 * Holds the stream fields that the conference manager sets; setVideoOff stores nothing, so no
 * stream records that video is off.
 */
public class EMConferenceStream {
    public enum StreamType {NORMAL}

    String streamId, streamName, memberName, username, extension;
    boolean audioOff;
    StreamType streamType = StreamType.NORMAL;

    public String getStreamId() {
        return streamId;
    }

    public String getStreamName() {
        return streamName;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public boolean isAudioOff() {
        return audioOff;
    }

    public void setAudioOff(boolean audioOff) {
        this.audioOff = audioOff;
    }

    /** Streams carry voice only. */
    public void setVideoOff(boolean videoOff) {
    }

    public StreamType getStreamType() {
        return streamType;
    }
}

package com.dralero.jnmdi.mvp.bus;

/**
 * Search text typed in SeekActivity; the room and people tabs both search with it.
 */
public class DataSeekRoomBus {
    private String content;

    public DataSeekRoomBus(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}

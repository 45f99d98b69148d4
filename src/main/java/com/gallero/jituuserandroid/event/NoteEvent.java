package com.gallero.jituuserandroid.event;

/**
 * Posted when a forum note has got a new reply.
 */
public class NoteEvent {

    private int forumId;

    public NoteEvent(int forumId) {
        this.forumId = forumId;
    }

    public int getForumId() {
        return forumId;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }
}

/*
 * Carries one NoteCommentDto as the data payload on top of the fields DefaultResult supplies.
 */
package com.gallero.jituuserandroid.dto.find;

import com.gallero.jituuserandroid.api.DefaultResult;

public class EvaluateNoteDto extends DefaultResult {

    private NoteCommentDto data;

    public NoteCommentDto getData() {
        return data;
    }

    public void setData(NoteCommentDto data) {
        this.data = data;
    }
}

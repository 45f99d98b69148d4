/*
 * Carries one InfoCommentDto as the data payload on top of the fields DefaultResult supplies.
 */
package com.gallero.jituuserandroid.dto.find;

import com.gallero.jituuserandroid.api.DefaultResult;

public class EvaluateInfoDto extends DefaultResult {

    private  InfoCommentDto data;

    public InfoCommentDto getData() {
        return data;
    }

    public void setData(InfoCommentDto data) {
        this.data = data;
    }
}

/*
 * Specializes NoteListActivity by supplying the text_my_question title string and the type string
 * "2".
 */
package com.gallero.jituuserandroid.page.find;

import com.gallero.jituuserandroid.R;

/**
 * 我的提问列表
 */
public class MyQuestionActivity extends NoteListActivity {

    @Override
    public String convertTitle() {
        return getString(R.string.text_my_question);
    }

    @Override
    public String convertType() {
        return "2";
    }
}

/*
 * Specializes NoteListActivity by supplying the text_my_note title string and the type string "1".
 */
package com.gallero.jituuserandroid.page.find;

import com.gallero.jituuserandroid.R;

/**
 * 我的话题列表
 */
public class MyNoteActivity extends NoteListActivity{

    @Override
    public String convertTitle() {
        return getString(R.string.text_my_note);
    }

    @Override
    public String convertType() {
        return "1";
    }
}

/*
 * Specializes NoteListActivity by supplying the text_my_main_note title string and an empty type
 * string.
 */
package com.gallero.jituuserandroid.page.find;

import com.gallero.jituuserandroid.R;

/**
 * 我的帖子列表
 */
public class MyMainNoteActivity extends NoteListActivity {


    @Override
    public String convertTitle() {
        return getString(R.string.text_my_main_note);
    }

    @Override
    public String convertType() {
        return "";
    }
}

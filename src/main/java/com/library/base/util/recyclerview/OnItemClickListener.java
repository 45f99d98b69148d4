/*
 * Tap and long-press callbacks for a list row, given its position.
 */
package com.library.base.util.recyclerview;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}

/*
 * Shows a fixed array of titles, one per row, in the platform's single-line list item; the row
 * count is the array's length.
 */
package com.solralor.vivahgeet;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Adapter for the song lists: each row shows one title.
 */
public class SongListAdapter extends ArrayAdapter<String> {

    public SongListAdapter(Context context, String[] titles) {
        super(context, android.R.layout.simple_list_item_1, titles);
    }
}

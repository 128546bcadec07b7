/*
 * Feeds a list of font previews in which each row shows one sample text in the typeface at that
 * position. The fonts list drives the count, the items and the rows, and rows are recycled when
 * possible.
 */
package com.dravanix.makeupcamera.name.Filter.TextDemo_New;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravanix.makeupcamera.R;

import java.util.ArrayList;

public class best_FontList_Adapter extends BaseAdapter {
    /**
     * The same sample string is shown on every row.
     */
    private final String text;
    ArrayList<Typeface> fonts;
    Context context;
    private LayoutInflater inflater;
    /**
     * Reassigned on each getView call, so it holds only the last bound row.
     */
    TextView txtFont;



    public best_FontList_Adapter(Context context, ArrayList<Typeface> fonts, String text) {
         this.context = context;
        this.fonts = fonts;
        this.text = text;
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // fonts must be non-null; the list is kept by reference, not copied.
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Ids are simply the positions.
        return i;
    }

    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {
        View vi=convertView;
        // Reused rows skip inflation but still have their text and font reset.
        if(convertView==null)
            vi = inflater.inflate(R.layout.best_item_font, null);
        txtFont = vi.findViewById(R.id.menu_item_title);
        txtFont.setText(text);
        txtFont.setTypeface(fonts.get(position));
        System.gc();
        return vi;
    }
}

/*
 * Adapter that gives one row per loadable font, each row a TextView drawn in that typeface. The
 * constructor builds a FontCatalog and keeps the list it returns. getView reuses convertView and
 * inflates item_magfont only when none is passed in.
 */
package com.velrara.squaremaker.font;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrara.squaremaker.R;

import java.util.ArrayList;
import java.util.List;

public class FontPreviewAdapter extends BaseAdapter {
    List<Typeface> typefaces = new ArrayList<>();
    Context context;

    public FontPreviewAdapter(Context context) {
        this.context = context;
        FontCatalog catalog = new FontCatalog(context);
        typefaces = catalog.loadTypefaces(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, and getItem then falls back to the default typeface.
        if (typefaces == null)
            return 0;
        return typefaces.size();
    }

    @Override
    public Typeface getItem(int arg0)
    {
        if (typefaces!=null)
        {
            return typefaces.get(arg0);
        }
        else
        {
            return Typeface.DEFAULT;
        }
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id.
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        if(convertView == null) {
            // Inflated without a parent, so no parent layout params are applied.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_magfont, null);
        }

        TextView tv = (TextView) convertView.findViewById(R.id.tv_magfont);
        Typeface tf = getItem(position);
        tv.setTypeface(tf);

        return convertView;
    }
}

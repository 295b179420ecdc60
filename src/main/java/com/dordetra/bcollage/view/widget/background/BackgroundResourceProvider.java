/*
 * Supplies background resources by position to the adapter. The list is filled once in the
 * constructor: type 2 loads the gradient list, and any other type leaves it empty, so getCount
 * returns 0.
 */
package com.dordetra.bcollage.view.widget.background;

import android.content.Context;

import com.dordetra.bcollage.view.widget.gradient.GradientListProvider;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResourceProvider;

public class BackgroundResourceProvider implements ResourceProvider {

    private Context context;

    private List<BMWBRes> items = new ArrayList<BMWBRes>();

    private GradientListProvider gradientList;

    public BackgroundResourceProvider(Context context, int type, int[] bgColors) {
        this.context = context;

        items.clear();

        gradientList = new GradientListProvider(context);

        if(type == 2) {
            items.addAll(gradientList.getGradients());
        }

    }

    @Override
    public BMWBRes getRes(int postion) {
        return items.get(postion);
    }

    @Override
    public int getCount() {
        return items.size();
    }

}

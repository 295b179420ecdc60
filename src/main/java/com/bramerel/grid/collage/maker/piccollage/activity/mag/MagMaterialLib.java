package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.adapter.ResAdapter;

import org.galmerix.lib.activity.BaseActivity;

/**
 * The magazine template library: a two-column grid of the built-in and server templates, the
 * server's list loaded as the screen opens. A tap opens the template in ThemeActivity, downloads
 * it first through DownloadActivity, or, when ThemeActivity opened this screen ("theme_activity"
 * true), returns it as "magres".
 */
public class MagMaterialLib extends BaseActivity {

    ResAdapter adapter;
    MagListObserver magObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mag_material_lib);
        findViewById(R.id.top_back).setOnClickListener(new FinishClickListener(this));

        adapter = new ResAdapter(this);
        RecyclerView grid = (RecyclerView) findViewById(R.id.gridview);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.setAdapter(adapter);

        // a fresh cached list is parsed at once; one from the server joins the list on arrival
        MagDataManager.getInstance().load(this);
        magObserver = new MagListObserver(this);
        // The observer is added before the request, so a server list parsed later still reaches
        // the grid.
        MagDataManager.getInstance().addObserver(magObserver);
        MagDataManager.getInstance().requestMags(new MaterialLibListCallback(this));
    }

    @Override
    protected void onDestroy() {
        // The observer is removed here because the shared manager would otherwise keep calling
        // into a destroyed activity.
        MagDataManager.getInstance().deleteObserver(magObserver);
        super.onDestroy();
    }
}

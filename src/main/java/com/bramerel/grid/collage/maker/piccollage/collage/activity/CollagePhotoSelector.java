/*
 * Photo picker screen limited to nine photos. It shows a progress layout first, then reveals the
 * photo grid. On Lollipop and later the grid appears through FadeOutHintTask after a 500 ms delay;
 * on older versions it appears at once. When selection is done, the chosen URIs are passed as
 * strings to the collage screen named by the "action" extra, and the picker finishes.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belrovio.libphotoselector.photoselect.PhotoSelectActivity;
import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.activity.free.FreeCollageActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CollagePhotoSelector extends PhotoSelectActivity {
	FrameLayout adContainer;
	RelativeLayout progressLayout;
	RelativeLayout gridLayout;
	
	private void clearAdContainer() {
		adContainer.removeAllViews();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    // Window features must be requested before the content view is set, so this call comes
	    // before super.onCreate.
	    getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
		super.onCreate(savedInstanceState);
		this.setMaxCount(9);
		
		progressLayout = (RelativeLayout) findViewById(R.id.progress_layout);
		progressLayout.setVisibility(View.VISIBLE);
		gridLayout = (RelativeLayout) findViewById(R.id.grid_layout);
		gridLayout.setVisibility(View.GONE);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Handler handler = new Handler();
			handler.postDelayed(new FadeOutHintTask(this), 500);
		} else {
			
			gridLayout.setVisibility(View.VISIBLE);
			progressLayout.setVisibility(View.GONE);
		}
		adContainer = (FrameLayout) findViewById(R.id.ad_inner_container);
		clearAdContainer();
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onSelectDone(List<Uri> uris) {
		Intent intent;
		ArrayList<String> resultList = new ArrayList<String>();
		String action = this.getIntent().getStringExtra("action");
		// A missing action becomes "" because a switch on a null String throws
		// NullPointerException. A missing or unknown action opens CollageActivity.
		switch(action == null ? "" : action) {
			case "collage":
				intent = new Intent(this, CollageActivity.class);
				break;
			case "freecollage":
				intent = new Intent(this, FreeCollageActivity.class);
				break;
			default:
				intent = new Intent(this, CollageActivity.class);
				break;
		}
		
		for (int i = 0; i < uris.size(); i++) {
			resultList.add(uris.get(i).toString());
		}
		// URIs travel as strings under "uris", in selection order.
		intent.putStringArrayListExtra("uris", resultList);
		startActivity(intent);
		// Finishing the picker keeps it off the back stack, so back from the collage screen does
		// not return here.
		this.finish(); 
	}
}

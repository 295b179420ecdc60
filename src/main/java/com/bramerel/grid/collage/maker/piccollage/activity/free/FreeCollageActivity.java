/*
 * Free-layout collage screen built on TemplateFreeCollageActivityNew, adding save, back and
 * analytics behaviour. processBitmap shows the progress dialog and saves the rendered bitmap as a
 * JPEG into the app picture folder. The save runs either at once or 1.5 s later through
 * SaveBitmapRunnable, and ShareAfterSaveCallback then opens the share screen. Back shows a confirm
 * dialog whose ExitListener finishes the activity, and save, back and create each log a
 * MobclickAgent event.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bramerel.grid.collage.maker.piccollage.activity.DialogHelper;
import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;
import com.bramerel.grid.collage.maker.piccollage.save.BitmapSaver;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.galmerix.lib.bitmap.output.save.BMSaveDIR;

public class FreeCollageActivity extends TemplateFreeCollageActivityNew {

    /**
     * When true, processBitmap waits 1500 ms before saving instead of saving at once.
     */
    private boolean needsDelay = false; //生成Bitmap稍微延时

    /**
     * Read by ExitListener when the user confirms leaving.
     */
    boolean hasChanges = false;

	/**
	 * 保存照片
     *
	 * @param bitmap
	 */
	void saveBitmap(Bitmap bitmap){
        recordSaveEvent(FreeCollageActivity.this, "pointEventSaveBackFree", "save");

        // Without a window or decor view, nothing is saved; the analytics event above is still
        // sent because it comes first.
        if (null == getWindow() || null == getWindow().getDecorView()) {
            return;
        }
        BitmapSaver.save(
                getWindow().getContext(),
                bitmap,
                BMSaveDIR.PICTURESAPPDIR,
                Bitmap.CompressFormat.JPEG,
                new ShareAfterSaveCallback(this));
	}

	public void refreshBackground(){
		
	}
	
	@Override
	public void handleBack() {
        recordSaveEvent(FreeCollageActivity.this, "pointEventSaveBackFree", "back");
		DialogHelper.showConfirmDialog(this, new ExitListener(this));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        recordSaveEvent(FreeCollageActivity.this, "pointEventSaveBackFree", "oncreate");

		// Background refresh and border setup run only when DialogHelper reports a domestic build;
		// both are empty hooks in this class.
		if (DialogHelper.isDomesticBuild(this)) {

			refreshBackground();

			initFrameBorderManager();
		}
	}

	protected void initFrameBorderManager(){

	}
	
	@Override
	protected void onDestroy() {

		super.onDestroy();
	}


	@Override
	public void processBitmap(final Bitmap bitmap) {


		showProcessDialog();

		DialogHelper.prepareContext(PhotoCollageApplication.getAppContext());

		if (needsDelay) {
			handler.postDelayed(new SaveBitmapRunnable(this, bitmap), 1500L);
		} else {
			saveBitmap(bitmap);
		}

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


    /**
     * Every event is sent under the one id pointEventSaveBackRadio, with eventId as the map key,
     * eventValue as its value and a count of 1. For example, a back tap sends the map
     * {pointEventSaveBackFree: back}.
     */
    private static void recordSaveEvent(Context context, String eventId, String eventValue) {
	    Map<String, String> map = new HashMap<>();
	    map.put(eventId, eventValue);
        MobclickAgent.onEventValue(context, "pointEventSaveBackRadio", map, 1);
	}
}

/*
 * Handles the sticker picker of the collage activity. Group and library requests start material
 * activities for a result, and dismiss restores the editing views. A selection loads each chosen
 * image asynchronously, and ImageLoadCallback adds each loaded image to the collage.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.MaterialLibraryActivity;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.StickerMaterialDetail;
import com.bramerel.grid.collage.maker.piccollage.stickervertical.VerStickerView;

import java.util.List;

import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;

class StickerListener implements VerStickerView.OnStickerSelectListener {
	final CollageActivity activity;

	StickerListener(CollageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupSelected(StickerGroup sticker) {
		Intent intent = new Intent(this.activity, StickerMaterialDetail.class);
		intent.putExtra("sticker", sticker);
		intent.putExtra(MaterialLibraryActivity.FOR_RESULT_KEY, true);
		// Request code 1911 lets the result of a group detail be told apart from the library's
		// 1638.
		this.activity.startActivityForResult(intent, 1911);
	}

	@Override
	public void onShow() {
		Intent intent = new Intent(this.activity, MaterialLibraryActivity.class);
		intent.putExtra(MaterialLibraryActivity.FOR_RESULT_KEY, true);
		this.activity.startActivityForResult(intent, 1638);
	}

	@Override
	public void onDismiss() {
		this.activity.clearOverlays();
		this.activity.textInputView.setVisibility(View.VISIBLE);
		this.activity.slideInBottomPanel();
	}

	@Override
	public void onStickersSelected(List<BMWBRes> list) {
		// An empty selection restores the views but does not return, so the limit check and an
		// empty loop follow.
		if (list.size() == 0) {
			this.activity.clearOverlays();
			this.activity.textInputView.setVisibility(View.VISIBLE);
			this.activity.topBar.setVisibility(View.VISIBLE);
		}

		// The limit counts stickers already placed: with 9 present nothing loads and the toast
		// shows, while with 8 present every selected sticker loads.
		if (this.activity.collageView2.getStickerCount() > 8) {
			String str = String.format(
					this.activity.getResources().getString(
							2131755395), new Object[] { Integer.valueOf(8) });
			Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
			return;
		}
		// Every list element must be a BMWBImageRes; otherwise the cast in the loop throws.
		for (BMWBImageRes localBMWBImageRes : (List<BMWBImageRes>) (List) list)
			localBMWBImageRes.loadImageBitmap(this.activity, new ImageLoadCallback(this));
	}
}

/*
 * Tracks the mag view's current sticker from sticker state callbacks and forwards most events to
 * the mag view's own sticker listeners. Press and select set the current sticker, and no-selection
 * clears it. Delete also removes the sticker from the sticker view and frees its bitmap when the
 * mag view's bitmap list holds that same object.
 */
package com.velrara.squaremaker.mag.view;

import android.graphics.Bitmap;

import org.galmerix.lib.render.sticker.Sticker;
import org.galmerix.lib.sticker.util.StickerStateCallback;

class MagViewStickerListener implements StickerStateCallback {

	final MagView magView;

	MagViewStickerListener(MagView magView) {
		this.magView = magView;
	}

	@Override
	public void onNoStickerSelected() {
		magView.currentSticker = null;
		// A null listener list skips forwarding but the current sticker is still cleared.
		if (magView.stickerListeners != null) {
			for (StickerStateCallback l : magView.stickerListeners) {
				l.onNoStickerSelected();
			}
		}
	}

	@Override
	public void onStickerPressed(Sticker sticker) {
		magView.currentSticker = sticker;
	}

	@Override
	public void onStickerSelected(Sticker sticker) {
		magView.currentSticker = sticker;
		if (magView.stickerListeners != null) {
			for (StickerStateCallback l : magView.stickerListeners) {
				l.onStickerSelected(sticker);
			}
		}
	}

	@Override
	public void onStickerDeleted() {
		if (magView.currentSticker != null) {
			// remove sticker
			magView.stickerView.removeCurrentSticker();
			Bitmap bitmap = magView.currentSticker.getBitmap();
			// Matches by identity; a matched bitmap is taken out of the list and recycled, so it
			// must not be drawn again.
			for (int i = 0; i < magView.bitmaps.size(); i++) {
				if (bitmap == magView.bitmaps.get(i)) {
					magView.bitmaps.remove(bitmap);
					bitmap.recycle();
					bitmap = null;
				}
			}
			magView.currentSticker = null;
		}

		if (magView.stickerListeners != null) {
			for (StickerStateCallback l : magView.stickerListeners) {
				l.onStickerDeleted();
			}
		}
	}

	@Override
	public void onStickerClicked() {
		if (magView.stickerListeners != null) {
			for (StickerStateCallback l : magView.stickerListeners) {
				l.onStickerClicked();
			}
		}
	}

	@Override
	public void onStickerChanged() {
	}
}

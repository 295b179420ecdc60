/*
 * Switches the choose view to sticker group STICKER2 when its icon is tapped. It marks that icon
 * selected, disposes the old adapter and installs a new StickerAdapter over a fresh
 * BMStickerManager for the group.
 */
package com.galmerix.libsticker;

import android.view.View;

import com.galmerix.libsticker.sticker.BMStickerManager;
import com.galmerix.libsticker.sticker.StickerAdapter;

class Sticker2ClickListener implements View.OnClickListener {

    final BMStickerLibChooseView chooseView;
    Sticker2ClickListener(BMStickerLibChooseView chooseView) {
        this.chooseView = chooseView;
    }

    @Override
    public void onClick(View v) {
        // Tapping the group already shown is a no-op, so the adapter is not rebuilt.
        if (chooseView.currentType == BMStickerManager.EStickerType.STICKER2) {
            return;
        }
        chooseView.updateEmojiIcons();
        chooseView.emojiTwoView.setImageResource(R.drawable.bm_emoji_two_select);


        // The grid is detached before dispose, so it stops using the adapter before the adapter is
        // released.
        chooseView.stickerGrid.setAdapter(null);
        if (chooseView.stickerAdapter != null) {
            chooseView.stickerAdapter.dispose();
        }
        chooseView.stickerAdapter = null;

        BMStickerManager manager = new BMStickerManager(
                chooseView.getContext(), BMStickerManager.EStickerType.STICKER2);
        // Set together with the new manager, keeping currentType matched to the adapter's group.
        chooseView.currentType = BMStickerManager.EStickerType.STICKER2;
        chooseView.stickerAdapter = new StickerAdapter();
        chooseView.stickerAdapter.setContext(chooseView.getContext());
        chooseView.stickerAdapter.setStickerManager(manager);
        chooseView.stickerGrid.setAdapter(chooseView.stickerAdapter);

    }
}

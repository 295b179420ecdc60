/*
 * Forwards a download-button tap on a recommended group's page to the sticker view's listener,
 * passing that group. Nothing happens if the group or the listener is null.
 */
package com.peltator.peltator.stickervertical;

import android.view.View;

import com.peltator.peltator.stickervertical.sticker.StickerGroup;

class DownloadClickListener implements View.OnClickListener {
    final StickerGroup group;
    final StickerPagerAdapter owner;

    DownloadClickListener(StickerPagerAdapter owner, StickerGroup group) {
        this.owner = owner;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        if (group != null && owner.view.listener != null) {
            owner.view.listener.onDownloadClicked(group);
        }
    }
}

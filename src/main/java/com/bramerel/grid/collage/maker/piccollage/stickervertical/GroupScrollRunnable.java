/*
 * Turns the sticker panel to the group at a stored position without animation, but only if the
 * group bar's adapter exists and still has an entry at that position.
 */
package com.bramerel.grid.collage.maker.piccollage.stickervertical;

/**
 * Turns the panel to a group once its pages exist.
 */
class GroupScrollRunnable implements Runnable {
    final VerStickerView view;
    final int groupPosition;

    GroupScrollRunnable(VerStickerView view, int groupPosition) {
        this.view = view;
        this.groupPosition = groupPosition;
    }

    @Override
    public void run() {
        if (view.stickerAdapter != null && groupPosition < view.stickerAdapter.getCount()) {
            view.scrollToGroup(groupPosition, false);
        }
    }
}

/*
 * Switches the sticker picker to the STICKER3 group: it highlights the third tab icon and gives
 * the grid a new adapter backed by a STICKER3 StickerManager.
 */
package photogrid.photoeditor.libsticker;

import android.view.View;

import org.syneno.libsticker.R;

import photogrid.photoeditor.libsticker.version.sticker.StickerAdapter;
import photogrid.photoeditor.libsticker.version.sticker.StickerManager;

class ImojiThreeClickListener implements View.OnClickListener {
    final StickerLibChooseView owner;

    ImojiThreeClickListener(StickerLibChooseView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Reselecting the group that is already shown returns early, so nothing is rebuilt.
        if (owner.stickerType == StickerManager.EStickerType.STICKER3) {
            return;
        }

        owner.resetImojiIcons();
        owner.imojiThree.setImageResource(R.drawable.emoji_three_select);
        // The grid lets go of the old adapter before release runs on it; context and manager are
        // set on the new adapter before the grid gets it.
        owner.gridView.setAdapter(null);
        if (owner.adapter != null) {
            owner.adapter.release();
        }
        owner.adapter = null;
        StickerManager stickerMgr = new StickerManager(owner.getContext(), StickerManager.EStickerType.STICKER3);
        owner.stickerType = StickerManager.EStickerType.STICKER3;
        owner.adapter = new StickerAdapter();
        owner.adapter.setContext(owner.getContext());
        owner.adapter.setStickerManager(stickerMgr);
        owner.gridView.setAdapter(owner.adapter);
    }
}

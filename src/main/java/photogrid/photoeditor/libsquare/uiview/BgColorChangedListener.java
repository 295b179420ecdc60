/*
 * Receives each color from the picker. It stores the color through the owner's overridden
 * setBackgroundColor, which only records it so the picker reopens on that color. It then forwards
 * the color to the owner's listener, if one is set.
 */
package photogrid.photoeditor.libsquare.uiview;

import org.galmerix.lib.view.color.ColorSelectListener;

class BgColorChangedListener implements ColorSelectListener {
    final SquareUiBgToolBarView owner;

    BgColorChangedListener(SquareUiBgToolBarView owner) {
        this.owner = owner;
    }

	@Override
	public void onColorChanged(int color) {
		owner.setBackgroundColor(color);
		if(owner.listener!=null)
			owner.listener.onColorChanged(color);
	}
}

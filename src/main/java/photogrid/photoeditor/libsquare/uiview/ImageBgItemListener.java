/*
 * Bridges the image-background picker to the background toolbar. A picked resource is rebuilt as a
 * fresh image resource and passed to the toolbar's listener. A removal detaches the picker view
 * from the toolbar's pager layout and clears the toolbar's reference to it.
 */
package photogrid.photoeditor.libsquare.uiview;

import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;

class ImageBgItemListener
        implements SquareUiImageBgToolBarView.ImageBgSelectListener {

    final SquareUiBgToolBarView bgToolBar;

    ImageBgItemListener(SquareUiBgToolBarView squareUiBgToolBarView) {
        this.bgToolBar = squareUiBgToolBarView;
    }

    @Override
    public void onImageSelected(BMWBRes res) {
        BMWBImageRes backImage = new BMWBImageRes();

        backImage.setName(res.getName());
        // The cast fails for any resource that is not an image resource. Image and icon file names
        // are copied only when they are asset-located, so other location types leave those fields
        // unset on the new object.
        BMWBImageRes tmp = (BMWBImageRes) res;
        if (tmp.getImageType() == BMWBRes.LocationType.ASSERT) {
            backImage.setImageType(BMWBRes.LocationType.ASSERT);
            backImage.setImageFileName(tmp.getImageFileName());
        }

        if (tmp.getIconType() == BMWBRes.LocationType.ASSERT) {
            backImage.setIconType(BMWBRes.LocationType.ASSERT);
            backImage.setIconFileName(tmp.getIconFileName());
        }

        // The fit type is copied whatever the location type, so the new resource keeps the picked
        // image's scaling mode.
        backImage.setFitType(tmp.getFitType());

        if (this.bgToolBar.listener != null) {
            this.bgToolBar.listener.onImageSelected(backImage);
        }
    }

    @Override
    public void onImageRemoved() {
        // The view is removed from the pager and then the field is nulled, so the toolbar never
        // keeps a reference to a detached picker view.
        this.bgToolBar.pagerLayout.removeView(this.bgToolBar.imageBgView);
        this.bgToolBar.imageBgView = null;
    }
}

package photogrid.photoeditor.libsquare.view.custome;

import android.content.Context;
import android.util.AttributeSet;

import org.galmerix.lib.view.image.BMBorderImageView;

/**
 * The bordered image view under the name this package's layouts use.
 */
public class BorderImageView extends BMBorderImageView {

    public BorderImageView(Context context) {
        super(context);
    }

    /**
     * Inflating this view from a layout XML goes through this two-argument constructor.
     */
    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

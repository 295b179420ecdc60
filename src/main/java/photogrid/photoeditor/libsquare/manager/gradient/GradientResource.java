package photogrid.photoeditor.libsquare.manager.gradient;

import android.graphics.drawable.GradientDrawable;

import com.dordetra.bcollage.resource.background.BackgroundGradientRes;

/**
 * A two-colour gradient background of the square editor. Its direction is one of eight indexes,
 * numbered as GradientManager numbers them (0 TR_BL, 1 TOP_BOTTOM, 2 TL_BR, 3 LEFT_RIGHT, 4 BL_TR,
 * 5 BOTTOM_TOP, 6 BR_TL, 7 RIGHT_LEFT), so each step turns it by 45 degrees.
 */
public class GradientResource extends BackgroundGradientRes {
    private static final long serialVersionUID = 1L;

    /**
     * The order must match ANGLES and GradientManager's numbering. An index outside 0..7 throws.
     */
    private static final GradientDrawable.Orientation[] ORIENTATIONS = {
            GradientDrawable.Orientation.TR_BL, GradientDrawable.Orientation.TOP_BOTTOM,
            GradientDrawable.Orientation.TL_BR, GradientDrawable.Orientation.LEFT_RIGHT,
            GradientDrawable.Orientation.BL_TR, GradientDrawable.Orientation.BOTTOM_TOP,
            GradientDrawable.Orientation.BR_TL, GradientDrawable.Orientation.RIGHT_LEFT};

    /** The angle of each direction, counter-clockwise from left-to-right, as GradientDrawable has it. */
    private static final int[] ANGLES = {225, 270, 315, 0, 45, 90, 135, 180};

    private int direction;
    private int initialDirection;
    private int gradientRadius;
    private int cornerRadius;
    private int angle;

    public void setOrientation(int index) {
        direction = index;
        // This calls the Orientation overload, so the stored index and the drawn orientation
        // change together.
        setOrientation(ORIENTATIONS[index]);
    }

    public void setInitialOrientation(int index) {
        initialDirection = index;
        setDefaultOrientation(ORIENTATIONS[index]);
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int index) {
        setOrientation(index);
    }

    public int getDefaultAngle() {
        // This is the initial direction's angle, not the current one: initial index 1 gives 270.
        return ANGLES[initialDirection];
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setGradientRadius(int gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public GradientDrawable getGradientDrawable() {
        GradientDrawable drawable = super.getGradientDrawable();
        // This is applied on each call. A corner radius of 0 gives square corners.
        drawable.setCornerRadius(cornerRadius);
        // A radius of 0 or less leaves the drawable's own gradient radius unchanged.
        if (gradientRadius > 0) {
            drawable.setGradientRadius(gradientRadius);
        }
        return drawable;
    }
}

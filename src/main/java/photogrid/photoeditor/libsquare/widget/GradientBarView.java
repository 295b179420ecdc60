/*
 * A gradient background picker built from several parts. It has a horizontal list of gradient
 * resources from a GradientManager, a close view, a rotation seek bar and a rotate button, each
 * wired to a helper listener bound to this view. Picking an item resets that gradient's angle to
 * its default, shows the operations layout and recenters the seek bar before notifying the
 * OnGradientBgChangedListener. selectedIndex and userChanged are package-visible fields.
 */
package photogrid.photoeditor.libsquare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.syneno.libsquare.R;

import photogrid.photoeditor.libsquare.manager.GradientManager;
import photogrid.photoeditor.libsquare.manager.gradient.GradientResource;

public class GradientBarView extends FrameLayout implements
        AdapterView.OnItemClickListener {
    Context context;
    GradientManager gradientManager;
    private BMWBHorizontalListView gradientList;
    private GradientAdapter gradientAdapter;

    View closeView;
    private SeekBar seekBar;
    private ImageView rotateView;

    public interface OnGradientBgChangedListener {
        void onGradientSelected(BMWBRes bmwbRes);

        void onGradientRotated(float value);

        void onGradientApplied(BMWBRes bmwbRes);

        void onBgClosed();
    }

    private View opsLayout;

    int selectedIndex = 0;
    boolean userChanged = false;

    public GradientBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_view_selector_gradient, this, true);

        gradientManager = new GradientManager(getContext());
        gradientList = (BMWBHorizontalListView) findViewById(R.id.horizontalGradientListView);
        gradientAdapter = new GradientAdapter(context, gradientManager.getResources());
        gradientList.setAdapter(gradientAdapter);
        gradientList.setOnItemClickListener(this);
        closeView = findViewById(R.id.vScrollclose);
        closeView.setOnClickListener(new GradientBarClickListener(this));

        seekBar = (SeekBar) findViewById(R.id.seekbar_gradient);
        // The range is 0 to 360 with the thumb starting at 180, the midpoint. The same 180 is
        // restored whenever an item is picked with a listener set.
        seekBar.setMax(360);
        seekBar.setProgress(180);
        seekBar.setOnSeekBarChangeListener(new GradientSeekListener(this));

        rotateView = (ImageView) findViewById(R.id.rotate_gradient);
        rotateView.setOnClickListener(new GradientItemClickListener(this));
        opsLayout = findViewById(R.id.ly_op);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (gradientAdapter == null) {
            return;
        }
        BMWBRes bmwbRes = gradientAdapter.getItem(i);
        // The index is stored before the null check, so selectedIndex can name a position that
        // sent no notification.
        selectedIndex = i;
        if (bmwbRes == null) {
            return;
        }
        // The cast relies on every adapter item being a GradientResource. Any earlier rotation of
        // this gradient is replaced by its default angle.
        GradientResource gradientRes = (GradientResource) bmwbRes;
        gradientRes.setAngle(gradientRes.getDefaultAngle());
        opsLayout.setVisibility(VISIBLE);
        // With no listener, the angle and the ops layout still change, but the seek bar and
        // userChanged are left as they were.
        if (listener != null) {
            // The flag is raised before setProgress, so the change callback that setProgress fires
            // on the seek bar listener already sees it set.
            userChanged = true;
            seekBar.setProgress(180);
            listener.onGradientSelected(bmwbRes);
        }
    }

    OnGradientBgChangedListener listener;

    public void setOnGradientBgChangedListener(OnGradientBgChangedListener listener) {
        this.listener = listener;
    }
}

/*
 * Bottom bar that edits photo adjustments with one seek bar across fourteen modes. A mode item
 * click (ModeItemClickListener) sets adjustMode and moves the bar to that mode's stored field;
 * each bar change (SeekBarListener) calls applyAdjustment, which writes the value into
 * AdjustParams and calls one of the protected setters. Each setter maps the 0 to 100 position
 * through FilterValueMapper and edits the caller's GPUFilterGroup in place, updating matching
 * filters or appending one. setSquareAdjustParams must be called before the bar moves, and
 * setFilterGroup before setters can change any filter.
 */
package com.bramerel.grid.collage.maker.piccollage.square.adjust;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.callback.Callback;
import com.bramerel.grid.collage.maker.piccollage.view.widget.AdjustModeBar;

import org.galmerix.instafilter.FilterValueMapper;
import org.galmerix.lib.filter.gpu.adjust.BrightnessFilter;
import org.galmerix.lib.filter.gpu.adjust.ContrastFilter;
import org.galmerix.lib.filter.gpu.adjust.ExposureFilter;
import org.galmerix.lib.filter.gpu.adjust.HueFilter;
import org.galmerix.lib.filter.gpu.adjust.SaturationFilter;
import org.galmerix.lib.filter.gpu.adjust.SharpenFilter;
import org.galmerix.lib.filter.gpu.adjust.ShadowsFilter;
import org.galmerix.lib.filter.gpu.adjust.ToneFilter;
import org.galmerix.lib.filter.gpu.adjust.VignetteFilter;
import org.galmerix.lib.filter.gpu.adjust.WhiteBalanceFilter;
import org.galmerix.lib.filter.gpu.father.GPUFilterGroup;
import org.galmerix.lib.filter.gpu.father.GPUImageFilter;
import org.galmerix.lib.filter.gpu.effect.HazeFilter;

public class SquareAdjustBarView extends RelativeLayout implements Callback {
    /**
     * Per-mode seek bar positions, 0 to 100 given setMax(100); most start at the midpoint 50,
     * while grain, fade, blur and rotation start at 0. setInitValue overwrites all of them when
     * given non-null params.
     */
    int brightness = 50;
    int contrast = 50;
    int saturation = 50;
    int sharpness = 50;
    int warmth = 50;
    int tint = 50;
    int vignette = 50;
    int grain = 0;
    int fade = 0;
    int blur = 0;
    int highlights = 50;
    int shadows = 50;
    int exposure = 50;
    int rotation = 0;
    /**
     * Optional; every use in this package checks it for null first.
     */
    AdjustListener listener;
    /**
     * Selects which field the bar edits; 65281 is the case that reads brightness. Written by
     * ModeItemClickListener and read by SeekBarListener and setInitValue.
     */
    int adjustMode = 65281;
    private AdjustModeBar adjustModeBar;
    /**
     * Written on every bar change by applyAdjustment, so it must be non-null before the bar first
     * moves after setup.
     */
    private AdjustParams adjustParams;
    private FrameLayout cancelButton;
    private FrameLayout confirmButton;
    /**
     * Caller-supplied group that the setters mutate in place; while null, setters only update
     * their int field.
     */
    GPUFilterGroup filterGroup;
    /**
     * Shared with ModeItemClickListener and SeekBarListener, which set and read its progress.
     */
    SeekBar seekBar;

    /**
     * Callbacks for the bar's owner: cancel and onConfirm come from the title buttons, while
     * onValueChanged and onFilterGroupChanged follow every seek bar change, in that order.
     */
    public interface AdjustListener {
        void cancel();

        void onConfirm();

        void onFilterGroupChanged(GPUFilterGroup filterGroup);

        void onValueChanged(int value);
    }

    // Loads the stored values and shows the one for the current mode on the seek bar.
    private void setInitValue(AdjustParams adjustParams) {
        // A null argument is ignored and all fields keep their values.
        if (adjustParams != null) {
            this.brightness = adjustParams.getBrightness();
            this.contrast = adjustParams.getContrast();
            this.saturation = adjustParams.getSaturation();
            this.sharpness = adjustParams.getSharpness();
            this.warmth = adjustParams.getWarmth();
            this.tint = adjustParams.getTint();
            this.vignette = adjustParams.getVignette();
            this.grain = adjustParams.getGrain();
            this.fade = adjustParams.getFade();
            this.blur = adjustParams.getBlur();
            this.highlights = adjustParams.getHighlights();
            this.shadows = adjustParams.getShadows();
            this.exposure = adjustParams.getExposure();
            this.rotation = adjustParams.getRotation();
            // Moving the bar here notifies SeekBarListener, which runs applyAdjustment and writes
            // the shown value back into adjustParams.
            if (this.seekBar != null) {
                this.seekBar.setProgress(this.brightness);
                switch (this.adjustMode) {
                    case 65281:
                        this.seekBar.setProgress(this.brightness);
                        break;
                    case 65282:
                        this.seekBar.setProgress(this.contrast);
                        break;
                    case 65283:
                        this.seekBar.setProgress(this.saturation);
                        break;
                    case 65284:
                        this.seekBar.setProgress(this.sharpness);
                        break;
                    case 65285:
                        this.seekBar.setProgress(this.warmth);
                        break;
                    case 65286:
                        this.seekBar.setProgress(this.tint);
                        break;
                    case 65287:
                        this.seekBar.setProgress(this.vignette);
                        break;
                    case 65288:
                        this.seekBar.setProgress(this.grain);
                        break;
                    case 65289:
                        this.seekBar.setProgress(this.fade);
                        break;
                    case 65296:
                        this.seekBar.setProgress(this.blur);
                        break;
                    case 65297:
                        this.seekBar.setProgress(this.highlights);
                        break;
                    case 65298:
                        this.seekBar.setProgress(this.shadows);
                        break;
                    case 65299:
                        this.seekBar.setProgress(this.exposure);
                        break;
                    case 65300:
                        this.seekBar.setProgress(this.rotation);
                        break;
                    // An unrecognised mode leaves the bar at the brightness value set just above.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Replacing the group does not copy filters across; later setter calls add or update filters
     * only in the new group.
     */
    public void setFilterGroup(GPUFilterGroup group) {
        this.filterGroup = group;
    }

    public void setOnAdjustBarViewListener(AdjustListener listener) {
        this.listener = listener;
    }

    public void setSquareAdjustParams(AdjustParams adjustParams) {
        // adjustParams must be assigned before setInitValue, because the seek bar moves there and
        // applyAdjustment writes into this field.
        this.adjustParams = adjustParams;
        setInitValue(adjustParams);
    }

    /**
     * Find-or-add pattern shared by every setter below: store the int, map it to a float level,
     * set that level on every filter of the matching class, and append one new filter only if none
     * matched. Example: a group holding one BrightnessFilter is updated in place, so repeated
     * calls never stack filters; an empty group gets one BrightnessFilter on the first call and
     * reuses it afterwards.
     */
    protected void setBrightness(int value) {
        this.brightness = value;
        float level = FilterValueMapper.mapBrightness(value);
        Boolean bFind = Boolean.valueOf(false);
        if (this.filterGroup != null) {
            for (GPUImageFilter filter : this.filterGroup.getFilters()) {
                if (filter instanceof BrightnessFilter) {
                    ((BrightnessFilter) filter).setBrightness(level);
                    bFind = Boolean.valueOf(true);
                }
            }
            // Appending after the loop, never inside it, leaves the filter list unchanged while it
            // is being walked.
            if (!bFind.booleanValue()) {
                this.filterGroup.addFilter(new BrightnessFilter(level));
            }
        }
    }

    /**
     * Same find-or-add steps as setBrightness, on ContrastFilter with the level from mapContrast.
     */
    protected void setContrast(int value) {
        this.contrast = value;
        float level = FilterValueMapper.mapContrast(value);
        Boolean bFind = Boolean.valueOf(false);
        if (this.filterGroup != null) {
            for (GPUImageFilter filter : this.filterGroup.getFilters()) {
                if (filter instanceof ContrastFilter) {
                    ((ContrastFilter) filter).setContrast(level);
                    bFind = Boolean.valueOf(true);
                }
            }
            if (!bFind.booleanValue()) {
                this.filterGroup.addFilter(new ContrastFilter(level));
            }
        }
    }

    /**
     * Updates every ExposureFilter with the mapExposure level, or appends one ExposureFilter at
     * that level when the group has none.
     */
    protected void setExposure(int value) {
        this.sharpness = value;
        float level = FilterValueMapper.mapExposure(value);
        Boolean bFind = Boolean.valueOf(false);
        if (this.filterGroup != null) {
            for (GPUImageFilter filter : this.filterGroup.getFilters()) {
                if (filter instanceof ExposureFilter) {
                    ((ExposureFilter) filter).setExposure(level);
                    bFind = Boolean.valueOf(true);
                }
            }
            if (!bFind.booleanValue()) {
                this.filterGroup.addFilter(new ExposureFilter(level));
            }
        }
    }

    /**
     * Drives only the green channel of SaturationFilter; setGrain and setTone drive red and blue
     * on the same filters, so these three settings share one filter instead of stacking. A new
     * filter starts with the other two channels at 1.0f.
     */
    protected void setFade(int value) {
        this.shadows = value;
        float level = FilterValueMapper.mapFade(value);
        Boolean bFind = Boolean.valueOf(false);
        if (this.filterGroup != null) {
            for (GPUImageFilter filter : this.filterGroup.getFilters()) {
                if (filter instanceof SaturationFilter) {
                    ((SaturationFilter) filter).setGreen(level);
                    bFind = Boolean.valueOf(true);
                }
            }
            if (!bFind.booleanValue()) {
                this.filterGroup.addFilter(new SaturationFilter(1.0f, level, 1.0f));
            }
        }
    }

    /**
     * Updates every ShadowsFilter with the mapShadows level, or appends one at that level when
     * none exists.
     */
    protected void setShadows(int value) {
        this.vignette = value;
        float level = FilterValueMapper.mapShadows(value);
        Boolean bFind = Boolean.valueOf(false);
        if (this.filterGroup != null) {
            for (GPUImageFilter filter : this.filterGroup.getFilters()) {
                if (filter instanceof ShadowsFilter) {
                    ((ShadowsFilter) filter).setShadows(level);
                    bFind = Boolean.valueOf(true);
                }
            }
            if (!bFind.booleanValue()) {
                this.filterGroup.addFilter(new ShadowsFilter(level));
            }
        }
    }

    /**
     * Sets the intensity of every ToneFilter; setSharpen sets the level on the same ToneFilter
     * instances, so whichever of the two runs first creates the filter the other then updates.
     */
    protected void setVignette(int value) {
        this.blur = value;
        float level = FilterValueMapper.mapVignette(value);
        Boolean bFind = Boolean.valueOf(false);
        if (this.filterGroup != null) {
            for (GPUImageFilter filter : this.filterGroup.getFilters()) {
                if (filter instanceof ToneFilter) {
                    ((ToneFilter) filter).setIntensity(level);
                    bFind = Boolean.valueOf(true);
                }
            }
            if (!bFind.booleanValue()) {
                this.filterGroup.addFilter(new ToneFilter(0.0f, level));
            }
        }
    }

    /**
     * Updates every HueFilter with the mapHue level, or appends one HueFilter at that level if
     * none is present.
     */
    protected void setHue(int value) {
        this.grain = value;
        float level = FilterValueMapper.mapHue(value);
        Boolean bFind = Boolean.valueOf(false);
        if (this.filterGroup != null) {
            for (GPUImageFilter filter : this.filterGroup.getFilters()) {
                if (filter instanceof HueFilter) {
                    ((HueFilter) filter).setHue(level);
                    bFind = Boolean.valueOf(true);
                }
            }
            if (!bFind.booleanValue()) {
                this.filterGroup.addFilter(new HueFilter(level));
            }
        }
    }

    /**
     * Red-channel counterpart of setFade: sets red on every SaturationFilter, or appends one with
     * green and blue at 1.0f.
     */
    protected void setGrain(int value) {
        this.highlights = value;
        float level = FilterValueMapper.mapGrain(value);
        Boolean bFind = Boolean.valueOf(false);
        if (this.filterGroup != null) {
            for (GPUImageFilter filter : this.filterGroup.getFilters()) {
                if (filter instanceof SaturationFilter) {
                    ((SaturationFilter) filter).setRed(level);
                    bFind = Boolean.valueOf(true);
                }
            }
            if (!bFind.booleanValue()) {
                this.filterGroup.addFilter(new SaturationFilter(level, 1.0f, 1.0f));
            }
        }
    }

    /**
     * Sets the mapSaturation level as sharpness on every SharpenFilter, or appends one
     * SharpenFilter at that level when none matches.
     */
    protected void setSaturation(int value) {
        this.saturation = value;
        float level = FilterValueMapper.mapSaturation(value);
        Boolean bFind = Boolean.valueOf(false);
        if (this.filterGroup != null) {
            for (GPUImageFilter filter : this.filterGroup.getFilters()) {
                if (filter instanceof SharpenFilter) {
                    ((SharpenFilter) filter).setSharpness(level);
                    bFind = Boolean.valueOf(true);
                }
            }
            if (!bFind.booleanValue()) {
                this.filterGroup.addFilter(new SharpenFilter(level));
            }
        }
    }

    /**
     * Sets the level of every shared ToneFilter, or appends one with the mapped level first and
     * 1.0f second when setVignette has not created one.
     */
    protected void setSharpen(int value) {
        this.fade = value;
        float level = FilterValueMapper.mapSharpen(value);
        Boolean bFind = Boolean.valueOf(false);
        if (this.filterGroup != null) {
            for (GPUImageFilter filter : this.filterGroup.getFilters()) {
                if (filter instanceof ToneFilter) {
                    ((ToneFilter) filter).setLevel(level);
                    bFind = Boolean.valueOf(true);
                }
            }
            if (!bFind.booleanValue()) {
                this.filterGroup.addFilter(new ToneFilter(level, 1.0f));
            }
        }
    }

    /**
     * Updates every VignetteFilter with the mapHighlights level, or appends one VignetteFilter at
     * that level if the group has none.
     */
    protected void setHighlights(int value) {
        this.tint = value;
        float level = FilterValueMapper.mapHighlights(value);
        Boolean bFind = Boolean.valueOf(false);
        if (this.filterGroup != null) {
            for (GPUImageFilter filter : this.filterGroup.getFilters()) {
                if (filter instanceof VignetteFilter) {
                    ((VignetteFilter) filter).setVignette(level);
                    bFind = Boolean.valueOf(true);
                }
            }
            if (!bFind.booleanValue()) {
                this.filterGroup.addFilter(new VignetteFilter(level));
            }
        }
    }

    /**
     * Passes the mapTemperature level to setTint on every WhiteBalanceFilter; a new filter takes a
     * fixed 5000.0f as its first argument with the level second.
     */
    protected void setTemperature(int value) {
        this.warmth = value;
        float level = FilterValueMapper.mapTemperature(value);
        Boolean bFind = Boolean.valueOf(false);
        if (this.filterGroup != null) {
            for (GPUImageFilter filter : this.filterGroup.getFilters()) {
                if (filter instanceof WhiteBalanceFilter) {
                    ((WhiteBalanceFilter) filter).setTint(level);
                    bFind = Boolean.valueOf(true);
                }
            }
            if (!bFind.booleanValue()) {
                this.filterGroup.addFilter(new WhiteBalanceFilter(5000.0f, level));
            }
        }
    }

    /**
     * Updates the strength of every HazeFilter with the mapHaze level; when none exists it appends
     * a new HazeFilter whose strength is set on the following lines.
     */
    protected void setHaze(int value) {
        this.rotation = value;
        float level = FilterValueMapper.mapHaze(value);
        Boolean bFind = Boolean.valueOf(false);
        if (this.filterGroup != null) {
            for (GPUImageFilter filter : this.filterGroup.getFilters()) {
                if (filter instanceof HazeFilter) {
                    ((HazeFilter) filter).setStrength(level);
                    bFind = Boolean.valueOf(true);
                }
            }
            if (!bFind.booleanValue()) {
                HazeFilter hazeFilter = new HazeFilter();
                hazeFilter.setStrength(0.75f);
                this.filterGroup.addFilter(hazeFilter);
            }
        }
    }

    /**
     * Wires the inflated bar: mode items, seek bar and title buttons each get a listener holding
     * this view.
     */
    private void initLayout(Context context) {
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.adjust_bar_view, this, true);
        ((TextView) findViewById(R.id.bottom_bar_title)).setText(getResources().getText(R.string.libui_bottombar_adjust));
        this.adjustModeBar = (AdjustModeBar) findViewById(R.id.adjust_bar);
        this.adjustModeBar.refresh();
        this.adjustModeBar.setItemClickListener(new ModeItemClickListener(this));
        this.seekBar = (SeekBar) findViewById(R.id.seekbar);
        // The 0 to 100 range is set and the bar placed at 50 before the change listener is
        // attached, so this first move does not run applyAdjustment while adjustParams is still
        // unset.
        this.seekBar.setMax(100);
        this.seekBar.setProgress(50);
        this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        this.cancelButton = (FrameLayout) findViewById(R.id.title_cancel);
        this.confirmButton = (FrameLayout) findViewById(R.id.title_confirm);
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    public SquareAdjustBarView(Context context) {
        super(context);
        initLayout(context);
    }

    public SquareAdjustBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public void reset() {
    }

    // Stores the value in the params and applies it to the filter group for the given mode.
    public void applyAdjustment(int progress, int mode) {
        // Requires a non-null adjustParams for any handled mode, since each case writes to it
        // before touching the filter group. Example: mode 65282 with progress 70 stores 70 as
        // contrast in the params, then setContrast maps 70 and updates or adds a ContrastFilter.
        switch (mode) {
            case 65281:
                this.adjustParams.setBrightness(progress);
                setBrightness(progress);
                return;
            case 65282:
                this.adjustParams.setContrast(progress);
                setContrast(progress);
                return;
            case 65283:
                this.adjustParams.setSaturation(progress);
                setSaturation(progress);
                return;
            case 65284:
                this.adjustParams.setSharpness(progress);
                setExposure(progress);
                return;
            case 65285:
                this.adjustParams.setWarmth(progress);
                setTemperature(progress);
                return;
            case 65286:
                this.adjustParams.setTint(progress);
                setHighlights(progress);
                return;
            case 65287:
                this.adjustParams.setVignette(progress);
                setShadows(progress);
                return;
            case 65288:
                this.adjustParams.setGrain(progress);
                setHue(progress);
                return;
            case 65289:
                this.adjustParams.setFade(progress);
                setSharpen(progress);
                return;
            // Modes 65296 to 65300 sit in this inner switch; any other mode returns without
            // writing params or filters.
            default:
                switch (mode) {
                    case 65296:
                        this.adjustParams.setBlur(progress);
                        setVignette(progress);
                        return;
                    case 65297:
                        this.adjustParams.setHighlights(progress);
                        setGrain(progress);
                        return;
                    case 65298:
                        this.adjustParams.setShadows(progress);
                        setFade(progress);
                        return;
                    case 65299:
                        this.adjustParams.setExposure(progress);
                        setTone(progress);
                        return;
                    case 65300:
                        this.adjustParams.setRotation(progress);
                        setHaze(progress);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Blue-channel counterpart of setFade and setGrain: sets blue on every SaturationFilter, or
     * appends one with red and green at 1.0f.
     */
    protected void setTone(int value) {
        this.exposure = value;
        float level = FilterValueMapper.mapTone(value);
        Boolean bFind = Boolean.valueOf(false);
        if (this.filterGroup != null) {
            for (GPUImageFilter filter : this.filterGroup.getFilters()) {
                if (filter instanceof SaturationFilter) {
                    ((SaturationFilter) filter).setBlue(level);
                    bFind = Boolean.valueOf(true);
                }
            }
            if (!bFind.booleanValue()) {
                this.filterGroup.addFilter(new SaturationFilter(1.0f, 1.0f, level));
            }
        }
    }
}

/*
 * Builds the fixed, ordered list of filter entries that the horizontal filter selector shows, and
 * serves it through the resource adapter's count and index lookups. The constructor creates one
 * GPUFilterRes per filter through createFilter, which asks getLabel for the caption text, so both
 * depend on the context being stored first. The list order is the selection index: position 0 is
 * the no-filter entry, and callers that pick a filter by int index into this order. The label
 * field is shared scratch state that getLabel overwrites on each call.
 */
package com.bramerel.grid.collage.maker.piccollage.square.filter;

import android.content.Context;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.callback.Listener;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.instafilter.res.GPUFilterRes;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.adapter.ResourceAdapter;

public class FilterDataAdapter implements ResourceAdapter, Listener {
    private Context context;
    /**
     * Entries in display order; the constructor fills this list, and nothing else in this class
     * changes it afterwards.
     */
    private List<GPUFilterRes> filters;
    /**
     * Holds the caption from the most recent getLabel call; it is overwritten on each call rather
     * than kept per filter.
     */
    private String label;

    public FilterDataAdapter(Context context) {
        this.filters = new ArrayList<GPUFilterRes>();
        // The context must be stored before the first createFilter call, because createFilter
        // reads it through getLabel to look up string resources.
        this.context = context;
        // Index 0 is the unfiltered entry, and the selector highlights position 0 after loading.
        // setCurrentFilterType treats its int argument as a position in this sequence, so
        // reordering these lines changes which filter an index means.
        this.filters.add(createFilter("V0", "ori.png", GPUFilterType.NOFILTER));
        this.filters.add(createFilter("V1", "filter/Dat/lan_diao.jpg", GPUFilterType.DAT_LANDIAO));
        this.filters.add(createFilter("V2", "filter/Dat/a_bao.jpg", GPUFilterType.ABAO));
        this.filters.add(createFilter("V3", "filter/Dat/xiao_zhen.jpg", GPUFilterType.DAT_XIAOZHEN));
        this.filters.add(createFilter("V4", "filter/Dat/wei_mei.jpg", GPUFilterType.DAT_WEIMEI));
        this.filters.add(createFilter("V5", "filter/Dat/qing_xin.jpg", GPUFilterType.DAT_QINGXIN));
        this.filters.add(createFilter("V9", "filter/Dat/fen_nen.jpg", GPUFilterType.DAT_FENNEN));
        this.filters.add(createFilter("V7", "filter/Dat/lomo.jpg", GPUFilterType.DAT_LOMO));
        this.filters.add(createFilter("V8", "filter/Dat/ri_xi.jpg", GPUFilterType.RIXI));
        this.filters.add(createFilter("V10", "filter/Classic/Gloss.jpg", GPUFilterType.AMARO));
        this.filters.add(createFilter("V11", "filter/Classic/Icy.jpg", GPUFilterType.HUDSON));
        this.filters.add(createFilter("V12", "filter/Classic/Drama.jpg", GPUFilterType.BRANNAN));
        this.filters.add(createFilter("V13", "filter/Classic/Alone.jpg", GPUFilterType.KELVIN));
        this.filters.add(createFilter("V14", "filter/Film/Agx100.jpg", GPUFilterType.LOFI));
        this.filters.add(createFilter("V15", "filter/Era/1970.jpg", GPUFilterType.Y1970));
        this.filters.add(createFilter("Vigour", "filter/Classic/Vigour.jpg", GPUFilterType.TOASTER));
        this.filters.add(createFilter("Passion", "filter/Classic/Passion.jpg", GPUFilterType.HEFE));
        this.filters.add(createFilter("Kuc100", "filter/Film/Kuc100.jpg", GPUFilterType.XPRO2));
        this.filters.add(createFilter("Weson", "filter/Vintage/Weson.jpg", GPUFilterType.EARLYBIRD));
        this.filters.add(createFilter("Charmes", "filter/BW/charmes.jpg", GPUFilterType.CHARMES));
        this.filters.add(createFilter("Gingham", "filter/BW/gingham.jpg", GPUFilterType.GINGHAM));
        this.filters.add(createFilter("V6", "filter/Dat/hei_bai.jpg", GPUFilterType.DAT_HEIBAI));
        this.filters.add(createFilter("Kopan", "filter/BW/Kopan.jpg", GPUFilterType.INKWELL));
        this.filters.add(createFilter("Clarendon", "filter/BW/clarendon.jpg", GPUFilterType.CLARENDON));
        this.filters.add(createFilter("Dogpatch", "filter/BW/dogpatch.jpg", GPUFilterType.DOGPATCH));
    }

    /**
     * Fills one list entry: the icon is loaded from the given file name with the FILTERED location
     * type, and the caption comes from getLabel for the same type. Text display and the circle
     * flag are switched on for every entry.
     */
    protected GPUFilterRes createFilter(String name, String fileName, GPUFilterType type) {
        GPUFilterRes filter = new GPUFilterRes();
        filter.setContext(this.context);
        filter.setName(name);
        filter.setIconFileName(fileName);
        filter.setIconType(BMWBRes.LocationType.FILTERED);
        filter.setFilterType(type);
        filter.setIsShowText(true);
        filter.setShowText(getLabel(type));
        filter.setCircle(true);
        return filter;
    }

    @Override
    public int getCount() {
        return this.filters.size();
    }

    @Override
    public BMWBRes getRes(int position) {
        // The position is not range-checked here, so values outside 0 to getCount() minus one make
        // List.get throw IndexOutOfBoundsException. The object returned is a GPUFilterRes, which
        // the selector casts back.
        return this.filters.get(position);
    }

    /**
     * Maps a filter type to its localized caption by walking an if-else chain and storing the
     * match in the label field. A type with no branch leaves the field as it was, so the caption
     * from the previous call is returned, or null before any match. Adding a filter to the
     * constructor list therefore needs a matching branch here.
     */
    public String getLabel(GPUFilterType type) {

        if (type == GPUFilterType.NOFILTER) {
            this.label = context.getResources().getString(R.string.filter_delete);
        } else if (type == GPUFilterType.DAT_LANDIAO) {
            this.label = context.getResources().getString(R.string.filter_lan_diao);
        } else if (type == GPUFilterType.ABAO) {
            this.label = context.getResources().getString(R.string.filter_a_bao);
        } else if (type == GPUFilterType.DAT_XIAOZHEN) {
            this.label = context.getResources().getString(R.string.filter_xiao_zhen);
        } else if (type == GPUFilterType.DAT_LOMO) {
            this.label = context.getResources().getString(R.string.filter_lomo);
        } else if (type == GPUFilterType.RIXI) {
            this.label = context.getResources().getString(R.string.filter_ri_xi);
        } else if (type == GPUFilterType.DAT_HEIBAI) {
            this.label = context.getResources().getString(R.string.filter_hei_bai);
        } else if (type == GPUFilterType.DAT_WEIMEI) {
            this.label = context.getResources().getString(R.string.filter_wei_mei);
        } else if (type == GPUFilterType.DAT_QINGXIN) {
            this.label = context.getResources().getString(R.string.filter_qing_xin);
        } else if (type == GPUFilterType.DAT_FENNEN) {
            this.label = context.getResources().getString(R.string.filter_fen_nen);
        } else if (type == GPUFilterType.AMARO) {
            this.label = context.getResources().getString(R.string.square_filter_amaro);
        } else if (type == GPUFilterType.HUDSON) {
            this.label = context.getResources().getString(R.string.square_filter_hudson);
        } else if (type == GPUFilterType.BRANNAN) {
            this.label = context.getResources().getString(R.string.square_filter_brannan);
        } else if (type == GPUFilterType.KELVIN) {
            this.label = context.getResources().getString(R.string.square_filter_kelvin);
        } else if (type == GPUFilterType.LOFI) {
            this.label = context.getResources().getString(R.string.square_filter_lofi);
        } else if (type == GPUFilterType.Y1970) {
            this.label = context.getResources().getString(R.string.square_filter_1970);
        } else if (type == GPUFilterType.TOASTER) {
            this.label = context.getResources().getString(R.string.square_filter_toaster_warm);
        } else if (type == GPUFilterType.HEFE) {
            this.label = context.getResources().getString(R.string.square_filter_hefe);
        } else if (type == GPUFilterType.XPRO2) {
            this.label = context.getResources().getString(R.string.square_filter_xpro_ii);
        } else if (type == GPUFilterType.EARLYBIRD) {
            this.label = context.getResources().getString(R.string.square_filter_earlybird);
        } else if (type == GPUFilterType.INKWELL) {
            this.label = context.getResources().getString(R.string.square_filter_inkwell);
        } else if (type == GPUFilterType.CHARMES) {
            this.label = context.getResources().getString(R.string.square_filter_charmes);
        } else if (type == GPUFilterType.CLARENDON) {
            this.label = context.getResources().getString(R.string.square_filter_clarendon);
        } else if (type == GPUFilterType.DOGPATCH) {
            this.label = context.getResources().getString(R.string.square_filter_dogpatch);
        } else if (type == GPUFilterType.GINGHAM) {
            this.label = context.getResources().getString(R.string.square_filter_gingham);
        }
        return this.label;

    }

}

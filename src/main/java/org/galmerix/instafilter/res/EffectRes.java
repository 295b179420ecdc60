package org.galmerix.instafilter.res;

import org.galmerix.lib.filter.cpu.CPUFilterType;
import org.galmerix.lib.resource.BMWBRes;

/**
 * A list item for a CPU effect (blur, sketch, old photo...), applied by EffectHelper.
 */
public class EffectRes extends BMWBRes {

    private static final long serialVersionUID = 1L;

    /**
     * NOFILTER until setEffectType is called.
     */
    private CPUFilterType effectType = CPUFilterType.NOFILTER;

    public void setEffectType(CPUFilterType effectType) {
        this.effectType = effectType;
    }

    public CPUFilterType getEffectType() {
        return this.effectType;
    }
}

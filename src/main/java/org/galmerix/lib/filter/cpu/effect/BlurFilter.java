package org.galmerix.lib.filter.cpu.effect;

import org.galmerix.lib.filter.cpu.blur.FastBlurFilter;

/**
 * The fast blur under the name the background items use; see FastBlurFilter.blur.
 */
public class BlurFilter extends FastBlurFilter {
}

package com.bramerel.grid.collage.maker.piccollage.res.material.manager.items;

/**
 * One downloaded makeup material, as the makeup manager lists them; the manager keeps the list
 * but reads nothing from its entries yet.
 */
public class MaterialItem {
}

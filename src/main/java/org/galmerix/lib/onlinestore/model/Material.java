package org.galmerix.lib.onlinestore.model;

/**
 * One downloaded material of the online store (a background, a sticker group...), as a
 * JSONInfo.txt under the app's material folder describes it; the material cache lists them per
 * part but reads nothing from them yet.
 */
public class Material {
}

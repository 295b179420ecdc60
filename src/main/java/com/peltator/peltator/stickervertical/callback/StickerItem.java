package com.peltator.peltator.stickervertical.callback;

/**
 * 标记接口
 */
public interface StickerItem {
}

/*
 * Text sticker view that counts its stickers through stickerCanvasView and requests a garbage
 * collection after releasing.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import org.galmerix.instatextview.online.BM_OnlineShowTextBMStickerView;

/** 
 * 显示到的文字的sticker
 * 
 */
public class ISShowTextStickerView extends BM_OnlineShowTextBMStickerView {

    /**
     * showtext自定义View
     * 
     * @param context
     */
    public ISShowTextStickerView(Context context, AttributeSet s) {
        super(context, s);
    }

    /** 随机数 2-9 */
    private int getRandomNum() {
        // Math.random()*10 truncates to 0..9, so a is 1..10; 9 and 10 clamp to 9 and 1 becomes 3,
        // giving 2..9.
        int a = (int) (Math.random() * 10) + 1;
        if (a >= 9) {
            a = 9;
        }
        if (a <= 1) {
            a = 3;
        }
        return a;
    }

    /**
     * 释放
     */
    @Override
    public void release() {
        super.release();
        // Requests collection right after the parent frees its resources.
        System.gc();
    }

    /**
     * 获取文字数量.
     * 
     * @return the object count
     */
    @Override
    public int getStickerCount() {
        // Returns 0 when no canvas view exists.
        if(stickerCanvasView != null){
            return stickerCanvasView.getStickersCount();
        }
        return 0;

    }

}

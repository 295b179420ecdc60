/*
 * Composites a photo collage from a puzzle template and lets the user pan, pinch, tap and swap the
 * photos inside it. setData must receive a non-null photo list before setContentPuzzle, which
 * reads its size. setContentPuzzle then builds parallel per-piece arrays (view rects, crop rects
 * in photo pixels, crop scales, mirror and rotation flags) and loads backgrounds, clip paths, mask
 * bitmaps and overlays. onDraw reads those arrays to paint each masked piece in its own layer,
 * then the overlays, then tap and drag feedback. onTouchEvent edits the crop rects and scales
 * through translatePhoto and scalePhoto and reports taps and swaps to the listener; below mode 5
 * the view instead blinks the pieces by reposting a redraw. The watermark is a pair of child image
 * views placed at the bottom-right corner.
 */
package com.velrara.squaremaker.mag.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velrara.squaremaker.callback.ActionCallback;
import com.velrara.squaremaker.core.template.puzzle.PieceBounds;
import com.velrara.squaremaker.core.template.puzzle.OverlayItem;
import com.velrara.squaremaker.core.template.puzzle.PieceItem;
import com.velrara.squaremaker.core.template.puzzle.PuzzleData;
import com.velrara.squaremaker.mag.res.mag.StringPair;
import com.velrara.squaremaker.mag.view.superimage.UIPath;

import java.util.HashMap;
import java.util.List;

import org.galmerix.lib.bitmap.BitmapUtil;
import org.galmerix.lib.filter.gpu.GpuFilterHelper;
import org.galmerix.lib.screen.ScreenUtils;

public class DrawView extends FrameLayout implements ActionCallback
{
	/**
	 * Set on ACTION_UP; the next onDraw that reaches the drag section clears it and returns before
	 * drawing the drag frame and ghost.
	 */
	boolean clearOnNextDraw= false;
	/**
	 * Gates pinch zoom in ACTION_MOVE and the midpoint update in ACTION_POINTER_DOWN.
	 */
	private boolean scaleEnabled = true;
	protected Context context;
	
	/**
	 * Template bounds multiplied by the layout scale; index i matches
	 * contentPuzzle.getPieces().get(i) and is what findPieceIndex hit-tests.
	 */
	Rect[] pieceRects; //拼图区域
	/**
	 * Crop window in the source photo's own pixels, used as the source rect when drawing; an entry
	 * stays null while the photo list is empty or after resetPiece.
	 */
	private Rect[] photoRects; //显示照片部分矩形
	private Rect[] overlayRects; //overlay区域
	/**
	 * Float copy of pieceRects used as the draw destination; scalePhoto may pull it inward when
	 * the crop overflows the photo.
	 */
	RectF[] pieceRectFs; //拼图区域
	/**
	 * Frame rect (frame offset added to the piece position, then scaled) that each piece's
	 * background bitmap is stretched into.
	 */
	private RectF[] photoRectFs; //显示照片部分矩形
	private RectF[] overlayRectFs; //overlay区域
	/**
	 * Set only for pieces whose name contains ':'; those pieces are shaped by this path, the
	 * others by the mask in pieceBitmaps.
	 */
	private UIPath[] piecePaths;
	private UIPath[] overlayPaths;
	/**
	 * Mask bitmaps loaded from the piece name; used with DST_IN when no path exists and as the
	 * source of the tap outline.
	 */
	private Bitmap[] pieceBitmaps;
	private Bitmap[] overlayBitmaps;
	/**
	 * Loaded only for overlays whose mask name has no ':'; the others use overlayPaths.
	 */
	private Bitmap[] overlayMaskBitmaps;
	private Bitmap[]backgroundBitmaps;
	/**
	 * Photo pixels per view pixel for each piece, so a crop is pieceRect width times scales[i]
	 * wide; pan steps are multiplied by it too.
	 */
	private Float []scales;
	protected  List<Bitmap> photos ;

	/**
	 * 0 draws the photo as is, 1 mirrors it; setMirror toggles between the two.
	 */
	int []mirrors;
	
	/**
	 * Degrees added up by setRotate modulo 360; the mirror step in onDraw handles 0, 90, 180 and
	 * 270.
	 */
	int []rotations;
	
	/**
	 * Scratch bitmaps holding the mirrored or rotated photo; onDraw recycles and rebuilds each one
	 * on every frame.
	 */
	private Bitmap[]rotatedBitmaps;
	
	
	/**
	 * Load subsampling factor, (int)(1 / scale) kept at least 1: scale 0.4 gives 2, scale 1.5
	 * gives 0 and so 1.
	 */
	private int sampleSize = 1;
	private float scale = 1.0f;
	/**
	 * A matching untransformed piece draws gray; onDraw resets it to -1 at its end, so the gray
	 * lasts one frame.
	 */
	private int animatingIndex = -1; //正在动画的区域索引
	private Handler handler = new Handler();
	int drawMode = 0; //<5时选择拼图模式, >=5时 点击编辑模式
	protected PuzzleData contentPuzzle = null;
	private int dragIndex  =-1 ;    //拖动的piece的index
	/**
	 * Kept after release, so the short-press highlight knows which piece to outline.
	 */
	private int touchIndex  =-1 ;  //触摸的piece的index
	/**
	 * Finger spacing at the last applied zoom step; each new step scales by current spacing
	 * divided by this.
	 */
	protected float lastPinchDistance;

	/**
	 * Overwritten with the first pointer's position on every touch event, so during a gesture it
	 * is the current position, not the press position.
	 */
	protected PointF downPoint = new PointF();
	/**
	 * Point that move offsets are measured from; set on ACTION_DOWN and advanced only after a pan
	 * step is applied.
	 */
	protected PointF lastPoint = new PointF();
	/**
	 * Press position, used on release to tell a tap (under 10 px of travel) from a drag.
	 */
	protected PointF startPoint = new PointF();

	protected PointF midPoint = new PointF();
	protected long downTime = 0;
	protected long moveTime = 0;

	/**
	 * Ghost image drawn at alpha 150 under the finger during a long-press drag; a solid 100x100
	 * placeholder is made when the piece had none.
	 */
	protected Bitmap dragBitmap;
	protected  boolean dragging = false;
	protected  boolean shortPress = false;
	protected int touchMode = 0; //0无触摸, 1单指, 2双指
	protected boolean moved = false;
	/**
	 * Reset on the second finger's down; the first pinch move only records, zooming starts with
	 * the second.
	 */
	protected int zoomCount = 0;
	/**
	 * Blink state per piece index, flipped on every draw in select mode.
	 */
	private HashMap<Integer, Integer> pieceColors = new HashMap<Integer, Integer>();

	/**
	 * onPieceSwapped fires when a long press is released over another piece; onPieceClicked fires
	 * on a short tap and gets that piece's view rect.
	 */
	public interface  OnDrawViewListener{
		 void onPieceSwapped(int index1,int index2);
		 void onPieceClicked(int index,Rect rect);
		 void onTouchRelease();
	}
	public OnDrawViewListener listener;


	/**
	 * 选择拼图模式下定时重绘
	 */
	private Runnable blinkRunnable = new RedrawRunnable(this);

    Paint paint ;

	/**
	 * setWillNotDraw(false) is required because a FrameLayout skips onDraw by default, and then
	 * nothing of the collage would appear.
	 */
	public DrawView(Context context) {
		super(context);
		this.setWillNotDraw(false);
		this.context =context ;
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	/**
	 * Renders the current collage into a new ARGB_8888 bitmap of the view's size; the view must be
	 * laid out, as a zero width or height makes createBitmap throw. shortPress is cleared first so
	 * the tap outline is not baked in, and draw() also paints child views such as the watermark.
	 */
	public Bitmap getDrawResult(){
		shortPress =false;
		int w = getWidth();
		int h = getHeight();
		Bitmap  bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		this.layout(0, 0, w, h);
		Drawable bg = getBackground();
		if(bg != null) {
			bg.draw(canvas);
		} else {
			canvas.drawColor(Color.TRANSPARENT);
		}
		draw(canvas);
		return bitmap;
				
	}
	public boolean getIsShortPress(){
		return shortPress;
	}
	@Override
	protected void onDraw(Canvas canvas) {	
		super.onDraw(canvas);
		paint.reset();
		paint.setAntiAlias(true);
		// The draw filter adds antialiasing and bitmap filtering to every draw on this canvas,
		// including draws made with a null paint.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));		
		// Edit mode draws only the first min(photos, pieces) pieces, so pieces beyond the photo
		// count stay empty; photos must be non-null here.
		if(drawMode >= 5){
			//只绘制照片数与塞格数中较小者
			int pieceSize = contentPuzzle.getPieces().size();
			int photosSize = this.photos.size();
			int resultSize = photosSize < pieceSize ? photosSize : pieceSize;
			for (int i = 0; i < resultSize; i++) {	
				PieceItem pieceItem = contentPuzzle.getPieces().get(i);
				PieceBounds bounds = pieceItem.getBounds().get(0);				
				// The background is drawn before the layer is opened, so the piece mask below does
				// not cut it.
				if (backgroundBitmaps.length > 0 && backgroundBitmaps[i] != null) {		
					canvas.drawBitmap(backgroundBitmaps[i], null, photoRectFs[i], paint); 				
				}
				// Each piece gets its own offscreen layer so the DST_OUT or DST_IN masking erases
				// only this piece's photo, not earlier pieces or backgrounds; restoreToCount
				// composites it back.
				int layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint,
		                Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
		                        | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
		                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
		                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
				
				if(this.photos != null && this.photos.size() != 0){
					Bitmap bmp = this.photos.get(i < this.photos.size()? i : 0 );  //照片不够时重复使用
					
	        		// A missing or recycled photo is shown as a 1x1 gray bitmap stretched over the
	        		// piece rect.
	        		if(bmp == null || bmp.isRecycled()){
	        			/**instand of  canvas.drawColor(Color.GRAY);*/ 
	        			
	        			Bitmap bmpTmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
	        			Canvas c = new Canvas(bmpTmp);
	        			c.drawColor(Color.GRAY);   					//设置为灰色
	        			canvas.drawBitmap(bmpTmp, null, pieceRectFs[i], paint);
	        			bmpTmp.recycle();
	        			bmpTmp = null;
	        		}else{
	        			// The previous frame's transformed copy is recycled first, so at most one
	        			// copy per piece is alive.
	        			if(rotatedBitmaps[i] != null && !rotatedBitmaps[i].isRecycled()){
	        				rotatedBitmaps[i].recycle();
		        			rotatedBitmaps[i] = null;	
	        			}
	        			
	            		if(mirrors[i] == 1 || rotations[i] != 0){ //只处理镜像和旋转两种
	            			// The buffer swaps width and height for quarter turns: a 4000x3000
	            			// photo rotated 90 degrees needs a 3000x4000 buffer.
	            			int rw = rotations[i] % 180 == 0 ? bmp.getWidth() : bmp.getHeight();
	            			int rh = rotations[i] % 180 == 0 ? bmp.getHeight() : bmp.getWidth();
	            			rotatedBitmaps[i] = Bitmap.createBitmap(rw, rh, Bitmap.Config.ARGB_8888);
	            			Canvas cvs = new Canvas(rotatedBitmaps[i]);
	            			Matrix matrix = new Matrix();
	            			// Rotating about the photo centre and then shifting by half the size
	            			// difference centres it in the buffer; for 4000x3000 at 90 degrees the
	            			// shift is (-500, 500).
	            			matrix.setRotate(rotations[i], bmp.getWidth()/2,bmp.getHeight()/2);
	            			matrix.postTranslate((rw - bmp.getWidth())/2f, (rh - bmp.getHeight())/2f);
	            			// Mirroring is done after rotation, horizontally for 0 and 180 degrees
	            			// (shifted back by the photo width) and vertically for 90 and 270
	            			// (shifted back by the buffer height); any other angle is drawn
	            			// unmirrored.
	            			if(mirrors[i] == 1){
		            			if(rotations[i] == 0 || rotations[i] == 180){
		            				matrix.postScale(-1,1);  //水平翻转
		            				matrix.postTranslate(bmp.getWidth(), 0);
		            			}
		            			else if(rotations[i] == 90 || rotations[i] == 270){
		            				matrix.postScale(1,-1);  //垂直翻转
		            				matrix.postTranslate(0, rh);
		            			}		            			   									
	            			}
	            			cvs.drawBitmap(bmp, matrix, null);
	            			// The same crop window is applied to the transformed buffer.
	            			canvas.drawBitmap(rotatedBitmaps[i], photoRects[i], pieceRectFs[i], paint);
	            			
	            		}else if(animatingIndex == i){
	            			Bitmap bmpTmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
		        			Canvas c = new Canvas(bmpTmp);
		        			c.drawColor(Color.GRAY);   					//设置为灰色
		        			canvas.drawBitmap(bmpTmp, null, pieceRectFs[i], paint);
		        			bmpTmp.recycle();
		        			bmpTmp = null;
	            		}else{
	            			canvas.drawBitmap(bmp, photoRects[i], pieceRectFs[i], paint);
	            		}
	            	}
				}
				
				if (piecePaths.length > 0 && piecePaths[i] != null) {
					paint.setStyle(Paint.Style.FILL);
					Path path = piecePaths[i].getPath(pieceRects[i]);
	        		// A transfer mode acts only where the path draws, so the inverse of the path is
	        		// drawn with DST_OUT: it erases the photo outside the piece's shape.
					path.setFillType(Path.FillType.INVERSE_WINDING);
	        		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));			
					canvas.drawPath(path, paint); 
				}
				else if (pieceBitmaps.length > 0 && pieceBitmaps[i] != null) {
	        		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));			
					canvas.drawBitmap(pieceBitmaps[i], null, pieceRectFs[i], paint);
				}   				
				// The transfer mode is cleared so the next draw with this shared paint, such as
				// the next background or layer, composites normally.
				paint.setXfermode(null);
				canvas.restoreToCount(layerId);				
			}
        }
		
		//在选择pieces状态的时候点一下，每个块交换着变色
		if(drawMode < 5){		
			for (int i = 0; i < contentPuzzle.getPieces().size(); i++) {	
				int layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint,
		                Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
		                        | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
		                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
		                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
				
				// A piece's first draw is gray; after that each draw flips it between gray and the
				// highlight colour, giving gray, highlight, gray on three frames.
				int color = Color.GRAY;			
				if(pieceColors.get(i) != null ){
					color = (pieceColors.get(i)== Color.GRAY ?Color.parseColor("#ff365c"):Color.GRAY);
					pieceColors.put(i,color);
				}else{
					pieceColors.put(i,color);
				}
				
				/**instand of  canvas.drawColor(Color.GRAY);*/ 
				Bitmap bmpTmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
    			Canvas c = new Canvas(bmpTmp);
    			c.drawColor(color);
    			canvas.drawBitmap(bmpTmp, null, pieceRectFs[i], paint);
    			bmpTmp.recycle();
    			bmpTmp = null;
    			
    			if (piecePaths.length > 0 && piecePaths[i] != null) {
					paint.setStyle(Paint.Style.FILL);
					Path path = piecePaths[i].getPath(pieceRects[i]);
					path.setFillType(Path.FillType.INVERSE_WINDING);
	        		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));			
					canvas.drawPath(path, paint); 
    			}    			
    			else if (pieceBitmaps.length > 0 && pieceBitmaps[i] != null) {
	        		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));			
					canvas.drawBitmap(pieceBitmaps[i], null, pieceRectFs[i], paint);
				}  			
				paint.setXfermode(null);
				canvas.restoreToCount(layerId);
			}
			// Each draw in this mode posts the redraw runnable again 500 ms later, which keeps the
			// blinking going.
			handler.postDelayed(blinkRunnable, 500);
		}
		
		// Overlays are drawn after all pieces so they sit on top, each in its own layer.
		int count = contentPuzzle.getOverlays().size();
		for (int i = 0; i < count; i++) {
			int layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint,
	                Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
	                        | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
	                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
	                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);		
			OverlayItem overlay = contentPuzzle.getOverlays().get(i);
			PieceBounds bounds = overlay.getBounds().get(0);
			if (overlayBitmaps.length > 0 && overlayBitmaps[i] != null) {
				canvas.drawBitmap(overlayBitmaps[i], null, overlayRectFs[i], paint); 
			}
			// SRC_IN draws the mask, a path for names with ':' and a bitmap otherwise, only where
			// the overlay already put alpha in the layer.
			if (overlay.getMaskName().contains(":")) {					
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				paint.setStyle(Paint.Style.FILL);
				Path path = overlayPaths[i].getPath(overlayRects[i]);
        		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));			
				canvas.drawPath(path, paint);
			}
			else if (overlayMaskBitmaps.length > 0 && overlayMaskBitmaps[i] != null) {
        		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));			
				canvas.drawBitmap(overlayMaskBitmaps[i],null, overlayRectFs[i], paint);
			}	
			paint.setXfermode(null);
			canvas.restoreToCount(layerId);
		}
		// After a tap, a piece with a mask bitmap gets a coloured rim traced from its mask; a
		// piece without one gets a 4 px stroked rectangle.
		if(shortPress){
			 if(touchIndex >=0) {
				 if(touchIndex <pieceBitmaps.length) {
					 if(pieceBitmaps[touchIndex] != null) {
						 // 绘制边框
						 Paint paint = new Paint();
						 Bitmap bitmap = pieceBitmaps[touchIndex].copy(Bitmap.Config.ARGB_8888, true);
						 Bitmap outlinebitmap = null;
						 if(bitmap !=null && !bitmap.isRecycled()) {
							 outlinebitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
							 Canvas outlineCanvas = new Canvas(outlinebitmap);
							 outlineCanvas.drawBitmap(bitmap, 0, 0, paint);

							 // The mask drawn inset by 5 px on each side is XORed with the
							 // full-size copy, leaving only a rim about 5 mask pixels wide; SRC_IN
							 // then tints that rim.
							 RectF borderRect = new RectF();
							 borderRect.left = 5;
							 borderRect.top = 5;
							 borderRect.right = outlineCanvas.getWidth() - 5;
							 borderRect.bottom = outlineCanvas.getHeight() - 5;
							 paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
							 outlineCanvas.drawBitmap(bitmap, null, borderRect, paint);
							 outlineCanvas.drawColor(Color.parseColor("#ff365c"), PorterDuff.Mode.SRC_IN);
							 bitmap.recycle();
						 }

						 canvas.drawBitmap(outlinebitmap, null, pieceRectFs[touchIndex], null);
					 }
					 else{
						 //绘制边框
						 paint.setColor(Color.parseColor("#ff365c"));
						 paint.setStrokeWidth(4);
						 paint.setStyle(Paint.Style.STROKE);
						 canvas.drawRect(pieceRects[touchIndex],paint );

					 }
				 }
			 }else{
				 canvas.drawColor(Color.TRANSPARENT);

			 }
		}
		// Cleared here so setAnmidrawIndex affects only one frame.
		animatingIndex = -1;
		//擦除上次拖拽的阴影
		if(touchIndex <0 && dragIndex <0 ) return ;
		if(lastPoint.x == 0 &&lastPoint.y == 0) return ;
		if(clearOnNextDraw){
			canvas.drawColor(Color.TRANSPARENT);
			clearOnNextDraw = false;
			return ;
		}
		// Held without panning: an orange frame marks dragIndex and the photo ghost follows the
		// finger. Because lastPoint stays at the press point, pressing at (100,200) and moving to
		// (160,170) shifts the ghost by (60,-30).
		if(dragging&& !moved ) {
			paint.setColor(Color.parseColor("#ffaa22"));
			paint.setStrokeWidth(6);
			paint.setStyle(Paint.Style.STROKE);
			
		    canvas.drawRect(pieceRects[dragIndex],paint );
			//dragging
			
			Rect rect = pieceRects[touchIndex];
			RectF desF = new RectF();
			float offx = downPoint.x - lastPoint.x;
			float offy = downPoint.y - lastPoint.y;
			desF.left = rect.left + offx;
			desF.top = rect.top + offy;
			desF.right = rect.right + offx;
			desF.bottom = rect.bottom + offy;

			Paint bitmapPaint = new Paint();
			bitmapPaint.setAntiAlias(true);
			bitmapPaint.setAlpha(150);
			canvas.drawBitmap(dragBitmap, photoRects[touchIndex], desF, bitmapPaint);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every case below reads the current position from downPoint.
		downPoint.set(event.getX(), event.getY());
		int touchCount = event.getPointerCount();		 
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_MOVE:			
			//双点
			if (touchCount >= 2) {
				touchMode = 2;
			}else{
				touchMode = 1;
			}	
			float offsetX = downPoint.x - lastPoint.x;
			float offsetY = downPoint.y - lastPoint.y;
            //单指的移动
			if (touchMode == 1 ) {
				//判断是单指点击move
			    moveTime = System.currentTimeMillis();
			    
			    // 长按
			    if(moveTime -downTime>400&&!moved&&pieceRects.length>1){
			    	dragging =true;
			        Log.e("draw", "move touchMoveTime="+moveTime+";touchDownTime="+downTime);	
			        // The drag source is looked up at the current point, with the last pan point
			        // as fallback.
			        dragIndex = this.findPieceIndex(this.downPoint.x, this.downPoint.y);
					if(dragIndex<0) {
						dragIndex = this.findPieceIndex(this.lastPoint.x, this.lastPoint.y);
					}
					//按住的照片不存在
					if(dragBitmap==null) {
						dragBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
						Canvas cvsTmp = new Canvas(dragBitmap);
						cvsTmp.drawARGB(255, 0, 255, 0);				
					}	
			        invalidate();
			    }
			    
			    //如果点在选中区域里，则处理移动
			    else if(findPieceIndex(this.downPoint.x, this.downPoint.y) >= 0) {
			    	
			    	 //判断是单指移动
			        if ((Math.abs(offsetX) > 10||Math.abs(offsetY) > 10)) {			        	
			        	translatePhoto(offsetX, offsetY);
			        	this.lastPoint.set(this.downPoint.x, this.downPoint.y);
			        	moved = true;
			        }
			    }
			}
			//双指的缩放
			if(touchMode==2){
				// 必须是在同一图片内进行缩放 			
				if (findPieceIndex(event.getX(0), event.getY(0)) >= 0 &&
						findPieceIndex(event.getX(1), event.getY(1)) >= 0) {
					zoomCount++;
					float distance = (float) getPinchDistance(event);
					if (scaleEnabled ) {
						float scale = distance/ lastPinchDistance;
						setMidPoint(midPoint, event);
						if (zoomCount > 1) {
							// 缩放图片
							scalePhoto(scale);      						
							lastPinchDistance = distance;
						}
					}
					
				}
			}	

			break;
			
		case MotionEvent.ACTION_DOWN:
			// A press outside every piece returns false, so the view receives no further events
			// from that gesture.
			if (touchCount == 1) {	
				touchMode = 1;
			    downTime = System.currentTimeMillis();
				lastPoint.set(event.getX(), event.getY());	
				startPoint.set(event.getX(), event.getY());
				touchIndex  = findPieceIndex(lastPoint.x, lastPoint.y);
				dragIndex = touchIndex;
                //没有点击在任何的塞格上
                if(touchIndex < 0) return false;
                //选中的塞格有照片时，复制为拖动的图片
				if(photos != null && photos.size() != 0 && touchIndex < photos.size() && photos.get(touchIndex) != null) {
					dragBitmap = Bitmap.createBitmap(photos.get(touchIndex));	
					moved=false;
				}

			}
			if (touchCount == 2) {
				touchMode = 2;
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			//判断此时两个手指是否都点击在同一个图片内，如果满足条件  则准备进行缩放
			if (findPieceIndex(this.downPoint.x, this.downPoint.y) >= 0
					&& event.getActionIndex() >= 1) {
				lastPinchDistance = (float) getPinchDistance(event);
				if (lastPinchDistance > 10) {
					touchMode = 2;
					zoomCount = 0;
				}
				if (scaleEnabled) {
					setMidPoint(midPoint, event);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			//去掉长按后放大的效果
			dragging =false;	
			animatePhoto();
			clearOnNextDraw = true;
			//短按--按下的时间小于500ms
			if(System.currentTimeMillis()-downTime<500){
				if(touchMode != 2 && listener!= null&&touchIndex >=0 ) {
						if (Math.abs(downPoint.x - startPoint.x) < 10 && Math.abs(downPoint.y - startPoint.y) < 10) {
							shortPress = true;
							listener.onPieceClicked(touchIndex, pieceRects[touchIndex]);
						}
				}
			}
            else{
				if(listener!= null) {
					int collidedIndex = findPieceIndex(downPoint.x, downPoint.y);
					if(collidedIndex>=0) {
						if(touchIndex!=collidedIndex) {
							listener.onPieceSwapped(touchIndex,collidedIndex);
							int pieceSize = contentPuzzle.getPieces().size();
							for (int i = 0; i < pieceSize; i++) {	
								
								int photoWidth = 1;
								int photoHeight = 1;
								if(this.photos != null && this.photos.size() != 0){
									if(photos != null && photos.size() != 0) {
										int index = (i < photos.size()? i : 0 );									
										if(photos.get(index) != null ){
											photoWidth = photos.get(index).getWidth();
											photoHeight = photos.get(index).getHeight();
										}
									}
								}
								// Cover fit: a photo wider than its piece is scaled by height so
								// the width overflows. A 4000x3000 photo in a 300x300 piece gets
								// scale 10 and crop (500, 0, 3500, 3000).
								float photoScale = photoWidth*1.0f/photoHeight;
								float viewScale = pieceRects[i].width()*1.0f/pieceRects[i].height();
								if(photoScale == viewScale){
									scales[i] = photoWidth*1f/pieceRects[i].width();
								}
								else if(photoScale > viewScale){
									//图片位于viewRect的上下
									scales[i] = photoHeight*1f/pieceRects[i].height();
								}
								else if(photoScale < viewScale){
									//图片位于viewRect的左右
									scales[i] = photoWidth*1f/pieceRects[i].width();
								}
								//此处需注意，比例是照片大小比上塞格的大小，所以要变换位置还是需要乘以scale[].否则计算结果不对

								
								photoRects[i] = new Rect();													
								photoRects[i].left = (int) ((photoWidth - pieceRects[i].width() * scales[i] + 0.5f)/2);
								photoRects[i].top = (int) ((photoHeight - pieceRects[i].height()* scales[i] + 0.5f)/2);
								photoRects[i].right = (int) (photoRects[i].left + pieceRects[i].width()* scales[i] + 0.5f);
								photoRects[i].bottom = (int) (photoRects[i].top + pieceRects[i].height()* scales[i] + 0.5f);
							}
						}
					}
				}
			}
            // Gesture state is cleared and a redraw is forced so drag visuals disappear.
            moved = false;
			touchMode = 0;
			invalidate();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			break;
		default:
			break;
		}
		// Consuming every event after a valid press keeps the rest of the gesture coming here.
		return true;

	}	
	//设置哪个选择项在动画
	public void setAnmidrawIndex(int index){
		animatingIndex = index;
	}
	public void setContentPuzzle(PuzzleData puzzle, float scale)
	{
		// Laid out again (a panel opened or closed), the same template keeps each piece's mirror,
		// rotation and crop, at any size; a piece given another photo was reset by resetPiece.
		boolean samePuzzle = puzzle == contentPuzzle;
		int[] oldMirrors = mirrors, oldRotations = rotations;
		Rect[] oldPhotoRects = photoRects;
		Float[] oldScales = scales;
		float oldScale = this.scale;
		contentPuzzle = puzzle;
		this.scale = scale;	
		// After this point contentPuzzle, scale and every per-piece array belong to the new
		// template; the old ones survive only in the locals above.
		sampleSize = (int) (1/scale);
		if(sampleSize < 1) sampleSize = 1;	
		int  count  =contentPuzzle.getPieces().size();
		pieceRects = new Rect[count];
		photoRects = new Rect[count];
		pieceRectFs = new RectF[count];
		photoRectFs = new RectF[count];		
		backgroundBitmaps = new Bitmap[count];
		
		int width, height;
		int  x, y;
		piecePaths = new UIPath[count];
		pieceBitmaps = new Bitmap[count];
		scales = new Float[count];

		mirrors = new int[count];
		rotations = new int[count];
		rotatedBitmaps = new Bitmap[count];
		
		for(int i = 0;i<count;++i) 
		{

			mirrors[i] = 0;				//默认Norm
			rotations[i] = 0;

			PieceItem pieceItem = contentPuzzle.getPieces().get(i);
			PieceBounds bounds = pieceItem.getBounds().get(0);
			// Width and height are truncated while x and y are rounded: bounds x 101 at scale 0.5
			// gives x 51, and width 201 gives 100.
			width = (int) (bounds.width * scale);
			height = (int) (bounds.height * scale);
			x = (int) (bounds.x * scale + 0.5f);
			y = (int) (bounds.y * scale + 0.5f);
			pieceRects[i] = new Rect();
			pieceRects[i].left = x;
			pieceRects[i].top = y;
			pieceRects[i].right = x + width;
			pieceRects[i].bottom = y + height;
			
			pieceRectFs[i] = new RectF();
			pieceRectFs[i].left = (float) pieceRects[i].left;
			pieceRectFs[i].right = (float) pieceRects[i].right;
			pieceRectFs[i].top = (float) pieceRects[i].top;
			pieceRectFs[i].bottom = (float) pieceRects[i].bottom;					
			// The frame is offset from the piece's bounds, so its position adds both before
			// scaling.
			PieceBounds frame = pieceItem.getFrame();
			
			width = (int) (frame.width * scale + 0.5f);
			height = (int) (frame.height * scale + 0.5f);
			x = (int) ((frame.x + bounds.x) * scale + 0.5f);
			y = (int) ((frame.y + bounds.y) * scale + 0.5f);
			photoRectFs[i] = new RectF();
			photoRectFs[i].left =  x;
			photoRectFs[i].right =  x + width;
			photoRectFs[i].top =  y;
			photoRectFs[i].bottom =  y + height;
			
			backgroundBitmaps[i] = null;
			// ASSERT loads from app assets with basePath used as a prefix; SDCARD loads from a
			// file with a '/' separator; any other location leaves null.
			if(contentPuzzle.getFileLocation() == org.galmerix.lib.io.BMFileLocation.ASSERT)
			{
				backgroundBitmaps[i] = BitmapUtil.loadSampledAssetBitmap(getResources(), contentPuzzle.getBasePath()+pieceItem.getBackgroundName(), sampleSize);
		    }
			if(contentPuzzle.getFileLocation() == org.galmerix.lib.io.BMFileLocation.SDCARD)
			{
				backgroundBitmaps[i] = BitmapUtil.loadSampledFileBitmap(getContext(), contentPuzzle.getBasePath()+"/"+pieceItem.getBackgroundName(), sampleSize);
			}

			// Names containing ':' build a vector path in template units; with clip data, the clip
			// size comes from the second bounds entry when present, otherwise from a copy of the
			// first.
			if (pieceItem.getPieceName().contains(":")) { //兼容以前
				piecePaths[i] = null;
				if (pieceItem.getClipData().equals("")) {
					piecePaths[i] = new UIPath(pieceItem.getPieceName(), bounds.width, bounds.height);				
				} else {
					PieceBounds clip = bounds.clone();
					if (pieceItem.getBounds().size() > 1) {
						clip = pieceItem.getBounds().get(1);
					}
					piecePaths[i] = new UIPath(pieceItem.getPieceName(), pieceItem.getClipData(),
							bounds.width, bounds.height, clip.width, clip.height);
				}
					// The path is scaled by the same factor as the rects so it lines up with
					// pieceRects.
					piecePaths[i].scale(scale, scale);
			}
			
			Bitmap piece = null;
			if(contentPuzzle.getFileLocation() == org.galmerix.lib.io.BMFileLocation.ASSERT)
			{
				piece =  BitmapUtil.loadSampledAssetBitmap(getResources(), contentPuzzle.getBasePath() + pieceItem.getPieceName(),sampleSize );
			}
			if(contentPuzzle.getFileLocation() == org.galmerix.lib.io.BMFileLocation.SDCARD)
			{
				piece = BitmapUtil.loadSampledFileBitmap(getContext(), contentPuzzle.getBasePath() + "/" + pieceItem.getPieceName(),sampleSize );
			}
         	pieceBitmaps[i] = piece;
         	

            // With an empty photo list the crop stays null; pieces beyond the photo count are
            // fitted to photo 0.
            if(this.photos.size() != 0){
      			int photoWidth2 = 1;
    			int photoHeight2 = 1;
    			if(this.photos != null && this.photos.size() != 0){
    				if(photos != null && photos.size() != 0) {
    					int index = (i < photos.size()? i : 0 );
    					if(this.photos.get(index) != null){
    						photoWidth2 = this.photos.get(index).getWidth();
    						photoHeight2 = this.photos.get(index).getHeight();
    					}
    				}
    			}
    			float photoScale2 = photoWidth2*1f/photoHeight2;
    			float viewScale2 = pieceRects[i].width()*1f/pieceRects[i].height();
    			// A photo wider than its piece is fitted by height, otherwise by width, so the
    			// crop always covers the whole piece.
    			if(photoScale2 > viewScale2){
    				//图片位于viewRect的上下
    				scales[i] = photoHeight2*1f/pieceRects[i].height();
    			}
    			else{
    				//图片位于viewRect的左右
    				scales[i] = photoWidth2*1f/pieceRects[i].width();
    			}
    			photoRects[i] = new Rect();
    			photoRects[i].left = (int) ((photoWidth2 - pieceRects[i].width() * scales[i] + 0.5f)/2);
    			photoRects[i].top = (int) ((photoHeight2 - pieceRects[i].height()* scales[i] + 0.5f)/2);
    			photoRects[i].right = (int) (photoRects[i].left + pieceRects[i].width()* scales[i] + 0.5f);
    			photoRects[i].bottom = (int) (photoRects[i].top + pieceRects[i].height()* scales[i] + 0.5f);
    			// With the same template the saved crop wins over the fresh fit. Going from scale
    			// 0.5 to 0.4 turns an old scale of 10 into 12.5, so a piece 300 then 240 px wide
    			// still crops 3000 photo pixels.
    			if (samePuzzle && oldPhotoRects[i] != null) {
    				mirrors[i] = oldMirrors[i];
    				rotations[i] = oldRotations[i];
    				photoRects[i] = oldPhotoRects[i];
    				// The crop stays in photo pixels; the piece is now scale / oldScale as wide.
    				scales[i] = oldScales[i] * oldScale / scale;
    			}
            }

		}	
		// Overlays are rebuilt in every call, with the same asset rules as pieces.
		overlayRects =  new Rect[contentPuzzle.getOverlays().size()];
		overlayRectFs =  new RectF[contentPuzzle.getOverlays().size()];
		overlayBitmaps = new Bitmap[contentPuzzle.getOverlays().size()];
		overlayPaths = new UIPath[contentPuzzle.getOverlays().size()];
		overlayMaskBitmaps = new Bitmap[contentPuzzle.getOverlays().size()];
		for (int i = 0; i < contentPuzzle.getOverlays().size(); i++) {
			OverlayItem overlay = contentPuzzle.getOverlays().get(i);
			PieceBounds bounds = overlay.getBounds().get(0);
			width = (int) (bounds.width * scale + 0.5f);
			height = (int) (bounds.height * scale + 0.5f);
			x = (int) (bounds.x * scale + 0.5f);
			y = (int) (bounds.y * scale + 0.5f);
			overlayRects[i] = new Rect(x, y, x + width, y + height);
			overlayRectFs[i] = new RectF(x, y, (int) (x + width), y + height);
			overlayBitmaps[i] = null;				
			if(contentPuzzle.getFileLocation() == org.galmerix.lib.io.BMFileLocation.ASSERT)
			{
				overlayBitmaps[i] = BitmapUtil.loadSampledAssetBitmap(getResources(), contentPuzzle.getBasePath() + overlay.getImageName(), sampleSize);
		    }
			if(contentPuzzle.getFileLocation() == org.galmerix.lib.io.BMFileLocation.SDCARD)
			{
				overlayBitmaps[i] = BitmapUtil.loadSampledFileBitmap(getContext(), contentPuzzle.getBasePath() + "/" + overlay.getImageName(), sampleSize);
			}
			// Overlay masks with ':' become a path scaled to view pixels; other masks are loaded
			// as bitmaps and the path entry stays null.
			if (overlay.getMaskName().contains(":"))
			{ 
				overlayPaths[i] = new UIPath(overlay.getMaskName(),  bounds.width, bounds.height);
				overlayPaths[i].scale(scale, scale);
			} 
			else 
			{
				overlayMaskBitmaps[i] = null;
				if(contentPuzzle.getFileLocation() == org.galmerix.lib.io.BMFileLocation.ASSERT) 
				{
					overlayMaskBitmaps[i] = BitmapUtil.loadSampledAssetBitmap(getResources(), contentPuzzle.getBasePath() + overlay.getMaskName(), sampleSize);
			    }
				if(contentPuzzle.getFileLocation() == org.galmerix.lib.io.BMFileLocation.SDCARD)
				{
					overlayMaskBitmaps[i] = BitmapUtil.loadSampledFileBitmap(getContext(), contentPuzzle.getBasePath() + "/" + overlay.getMaskName(), sampleSize);
				}															
			}	
							
		}
	}

	/**
	 * Stores the list itself; photo sizes are read from it on later layouts and draws, so call
	 * this before setContentPuzzle.
	 */
	public void setData( List<Bitmap> bitmaps){
		photos = bitmaps;
	}
	/** The piece takes another photo: at the next layout its mirror, rotation and crop start anew. */
	void resetPiece(int index){
		if(photoRects != null && index < photoRects.length) photoRects[index] = null;
	}
	/**
	 * Only clears the flag; the outline disappears at the next redraw.
	 */
	public  void setDrawLinefalse(){
		   shortPress =false;
	}
	
	/**
	 * Toggles between 0 and 1 and redraws; an out-of-range index does nothing.
	 */
	public void setMirror(int index){
		if(index >= 0 && index < mirrors.length){
			if(mirrors[index] == 0){
    			mirrors[index] = 1;
			}
			else if(mirrors[index] == 1){
				mirrors[index] = 0;
			}
			invalidate();
		}
	}
	
	public void setOnDrawViewListener(OnDrawViewListener listener){
		this.listener = listener;
	}
	
	/**
	 * Angles add modulo 360: 270 plus 180 gives 90. The redraw happens even when the index is out
	 * of range.
	 */
	public void setRotate(int angle,int Index){
		if(Index >= 0 && Index < rotations.length)
			rotations[Index] = (rotations[Index] + angle)% 360;
		invalidate();
	}

	private StringPair waterMarkRes = null;
	private int waterMarkColor = Color.WHITE;

	private Bitmap waterMark = null;
	ColorFilter2 waterMarkFilter;
	Bitmap waterMarkBitmap = null;
	/**
	 * it will use the default water mark if  StringPair is  null
	 * @param res
	 */
	public void setWaterMark( StringPair res){
		if(res != null) {
			waterMarkRes = res;
			waterMark = BitmapUtil.decodeAssetBitmap(getResources(), waterMarkRes.getFirst());
			waterMarkColor =Color.parseColor("#ff545556" );

		}
		updateWaterMark();
	}
	public void setWaterMarkColor(int color){
		waterMarkColor =color;
		updateWaterMark();
	}
	/**
	 * With an image loaded, the watermark is shown only if the pair has a mask path. With no image
	 * and no pair, the default pair is installed and a runnable is posted 100 ms later; with a
	 * pair but no image, nothing happens.
	 */
	private void updateWaterMark(){
		if(waterMark !=null){
			if(waterMarkRes.getSecond() != null){
				showWaterMark(true);
			}
			else{
				showWaterMark(false);
			}
		}
		else{
			if(waterMarkRes == null){
				waterMark = BitmapUtil.decodeAssetBitmap(getResources(), "water_mark/img1.png");
				waterMarkRes =new StringPair("water_mark/img1.png","water_mark/mask/m1.png");
				waterMarkColor =Color.parseColor("#ff545556" );
				handler.postDelayed(new ShowDrawViewRunnable(this), 100);
			}
		}
	}
	ImageView waterMarkView;
	ImageView waterMarkCloseView;
	/**
	 * Any previous watermark views and bitmap are torn down first; removeAllViews drops every
	 * child, the close view included.
	 */
	void showWaterMark(Boolean show){
        if(waterMarkView != null) {
            waterMarkView.setImageBitmap(null);
            if(waterMarkBitmap != null && !waterMarkBitmap.isRecycled()){
                waterMarkBitmap.recycle();
                waterMarkBitmap = null;
            }
            if(waterMarkView.getParent() != null) {
                this.removeAllViews();
            }
        }
		if(!show) return ;

		// 生成水印的位图
		waterMarkBitmap = createWaterMarkBitmap(waterMarkRes, waterMarkColor);

		// The width is 40 dp and the height follows the image's aspect: at 3x density a 200x100
		// image becomes 120x60 px, placed 10 px from the bottom-right corner.
		int wmW = ScreenUtils.dip2px(getContext(), 40);
		int wmH = (int) (wmW * (waterMark.getHeight() / (float) waterMark.getWidth()));
		int padding = ScreenUtils.dip2px(getContext(), 16);
		Rect rect = new Rect(getWidth() - 10 - wmW, getHeight() - 10 - wmH, getWidth() - 10, getHeight() - 10);

		// The two image views are created once and re-added on each rebuild.
		if(waterMarkView == null) {
			waterMarkView = new ImageView(getContext());
			waterMarkView.setOnClickListener(new ToggleVisibilityListener(this));
			waterMarkCloseView = new ImageView(getContext());
			waterMarkCloseView.setOnClickListener(new CommitEditClickListener(this));
		}

		LayoutParams lp = new LayoutParams(rect.width(), rect.height());
		lp.leftMargin = rect.left;
		lp.topMargin = rect.top;
		addView(waterMarkView, lp);
		waterMarkView.setImageBitmap(waterMarkBitmap);


		// close
		lp = new LayoutParams(ScreenUtils.dip2px(getContext(), 16),
				ScreenUtils.dip2px(getContext(), 16));
		lp.leftMargin = rect.right - ScreenUtils.dip2px(getContext(), 16);
		lp.topMargin = rect.top - ScreenUtils.dip2px(getContext(), 10);
		addView(waterMarkCloseView, lp);
		waterMarkCloseView.setVisibility(View.GONE);

	}

	/**
	 * The filter is created once and re-tinted on each call; the image (first path) and mask
	 * (second path) are decoded again every time and passed to the GPU filter helper.
	 */
	public Bitmap createWaterMarkBitmap( StringPair res, int color){
        if(waterMarkFilter == null){
            waterMarkFilter = new ColorFilter2(color);
        }
         // 获得水印的图片
		waterMarkFilter.setColor(color);
        waterMarkFilter.setMaskBitmap( BitmapUtil.decodeAssetBitmap(getResources(), res.getSecond()));
		Bitmap bitmap = GpuFilterHelper.applyFilter( BitmapUtil.decodeAssetBitmap(getResources(), res.getFirst()), waterMarkFilter);
        return bitmap;
	}

	/**
	 * Same teardown as the start of showWaterMark, without rebuilding.
	 */
	public void setWrapWaterMark(){
		if(waterMarkView != null) {
			waterMarkView.setImageBitmap(null);
			if(waterMarkBitmap != null && !waterMarkBitmap.isRecycled()){
				waterMarkBitmap.recycle();
				waterMarkBitmap = null;
			}
			if(waterMarkView.getParent() != null) {
				this.removeAllViews();
			}
		}
	}


	
	/**
   	 * 长按松手后的动画
   	 */
    private void animatePhoto() {		    	
    	// The settle animation runs only when the released piece's crop is larger than its photo
    	// in either dimension; it counts 0 to 10000 over one second and hands each frame to the
    	// listener.
    	final int translateIndex = dragIndex;
    	//照片不存在处理
		if(photos == null || photos.size() == 0 ) return ;
		if(translateIndex == 1||translateIndex >= photos.size()) return ;
    	if(photos.get(translateIndex) == null) return ;

		int height = photos.get(translateIndex).getHeight();
		int width = photos.get(translateIndex).getWidth();
		int offy = photoRects[translateIndex].height()-height;
		int offx = photoRects[translateIndex].width()-width;
    	if(offy>0||offx>0){
	        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 10000);  
	        valueAnimator.setDuration(1000);  
	        valueAnimator.addUpdateListener(new ZoomAnimationListener(this,translateIndex,valueAnimator));  
	        valueAnimator.start();
    	}
    }
		
	/**
	 * Returns the live rect, not a copy, so changes by the caller affect drawing and hit-testing.
	 */
	public Rect getPieceRect(int index){
		return  pieceRects[index];
	}
	
	/**
	 * Edges are excluded: in a rect spanning 0 to 100, x = 100 is outside, so a touch exactly on a
	 * shared border hits neither piece.
	 */
	boolean isInside(float x,float y,Rect rect){
		return x < rect.right && x > rect.left &&
				y > rect.top && y < rect.bottom ;
	}
	/**
	 * Searches from the last piece down, so where pieces overlap the later one wins.
	 */
	public int   findPieceIndex(float x,float y){
		for (int i = pieceRects.length-1; i >= 0; i--) {
			if(isInside(x, y, pieceRects[i])) return i;
		}
		return -1 ;
	}
	/**
	 * Euclidean distance between the first two pointers, or 0 unless both lie over pieces: points
	 * (0,0) and (30,40) give 50.
	 */
	private double getPinchDistance(MotionEvent event) {
		if ((findPieceIndex(event.getX(0), event.getY(0)) >= 0) && (findPieceIndex(event.getX(1), event.getY(1)) >= 0))
			return Math.sqrt((event.getX(0) - event.getX(1))
					* (event.getX(0) - event.getX(1))
					+ (event.getY(0) - event.getY(1))
					* (event.getY(0) - event.getY(1)));
		else
			return 0;
	}
	  /**
	   * 设置中点
	   * @param point
	   * @param event
	   */
	  private void setMidPoint(PointF point, MotionEvent event){
		  // Updates the point only when the action index is 2 or more; otherwise it is left
		  // unchanged.
		  if (event.getActionIndex() >= 2)
	      {
	          float x = event.getX(0) + event.getX(1);
	          float y = event.getY(0) + event.getY(1);
	          point.set(x / 2, y / 2);
	      }
	   }
	  
	/**
	 * 当移动手指，会触发此事件
	 * @param dx
	 * @param dy
	 */
	public void translatePhoto(float dx, float dy) {		
	    // The crop moves against the finger in photo pixels: a 12 px swipe right at scale 10 moves
	    // the crop 120 px left, so the photo appears to slide right.
	    Log.e("draw ", "postTranslate");

		int translateIndex = this.findPieceIndex( this.downPoint.x,this.downPoint.y);
		if(translateIndex < 0 || translateIndex >= photoRects.length 
				|| photoRects [translateIndex ] ==null) return ;
		photoRects[translateIndex].left -= dx*scales[translateIndex];						
		photoRects[translateIndex].top -= dy*scales[translateIndex]; //移动的时候 dx,dy仍需要乘于scale
		// Left and top are clamped at 0 first; with no photo the method returns here without
		// fixing right and bottom or redrawing.
		if(photoRects[translateIndex].left < 0) photoRects[translateIndex].left = 0;
		if(photoRects[translateIndex].top < 0) photoRects[translateIndex].top = 0;
		//照片不存在处理
		if(photos == null || photos.size() == 0 ) return ;
		if(translateIndex >= photos.size()) return;
    	if(photos.get(translateIndex) == null) return ;

		int height = photos.get(translateIndex).getHeight();
		int width = photos.get(translateIndex).getWidth();	

		// Right and bottom are rebuilt from the piece size, then the crop is shifted back inside
		// the photo's right and bottom edges, keeping its size.
		photoRects[translateIndex].right = (int) (photoRects[translateIndex].left + pieceRects[translateIndex].width() * scales[translateIndex] + 0.5f);
		photoRects[translateIndex].bottom = (int) (photoRects[translateIndex].top + pieceRects[translateIndex].height() * scales[translateIndex] + 0.5f);
		if(photoRects[translateIndex].right > width){
			int temp = photoRects[translateIndex].width();
			photoRects[translateIndex].right  = width;
			photoRects[translateIndex].left = width - temp;
		}
		//始终保持对图片编辑后右下移不会超过图片边界
		if(photoRects[translateIndex].bottom > height){
			int temp = photoRects[translateIndex].height();
			photoRects[translateIndex].bottom  = height;
			photoRects[translateIndex].top = height - temp;
		}
		invalidate();
	}

	/**
	 * Divides the piece's scale by the pinch factor and re-centres the crop in the photo, which
	 * discards any pan.
	 */
	public void scalePhoto(float scale) {
	    Log.e("draw ", "scale=" + scale);
        int translateIndex = this.findPieceIndex( this.downPoint.x,this.downPoint.y);
        if(translateIndex < 0 || translateIndex >= photoRects.length 
				|| photoRects [translateIndex ] == null) return ;
        
        Log.e("draw ", "photoScales[translateIndex]=" + scales[translateIndex]);
        
		//照片不存在处理
        if(photos == null || photos.size() == 0 || translateIndex >= photos.size() || photos.get(translateIndex) == null) return ;
        
        
		int height = photos.get(translateIndex).getHeight();
		int width = photos.get(translateIndex).getWidth();
		
		int left = photoRects[translateIndex].left;
	    int top = photoRects[translateIndex].top;
		int right = photoRects[translateIndex].right;
	    int bottom = photoRects[translateIndex].bottom;
	    float oldScale = scales[translateIndex];
    
        scales[translateIndex] /= scale;


		photoRects[translateIndex].left = (int) ((width - pieceRects[translateIndex].width() * scales[translateIndex] + 0.5f)/2);
		photoRects[translateIndex].top = (int) ((height - pieceRects[translateIndex].height()* scales[translateIndex] + 0.5f)/2);
		photoRects[translateIndex].right = (int) (photoRects[translateIndex].left + pieceRects[translateIndex].width()* scales[translateIndex] + 0.5f);
		photoRects[translateIndex].bottom = (int) (photoRects[translateIndex].top + pieceRects[translateIndex].height()* scales[translateIndex] + 0.5f);
		
		// A crop inside the photo is rejected once it falls to a quarter of the photo or less: for
		// a 1000x800 photo in a 200x200 piece, scale 1 gives a 200 px crop, at or below 800/4, so
		// the old crop is restored.
		if(height > photoRects[translateIndex].height() && width > photoRects[translateIndex].width()){
			int tmpHeight = photoRects[translateIndex].height();
			int tmpWidth = photoRects[translateIndex].width();
			//放大过多时还原
			if(tmpHeight <= height / 4 || tmpWidth <= width / 4){
				photoRects[translateIndex].left = left;
				photoRects[translateIndex].top = top;
				photoRects[translateIndex].right = right;
				photoRects[translateIndex].bottom = bottom;
				scales[translateIndex] = oldScale;
				return;
			}
			// A crop inside the photo restores the full piece destination rect.
			pieceRectFs[translateIndex].left = pieceRects[translateIndex].left;
			pieceRectFs[translateIndex].right = pieceRects[translateIndex].right;
			pieceRectFs[translateIndex].top = pieceRects[translateIndex].top;
			pieceRectFs[translateIndex].bottom = pieceRects[translateIndex].bottom;

			invalidate();
		} else {
			// A crop reaching past the photo is kept only while it overflows by under 100 px on
			// both axes, and the destination shrinks by half the overflow per side: a 1000x800
			// photo at scale 4.2 gives an 840 px crop, so top and bottom inset by 20.
			int offy = photoRects[translateIndex].height()-height;
			int offx = photoRects[translateIndex].width()-width;
			// 缩小后照片小于塞格时，在露出的范围内收缩显示区域，否则还原
			if(offy<100&&offx<100){
		        if(offx > 0){
		        	pieceRectFs[translateIndex].left = pieceRects[translateIndex].left + offx / 2;
		        	pieceRectFs[translateIndex].right = pieceRects[translateIndex].right - offx / 2;
		        }
		        if(offy >0) {
		        	pieceRectFs[translateIndex].top = pieceRects[translateIndex].top + offy / 2;
					pieceRectFs[translateIndex].bottom = pieceRects[translateIndex].bottom - offy / 2;	        
		        }
		        invalidate();        
			} else{
				 photoRects[translateIndex].left = left;
				 photoRects[translateIndex].top = top;
				 photoRects[translateIndex].right = right;
				 photoRects[translateIndex].bottom = bottom;
				 scales[translateIndex] = oldScale;
			}
		}
    }   
	/**
	 * Returns the live crop rect, which may be null.
	 */
	public Rect getPhotoRect(int index){
		return  photoRects[index];
	}
	/**
	 * Returns a mutable ARGB_8888 copy of the piece's mask bitmap, or null when the piece has
	 * none.
	 */
	public Bitmap getPieceBitmap(int index){
        Bitmap bmp =  null;
        if(pieceBitmaps[index] != null){
        	bmp = pieceBitmaps[index].copy(Bitmap.Config.ARGB_8888, true);
        }		
		return  bmp;
	}
}

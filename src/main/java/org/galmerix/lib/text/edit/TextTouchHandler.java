/*
 * Turns a touch-down point on the fixed text view into a caret position. A touch inside an empty
 * line's rectangle puts the caret on that line. Otherwise the character nearest by squared
 * distance is found, its index is converted to a position in the full text with line breaks, and
 * the caret goes before or after it. Every path returns true.
 */
package org.galmerix.lib.text.edit;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class TextTouchHandler{	
	private BMTextFixedView textView;
	
	public TextTouchHandler(BMTextFixedView view){
		textView = view;
	}
	
	private boolean hitTestText(MotionEvent motionEvent){
		boolean  isHit = true;
		int index = Math.abs(0);
		String[] strLines = null;
		double x = 0;
		double y = 0;
		
		double space = 0;
		
		float textWidth = 0;
		float lineOffset = 0;
		
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
		{
			Rect[] emptyRects = null;
			
			RectF rectProper = null;
			
			int visorStart = 0;
			int visorEnd = 0;

			try
			{
				Rect[] drawTextRects;
				Rect[] boundsTextRects;

				emptyRects = getEmptyLineRects();
				strLines = this.textView.getTextLines();

				// caret positions of the empty lines
				List emptyLines = new ArrayList();
				int position = 0;
				
				int i = 0;
				while (i < strLines.length){
					if (strLines[i].length() == 0){
						// Adding i counts one break per earlier line; for example, lines "ab", "",
						// "c" put the empty line's caret at 3.
						emptyLines.add(Integer.valueOf(position + i));
					}
					
					position += strLines[i].length();
					i += 1;
				}

				if (emptyRects != null){
					i = 0;
					while (i < emptyRects.length){
						if (emptyRects[i].contains((int)motionEvent.getX(), (int)motionEvent.getY())){
							// Empty rects and empty-line carets are built in the same line order,
							// so index i pairs them.
							return selectCharAt(((Integer)emptyLines.get(i)).intValue());
						}
						
						i += 1;
					}
				}

				rectProper = this.textView.getProperRect();
				boundsTextRects = this.textView.getBoundsTextRects();
				drawTextRects = this.textView.getDrawTextRects();
				
				if (drawTextRects == null){
					return true;
				}

				x = motionEvent.getX();
				y = motionEvent.getY();
				
				// squared distance from the touch point to each character
				double[] distance = new double[drawTextRects.length];

				i = 0;
				while (i < drawTextRects.length){
					textWidth = rectProper.left + drawTextRects[i].left - boundsTextRects[i].left + (drawTextRects[i].width() / 2);
					lineOffset = rectProper.top + drawTextRects[i].top - boundsTextRects[i].top;
					distance[i] = (Math.pow(x - textWidth, 2.0D) + Math.pow(y - lineOffset, 2.0D));
					
					i += 1;
				}

				// nearest character
				int temp = 0;
				index = 0;
				// The search starts from the squared view diagonal; if no distance is smaller, the
				// index stays 0.
				space = Math.pow(this.textView.getWidth(), 2.0D) + Math.pow(this.textView.getHeight(), 2.0D);
				i = 0;
				for (double d : distance){
					if (d < space){
						index = i;
						space = d;
					}
					i += 1;
				}

				if ((index >= drawTextRects.length) || (index >= boundsTextRects.length)){
					return isHit;
				}
				
				// line of the character and its offset within that line
				temp = 0;	
				int flag = 0;
				visorStart = 0;
				
				i = 0;
				while (i < strLines.length){
					flag += strLines[i].length();
					if (index < flag){
						visorStart = index - (flag - strLines[i].length());
						temp = i;
						break;
					}
					i += 1;
				}

				// add the lines before it, each with its line break
				i = 0;
				while (i < temp){
					if (strLines[i].length() == 0){
						visorStart += 1;
					} else {
						visorStart += strLines[i].length() + 1;
					}
					
					i += 1;
				}

				visorEnd = visorStart + 1;

				textWidth = (int) rectProper.left + drawTextRects[index].left - boundsTextRects[index].left + (drawTextRects[index].width() / 2);
				// A touch left of the character's center puts the caret before it; otherwise the
				// caret goes after it.
				if (motionEvent.getX() < textWidth){
					return selectCharAt(visorStart);
				}
				return selectCharAt(visorEnd);
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
		return isHit;
	}

	public boolean onTouch(MotionEvent motionEvent){
		return hitTestText(motionEvent);
	}
	
	private boolean selectCharAt(int index){
		this.textView.setSelection(index);
		return true;
	}
	
	/**
	 * Builds one full-width rectangle per empty line, in line order, spaced by font spacing plus
	 * line space offset, then shifts all of them down by the proper rect's top.
	 */
	private Rect[] getEmptyLineRects(){
		List<Rect> rects = new ArrayList();

		try{
			String[] strLines = this.textView.getTextLines();

			String[] lineArray = strLines;
			int lineCount = lineArray.length;
			
			int i = 0;
			while (i < lineCount){
				String line = lineArray[i];
				if (line.length() == 0){
					Rect rect = new Rect();
					int y = (int)(this.textView.getTextPaint().getFontSpacing() + this.textView.getLineSpaceOffset()) * i;
					rect.set(0, y, this.textView.getWidth() + 0, (int)this.textView.getTextPaint().getFontSpacing() + this.textView.getTextDrawer().getExtraLineHeight() + y);
					rects.add(rect);
				}
				
				i += 1;
			}
			
			int offset = (int)this.textView.getProperRect().top;
			for (Rect rect : rects){
				rect.top += offset;
				rect.bottom += offset;
			}
		}
		catch (Exception e)
		{
			rects.add(new Rect());
			e.printStackTrace();
		}
		
		return (Rect[])rects.toArray(new Rect[rects.size()]);
	}
}

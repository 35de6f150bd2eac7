/*
 * Records each finger stroke as its own Path, with a Paint built on ACTION_DOWN from the current
 * colour, width, opacity and eraser flag, so setter calls affect only later strokes and the
 * setters need no redraw. onDraw repaints white and then every recorded stroke in order, and
 * getBitmap captures the same through draw. Undo and redo move the newest stroke between the two
 * lists, and a new stroke empties the redo list.
 */
package com.calmetor.draw.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A white sheet that keeps each finger stroke as a path with its own paint, so undo and redo take
 * whole strokes. The eraser paints in the sheet's white.
 */
public class DrawView extends View {
    private final List<Pair<Path, Paint>> strokes = new ArrayList<>();
    private final List<Pair<Path, Paint>> undone = new ArrayList<>();
    private Path path;
    private int color = Color.BLACK;
    private float strokeWidth;
    private int opacity = 255;
    private boolean eraser;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public void undo() {
        moveLast(strokes, undone);
    }

    public void redo() {
        moveLast(undone, strokes);
    }

    private void moveLast(List<Pair<Path, Paint>> from, List<Pair<Path, Paint>> to) {
        if (!from.isEmpty()) {
            // Taking from the end and adding to the end makes both lists stacks, so redo restores
            // strokes in the reverse order of their undoing.
            to.add(from.remove(from.size() - 1));
            invalidate();
        }
    }

    /** The drawing as it shows: the white sheet with every stroke. */
    public Bitmap getBitmap() {
        // The view must be laid out, because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(eraser ? Color.WHITE : color);
                // setColor also replaces the alpha, so alpha must be set after it; the eraser uses
                // 255 so it covers fully whatever the opacity setting.
                paint.setAlpha(eraser ? 255 : opacity);
                path = new Path();
                path.moveTo(event.getX(), event.getY());
                // The stroke joins the drawing at once, so it shows while it is drawn.
                strokes.add(Pair.create(path, paint));
                // A new stroke ends the redo history.
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Both move and up extend the path begun by the last ACTION_DOWN.
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                // Other actions, such as cancel, are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        for (Pair<Path, Paint> stroke : strokes) {
            canvas.drawPath(stroke.first, stroke.second);
        }
    }
}

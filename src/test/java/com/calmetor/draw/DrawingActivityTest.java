/*
 * Starts DrawingActivity under Robolectric with native graphics and a fixed phone-sized screen, so
 * layout and pixel colours are real. Each test drives the screen through clicks, seek bar progress
 * and MotionEvents sent to DrawView, then reads pixels from DrawView.getBitmap or from a view
 * rendered into its own bitmap. @Before gives every test a fresh activity, so strokes and tool
 * state never carry over.
 */
package com.calmetor.draw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.calmetor.draw.databinding.ActivityDrawingBinding;
import com.calmetor.draw.databinding.ActivityDrawingBindingImpl;
import com.calmetor.draw.databinding.ColorPaletteViewBinding;
import com.calmetor.draw.databinding.ColorPaletteViewBindingImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the screen does, through DrawingActivity as Android starts it and its binding's views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class DrawingActivityTest {
    /**
     * Every stroke runs from x 100 to 500, so X lies on each one, away from its round ends.
     */
    private static final int X = 300;
    private static final int Y = 400;
    private Activity activity;
    private ActivityDrawingBinding binding;

    @Before
    public void open() {
        // setup takes the activity through create, start, resume and visible; the idle then runs
        // queued main-thread work so the views are laid out and have sizes before any pixel is
        // read.
        activity = Robolectric.buildActivity(DrawingActivity.class).setup().get();
        idle();
        // The layout root is the content view's first child, and getBinding returns the binding
        // that setContentView attached to it.
        binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float x, float y) {
        // Down and event times are 0 because DrawView reads only the action and the coordinates.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        binding.drawView.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A stroke from x 100 to 500 at this height, through X. */
    private void stroke(float y) {
        touch(MotionEvent.ACTION_DOWN, 100, y);
        touch(MotionEvent.ACTION_MOVE, 500, y);
        touch(MotionEvent.ACTION_UP, 500, y);
    }

    private int pixel(int y) {
        return binding.drawView.getBitmap().getPixel(X, y);
    }

    /** The pixel that a laid-out view draws this far right of its centre. */
    private static int pixelRightOfCentre(View view, int dx) {
        // Parts the view leaves unpainted stay transparent in this fresh bitmap, which is why a
        // point past the circle reads TRANSPARENT.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2 + dx, view.getHeight() / 2);
    }

    private static void assertShown(boolean shown, View... views) {
        for (View view : views) {
            // isShown also checks ancestors, so a control inside the hidden drawTools counts as
            // not shown even when its own visibility is VISIBLE.
            assertEquals(shown, view.isShown());
        }
    }

    @Test
    public void launcherOpensTheScreenWithEveryViewBoundAndPlaced() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(DrawingActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(binding instanceof ActivityDrawingBindingImpl);
        ColorPaletteViewBinding palette = binding.drawColorPalette;
        assertTrue(palette instanceof ColorPaletteViewBindingImpl);
        assertEquals(binding.drawTools, palette.getRoot().getParent());
        View[] views = {binding.imageCloseDrawing, binding.imageSendDrawing, binding.drawView, binding.imageDrawEraser,
                binding.imageDrawWidth, binding.imageDrawColor, binding.imageDrawOpacity, binding.imageDrawUndo,
                binding.imageDrawRedo, binding.seekBarWidth, binding.circleViewWidth, binding.seekBarOpacity,
                binding.circleViewOpacity, palette.imageColorBlack, palette.imageColorRed, palette.imageColorYellow,
                palette.imageColorGreen, palette.imageColorBlue, palette.imageColorPink, palette.imageColorBrown};
        int[] ids = {R.id.image_close_drawing, R.id.image_send_drawing, R.id.draw_view, R.id.image_draw_eraser,
                R.id.image_draw_width, R.id.image_draw_color, R.id.image_draw_opacity, R.id.image_draw_undo,
                R.id.image_draw_redo, R.id.seekBar_width, R.id.circle_view_width, R.id.seekBar_opacity,
                R.id.circle_view_opacity, R.id.image_color_black, R.id.image_color_red, R.id.image_color_yellow,
                R.id.image_color_green, R.id.image_color_blue, R.id.image_color_pink, R.id.image_color_brown};
        for (int i = 0; i < ids.length; i++) {
            // Views and ids pair by index, so each bound field must be the view with that id.
            assertEquals(ids[i], views[i].getId());
        }
        View root = binding.getRoot();
        // Close sits at the left edge and send at the right; DrawView fills the space from the top
        // bar's bottom to the bottom bar's top; redo sits in the bottom-right corner.
        assertEquals(0, binding.imageCloseDrawing.getLeft());
        assertEquals(root.getWidth(), binding.imageSendDrawing.getRight());
        assertEquals(binding.imageCloseDrawing.getBottom(), binding.drawView.getTop());
        assertEquals(binding.imageDrawEraser.getTop(), binding.drawView.getBottom());
        assertEquals(root.getHeight(), binding.imageDrawRedo.getBottom());
        assertEquals(root.getWidth(), binding.imageDrawRedo.getRight());
        assertShown(false, binding.drawTools);
    }

    @Test
    public void aStrokeShowsWhileDrawnAndStays() {
        touch(MotionEvent.ACTION_DOWN, 100, Y);
        touch(MotionEvent.ACTION_MOVE, 500, Y);
        // The line is already black before ACTION_UP, because DrawView adds the stroke on
        // ACTION_DOWN.
        assertEquals(Color.BLACK, pixel(Y));
        touch(MotionEvent.ACTION_UP, 500, Y);
        assertEquals(Color.BLACK, pixel(Y));
        // A point 30 pixels off the line stays white at the starting width.
        assertEquals(Color.WHITE, pixel(Y + 30));
    }

    @Test
    public void toolButtonsShowOnlyTheirOwnControlsAndHideThemAgain() {
        View palette = binding.drawColorPalette.getRoot();
        // Width opens the panel with its pair, opacity then switches to its own pair, a second
        // opacity tap closes the panel, and colour reopens it with only the palette.
        binding.imageDrawWidth.performClick();
        assertShown(true, binding.seekBarWidth, binding.circleViewWidth);
        assertShown(false, palette, binding.seekBarOpacity, binding.circleViewOpacity);
        binding.imageDrawOpacity.performClick();
        assertShown(true, binding.seekBarOpacity, binding.circleViewOpacity);
        assertShown(false, palette, binding.seekBarWidth, binding.circleViewWidth);
        binding.imageDrawOpacity.performClick();
        assertShown(false, binding.drawTools);
        binding.imageDrawColor.performClick();
        assertShown(true, palette);
        assertShown(false, binding.seekBarWidth, binding.seekBarOpacity);
    }

    @Test
    public void aSwatchColoursTheNextStrokesAndTheCirclesAndEndsTheEraser() {
        // The eraser goes on first, so the swatch must also turn it off for the stroke to come out
        // red.
        binding.imageDrawEraser.performClick();
        binding.imageDrawColor.performClick();
        binding.drawColorPalette.imageColorRed.performClick();
        stroke(Y);
        int red = activity.getColor(R.color.palette_red);
        assertEquals(red, pixel(Y));
        assertFalse(binding.imageDrawEraser.isSelected());
        binding.imageDrawWidth.performClick();
        // Opening the panel makes the width circle visible; idling lays it out so it has a size to
        // render.
        idle();
        assertEquals(red, pixelRightOfCentre(binding.circleViewWidth, 0));
    }

    @Test
    public void theWidthBarSetsTheStrokeWidthAndTheCircleShowsIt() {
        binding.imageDrawWidth.performClick();
        // A width of 60 gives a half width of 30, so 25 pixels off the line falls inside and 35
        // falls outside. The circle's diameter is also 60, so the same offsets from its centre
        // land inside and outside it.
        binding.seekBarWidth.setProgress(60);
        idle();
        stroke(Y);
        assertEquals(Color.BLACK, pixel(Y + 25));
        assertEquals(Color.WHITE, pixel(Y + 35));
        assertEquals(Color.BLACK, pixelRightOfCentre(binding.circleViewWidth, 25));
        assertEquals(Color.TRANSPARENT, pixelRightOfCentre(binding.circleViewWidth, 35));
    }

    @Test
    public void theOpacityBarSetsTheStrokesOpacityAndTheCircleShowsIt() {
        binding.imageDrawOpacity.performClick();
        binding.seekBarOpacity.setProgress(128);
        idle();
        stroke(Y);
        // Black at 128 of 255 over the white sheet.
        assertEquals(127, Color.red(pixel(Y)), 1);
        // The circle is drawn into a transparent bitmap, so its pixel keeps alpha 128 instead of
        // blending with white.
        assertEquals(128, Color.alpha(pixelRightOfCentre(binding.circleViewOpacity, 0)), 1);
    }

    @Test
    public void theEraserErasesToWhiteAtFullOpacityUntilTurnedOff() {
        stroke(Y);
        // The bar reports progress even though it is not shown, so opacity becomes 128 while the
        // panel is closed.
        binding.seekBarOpacity.setProgress(128);
        binding.imageDrawEraser.performClick();
        assertTrue(binding.imageDrawEraser.isSelected());
        stroke(Y);
        // The eraser ignores the opacity of 128 and paints full white over the first stroke.
        assertEquals(Color.WHITE, pixel(Y));
        binding.imageDrawEraser.performClick();
        assertFalse(binding.imageDrawEraser.isSelected());
        stroke(Y);
        // With the eraser off, the new stroke lands on white at opacity 128: 255 × 127/255 = 127
        // in the red channel.
        assertEquals(127, Color.red(pixel(Y)), 1);
    }

    @Test
    public void undoAndRedoTakeWholeStrokesAndANewStrokeEndsRedo() {
        stroke(Y);
        binding.imageDrawUndo.performClick();
        assertEquals(Color.WHITE, pixel(Y));
        binding.imageDrawRedo.performClick();
        assertEquals(Color.BLACK, pixel(Y));
        binding.imageDrawUndo.performClick();
        // Undo puts the first stroke on the redo list; the new stroke empties that list, so the
        // redo that follows finds nothing and Y stays white.
        stroke(Y + 100);
        binding.imageDrawRedo.performClick();
        assertEquals(Color.WHITE, pixel(Y));
        assertEquals(Color.BLACK, pixel(Y + 100));
    }

    @Test
    public void undoAndRedoOnAnEmptyDrawingDoNothing() {
        binding.imageDrawUndo.performClick();
        binding.imageDrawRedo.performClick();
        assertEquals(Color.WHITE, pixel(Y));
    }

    @Test
    public void closeLeavesWithNoResult() {
        binding.imageCloseDrawing.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void sendHandsBackTheDrawingAsAPngInTheCacheFolder() throws Exception {
        // The swatch and bars respond while the panel is closed. Width 40 gives 20 pixels either
        // side of the line, so Y + 15 is inside and Y + 25 is outside.
        binding.drawColorPalette.imageColorBlue.performClick();
        binding.seekBarWidth.setProgress(40);
        binding.seekBarOpacity.setProgress(128);
        stroke(Y);
        binding.imageSendDrawing.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri uri = shadowOf(activity).getResultIntent().getData();
        // The result is a file Uri, so its path names the file in the cache folder.
        assertEquals(activity.getCacheDir(), new File(uri.getPath()).getParentFile());
        Bitmap png;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            png = BitmapFactory.decodeStream(in);
        }
        // The PNG has DrawView's full width, since getBitmap renders at the view's size.
        assertEquals(binding.drawView.getWidth(), png.getWidth());
        // palette_blue (33, 150, 243) at 128 of 255 over white, 20 pixels either side of the line.
        int blue = png.getPixel(X, Y + 15);
        // Worked for red: 33 × 128/255 + 255 × 127/255 ≈ 16.6 + 127 = 143.6, so 144; green and
        // blue work out the same way to 202 and 249.
        assertEquals(144, Color.red(blue), 1);
        assertEquals(202, Color.green(blue), 1);
        assertEquals(249, Color.blue(blue), 1);
        assertEquals(Color.WHITE, png.getPixel(X, Y + 25));
    }
}

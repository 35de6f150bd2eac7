/*
 * Wires the drawing layout's controls to DrawView and the two preview circles. Tool buttons go
 * through toggleTools, which hides every tool control and shows one set; swatches go through
 * pickColor, which sends one colour to DrawView and both circles and ends the eraser. Both seek
 * bars report to this activity, which tells them apart by identity. Send renders DrawView to a PNG
 * in the cache folder and returns that file's Uri as the result.
 */
package com.calmetor.draw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.calmetor.draw.databinding.ActivityDrawingBinding;
import com.calmetor.draw.databinding.ColorPaletteViewBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The drawing screen. Colour, width and opacity each open the tools panel with their own
 * controls; close leaves with no result, send hands the drawing back as a PNG file.
 */
public class DrawingActivity extends Activity implements SeekBar.OnSeekBarChangeListener {
    private ActivityDrawingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every listener below reads views from this binding, so it must be set before them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drawing);
        ColorPaletteViewBinding palette = binding.drawColorPalette;
        // The palette root is the first control passed here, so toggleTools tests its visibility
        // to decide whether to open or close.
        binding.imageDrawColor.setOnClickListener(v -> toggleTools(palette.getRoot()));
        binding.imageDrawWidth.setOnClickListener(v -> toggleTools(binding.seekBarWidth, binding.circleViewWidth));
        binding.imageDrawOpacity.setOnClickListener(v -> toggleTools(binding.seekBarOpacity, binding.circleViewOpacity));
        for (View swatch : new View[]{palette.imageColorBlack, palette.imageColorRed, palette.imageColorYellow,
                palette.imageColorGreen, palette.imageColorBlue, palette.imageColorPink, palette.imageColorBrown}) {
            // The colour comes from the swatch's background, which must be a ColorDrawable for
            // this cast to hold.
            swatch.setOnClickListener(v -> pickColor(((ColorDrawable) v.getBackground()).getColor()));
        }
        binding.seekBarWidth.setOnSeekBarChangeListener(this);
        binding.seekBarOpacity.setOnSeekBarChangeListener(this);
        // Setting a listener does not report the bar's current value, so both values are pushed by
        // hand; otherwise DrawView keeps a stroke width of 0 until a bar moves.
        onProgressChanged(binding.seekBarWidth, binding.seekBarWidth.getProgress(), false);
        onProgressChanged(binding.seekBarOpacity, binding.seekBarOpacity.getProgress(), false);
        binding.imageDrawEraser.setOnClickListener(v -> setEraser(!v.isSelected()));
        binding.imageDrawUndo.setOnClickListener(v -> binding.drawView.undo());
        binding.imageDrawRedo.setOnClickListener(v -> binding.drawView.redo());
        binding.imageCloseDrawing.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        binding.imageSendDrawing.setOnClickListener(v -> send());
    }

    /** Shows the panel with only these controls, or hides it when they are what it shows. */
    private void toggleTools(View... controls) {
        // Opens when the panel is hidden or another tool's controls fill it. With the width
        // controls up, a tap on opacity finds the opacity bar GONE and switches; a second tap
        // finds it VISIBLE and closes the panel.
        boolean open = binding.drawTools.getVisibility() != View.VISIBLE || controls[0].getVisibility() != View.VISIBLE;
        for (View tool : new View[]{binding.drawColorPalette.getRoot(), binding.seekBarWidth,
                binding.circleViewWidth, binding.seekBarOpacity, binding.circleViewOpacity}) {
            tool.setVisibility(View.GONE);
        }
        for (View control : controls) {
            control.setVisibility(View.VISIBLE);
        }
        binding.drawTools.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    private void pickColor(int color) {
        binding.drawView.setColor(color);
        binding.circleViewWidth.setColor(color);
        binding.circleViewOpacity.setColor(color);
        // The eraser paints white whatever the colour, so picking a colour turns it off.
        setEraser(false);
    }

    private void setEraser(boolean on) {
        binding.drawView.setEraser(on);
        binding.imageDrawEraser.setSelected(on);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Anything other than the width bar counts as the opacity bar. Progress goes in unchanged:
        // as pixels for the stroke width and the circle's diameter, so the circle shows the
        // stroke's true thickness, and as alpha out of 255 for opacity.
        if (bar == binding.seekBarWidth) {
            binding.drawView.setStrokeWidth(progress);
            binding.circleViewWidth.setDiameter(progress);
        } else {
            binding.drawView.setOpacity(progress);
            binding.circleViewOpacity.setOpacity(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    private void send() {
        // The name is fixed, so each send overwrites the previous file.
        File file = new File(getCacheDir(), "drawing.png");
        try (OutputStream out = new FileOutputStream(file)) {
            binding.drawView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On failure no result is set and the screen stays open.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}

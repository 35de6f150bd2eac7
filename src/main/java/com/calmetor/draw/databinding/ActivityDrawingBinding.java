/*
 * Abstract binding for the drawing screen that exposes each view with an id as a public final
 * field. Callers reach the DrawView, tool icons, seek bars, preview circles and the included
 * palette's binding through these fields, with no view lookups. The static inflate and bind
 * methods either inflate the activity_drawing layout or attach to an existing view. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take
 * a component. ActivityDrawingBindingImpl supplies the actual views through the protected
 * constructor.
 */
package com.calmetor.draw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmetor.draw.R;
import com.calmetor.draw.widget.CircleView;
import com.calmetor.draw.widget.DrawView;

public abstract class ActivityDrawingBinding extends ViewDataBinding {
    public final CircleView circleViewOpacity;
    public final CircleView circleViewWidth;
    /**
     * This field holds the child binding for the included color_palette_view layout, not a View,
     * so its swatches are reached through it, for example drawColorPalette.imageColorRed.
     */
    public final ColorPaletteViewBinding drawColorPalette;
    public final ConstraintLayout drawTools;
    public final DrawView drawView;
    public final ImageView imageCloseDrawing;
    public final ImageView imageDrawColor;
    public final ImageView imageDrawEraser;
    public final ImageView imageDrawOpacity;
    public final ImageView imageDrawRedo;
    public final ImageView imageDrawUndo;
    public final ImageView imageDrawWidth;
    public final ImageView imageSendDrawing;
    public final SeekBar seekBarOpacity;
    public final SeekBar seekBarWidth;

    /**
     * root supplies layout params to the inflated view. With attachToRoot true the view is also
     * added to root, as with LayoutInflater.
     */
    @Deprecated
    public static ActivityDrawingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_drawing, root, attachToRoot, component);
    }

    public static ActivityDrawingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, so the view is inflated without parent layout params and stays
     * detached until the caller adds it.
     */
    @Deprecated
    public static ActivityDrawingBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_drawing, null, false, component);
    }

    public static ActivityDrawingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must carry the tag "layout/activity_drawing_0". Otherwise
     * DataBinderMapperImpl.getDataBinder throws instead of returning a binding.
     */
    @Deprecated
    public static ActivityDrawingBinding bind(View view, Object component) {
        return (ActivityDrawingBinding) bind(component, view, R.layout.activity_drawing);
    }

    public static ActivityDrawingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * _localFieldCount is the number of observed slots the base class reserves. The subclass
     * passes 1, for the palette binding.
     */
    protected ActivityDrawingBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleView circleViewOpacity, CircleView circleViewWidth, ColorPaletteViewBinding drawColorPalette, ConstraintLayout drawTools, DrawView drawView, ImageView imageCloseDrawing, ImageView imageDrawColor, ImageView imageDrawEraser, ImageView imageDrawOpacity, ImageView imageDrawRedo, ImageView imageDrawUndo, ImageView imageDrawWidth, ImageView imageSendDrawing, SeekBar seekBarOpacity, SeekBar seekBarWidth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleViewOpacity = circleViewOpacity;
        this.circleViewWidth = circleViewWidth;
        this.drawColorPalette = drawColorPalette;
        this.drawTools = drawTools;
        this.drawView = drawView;
        this.imageCloseDrawing = imageCloseDrawing;
        this.imageDrawColor = imageDrawColor;
        this.imageDrawEraser = imageDrawEraser;
        this.imageDrawOpacity = imageDrawOpacity;
        this.imageDrawRedo = imageDrawRedo;
        this.imageDrawUndo = imageDrawUndo;
        this.imageDrawWidth = imageDrawWidth;
        this.imageSendDrawing = imageSendDrawing;
        this.seekBarOpacity = seekBarOpacity;
        this.seekBarWidth = seekBarWidth;
    }
}

/*
 * Abstract binding for the palette layout, with one ImageView field per colour swatch: black,
 * blue, brown, green, pink, red and yellow. It has the same inflate and bind factories as the
 * drawing screen binding. It can be used alone or as the included child held by
 * ActivityDrawingBinding.drawColorPalette. ColorPaletteViewBindingImpl fills the fields through
 * the protected constructor.
 */
package com.calmetor.draw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmetor.draw.R;

public abstract class ColorPaletteViewBinding extends ViewDataBinding {
    /**
     * The fields are in alphabetical order, not in the order of the layout. The subclass maps each
     * one to its index.
     */
    public final ImageView imageColorBlack;
    public final ImageView imageColorBlue;
    public final ImageView imageColorBrown;
    public final ImageView imageColorGreen;
    public final ImageView imageColorPink;
    public final ImageView imageColorRed;
    public final ImageView imageColorYellow;

    /**
     * With attachToRoot true the inflated palette is added to root. Otherwise root only supplies
     * layout params.
     */
    @Deprecated
    public static ColorPaletteViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.color_palette_view, root, attachToRoot, component);
    }

    public static ColorPaletteViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, so the palette is inflated detached and without parent layout
     * params.
     */
    @Deprecated
    public static ColorPaletteViewBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.color_palette_view, null, false, component);
    }

    public static ColorPaletteViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must carry the tag "layout/color_palette_view_0", or DataBinderMapperImpl throws.
     */
    @Deprecated
    public static ColorPaletteViewBinding bind(View view, Object component) {
        return (ColorPaletteViewBinding) bind(component, view, R.layout.color_palette_view);
    }

    public static ColorPaletteViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass passes _localFieldCount 0 because the palette observes nothing.
     */
    protected ColorPaletteViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageColorBlack, ImageView imageColorBlue, ImageView imageColorBrown, ImageView imageColorGreen, ImageView imageColorPink, ImageView imageColorRed, ImageView imageColorYellow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageColorBlack = imageColorBlack;
        this.imageColorBlue = imageColorBlue;
        this.imageColorBrown = imageColorBrown;
        this.imageColorGreen = imageColorGreen;
        this.imageColorPink = imageColorPink;
        this.imageColorRed = imageColorRed;
        this.imageColorYellow = imageColorYellow;
    }
}

/*
 * Concrete palette binding that maps the seven swatch views from the inflated layout into the
 * ColorPaletteViewBinding fields. It keeps a single dirty flag that the parent drawing binding
 * reads through hasPendingBindings and resets by executing it. It has no variables or observed
 * fields, so a rebind only clears the flag.
 */
package com.calmetor.draw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmetor.draw.R;

public class ColorPaletteViewBindingImpl extends ColorPaletteViewBinding {
    /**
     * This layout includes no other layouts, so no include table is needed.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Swatch ids take indices 1 to 7, and index 0 is the root. That is why mapBindings is given a
     * size of 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.image_color_black, 1);
        sViewsWithIds.put(R.id.image_color_red, 2);
        sViewsWithIds.put(R.id.image_color_yellow, 3);
        sViewsWithIds.put(R.id.image_color_green, 4);
        sViewsWithIds.put(R.id.image_color_blue, 5);
        sViewsWithIds.put(R.id.image_color_pink, 6);
        sViewsWithIds.put(R.id.image_color_brown, 7);
    }

    public ColorPaletteViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ColorPaletteViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. For example, imageColorBlue takes
        // bindings[5] and imageColorRed takes bindings[2].
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[2], (ImageView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this binding uses. It means a rebind is needed.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes are never reported.
        return false;
    }

    protected void executeBindings() {
        // There are no expressions to evaluate, so executing only resets the flag that
        // hasPendingBindings reads.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

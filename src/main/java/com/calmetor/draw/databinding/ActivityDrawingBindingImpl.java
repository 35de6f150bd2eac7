/*
 * Concrete binding for activity_drawing that sorts the inflated view tree into the fields of
 * ActivityDrawingBinding and tracks rebinds with a dirty-flag word. The static tables tell
 * mapBindings where each view goes in a 16-slot array: slot 0 is the root, slot 1 the tools
 * container, slot 2 the included palette binding and slots 3 to 15 the views with ids.
 * Invalidation, pending checks, the lifecycle owner and execution are all passed on to the palette
 * binding. No variables are bound, so executing only clears flags and runs the palette's bindings.
 */
package com.calmetor.draw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calmetor.draw.BR;
import com.calmetor.draw.R;
import com.calmetor.draw.widget.CircleView;
import com.calmetor.draw.widget.DrawView;

public class ActivityDrawingBindingImpl extends ActivityDrawingBinding {
    /**
     * 16 must match the size passed to mapBindings, which covers indices 0 to 15.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit until the constructor's call to invalidateAll replaces it with 2. Bit
     * value 1 marks a palette change and bit value 2 a full invalidation.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        // Inside the view at index 1 (drawTools), color_palette_view is included and its binding
        // is stored at index 2.
        sIncludes.setIncludes(1, new String[]{"color_palette_view"}, new int[]{2}, new int[]{R.layout.color_palette_view});
        sViewsWithIds.put(R.id.draw_view, 3);
        sViewsWithIds.put(R.id.image_close_drawing, 4);
        sViewsWithIds.put(R.id.image_send_drawing, 5);
        sViewsWithIds.put(R.id.image_draw_eraser, 6);
        sViewsWithIds.put(R.id.image_draw_width, 7);
        sViewsWithIds.put(R.id.image_draw_color, 8);
        sViewsWithIds.put(R.id.image_draw_opacity, 9);
        sViewsWithIds.put(R.id.image_draw_undo, 10);
        sViewsWithIds.put(R.id.image_draw_redo, 11);
        sViewsWithIds.put(R.id.seekBar_width, 12);
        sViewsWithIds.put(R.id.circle_view_width, 13);
        sViewsWithIds.put(R.id.seekBar_opacity, 14);
        sViewsWithIds.put(R.id.circle_view_opacity, 15);
    }

    public ActivityDrawingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityDrawingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not index order. For example,
        // circleViewOpacity takes bindings[15] and circleViewWidth takes bindings[13]. A wrong
        // index gives a ClassCastException or a swapped field.
        super(bindingComponent, root, 1, (CircleView) bindings[15], (CircleView) bindings[13], (ColorPaletteViewBinding) bindings[2], (ConstraintLayout) bindings[1], (DrawView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[11], (ImageView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[5], (SeekBar) bindings[14], (SeekBar) bindings[12]);
        setContainedBinding(this.drawColorPalette);
        // The tags used for mapping are cleared now that the views are held in fields.
        this.drawTools.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 marks the whole binding dirty. The palette is invalidated next so both sides
            // rebind together.
            this.mDirtyFlags = 2;
        }
        this.drawColorPalette.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's flags are set or if the nested palette binding still has
            // work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.drawColorPalette.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.drawColorPalette.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the palette binding, is observed. Other slots report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDrawColorPalette((ColorPaletteViewBinding) object, fieldId);
    }

    private boolean onChangeDrawColorPalette(ColorPaletteViewBinding binding, int fieldId) {
        // Only a change to the whole palette (BR._all) sets bit 1 and asks for a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the palette runs, so changes made during execution mark the
            // binding dirty again.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.drawColorPalette);
    }
}

/*
 * Maps the app's two data-binding layouts to their generated binding classes. getDataBinder turns
 * a layout resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag and builds ActivityDrawingBindingImpl or ColorPaletteViewBindingImpl. getLayoutId
 * does the reverse, going from a tag to a layout id through InnerLayoutIdLookup. Layouts it
 * doesn't know give null or 0, and collectDependencies adds the base adapters mapper as a further
 * mapper.
 */
package com.calmetor.draw;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmetor.draw.databinding.ActivityDrawingBindingImpl;
import com.calmetor.draw.databinding.ColorPaletteViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYDRAWING = 1;
    private static final int LAYOUT_COLORPALETTEVIEW = 2;
    /**
     * SparseIntArray.get returns 0 for a missing key, so the local codes start at 1 and 0 means
     * the layout is not one of these two.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawing, LAYOUT_ACTIVITYDRAWING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_palette_view, LAYOUT_COLORPALETTEVIEW);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // An unknown layout id gives 0, which skips the whole block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag names the layout variant that was inflated, for example
            // "layout/activity_drawing_0". A null tag raises RuntimeException, and a tag that
            // doesn't match raises IllegalArgumentException instead of building a binding over the
            // wrong views.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYDRAWING:
                    if ("layout/activity_drawing_0".equals(tag)) {
                        return new ActivityDrawingBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_drawing is invalid. Received: " + tag);
                case LAYOUT_COLORPALETTEVIEW:
                    if ("layout/color_palette_view_0".equals(tag)) {
                        return new ColorPaletteViewBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for color_palette_view is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * Neither layout is bound from several root views, so this always returns null. It only throws
     * when a known layout's first view has no tag.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * A null tag or an unknown tag both give 0, the same "not found" value getDataBinder relies
     * on.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    public String convertBrIdToString(int localId) {
        // Only id 0 is mapped, to "_all". SparseArray.get gives null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Being a nested holder class, its map is only filled when getLayoutId first reads sKeys.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/activity_drawing_0", R.layout.activity_drawing);
            sKeys.put("layout/color_palette_view_0", R.layout.color_palette_view);
        }
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}

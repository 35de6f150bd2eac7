/*
 * Calls the module's data-binding mapper directly with tagged views and layout ids, then builds
 * the generated bindings the way callers do, under Robolectric with the app's real layouts. Root
 * tags such as DRAWING_TAG are what getLayoutId maps back to layout ids.
 */
package com.calmetor.draw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;

import com.calmetor.draw.databinding.ActivityDrawingBinding;
import com.calmetor.draw.databinding.ColorPaletteViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The module mapper's rules, and the bindings as a caller makes them through DataBindingUtil. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private static final String DRAWING_TAG = "layout/activity_drawing_0";
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The mapper checks a view's tag against the layout, so each call gets a fresh view carrying
     * exactly the given tag.
     */
    private View tagged(Object tag) {
        View view = new View(context);
        view.setTag(tag);
        return view;
    }

    @Test
    public void getDataBinderIgnoresOtherLayoutsAndRefusesAMissingOrWrongTag() {
        // A layout outside this module yields null before any tag check, so even an untagged view
        // passes.
        assertNull(mapper.getDataBinder(null, tagged(null), android.R.layout.simple_list_item_1));
        RuntimeException untagged = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, tagged(null), R.layout.activity_drawing));
        assertEquals("view must have a tag", untagged.getMessage());
        // A tag from the palette layout does not match the drawing layout and is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, tagged("layout/color_palette_view_0"), R.layout.activity_drawing));
    }

    @Test
    public void getDataBinderForViewsBuildsNothingButNeedsTheFirstTag() {
        // The array form returns null for this module's layouts even with the right tag, yet it
        // still reads the first view's tag, so a null tag throws.
        assertNull(mapper.getDataBinder(null, new View[]{tagged(DRAWING_TAG)}, R.layout.activity_drawing));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.activity_drawing));
        assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, new View[]{tagged(null)}, R.layout.color_palette_view));
    }

    @Test
    public void getLayoutIdKnowsOnlyTheRootTags() {
        assertEquals(R.layout.activity_drawing, mapper.getLayoutId(DRAWING_TAG));
        assertEquals(R.layout.color_palette_view, mapper.getLayoutId("layout/color_palette_view_0"));
        // Only root tags map back; any other string, or null, yields 0.
        assertEquals(0, mapper.getLayoutId("binding_1"));
        assertEquals(0, mapper.getLayoutId(null));
    }

    @Test
    public void convertBrIdToStringKnowsOnlyAll() {
        assertEquals("_all", mapper.convertBrIdToString(BR._all));
        // BR id 1 is not declared, so it has no name.
        assertNull(mapper.convertBrIdToString(1));
    }

    @Test
    public void collectDependenciesGivesTheBaseAdaptersMapper() {
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        assertEquals(1, dependencies.size());
        assertTrue(dependencies.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }

    @Test
    public void bindBindsTheDrawingLayoutInflatedWithoutDataBinding() {
        // A plain LayoutInflater returns the tagged root with no binding attached; bind creates
        // one, and getBinding must then return that same instance. The palette's views are reached
        // through the included binding.
        View root = LayoutInflater.from(context).inflate(R.layout.activity_drawing, null);
        ActivityDrawingBinding binding = ActivityDrawingBinding.bind(root);
        assertSame(binding, DataBindingUtil.getBinding(root));
        assertSame(root.findViewById(R.id.draw_view), binding.drawView);
        assertSame(root.findViewById(R.id.image_color_pink), binding.drawColorPalette.imageColorPink);
    }

    @Test
    public void inflateMakesThePaletteOnItsOwn() {
        ColorPaletteViewBinding palette = ColorPaletteViewBinding.inflate(LayoutInflater.from(context));
        // Inflated on its own, the palette's root is the LinearLayout itself.
        assertTrue(palette.getRoot() instanceof LinearLayout);
        assertSame(palette.getRoot().findViewById(R.id.image_color_yellow), palette.imageColorYellow);
    }
}

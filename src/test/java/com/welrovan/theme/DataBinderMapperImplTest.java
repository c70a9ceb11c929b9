/*
 * Checks the theme module's binding mapper, which picks a binding class from the layout id and
 * also checks the inflated root's tag. If the tag belongs to another layout it throws
 * IllegalArgumentException, a null tag throws a RuntimeException, and an unknown id or an empty
 * view array gives null.
 */
package com.welrovan.theme;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import bindings.ThemeFeedBinding;
import bindings.WpPreviewItemBinding;
import com.model.x.launcher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
  private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

  @Test
  public void getDataBinder() {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    int id = R.layout.theme_feed_view;
    View root = inflater.inflate(id, null);
    // The inflated root carries the tag "layout/theme_feed_view_0", which the mapper compares with
    // the layout id.
    ViewDataBinding b = mapper.getDataBinder(null, root, id);
    assertTrue(b instanceof ThemeFeedBinding);
    assertSame(root, b.getRoot());
    assertNull(mapper.getDataBinder(null, root, android.R.layout.simple_list_item_1));
    root.setTag("layout/theme_tab_activity_0");
    assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, id));
    root.setTag(null);
    assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, id));

    int wp = R.layout.layout_wp_preview_item;
    View item = inflater.inflate(wp, null);
    // This is the array overload; with one view, that view becomes the binding's root.
    b = mapper.getDataBinder(null, new View[] {item}, wp);
    assertTrue(b instanceof WpPreviewItemBinding);
    assertSame(item, b.getRoot());
    assertNull(mapper.getDataBinder(null, new View[0], wp));
  }

  @Test
  public void lookups() {
    assertEquals(R.layout.theme_feed_view, mapper.getLayoutId("layout/theme_feed_view_0"));
    // An unknown tag suffix maps to 0 rather than throwing.
    assertEquals(0, mapper.getLayoutId("layout/theme_feed_view_1"));
    assertEquals("_all", mapper.convertBrIdToString(0));
    assertNull(mapper.convertBrIdToString(1));
    // Four dependency mappers are returned, unlike the empty list from the base class's default.
    assertEquals(4, mapper.collectDependencies().size());
  }
}

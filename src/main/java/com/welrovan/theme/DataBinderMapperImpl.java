/*
 * Resolves data-binding objects for this module's layouts. A static SparseIntArray turns each
 * layout resource id into a private code from 1 to 25. getDataBinder then compares the root view's
 * tag with the single string expected for that layout and constructs the matching binding class,
 * throwing if the tag is absent or different. Layouts missing from the table give null, and
 * collectDependencies lists four other mappers for the caller to use as well. getLayoutId and
 * convertBrIdToString handle the reverse lookups through LayoutIdMap and BrIdStrings.
 */
package com.welrovan.theme;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.x.launcher.R;

import java.util.ArrayList;
import java.util.List;

import bindingmaps.BrIdStrings;
import bindingmaps.LayoutIdMap;

import bindings.DetailTitleBarBinding;
import bindings.IconShapeItemBinding;
import bindings.WallpaperNewDetailBinding;
import bindings.WpDetailFragmentBinding;
import bindings.WpPreviewItemBinding;
import bindings.LiveWallpaperTabBinding;
import bindings.MineTabBinding;
import bindings.PlayWallpaperBinding;
import bindings.SetWallpaperBinding;
import bindings.SimpleStoreBinding;
import bindings.ThemeDetailBinding;
import bindings.ThemeFeedBinding;
import bindings.ThemeLatestItemBinding;
import bindings.ThemeLibSearchBinding;
import bindings.ThemeMoreItemBinding;
import bindings.ThemePreItemBinding;
import bindings.ThemePreviewConfigBinding;
import bindings.ThemePreviewItemBinding;
import bindings.ThemePreviewBinding;
import bindings.ThemeTabBinding;
import bindings.WallpaperCategoryBinding;
import bindings.WallpaperEachCategoryBinding;
import bindings.WallpaperFeedItemBinding;
import bindings.WallpaperLatestListBinding;
import bindings.WallpaperPreviewBottomBarBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as an unknown layout. Adding a layout needs a new unique positive code, a put in the
   * static block and a case in the switch.
   */
  private static final int LAYOUT_DETAILTITLEBARLAYOUT = 1;

  private static final int LAYOUT_ICONSHAPEITEM = 2;

  private static final int LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY = 3;

  private static final int LAYOUT_LAYOUTWPDETAILFRAGMENT = 4;

  private static final int LAYOUT_LAYOUTWPPREVIEWITEM = 5;

  private static final int LAYOUT_LIVEWALLPAPERTABACTIVITY = 6;

  private static final int LAYOUT_MINETABACTIVITY = 7;

  private static final int LAYOUT_PLAYWALLPAPERACTIVITY = 8;

  private static final int LAYOUT_SETWALLPAPERACTIVITY = 9;

  private static final int LAYOUT_SIMPLESTORELAYOUT = 10;

  private static final int LAYOUT_THEMEDETAILLAYOUT = 11;

  private static final int LAYOUT_THEMEFEEDVIEW = 12;

  private static final int LAYOUT_THEMELATESTVIEWITEM = 13;

  private static final int LAYOUT_THEMELIBSEARCHLAYOUT = 14;

  private static final int LAYOUT_THEMEMOREITEM = 15;

  private static final int LAYOUT_THEMEPREITEM = 16;

  private static final int LAYOUT_THEMEPREVIEWCONFIGLAYOUT = 17;

  private static final int LAYOUT_THEMEPREVIEWITEM = 18;

  private static final int LAYOUT_THEMEPREVIEWLAYOUT = 19;

  private static final int LAYOUT_THEMETABACTIVITY = 20;

  private static final int LAYOUT_WALLPAPERCATEGORYVIEW = 21;

  private static final int LAYOUT_WALLPAPEREACHCATEGORYACTIVITY = 22;

  private static final int LAYOUT_WALLPAPERFEEDITEMVIEW = 23;

  private static final int LAYOUT_WALLPAPERLATESTVIEWLIST = 24;

  private static final int LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT = 25;

  /**
   * The initial capacity of 25 matches the 25 puts below, so the array is sized for every entry
   * from the start.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Keys are R.layout ids and values are the codes above; each of the 25 layouts is put exactly
    // once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_title_bar_layout, LAYOUT_DETAILTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_shape_item, LAYOUT_ICONSHAPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallpaper_new_detail_activity, LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wp_detail_fragment, LAYOUT_LAYOUTWPDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wp_preview_item, LAYOUT_LAYOUTWPPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_wallpaper_tab_activity, LAYOUT_LIVEWALLPAPERTABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_tab_activity, LAYOUT_MINETABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_wallpaper_activity, LAYOUT_PLAYWALLPAPERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_wallpaper_activity, LAYOUT_SETWALLPAPERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_store_layout, LAYOUT_SIMPLESTORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_detail_layout, LAYOUT_THEMEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_feed_view, LAYOUT_THEMEFEEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_latest_view_item, LAYOUT_THEMELATESTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_lib_search_layout, LAYOUT_THEMELIBSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_more_item, LAYOUT_THEMEMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_pre_item, LAYOUT_THEMEPREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_preview_config_layout, LAYOUT_THEMEPREVIEWCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_preview_item, LAYOUT_THEMEPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_preview_layout, LAYOUT_THEMEPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_tab_activity, LAYOUT_THEMETABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_category_view, LAYOUT_WALLPAPERCATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_each_category_activity, LAYOUT_WALLPAPEREACHCATEGORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_feed_item_view, LAYOUT_WALLPAPERFEEDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_latest_view_list, LAYOUT_WALLPAPERLATESTVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_preview_bottom_bar_layout, LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT);
  }

  /**
   * Lists the mappers for layouts outside this table so the caller can consult them too; the
   * capacity of 4 equals the four adds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.extra.iconshape.DataBinderMapperImpl());
    result.add(new com.liveeffectlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for any layoutId that was not put into the lookup. For a known layout, it throws
   * when the root has no tag or a different tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.theme_tab_activity maps to 20, which selects LAYOUT_THEMETABACTIVITY
    // below. An id that is not in the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view from an unrelated layout still
      // yields null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 25 has a case here, so a positive code always either returns a
      // binding or throws and never reaches the null at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_DETAILTITLEBARLAYOUT: {
          // String.equals against the exact expected text, so a tag of another type, or any other
          // text, falls through to the exception.
          if("layout/detail_title_bar_layout_0".equals(tag)) {
            return new DetailTitleBarBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for detail_title_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONSHAPEITEM: {
          if("layout/icon_shape_item_0".equals(tag)) {
            return new IconShapeItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for icon_shape_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY: {
          if("layout/layout_wallpaper_new_detail_activity_0".equals(tag)) {
            return new WallpaperNewDetailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_wallpaper_new_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWPDETAILFRAGMENT: {
          if("layout/layout_wp_detail_fragment_0".equals(tag)) {
            return new WpDetailFragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_wp_detail_fragment is invalid. Received: " + tag);
        }
        // This binding's constructor takes a View array, so the single view is wrapped in a
        // one-element array; the array overload below also builds it.
        case  LAYOUT_LAYOUTWPPREVIEWITEM: {
          if("layout/layout_wp_preview_item_0".equals(tag)) {
            return new WpPreviewItemBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_wp_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEWALLPAPERTABACTIVITY: {
          if("layout/live_wallpaper_tab_activity_0".equals(tag)) {
            return new LiveWallpaperTabBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for live_wallpaper_tab_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETABACTIVITY: {
          if("layout/mine_tab_activity_0".equals(tag)) {
            return new MineTabBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for mine_tab_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYWALLPAPERACTIVITY: {
          if("layout/play_wallpaper_activity_0".equals(tag)) {
            return new PlayWallpaperBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for play_wallpaper_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETWALLPAPERACTIVITY: {
          if("layout/set_wallpaper_activity_0".equals(tag)) {
            return new SetWallpaperBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for set_wallpaper_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLESTORELAYOUT: {
          if("layout/simple_store_layout_0".equals(tag)) {
            return new SimpleStoreBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for simple_store_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEDETAILLAYOUT: {
          if("layout/theme_detail_layout_0".equals(tag)) {
            return new ThemeDetailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEFEEDVIEW: {
          if("layout/theme_feed_view_0".equals(tag)) {
            return new ThemeFeedBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_feed_view is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMELATESTVIEWITEM: {
          if("layout/theme_latest_view_item_0".equals(tag)) {
            return new ThemeLatestItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_latest_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMELIBSEARCHLAYOUT: {
          if("layout/theme_lib_search_layout_0".equals(tag)) {
            return new ThemeLibSearchBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_lib_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEMOREITEM: {
          if("layout/theme_more_item_0".equals(tag)) {
            return new ThemeMoreItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEPREITEM: {
          if("layout/theme_pre_item_0".equals(tag)) {
            return new ThemePreItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_pre_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEPREVIEWCONFIGLAYOUT: {
          if("layout/theme_preview_config_layout_0".equals(tag)) {
            return new ThemePreviewConfigBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_preview_config_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEPREVIEWITEM: {
          if("layout/theme_preview_item_0".equals(tag)) {
            return new ThemePreviewItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEPREVIEWLAYOUT: {
          if("layout/theme_preview_layout_0".equals(tag)) {
            return new ThemePreviewBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMETABACTIVITY: {
          if("layout/theme_tab_activity_0".equals(tag)) {
            return new ThemeTabBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_tab_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERCATEGORYVIEW: {
          if("layout/wallpaper_category_view_0".equals(tag)) {
            return new WallpaperCategoryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_category_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPEREACHCATEGORYACTIVITY: {
          if("layout/wallpaper_each_category_activity_0".equals(tag)) {
            return new WallpaperEachCategoryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_each_category_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERFEEDITEMVIEW: {
          if("layout/wallpaper_feed_item_view_0".equals(tag)) {
            return new WallpaperFeedItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_feed_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERLATESTVIEWLIST: {
          if("layout/wallpaper_latest_view_list_0".equals(tag)) {
            return new WallpaperLatestListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_latest_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT: {
          if("layout/wallpaper_preview_bottom_bar_layout_0".equals(tag)) {
            return new WallpaperPreviewBottomBarBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_preview_bottom_bar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code is 0, that is, for a layout that is not in the lookup.
    return null;
  }

  /**
   * Multi-root variant that recognizes only layout_wp_preview_item. Every other layout returns
   * null, including those the single-view method accepts.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views go to the binding as they are.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTWPPREVIEWITEM: {
          if("layout/layout_wp_preview_item_0".equals(tag)) {
            return new WpPreviewItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_wp_preview_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a code of 0 and for any positive code other than this layout's.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id; a null tag, or one missing from
   * LayoutIdMap.keys, gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, so a missing key returns 0 instead of
    // throwing NullPointerException.
    final Integer tmpVal = LayoutIdMap.keys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through BrIdStrings.keys; this method adds no range
   * check or default of its own.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return BrIdStrings.keys.get(localId);
  }
}

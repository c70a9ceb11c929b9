// Stand-in for the androidx data-binding runtime class DataBinderMapperImpl (adapters library).
package androidx.databinding.library.baseAdapters;

import android.view.View;
import androidx.databinding.*;

/** A mapper for a module with no bound layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
  public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
    return null;
  }

  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Always null here, whereas the real mapper names known BR ids.
   */
  public String convertBrIdToString(int id) {
    return null;
  }
}

package bindingmaps;

import com.model.x.launcher.R;
import com.welrovan.theme.DataBinderMapperImpl;
import java.lang.reflect.Field;
import java.util.HashMap;

/** Root tag "layout/<name>_0" to the layout id, for the layouts the theme mapper lists. */
public class LayoutIdMap {
  public static final HashMap<String, Integer> keys = new HashMap<>(25);

  static {
    try {
      for (Field f : R.layout.class.getFields()) {
        int id = f.getInt(null);
        // Only layout ids that are keys of the theme mapper's lookup are kept; every other layout
        // field is skipped.
        if (DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.indexOfKey(id) >= 0) {
          keys.put("layout/" + f.getName() + "_0", id);
        }
      }
    } catch (IllegalAccessException e) {
      // getFields returns only public fields, so this access failure is not expected here.
      throw new AssertionError(e);
    }
  }
}

package bindingmaps;

import android.util.SparseArray;

/** BR id to its name; the module's layouts bind no variables, so only "_all" is known. */
public class BrIdStrings {
  /**
   * Capacity 1, since id 0, "_all", is the only entry ever put in.
   */
  public static final SparseArray<String> keys = new SparseArray<>(1);

  static {
    keys.put(0, "_all");
  }
}

/*
 * Runs under Robolectric: saves two shortcuts, starts the Launcher and then the eye protection
 * screen, and prints each screen's view tree; it asserts nothing. print walks the tree depth
 * first, indenting two spaces per level. Each line shows the class, the resource entry name, any
 * text, and whether the view is hidden.
 */
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallevia.launcher.Launcher;
import com.jallevia.launcher.LauncherModel;
import com.jallevia.launcher.ShortcutInfo;
import com.welrovan.sidebar.EyeProtectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app under Robolectric and prints what each screen shows: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        String[][] items = {{"Clock", "com.android.deskclock"}, {"Phone", "com.android.dialer"}};
        for (int i = 0; i < items.length; i++) {
            ShortcutInfo s = new ShortcutInfo();
            s.title = items[i][0];
            s.intent = Intent.makeMainActivity(new ComponentName(items[i][1], items[i][1] + ".Main"));
            // Puts the two shortcuts in columns 0 and 1.
            s.cellX = i;
            LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), s);
        }
        show(Robolectric.buildActivity(Launcher.class).setup().get());
        show(Robolectric.buildActivity(EyeProtectionActivity.class).setup().get());
    }

    static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        print(activity.findViewById(android.R.id.content), "");
    }

    static void print(View v, String indent) {
        // Only ids above 0xffffff are looked up as resource entries; smaller ones, such as
        // generated ids or NO_ID, print without a name.
        String id = v.getId() > 0xffffff ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // INVISIBLE and GONE both print as " (hidden)".
        System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        // A view that is not a ViewGroup ends the loop at once, so a leaf prints a single line.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}

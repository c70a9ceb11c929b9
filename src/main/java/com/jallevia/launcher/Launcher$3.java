package com.jallevia.launcher;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.model.x.launcher.R;

/** Long press on a workspace icon: a popup to open its app or close; one popup at a time. */
final class Launcher$3 implements View.OnLongClickListener {
    final Launcher this$0;
    final boolean[] showing = {false};

    Launcher$3(Launcher launcher) {
        this$0 = launcher;
    }

    @Override
    public boolean onLongClick(View icon) {
        if (!showing[0]) {
            LinearLayout box = new LinearLayout(this$0);
            PopupWindow popup = new PopupWindow(box, -2, -2);
            Launcher.add(box, new Button(this$0), R.string.open).setOnClickListener(new Launcher$112(3, this, icon));
            Launcher.add(box, new Button(this$0), R.string.close).setOnClickListener(new Launcher$112(2, popup, showing));
            showing[0] = true;
            popup.showAsDropDown(icon);
        }
        return true;
    }
}

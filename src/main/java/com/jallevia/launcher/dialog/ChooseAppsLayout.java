/*
 * Builds a vertical white panel with a checkbox above a ListView of app titles. The adapter holds
 * titles only, in the order of the apps list, so position n in mList is element n of apps.
 * isSetDefault reads the checkbox at the moment it is called.
 */
package com.jallevia.launcher.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jallevia.launcher.ItemInfo;
import com.model.x.launcher.R;

import java.util.List;

/** Lists apps by title, in the order given, under a "set as default" check. */
public class ChooseAppsLayout extends LinearLayout {
    public final CheckBox mSetDefault;
    public final ListView mList;

    public ChooseAppsLayout(Context c, List<? extends ItemInfo> apps) {
        super(c);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        mSetDefault = new CheckBox(c);
        mSetDefault.setText(R.string.set_default);
        addView(mSetDefault);
        mList = new ListView(c);
        // The simple_list_item_1 layout shows one text row per entry, here the title.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(c, android.R.layout.simple_list_item_1);
        // An empty list leaves the ListView blank, so only the checkbox shows.
        for (ItemInfo app : apps) {
            adapter.add(app.title);
        }
        mList.setAdapter(adapter);
        addView(mList);
    }

    public boolean isSetDefault() {
        return mSetDefault.isChecked();
    }
}

/*
 * Renders one settings row that is either an on/off switch or a time entry, depending on the
 * isTime attribute, and sends its clicks into the owning EyeProtectionActivity. The constructor
 * reads the XML attributes first and then inflates the row, so title and isTime are set before the
 * children are configured. A click flips checked, repaints the switch on switch rows, and then
 * branches on switchId. The main switch and the timing switch store and apply their state, while
 * the two time rows open a 24-hour TimePickerDialog. When a switch row cannot finish because the
 * MiuiCompat guide or an overlay permission request is shown, it is set back to unchecked through
 * setChecked.
 */
package com.welrovan.sidebar.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrovan.sidebar.EyeProtectionActivity;
import com.model.x.launcher.R;

import java.util.Calendar;

import eyesettings.EyeProtectionSettings;

import timepicker.EndTimeSetListener;
import timepicker.StartTimeSetListener;

import prefs.PreferenceHelper;

import miui.MiuiCompat;

import overlay.OverlayPermission;

import callback.SwitchCallback;

/**
 * Switch row used on the eye protection settings screen.
 */
public class SwitchView extends FrameLayout implements View.OnClickListener {
    /**
     * Resource id that onClick compares to pick an action; this class never sets it. Any id other
     * than the four handled in onClick makes a click only flip checked.
     */
    public int switchId;
    public String title;
    
    // show as a normal switch button or a setting entry
    public boolean isTime;
    /**
     * Current on/off state. It is flipped by every accepted click, even on time rows, and set
     * without any side effects by setChecked.
     */
    public boolean checked;
    /**
     * Gate read by onClick; setActive keeps it in step with View.setEnabled.
     */
    public boolean enabled;
    
    // Component instances.
    public View divider;
    public TextView titleTv;
    public ImageView onOffSwitch;
    public RelativeLayout timeLayout;
    public TextView timeTv;
    /**
     * Must be the EyeProtectionActivity itself, because onClick casts it to that class and any
     * other SwitchCallback would throw ClassCastException. While it is null, clicks do nothing.
     */
    public SwitchCallback listener;
    
    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public SwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        // Defaults set before the attributes are read; isTime stays false and title stays null
        // when the XML omits them.
        checked = false;
        enabled = true;
        
        // Get the custom attributes of this view.
        final TypedArray ta = context.obtainStyledAttributes(attrs, com.welrovan.sidebar.R.styleable.SwitchView);
        final int n = ta.getIndexCount();
        // Walks only the attributes actually present in the XML, so missing ones keep their field
        // defaults.
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case R.styleable.SwitchView_isTime:
                    isTime = ta.getBoolean(attr, false);
                    break;
                
                case R.styleable.SwitchView_title:
                    title = ta.getString(attr);
                    break;
            }
        }
        // Recycled once both values are copied out; the TypedArray must not be read after this.
        ta.recycle();
        
        // Must run after the attribute loop, because initializeViews uses title and isTime.
        initializeViews(context);
    }
    
    private void initializeViews(Context context) {
        // Inflated with attachToRoot false and added only at the end, so every child is looked up
        // and configured before the row joins this frame.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.switch_view, this, false);
        
        // clickable row
        RelativeLayout eyeContent = view.findViewById(R.id.eye_content);
        // Clicks are taken on the inner row, not on this FrameLayout, so onClick receives the
        // eye_content view.
        eyeContent.setOnClickListener(this);
        
        divider = view.findViewById(R.id.eye_protection_divider);
        titleTv = view.findViewById(R.id.eye_title);
        titleTv.setText(title);
        onOffSwitch = view.findViewById(R.id.eye_switch);
        
        // regular time to turn on
        timeLayout = view.findViewById(R.id.eye_time);
        timeTv = view.findViewById(R.id.time);
        
        // Each row shows exactly one of the two controls: a time row hides the switch image, and a
        // switch row hides the time area.
        if (isTime) {
            onOffSwitch.setVisibility(GONE);
        } else {
            timeLayout.setVisibility(GONE);
        }
        
        addView(view);
    }
    
    /**
     * Only stores the flag and repaints the switch image; it does not go through onClick, so no
     * preference, filter or permission step follows.
     */
    public final void setChecked(boolean checked) {
        this.checked = checked;
        
        Drawable switchBackground = checked
                ? getResources().getDrawable(R.drawable.switch_press)
                : getResources().getDrawable(R.drawable.switch_normal);
        onOffSwitch.setBackgroundDrawable(switchBackground);
    }
    
    /**
     * Deactivating sets both the framework enabled flag and the enabled field, and onClick checks
     * only the field.
     */
    public final void setActive(boolean active) {
        // Dark title when active, gray title when not.
        int titleColor = active
                ? getResources().getColor(R.color.switch_title_dark_color)
                : getResources().getColor(R.color.switch_title_gray_color);
        titleTv.setTextColor(titleColor);
        this.setEnabled(active);
        this.enabled = active;
    }
    
    @Override
    public final void onClick(View v) {
        // Ignored while there is no listener or the row is inactive. checked is flipped before any
        // permission check, so switch paths that fail later undo it with setChecked(false).
        if (listener != null && enabled) {
            checked = !checked;
            
            if (!isTime) {
                // Change switch background.
                Drawable switchBackground = checked
                        ? getResources().getDrawable(R.drawable.switch_press)
                        : getResources().getDrawable(R.drawable.switch_normal);
                onOffSwitch.setBackgroundDrawable(switchBackground);
            }
            
            int id = switchId;
            EyeProtectionActivity activity = (EyeProtectionActivity) listener;
            // switch to turn off again when the action could not be completed
            SwitchView toReset;
            if (id == R.id.eye_protection_switch) {
                // The assignment inside the condition copies the activity's main switch state into
                // eyeProtectionOn. The guide is shown only when turning on, when Build.BRAND
                // equals the literal, when getMiuiVersion() is above 8 or needsPermission is set,
                // and when the MiuiCompat permission is missing. The new state is read from
                // activity.eyeProtectionSwitch, so that field must be this row for the flip above
                // to count.
                if ((activity.eyeProtectionOn = activity.eyeProtectionSwitch.checked)
                        && TextUtils.equals("Xiaomi", Build.BRAND)
                        && (MiuiCompat.getMiuiVersion() > 8 || MiuiCompat.needsPermission)
                        && !MiuiCompat.hasMiuiPermission(activity)) {
                    activity.showMiuiPermissionGuide();
                } else {
                    // Turning off needs no permission. Turning on goes ahead when needsPermission
                    // is false or the overlay can already be drawn; otherwise it falls through to
                    // requestOverlayPermission.
                    if (!activity.eyeProtectionOn || !MiuiCompat.needsPermission || OverlayPermission.canDraw(activity)) {
                        EyeProtectionSettings.setEyeProtectionOn(activity, activity.eyeProtectionOn);
                        // Writes 0 to pref_desktop_color_layer on both the on path and the off
                        // path, before the effect changes.
                        PreferenceHelper.getInstance(activity).putInt(0, PreferenceHelper.getPrefsName(activity),
                                "pref_desktop_color_layer");
                        // The effect is applied through layerView when useLayerView is set,
                        // otherwise through colorFilter. Both on branches return early, so the
                        // switch is not reset.
                        if (activity.eyeProtectionOn) {
                            if (activity.useLayerView) {
                                activity.layerView.show();
                                return;
                            }
                            activity.colorFilter.start();
                            return;
                        }
                        if (activity.useLayerView) {
                            activity.layerView.hide();
                        } else {
                            activity.colorFilter.stop();
                        }
                        // Stores the day of month, 1 to 31, as the value. Turning off with timing
                        // off, or outside the protection period, stores nothing and shows no
                        // toast.
                        if (EyeProtectionSettings.isTimingOn(activity) && activity.isInProtectionTime()) {
                            // remember the day the user turned it off inside the scheduled period
                            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                            PreferenceHelper.getInstance(activity).putInt(day, PreferenceHelper.getPrefsName(activity),
                                    "pref_eye_protection_mode_regular_tag");
                            Toast.makeText(activity, "Eye protection mode will turn on at the next available time.",
                                    Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                    activity.requestOverlayPermission();
                }
                // Reached only after the guide was shown or overlay permission was requested, so
                // the main switch is turned back off below.
                toReset = activity.eyeProtectionSwitch;
            } else {
                // Rows other than the timing switch are handled inside this block; the timing
                // switch continues after it.
                if (id != R.id.eye_protection_timing_switch) {
                    if (id == R.id.eye_turn_on_time) {
                        // Time rows use the same guide test, without the checked condition. They
                        // return without a reset because they have no switch image to undo.
                        if (TextUtils.equals("Xiaomi", Build.BRAND)
                                && (MiuiCompat.getMiuiVersion() > 8 || MiuiCompat.needsPermission)
                                && !MiuiCompat.hasMiuiPermission(activity)) {
                            activity.showMiuiPermissionGuide();
                            return;
                        }
                        if (!MiuiCompat.needsPermission || OverlayPermission.canDraw(activity)) {
                            // The stored time is read as text with a colon, so 22:30 splits into
                            // hour 22 and minute 30 for the picker. Text without a colon, or with
                            // non-digits, would throw here.
                            String[] parts = EyeProtectionSettings.getStartTime(activity).split(":");
                            int hour = Integer.valueOf(parts[0]);
                            int minute = Integer.valueOf(parts[1]);
                            // The final true opens the picker in 24-hour mode.
                            new TimePickerDialog(activity, new StartTimeSetListener(activity), hour, minute, true).show();
                            return;
                        }
                    } else {
                        // Any switchId outside the four handled ids returns here, with checked
                        // already flipped and nothing else done.
                        if (id != R.id.eye_end_time) {
                            return;
                        }
                        if (TextUtils.equals("Xiaomi", Build.BRAND)
                                && (MiuiCompat.getMiuiVersion() > 8 || MiuiCompat.needsPermission)
                                && !MiuiCompat.hasMiuiPermission(activity)) {
                            activity.showMiuiPermissionGuide();
                            return;
                        }
                        if (!MiuiCompat.needsPermission || OverlayPermission.canDraw(activity)) {
                            String[] parts = EyeProtectionSettings.getEndTime(activity).split(":");
                            int hour = Integer.valueOf(parts[0]);
                            int minute = Integer.valueOf(parts[1]);
                            new TimePickerDialog(activity, new EndTimeSetListener(activity), hour, minute, true).show();
                            return;
                        }
                    }
                    // Permission missing for a time row: it is requested, and the method returns
                    // without resetting anything.
                    activity.requestOverlayPermission();
                    return;
                }
                // Read from the activity's timingSwitch field, so that field must be this row for
                // the flip above to count.
                boolean timing = activity.timingSwitch.checked;
                if (timing && TextUtils.equals("Xiaomi", Build.BRAND)
                        && (MiuiCompat.getMiuiVersion() > 8 || MiuiCompat.needsPermission)
                        && !MiuiCompat.hasMiuiPermission(activity)) {
                    activity.showMiuiPermissionGuide();
                } else {
                    if (!timing || !MiuiCompat.needsPermission || OverlayPermission.canDraw(activity)) {
                        // commit() writes synchronously, so the preference is stored before
                        // scheduleTiming runs.
                        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                .putBoolean("pref_protection_timing", timing).commit();
                        if (timing) {
                            activity.scheduleTiming();
                        }
                        // This goes through setChecked, which changes only the main switch's
                        // picture and its checked field.
                        if (timing && activity.isInProtectionTime()) {
                            activity.eyeProtectionSwitch.setChecked(true);
                        }
                        return;
                    }
                    activity.requestOverlayPermission();
                }
                toReset = activity.timingSwitch;
            }
            // Shared exit for both switch branches that showed the guide or requested permission:
            // the affected switch row returns to unchecked.
            toReset.setChecked(false);
        }
    }
}

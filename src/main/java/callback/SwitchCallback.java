package callback;

/** Marks the listener of a SwitchView; SwitchView casts it to EyeProtectionActivity. */
public interface SwitchCallback {
}

package photogrid.photoeditor.libsticker.config.prefs;

/**
 * Prefs names of the sticker panel. Under LOCK_PREFS_KEY a locked group's name holds a value once
 * the group is unlocked.
 */
public final class StickerConfigKeys {

    public static final String LOCK_PREFS_KEY = "sticker_lock";

    /**
     * Nobody creates an instance; the class only holds constants.
     */
    private StickerConfigKeys() {
    }
}

/*
 * Holds shared static tables of drawable resource ids for quote backgrounds, plus a mutable
 * display-mode flag that the listeners read and write. Because every field is static, all screens
 * see the same values.
 */
package com.RalriNor.myThoughts;

/**
 * BackgroundSelectedListener checks a chosen position against the length of backgroundIds, so its
 * entries map one-to-one to selectable indexes 0 to 15.
 */
public final class BackgroundResources {
    public static final int[] emptyIds = {};

    /**
     * This array holds the resource IDs of the backgrounds to use for quotes.
     */
    public static final Integer[] backgroundIds = {
        R.drawable.menubackground, R.drawable.widgetbackground1,
        R.drawable.widgetbackground2, R.drawable.widgetbackground3,
        R.drawable.widgetbackground5, R.drawable.widgetbackground6,
        R.drawable.widgetbackground7, R.drawable.widgetbackground8,
        R.drawable.widgetbackground9, R.drawable.widgetbackground10,
        R.drawable.back_leather, R.drawable.back_blue,
        R.drawable.back_sky, R.drawable.back_lake,
        R.drawable.back_canyon, R.drawable.back_pink
    };

    /**
     * Has its own order: it starts with widget_quotes, reorders the shared entries and appends
     * three glossy button drawables. Index 3 here is therefore not the drawable at index 3 of
     * backgroundIds.
     */
    public static final Integer[] pickerBackgroundIds = {
        R.drawable.widget_quotes, R.drawable.back_leather,
        R.drawable.back_blue, R.drawable.back_sky,
        R.drawable.back_lake, R.drawable.back_canyon,
        R.drawable.back_pink, R.drawable.menubackground,
        R.drawable.widgetbackground1, R.drawable.widgetbackground2,
        R.drawable.widgetbackground3,
        R.drawable.widgetbackground5, R.drawable.widgetbackground6,
        R.drawable.widgetbackground7, R.drawable.widgetbackground8,
        R.drawable.widgetbackground9, R.drawable.widgetbackground10,
        R.drawable.btn_black_glossy, R.drawable.btn_blue_glossy,
        R.drawable.btn_army_glossy
    };

    /**
     * 0 means quotes are shown, and FavoritesToggleListener treats any other value as favorites
     * mode. That listener resets it to 0 when no favorites remain.
     */
    public static int displayMode = 0;
}

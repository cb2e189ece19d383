/*
 * Collects static int arrays of attribute resource ids, each either a framework android.R.attr
 * constant or a literal numeric id. Context.obtainStyledAttributes takes arrays of this shape and
 * returns a TypedArray indexed by each entry's position. Reordering entries therefore changes
 * which index reads which attribute. Several arrays are empty and hold no attributes at all.
 */
package com.RalriNor.myThoughts;

public final class Styleable {
    /**
     * Holds only the framework layout_gravity attribute, read at index 0.
     */
    public static final int[] attrsB = {android.R.attr.layout_gravity};
    /**
     * Holds only the framework minWidth attribute, read at index 0.
     */
    public static final int[] attrsC = {android.R.attr.minWidth};
    public static final int[] attrsD = {};
    /**
     * Six literal ids and no framework entry, occupying indexes 0 to 5.
     */
    public static final int[] attrsE = {
        2130903088, 2130903089, 2130903119, 2130903195, 2130903285, 2130903319
    };
    public static final int[] attrsF = {
        2130903177, 2130903206
    };
    public static final int[] attrsG = {
        2130903074, 2130903075, 2130903076
    };
    /**
     * Puts framework layout at index 0, followed by six literal ids at indexes 1 to 6.
     */
    public static final int[] attrsH = {
        android.R.attr.layout, 2130903103, 2130903213, 2130903214, 2130903226, 2130903269,
        2130903271
    };
    public static final int[] attrsI = {
        android.R.attr.src, 2130903277
    };
    public static final int[] attrsJ = {
        android.R.attr.thumb, 2130903307, 2130903308, 2130903309
    };
    /**
     * Framework text and compound-drawable attributes: textAppearance at index 0, then the top,
     * bottom, left, right, start and end drawables at indexes 1 to 6.
     */
    public static final int[] attrsK = {
        android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom,
        android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart,
        android.R.attr.drawableEnd
    };
    public static final int[] attrsL = {
        android.R.attr.textAppearance, 2130903292
    };
    public static final int[] attrsM = {};
    public static final int[] attrsN = {2130903252};
    /**
     * Holds galleryItemBackground alone, so its value is read at index 0.
     */
    public static final int[] itemBackgroundAttrs = {android.R.attr.galleryItemBackground};
    public static final int[] attrsP = {2130903083};
    /**
     * Framework minWidth and minHeight take indexes 0 and 1, followed by eleven literal ids at
     * indexes 2 to 12.
     */
    public static final int[] attrsQ = {
        android.R.attr.minWidth, android.R.attr.minHeight, 2130903109, 2130903110, 2130903111,
        2130903112, 2130903113,
        2130903114, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156
    };
    public static final int[] attrsR = {
        android.R.attr.color, android.R.attr.alpha, 2130903084
    };
    public static final int[] attrsS = {
        android.R.attr.button, 2130903107, 2130903108
    };
    public static final int[] attrsT = {};
    public static final int[] attrsU = {};
    public static final int[] attrsV = {
        2130903185, 2130903186, 2130903187, 2130903188, 2130903189, 2130903190
    };
    public static final int[] attrsW = {
        2130903184, 2130903191, 2130903192
    };
    public static final int[] attrsX = {};
    /**
     * Framework layout gravity, width, height and weight, in that order at indexes 0 to 3.
     */
    public static final int[] attrsY = {
        android.R.attr.layout_gravity, android.R.attr.layout_width, android.R.attr.layout_height,
        android.R.attr.layout_weight
    };
    public static final int[] attrsZ = {
        android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset
    };
    public static final int[] attrsA = {};
    public static final int[] attrsUpperA = {
        2130903117, 2130903202, 2130903203
    };
    /**
     * Framework enabled, id, visible, menuCategory, orderInCategory and checkableBehavior, at
     * indexes 0 to 5.
     */
    public static final int[] attrsUpperB = {
        android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
        android.R.attr.menuCategory, android.R.attr.orderInCategory,
        android.R.attr.checkableBehavior
    };
    public static final int[] attrsUpperC = {};
    public static final int[] attrsUpperD = {};
    public static final int[] attrsUpperE = {
        2130903158, 2130903183, 2130903254, 2130903270
    };
    public static final int[] attrsUpperF = {
        android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, 2130903230
    };
    public static final int[] attrsUpperG = {2130903279};
    public static final int[] attrsUpperH = {
        2130903231, 2130903234
    };
    public static final int[] attrsUpperI = {};
    public static final int[] attrsUpperJ = {};
    public static final int[] attrsUpperK = {
        2130903104, 2130903131, 2130903255
    };
    public static final int[] attrsUpperL = {};
    /**
     * Framework entries, popupBackground, prompt and dropDownWidth at indexes 0 to 3, with one
     * literal id at index 4.
     */
    public static final int[] attrsUpperM = {
        android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt,
        android.R.attr.dropDownWidth, 2130903241
    };
    public static final int[] attrsUpperN = {};
    public static final int[] attrsUpperO = {};
    public static final int[] attrsUpperP = {};
    public static final int[] attrsUpperQ = {
        android.R.attr.theme, android.R.attr.focusable, 2130903232, 2130903233, 2130903302
    };
    public static final int[] attrsUpperR = {
        android.R.attr.background, 2130903091, 2130903092
    };
    /**
     * Framework id, layout and inflatedId, at indexes 0 to 2.
     */
    public static final int[] attrsUpperS = {
        android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId
    };
    public static final int[] attrsUpperT = {
        2130903133, 2130903135, 2130903136, 2130903140, 2130903141, 2130903143
    };
    public static final int[] attrsUpperU = {
        2130903134, 2130903138, 2130903139, 2130903144
    };
    public static final int[] attrsUpperV = {
        2130903137, 2130903142
    };
}

package app.resources;

import quanovex.biz.numberspuzzle.R;

/**
 * Attribute ids that themed views read: their theme and their theme overlay.
 */
public final class Attr {
    public static final int theme = R.attr.theme;
    public static final int themeOverlay = R.attr.materialThemeOverlay;

    private Attr() {
    }
}

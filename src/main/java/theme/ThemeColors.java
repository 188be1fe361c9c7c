/*
 * Supplies tile colours. Four are fixed RGB values that ignore the theme, and two are read from
 * colour resources through the given context, so they follow its configuration, such as night
 * mode.
 */
package theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import quanovex.biz.numberspuzzle.R;

/**
 * Tile colours: plain tiles, tiles already in place (fixed) and the tile to place next
 * (highlight, with its label colour).
 */
public final class ThemeColors {
    public int getNumberColor() {
        return Color.rgb(33, 33, 33);
    }

    public int getCellColor() {
        return Color.rgb(236, 239, 241);
    }

    public int getBorderColor() {
        return Color.rgb(144, 164, 174);
    }

    public int getFixedColor() {
        return Color.rgb(165, 214, 167);
    }

    public int getHighlightColor(Context context) {
        return ContextCompat.getColor(context, R.color.tile_marked);
    }

    public int getLabelColor(Context context) {
        return ContextCompat.getColor(context, R.color.tile_label);
    }
}

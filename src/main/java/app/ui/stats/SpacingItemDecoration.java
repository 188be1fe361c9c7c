package app.ui.stats;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Декоратор для интервалов между элементами.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    /**
     * Конструктор.
     */
    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // If this value is NO_POSITION, the offsets are left as the superclass set them.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        outRect.top = spacing;
        outRect.left = spacing;
        outRect.right = spacing;
        // Only the item at state.getItemCount() - 1 gets bottom spacing. The others get 0, so neighbours are
        // separated by a single top spacing, not two.
        outRect.bottom = (position == state.getItemCount() - 1)
            ? spacing
            : 0;
    }
}

/*
 * Shows board-size choices as buttons in a RecyclerView and passes clicks on to one listener. Each
 * item's selected flag picks its view type, 1 for the selected layout and 0 otherwise, so a change
 * of selection refreshes the whole list. setItems copies the given items into the adapter's own
 * list.
 */
package quanovex.biz.numberspuzzle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import board.BoardSizeItem;

public final class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(BoardSizeItem item);
    }

    public static final Companion companion = new Companion();

    private final ArrayList<BoardSizeItem> items;
    private final LayoutInflater inflater;
    private OnItemClickListener listener;

    public TabAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * Selection is matched on each item's own getBoardSize(), not its list index. A full refresh is
     * needed because the view type of two items changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelected(int boardSize) {
        for (BoardSizeItem item : items) {
            item.setSelected(item.getBoardSize() == boardSize);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<BoardSizeItem> items) {
        // Copies the entries, so later changes to the caller's list are not seen until setItems
        // runs again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the listener at click time, so a listener set after binding still gets clicks; with no
     * listener the click is dropped.
     */
    private static void handleClick(TabAdapter adapter, BoardSizeItem item, View v) {
        OnItemClickListener clickListener = adapter.listener;
        if (null != clickListener) {
            clickListener.onItemClick(item);
        }
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the plain tab; any other value gets the selected layout.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_tab, parent, false);
            return new TabViewHolder(view);
        }
        View view = inflater.inflate(R.layout.item_tab_selected, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        BoardSizeItem item = items.get(position);
        return item.isSelected() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        BoardSizeItem item = items.get(position);

        holder.getButton().setText(item.getTitle());

        // Replaced on every bind, so a recycled button reports the item it now shows.
        holder.getButton().setOnClickListener(v -> handleClick(TabAdapter.this, item, v));
    }

    public static final class Companion {
        private Companion(){}
    }

    public final class TabViewHolder extends RecyclerView.ViewHolder {

        private final MaterialButton button;

        public TabViewHolder(View itemView) {
            super(itemView);

            // The inflated layout's root must be a MaterialButton, or this cast throws
            // ClassCastException.
            button = (MaterialButton) itemView;
        }

        public MaterialButton getButton() {
            return button;
        }
    }
}

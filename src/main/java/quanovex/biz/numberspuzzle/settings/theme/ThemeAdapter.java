/*
 * Recycler adapter that shows one radio button for each theme in the given array. Each bind sets
 * the button's label from the theme's string resource and checks it only when the theme matches
 * the one ThemeManager has saved. A click reaches the registered OnThemeSelectedListener, and
 * nothing happens when no listener is set. The adapter never changes the selection itself: the
 * listener must save the choice and request a rebind.
 */
package quanovex.biz.numberspuzzle.settings.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import quanovex.biz.numberspuzzle.R;

public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    private final LayoutInflater inflater;
    private OnThemeSelectedListener listener;
    private final Context context;
    private final ThemeManager.Theme[] items;

    /**
     * When no listener is registered, the click is ignored and the button keeps whatever state the
     * click gave it until the next bind.
     */
    private static final void onItemClicked(ThemeAdapter adapter, ThemeManager.Theme item, View view) {
        OnThemeSelectedListener listener = adapter.listener;
        if (listener != null) {
            listener.onThemeSelected(item);
        }

    }

    @Override
    public void onBindViewHolder(ThemeAdapter.ThemeViewHolder holder, int position) {
        ThemeManager.Theme item = this.items[position];
        holder.getRadioButton().setText(this.context.getText(item.getLabelRes()));
        // Reading the saved theme on every bind is what lets a rebind move the check mark to the
        // new choice.
        holder.getRadioButton().setChecked(ThemeManager.getTheme(this.context) == item);
        RadioButton radioButton = holder.getRadioButton();
        // A new listener is set on each bind because recycled views may now show a different
        // theme; it captures this position's item.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onItemClicked(ThemeAdapter.this, item, it);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }

    @Override
    public ThemeAdapter.ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_theme, parent, false);
        return new ThemeAdapter.ThemeViewHolder(view);
    }

    public final void setOnThemeSelectedListener(OnThemeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The items array is used as given and is indexed directly by adapter position.
     */
    public ThemeAdapter(Context context, ThemeManager.Theme[] items) {
        super();
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    public final class ThemeViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton radioButton;

        public final RadioButton getRadioButton() {
            return this.radioButton;
        }

        public ThemeViewHolder(View itemView) {
            super(itemView);
            // The cast requires the root view of item_theme to be a RadioButton.
            this.radioButton = (RadioButton) itemView;
        }
    }

    public interface OnThemeSelectedListener {
        void onThemeSelected(ThemeManager.Theme theme);
    }
}

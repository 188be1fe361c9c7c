/*
 * Shows a list of per-board-size statistics records as rows of a RecyclerView. onCreateViewHolder
 * inflates one row layout, and the view holder looks up its eight text views once per row.
 * onBindViewHolder then fills those views from the record at the given position, turning the board
 * size into a localized label and durations into text through DurationFormatter. The list is kept
 * by reference, so changes to it appear only after the adapter is notified.
 */
package app.ui.stats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import quanovex.biz.numberspuzzle.R;

import format.DurationFormatter;
import stats.BoardStats;

/**
 * Адаптер для вывода статистике по размеру игрового поля.
 */
public final class GameStatsAdapter extends RecyclerView.Adapter<GameStatsAdapter.StatsViewHolder> {
    /**
     * Read on every count and bind; an empty list gives zero rows and onBindViewHolder is never
     * called.
     */
    private final List<BoardStats> items;
    private final LayoutInflater inflater;
    private final Context context;

    /**
     * Конструктор.
     */
    public GameStatsAdapter(Context context, List<BoardStats> items) {
        this.context = context;
        this.items = items;
        // Created once from the same context and reused for every inflated row.
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBindViewHolder(StatsViewHolder holder, int position) {
        BoardStats item = items.get(position);
        // Only sizes 4, 5, 6, 7 and 10 have their own label; 3 and any other value fall to the
        // default, so a record with size 8 would be shown as 3x3.
        String boardSize = switch (item.getBoardSize()) {
            case 4 -> context.getString(R.string.board_size_4x4);
            case 5 -> context.getString(R.string.board_size_5x5);
            case 6 -> context.getString(R.string.board_size_6x6);
            case 7 -> context.getString(R.string.board_size_7x7);
            case 10 -> context.getString(R.string.board_size_10x10);
            default -> context.getString(R.string.board_size_3x3);
        };
        holder.getBoardSize().setText(boardSize);
        // Counts and move figures are shown through String.valueOf, with no locale-specific number
        // formatting.
        holder.getTotalGames().setText(String.valueOf(item.getTotalGamesPlayed()));
        holder.getMinMoves().setText(String.valueOf(item.getMinMoves()));
        holder.getMaxMoves().setText(String.valueOf(item.getMaxMoves()));
        holder.getAverageMoves().setText(String.valueOf(item.getAverageMoves()));
        // Time values are formatted by DurationFormatter rather than printed raw.
        holder.getMinTime().setText(DurationFormatter.format(item.getMinTime()));
        holder.getMaxTime().setText(DurationFormatter.format(item.getMaxTime()));
        holder.getAverageTime().setText(DurationFormatter.format(item.getAverageTime()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself, and the
        // parent here only supplies layout parameters.
        View item = inflater.inflate(R.layout.item_stats, parent, false);
        return new StatsViewHolder(item);
    }

    /**
     * "Холдер" для VIEW-компонента.
     */
    public final class StatsViewHolder extends RecyclerView.ViewHolder {
        private final TextView boardSize;
        private final TextView totalGames;
        private final TextView minMoves;
        private final TextView maxMoves;
        private final TextView averageMoves;
        private final TextView minTime;
        private final TextView maxTime;
        private final TextView averageTime;

        /**
         * Конструктор.
         */
        public StatsViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in item_stats; a missing one leaves its field null, and the
            // matching setText in onBindViewHolder would then throw.
            this.boardSize = itemView.findViewById(R.id.textViewBoardSize);
            this.totalGames = itemView.findViewById(R.id.textViewTotalGames);
            this.minMoves = itemView.findViewById(R.id.textViewMinMoves);
            this.maxMoves = itemView.findViewById(R.id.textViewMaxMoves);
            this.averageMoves = itemView.findViewById(R.id.textViewAverageMoves);
            this.minTime = itemView.findViewById(R.id.textViewMinTime);
            this.maxTime = itemView.findViewById(R.id.textViewMaxTime);
            this.averageTime = itemView.findViewById(R.id.textViewAverageTime);
        }

        /**
         * Возвращает UI-компонент содержащий среднее количество ходов.
         */
        public final TextView getAverageMoves() {
            // Each getter returns a view cached by the constructor; onBindViewHolder is the caller
            // that writes text into them.
            return averageMoves;
        }

        /**
         * Возвращает UI-компонент содержащий среднее время игры.
         */
        public final TextView getAverageTime() {
            return averageTime;
        }

        /**
         * Возвращает UI-компонент содержащий размер игрового поля.
         */
        public final TextView getBoardSize() {
            return boardSize;
        }

        /**
         * Возвращает UI-компонент содержащий максимальное количество ходов.
         */
        public final TextView getMaxMoves() {
            return maxMoves;
        }

        /**
         * Возвращает UI-компонент содержащий максимальное время игры.
         */
        public final TextView getMaxTime() {
            return maxTime;
        }

        /**
         * Возвращает UI-компонент содержащий минимальное количество ходов.
         */
        public final TextView getMinMoves() {
            return minMoves;
        }

        /**
         * Возвращает UI-компонент содержащий минимальное время игры.
         */
        public final TextView getMinTime() {
            return minTime;
        }

        /**
         * Возвращает UI-компонент содержащий количество игр.
         */
        public final TextView getTotalGames() {
            // Shows the total number of games played for this board size.
            return totalGames;
        }
    }
}

/*
 * Models an N×N sliding-number grid as a list of rows of tiles, plus a move counter. shuffle
 * flattens the grid with toRow, permutes every tile but the last, and appends an empty tile. It
 * then rebuilds the grid through fillFromRow, which takes its width from the current row count, so
 * the grid must already hold rows. markMatches compares two grids of equal size position by
 * position, then lets updateFlags mark at most one tile. The grid parcels as a row count followed
 * by each row, and the Parcel constructor reads them back in that order.
 */
package quanovex.biz.numberspuzzle;

import android.os.Parcel;
import android.os.Parcelable;

import logging.Logger;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class PuzzleNumberArray extends ArrayList<PuzzleNumberRow> implements Parcelable {

    /**
     * Not written to the Parcel, so a grid rebuilt from one starts at 0.
     */
    private int moves = 0;

    private final Random random = new Random();

    public PuzzleNumberArray() {
        super();
    }

    protected PuzzleNumberArray(Parcel in) {
        super();

        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            this.add((PuzzleNumberRow) in.readParcelable(PuzzleNumberRow.class.getClassLoader()));
        }
    }

    /**
     * Counts pairs i<v where both values are non-zero and the earlier one is larger, so empty
     * tiles (0) never count. For {2, 1, 3, 0} with gridSize 2, only the pair 2,1 counts, giving 1.
     */
    private int countInversions(final int[] values, final int gridSize) {
        if (values.length <= 0) return 0;

        int inversions = 0;
        final int elementCount = gridSize * gridSize;
        for (int i = 0; i < elementCount - 1; i++) {
            for (int v = i + 1; v < elementCount; v++) {
                if (values[i] != 0 && values[v] != 0) {
                    if (values[i] > values[v]) inversions++;
                }
            }
        }
        return inversions;
    }

    // Marks the tile that belongs at the first position not yet matching the other grid.
    private void updateFlags(final PuzzleNumberArray other) {
        // Finds the first position, in row-major order, whose tile here is not highlighted. It
        // then scans this grid and sets each tile's mark to whether it holds the other grid's
        // value there, returning at the first match. Tiles scanned before the match therefore end
        // up unmarked.
        for (int r = 0; r < other.size(); r++) {
            PuzzleNumberRow theirRow = other.get(r);
            for (int c = 0; c < other.size(); c++) {
                if (get(r).get(c).isHighlighted()) continue;

                PuzzleNumber theirNumber = theirRow.get(c);
                for (int row = 0; row < size(); row++) {
                    PuzzleNumberRow thisRow = get(row);
                    for (int col = 0; col < size(); col++) {
                        PuzzleNumber thisNumber = thisRow.get(col);
                        thisNumber.setMarked(thisNumber.hasSameValue(theirNumber));
                        if (thisNumber.hasSameValue(theirNumber)) return;
                    }
                }
            }
        }
    }

    /**
     * Counts an even number of inversions as solvable; 1 inversion gives false.
     */
    private boolean isSolvable() {
        final int inversions = countInversions(flattenValues(), size());
        return inversions % 2 == 0;
    }

    private int[] flattenValues() {
        final int[] flat = new int[size() * size()];
        int idx = 0;
        for (int r = 0; r < size(); r++) {
            for (int c = 0; c < size(); c++) {
                flat[idx++] = get(r).get(c).getValue();
            }
        }
        return flat;
    }

    public void fillFromRow(PuzzleNumberRow row) {
        if (row.size() <= 0) return;

        int ridx = 0;
        // Read before clear(), which would make size() 0. For a 4×4 grid this is 4, so 16 entries
        // of row are read row-major into new tiles.
        int gridSize = size();
        clear();
        for (int r = 0; r < gridSize; r++) {
            PuzzleNumberRow numberRow = new PuzzleNumberRow();
            for (int c = 0; c < gridSize; c++) {
                PuzzleNumber puzzleNumber = new PuzzleNumber(row.get(ridx++));
                numberRow.add(puzzleNumber);
            }
            this.add(numberRow);
        }
    }

    public String getMovesText() {
        return String.format(Locale.getDefault(), "%d", moves);
    }

    public boolean isSameState(final PuzzleNumberArray other, boolean checkSolved) {
        if (checkSolved) return true;

        if (this.size() != other.size()) return false;

        for (int r = 0; r < this.size(); r++) {
            PuzzleNumberRow theirRow = this.get(r);
            PuzzleNumberRow myRow = other.get(r);
            for (int c = 0; c < this.size(); c++) {
                PuzzleNumber theirNumber = theirRow.get(c);
                PuzzleNumber myNumber = myRow.get(c);
                if (!theirNumber.hasSameValue(myNumber)) return false;
            }
        }
        return true;
    }

    public void markMatches(final PuzzleNumberArray otherArray) {
        int size = otherArray.size();
        if (size != this.size()) return;

        for (int r = 0; r < size; r++) {
            PuzzleNumberRow theirRow = otherArray.get(r);
            PuzzleNumberRow myRow = this.get(r);
            for (int c = 0; c < size; c++) {
                PuzzleNumber theirNumber = theirRow.get(c);
                PuzzleNumber myNumber = myRow.get(c);
                // A tile is highlighted when it equals the other grid's tile at that position. All
                // marks are cleared so that updateFlags can set at most one.
                myNumber.setHighlighted(theirNumber.hasSameValue(myNumber));
                myNumber.setMarked(false);
            }
        }
        updateFlags(otherArray);
    }

    public void setMoves(int moves) {
        this.moves = moves;
    }

    public void shuffle(boolean checkSolvable) {
        // toRow returns null on an empty grid, so the grid must hold rows before shuffling.
        PuzzleNumberRow row = toRow();
        // remove the last tile; an empty one is appended after shuffling
        row.remove(row.size() - 1);

        int n = row.size();
        // Fisher–Yates: each n from the last index down to 1 swaps with a random k in 0..n. For a
        // 3×3 grid, 8 tiles are permuted and the empty tile becomes the ninth.
        while (n > 1) {
            n--;
            int k = random.nextInt(n + 1);
            final PuzzleNumber tmp = row.get(k);
            row.set(k, row.get(n));
            row.set(n, tmp);
        }
        PuzzleNumber lastNumber = new PuzzleNumber();
        lastNumber.setValue(0);
        row.add(lastNumber);

        // fillFromRow builds new tile objects, so references held from before the shuffle leave
        // the grid.
        fillFromRow(row);
        if (!checkSolvable) {
            // Recurses with a fresh permutation until isSolvable passes.
            if (!isSolvable()) {
                Logger.log("Not solvable. Shuffling again!");
                shuffle(checkSolvable);
            }
        }
    }

    /**
     * Returns the grid's own tile objects row-major, so changes to them show in the grid; returns
     * null when there are no rows.
     */
    public PuzzleNumberRow toRow() {
        if (size() <= 0) return null;

        PuzzleNumberRow row = new PuzzleNumberRow();
        for (int r = 0; r < size(); r++) {
            PuzzleNumberRow tmpRow = get(r);
            for (int c = 0; c < size(); c++) {
                PuzzleNumber number = tmpRow.get(c);
                row.add(number);
            }
        }
        return row;
    }

    /**
     * Collects the tile at position col from every row, using the same objects.
     */
    public PuzzleNumberRow getColumn(int row, int col) {
        PuzzleNumberRow column = new PuzzleNumberRow();
        for (int i = 0; i < size(); i++) {
            PuzzleNumberRow boardRow = get(i);
            column.add(boardRow.get(col));
        }
        return column;
    }

    public static final Creator<PuzzleNumberArray> CREATOR = new Creator<PuzzleNumberArray>() {
        @Override
        public PuzzleNumberArray createFromParcel(Parcel in) {
            return new PuzzleNumberArray(in);
        }

        @Override
        public PuzzleNumberArray[] newArray(int size) {
            return new PuzzleNumberArray[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Count first, then each row, the order the Parcel constructor reads.
        int size = this.size();
        dest.writeInt(size);

        for (int i = 0; i < size; i++) {
            dest.writeParcelable(this.get(i), flags);
        }
    }
}

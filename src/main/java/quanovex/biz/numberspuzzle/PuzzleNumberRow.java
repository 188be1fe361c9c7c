/*
 * Holds one line of puzzle tiles. For a given tile it answers which tiles lie between it and an
 * empty tile and whether an empty tile borders them. Tiles are found with indexOf, so by equals,
 * and a null or absent tile yields null, -1 or false. swapTiles exchanges values, not objects, so
 * held references keep their positions. The row parcels as a count followed by each tile.
 */
package quanovex.biz.numberspuzzle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PuzzleNumberRow extends ArrayList<PuzzleNumber> implements Parcelable {

    public PuzzleNumberRow() {
        super();
    }

    protected PuzzleNumberRow(Parcel in) {
        super();

        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            this.add((PuzzleNumber) in.readParcelable(PuzzleNumber.class.getClassLoader()));
        }
    }

    public static final Creator<PuzzleNumberRow> CREATOR = new Creator<PuzzleNumberRow>() {
        @Override
        public PuzzleNumberRow createFromParcel(Parcel in) {
            return new PuzzleNumberRow(in);
        }

        @Override
        public PuzzleNumberRow[] newArray(int size) {
            return new PuzzleNumberRow[size];
        }
    };

    /**
     * True when some tile in the unbroken run before the given one borders an empty tile. In [A,
     * 0, B, C], C's run is [B], which borders index 1, so the result is true. In [0, B], B's run
     * is empty, so the result is false.
     */
    public boolean canMoveBackward(PuzzleNumber puzzleNumber) {
        if (null == puzzleNumber) return false;

        if (this.indexOf(puzzleNumber) == -1) return false;

        PuzzleNumberRow tilesBefore = getTilesBefore(puzzleNumber);
        for (int idx = 0; idx < tilesBefore.size(); idx++) {
            int indexOfEmpty = findAdjacentEmpty(tilesBefore.get(idx));
            if (-1 != indexOfEmpty) return true;
        }
        return false;
    }

    /**
     * Mirrors canMoveBackward toward the end of the row: in [A, B, 0, C], A's run is [B], which
     * borders index 2.
     */
    public boolean canMoveForward(PuzzleNumber puzzleNumber) {
        if (null == puzzleNumber) return false;

        if (this.indexOf(puzzleNumber) == -1) return false;

        PuzzleNumberRow tilesAfter = getTilesAfter(puzzleNumber);
        for (int idx = 0; idx < tilesAfter.size(); idx++) {
            int indexOfEmpty = findAdjacentEmpty(tilesAfter.get(idx));
            if (-1 != indexOfEmpty) return true;
        }
        return false;
    }

    public void swapTiles(int idx1, int idx2) {
        PuzzleNumber first = get(idx1);
        PuzzleNumber second = get(idx2);

        // Keeps first's value before it is overwritten, so idx2 receives the original value. Both
        // tiles also have animating and marked cleared.
        PuzzleNumber copy = new PuzzleNumber(first);
        get(idx1).setValue(second.getValue());
        get(idx1).setAnimating(false);
        get(idx1).setMarked(false);

        get(idx2).setValue(copy.getValue());
        get(idx2).setAnimating(false);
        get(idx2).setMarked(false);
    }

    public int indexOfTile(PuzzleNumber puzzleNumber) {
        if (puzzleNumber == null) return -1;

        return indexOf(puzzleNumber);
    }

    public int indexOfEmpty() {
        for (int i = 0; i < size(); i++) {
            if (get(i).isEmpty()) return i;
        }
        return -1;
    }

    /**
     * Lists tiles from idx-1 toward 0, nearest first, stopping before the first empty tile; the
     * tile at index 0 gets an empty list.
     */
    public PuzzleNumberRow getTilesBefore(PuzzleNumber puzzleNumber) {
        if (puzzleNumber == null) return null;

        int idx = indexOf(puzzleNumber);
        if (idx == -1) return null;

        PuzzleNumberRow tilesBefore = new PuzzleNumberRow();
        if (idx - 1 >= 0) {
            for (int i = idx - 1; i >= 0; i--) {
                PuzzleNumber tmp = get(i);
                if (tmp.isEmpty()) return tilesBefore;
                tilesBefore.add(tmp);
            }
        }

        return tilesBefore;
    }

    /**
     * Same walk toward the end of the row; the last tile gets an empty list.
     */
    public PuzzleNumberRow getTilesAfter(PuzzleNumber puzzleNumber) {
        if (puzzleNumber == null) return null;

        int idx = indexOf(puzzleNumber);
        if (idx == -1) return null;

        PuzzleNumberRow tilesAfter = new PuzzleNumberRow();
        if (idx + 1 < size()) {
            for (int i = idx + 1; i < size(); i++) {
                PuzzleNumber tmp = get(i);
                if (tmp.isEmpty()) return tilesAfter;
                tilesAfter.add(tmp);
            }
        }
        return tilesAfter;
    }

    /**
     * Checks the left neighbour before the right, so with empty tiles on both sides the lower
     * index wins. An empty tile passed in yields -1.
     */
    public int findAdjacentEmpty(PuzzleNumber puzzleNumber) {
        if (null == puzzleNumber) return -1;

        int idx = indexOf(puzzleNumber);
        if (idx == -1) return -1;

        PuzzleNumber tmp = get(idx);
        if (tmp.isEmpty()) return -1;

        int before = idx - 1;
        if (before >= 0) {
            PuzzleNumber beforePuzzleNumber = get(before);
            if (beforePuzzleNumber.isEmpty()) return before;
        }

        int after = idx + 1;
        if (after < size()) {
            PuzzleNumber afterPuzzleNumber = get(after);
            if (afterPuzzleNumber.isEmpty()) return after;
        }

        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Count first, then each tile, the order the Parcel constructor reads.
        int size = this.size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            dest.writeParcelable(this.get(i), flags);
        }
    }
}

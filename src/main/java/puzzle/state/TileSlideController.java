/*
 * Animates a slide of one or more tiles along a single row or column toward a start cell, then
 * commits the slide in the row model. prepare must run first. It stores the row, the start cell's
 * edges as stop bounds, each tile's index and starting rectangles, a step size and a direction.
 * tryMove is then called repeatedly, shifting every tile by one step until the first tile reaches
 * the start cell. applyMove then restores the recorded inner rectangles and swaps the tiles one
 * cell toward the start.
 */
package puzzle.state;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import quanovex.biz.numberspuzzle.PuzzleNumber;
import quanovex.biz.numberspuzzle.PuzzleNumberRow;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TileSlideController {
    public static final Companion Companion = new Companion(null);
    private PuzzleNumberRow row;
    private int startIndex;
    private float leftBound;
    private float rightBound;
    private float topBound;
    private float bottomBound;
    private float stepSize;
    /**
     * The value applyMove returns; it stays -1 until prepare sets it.
     */
    private int movedValue = -1;
    /**
     * Filled by prepare in cellIndexes order. Entry 0 is the tile whose edge tryMove checks.
     */
    private ArrayList<PuzzleNumberProperties> tiles = new ArrayList<PuzzleNumberProperties>();
    private Direction direction = Direction.LEFT;

    public TileSlideController() {
    }

    /**
     * Returns false and moves nothing once the first tile has reached the start cell. LEFT stops
     * when that tile's left edge is at or before leftBound, RIGHT when its left edge is at or past
     * leftBound, and UP and DOWN when its top or bottom edge reaches the bound. Because the check
     * runs before moving, the last step can carry the tiles up to one step past the bound. Throws
     * if prepare has added no tile.
     */
    public final boolean tryMove() {
        float step = stepSize;
        // RIGHT and DOWN move toward larger coordinates; LEFT and UP move toward smaller ones.
        if (this.direction != Direction.RIGHT && this.direction != Direction.DOWN) {
            step = -step;
        }
        switch (this.direction) {
            case LEFT -> {
                if (this.tiles.get(0).getNumber().copyInnerRect().left <= this.leftBound) {
                    return false;
                }
            }
            case RIGHT -> {
                if (this.tiles.get(0).getNumber().copyInnerRect().left >= this.leftBound) {
                    return false;
                }
            }
            case UP -> {
                if (this.tiles.get(0).getNumber().copyInnerRect().top <= this.topBound) {
                    return false;
                }
            }
            case DOWN -> {
                if (this.tiles.get(0).getNumber().copyInnerRect().bottom >= this.bottomBound) {
                    return false;
                }
            }
        }
        float deltaX = this.direction == Direction.LEFT || this.direction == Direction.RIGHT ? step : 0.0f;
        float deltaY = this.direction == Direction.UP || this.direction == Direction.DOWN ? step : 0.0f;

        for (PuzzleNumberProperties properties : tiles) {
            PuzzleNumber number = properties.getNumber();
            number.translate(deltaX, deltaY);
            number.setAnimating(true);
        }
        return true;
    }

    /**
     * Swaps each tile in turn with the gap position, then moves the gap one cell back toward where
     * the tiles came from. With startIndex 3 and tiles at 2 and 1 moving RIGHT, swapTiles(3, 2)
     * and then swapTiles(2, 1) leave the start cell's entry at index 1, with each tile one cell
     * nearer the start. This assumes cellIndexes run outward from startIndex one cell at a time.
     */
    public final int applyMove() {
        int gapIndex = this.startIndex;
        for (PuzzleNumberProperties properties : tiles) {
            PuzzleNumber number = properties.getNumber();
            // Resets the drawn position to the rectangle recorded in prepare, undoing the
            // animation offset.
            number.setInnerRect(properties.getInnerRect());

            PuzzleNumberRow row = this.row;
            int tileIndex = properties.getIndex();
            if (row == null) {
                // Throws if prepare was never called.
                Intrinsics.throwUninitializedPropertyAccessException("puzzleNumberRow");
            }
            row.swapTiles(gapIndex, tileIndex);
            if (this.direction == Direction.RIGHT || this.direction == Direction.DOWN) --gapIndex;
            else ++gapIndex;
        }
        return this.movedValue;
    }

    public final void prepare(final int boardSize, final int movedValue, final PuzzleNumberRow row, final List<Integer> cellIndexes, final int startIndex, final boolean vertical) {
        Intrinsics.checkNotNullParameter(row, "row");
        Intrinsics.checkNotNullParameter(cellIndexes, "cellIndexes");
        this.movedValue = movedValue;
        this.row = row;
        this.tiles.clear();
        this.startIndex = startIndex;
        this.leftBound = row.get(startIndex).copyInnerRect().left;
        this.rightBound = row.get(startIndex).copyInnerRect().right;
        this.bottomBound = row.get(startIndex).copyInnerRect().bottom;
        this.topBound = row.get(startIndex).copyInnerRect().top;
        for (int cellIndex : cellIndexes) {
            final PuzzleNumber puzzleNumber = row.get(cellIndex);
            Intrinsics.checkNotNullExpressionValue(puzzleNumber, "puzzleNumber");
            final RectF rect = puzzleNumber.getCellRect();
            Intrinsics.checkNotNullExpressionValue(rect, "puzzleNumber.rect");
            final RectF rectF = puzzleNumber.copyInnerRect();
            Intrinsics.checkNotNullExpressionValue(rectF, "puzzleNumber.innerRect");
            tiles.add(new PuzzleNumberProperties(cellIndex, puzzleNumber, rect, rectF));
        }
        int stepFactor;
        if (boardSize <= 7) {
            stepFactor = 4;
        }
        else {
            stepFactor = 7;
        }
        // Each call moves the tiles by the cell width times 4/40 on boards of 7 or less, and 7/40
        // on larger boards. For example, a cell 100 wide moves 10 per call on a 4 board and 17.5
        // on an 8 board.
        this.stepSize = this.tiles.get(0).getOuterRect().width() * stepFactor / 40L;
        final int index = this.tiles.get(0).getIndex();
        // If the first tile lies before the start cell, the tiles slide toward it, so right or
        // down; otherwise they slide left or up.
        if (!vertical) {
            if (index < startIndex) {
                this.direction = Direction.RIGHT;
            }
            else {
                this.direction = Direction.LEFT;
            }
        }
        else if (index < startIndex) {
            this.direction = Direction.DOWN;
        }
        else {
            this.direction = Direction.UP;
        }
    }

    public static final class Companion
    {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * A snapshot of one moving tile: its index in the row, the tile itself, and its cell and inner
     * rectangles as taken in prepare. Equality and hashCode cover all four fields.
     */
    public static final class PuzzleNumberProperties
    {
        private final int index;
        private final PuzzleNumber number;
        private final RectF outerRect;
        private final RectF innerRect;

        public PuzzleNumberProperties(final int index, final PuzzleNumber number, final RectF outerRect, final RectF innerRect) {
            Intrinsics.checkNotNullParameter(number, "number");
            Intrinsics.checkNotNullParameter(outerRect, "originalOuterRect");
            Intrinsics.checkNotNullParameter(innerRect, "originalInnerRect");
            this.index = index;
            this.number = number;
            this.outerRect = outerRect;
            this.innerRect = innerRect;
        }

        public final int getIndex() {
            return this.index;
        }

        public final PuzzleNumber getNumber() {
            return this.number;
        }

        public final RectF getInnerRect() {
            return this.innerRect;
        }

        public final RectF getOuterRect() {
            return this.outerRect;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PuzzleNumberProperties)) {
                return false;
            }
            final PuzzleNumberProperties puzzleNumberProperties = (PuzzleNumberProperties)o;
            return this.index == puzzleNumberProperties.index && Intrinsics.areEqual(this.number, puzzleNumberProperties.number) && Intrinsics.areEqual(this.outerRect, puzzleNumberProperties.outerRect) && Intrinsics.areEqual(this.innerRect, puzzleNumberProperties.innerRect);
        }

        @Override
        public int hashCode() {
            return (31 * (31 * (31 * this.index + this.number.hashCode()) + this.outerRect.hashCode()) + this.innerRect.hashCode());
        }

        @Override
        public String toString() {
            return "PuzzleNumberProperties(index=" + this.index + ", number=" + this.number + ", originalOuterRect=" + this.outerRect + ", originalInnerRect=" + this.innerRect + ")";
        }
    }

    public enum Direction {
        LEFT,
        RIGHT,
        UP,
        DOWN
    }
}

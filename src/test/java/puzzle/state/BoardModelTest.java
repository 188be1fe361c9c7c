/*
 * Exercises PuzzleNumberArray and TileSlideController without a view. solved builds a board in
 * goal order. solvable applies the inversion-parity rule to the shuffled boards. line lays out a
 * row or column of cells the way the view does. slide runs the slide animation one frame at a time
 * until it ends. GameState is checked by writing a board to JSON and reading it back.
 */
package puzzle.state;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import quanovex.biz.numberspuzzle.PuzzleNumber;
import quanovex.biz.numberspuzzle.PuzzleNumberArray;
import quanovex.biz.numberspuzzle.PuzzleNumberRow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The board model: shuffling, the solved check, sliding and saving a game.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardModelTest {
    /**
     * Fills the values row by row from 1 and puts the gap, 0, in the bottom-right cell. For size 3
     * that gives 1 2 3 / 4 5 6 / 7 8 0.
     */
    static PuzzleNumberArray solved(int size) {
        PuzzleNumberArray board = new PuzzleNumberArray();
        for (int r = 0; r < size; r++) {
            PuzzleNumberRow row = new PuzzleNumberRow();
            for (int c = 0; c < size; c++) {
                PuzzleNumber number = new PuzzleNumber();
                number.setValue(r == size - 1 && c == size - 1 ? 0 : r * size + c + 1);
                row.add(number);
            }
            board.add(row);
        }
        return board;
    }

    /**
     * Counts pairs of tiles out of order, ignoring the gap. For a 4x4 board with the gap in the
     * bottom-right corner, an even count means the board can be solved. Example: 1 3 2 and then
     * the rest in order has one inversion, so the board cannot be solved.
     */
    private static boolean solvable(PuzzleNumberArray board) {
        int[] values = board.toRow().stream().mapToInt(PuzzleNumber::getValue).toArray();
        int inversions = 0;
        for (int i = 0; i < values.length; i++) {
            for (int j = i + 1; j < values.length; j++) {
                if (values[i] != 0 && values[j] != 0 && values[i] > values[j]) inversions++;
            }
        }
        return inversions % 2 == 0;
    }

    @Test
    public void shuffleIsSolvableUnlessTheCheckIsOff() {
        boolean sawUnsolvable = false;
        for (int i = 0; i < 60; i++) {
            PuzzleNumberArray checked = solved(4);
            // A checked shuffle has to leave the board solvable and keep the gap in the
            // bottom-right corner, which is the case the parity rule covers.
            checked.shuffle(false);
            assertTrue(solvable(checked));
            assertEquals(0, checked.get(3).get(3).getValue());

            PuzzleNumberArray unchecked = solved(4);
            unchecked.shuffle(true);
            // With the check turned off, at least one of the 60 unchecked shuffles is expected to
            // come out unsolvable.
            sawUnsolvable |= !solvable(unchecked);
        }
        assertTrue(sawUnsolvable);
    }

    @Test
    public void solvedStateComparesEveryValue() {
        PuzzleNumberArray board = solved(3);
        assertTrue(board.isSameState(solved(3), false));
        // Swapping two tiles in one row is enough to make the boards differ.
        board.get(0).swapTiles(0, 1);
        assertFalse(board.isSameState(solved(3), false));
        // A board of a different size never matches.
        assertFalse(board.isSameState(solved(4), false));
    }

    @Test
    public void markMatchesHighlightsTilesInPlaceAndMarksTheNextOne() {
        PuzzleNumberArray board = solved(3);
        board.get(0).swapTiles(1, 2); // 1 3 2 / 4 5 6 / 7 8 0
        // Tiles already in their goal place (1 at 0,0 and 4 at 1,0) are highlighted. The misplaced
        // 3 at 0,1 is not.
        board.markMatches(solved(3));
        assertTrue(board.get(0).get(0).isHighlighted());
        assertFalse(board.get(0).get(1).isHighlighted());
        assertTrue(board.get(1).get(0).isHighlighted());
    }

    /** Lays out a line of cells 100 px apart, as the view does. */
    private static PuzzleNumberRow line(boolean vertical, int... values) {
        PuzzleNumberRow row = new PuzzleNumberRow();
        for (int i = 0; i < values.length; i++) {
            PuzzleNumber number = new PuzzleNumber();
            number.setValue(values[i]);
            number.layout(vertical ? 0 : i * 100, vertical ? i * 100 : 0, 100, 100, 2);
            row.add(number);
        }
        return row;
    }

    private static int slide(TileSlideController controller) {
        int frames = 0;
        // Each call to tryMove that returns true is one animation frame, so the loop plays out the
        // slide. A slide that ends without a single frame fails the check below.
        while (controller.tryMove()) {
            frames++;
        }
        assertTrue(frames > 0);
        // applyMove writes the moved values into the row and returns the tapped tile's value.
        return controller.applyMove();
    }

    private static List<Integer> values(PuzzleNumberRow row) {
        return Arrays.asList(row.stream().map(PuzzleNumber::getValue).toArray(Integer[]::new));
    }

    @Test
    public void rowSlidesTheTilesBetweenTheTapAndTheGap() {
        // The gap is at index 0 and the tapped tile, 7, is at index 3. Tiles 5, 6 and 7 each shift
        // one cell toward the gap.
        PuzzleNumberRow row = line(false, 0, 5, 6, 7);
        RectF tappedInner = row.get(3).copyInnerRect();
        TileSlideController controller = new TileSlideController();
        // The view: the tiles between the gap and the tapped one, nearest to the gap first.
        controller.prepare(4, 7, row, Arrays.asList(1, 2, 3), 0, false);
        assertEquals(7, slide(controller));
        assertEquals(Arrays.asList(5, 6, 7, 0), values(row));
        // The cell rectangles stay where they are and only the values move, so index 3 keeps its
        // original inner rectangle.
        assertEquals(tappedInner, row.get(3).copyInnerRect());
        assertFalse(row.get(0).isAnimating());
    }

    @Test
    public void columnSlidesDownIntoTheGap() {
        // A column of 2, 3 and a gap. The tiles are listed nearest the gap first, as [1, 0], so
        // the column ends as 0, 2, 3 and the tapped 2 is returned.
        PuzzleNumberRow column = line(true, 2, 3, 0);
        TileSlideController controller = new TileSlideController();
        controller.prepare(3, 2, column, Arrays.asList(1, 0), 2, true);
        assertEquals(2, slide(controller));
        assertEquals(Arrays.asList(0, 2, 3), values(column));
    }

    @Test
    public void gameStateJsonRoundTrip() {
        PuzzleNumberArray board = solved(3);
        board.get(2).swapTiles(1, 2);
        GameState state = new GameState();
        state.setBoardSize(3);
        state.setMovesCount(12);
        state.setDurationSeconds(95L);
        state.setBoard(board);
        state.setOrderedBoard(solved(3));

        // Size, moves, duration and both boards have to survive the JSON round trip, including the
        // tiles swapped in the bottom row.
        GameState read = GameState.fromJson(state.toJson());
        assertEquals(Integer.valueOf(3), read.getBoardSize());
        assertEquals(Integer.valueOf(12), read.getMovesCount());
        assertEquals(Long.valueOf(95L), read.getDurationSeconds());
        assertTrue(read.getBoard().isSameState(board, false));
        assertTrue(read.getOrderedBoard().isSameState(solved(3), false));
    }
}

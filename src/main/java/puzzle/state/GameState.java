/*
 * Holds a saved puzzle game: board size, elapsed seconds, move count, the current board and the
 * ordered board. It converts this state to and from JSON. toJson writes each board as a list of
 * rows of tile values. Companion.parse rebuilds both boards as boardSize rows of boardSize
 * PuzzleNumber objects that carry only those values. Both directions assume a square board whose
 * side equals board_size, and a JSON error in either direction is rethrown unchecked.
 */
package puzzle.state;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import quanovex.biz.numberspuzzle.PuzzleNumber;
import quanovex.biz.numberspuzzle.PuzzleNumberArray;
import quanovex.biz.numberspuzzle.PuzzleNumberRow;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A mutable holder; every field stays null until it is set or parsed.
 */
public final class GameState {
    public static final Companion Companion = new Companion(null);
    private PuzzleNumberArray board;
    private PuzzleNumberArray orderedBoard;
    private Integer boardSize;
    private Long durationSeconds;
    private Integer movesCount;
    /**
     * Restores a game. Throws if the text is not valid JSON or lacks any field that parse reads.
     */
    public static final GameState fromJson(String str) {
        return GameState.Companion.parse(str);
    }

    public final PuzzleNumberArray getBoard() {
        return this.board;
    }

    public final Integer getBoardSize() {
        return this.boardSize;
    }

    public final Long getDurationSeconds() {
        return this.durationSeconds;
    }

    public final Integer getMovesCount() {
        return this.movesCount;
    }

    public final PuzzleNumberArray getOrderedBoard() {
        return this.orderedBoard;
    }

    public final void setBoard(PuzzleNumberArray board) {
        this.board = board;
    }

    public final void setBoardSize(Integer boardSize) {
        this.boardSize = boardSize;
    }

    public final void setDurationSeconds(Long durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public final void setMovesCount(Integer movesCount) {
        this.movesCount = movesCount;
    }

    public final void setOrderedBoard(PuzzleNumberArray orderedBoard) {
        this.orderedBoard = orderedBoard;
    }

    /**
     * A null size, duration or move count makes put drop that key, so parsing the result throws.
     */
    public final String toJson() {
        try {
            final JSONObject json = new JSONObject();
            json.put("board_size", this.boardSize);
            json.put("duration_seconds", this.durationSeconds);
            json.put("moves_count", this.movesCount);
            final JSONArray boardJson = new JSONArray();
            // The row count is also used as the column count, so each row writes its first size
            // values. A null board writes an empty array.
            final ArrayList<PuzzleNumberRow> board = this.board;
            int size;
            if (board != null) {
                size = board.size();
            }
            else {
                size = 0;
            }
            // Visits rows 0 to size-1; for example, a 3-row board writes three arrays of three
            // values each.
            if (size > 0) {
                int i = 0;
                while (true) {
                    PuzzleNumberRow row;
                    // Null rows are left out of the array, so the rows after them shift to lower
                    // indexes.
                    if (board != null && (row = board.get(i)) != null) {
                        final JSONArray rowJson = new JSONArray();
                        for (int j = 0; j < size; ++j) {
                            rowJson.put(row.get(j).getValue());
                        }
                        boardJson.put(rowJson);
                    }
                    if (i + 1 >= size) {
                        break;
                    }
                    ++i;
                }
            }
            json.put("board", boardJson);
            final JSONArray orderedBoardJson = new JSONArray();
            // Repeats the same steps for the ordered board, using its own row count.
            final ArrayList<PuzzleNumberRow> orderedBoard = this.orderedBoard;
            int orderedSize;
            if (orderedBoard != null) {
                orderedSize = orderedBoard.size();
            }
            else {
                orderedSize = 0;
            }
            if (orderedSize > 0) {
                int n = 0;
                while (true) {
                    PuzzleNumberRow row;
                    if (orderedBoard != null && (row = orderedBoard.get(n)) != null) {
                        final JSONArray rowJson = new JSONArray();
                        for (int k = 0; k < orderedSize; ++k) {
                            rowJson.put(row.get(k).getValue());
                        }
                        orderedBoardJson.put(rowJson);
                    }
                    if (n + 1 >= orderedSize) {
                        break;
                    }
                    ++n;
                }
            }
            json.put("ordered_board", orderedBoardJson);
            // Indented by two spaces per nesting level.
            final String serialized = json.toString(2);
            // Throws if toString returned null.
            Intrinsics.checkNotNullExpressionValue(serialized, "JSONObject().apply {\n   \u2026 })\n        }.toString(2)");
            return serialized;
        } catch (Throwable thrown) {
            // Any failure, including JSONException, propagates unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the parse logic reached through GameState.fromJson.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GameState parse(final String serializedGameState) {
            try {
                Intrinsics.checkNotNullParameter(serializedGameState, "serializedGameState");
                final JSONObject jsonObject = new JSONObject(serializedGameState);
                final GameState gameState = new GameState();
                // getInt and getLong throw when the key is missing or not numeric.
                gameState.setBoardSize(jsonObject.getInt("board_size"));
                gameState.setDurationSeconds(jsonObject.getLong("duration_seconds"));
                gameState.setMovesCount(jsonObject.getInt("moves_count"));
                // The board list is created before the loop fills it, so getBoard below returns
                // this list.
                gameState.setBoard(new PuzzleNumberArray());
                final JSONArray boardJson = jsonObject.getJSONArray("board");
                final Integer boardSize = gameState.getBoardSize();
                // board_size drives both loops below. For example, 4 reads four rows of four ints
                // from board and from ordered_board, and any shorter row throws.
                Intrinsics.checkNotNull(boardSize);
                for (int i = 0; i < boardSize; ++i) {
                    // Each value becomes a new PuzzleNumber whose only field set here is its
                    // value.
                    final JSONArray rowJson = boardJson.getJSONArray(i);
                    final PuzzleNumberRow row = new PuzzleNumberRow();
                    for (int j = 0; j < boardSize; ++j) {
                        final PuzzleNumber puzzleNumber = new PuzzleNumber();
                        puzzleNumber.setValue(rowJson.getInt(j));
                        row.add(puzzleNumber);
                    }
                    final PuzzleNumberArray board = gameState.getBoard();
                    Intrinsics.checkNotNull(board);
                    board.add(row);
                }
                gameState.setOrderedBoard(new PuzzleNumberArray());
                // Rows or values beyond board_size are ignored in both arrays.
                final JSONArray orderedBoardJson = jsonObject.getJSONArray("ordered_board");
                for (int k = 0; k < boardSize; ++k) {
                    final JSONArray rowJson = orderedBoardJson.getJSONArray(k);
                    final PuzzleNumberRow row = new PuzzleNumberRow();
                    for (int l = 0; l < boardSize; ++l) {
                        final PuzzleNumber puzzleNumber = new PuzzleNumber();
                        puzzleNumber.setValue(rowJson.getInt(l));
                        row.add(puzzleNumber);
                    }
                    final PuzzleNumberArray orderedBoard = gameState.getOrderedBoard();
                    Intrinsics.checkNotNull(orderedBoard);
                    orderedBoard.add(row);
                }
                return gameState;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions (such as JSONException) without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

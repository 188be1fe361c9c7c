package puzzle.state;

import java.util.ArrayList;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

import quanovex.biz.numberspuzzle.PuzzleNumber;
import quanovex.biz.numberspuzzle.PuzzleNumberArray;
import quanovex.biz.numberspuzzle.PuzzleNumberRow;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameState {
    public static final Companion Companion = new Companion(null);
    private PuzzleNumberArray board;
    private PuzzleNumberArray orderedBoard;
    private Integer boardSize;
    private Long durationSeconds;
    private Integer movesCount;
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

    public final String toJson() {
        try {
            final JSONObject jSONObject = new JSONObject();
            jSONObject.put("board_size", (Object)this.boardSize);
            jSONObject.put("duration_seconds", (Object)this.durationSeconds);
            jSONObject.put("moves_count", (Object)this.movesCount);
            final JSONArray jSONArray = new JSONArray();
            final ArrayList<PuzzleNumberRow> board = this.board;
            int size;
            if (board != null) {
                size = board.size();
            }
            else {
                size = 0;
            }
            if (size > 0) {
                int i = 0;
                while (true) {
                    final ArrayList<PuzzleNumberRow> board2 = this.board;
                    PuzzleNumberRow list;
                    if (board2 != null && (list = board2.get(i)) != null) {
                        final JSONArray jSONArray2 = new JSONArray();
                        for (int j = 0; j < size; ++j) {
                            jSONArray2.put(list.get(j).getValue());
                        }
                        jSONArray.put((Object)jSONArray2);
                    }
                    if (i + 1 >= size) {
                        break;
                    }
                    ++i;
                }
            }
            final Unit instance = Unit.INSTANCE;
            jSONObject.put("board", (Object)jSONArray);
            final JSONArray jSONArray3 = new JSONArray();
            final ArrayList<PuzzleNumberRow> orderedBoard = this.orderedBoard;
            int size2;
            if (orderedBoard != null) {
                size2 = orderedBoard.size();
            }
            else {
                size2 = 0;
            }
            if (size2 > 0) {
                int n = 0;
                while (true) {
                    final ArrayList<PuzzleNumberRow> orderedBoard2 = this.orderedBoard;
                    PuzzleNumberRow list2;
                    if (orderedBoard2 != null && (list2 = orderedBoard2.get(n)) != null) {
                        final JSONArray jSONArray4 = new JSONArray();
                        for (int k = 0; k < size2; ++k) {
                            jSONArray4.put(list2.get(k).getValue());
                        }
                        jSONArray3.put((Object)jSONArray4);
                    }
                    if (n + 1 >= size2) {
                        break;
                    }
                    ++n;
                }
            }
            final Unit instance2 = Unit.INSTANCE;
            jSONObject.put("ordered_board", (Object)jSONArray3);
            final String string = jSONObject.toString(2);
            Intrinsics.checkNotNullExpressionValue(string, "JSONObject().apply {\n   \u2026 })\n        }.toString(2)");
            return string;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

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
                gameState.setBoardSize(jsonObject.getInt("board_size"));
                gameState.setDurationSeconds(jsonObject.getLong("duration_seconds"));
                gameState.setMovesCount(jsonObject.getInt("moves_count"));
                gameState.setBoard(new PuzzleNumberArray());
                final JSONArray jsonArray = jsonObject.getJSONArray("board");
                final Integer boardSize = gameState.getBoardSize();
                Intrinsics.checkNotNull((Object)boardSize);
                for (int intValue = boardSize, i = 0; i < intValue; ++i) {
                    final JSONArray jsonArray2 = jsonArray.getJSONArray(i);
                    final PuzzleNumberRow list = new PuzzleNumberRow();
                    final Integer boardSize2 = gameState.getBoardSize();
                    Intrinsics.checkNotNull((Object)boardSize2);
                    for (int intValue2 = boardSize2, j = 0; j < intValue2; ++j) {
                        final PuzzleNumber puzzleNumber = new PuzzleNumber();
                        puzzleNumber.setValue(jsonArray2.getInt(j));
                        list.add(puzzleNumber);
                    }
                    final PuzzleNumberArray board = gameState.getBoard();
                    Intrinsics.checkNotNull((Object)board);
                    final PuzzleNumberArray puzzleNumberArray = board;
                    puzzleNumberArray.add(list);
                }
                gameState.setOrderedBoard(new PuzzleNumberArray());
                final JSONArray jsonArray3 = jsonObject.getJSONArray("ordered_board");
                final Integer boardSize3 = gameState.getBoardSize();
                Intrinsics.checkNotNull((Object)boardSize3);
                for (int intValue3 = boardSize3, k = 0; k < intValue3; ++k) {
                    final JSONArray jsonArray4 = jsonArray3.getJSONArray(k);
                    final PuzzleNumberRow list2 = new PuzzleNumberRow();
                    final Integer boardSize4 = gameState.getBoardSize();
                    Intrinsics.checkNotNull((Object)boardSize4);
                    for (int intValue4 = boardSize4, l = 0; l < intValue4; ++l) {
                        final PuzzleNumber puzzleNumber2 = new PuzzleNumber();
                        puzzleNumber2.setValue(jsonArray4.getInt(l));
                        list2.add(puzzleNumber2);
                    }
                    final PuzzleNumberArray orderedBoard = gameState.getOrderedBoard();
                    Intrinsics.checkNotNull((Object)orderedBoard);
                    final PuzzleNumberArray puzzleNumberArray2 = orderedBoard;
                    puzzleNumberArray2.add(list2);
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

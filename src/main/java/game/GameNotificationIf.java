/*
 * Callbacks from the board to its host; onTileMoved receives an int value with each move.
 */
package game;

/**
 * What the board tells its host: a tile moved, the puzzle is solved.
 */
public interface GameNotificationIf {
    void onTileMoved(int value);

    void onGameCompleted();
}

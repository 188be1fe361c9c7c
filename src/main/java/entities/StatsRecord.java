/*
 * Plain holder for one board size's totals, filled by StatsTable.readRow and written back by
 * toContentValues; it does no arithmetic itself. A new record starts with every count and time at
 * 0, so any average from totalMoves or totalTime over gamesPlayed is undefined until gamesPlayed
 * is above 0.
 */
package entities;

/**
 * Totals of the won games of one board size (times in milliseconds).
 */
public final class StatsRecord {
    /**
     * The row key. The other fields are longs, so totals can run past the int range.
     */
    private int boardSize;
    private long gamesPlayed;
    private long totalMoves;
    private long minMoves;
    private long maxMoves;
    private long totalTime;
    private long minTime;
    private long maxTime;

    public int getBoardSize() {
        return boardSize;
    }

    public void setBoardSize(int boardSize) {
        this.boardSize = boardSize;
    }

    public long getGamesPlayed() {
        return gamesPlayed;
    }

    public void setGamesPlayed(long gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    public long getTotalMoves() {
        return totalMoves;
    }

    public void setTotalMoves(long totalMoves) {
        this.totalMoves = totalMoves;
    }

    public long getMinMoves() {
        return minMoves;
    }

    public void setMinMoves(long minMoves) {
        this.minMoves = minMoves;
    }

    public long getMaxMoves() {
        return maxMoves;
    }

    public void setMaxMoves(long maxMoves) {
        this.maxMoves = maxMoves;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getMinTime() {
        return minTime;
    }

    public void setMinTime(long minTime) {
        this.minTime = minTime;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }
}

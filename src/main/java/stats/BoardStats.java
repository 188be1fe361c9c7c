/*
 * Immutable value holding aggregate results for one board size: games played, plus the average,
 * minimum and maximum for both moves and time. Equality and hashing compare all eight fields.
 */
package stats;

public final class BoardStats
{
   /**
    * The averages are whole numbers, because StatsRepository computes them by integer division and
    * drops any fraction.
    */
   private final long averageMoves;
   private final long averageTime;
   private final int boardSize;
   private final long maxMoves;
   private final long maxTime;
   private final long minMoves;
   private final long minTime;
   private final long totalGamesPlayed;

   public BoardStats(int boardSize, long totalGamesPlayed, long averageMoves, long minMoves, long maxMoves, long averageTime, long minTime, long maxTime)
   {
      this.boardSize = boardSize;
      this.totalGamesPlayed = totalGamesPlayed;
      this.averageMoves = averageMoves;
      this.minMoves = minMoves;
      this.maxMoves = maxMoves;
      this.averageTime = averageTime;
      this.minTime = minTime;
      this.maxTime = maxTime;
   }

   public final long getAverageMoves()
   {
      return this.averageMoves;
   }

   public final long getAverageTime()
   {
      return this.averageTime;
   }

   public final int getBoardSize()
   {
      return this.boardSize;
   }

   public final long getMaxMoves()
   {
      return this.maxMoves;
   }

   public final long getMaxTime()
   {
      return this.maxTime;
   }

   public final long getMinMoves()
   {
      return this.minMoves;
   }

   public final long getMinTime()
   {
      return this.minTime;
   }

   public final long getTotalGamesPlayed()
   {
      return this.totalGamesPlayed;
   }

   @Override
   public boolean equals(Object object)
   {
      if(this == object)
      {
         return true;
      }
      // instanceof also rejects null. The class is final, so no subclass can break the symmetry of
      // equals.
      if(!(object instanceof BoardStats))
      {
         return false;
      }
      BoardStats other = (BoardStats)object;
      return this.boardSize == other.boardSize && this.totalGamesPlayed == other.totalGamesPlayed && this.averageMoves == other.averageMoves && this.minMoves == other.minMoves && this.maxMoves == other.maxMoves && this.averageTime == other.averageTime && this.minTime == other.minTime && this.maxTime == other.maxTime;
   }

   @Override
   public int hashCode()
   {
      // Combines all eight fields with the usual multiplier of 31 in field order: boardSize is
      // weighted by 31^7 and maxTime by 1, and int overflow wraps. Long.hashCode(v) is (int)(v ^
      // (v >>> 32)), so small non-negative values hash to themselves. For example, maxTime 5 with
      // every other field 0 gives 5, and minTime 1 alone gives 31.
      return Long.hashCode(this.maxTime) + (Long.hashCode(this.minTime) + (Long.hashCode(this.averageTime) + (Long.hashCode(this.maxMoves) + (Long.hashCode(this.minMoves) + (Long.hashCode(this.averageMoves) + (Long.hashCode(this.totalGamesPlayed) + this.boardSize * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F;
   }

   @Override
   public String toString()
   {
      // The printed label is StatsDTO rather than BoardStats.
      return "StatsDTO(boardSize=" + this.boardSize + ", totalGamesPlayed=" + this.totalGamesPlayed + ", averageMoves=" + this.averageMoves + ", minMoves=" + this.minMoves + ", maxMoves=" + this.maxMoves + ", averageTime=" + this.averageTime + ", minTime=" + this.minTime + ", maxTime=" + this.maxTime + ")";
   }
}

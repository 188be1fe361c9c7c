/*
 * Stores and reads per-board-size game statistics in a stats table on DbHelper's shared database.
 * recordGame folds one finished game into the row for its board size, creating the row when none
 * is found. getAllStats turns each row into a BoardStats, deriving the averages from the stored
 * totals. hasData and reset check and clear the table.
 */
package stats;

import android.database.sqlite.SQLiteDatabase;

import database.DbHelper;
import database.StatsTable;

import entities.StatsRecord;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class StatsRepository
{
   public static final StatsRepository INSTANCE;

   static
   {
      INSTANCE = new StatsRepository();
   }

   private StatsRepository()
   {
   }

   public static final List<BoardStats> getAllStats()
   {
      SQLiteDatabase db = DbHelper.Companion.getInstance().getReadableDatabase();
      StatsTable statsTable = new StatsTable(db);
      // Rows come back in ascending board size, so the returned list follows the same order.
      statsTable.setOrderBy("board_size ASC");
      List<StatsRecord> records = statsTable.loadAll();
      if(records.isEmpty())
      {
         return CollectionsKt.emptyList();
      }
      ArrayList<BoardStats> statsList = new ArrayList<>();
      for(StatsRecord record: records)
      {
         // Integer division truncates, so totalMoves 101 over 4 games gives 25. A row with
         // gamesPlayed 0 would throw ArithmeticException here; rows written by recordGame start at
         // 1 and only grow.
         long averageMoves = record.getTotalMoves() / record.getGamesPlayed();
         long averageTime = record.getTotalTime() / record.getGamesPlayed();
         int boardSize = record.getBoardSize();
         long gamesPlayed = record.getGamesPlayed();
         long minMoves = record.getMinMoves();
         long maxMoves = record.getMaxMoves();
         long minTime = record.getMinTime();
         long maxTime = record.getMaxTime();
         statsList.add(new BoardStats(boardSize, gamesPlayed, averageMoves, minMoves, maxMoves, averageTime, minTime, maxTime));
      }
      return statsList;
   }

   public static final boolean hasData()
   {
      SQLiteDatabase db = DbHelper.Companion.getInstance().getReadableDatabase();
      return new StatsTable(db).exists();
   }

   /**
    * Seeds a new row from a single game: count 1, totals equal to that game's moves and time, and
    * minimum and maximum both set to that game's values.
    */
   private final void insertInitial(StatsTable statsTable, int boardSize, long totalMoves, long totalTime, int moves, long time)
   {
      StatsRecord record = new StatsRecord();
      record.setBoardSize(boardSize);
      record.setGamesPlayed(1L);
      record.setTotalMoves(totalMoves);
      record.setTotalTime(totalTime);
      record.setMinMoves(moves);
      record.setMaxMoves(moves);
      record.setMinTime(time);
      record.setMaxTime(time);
      statsTable.insert(record);
   }

   public static final void recordGame(int boardSize, int moves, long time)
   {
      Unit unit;
      SQLiteDatabase db = DbHelper.Companion.getInstance().getWritableDatabase();
      StatsTable statsTable = new StatsTable(db);
      // boardSize is an int, so the concatenated condition contains only digits and possibly a
      // minus sign.
      if(statsTable.countWhere("board_size = " + boardSize) > 0L)
      {
         StatsRecord record = statsTable.findFirst("board_size = " + boardSize);
         // If a row is counted but findFirst returns none, unit stays null and control falls
         // through to insert a fresh row.
         if(record == null)
         {
            unit = null;
         }
         else
         {
            record.setGamesPlayed(record.getGamesPlayed() + 1L);
            record.setTotalMoves(record.getTotalMoves() + moves);
            record.setTotalTime(record.getTotalTime() + time);
            // coerceAtMost keeps the smaller value and coerceAtLeast the larger. With minMoves 30
            // and maxMoves 50, a 25-move game sets minMoves to 25 and leaves maxMoves at 50.
            record.setMinMoves(RangesKt.coerceAtMost(record.getMinMoves(), moves));
            record.setMaxMoves(RangesKt.coerceAtLeast(record.getMaxMoves(), moves));
            record.setMinTime(RangesKt.coerceAtMost(record.getMinTime(), time));
            record.setMaxTime(RangesKt.coerceAtLeast(record.getMaxTime(), time));
            statsTable.update(record);
            unit = Unit.INSTANCE;
         }
         if(unit != null)
         {
            return;
         }
      }
      StatsRepository.INSTANCE.insertInitial(statsTable, boardSize, moves, time, moves, time);
   }

   public static final void reset()
   {
      SQLiteDatabase db = DbHelper.Companion.getInstance().getWritableDatabase();
      new StatsTable(db).deleteAll();
   }
}

/*
 * Checks StatsRepository under Robolectric. Each recordGame(size, moves, millis) call folds into
 * one BoardStats row for its size. That row holds the game count plus the average, minimum and
 * maximum of moves and of time. Rows come back smallest size first, and reset() empties every
 * size.
 */
package stats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The statistics rules: one aggregate row per board size.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsRepositoryTest {
    @Test
    public void gamesAggregatePerBoardSize() {
        assertFalse(StatsRepository.hasData());
        StatsRepository.recordGame(4, 20, 95000L);
        assertEquals(List.of(new BoardStats(4, 1, 20, 20, 20, 95000, 95000, 95000)), StatsRepository.getAllStats());

        StatsRepository.recordGame(4, 31, 60000L);
        StatsRepository.recordGame(4, 12, 70000L);
        StatsRepository.recordGame(3, 9, 5000L);
        List<BoardStats> stats = StatsRepository.getAllStats();
        assertEquals(new BoardStats(3, 1, 9, 9, 9, 5000, 5000, 5000), stats.get(0));
        // Three size-4 games: moves 20, 31 and 12 give an average of 63 / 3 = 21, a minimum of 12
        // and a maximum of 31. Times 95000, 60000 and 70000 give 225000 / 3 = 75000, 60000 and
        // 95000.
        assertEquals(new BoardStats(4, 3, 21, 12, 31, 75000, 60000, 95000), stats.get(1));
        assertTrue(StatsRepository.hasData());
    }

    @Test
    public void resetClearsEverySize() {
        StatsRepository.recordGame(5, 40, 1000L);
        StatsRepository.recordGame(6, 50, 2000L);
        StatsRepository.reset();
        assertFalse(StatsRepository.hasData());
        assertTrue(StatsRepository.getAllStats().isEmpty());
    }
}

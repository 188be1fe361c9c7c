/*
 * Implements the sliding-number board as a custom Android view. It builds a solved grid from the
 * board-size preference, keeps a copy as the target and shuffles the live board. Taps become row
 * or column slides that are handed to a TileSlideController. A Choreographer frame loop applies
 * each prepared move, re-marks the tiles that sit in their solved place, and reports moves and
 * completion to the hosting context. The board, target, size and flags are shared by drawing,
 * touch handling and the save and restore paths. layoutCells must run once the view size is known,
 * or the tiles have no rectangles to draw or hit-test.
 */
package quanovex.biz.numberspuzzle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;

import androidx.preference.PreferenceManager;

import theme.ThemeColors;
import com.google.android.material.elevation.SurfaceColors;

import java.util.ArrayList;

import game.GameNotificationIf;

import puzzle.state.TileSlideController;

/**
 * This class draws the Numbers Puzzle board.
 */
public class NumbersPuzzleView extends View implements Choreographer.FrameCallback
{
    /**
     * Fills each whole cell behind its tile, using the surface colour, and is also used for the
     * cell left behind a sliding tile.
     */
    private final Paint boardPaint;
    /**
     * Pixel inset between a cell's outer square and its tile rectangle; PuzzleNumber.layout
     * applies it on all four sides.
     */
    private final int gapSize;
    /**
     * Extra inset, on top of gapSize, used only for the text-fitting rectangle in layoutCells.
     */
    private final int textPadding;
    private final int cornerRadius;
    /**
     * Text paint for unmarked tiles; layoutCells sets its size.
     */
    private final Paint numberPaint;
    /**
     * Text paint for marked tiles, sized from the same string as numberPaint.
     */
    private final Paint labelPaint;
    private final Paint cellPaint;
    /**
     * Fills the tile border rectangle and also the empty slot, so the hole shows in this colour.
     */
    private final Paint borderPaint;
    /**
     * Tile fill for highlighted tiles (PuzzleNumber.draw picks it before the marked case).
     */
    private final Paint fixedPaint;
    /**
     * Tile fill for marked tiles, not for highlighted ones.
     */
    private final Paint highlightPaint;

    /**
     * The hosting context cast to the callback interface; it stays null only in edit mode.
     */
    private GameNotificationIf listener;
    /**
     * Read once at construction; layoutCells takes the square side from the width in portrait and
     * from the height otherwise.
     */
    private final int orientation;
    /**
     * Set by onSizeChanged; layoutCells reads them, so layout before the first size change works
     * with zeros.
     */
    private float viewWidth, viewHeight;

    // Persisted state
    private int boardSize = 0;
    /**
     * board is the live, shuffled grid; orderedBoard holds the solved arrangement used by isSolved
     * and markMatches.
     */
    private PuzzleNumberArray board, orderedBoard;
    /**
     * gameComplete and gamePaused both block touch input; gameComplete also stops a second
     * completion callback.
     */
    private boolean gameComplete = false, gamePaused = false;

    /**
     * True from the tap that prepares a move until doFrame applies it; touches are ignored
     * meanwhile.
     */
    private boolean animating;
    /**
     * Milliseconds since an arbitrary origin (System.nanoTime based); only onRestoreInstanceState
     * writes it.
     */
    private long lastFrameTime;
    private final TileSlideController moveAnimator;


    public NumbersPuzzleView(Context context, AttributeSet attrs)
    {
        // Resources, paints and the listener are set up before resetBoard, since resetBoard reads
        // preferences through the context.
        super(context, attrs);
        moveAnimator = new TileSlideController();
        Resources resources = context.getResources();

        textPadding = resources.getDimensionPixelSize(R.dimen.game_view_text_padding);
        cornerRadius = resources.getDimensionPixelSize(R.dimen.game_view_squire_corner_radius);
        gapSize = resources.getDimensionPixelSize(R.dimen.game_view_squire_gap_size);

        boardPaint = new Paint();
        boardPaint.setStyle(Paint.Style.FILL);
        boardPaint.setColor(SurfaceColors.SURFACE_2.getColor(context));

        // Captured once, so a later configuration change is seen only by a newly constructed view.
        orientation = resources.getConfiguration().orientation;

        // The colors.
        ThemeColors colors = new ThemeColors();

        // Set up the paints
        numberPaint = new TextPaint();
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setAntiAlias(true);
        numberPaint.setColor(colors.getNumberColor());

        cellPaint = new Paint();
        cellPaint.setStyle(Paint.Style.FILL);
        cellPaint.setColor(colors.getCellColor());

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(colors.getBorderColor());

        fixedPaint = new Paint();
        fixedPaint.setStyle(Paint.Style.FILL);
        fixedPaint.setColor(colors.getFixedColor());

        highlightPaint = new Paint();
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(colors.getHighlightColor(getContext()));

        labelPaint = new Paint();
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(colors.getLabelColor(getContext()));

        // The layout editor's context does not implement the interface, so the cast is skipped
        // there and listener stays null.
        if (!isInEditMode())
        {
            try
            {
                listener = (GameNotificationIf) context;
            }
            catch (ClassCastException e)
            {
                // Rethrown with a message naming the context, so a host that forgets the interface
                // fails at inflation instead of at the first move.
                throw new ClassCastException(context
                        + " must implement GameNotificationIf");
            }
        }

        // Both containers must exist before resetBoard, which clears them.
        board = new PuzzleNumberArray();
        orderedBoard = new PuzzleNumberArray();
        resetBoard();

        // Starts the frame loop at construction; doFrame re-posts itself, so it runs on every
        // frame until the view is detached, and again once it is attached.
        Choreographer choreographer = Choreographer.getInstance();
        choreographer.postFrameCallback(this);
    }


    /**
     * Builds the solved grid row by row with values 1 to n²−1 and 0 in the bottom-right slot; for
     * n = 4 the rows are 1–4, 5–8, 9–12 and 13, 14, 15, 0. It then stores a copy as the target and
     * shuffles the live board.
     */
    private void resetBoard()
    {
        try
        {
            boardSize = getBoardSize();

            board.clear();
            orderedBoard.clear();

            int value = 1;

            for (int i = 0; i < boardSize; i++)
            {
                PuzzleNumberRow currentRow = new PuzzleNumberRow();
                for (int j = 0; j < boardSize; j++)
                {
                    PuzzleNumber num = new PuzzleNumber();

                    if (i + 1 == boardSize && j + 1 == boardSize)
                    {
                        // Empty number
                        num.setValue(0);
                        currentRow.add(num);
                    }
                    else
                    {
                        num.setValue(value++);
                        currentRow.add(num);
                    }
                }
                board.add(currentRow);
            }

            // The second-to-last tile of the last row holds the highest number, n²−1 (15 for a 4×4
            // board), and that value is passed to setMoves.
            PuzzleNumberRow row = board.get(board.size() - 1);
            board.setMoves(row.get(row.size() - 2).getValue());

            // Cloned before shuffling, so orderedBoard keeps the solved order; the instance
            // cleared above is replaced.
            orderedBoard = (PuzzleNumberArray) board.clone();

            SharedPreferences defaultSet = PreferenceManager.getDefaultSharedPreferences(this.getContext());
            // Read from the preference with a default of false and passed to shuffle as its only
            // option.
            boolean shuffle2TilesOnly =
                    defaultSet.getBoolean(getContext().getString(R.string.pref_disable_solvable_check), false);
            board.shuffle(shuffle2TilesOnly);
            // Run after shuffling, so tiles already in their solved place start out marked.
            board.markMatches(orderedBoard);
        }
        catch (Throwable thrown)
        {
            // Rethrows whatever the body raised, including checked exceptions, unchanged and
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * The false argument is passed through to isSameState; the board counts as solved only by that
     * comparison.
     */
    private boolean isSolved()
    {
        return board.isSameState(orderedBoard, false);
    }


    private void layoutCells()
    {
        // Example: portrait, 1080×1200 and n = 4 give a 270 px cell, a 1080 px board, xOffset 0
        // and yOffset 60, so the board is centred vertically.
        float dimension = (orientation == Configuration.ORIENTATION_PORTRAIT ? viewWidth : viewHeight) / boardSize;
        float boardWidth = dimension * boardSize;
        float xOffset = (viewWidth - boardWidth) / 2f;
        float yOffset = (viewHeight - boardWidth) / 2f;

        // The moves text sizes the fonts of all tiles, so every number shares one size instead of
        // each tile fitting its own digits.
        String moves = board.getMovesText();

        // One cell shrunk by gap plus padding on each side; only its height is used by
        // fitTextSize, so its origin does not matter.
        RectF textRect = new RectF(gapSize + textPadding,
                gapSize + textPadding, dimension - (gapSize + textPadding),
                dimension - (gapSize + textPadding));

        fitTextSize(textRect, numberPaint, moves);
        fitTextSize(textRect, labelPaint, moves);
        for (int i = 0; i < boardSize; i++)
        {
            PuzzleNumberRow currentRow = board.get(i);
            for (int j = 0; j < boardSize; j++)
            {
                float left = j * dimension + xOffset;
                float top = i * dimension + yOffset;
                // Sets each tile's cell, inner and border rectangles; onDraw and hit testing in
                // onTouchEvent depend on these.
                currentRow.get(j).layout(left, top, dimension, dimension, gapSize);
            }
        }
    }


    /**
     * Sets the text size of a Paint object so the height of a given string of
     * text is 55% of the height of the given space.
     *
     * @param rect The space to fit text
     * @param paint the original Paint object
     * @param text the text string which should fit the space
     */
    protected void fitTextSize(RectF rect, Paint paint, String text)
    {
        // An empty string leaves the paint's current text size untouched.
        if (text.length() <= 0)
            return;

        // ask the paint for the bounding rect if it were to draw this text
        float size = 100f;
        paint.setTextSize(size);
        paint.setTextScaleX(1);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        // scale the size by the ratio of the desired to the measured height
        int textHeight = bounds.bottom - bounds.top;
        float desiredHeight = rect.height() * 0.55f;
        // Example: text measured 70 px tall at size 100 in a 200 px high rect gives a desired 110
        // px, so the size becomes 100 × 110 / 70 ≈ 157.1.
        size *= desiredHeight / textHeight;

        paint.setTextSize(size);
    }


    /**
     * Returns <code>true</code> if the level is completed.
     */
    public boolean isGameCompleted()
    {
        return gameComplete;
    }


    /**
     * Finishes a pending tile move and redraws the board on every frame.
     */
    @Override
    public void doFrame(long frameTimeNanos)
    {
        long now = System.nanoTime() / 1000000;//ns to ms
        // The frame time passed in is not used; the gate compares wall time in milliseconds with
        // lastFrameTime and needs a prepared move.
        if (animating && now - lastFrameTime > 40)
        {
            // Transition is finished: apply the move
            if (!moveAnimator.tryMove())
            {
                // The value returned by applyMove is what the listener receives.
                int value = moveAnimator.applyMove();
                board.markMatches(orderedBoard);

                // Moving done: notify the listener
                if (null != listener)
                    listener.onTileMoved(value);

                // Notify the listener the game has been completed
                if (!gameComplete && isSolved())
                {
                    gameComplete = true;
                    if (null != listener)
                        listener.onGameCompleted();
                }
                // Cleared only after the move is applied and checked, so onTouchEvent cannot start
                // a new slide over a half-applied one.
                animating = false;
            }
        }
        // Redraws on every frame whether or not anything moved; re-posting keeps the loop alive.
        invalidate();
        Choreographer.getInstance().postFrameCallback(this);
    }


    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Removed first, so the callback posted at construction is not posted twice.
        Choreographer.getInstance().removeFrameCallback(this);
        Choreographer.getInstance().postFrameCallback(this);
    }


    /**
     * Removing the callback stops the frame loop, so a detached view is no longer invalidated.
     */
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        Choreographer.getInstance().removeFrameCallback(this);
    }


    /**
     * Returns <code>true</code> if the game is paused.
     */
    public boolean isPaused()
    {
        return gamePaused;
    }


    /**
     * Initializes the board.
     */
    public void newGame()
    {
        // resetBoard reads the size preference again, so a size saved through setBoardSize takes
        // effect here.
        resetBoard();
        gameComplete = false;
        gamePaused = false;
        layoutCells();
        invalidate();
    }


    /**
     * Pause the game.
     */
    public void pause()
    {
        // Only onTouchEvent reads this flag; the frame loop and any pending move go on while
        // paused.
        gamePaused = true;
    }


    /**
     * Returns the live board, not a copy, so changes made by the caller show up in the view.
     */
    public PuzzleNumberArray getBoard()
    {
        return board;
    }


    /**
     * Returns the size of the board.
     *
     * @return board size
     */
    public int getBoardSize()
    {
        // The board size is stored as a string preference, with "4" as the default; text that is
        // not a number makes parseInt throw NumberFormatException.
        if (isInEditMode())
            return 3;

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        return Integer.parseInt(prefs.getString("pref_game_board_size", String.valueOf(4)));
    }


    /**
     * Returns the size of the board as a string.
     *
     * @return board size as string
     */
    public String getBoardSizeAsString()
    {
        // Sizes without their own label, for example 8, fall back to the 3×3 label.
        switch (getBoardSize())
        {
            case 3:
                return getContext().getString(R.string.board_size_3x3);
            case 4:
                return getContext().getString(R.string.board_size_4x4);
            case 5:
                return getContext().getString(R.string.board_size_5x5);
            case 6:
                return getContext().getString(R.string.board_size_6x6);
            case 7:
                return getContext().getString(R.string.board_size_7x7);
            case 10:
                return getContext().getString(R.string.board_size_10x10);
            default:
                return getContext().getString(R.string.board_size_3x3);
        }
    }


    /**
     * Returns the ordered state of the board.
     */
    public PuzzleNumberArray getOrderedBoard()
    {
        return orderedBoard;
    }


    /**
     * Resume the paused game.
     */
    public void resume()
    {
        gamePaused = false;
    }


    /**
     * Loads a game state.
     *
     * @param board the randomized board
     * @param ordered the ordered board
     */
    public void restoreGame(PuzzleNumberArray board, PuzzleNumberArray ordered)
    {
        // A missing board or target leaves the current game unchanged.
        if (board == null || ordered == null)
            return;

        // The size comes from the row count of the given board, not from the preference.
        boardSize = board.size();

        this.board.clear();
        this.orderedBoard.clear();
        this.board.addAll(board);
        this.orderedBoard.addAll(ordered);

        // As in resetBoard, the target's highest tile value (the second-to-last slot of its last
        // row) is passed to setMoves.
        PuzzleNumberRow row = ordered.get(ordered.size() - 1);
        this.board.setMoves(row.get(row.size() - 2).getValue());
        this.board.markMatches(this.orderedBoard);

        gameComplete = false;
        gamePaused = false;

        layoutCells();
        invalidate();
    }


    /**
     * Drawn in two passes: static cells first, then the sliding tiles, so a moving tile always
     * paints over its neighbours; in the first pass a sliding tile leaves only its cell
     * background.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Draw the numbers
        for (int i = 0; i < boardSize; i++)
        {
            PuzzleNumberRow currentRow = board.get(i);
            for (int j = 0; j < boardSize; j++)
            {
                PuzzleNumber num = currentRow.get(j);
                if (num.isAnimating())
                {
                    num.drawBackground(canvas, boardPaint, borderPaint,
                            cornerRadius);
                }
                else
                {
                    num.draw(canvas, cellPaint, boardPaint, numberPaint,
                            borderPaint, fixedPaint, highlightPaint, labelPaint,
                            cornerRadius);
                }
            }
        }
        for (int i = 0; i < boardSize; i++)
        {
            PuzzleNumberRow currentRow = board.get(i);
            for (int j = 0; j < boardSize; j++)
            {
                PuzzleNumber num = currentRow.get(j);
                if (num.isAnimating())
                {
                    num.drawOverlay(canvas, cellPaint, highlightPaint,
                            numberPaint, labelPaint, cornerRadius);
                }
            }
        }
    }

    /**
     * An UNSPECIFIED dimension is treated as 300 px, and any dimension that is not EXACTLY becomes
     * the smaller of the two; AT_MOST 1080 by AT_MOST 1920 measures 1080×1080.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int viewWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 300 : MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? 300 : MeasureSpec.getSize(heightMeasureSpec);
        int minimumHeight = Math.min(viewWidth, viewHeight);
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? viewWidth : minimumHeight, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? viewHeight : minimumHeight);

    }

    /**
     * The saved board is restored only if its size matches the current preference; otherwise the
     * freshly shuffled board from construction stays. The restored tiles carry no rectangles,
     * because PuzzleNumber parcels none, so they need a layoutCells call before they can be drawn
     * or hit-tested.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        if (state instanceof Bundle)
        {
            Bundle bundle = (Bundle) state;

            if (getBoardSize() == bundle.getInt("view_board_size"))
            {
                board = bundle.getParcelable("view_board");
                orderedBoard = bundle.getParcelable("view_board_result");
                gameComplete = bundle.getBoolean("view_game_complete");
                gamePaused = bundle.getBoolean("view_game_paused");
            }

            super.onRestoreInstanceState(bundle.getParcelable("view_instance_state"));

            // Resets the frame gate's reference time to the moment of restoring.
            lastFrameTime = System.nanoTime() / 1000000;//ns to ms
            return;
        }
        super.onRestoreInstanceState(state);
    }


    /**
     * The keys written here must match those read in onRestoreInstanceState; the view's own state
     * is nested under "view_instance_state".
     */
    @Override
    protected Parcelable onSaveInstanceState()
    {
        super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("view_instance_state", super.onSaveInstanceState());
        bundle.putInt("view_board_size", boardSize);
        bundle.putParcelable("view_board", board);
        bundle.putParcelable("view_board_result", orderedBoard);
        bundle.putBoolean("view_game_complete", gameComplete);
        bundle.putBoolean("view_game_paused", gamePaused);

        return bundle;
    }


    /**
     * Each size change lays the cells out again from the new dimensions.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        layoutCells();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only ACTION_DOWN on an idle, unfinished, unpaused game can start a move; everything else
        // goes to View's default handling.
        if (!gameComplete && !animating && !gamePaused)
        {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                ArrayList<Integer> line;
                int emptyPos;

                // Handle row clicks
                for (int index = 0; index < boardSize; index++)
                {
                    PuzzleNumberRow currentRow = board.get(index);

                    for (int i = 0; i < boardSize; i++)
                    {
                        final PuzzleNumber num = currentRow.get(i);
                        // Hit testing uses the cell rectangles set by layoutCells.
                        if (num.getCellRect().contains(event.getX(), event.getY()))
                        {
                            // A tap on the empty slot is consumed without a move.
                            if (num.isEmpty())
                                return true;

                            // Gives the empty slot's index when it sits right beside the tapped
                            // tile, otherwise -1; a neighbour gives a one-tile slide with line
                            // [i].
                            emptyPos = currentRow.findAdjacentEmpty(num);
                            if (emptyPos != -1)
                            {
                                line = new ArrayList<>();
                                line.add(i);
                                moveAnimator.prepare(boardSize, num.getValue(),
                                        currentRow, line, emptyPos, false);
                                animating = true;
                                return true;
                            }

                            PuzzleNumber currentNumber;
                            PuzzleNumberRow before;
                            PuzzleNumberRow after;
                            // For a tile farther away in the row, line collects the indices of the
                            // tiles between it and the gap, from the last one returned by
                            // getTilesBefore back to the first, and ends with the tapped index.
                            if (currentRow.canMoveBackward(num)
                                    && (before = currentRow.getTilesBefore(num)) != null)
                            {
                                line = new ArrayList<>();
                                emptyPos = currentRow.indexOfEmpty();
                                for (int j = before.size() - 1; j >= 0; j--)
                                {
                                    currentNumber = before.get(j);
                                    if (emptyPos != -1)
                                    {
                                        line.add(currentRow.indexOfTile(currentNumber));
                                        emptyPos = currentRow.indexOfEmpty();
                                    }
                                }
                                line.add(i);
                                emptyPos = currentRow.indexOfEmpty();
                            }
                            else if (currentRow.canMoveForward(num)
                                    && (after = currentRow.getTilesAfter(num)) != null)
                            {
                                line = new ArrayList<>();
                                emptyPos = currentRow.indexOfEmpty();
                                for (int k = after.size() - 1; k >= 0; k--)
                                {
                                    currentNumber = after.get(k);
                                    if (emptyPos != -1)
                                    {
                                        line.add(currentRow.indexOfTile(currentNumber));
                                        emptyPos = currentRow.indexOfEmpty();
                                    }
                                }
                                line.add(i);
                                emptyPos = currentRow.indexOfEmpty();
                            }
                            else
                                continue;

                            // false marks a row slide; the column pass hands over a column with
                            // true.
                            moveAnimator.prepare(boardSize, num.getValue(),
                                    currentRow, line, emptyPos, false);
                            animating = true;
                            // Go on with the next row; the column pass below still runs
                            break;
                        }
                    }
                }

                // Handle column clicks
                for (int row = 0; row < boardSize; row++)
                {
                    PuzzleNumberRow currentRow = board.get(row);

                    for (int col = 0; col < boardSize; col++)
                    {
                        final PuzzleNumber num = currentRow.get(col);
                        if (num.getCellRect().contains(event.getX(), event.getY()))
                        {
                            if (num.isEmpty())
                                return true;

                            // The tapped cell's column, fetched as a row so the same adjacency and
                            // gap helpers apply; indices in line are row numbers.
                            PuzzleNumberRow rearrangedColumn = board.getColumn(row, col);
                            emptyPos = rearrangedColumn.findAdjacentEmpty(num);
                            if (emptyPos != -1)
                            {
                                line = new ArrayList<>();
                                line.add(row);
                            }
                            else
                            {
                                PuzzleNumber currentNumber;
                                PuzzleNumberRow after;
                                PuzzleNumberRow before;
                                // The column pass tries the forward direction first, unlike the
                                // row pass, which tries backward first.
                                if (rearrangedColumn.canMoveForward(num)
                                        && (after = rearrangedColumn.getTilesAfter(num)) != null)
                                {
                                    emptyPos = rearrangedColumn.indexOfEmpty();
                                    line = new ArrayList<>();
                                    for (int i = after.size() - 1; i >= 0; i--)
                                    {
                                        currentNumber = after.get(i);
                                        if (emptyPos != -1)
                                        {
                                            line.add(rearrangedColumn.indexOfTile(currentNumber));
                                            emptyPos = rearrangedColumn.indexOfEmpty();
                                        }
                                    }
                                }
                                else if (rearrangedColumn.canMoveBackward(num)
                                        && (before = rearrangedColumn.getTilesBefore(num)) != null)
                                {
                                    emptyPos = rearrangedColumn.indexOfEmpty();
                                    line = new ArrayList<>();
                                    for (int i = before.size() - 1; i >= 0; i--)
                                    {
                                        currentNumber = before.get(i);
                                        if (emptyPos != -1)
                                        {
                                            line.add(rearrangedColumn.indexOfTile(currentNumber));
                                            emptyPos = rearrangedColumn.indexOfEmpty();
                                        }
                                    }
                                }
                                else
                                    continue;

                                line.add(row);
                                emptyPos = rearrangedColumn.indexOfEmpty();
                            }
                            moveAnimator.prepare(boardSize, num.getValue(),
                                    rearrangedColumn, line, emptyPos, true);
                            animating = true;
                            return true;
                        }
                    }
                }

                // An ACTION_DOWN that starts no move is still consumed.
                return true;
            }

            return super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    public void setBoardSize(int value)
    {
        // The size is saved as a string so that getBoardSize can parse it; apply updates the
        // in-memory preferences at once, so resetBoard already sees the new size.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.getContext()).edit();
        editor.putString("pref_game_board_size", String.valueOf(value));
        editor.apply();

        resetBoard();

        // The new board starts as complete, which blocks touches until newGame or restoreGame
        // clears the flag.
        gameComplete = true;
        layoutCells();
        invalidate();
    }

    /**
     * Rethrows the given exception without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at the call site, and the cast is erased, so the
        // original Throwable is thrown unchanged; the return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}

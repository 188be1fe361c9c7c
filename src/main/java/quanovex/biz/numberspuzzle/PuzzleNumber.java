/*
 * Represents one board tile: a value, where 0 is the empty slot, three state flags and three
 * drawing rectangles set by layout. The view draws a resting tile with draw; a sliding tile is
 * drawn in two steps, first drawBackground and then drawOverlay at its moving inner rectangle.
 * Parcels carry only the value and flags, so restored tiles have empty rectangles until laid out
 * again.
 */
package quanovex.biz.numberspuzzle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class PuzzleNumber implements Parcelable
{
    private int value = 0; // The value of this tile.
    /**
     * highlighted picks the view's fixed paint; marked picks the highlight paint and the label
     * text paint; animating switches the view to the two-step drawing.
     */
    private boolean highlighted = false, marked = false, animating = false;

    /**
     * cellRect is the full cell, innerRect the tile inset by the gap, and borderRect a copy of
     * innerRect that stays put when translate moves innerRect. None of them are written to a
     * parcel.
     */
    private final transient RectF cellRect, innerRect, borderRect;


    public PuzzleNumber()
    {
        cellRect = new RectF();
        innerRect = new RectF();
        borderRect = new RectF();
    }


    /**
     * The order of reads must match writeToParcel: one int, then three flag bytes.
     */
    protected PuzzleNumber(Parcel in)
    {
        cellRect = new RectF();
        innerRect = new RectF();
        borderRect = new RectF();

        value = in.readInt();
        highlighted = in.readByte() != 0;
        marked = in.readByte() != 0;
        animating = in.readByte() != 0;
    }


    public PuzzleNumber(PuzzleNumber another)
    {
        // The rectangles are shared with the other tile, not copied, so layout or translate on
        // either one moves both.
        cellRect = another.cellRect;
        innerRect = another.innerRect;
        borderRect = another.borderRect;
        value = another.value;
        highlighted = another.highlighted;
        marked = another.marked;
        animating = another.animating;
    }


    public void draw(Canvas canvas, Paint cellPaint, Paint boardPaint,
                     Paint numberPaint, Paint borderPaint, Paint fixedPaint,
                     Paint highlightPaint, Paint labelPaint, int cornerRadius)
    {
        canvas.drawRoundRect(cellRect, cornerRadius, cornerRadius, boardPaint);

        if (value != 0)
        {
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius,
                    borderPaint);
            if (highlighted)
            {
                canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius,
                        fixedPaint);
            }
            else if (marked)
            {
                canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius,
                        highlightPaint);
            }
            else
            {
                canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius,
                        cellPaint);
            }

            final float descent = marked ? labelPaint.descent() : numberPaint.descent();
            final float ascent = marked ? labelPaint.ascent() : numberPaint.ascent();
            // Since ascent is negative, offset centres the glyphs vertically; ascent −80 and
            // descent 20 give −30, so the baseline falls 30 px below the centre.
            final float offset = (descent + ascent) / 2f;

            canvas.drawText(String.valueOf(value), innerRect.centerX(), innerRect.centerY() - offset, marked ? labelPaint : numberPaint);
        }
        else
        {
            // An empty tile fills its inner rectangle with the border paint and draws no number.
            canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius,
                    borderPaint);
        }
    }

    public void drawOverlay(Canvas canvas, Paint cellPaint,
                            Paint highlightPaint, Paint numberPaint, Paint labelPaint,
                            int cornerRadius)
    {
        // Draws only the tile face and number at innerRect's current, possibly translated,
        // position, without the cell background.
        canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius,
                marked ? highlightPaint : cellPaint);

        float offset;
        if (marked)
            offset = (labelPaint.ascent() + labelPaint.descent()) / 2f;
        else
            offset = (numberPaint.descent() + numberPaint.ascent()) / 2f;

        canvas.drawText(String.valueOf(value), innerRect.centerX(),
                innerRect.centerY() - offset , marked ? labelPaint : numberPaint);

    }

    public void drawBackground(Canvas canvas, Paint boardPaint,
                               Paint borderPaint, int cornerRadius)
    {
        // The cell and the unmoved borderRect stay in place, so the slot under a sliding tile
        // shows the border colour.
        canvas.drawRoundRect(cellRect, cornerRadius, cornerRadius, boardPaint);
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius,
                borderPaint);
    }

    public RectF copyInnerRect()
    {
        // Returns a separate copy, so the caller can change it without moving the tile.
        return new RectF(innerRect);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public int getValue()
    {
        return value;
    }

    public RectF getCellRect()
    {
        // Returns the live rectangle, which the view uses for hit testing.
        return cellRect;
    }

    public boolean isAnimating()
    {
        return animating;
    }

    public boolean isEmpty()
    {
        return value == 0;
    }

    public boolean hasSameValue(PuzzleNumber other)
    {
        return value == other.value;
    }

    public boolean isHighlighted()
    {
        return highlighted;
    }

    public void translate(float dx, float dy)
    {
        // Only innerRect moves; cellRect and borderRect keep the laid-out slot.
        innerRect.offset(dx, dy);
    }


    public void setInnerRect(RectF rect)
    {
        innerRect.set(rect);
    }

    public void setAnimating(boolean a)
    {
        animating = a;
    }

    public void setHighlighted(boolean flag)
    {
        highlighted = flag;
    }

    public void setMarked(boolean flag)
    {
        marked = flag;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    public void layout(float x, float y, float width, float height, float gap)
    {
        cellRect.set(x, y, x + width, y + height);
        // Example: x 0, y 60, size 270 and gap 8 give an inner rect from (8, 68) to (262, 322).
        innerRect.set(x + gap, y + gap, x + width - gap, y + height - gap);
        borderRect.set(innerRect);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Field order here is the contract read by the Parcel constructor.
        dest.writeInt(value);
        dest.writeByte((byte) (highlighted ? 1 : 0));
        dest.writeByte((byte) (marked ? 1 : 0));
        dest.writeByte((byte) (animating ? 1 : 0));
    }

    public static final Creator<PuzzleNumber> CREATOR = new Creator<PuzzleNumber>()
    {
        @Override
        public PuzzleNumber createFromParcel(Parcel in)
        {
            return new PuzzleNumber(in);
        }

        @Override
        public PuzzleNumber[] newArray(int size)
        {
            return new PuzzleNumber[size];
        }
    };
}

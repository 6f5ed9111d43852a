// Stand-in for the fuzzproductions RatingBar (com.fuzzproductions.ratingbar), which no registry here serves:
// a row of five stars; touching or dragging across them sets a whole-star rating and tells the listener.
package com.fuzzproductions.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RatingBar extends View {
    public interface OnRatingBarChangeListener {
        void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * This stub fixes five stars at 36 dp. The library reads the star count and size from its
     * layout attributes and setters.
     */
    private static final int MAX_STARS = 5;
    private static final float STAR_DP = 36f;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingBarChangeListener listener;

    public RatingBar(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The stub passes attrs only to View and draws gray and amber vector stars. The library's own
     * attributes, such as its filled and empty star drawables, are ignored here.
     */
    public RatingBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        filledPaint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
        emptyPaint.setColor(Color.LTGRAY);
        setClickable(true);
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingBarChangeListener(@Nullable OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (STAR_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * MAX_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) MAX_STARS;
        float radius = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * 0.9f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < MAX_STARS; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            buildStar(cx, cy, radius);
            canvas.drawPath(star, i < Math.round(rating) ? filledPaint : emptyPaint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        star.reset();
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = (p % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) MAX_STARS;
                int stars = (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
                setRatingFromUser(Math.max(1, Math.min(MAX_STARS, stars)));
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void setRatingFromUser(float newRating) {
        if (newRating != rating) {
            rating = newRating;
            invalidate();
            if (listener != null) {
                listener.onRatingChanged(this, rating, true);
            }
        }
    }
}

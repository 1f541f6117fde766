/*
 * Turns a chapter's title and text into pages and draws one of them, changing page on taps and
 * flings. layoutPages breaks the text into lines that fit the width with TextPaint.breakText, then
 * stacks those lines into TxtPages up to the usable height. onDraw paints the page at pagePos,
 * with the chapter title above it and a page counter below. When the text size or the view size
 * changes, the chapter is laid out again and the view stays on the page holding the same content
 * line.
 */
package com.jalnotro.helpservice.module_novel.widget.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The novel reader's page: lays one chapter out into TxtPages that fit the view and draws the
 * current one. A tap on the left third or a swipe to the right goes back a page, a tap on the
 * right third or a swipe to the left goes forward, and a tap in the middle asks for the menu.
 * Turning past either end of the chapter asks the listener for the neighbouring chapter.
 */
public class PageView extends View {

    /**
     * The view does not read the booleans returned by onPrevChapter and onNextChapter; to change
     * chapter, the listener must call setChapter itself.
     */
    public interface OnPageListener {
        void onCenterClick();

        /**
         * Turning back from the first page; return false when there is no earlier chapter.
         */
        boolean onPrevChapter();

        /**
         * Turning on from the last page; return false when there is no later chapter.
         */
        boolean onNextChapter();

        /**
         * pos is zero-based; this is called only while at least one page exists.
         */
        void onPageChange(int pos, int count);
    }

    /**
     * Paint for body text. titlePaint draws the title lines bold at 1.25 times this size, and
     * tipPaint draws the chapter title and the page counter in the margins.
     */
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final List<TxtPage> pages = new ArrayList<>();
    private OnPageListener listener;
    private PageStyle pageStyle = PageStyle.BG_0;
    private String title = "";
    private String content = "";
    /**
     * May lie outside the page range until the next layout; onDraw clamps it before using it.
     */
    private int pagePos;
    private int textSize;
    private final int padding;
    private final int tipHeight;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        padding = dp(16);
        tipHeight = dp(24);
        textSize = sp(18);
        tipPaint.setTextSize(sp(12));
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        applyStyle();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the view receive the rest of the gesture,
                // so taps and flings can be seen.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                float x = e.getX();
                // Thirds of the width: on a 900 px view, x below 300 goes back, x above 600 goes
                // forward, and anything in between opens the menu.
                if (x < getWidth() / 3f) {
                    prevPage();
                } else if (x > getWidth() * 2 / 3f) {
                    nextPage();
                } else if (listener != null) {
                    listener.onCenterClick();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a mainly horizontal fling turns the page, and a leftward fling (negative
                // velocityX) goes forward; vertical flings return false.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX < 0) {
                        nextPage();
                    } else {
                        prevPage();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnPageListener(OnPageListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a chapter, opening it at page pos (the last page when pos is negative or too large).
     */
    public void setChapter(String title, String content, int pos) {
        this.title = title == null ? "" : title;
        this.content = content == null ? "" : content;
        // Stored as given; layoutPages replaces an out-of-range value with the last page, so -1
        // opens the chapter at its end.
        this.pagePos = pos;
        // Before the view has a size this leaves pages empty, and onSizeChanged lays the chapter
        // out later.
        layoutPages();
    }

    public void setPageStyle(PageStyle pageStyle) {
        this.pageStyle = pageStyle;
        applyStyle();
        invalidate();
    }

    /**
     * Text size in pixels; the chapter is laid out again, staying on the page that holds the
     * current page's first line.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        applyStyle();
        if (pages.isEmpty()) {
            return;
        }
        int lineIndex = firstLineIndex();
        layoutPages();
        pagePos = pageOfLine(lineIndex);
        invalidate();
        notifyPage();
    }

    public int getTextSize() {
        return textSize;
    }

    public int getPagePos() {
        return pagePos;
    }

    public int getPageCount() {
        return pages.size();
    }

    public void prevPage() {
        if (pagePos > 0) {
            pagePos--;
            invalidate();
            notifyPage();
        } else if (listener != null) {
            listener.onPrevChapter();
        }
    }

    public void nextPage() {
        // With no pages the bound is -1, so this goes straight to onNextChapter.
        if (pagePos < pages.size() - 1) {
            pagePos++;
            invalidate();
            notifyPage();
        } else if (listener != null) {
            listener.onNextChapter();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first real size lays out a chapter that was set before measuring; after that, only a
        // changed size lays it out again, keeping the same content line in view.
        if (pages.isEmpty()) {
            layoutPages();
        } else if (w != oldw || h != oldh) {
            int lineIndex = firstLineIndex();
            layoutPages();
            pagePos = pageOfLine(lineIndex);
            notifyPage();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(pageStyle.getBgColor());
        if (pages.isEmpty()) {
            return;
        }
        TxtPage page = pages.get(Math.max(0, Math.min(pagePos, pages.size() - 1)));
        float y = padding + tipHeight;
        for (int i = 0; i < page.lines.size(); i++) {
            boolean isTitle = i < page.titleLines;
            TextPaint paint = isTitle ? titlePaint : textPaint;
            // y moves down one line box, and the baseline sits the descent above its bottom so
            // descenders stay inside the box.
            y += lineHeight(paint);
            canvas.drawText(page.lines.get(i), padding, y - paint.descent(), paint);
            // The half body line after the last title line matches the gap layoutPages reserves on
            // the first page.
            if (isTitle && i == page.titleLines - 1) {
                y += lineHeight(textPaint) / 2;
            }
        }
        canvas.drawText(title, padding, padding + tipHeight / 2f, tipPaint);
        // One-based counter such as 3/12, right-aligned by measuring its width and drawn in the
        // bottom band.
        String progress = (page.position + 1) + "/" + pages.size();
        canvas.drawText(progress, getWidth() - padding - tipPaint.measureText(progress),
                getHeight() - padding / 2f, tipPaint);
    }

    private void applyStyle() {
        textPaint.setTextSize(textSize);
        textPaint.setColor(pageStyle.getFontColor());
        titlePaint.setTextSize(textSize * 1.25f);
        titlePaint.setColor(pageStyle.getFontColor());
        tipPaint.setColor(pageStyle.getFontColor());
    }

    /**
     * Splits title and content into lines that fit the width, then into pages that fit the
     * height.
     */
    private void layoutPages() {
        pages.clear();
        // The area left for text. At density 3 (padding 48, tipHeight 72) on a 1080 by 1920 view
        // this is 984 by 1680 px; a zero size returns with no pages.
        int width = getWidth() - padding * 2;
        int height = getHeight() - padding * 2 - tipHeight * 2;
        if (width <= 0 || height <= 0) {
            return;
        }
        List<String> titleLines = breakLines(title, titlePaint, width);
        List<String> lines = new ArrayList<>();
        // Windows line ends are normalised, blank paragraphs are dropped, and each paragraph is
        // indented with two ideographic spaces before it is broken into lines.
        for (String paragraph : content.replace("\r\n", "\n").split("\n")) {
            String text = paragraph.trim();
            if (text.isEmpty()) {
                continue;
            }
            lines.addAll(breakLines("\u3000\u3000" + text, textPaint, width));
        }
        float lineHeight = lineHeight(textPaint);
        int index = 0;
        boolean first = true;
        // do-while, so even empty content yields one page holding just the title.
        do {
            TxtPage page = new TxtPage();
            page.position = pages.size();
            page.title = title;
            page.lines = new ArrayList<>();
            float used = 0;
            if (first) {
                page.lines.addAll(titleLines);
                page.titleLines = titleLines.size();
                // The first page's budget starts with the title lines plus half a body line, the
                // same space onDraw uses.
                used = titleLines.size() * lineHeight(titlePaint) + lineHeight / 2;
                first = false;
            }
            while (index < lines.size() && used + lineHeight <= height) {
                page.lines.add(lines.get(index++));
                used += lineHeight;
            }
            // A page too low for even one line still takes one, so the layout always ends.
            if (page.lines.isEmpty() && index < lines.size()) {
                page.lines.add(lines.get(index++));
            }
            pages.add(page);
        } while (index < lines.size());
        if (pagePos < 0 || pagePos >= pages.size()) {
            pagePos = pages.size() - 1;
        }
        invalidate();
        notifyPage();
    }

    private List<String> breakLines(String text, TextPaint paint, int width) {
        List<String> result = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            int count = paint.breakText(text, start, text.length(), true, width, null);
            // breakText returns 0 when a single character is wider than the width; taking one
            // character anyway keeps the loop moving forward.
            if (count <= 0) {
                count = 1;
            }
            result.add(text.substring(start, start + count));
            start += count;
        }
        return result;
    }

    /**
     * Index, among all content lines, of the first content line on the current page.
     */
    private int firstLineIndex() {
        int index = 0;
        for (int i = 0; i < pagePos && i < pages.size(); i++) {
            index += pages.get(i).lines.size() - pages.get(i).titleLines;
        }
        return index;
    }

    private int pageOfLine(int lineIndex) {
        int index = 0;
        for (TxtPage page : pages) {
            index += page.lines.size() - page.titleLines;
            if (index > lineIndex) {
                return page.position;
            }
        }
        // For a line index past the end, or when there are no pages, this falls back to the last
        // page or to 0.
        return Math.max(0, pages.size() - 1);
    }

    private float lineHeight(TextPaint paint) {
        // Layout and drawing both use 1.2 times the paint's font spacing, so the two always agree.
        return paint.getFontSpacing() * 1.2f;
    }

    private void notifyPage() {
        if (listener != null && !pages.isEmpty()) {
            listener.onPageChange(pagePos, pages.size());
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int sp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}

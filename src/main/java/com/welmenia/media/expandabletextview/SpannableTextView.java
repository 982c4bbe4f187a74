/*
 * setContent stores the text and reads the expanded state from the bound model. render then links
 * web addresses and lays the text out at the view's inner width. Past limitLines, it either cuts
 * the text with an ellipsis and the expand label or appends the contract label. Clicking a label
 * flips expanded, writes the new state to the model, renders again and then tells the expand
 * listener. A recycled list row keeps its state because setContent reads the model each time, so
 * bind has to come before setContent.
 */
package com.welmenia.media.expandabletextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.welmenia.media.expandabletextview.model.ExpandableStatusFix;
import com.welmenia.media.expandabletextview.model.LinkType;
import com.welmenia.media.expandabletextview.model.StatusType;

import java.util.regex.Matcher;

/**
 * Text cut to {@link #getLimitLines()} lines with a trailing expand link, and web addresses made
 * clickable. The expanded state is kept on a bound {@link ExpandableStatusFix} item.
 */
public class SpannableTextView extends AppCompatTextView {

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    /**
     * Never null, because setContent turns null into an empty string.
     */
    private CharSequence content = "";
    private String expandString = "展开";
    private String contractString = "收起";
    private int expandTextColor = Color.parseColor("#999999");
    private int contractTextColor = Color.parseColor("#999999");
    private int expandableLinkTextColor = Color.parseColor("#FF6200");
    private int selfTextColor = Color.parseColor("#FF6200");
    private int limitLines = 4;
    /**
     * True while the full text is shown; set from the model on setContent and from label clicks.
     */
    private boolean expanded;
    private ExpandableStatusFix model;
    private OnExpandOrContractClickListener expandListener;
    /**
     * When false, label clicks only reach expandListener, and neither the text nor the model
     * changes.
     */
    private boolean needRealExpandOrContract = true;
    private OnLinkClickListener linkClickListener;

    public SpannableTextView(Context context) {
        this(context, null);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ClickableSpan taps only reach onClick through a movement method such as this one.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void bind(ExpandableStatusFix model) {
        this.model = model;
    }

    public CharSequence getContent() {
        return content;
    }

    public void setContent(CharSequence content) {
        this.content = content == null ? "" : content;
        // With no bound model, every new content starts cut.
        expanded = model != null && model.getStatus() == StatusType.STATUS_CONTRACT;
        // Before the first layout the width is 0, so render is posted to run later. render still
        // falls back to the plain text if no width is known by then.
        if (getWidth() > 0) render();
        else post(this::render);
    }

    private void render() {
        SpannableStringBuilder text = linkify(content);
        // The text is laid out within the padding, so the measuring width excludes it.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(text);
            return;
        }
        // StaticLayout measures the lines with this view's paint before anything is set, so the
        // cut point can be chosen.
        Layout layout = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width).build();
        // Text that fits needs no label, and the expanded state is then ignored.
        if (layout.getLineCount() <= limitLines) {
            setText(text);
            return;
        }
        if (expanded) {
            text.append(" ");
            appendAction(text, contractString, contractTextColor, StatusType.STATUS_EXPAND);
        } else {
            // Removes the label length plus 2 characters from the end of the last allowed line to
            // make room for the ellipsis and label. With limitLines 4, a fourth line ending at 120
            // and the 2-character default label, 116 characters remain. Short text clamps at 0.
            int end = Math.max(0, layout.getLineEnd(limitLines - 1) - expandString.length() - 2);
            // The cut text keeps the link spans that lie before the cut.
            text = new SpannableStringBuilder(text.subSequence(0, end)).append("…");
            appendAction(text, expandString, expandTextColor, StatusType.STATUS_CONTRACT);
        }
        setText(text);
    }

    /**
     * The label span carries the state the click leads to: the expand label passes STATUS_CONTRACT
     * and the contract label passes STATUS_EXPAND.
     */
    private void appendAction(SpannableStringBuilder text, String label, int color, StatusType type) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (needRealExpandOrContract) {
                    // expanded is recomputed from the target state, so render takes the matching
                    // branch.
                    expanded = type == StatusType.STATUS_CONTRACT;
                    if (model != null) model.setStatus(type);
                    render();
                }
                // The listener is told after any re-render, whether or not the text changed.
                if (expandListener != null) expandListener.onClick(type);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private SpannableStringBuilder linkify(CharSequence source) {
        SpannableStringBuilder text = new SpannableStringBuilder(source);
        // Matching runs on the source while spans go on the copy; the offsets agree because the
        // copy holds the same characters.
        Matcher matcher = Patterns.WEB_URL.matcher(source);
        while (matcher.find()) {
            String url = matcher.group();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The matched text is reported as it stands, with no selfContent.
                    if (linkClickListener != null) linkClickListener.onLinkClickListener(LinkType.LINK_TYPE, url, null);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(expandableLinkTextColor);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        // The one-argument form keeps the normal expand and contract behaviour.
        setExpandOrContractClickListener(listener, true);
    }

    /** @param needRealExpandOrContract false to only report the click and leave the text as it is */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean needRealExpandOrContract) {
        this.expandListener = listener;
        this.needRealExpandOrContract = needRealExpandOrContract;
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        this.linkClickListener = listener;
    }

    public String getExpandString() { return expandString; }

    /**
     * These setters only store the value; it shows at the next setContent or label click.
     */
    public void setExpandString(String expandString) { this.expandString = expandString; }

    public String getContractString() { return contractString; }

    public void setContractString(String contractString) { this.contractString = contractString; }

    public int getExpandTextColor() { return expandTextColor; }

    public void setExpandTextColor(int color) { this.expandTextColor = color; }

    public int getContractTextColor() { return contractTextColor; }

    public void setContractTextColor(int color) { this.contractTextColor = color; }

    public int getExpandableLinkTextColor() { return expandableLinkTextColor; }

    public void setExpandableLinkTextColor(int color) { this.expandableLinkTextColor = color; }

    public int getSelfTextColor() { return selfTextColor; }

    public void setSelfTextColor(int color) { this.selfTextColor = color; }

    public int getLimitLines() { return limitLines; }

    public void setLimitLines(int lines) { this.limitLines = lines; }
}

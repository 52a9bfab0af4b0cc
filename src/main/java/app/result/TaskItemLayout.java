/*
 * Builds a row that inflates a fixed layout with an icon, title, description, button and
 * container, and fills those children from XML attributes. The constructor reads the attributes
 * into fields, and then applyAttributes pushes each non-empty or non-zero value into its child
 * view. Child views are found through findCachedView, which stores lookups in viewCache. The
 * public setters change the children directly without touching the stored fields, so a later
 * applyAttributes call would restore the XML values.
 */
package app.result;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import app.autostart.util.Strings;
import app.autostart.core.settings.TaskItemAttrs;
import app.autostart.core.settings.DrawableIds;
import app.autostart.core.settings.TaskItemIds;
import app.autostart.core.settings.LayoutIds;

public final class TaskItemLayout extends FrameLayout {
    /**
     * Never null after construction, because missing string attributes become empty strings.
     */
    public String titleText;
    public String descText;
    public String buttonText;
    /**
     * Drawable resource ids; a missing attribute falls back to a default drawable, and 0 means
     * none is applied.
     */
    public int buttonBackgroundRes;
    public int containerBackgroundRes;
    /**
     * A value of 0 (fully transparent) is treated as unset and is not applied.
     */
    public int buttonTextColor;
    public int iconRes;

    public TaskItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.titleText = "";
        this.descText = "";
        this.buttonText = "";
        // The children must be inflated before applyAttributes looks them up.
        inflate(context, LayoutIds.itemLayout, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, TaskItemAttrs.attrs);
        // getString returns null for an absent attribute, hence the fallbacks.
        this.titleText = typedArray.getString(TaskItemAttrs.titleIndex);
        if (this.titleText == null) {
            this.titleText = "";
        }

        this.descText = typedArray.getString(TaskItemAttrs.descIndex);
        if (this.descText == null) {
            this.descText = "";
        }

        this.buttonText = typedArray.getString(TaskItemAttrs.buttonTextIndex);
        if (this.buttonText == null) {
            this.buttonText = "";
        }

        this.buttonBackgroundRes = typedArray.getResourceId(TaskItemAttrs.buttonBackgroundIndex, DrawableIds.defaultButtonBg);
        this.containerBackgroundRes = typedArray.getResourceId(TaskItemAttrs.containerBackgroundIndex, DrawableIds.defaultContainerBg);
        this.buttonTextColor = typedArray.getColor(TaskItemAttrs.buttonTextColorIndex, Color.parseColor(Strings.decode("")));
        this.iconRes = typedArray.getResourceId(TaskItemAttrs.iconIndex, DrawableIds.defaultIcon);
        // Recycled before applyAttributes, which only reads the copied fields.
        typedArray.recycle();
        this.applyAttributes();
    }

    /**
     * Instance initializers run right after super(), so this map exists before the constructor
     * body calls applyAttributes, even though it is declared below the constructor.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final void applyAttributes() {
        // Each block applies its value only when the value is set and only when the child exists
        // in the inflated layout; a missing child is skipped rather than failing.
        if (this.iconRes != 0) {
            ImageView iconView = (ImageView)this.findCachedView(TaskItemIds.iconId);
            if (iconView != null) {
                iconView.setImageResource(this.iconRes);
            }
        }

        TextView textView;
        if (this.titleText.length() > 0) {
            textView = (TextView)this.findCachedView(TaskItemIds.titleId);
            if (textView != null) {
                textView.setText(this.titleText);
            }
        }

        if (this.descText.length() > 0) {
            textView = (TextView)this.findCachedView(TaskItemIds.descId);
            if (textView != null) {
                textView.setText(this.descText);
            }
        }

        if (this.buttonText.length() > 0) {
            textView = (TextView)this.findCachedView(TaskItemIds.buttonId);
            if (textView != null) {
                textView.setText(this.buttonText);
            }
        }

        // The button's text, background and color are applied in separate blocks that each look up
        // the button through the cache, so only the first lookup reaches findViewById.
        if (this.buttonBackgroundRes != 0) {
            textView = (TextView)this.findCachedView(TaskItemIds.buttonId);
            if (textView != null) {
                textView.setBackground(ContextCompat.getDrawable(this.getContext(), this.buttonBackgroundRes));
            }
        }

        if (this.containerBackgroundRes != 0) {
            ConstraintLayout container = (ConstraintLayout)this.findCachedView(TaskItemIds.containerId);
            if (container != null) {
                container.setBackground(ContextCompat.getDrawable(this.getContext(), this.containerBackgroundRes));
            }
        }

        if (this.buttonTextColor != 0) {
            textView = (TextView)this.findCachedView(TaskItemIds.buttonId);
            if (textView != null) {
                textView.setTextColor(this.buttonTextColor);
            }
        }

    }

    /**
     * Returns the cached view if present; on a miss it searches the hierarchy and stores only
     * views it finds, so an absent id is searched again on every call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Null is ignored, and the text goes to the view only, leaving buttonText unchanged.
     */
    public final void setItemBtnText(SpannableString text) {
        if (text != null) {
            TextView buttonView = (TextView)this.findCachedView(TaskItemIds.buttonId);
            if (buttonView != null) {
                buttonView.setText(text);
            }
        }

    }

    public final void setItemtaskTitle(SpannableString title) {
        if (title != null) {
            TextView titleView = (TextView)this.findCachedView(TaskItemIds.titleId);
            if (titleView != null) {
                titleView.setText(title);
            }
        }

    }

    /**
     * The drawable is resolved before the button is looked up, and a null result leaves the
     * current background in place.
     */
    public final void setItemBtnBackground(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), resId);
        if (drawable != null) {
            TextView buttonView = (TextView)this.findCachedView(TaskItemIds.buttonId);
            if (buttonView != null) {
                buttonView.setBackground(drawable);
            }
        }

    }

    /**
     * Like the other text setters, it ignores null and leaves descText as it was.
     */
    public final void setItemtaskDesc(SpannableString desc) {
        if (desc != null) {
            TextView descView = (TextView)this.findCachedView(TaskItemIds.descId);
            if (descView != null) {
                descView.setText(desc);
            }
        }

    }
}

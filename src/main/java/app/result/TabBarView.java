/*
 * Builds a horizontal tab bar with one child view per TabItem, so a child's index equals its
 * item's index. setItems and setItemsNoText rebuild the children. setupClickListeners then gives
 * each child a click handler that carries its index, and restyles the current tab. A click goes
 * onTabClicked, then dispatchTabSelected, which notifies selectedTabListener before moving
 * currentItem through setCurrentItem. updateSelection swaps icons and text colours between the old
 * and new tab and reads the old index from currentItem, so currentItem may change only after it
 * runs.
 */
package app.result;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.autostart.util.Strings;
import app.base.common.ui.Ids;
import app.base.common.ui.Layouts;

/**
 * tab选项卡
 */
public final class TabBarView extends LinearLayout {

    /**
     * Null until setItems or setItemsNoText; while null, updateSelection does nothing.
     */
    public TabItem[] items;
    /**
     * Must stay below the child count once items exist, or getChildAt returns null and
     * updateSelection throws NullPointerException.
     */
    public int currentItem;
    public OnTabSelectedListener selectedTabListener;

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
        new LinkedHashMap<>();
    }
    
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final OnTabSelectedListener getSelectedTabListener() {
        return selectedTabListener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Wires children declared in XML; items is still null here, so no restyling happens yet.
        setupClickListeners();
    }

    public final void setCurrentItem(int value) {
        // Order matters: updateSelection treats currentItem as the old tab, so assigning first
        // would make old equal new and leave the previous tab highlighted.
        updateSelection(value);
        currentItem = value;
    }

    public final void setItems(TabItem[] items) {
        Intrinsics.checkNotNullParameter(items, Strings.decode(""));
        this.items = items;
        // Drops the previous tabs together with their click listeners.
        removeAllViews();
        for (TabItem item : items) {
            View inflate = LayoutInflater.from(getContext()).inflate(
                    Layouts.item_tab,
                    this,
                    false);
            ImageView ivIcon = (ImageView) inflate.findViewById(Ids.iv_icon);
            TextView tvText = (TextView) inflate.findViewById(Ids.tv_text);
            ivIcon.setImageResource(item.getIcon());
            tvText.setText(item.getText());
            // Every tab starts in its normal colour; setupClickListeners then applies the selected
            // look to currentItem.
            tvText.setTextColor(ContextCompat.getColor(getContext(), item.getTextColor()));
            addView(inflate);
        }
        setupClickListeners();
    }

    public final void setItemsNoText(TabItem[] items) {
        Intrinsics.checkNotNullParameter(items, Strings.decode(""));
        this.items = items;
        removeAllViews();
        for (TabItem tabItem : items) {
            // Only the icon is set; no text is bound for these tabs.
            View inflate = LayoutInflater.from(getContext())
                    .inflate(Layouts.item_tab_no_text, this, false);
            ((ImageView) inflate.findViewById(Ids.iv_icon))
                    .setImageResource(tabItem.getIcon());
            addView(inflate);
        }
        setupClickListeners();
    }

    public final void setSelectedTabListener(OnTabSelectedListener listener) {
        selectedTabListener = listener;
    }

    public final void updateSelection(int newIndex) {
        // With no items or no children it returns at once, so setCurrentItem only records the
        // index.
        if (items == null || getChildCount() == 0) return;
        View oldTab = getChildAt(currentItem);
        if (oldTab == null) throw new NullPointerException(Strings.decode(""));
         ViewGroup oldTabGroup = (ViewGroup) oldTab;
        //旧tab选项卡（次级）
        View oldIcon = oldTabGroup.getChildAt(0);
        if (oldIcon == null) throw new NullPointerException(Strings.decode(""));
         ImageView oldIconView = (ImageView) oldIcon;
        View oldText = oldTabGroup.getChildAt(1);
        if (oldText == null) throw new NullPointerException(Strings.decode(""));
         TextView oldTextView = (TextView) oldText;
        //新选中的tab（主要）
        View newTab = getChildAt(newIndex);
        if (newTab == null)
            throw new NullPointerException(Strings.decode(""));
        ViewGroup newTabGroup = (ViewGroup) newTab;
        View newIcon = newTabGroup.getChildAt(0);
        if (newIcon == null) throw new NullPointerException(Strings.decode(""));
        ImageView newIconView = (ImageView) newIcon;
        View newText = newTabGroup.getChildAt(1);
        if (newText == null) throw new NullPointerException(Strings.decode(""));
        TextView newTextView = (TextView) newText;

        //切换更新的UI
        if (newIndex != currentItem) {
            Intrinsics.checkNotNull(items);
            TabItem oldItem = items[currentItem];
            oldIconView.setImageResource(oldItem.getIcon());
            oldTextView.setTextColor(ContextCompat.getColor(getContext(), oldItem.getTextColor()));
        }

        Intrinsics.checkNotNull(items);
        TabItem newItem = items[newIndex];
        newIconView.setImageResource(newItem.getSelectedIcon());
        newTextView.setTextColor(ContextCompat.getColor(getContext(), newItem.getSelectedColor())
        );
    }

    public final void setupClickListeners() {
        int index = 0;
        Iterator<View> it = ViewGroupKt.getChildren(this).iterator();
        while (it.hasNext()) {
            View next = it.next();
            // A fresh copy per loop pass, so each lambda captures its own index.
            int currentIndex = index;
            next.setOnClickListener(view -> onTabClicked(TabBarView.this, currentIndex, view));
            index++;
        }
        // Highlights the current tab on the freshly built or inflated children.
        updateSelection(currentItem);
    }

    public final void dispatchTabSelected(int index) {
        OnTabSelectedListener listener = selectedTabListener;
        if (listener != null) {
            // The listener runs before currentItem changes, so getCurrentItem inside the callback
            // still returns the previous index; clicking the tab that is already selected also
            // notifies it.
            listener.onTabSelected(index);
        }
        setCurrentItem(index);
    }

    public static final void onTabClicked(TabBarView tabBar, int index, View view) {
        Intrinsics.checkNotNullParameter(tabBar, Strings.decode(""));
        tabBar.dispatchTabSelected(index);
    }

    /**
     * Icons are drawable resources, the colours are colour resources resolved through
     * ContextCompat.getColor, and text is a string resource id passed to setText.
     */
    public static final class TabItem {
        public final int icon;               //正常状态图标资源
        public final int selectedIcon;     // 选中状态图标资源
        public final int textColor;          //正常状态文字颜色
        public final int selectedColor;    // 选中状态文字颜色
        public final int text;              //文字资源ID

        public TabItem(int icon, int selectedIcon, int textColor, int selectedColor, int text) {
            this.icon = icon;
            this.selectedIcon = selectedIcon;
            this.textColor = textColor;
            this.selectedColor = selectedColor;
            this.text = text;
        }

        /**
         * Value equality over all five fields.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TabItem)) {
                return false;
            }
            TabItem tabItem = (TabItem) obj;
            if (icon != tabItem.icon) {
                return false;
            }
            if (selectedIcon != tabItem.selectedIcon) {
                return false;
            }
            if (textColor != tabItem.textColor) {
                return false;
            }
            if (selectedColor != tabItem.selectedColor) {
                return false;
            }
            return text == tabItem.text;
        }

        public int hashCode() {
            // Combines the fields in declaration order with multiplier 31, consistent with equals.
            return (((((((icon * 31) + selectedIcon) * 31) + textColor) * 31) + selectedColor) * 31) + text;
        }

        public String toString() {
            return Strings.decode("") + icon + Strings.decode("") + selectedIcon + Strings.decode("") + textColor + Strings.decode("") + selectedColor + Strings.decode("") + text + ")";
        }

        public final int getTextColor() {
            return textColor;
        }

        public final int getIcon() {
            return icon;
        }

        public final int getSelectedIcon() {
            return selectedIcon;
        }

        public final int getSelectedColor() {
            return selectedColor;
        }

        public final int getText() {
            return text;
        }
    }
}

/*
 * Shows a list of strings in a dropdown PopupWindow. The constructor inflates the popup layout,
 * finds its ListView, attaches the inner adapter and wraps the view in a window. addItems appends
 * to the items list that the adapter reads on every getCount and getView. show anchors the window
 * below a given view, and row clicks reach whatever listener setOnItemClickListener installed.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import app.feature.core.home.DimenIds;
import app.feature.core.home.LayoutIds;
import app.feature.core.home.ViewIds;

public class ListPopup {

    public Context context;
    public PopupWindow popupWindow;
    public ArrayList<String> items;
    public ListView listView;

    public ListPopup(Context context) {
        this.context = context;
        // The initial capacity of 5 is only a sizing hint; the list grows as items are added.
        items = new ArrayList<String>(5);
        View popView = LayoutInflater.from(context).inflate(
                LayoutIds.popup_list, null);
        listView = (ListView) popView.findViewById(ViewIds.list_view);
        listView.setAdapter(new ListAdapter());
        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);
        popupWindow = new PopupWindow(popView, 100,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width comes from a dimension resource, and the height wraps the list's content.
        popupWindow = new PopupWindow(popView, context.getResources()
                .getDimensionPixelSize(DimenIds.popup_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void show(View v) {
        // The window is placed under v, shifted 10 px to the right and down by the offset
        // dimension.
        popupWindow.showAsDropDown(v, 10, context.getResources()
                .getDimensionPixelSize(DimenIds.popup_offset));
        // Focus and outside-touch flags are set after showing, and update() applies them to the
        // window already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * Items are appended and never cleared, so repeated calls accumulate entries, including
     * duplicates.
     */
    public void addItems(String[] items) {
        for (String s : items) {
            this.items.add(s);
        }
    }

    /**
     * The adapter has no list of its own; it reads the outer class's items directly, so its count
     * always matches that list.
     */
    public final class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered; its ViewHolder is
            // stored as the tag so later reuse skips findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        LayoutIds.list_item, null);
                holder = new ViewHolder();
                convertView.setTag(holder);
                holder.textView = (TextView) convertView
                        .findViewById(ViewIds.item_text);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The text is set on every call because a recycled row still shows the text of its
            // previous position.
            holder.textView.setText(items.get(position));
            return convertView;
        }

        public final class ViewHolder {
            public TextView textView;
        }
    }
}

/*
 * Binds each MenuItem's icon and title into an inflated row and reports taps through a listener
 * that can be set or replaced at any time. The list is held as given, so the owner must call a
 * notify method after changing it.
 */
package com.fennedex.im.chat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.im.chat.bean.MenuItem;
import com.netease.yunxin.app.oneonone.ui.R;

import java.util.List;

/** The sort menu's rows; a tap hands back the item's id. */
public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int menuItemId);
    }

    private final List<MenuItem> items;
    private OnItemClickListener listener;

    public MenuItemAdapter(List<MenuItem> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oneonone_item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuItem item = items.get(position);
        holder.icon.setImageResource(item.getIconResId());
        holder.title.setText(item.getTitle());
        // The listener is read at tap time, not at bind time, so one set after binding still gets
        // taps; with none set, taps are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Reports the item's id, not its position in the list.
                listener.onItemClick(item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every bind.
            icon = itemView.findViewById(R.id.iv_menu_icon);
            title = itemView.findViewById(R.id.tv_menu_title);
        }
    }
}

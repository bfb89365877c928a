/*
 * RecyclerView adapter for the VIP price plans on the payment page, with one item_vip_page_price
 * row per item. Each bind fills the tag, the description, a whole-number price and a
 * struck-through original price. It then styles the row as selected or not from the item's own
 * flag, choosing the tag background by position. Taps go to a VipItemClickListener built with this
 * adapter and the row's position.
 */
package com.valrobex.privacy.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmemex.base.baseclass.RecyclerViewHolder;
import com.valrobex.privacy.bean.VipListBean;
import com.wl.duokaifenshen.R;

import listeners.VipItemClickListener;

import java.util.List;

import kotlin.collections.EmptyList;

public final class PayPageVipAdapter extends RecyclerView.Adapter {

    /**
     * Starts as Kotlin's shared empty list, so the count is zero before data arrives. That list
     * cannot be changed, so new data has to be assigned as a new list.
     */
    public List<VipListBean.VipListItemBean> items = EmptyList.INSTANCE;
    /**
     * Updated only while binding, it holds the position of the last bound row whose item reports
     * isSelect.
     */
    public int selectedPosition;
    public VipSelectListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;

        String tag = items.get(position).getTag();
        // A missing tag or description is shown as empty text.
        viewHolder.setText(R.id.tag, tag == null ? "" : tag);
        String tag_describe = items.get(position).getTag_describe();
        viewHolder.setText(R.id.tag_describe, tag_describe == null ? "" : tag_describe);
        // %.0f rounds half up to a whole number in the default locale, so 29.5 gives "30" and 19.9
        // gives "20".
        String price = String.format("%.0f", items.get(position).getNow_price());
        viewHolder.setText(R.id.price, price);
        String original_price = String.format("原价：￥%.0f", items.get(position).getOriginal_price());
        viewHolder.setText(R.id.original_price, original_price);
        ((TextView) viewHolder.findView(R.id.original_price)).setPaintFlags(((TextView) viewHolder.findView(R.id.original_price)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Selected rows use tag style 1 at position 0, style 2 at position 1 and style 1 beyond
        // that. Unselected rows use style 3 beyond position 1. So an item at position 2 gets tag_1
        // when selected and tag_3 when not.
        if (items.get(position).isSelect()) {
            selectedPosition = position;
            switch (position) {
                case 0:
                    ((TextView) viewHolder.findView(R.id.tag)).setBackgroundResource(R.drawable.shape_vip_page_item_tag_1);
                    break;
                case 1:
                    ((TextView) viewHolder.findView(R.id.tag)).setBackgroundResource(R.drawable.shape_vip_page_item_tag_2);
                    break;
                default:
                    ((TextView) viewHolder.findView(R.id.tag)).setBackgroundResource(R.drawable.shape_vip_page_item_tag_1);
                    break;
            }
            // The #B3FFFFFF colour set below is white at alpha 0xB3, about 70 percent opaque.
            viewHolder.findView(R.id.bg).setBackgroundResource(R.drawable.shape_vip_page_item_select_y);
            ((TextView) viewHolder.findView(R.id.tag_describe)).setTextColor(Color.parseColor("#FFFFFF"));
            ((TextView) viewHolder.findView(R.id.price)).setTextColor(Color.parseColor("#FFFFFF"));
            ((TextView) viewHolder.findView(R.id.original_price)).setTextColor(Color.parseColor("#B3FFFFFF"));
        } else {
            switch (position) {
                case 0:
                    ((TextView) viewHolder.findView(R.id.tag)).setBackgroundResource(R.drawable.shape_vip_page_item_tag_1);
                    break;
                case 1:
                    ((TextView) viewHolder.findView(R.id.tag)).setBackgroundResource(R.drawable.shape_vip_page_item_tag_2);
                    break;
                default:
                    ((TextView) viewHolder.findView(R.id.tag)).setBackgroundResource(R.drawable.shape_vip_page_item_tag_3);
                    break;
            }
            // Every style is reset in both branches, so a recycled row never keeps the other
            // state's look.
            viewHolder.findView(R.id.bg).setBackgroundResource(R.drawable.shape_vip_page_item_select_n);
            ((TextView) viewHolder.findView(R.id.tag_describe)).setTextColor(Color.parseColor("#4E5969"));
            ((TextView) viewHolder.findView(R.id.price)).setTextColor(Color.parseColor("#030303"));
            ((TextView) viewHolder.findView(R.id.original_price)).setTextColor(Color.parseColor("#9B9B9B"));
        }

        viewHolder.itemView.setOnClickListener(new VipItemClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_page_price, parent, false));
    }

    public interface VipSelectListener {
        void onItemSelected(VipListBean.VipListItemBean selected);
    }
}

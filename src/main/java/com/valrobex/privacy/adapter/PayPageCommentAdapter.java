/*
 * RecyclerView adapter for the comments shown on the payment page, with one item_pay_page_comment
 * row per CommentBean showing avatar, name, type and comment text.
 */
package com.valrobex.privacy.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmemex.base.baseclass.RecyclerViewHolder;
import com.valrobex.privacy.bean.CommentBean;
import com.wl.duokaifenshen.R;

import java.util.List;

public final class PayPageCommentAdapter extends RecyclerView.Adapter {
    public final List<CommentBean> comments;

    public PayPageCommentAdapter(List<CommentBean> comments) {
        // The caller's list is stored as is, so later changes to it reach the rows only after the
        // adapter is notified.
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        // All four fields are set on every bind, so a recycled row keeps nothing from an earlier
        // comment.
        viewHolder.loadAvatarRes(comments.get(position).getAvatar());
        viewHolder.setText(R.id.user_name, comments.get(position).getName());
        viewHolder.setText(R.id.user_type, comments.get(position).getType());
        viewHolder.setText(R.id.user_comment, comments.get(position).getComment());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_page_comment, parent, false));
    }
}

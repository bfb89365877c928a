/*
 * Holds one RecyclerView row and binds text and images into its child views. findView is the
 * lookup that every other method goes through, so each id's findViewById runs once per holder.
 * Images are loaded with Glide using a RequestOptions built on first use, with ic_zw as both
 * placeholder and error image.
 */
package com.elmemex.base.baseclass

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elmemex.base.R

class RecyclerViewHolder(
        view: View
) : RecyclerView.ViewHolder(view) {

    private val contextProvider by lazy { itemView.context }
    /**
     * lazy runs DefaultOptionsProvider.invoke once per holder, on the first image load.
     */
    private val optionsProvider by lazy(DefaultOptionsProvider)

    private val context: Context
        get() = contextProvider

    /**
     * Maps view ids to views already found in itemView.
     */
    private val views = SparseArray<View>()

    /**
     * The first lookup for an id stores the found view, and later lookups return it. The caller
     * chooses V and the cast is unchecked, so asking for the wrong view type throws.
     */
    fun <V : View> findView(id: Int): V {
        return (views.get(id) ?: itemView.findViewById<View>(id)
                .also { view -> views.put(id, view) }) as V
    }

    /**
     * Always targets R.id.user_avatar.
     */
    fun loadAvatarRes(@DrawableRes resId: Int) {
        Glide.with(context).load(resId).apply(optionsProvider)
                .into(findView<ImageView>(R.id.user_avatar))
    }


    fun loadImage(
            viewId: Int,
            url: String?
    ) {
        // A null or empty url shows the placeholder, so a recycled ImageView does not keep what it
        // showed before.
        if (!url.isNullOrEmpty()) {
            // asDrawable with a string model loads the url, and the shared options supply the
            // placeholder and error image.
            Glide.with(context).asDrawable().load(url).apply(optionsProvider)
                    .into(findView<ImageView>(viewId))
        } else {
            Glide.with(context).load(R.drawable.ic_zw).into(findView<ImageView>(viewId))
        }
    }

    fun loadBitmap(
            bitmap: Bitmap
    ) {
        // Always targets R.id.icon.
        val icon = findView<ImageView>(R.id.icon)
        Glide.with(context)
                .asDrawable()
                .load(bitmap)
                .apply(optionsProvider)
                .into(icon)
    }

    fun setText(viewId: Int, text: String){
        val tv = findView<TextView>(viewId)
        tv.text = text
    }

    /**
     * As a function object, the companion can be handed straight to lazy; each invoke builds a new
     * RequestOptions.
     */
    private companion object DefaultOptionsProvider : () -> RequestOptions {
        override fun invoke(): RequestOptions {
            return RequestOptions()
                    .placeholder(R.drawable.ic_zw)
                    .error(R.drawable.ic_zw)
        }

    }
}

/*
 * Holds one immutable comment entry: id, avatar, name, type and text.
 */
package com.valrobex.privacy.bean

data class CommentBean(
        val id: Int,
        val avatar: Int,
        val name: String,
        val type: String,
        val comment: String
)

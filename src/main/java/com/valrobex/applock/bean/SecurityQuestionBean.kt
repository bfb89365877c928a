/*
 * Data class with id, version and the strings q and a; equals, hashCode and copy cover all four.
 */
package com.valrobex.applock.bean

data class SecurityQuestionBean(
    var id: Int,
    val version: Int,
    var q: String,
    var a: String
)

/*
 * Immutable padding for four sides, in left, top, right, bottom order.
 */
package com.obvizo.gbuikit.styles

class GBUIPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

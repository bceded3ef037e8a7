package com.obvizo.gbuikit.utils

// A width and a height in px
class GBUIDimension(val w: Int, val h: Int)

package com.obvizo.gbuikit.styles

// A view whose font can be styled
interface GBUIStylableFont

/*
 * Declares three Compose FontFamily values that tie weight and style pairs to bundled font
 * resources in R.font. When text requests a weight and style, Compose resolves it against the
 * entries listed for that family. Fugaz One has a single Normal upright entry, and Noto Sans lists
 * only Normal and Bold weights.
 */
@file:JvmName("QuadaVexFontsKt")

package com.quadavex.ssom.composables.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.quadavex.ssom.R

val FugazOneFontFamily: FontFamily = FontFamily(
    Font(R.font.fugazone_regular, FontWeight.Normal),
)

val SofiaProSoftFontFamily: FontFamily = FontFamily(
    Font(R.font.sofiaprosoft_bold, FontWeight.Bold),
    Font(R.font.sofiaprosoft_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.sofiaprosoft_light, FontWeight.Light),
    Font(R.font.sofiaprosoft_light_italic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.sofiaprosoft_medium, FontWeight.Medium),
    Font(R.font.sofiaprosoft_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.sofiaprosoft_regular, FontWeight.Normal),
    Font(R.font.sofiaprosoft_regular, FontWeight.Normal, FontStyle.Italic),
)

/**
 * Only Bold and Normal weights are declared here, so Light or Medium requests have no exact match
 * in this family.
 */
val NotoSansFontFamily: FontFamily = FontFamily(
    Font(R.font.notosans_bold, FontWeight.Bold),
    Font(R.font.notosans_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.notosans_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.notosans_regular, FontWeight.Normal)
)

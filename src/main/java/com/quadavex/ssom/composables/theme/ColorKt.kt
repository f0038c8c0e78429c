/*
 * Defines the app's colour constants as top-level Compose Color values: tonal palettes for purple,
 * brown, green, pink, blue, yellow and grey, each with a Main swatch plus ten steps from 50 to
 * 900, followed by semantic link, status and gradient colours. Each value is built from a 32-bit
 * ARGB literal whose alpha byte is FF, so every colour here is fully opaque. There is no state and
 * no call order; the JvmName annotation makes ColorKt the JVM class that holds these properties,
 * so Java callers reach them as static members of that class.
 */
@file:JvmName("ColorKt")

package com.quadavex.ssom.composables.theme

import androidx.compose.ui.graphics.Color

/**
 * The Main swatch is its own literal rather than a copy of a numbered step; Primary_Purple_Main
 * matches none of the ten purple steps below it.
 */
val Primary_Purple_Main = Color(0xFF8601DE)
val Primary_Purple_50 = Color(0xFF21083F)
val Primary_Purple_100 = Color(0xFF41107D)
val Primary_Purple_200 = Color(0xFF531D95)
val Primary_Purple_300 = Color(0xFF652AAC)
val Primary_Purple_400 = Color(0xFF8056CA)
val Primary_Purple_500 = Color(0xFF8D6CD9)
val Primary_Purple_600 = Color(0xFF9A81E8)
val Primary_Purple_700 = Color(0xFFB2A6F4)
val Primary_Purple_800 = Color(0xFFC9CAFF)
val Primary_Purple_900 = Color(0xFFE4E5FF)

val Primary_Brown_Main = Color(0xFF382215)
val Primary_Brown_50 = Color(0xFF180D07)
val Primary_Brown_100 = Color(0xFF5A3923)
val Primary_Brown_200 = Color(0xFF896145)
val Primary_Brown_300 = Color(0xFFB78866)
val Primary_Brown_400 = Color(0xFFC39776)
val Primary_Brown_500 = Color(0xFFCEA685)
val Primary_Brown_600 = Color(0xFFE4C3A4)
val Primary_Brown_700 = Color(0xFFF4EDDC)
val Primary_Brown_800 = Color(0xFFF9F4EC)
val Primary_Brown_900 = Color(0xFFFCFAF6)

val Primary_Green_Main = Color(0xFF58BB80)
val Primary_Green_50 = Color(0xFF0D2623)
val Primary_Green_100 = Color(0xFF1A4B45)
val Primary_Green_200 = Color(0xFF106755)
val Primary_Green_300 = Color(0xFF058264)
val Primary_Green_400 = Color(0xFF46AD83)
val Primary_Green_500 = Color(0xFF67C393)
val Primary_Green_600 = Color(0xFF87D8A2)
val Primary_Green_700 = Color(0xFFA6E1B3)
val Primary_Green_800 = Color(0xFFC5EAC3)
val Primary_Green_900 = Color(0xFFE2F5E1)

val Secondary_Pink_Main = Color(0xFFE53BB9)
val Secondary_Pink_50 = Color(0xFF260F28)
val Secondary_Pink_100 = Color(0xFF4C1D50)
val Secondary_Pink_200 = Color(0xFF681669)
val Secondary_Pink_300 = Color(0xFF830F81)
val Secondary_Pink_400 = Color(0xFF9E359E)
val Secondary_Pink_500 = Color(0xFFD779DE)
val Secondary_Pink_600 = Color(0xFFEDA6F2)
val Secondary_Pink_700 = Color(0xFFF0BCF3)
val Secondary_Pink_800 = Color(0xFFF2D2F3)
val Secondary_Pink_900 = Color(0xFFF9E9F9)

val Secondary_Blue_Main = Color(0xFF2498DB)
val Secondary_Blue_50 = Color(0xFF071A2E)
val Secondary_Blue_100 = Color(0xFF0E335B)
val Secondary_Blue_200 = Color(0xFF084B83)
val Secondary_Blue_300 = Color(0xFF0262AA)
val Secondary_Blue_400 = Color(0xFF247BB5)
val Secondary_Blue_500 = Color(0xFF3697CF)
val Secondary_Blue_600 = Color(0xFF58B9F1)
val Secondary_Blue_700 = Color(0xFF77C6F8)
val Secondary_Blue_800 = Color(0xFF96D3FF)
val Secondary_Blue_900 = Color(0xFFCBE9FF)

val Secondary_Yellow_Main = Color(0xFFFFDA1C)
val Secondary_Yellow_50 = Color(0xFF6F2614)
val Secondary_Yellow_100 = Color(0xFFDD4C27)
val Secondary_Yellow_200 = Color(0xFFEE6A35)
val Secondary_Yellow_300 = Color(0xFFFF8743)
val Secondary_Yellow_400 = Color(0xFFFFB660)
val Secondary_Yellow_500 = Color(0xFFFFCE6E)
val Secondary_Yellow_600 = Color(0xFFFFE57C)
val Secondary_Yellow_700 = Color(0xFFFFF0A1)
val Secondary_Yellow_800 = Color(0xFFFFFAC6)
val Secondary_Yellow_900 = Color(0xFFFFFDE3)

/**
 * Grey steps rise evenly on all three channels, by 0x14 or 0x15 per step (0x41 at 50, 0x56 at 100,
 * up to 0xF9 at 900). Neutral_Grey_Main (0xA0) falls between step 400 (0x93) and step 500 (0xA7).
 */
val Neutral_Grey_Main = Color(0xFFA0A0A0)
val Neutral_Grey_50 = Color(0xFF414141)
val Neutral_Grey_100 = Color(0xFF565656)
val Neutral_Grey_200 = Color(0xFF6A6A6A)
val Neutral_Grey_300 = Color(0xFF7F7F7F)
val Neutral_Grey_400 = Color(0xFF939393)
val Neutral_Grey_500 = Color(0xFFA7A7A7)
val Neutral_Grey_600 = Color(0xFFBCBCBC)
val Neutral_Grey_700 = Color(0xFFD0D0D0)
val Neutral_Grey_800 = Color(0xFFE5E5E5)
val Neutral_Grey_900 = Color(0xFFF9F9F9)

/**
 * Semantic colours repeat palette literals instead of referencing them. For example,
 * DarkMode_Default equals Secondary_Blue_600 and DarkMode_Visited equals Secondary_Pink_500.
 * Editing a palette entry therefore leaves these values unchanged.
 */
val Semantic_Link_DarkMode_Default: Color = Color(0xFF58B9F1)
val Semantic_Link_DarkMode_Hover: Color = Color(0xFF90D7FF)
val Semantic_Link_DarkMode_Visited: Color = Color(0xFFD779DE)
val Semantic_Link_LightMode_Default: Color = Color(0xFF0262AA)
/**
 * Both Hover values (here and in DarkMode) appear in no palette, so they must be edited here
 * directly.
 */
val Semantic_Link_LightMode_Hover: Color = Color(0xFF067BE9)
val Semantic_Link_LightMode_Visited: Color = Color(0xFF9E359E)
/**
 * Menu links reuse Primary_Brown_900, Primary_Brown_600 and Secondary_Pink_600.
 */
val Semantic_Link_Menu_Default: Color = Color(0xFFFCFAF6)
val Semantic_Link_Menu_Hover: Color = Color(0xFFE4C3A4)
val Semantic_Link_Menu_Visited: Color = Color(0xFFEDA6F2)

val Semantic_Red_Main: Color = Color(0xFFEC6262)
/**
 * The warning colour has the same value as Secondary_Yellow_500.
 */
val Semantic_Red_Warning: Color = Color(0xFFFFCE6E)

val Semantic_Success_DM: Color = Color(0xFF89F38F)
val Semantic_Success_Main = Color(0xFF4BC552)

val Gradient_Luxury_Inside: Color = Color(0xFF522589)

val Gradient_Luxury_Outside: Color = Color(0xFFFFFFFF)

/**
 * The gradient ends copy Secondary_Pink_500 and Secondary_Blue_700.
 */
val Gradient_DoubleStarCoins_Left: Color = Color(0xFFD779DE)
val Gradient_DoubleStarCoins_Right: Color = Color(0xFF77C6F8)

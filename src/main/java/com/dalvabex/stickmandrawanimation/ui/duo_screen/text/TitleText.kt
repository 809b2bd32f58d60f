/*
 * Passes every argument unchanged to the Material 3 Text; no style is defaulted here, so each
 * caller must supply the colour, size, alignment and font itself.
 */
package com.dalvabex.stickmandrawanimation.ui.duo_screen.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * A line of text in the lessons map's own size, colour, alignment and font.
 */
@Composable
fun TitleText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    fontSize: TextUnit,
    textAlign: TextAlign,
    fontFamily: FontFamily,
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        fontFamily = fontFamily,
    )
}

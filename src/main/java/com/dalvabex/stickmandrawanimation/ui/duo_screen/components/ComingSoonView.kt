/*
 * Builds a static Compose section with a centred heading and description, followed by a white
 * rounded card that shows a creative task. The card has a title, an image, several lines of text
 * and a button. ComingSoonView lays out the two header texts and passes its click callback
 * straight through to CreativeTaskView, where the card's button is its only consumer. Nothing here
 * holds state, and every size, colour, string and font is read from Android resources, so the look
 * is adjusted there rather than in code.
 */
package com.dalvabex.stickmandrawanimation.ui.duo_screen.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.ui.duo_screen.text.TitleText

/**
 * The outer column pads only vertically. Horizontal padding is added to each title separately, so
 * the card below is not inset by duo_coming_soon_horizontal_padding and spans the full column
 * width.
 */
@Composable
fun ComingSoonView(onClickDrawNewProject: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = dimensionResource(R.dimen.duo_coming_soon_vertical_padding),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading and the description share the same text size and colour and differ only in
        // font: bold here, regular below.
        TitleText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.duo_coming_soon_horizontal_padding),
                ),
            text = stringResource(R.string.coming_soon_head_text),
            color = colorResource(R.color.text),
            fontSize = dimensionResource(R.dimen.duo_unit_text_size).value.sp,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.roboto_bold))
        )
        // The two chained padding modifiers add up, giving this text a top gap plus the same side
        // insets as the heading.
        TitleText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.duo_coming_soon_text_top_padding),
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.duo_coming_soon_horizontal_padding),
                ),
            text = stringResource(R.string.coming_soon_descr_text),
            color = colorResource(R.color.text),
            fontSize = dimensionResource(R.dimen.duo_unit_text_size).value.sp,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.roboto_regular))
        )
        // The card's top padding reuses the column's vertical padding value. The gap above the
        // card therefore matches the spacing at the column's top and bottom edges.
        CreativeTaskView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.duo_coming_soon_vertical_padding),
                ),
            onClickDrawNewProject = onClickDrawNewProject
        )
    }
}

/**
 * The caller's modifier is applied before background, so its fillMaxWidth and top padding sit
 * outside the white shape and leave a transparent gap. The horizontal padding comes after
 * background, so it insets the content while that strip is still painted white. Swapping these two
 * would shrink the white area instead.
 */
@Composable
private fun CreativeTaskView(
    modifier: Modifier,
    onClickDrawNewProject: () -> Unit
) {
    Column(
        modifier = modifier
            .background(
                color = colorResource(R.color.white),
                shape = RoundedCornerShape(dimensionResource(R.dimen.duo_tooltip_corner_size))
            )
            .padding(
                horizontal = dimensionResource(R.dimen.duo_coming_soon_card_horizontal_padding),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The card's title keeps the heading's text size, but it uses the icon_draw colour shared
        // by all the card's texts.
        TitleText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.duo_coming_soon_card_top_padding),
                ),
            text = stringResource(R.string.creative_task),
            color = colorResource(R.color.icon_draw),
            fontSize = dimensionResource(R.dimen.duo_unit_text_size).value.sp,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.roboto_regular))
        )
        // With fillMaxWidth and ContentScale.Fit, the image scales to the card's inner width while
        // keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.img_coming_soon),
            contentDescription = "coming_soon",
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.duo_coming_soon_card_top_padding),
                ),
            contentScale = ContentScale.Fit
        )
        // From here on the card's texts switch to small_text_size, which sets them apart from the
        // title.
        TitleText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.duo_coming_soon_card_top_padding),
                ),
            text = stringResource(R.string.creative_task_stickman_skate),
            color = colorResource(R.color.icon_draw),
            fontSize = dimensionResource(R.dimen.small_text_size).value.sp,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.roboto_regular))
        )
        // Only the first of the three numbered lines gets a top gap. The second and third have no
        // padding, so the three stack directly as one block.
        TitleText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.duo_coming_soon_text_top_padding),
                ),
            text = stringResource(R.string.creative_task_stickman_skate_1_text),
            color = colorResource(R.color.icon_draw),
            fontSize = dimensionResource(R.dimen.small_text_size).value.sp,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.roboto_regular))
        )
        TitleText(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.creative_task_stickman_skate_2_text),
            color = colorResource(R.color.icon_draw),
            fontSize = dimensionResource(R.dimen.small_text_size).value.sp,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.roboto_regular))
        )
        TitleText(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.creative_task_stickman_skate_3_text),
            color = colorResource(R.color.icon_draw),
            fontSize = dimensionResource(R.dimen.small_text_size).value.sp,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.roboto_regular))
        )
        // Padding comes before height, so the padding lies outside the button's drawn shape and
        // duo_coming_soon_button_height is the visible button height. The bottom padding reuses
        // the card's top padding value, so the card has equal space above its title and below its
        // button.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.duo_coming_soon_button_top_padding),
                    bottom = dimensionResource(R.dimen.duo_coming_soon_card_top_padding)
                )
                .height(dimensionResource(R.dimen.duo_coming_soon_button_height)),
            onClick = onClickDrawNewProject,
            shape = RoundedCornerShape(dimensionResource(R.dimen.corner_button)),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.accent)
            )
        ) {
            // The copy keeps labelLarge's other settings and overrides only the colour, to white
            // on the accent container, and the weight, to 400.
            Text(
                text = stringResource(R.string.coming_soon),
                style = MaterialTheme.typography.labelLarge.copy(
                    color = colorResource(R.color.white),
                    fontWeight = FontWeight(400)
                )
            )
        }
    }
}

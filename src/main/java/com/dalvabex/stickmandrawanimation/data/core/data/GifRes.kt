/*
 * A fixed, read-only table of image-name sequences, one inner list per pack, each in
 * numeric-suffix order.
 */
package com.dalvabex.stickmandrawanimation.data.core.data

object GifRes {
    /**
     * The five packs have different lengths (4, 8, 6, 10, 16), so callers must not assume a fixed
     * size. The first three start numbering at 0 and the last two at 1.
     */
    val resGifPack = listOf(
        listOf("gif_christmastree0", "gif_christmastree1", "gif_christmastree2", "gif_christmastree3"),
        listOf(
            "gif_snowman_0", "gif_snowman_1", "gif_snowman_2", "gif_snowman_3", "gif_snowman_4",
            "gif_snowman_5", "gif_snowman_6", "gif_snowman_7"
        ),
        listOf("gif_hare_0", "gif_hare_1", "gif_hare_2", "gif_hare_3", "gif_hare_4", "gif_hare_5"),
        listOf(
            "gif_bird_1", "gif_bird_2", "gif_bird_3", "gif_bird_4", "gif_bird_5", "gif_bird_6",
            "gif_bird_7", "gif_bird_8", "gif_bird_9", "gif_bird_10"
        ),
        listOf(
            "gif_monkey_1", "gif_monkey_2", "gif_monkey_3", "gif_monkey_4", "gif_monkey_5",
            "gif_monkey_6", "gif_monkey_7", "gif_monkey_8", "gif_monkey_9", "gif_monkey_10",
            "gif_monkey_11", "gif_monkey_12", "gif_monkey_13", "gif_monkey_14", "gif_monkey_15",
            "gif_monkey_16"
        )
    )
}

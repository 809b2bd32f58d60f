/*
 * Holds the analytics event names as compile-time string constants, so every caller shares one
 * spelling per event instead of repeating literals. Each value is lowercase snake case with an
 * ev_, ad_ or btn_ prefix, except the single mixed-case AB_remote_config. Since they are const
 * val, each use is inlined where it is referenced, so changing a value changes the name recorded
 * for that event everywhere.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.util

object EventName {

    const val EV_START = "ev_start"

    /**
     * Two first-open names; the second only adds a _google suffix, so the two values must stay
     * distinct strings.
     */
    const val EV_FIRST_OPEN = "ev_first_open"
    const val EV_FIRST_OPEN_GOOGLE = "ev_first_open_google"

    const val EV_SESSION_START = "ev_session_start"
    const val EV_RETENTION = "ev_retention"

    /**
     * Notification events come as a send/open pair.
     */
    const val EV_NOTIFICATION_SEND = "ev_notification_send"
    const val EV_NOTIFICATION_OPEN = "ev_notification_open"

    const val EV_MAIN_PRESENT = "ev_main_present"

    /**
     * The magic flow has three outcome names: progress, completed and error.
     */
    const val EV_MAGIC_PROGRESS = "ev_magic_progress"
    const val EV_MAGIC_COMPLETED = "ev_magic_completed"
    const val EV_MAGIC_ERROR = "ev_magic_error"

    const val EV_ADD_FRAME = "ev_add_frame"
    const val EV_DRAW_FRAME = "ev_draw_frame"

    /**
     * The empty video-format case has its own name rather than a variant of ev_video_format.
     */
    const val EV_VIDEO_FORMAT = "ev_video_format"
    const val EV_EMPTY_VIDEO_FORMAT = "ev_empty_video_format"

    const val EV_POPUP = "ev_popup"
    const val EV_RATING = "ev_rating"

    const val EV_PURCHASE = "ev_purchase"

    const val EV_LEVEL_UP = "ev_level_up"

    /**
     * Ad names follow one pattern: ad_, a format tag as it stands (ban, int, intrew, rew), then a
     * stage. int, intrew and rew each have start, paid, show and fail, while ban has only start
     * and paid.
     */
    const val AD_BAN_START = "ad_ban_start"
    const val AD_BAN_PAID = "ad_ban_paid"
    const val AD_INT_START = "ad_int_start"
    const val AD_INTREW_START = "ad_intrew_start"
    const val AD_INT_PAID = "ad_int_paid"
    const val AD_INTREW_PAID = "ad_intrew_paid"
    const val AD_INT_SHOW = "ad_int_show"
    const val AD_INTREW_SHOW = "ad_intrew_show"
    const val AD_INT_FAIL = "ad_int_fail"
    const val AD_INTREW_FAIL = "ad_intrew_fail"
    const val AD_REW_START = "ad_rew_start"
    const val AD_REW_PAID = "ad_rew_paid"
    const val AD_REW_SHOW = "ad_rew_show"
    const val AD_REW_FAIL = "ad_rew_fail"

    /**
     * The only value with an uppercase prefix. Event names are case-sensitive strings, so
     * lowercasing it would produce a different event.
     */
    const val AB_REMOTE_CONFIG = "AB_remote_config"

    /**
     * Uses the ad_ prefix but sits outside the per-format stage list above, as does ad_offer_show.
     */
    const val AD_INT_TRIG = "ad_int_trig"

    const val AD_OFFER_SHOW = "ad_offer_show"

    /**
     * Button names from here on all start with btn_. Related buttons often share a second segment,
     * such as magic, tutorial, redraw or back.
     */
    const val BTN_HOME = "btn_home"

    const val BTN_CHECK_LEVEL = "btn_check_level"

    const val BTN_MAGIC_ERROR_REPEAT = "btn_magic_error_repeat"
    const val BTN_MAGIC_SELECT_CANCEL = "btn_magic_select_cancel"
    const val BTN_MAGIC_SELECT_GENERATE = "btn_magic_select_generate"
    const val BTN_MAGIC_SELECT_UNLOCK = "btn_magic_select_unlock"
    const val BTN_GENERATE_MAGIC = "btn_generate_magic"

    const val BTN_PLAY = "btn_play"

    const val BTN_MAIN_SCREEN = "btn_main_screen"

    const val BTN_DONE = "btn_done"

    const val BTN_BACKGROUND = "btn_background"
    const val BTN_BACKGROUND_DETAIL = "btn_background_detail"
    const val BTN_CANVAS_SIZE = "btn_canvas_size"
    const val BTN_FORMAT = "btn_format"
    const val BTN_FPS_LIMIT = "btn_fps_limit"

    const val BTN_TUTORIAL_LATER_POPUP = "btn_tutorial_later_popup"
    const val BTN_CONTINUE_TUTORIAL = "btn_continue_tutorial"
    const val BTN_TUTORIAL_HINT = "btn_tutorial_hint"
    const val BTN_NO_HINTS = "btn_no_hints"
    const val BTN_TUTORIAL_TOOL = "btn_tutorial_tool"
    const val BTN_TUTORIAL_CHANGE_MAGIC = "btn_tutorial_change_magic"
    const val BTN_TUTORIAL_REPEAT = "btn_tutorial_repeat"

    const val BTN_REFUSE_REWARD = "btn_refuse_reward"
    const val BTN_LESSON_RESTART = "btn_lesson_restart"
    const val BTN_END_LESSON = "btn_end_lesson"

    const val BTN_REDRAW_CARTOON = "btn_redraw_cartoon"
    const val BTN_REDRAW_POPUP_RESTART = "btn_redraw_popup_restart"
    const val BTN_REDRAW_POPUP_RESTART_UNLOCK = "btn_redraw_popup_restart_unlock"
    const val BTN_REDRAW_POPUP_BACK = "btn_redraw_popup_back"
    const val BTN_REDRAW_POPUP_CHANGE = "btn_redraw_popup_change"

    const val BTN_RESTART_MAGIC_CONFIRM = "btn_restart_magic_confirm"
    const val BTN_CLOSE_MAGIC_PROGRESS = "btn_close_magic_progress"
    const val BTN_CLOSE_MAGIC_CONFIRM = "btn_close_magic_confirm"

    const val BTN_SHARE = "btn_share"
    const val BTN_SHARE_POPUP = "btn_share_popup"

    const val BTN_PROJECT_START = "btn_project_start"
    const val BTN_LESSON = "btn_lesson"
    const val BTN_PURCHASE = "btn_purchase"
    const val BTN_STICKER = "btn_sticker"
    const val BTN_DELETE_FRAME = "btn_delete_frame"

    const val BTN_TRAINING_UNLOCK = "btn_training_unlock"
    const val BTN_STICKERPACK_UNLOCK = "btn_stickerpack_unlock"
    const val BTN_STICKERPACK_BOOM = "btn_stickerpack_boom"
    const val BTN_LESSON_REWARD = "btn_lesson_reward"
    const val BTN_BACK_DONE = "btn_back_done"
    const val BTN_BACK_PROJECT = "btn_back_project"
    const val BTN_BACK_LESSON = "btn_back_lesson"
    const val BTN_BACK_LESSON_CONFIRM = "btn_back_lesson_confirm"
    const val BTN_DELETE_PROJECT = "btn_delete_project"
    const val BTN_STICKERPACK = "btn_stickerpack"

    const val BTN_TUTORIAL = "btn_tutorial"

    /**
     * Distinct from btn_main_screen and btn_project. Every value must stay unique, because a
     * shared string would merge two buttons' events.
     */
    const val BTN_MAIN_SCREEN_PROJECT = "btn_main_screen_project"

    const val BTN_PROJECT = "btn_project"

    const val BTN_POLICY = "btn_policy"

}

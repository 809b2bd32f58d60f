package com.dalvabex.stickmandrawanimation.shared.viewmodel.main

import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

/**
 * Mutable fields that are changed in place. adsJob starts as a new, still active Job.
 */
internal data class MainData(
    /**
     * Хранит Job рекламной сессии
     */
    var adsJob: Job = Job(),

    /**
     * Хранит флаг запущена ли проверка сессии
     */
    var isCheckSession: Boolean = false
) : BaseData()

package com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase

import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.BackgroundType

/**
 * Every method takes plain values and returns nothing. Only sendAdIntFail and sendAdIntShow are
 * suspend, so they must be called from a coroutine, unlike the other senders. typeBackground and
 * currentScreen are writable state kept beside the senders. checkSession takes the raw remote
 * config string as it arrives, with no parsing required of the caller.
 */
interface AnalyticsUseCases {
    /**
     * Проверить сессию по значению из удалённой конфигурации
     *
     * @param remoteValue Значение из удалённой конфигурации
     * @param isGoogleAds Используется ли реклама Google
     */
    fun checkSession(remoteValue: String, isGoogleAds: Boolean)

    /**
     * Текущий тип отображаемого фона
     */
    var typeBackground: BackgroundType

    /**
     * Текущий экран
     */
    var currentScreen: String

    /**
     * Отправить ивент нажатия кнопки ограничения FPS
     */
    fun sendBtnFpsLimit()

    /**
     * Отправить ивент нажатия кнопки туториала
     */
    fun sendBtnTutorial()

    /**
     * Отправить ивент нажатия кнопки продолжения туториала
     *
     * @param tool Порядковый номер текущего инструмента
     */
    fun sendBtnContinueTutorial(tool: Int)

    /**
     * Отправить ивент нажатия кнопки подсказки туториала
     *
     * @param userPath Номер шага пути пользователя
     */
    fun sendBtnTutorialHint(userPath: Int)

    /**
     * Отправить ивент нажатия кнопки отказа от подсказок
     *
     * @param tool Порядковый номер текущего инструмента
     */
    fun sendBtnNoHints(tool: Int)

    /**
     * Отправить ивент нажатия кнопки повтора туториала
     *
     * @param userPath Номер шага пути пользователя
     * @param tool Порядковый номер текущего инструмента
     */
    fun sendBtnTutorialRepeat(userPath: Int, tool: Int)

    /**
     * Отправить ивент нажатия кнопки первого урока
     *
     * @param userPath Номер шага пути пользователя
     */
    fun sendBtnYourFirstLesson(userPath: Int)

    /**
     * Отправить ивент нажатия кнопки уроков туториала
     *
     * @param userPath Номер шага пути пользователя
     */
    fun sendBtnTutorialLessons(userPath: Int)

    /**
     * Отправить ивент нажатия кнопки туториала инструмента
     *
     * @param tool Порядковый номер текущего инструмента
     */
    fun sendBtnTutorialTool(tool: Int)

    /**
     * Отправить ивент нажатия кнопки "Сейчас" в туториале
     */
    fun sendBtnTutorialNow()

    /**
     * Отправить ивент нажатия кнопки "Позже" в туториале
     */
    fun sendBtnTutorialLater()

    /**
     * Отправить ивент нажатия кнопки "Позже" во всплывающем окне туториала
     *
     * @param userPath Номер шага пути пользователя
     */
    fun sendBtnTutorialLaterPopup(userPath: Int)

    /**
     * Отправить ивент нажатия кнопки смены формата холста
     *
     * @param id Значение
     */
    fun sendBtnFormat(id: Int)

    /**
     * Отправить ивент нажатия кнопки удаления проекта
     *
     * @param isConfirmDelete Подтверждение запроса
     */
    fun sendBtnDeleteProject(isConfirmDelete: Boolean)

    /**
     * Отправить ивент нажатия кнопки удаления кадра
     *
     * @param isConfirmDelete Подтверждение запроса
     */
    fun sendBtnDeleteFrame(isConfirmDelete: Boolean)

    /**
     * Отправить ивент нажатия кнопки с наклейкой
     *
     * @param pack Набор
     * @param sticker Значение
     */
    fun sendBtnSticker(pack: Int, sticker: Int)

    /**
     * Отправить ивент нажатия кнопки изменения размера холста
     */
    fun sendBtnCanvasSize()

    /**
     * Отправить ивент нажатия кнопки приватности
     */
    fun sendBtnPolicy()

    /**
     * Отправить ивент нажатия кнопки смены фона
     */
    fun sendBtnBackground()

    /**
     * Отправить ивент выбора фона
     *
     * @param id Значение
     */
    fun sendBtnBackgroundDetail(id: Int)

    /**
     * Отправить ивент добавления кадра
     *
     * @param frameNumber Счетчик кадров
     */
    fun sendEvAddFrame(frameNumber: Int)

    /**
     * Отправить ивент нажатия кнопки "Завершить"
     *
     * @param frameNumber Счетчик кадров
     * @param type Тип
     * @param id Идентификатор
     */
    fun sendBtnDone(frameNumber: Int, type: String, id: String)

    /**
     * Отправить ивент рисования кадра
     *
     * @param frameNumber Счетчик кадров
     */
    fun sendEvDrawFrame(frameNumber: Int)

    /**
     * Отправить ивент нажатия кнопки завершения урока
     *
     * @param id Значение
     */
    fun sendBtnEndLesson(id: Int)

    /**
     * Отправить ивент нажатия кнопки воспроизведения
     */
    fun sendBtnPlay()

    /**
     * Отправить ивент нажатия кнопки отказа от вознаграждения
     *
     * @param reward Вознаграждение
     */
    fun sendBtnRefuseReward(reward: String)

    /**
     * Отправить ивент нажатия кнопки проекта
     */
    fun sendBtnProject()

    /**
     * Отправить ивент нажатия кнопки начала проекта
     */
    fun sendBtnProjectStart()

    /**
     * Отправить ивент нажатия кнопки "Домой"
     */
    fun sendBtnHome()

    /**
     * Отправить ивент формата видео
     *
     * @param width Ширина
     * @param height Высота
     * @param fps Кадры в секунду
     * @param mimeType Тип кодека
     * @param bitrate Битрейт
     * @param codecName Имя кодека
     */
    fun sendEvVideoFormat(width: Int, height: Int, fps: Int, mimeType: String, bitrate: Int, codecName: String)

    /**
     * Отправить ивент пустого формата видео
     *
     * @param width Ширина
     * @param height Высота
     * @param fps Кадры в секунду
     * @param mimeType Тип кодека
     * @param bitrate Битрейт
     * @param codecName Имя кодека
     */
    fun sendEvEmptyVideoFormat(width: Int, height: Int, fps: Int, mimeType: String, bitrate: Int, codecName: String)

    /**
     * Отправить ивент нажатия кнопки "Поделиться"
     *
     * @param id Значение
     */
    fun sendBtnShare(id: Int)

    /**
     * Отправить ивент нажатия кнопки начала тренировки
     *
     * @param id Значение
     */
    fun sendBtnTrainingStart(id: String)

    /**
     * Отправить ивент нажатия кнопки тренировки
     *
     * @param id Значение
     */
    fun sendBtnTraining(id: String)

    /**
     * Отправить ивент показа предложения рекламы
     */
    fun sendAdOfferShow()

    /**
     * Отправить ивент старта баннерной рекламы
     *
     * @param placementId Идентификатор размещения
     */
    fun sendAdBanStart(placementId: String)

    /**
     * Отправить ивент оплаты баннерной рекламы
     *
     * @param placementId Идентификатор размещения
     * @param price Стоимость
     */
    fun sendAdBanPaid(placementId: String, price: Float)

    /**
     * Отправить ивент старта полноэкранной рекламы
     *
     * @param toScreen Экран перехода
     * @param placementId Идентификатор размещения
     */
    fun sendAdIntStart(toScreen: String, placementId: String)

    /**
     * Отправить ивент срабатывания полноэкранной рекламы
     *
     * @param toScreen Экран перехода
     * @param placementId Идентификатор размещения
     */
    fun sendAdIntTrig(toScreen: String, placementId: String)

    /**
     * Отправить ивент ошибки полноэкранной рекламы
     *
     * @param toScreen Экран перехода
     * @param placementId Идентификатор размещения
     * @param errorCode Код ошибки
     */
    suspend fun sendAdIntFail(toScreen: String, placementId: String, errorCode: Int)

    /**
     * Отправить ивент показа полноэкранной рекламы
     *
     * @param toScreen Экран перехода
     * @param placementId Идентификатор размещения
     */
    suspend fun sendAdIntShow(toScreen: String, placementId: String)

    /**
     * Отправить ивент оплаты полноэкранной рекламы
     *
     * @param placementId Идентификатор размещения
     * @param toScreen Экран перехода
     * @param price Стоимость
     */
    fun sendAdIntPaid(placementId: String, toScreen: String, price: Float)

    /**
     * Отправить ивент старта рекламы с вознаграждением
     *
     * @param reward Вознаграждение
     * @param placementId Идентификатор размещения
     */
    fun sendAdRewStart(reward: String, placementId: String)

    /**
     * Отправить ивент ошибки рекламы с вознаграждением
     *
     * @param reward Вознаграждение
     * @param placementId Идентификатор размещения
     * @param errorCode Код ошибки
     */
    fun sendAdRewFail(reward: String, placementId: String, errorCode: Int)

    /**
     * Отправить ивент показа рекламы с вознаграждением
     *
     * @param reward Вознаграждение
     * @param placementId Идентификатор размещения
     */
    fun sendAdRewShow(reward: String, placementId: String)

    /**
     * Отправить ивент оплаты рекламы с вознаграждением
     *
     * @param placementId Идентификатор размещения
     * @param reward Вознаграждение
     * @param price Стоимость
     */
    fun sendAdRewPaid(placementId: String, reward: String, price: Float)

    /**
     * Отправить ивент старта полноэкранной рекламы с вознаграждением
     *
     * @param placementId Идентификатор размещения
     */
    fun sendAdInterRewStart(placementId: String)

    /**
     * Отправить ивент ошибки полноэкранной рекламы с вознаграждением
     *
     * @param placementId Идентификатор размещения
     */
    fun sendAdInterRewFail(placementId: String)

    /**
     * Отправить ивент показа полноэкранной рекламы с вознаграждением
     *
     * @param placementId Идентификатор размещения
     */
    fun sendAdInterRewShow(placementId: String)

    /**
     * Отправить ивент оплаты полноэкранной рекламы с вознаграждением
     *
     * @param placementId Идентификатор размещения
     * @param price Стоимость
     */
    fun sendAdIntRewPaid(placementId: String, price: Float)

    /**
     * Отправить ивент отправки уведомления
     *
     * @param id Идентификатор уведомления
     */
    fun sendEvNotificationSend(id: Int)

    /**
     * Отправить ивент открытия уведомления
     *
     * @param id Идентификатор уведомления
     */
    fun sendEvNotificationOpen(id: Int)

    /**
     * Отправить ивент оценки
     *
     * @param rating Оценка
     * @param rateText Текст
     */
    fun sendEvRating(rating: Int, rateText: String)

    /**
     * Отправить ивент старта
     */
    fun sendEvStart()

    /**
     * Отправить ивент показа главного экрана
     */
    fun sendEvMainPresent()

    /**
     * Сохранить текущее системное время
     */
    fun saveCurrentSystemTime()
}

package app.feedback

/**
 * State of the app-rating prompt (RatingPromptInteractor keeps it); members as RatingPresenter
 * uses them.
 */
interface RatingInteractor {
    var launchCount: Int
    var isRated: Boolean
    var prompt: PromptType

    fun disableRatingPrompt()

    fun saveLastPromptDate()

    fun hasLastPromptDate(): Boolean

    /** The stage the rating dialog is on. */
    enum class PromptType {
        RATING,
        FEEDBACK,
        PLAYSTORE,
    }
}

/*
 * Defines the base for log outputs. Subclasses implement log, and the helpers v, d, i, w, e and a
 * each pass their message, tag and optional throwable on to it with one fixed Severity.
 */
package co.touchlab.kermit

abstract class LogWriter {

    /**
     * Returns true for every severity unless a subclass overrides it. Nothing in this class calls
     * it, so any filtering must be done by the caller.
     */
    open fun isLoggable(severity: Severity): Boolean {
        return true
    }

    /**
     * This is the only abstract member, so it is all a subclass has to write.
     */
    abstract fun log(
        severity: Severity,
        message: String,
        tag: String,
        throwable: Throwable? = null
    )

    open fun v(message: String, tag: String, throwable: Throwable? = null) {
        log(Severity.Verbose, message, tag, throwable)
    }

    open fun d(message: String, tag: String, throwable: Throwable? = null) {
        log(Severity.Debug, message, tag, throwable)
    }

    open fun i(message: String, tag: String, throwable: Throwable? = null) {
        log(Severity.Info, message, tag, throwable)
    }

    open fun w(message: String, tag: String, throwable: Throwable? = null) {
        log(Severity.Warn, message, tag, throwable)
    }

    open fun e(message: String, tag: String, throwable: Throwable? = null) {
        log(Severity.Error, message, tag, throwable)
    }

    open fun a(message: String, tag: String, throwable: Throwable? = null) {
        log(Severity.Assert, message, tag, throwable)
    }
}

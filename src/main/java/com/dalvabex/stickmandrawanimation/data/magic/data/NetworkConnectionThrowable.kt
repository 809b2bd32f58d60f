/*
 * A single shared error for having no internet connection; it carries no data.
 */
package com.dalvabex.stickmandrawanimation.data.magic.data

object NetworkConnectionThrowable : Throwable("No internet connection")

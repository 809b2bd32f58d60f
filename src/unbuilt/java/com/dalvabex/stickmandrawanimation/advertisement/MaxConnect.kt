/*
 * Declares an empty class holding a mutable personalization flag, true by default.
 */
package com.dalvabex.stickmandrawanimation.advertisement

import androidx.appcompat.app.AppCompatActivity

class MaxConnect(activity: AppCompatActivity, var statusPersonalization : Boolean=true)

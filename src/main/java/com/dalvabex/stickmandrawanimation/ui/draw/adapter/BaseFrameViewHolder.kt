/*
 * Common view holder base that lets one adapter hold both frame rows and the add-frame row.
 */
package com.dalvabex.stickmandrawanimation.ui.draw.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseFrameViewHolder(root: View) : RecyclerView.ViewHolder(root)

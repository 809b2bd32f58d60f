/*
 * Binds the fixed create-project tile: a click on its root runs the given callback, and no project
 * data is shown.
 */
package com.dalvabex.stickmandrawanimation.ui.start.adapter

import android.os.Bundle
import com.dalvabex.stickmandrawanimation.databinding.ItemNewProjectBinding
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.util.onClick

class NewProjectViewHolder(
    private val itemBinding: ItemNewProjectBinding,
    private val onCreateNewProject: () -> Unit,
) : BaseViewHolder(itemBinding.root) {

    override fun bind(project: Project) {
        itemBinding.root.onClick(onCreateNewProject)
    }

    /**
     * Empty, so partial payload updates leave this tile unchanged.
     */
    override fun update(bundle: Bundle) {
    }

}

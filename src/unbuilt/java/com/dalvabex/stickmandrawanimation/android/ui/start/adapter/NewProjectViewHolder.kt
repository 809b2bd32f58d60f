/*
 * Row holder for the create-new-project tile; it ignores the bound project and only forwards taps
 * to onCreateNewProject.
 */
package com.dalvabex.stickmandrawanimation.android.ui.start.adapter

import com.dalvabex.stickmandrawanimation.android.databinding.ItemNewProjectBinding
import com.dalvabex.stickmandrawanimation.model.Project

class NewProjectViewHolder(
    private val itemBinding: ItemNewProjectBinding,
    private val onCreateNewProject: () -> Unit
) : BaseViewHolder(itemBinding.root) {

    override fun bind(project: Project) {
        itemBinding.root.setOnClickListener { onCreateNewProject.invoke() }
    }
}

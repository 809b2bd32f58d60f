package com.dalvabex.stickmandrawanimation.ui.background

import com.dalvabex.stickmandrawanimation.data.core.data.Background
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseViewModel

/**
 * The method reference binds this viewModel once, and every call forwards to onClickBackground.
 */
internal class BackgroundClickFunction(viewModel: BackgroundChooseViewModel) : (Background) -> Unit by viewModel::onClickBackground

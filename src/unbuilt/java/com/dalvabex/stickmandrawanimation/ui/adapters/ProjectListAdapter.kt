/*
 * Feeds a RecyclerView with drawing projects, with an empty placeholder at index 0 that is drawn
 * as a "create new project" tile while every other index shows a project card. One selected
 * position is kept in posSelectedItem. Selecting or unselecting redraws the old and new rows so
 * that only the selected card shows its edit panel, and reports the change through
 * IProjectItemListener. The card buttons edit, play, copy or delete a project. Copy and delete
 * change the backing list in place and notify the adapter, while the listener receives the
 * projects involved. New rows scale in the first time they are bound.
 */
package com.dalvabex.stickmandrawanimation.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.ProjectListItemBinding
import com.dalvabex.stickmandrawanimation.repository.project.DrawProject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import kotlin.random.Random

/**
 * The list passed in is modified in place: the init block inserts a DrawProject at index 0, so the
 * caller's list gains one element and every project's index moves up by one.
 */
class ProjectListAdapter(
        private var listProjects: MutableList<DrawProject>,
        private val iProjectItemListener: IProjectItemListener
        ) : RecyclerView.Adapter<ProjectListAdapter.BaseViewHolder<*>>() {

    companion object {
        private const val TYPE_FRAME = 0
        private const val TYPE_ADD = 1
    }

    /**
     * Index of the row whose edit panel is open, or -1 when none is open; onBindViewHolder reads
     * it to set layoutEdit visibility.
     */
    var posSelectedItem = -1

    init {
        // This empty DrawProject sits at index 0, which getItemViewType maps to TYPE_ADD, so it is
        // never bound as a project card.
        listProjects.add(0, DrawProject())
    }

    /**
     * Highest position animated so far; rows at or below it bind without animation, so scrolling
     * back up does not replay the effect.
     */
    private var lastPosition = -1

    interface IProjectItemListener {
        fun onItemEdit(project: DrawProject)
        fun onItemPlay(project: DrawProject)
        /**
         * For a copy, the adapter passes a lambda as finishCallback that refreshes the inserted
         * row, so implementers call it once the copy is ready.
         */
        fun onItemCopy(copyProjectForNotify: DrawProject, originalProject: DrawProject, finishCallback: (() -> Unit)? = null)
        fun onItemDelete(project: DrawProject)
        fun onItemSelected(isSelected: Boolean)
        fun onCreateNewProject()
        fun onItemClick(project: DrawProject)
    }

    /**
     * Redraws the previously selected row, if any, so its panel closes, then the new row so its
     * panel opens; the listener is told true even when the same position is selected again.
     */
    fun selectItem(position: Int) {
        if (posSelectedItem >= 0) notifyItemChanged(posSelectedItem)
        posSelectedItem = position
        notifyItemChanged(position)

        iProjectItemListener.onItemSelected(true)


    }

    /**
     * Example: the first bind of position 3 with lastPosition at 2 scales the view from 0 to full
     * size around its centre over 500 ms, after a random delay of 50 to 399 ms, so tiles on screen
     * pop in staggered.
     */
    private fun setAnimation(viewToAnimate: View, position: Int) {
        if (position > lastPosition) {
            val anim = ScaleAnimation(
                    0.0f, 1.0f,
                    0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            )
            anim.duration = 500L
            anim.startOffset = Random.nextLong(50L, 400L)
            anim.interpolator = DecelerateInterpolator()
            viewToAnimate.startAnimation(anim)
            lastPosition = position
        }

    }

    /**
     * Снимает выделение с текущего элемента и ставит его на позицию -1 (никуда)
     */
    private fun unSelectItem() {
        // The old position is kept so that row can be redrawn with its panel hidden; the buttons
        // call this even when nothing is selected, and the listener still receives false.
        val lastClickPos = posSelectedItem
        posSelectedItem = -1
        notifyItemChanged(lastClickPos)
        iProjectItemListener.onItemSelected(false)
    }

    override fun getItemCount() = listProjects.size

    /**
     * Only index 0 is the create tile; every other position is a project card.
     */
    override fun getItemViewType(position: Int) = if (position == 0) TYPE_ADD else TYPE_FRAME

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is ProjectViewHolder -> {
                holder.bind(listProjects[position])
                holder.itemView.apply {

                    //нажатие на кнопку вызова доп.функий проекта
                    holder.btnSettings.setOnClickListener {
                        // The settings button toggles the panel: on the selected card it closes
                        // the panel, and on any other card it moves the selection there.
                        if (posSelectedItem != position) {
                            selectItem(position)
                        } else {
                            unSelectItem()
                        }
                    }
                    //длинное нажатие (выбор элемента)
                    setOnLongClickListener {
                        if (posSelectedItem != position) {
                            selectItem(position)
                        }
                        // Returning true consumes the long press, so the plain click listener
                        // below does not also fire.
                        true
                    }

                    //нажатие на область
                    setOnClickListener {
                        // While any panel is open, a tap on a card only closes it and does not
                        // open the project.
                        if (posSelectedItem >= 0)
                            unSelectItem()
                        else
                            iProjectItemListener.onItemClick(listProjects[position])
                    }

                    //функция копирование проекта
                    holder.btnCopy.setOnClickListener {
                        unSelectItem()
                        // The copy is placed right after its original: copying position 2 puts it
                        // at 3 and shifts the later rows down by one.
                        val copyProject = DrawProject(listProjects[position])
                        val addPos = position + 1
                        /**
                         * вызываем слушателя копирования
                         * параметры:
                         * originalProject - это оригинальный проект
                         * copyProjectForNotify - это проект для уведомления, который будет обновлен
                         * в данном блоке кода
                         *
                         * копируем объект и добаляем в массив и делаем уведомление
                         */
                        iProjectItemListener.onItemCopy(copyProject, listProjects[position]) {
                            // Run when the listener invokes finishCallback; it rebinds the copy's
                            // row so changes the listener made to copyProject are shown.
                            notifyItemChanged(addPos)
                        }
                        listProjects.add(addPos, copyProject)

                        notifyItemInserted(addPos)
                        // Rebinding every row from the insert point onward gives their click
                        // handlers the positions they now hold.
                        notifyItemRangeChanged(addPos, listProjects.size)


                    }

                    //кнопка редактирования проекта
                    holder.btnEdit.setOnClickListener {
                        unSelectItem()
                        iProjectItemListener.onItemEdit(listProjects[position])
                    }

                    //функция удаления проекта
                    holder.btnDelete.setOnClickListener {
                        unSelectItem()
                        // removeAt returns the removed project, which goes to the listener; the
                        // range change that follows rebinds the shifted rows so their captured
                        // positions match again.
                        iProjectItemListener.onItemDelete(listProjects.removeAt(position))
                        notifyItemRemoved(position)

                        notifyItemRangeChanged(position, listProjects.size)
                    }

                    //кнопка воспроизведения проекта
                    holder.btnPlay.setOnClickListener {
                        unSelectItem()
                        iProjectItemListener.onItemPlay(listProjects[position])
                    }
                    // Recycled views keep their old visibility, so this is set on every bind to
                    // show the panel only on the selected card.
                    holder.layoutEdit.visibility =
                            if (position == posSelectedItem) View.VISIBLE else View.GONE

                }
            }

            is CreateNewProjectHolder -> {
                // The create tile has no bound data; a tap only forwards to the listener.
                holder.itemView.setOnClickListener{
                    iProjectItemListener.onCreateNewProject()
                }
            }

            else -> throw IllegalArgumentException()
        }

        setAnimation(holder.itemView, position)
        // Whatever visibility a recycled view was left with, it is shown again on each bind.
        holder.itemView.visibility = View.VISIBLE
    }

    /**
     * viewType comes from getItemViewType, so index 0 gets the create tile and all other positions
     * get project cards.
     */
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseViewHolder<*> = when (viewType) {
            TYPE_FRAME -> ProjectViewHolder.from(parent)
            TYPE_ADD -> CreateNewProjectHolder.from(parent)
            else -> throw IllegalArgumentException("Invalid view type")
        }

    /**
     * класс обычного проекта
     */
    class ProjectViewHolder private constructor(
            private val dataBinding: ViewDataBinding
    ) : BaseViewHolder<DrawProject>(dataBinding.root) {
        companion object {
            fun from(parent: ViewGroup): ProjectViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                        ProjectListItemBinding.inflate(layoutInflater, parent, false)
                return ProjectViewHolder(binding)
            }
        }

        override fun bind(itemData: DrawProject) {
            dataBinding.setVariable(1, itemData)
            // Applies the binding at once so the card shows the project's data in this same bind,
            // before the cover image loads.
            dataBinding.executePendingBindings()
            // The cover path is the folder string with the file name appended directly, so folder
            // must already end with a separator.
            val path = "${itemData.folder}cover.png"
            if (File(path).exists()) {
                // Both caches are skipped, so a cover rewritten on disk is read fresh on every
                // bind instead of being served stale.
                Glide.with(dataBinding.root)
                        .load("${itemData.folder}cover.png")
                        .diskCacheStrategy(DiskCacheStrategy.NONE) // отключает кэш
                        .skipMemoryCache(true) // отключает кэш
                        .into(previewImg)
            } else {
                // Cancels any pending load on the recycled ImageView and drops its drawable, so a
                // cover from another project does not remain visible.
                Glide.with(dataBinding.root).clear(previewImg)
                previewImg.setImageDrawable(null)
            }

        }

        /**
         * The views are looked up once when the holder is created and then reused on every bind.
         */
        val layoutEdit: ConstraintLayout =
                dataBinding.root.findViewById(R.id.layoutEdit)
        val btnEdit: ConstraintLayout =
                dataBinding.root.findViewById(R.id.btnEdit)

        val btnPlay: ConstraintLayout =
                dataBinding.root.findViewById(R.id.btnPlay)

        val btnCopy: ConstraintLayout =
                dataBinding.root.findViewById(R.id.btnCopy)

        val btnDelete: ConstraintLayout =
                dataBinding.root.findViewById(R.id.btnDelete)

        val btnSettings: ImageView =
                dataBinding.root.findViewById(R.id.btnSettings)

        private val previewImg: ImageView =
                dataBinding.root.findViewById(R.id.previewImg)

    }

    /**
     * Корневой холдер всех холдеров проектов
     */
    abstract class BaseViewHolder<T>(root: View) : RecyclerView.ViewHolder(root) {
        abstract fun bind(itemData: T)
    }

    /**
     * класс холдера создания нового проекта
     */
    class CreateNewProjectHolder private constructor( root: View) : BaseViewHolder<Unit>(root) {
        companion object {
            fun from(parent: ViewGroup): CreateNewProjectHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view =
                        layoutInflater.inflate(R.layout.project_list_item_create, parent, false)
                return CreateNewProjectHolder(view)
            }
        }

        /**
         * Left empty: onBindViewHolder never calls bind on this holder and sets only its click
         * listener.
         */
        override fun bind(itemData: Unit) {

        }
    }

}

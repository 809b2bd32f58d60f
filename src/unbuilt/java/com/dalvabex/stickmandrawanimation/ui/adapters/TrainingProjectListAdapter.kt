/*
 * Lists training projects as rows with a preview image and a coloured difficulty label, and passes
 * the tapped row's project to onClick. Each bind finds the preview drawable by name and gets the
 * label text and colour from getTextComplicated. Rows bound at a position higher than any before
 * grow from their centre after a random delay. lastPosition is the only state shared between
 * binds.
 */
package com.dalvabex.stickmandrawanimation.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.repository.training.TrainingProject
import com.dalvabex.stickmandrawanimation.utils.getTextComplicated

import kotlin.random.Random

class TrainingProjectListAdapter(
    private val context: Context,
    private val listTrainingProjects: MutableList<TrainingProject>,
    private val onClick: (TrainingProject) -> Unit) : RecyclerView.Adapter<TrainingProjectListAdapter.TrainingProjectViewHolder>() {

    /**
     * Highest position animated so far. It starts at -1 so that position 0 animates on its first
     * bind.
     */
    private var lastPosition = -1

    private fun setAnimation(viewToAnimate: View, position: Int){
        // lastPosition only rises, so scrolling back or rebinding a row already shown plays
        // nothing. For example, after rows 0 to 5 have appeared, row 3 does not animate again.
        if (position > lastPosition) {
            ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 500
                // The delay is 50 to 399 ms because the upper bound is exclusive, so rows that
                // arrive together do not all appear at once.
                startOffset = Random.nextLong(50, 400)
                interpolator = DecelerateInterpolator()

                viewToAnimate.startAnimation(this)
            }

            lastPosition = position

        }
    }

    override fun getItemCount() = listTrainingProjects.size

    override fun onBindViewHolder(holder: TrainingProjectViewHolder, position: Int) {
        val item = listTrainingProjects[position]
        val complicationLvl = getTextComplicated(context, item.complication)

        // The preview is the drawable named after the project plus "5", so the name "jump" gives
        // jump5. getIdentifier returns 0 when no such drawable exists.
        holder.bind(
            context.resources.getIdentifier(item.name + "5", "drawable", context.packageName),
            complicationLvl.first,
            complicationLvl.second)

        holder.itemView.apply {
            setOnClickListener {
                onClick(item)
            }
        }

        // The check uses adapter position, not the holder, so a recycled view bound at a new,
        // higher position animates again.
        setAnimation(holder.itemView, position)
        holder.itemView.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TrainingProjectViewHolder.from(parent)

    class TrainingProjectViewHolder private constructor(root: View): RecyclerView.ViewHolder(root){
        private val previewImg = root.findViewById<ImageView>(R.id.previewImg)
        private val txtComplicationLvl = root.findViewById<TextView>(R.id.txtComplicationLvl)

        fun bind(resPreview: Int, complication: String, colorComplication: Int){
            txtComplicationLvl.text = complication
            txtComplicationLvl.setTextColor(colorComplication)
            previewImg.setImageResource(resPreview)
        }

        companion object{
            fun from(parent: ViewGroup): TrainingProjectViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.training_list_item, parent, false)
                return TrainingProjectViewHolder(view)
            }
        }
    }
}

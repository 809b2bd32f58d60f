/*
 * Shows background choices in a RecyclerView and passes the tapped position to onClick. Each bind
 * picks a look by position: 0 is plain white, 1 to 5 are tiled bitmaps set as the view background,
 * and later positions set the resource as the image. Each item scales in once, the first time its
 * position is reached.
 */
package com.dalvabex.stickmandrawanimation.ui.adapters

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalvabex.stickmandrawanimation.R

import kotlin.random.Random

class BackgroundListAdapter(
	private val context: Context,
	private val listBackground: List<Int>,
	private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<BackgroundListAdapter.BackgroundViewHolder>() {

	/**
	 * Only positions above the highest one already animated play the animation, so scrolling back
	 * does not replay it. For example, binding 0, 1, 2 and then 1 animates only the first three.
	 */
	private fun setAnimation(viewToAnimate: View, position: Int) {
		if (position > lastPosition) {
			val anim = ScaleAnimation(
				0.0f,
				1.0f,
				0.0f,
				1.0f,
				Animation.RELATIVE_TO_SELF,
				.5f,
				Animation.RELATIVE_TO_SELF,
				.5f
			)

			anim.duration = 500
			// The random delay of 50 to 399 ms staggers items that appear together.
			anim.startOffset = Random.nextLong(50, 400)
			anim.interpolator = DecelerateInterpolator()
			viewToAnimate.startAnimation(anim)
			lastPosition = position
		}
	}

	/**
	 * Starts at -1 so that position 0 counts as new.
	 */
	private var lastPosition = -1

	override fun getItemCount(): Int {
		return listBackground.size
	}

	override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
		holder.run {

			when (position) {
				0 -> holder.bindDefault()

				in 1..5 -> {
					// The bitmap is repeated across the whole view rather than scaled.
					val drawable = BitmapDrawable(
						context.resources, BitmapFactory.decodeResource(
							context.resources,
							listBackground[position]
						)
					)
					drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
					holder.bind(drawable)
				}

				else -> {
					holder.bind(listBackground[position])
				}
			}

			// The click reports the position captured at bind time.
			itemView.setOnClickListener { onClick(position) }
			setAnimation(itemView, position)
			itemView.visibility = View.VISIBLE
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
		return BackgroundViewHolder.from(parent)
	}

	class BackgroundViewHolder private constructor(root: View) : RecyclerView.ViewHolder(root) {

		private val preview: ImageView = root.findViewById(R.id.previewImg)

		fun bind(item: Int) {
			// Views are recycled, so each bind clears the slot the other bind methods use.
			preview.background = null
			preview.setImageResource(item)
		}

		fun bind(item: Drawable) {
			preview.setImageDrawable(null)
			preview.background = item
		}

		fun bindDefault() {
			preview.setImageDrawable(null)
			preview.setBackgroundColor(Color.WHITE)
		}

		companion object {
			/**
			 * The layout is inflated without attaching, because RecyclerView adds the view itself.
			 */
			fun from(parent: ViewGroup): BackgroundViewHolder {
				val view = LayoutInflater
					.from(parent.context)
					.inflate(R.layout.background_list_item, parent, false)
				return BackgroundViewHolder(view)
			}
		}
	}
}

/*
 * A grid adapter for suggested-app cards that binds each item through the base adapter and then
 * gives the card's install button a click listener built from this adapter and the item's
 * position.
 */
package com.ixbevia.video.wallpapers.ui.appsuggestion

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MoreAppBaseBinding
import app.ui.gridadapter.BindingListAdapter
import suggestion.ItemClickListener
import com.ixbevia.video.wallpapers.data.model.MoreAppModel

class AppSuggestionAdapter(layoutResolver: (Int) -> Int,
                           itemBinder: (MoreAppBaseBinding, MoreAppModel, Int) -> Unit) : BindingListAdapter<MoreAppModel, MoreAppBaseBinding>(layoutResolver, itemBinder) {
    override fun isEnabled(): Boolean = false

    /**
     * The base bind runs first, then the listener is attached. Each bind replaces the listener, so
     * it always carries the position from the latest bind.
     */
    override fun onBindViewHolder(holder: BindingListAdapter.BindingViewHolder<MoreAppModel, MoreAppBaseBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as BindingListAdapter.BindingViewHolder<*, MoreAppBaseBinding>).binding.installButton.setOnClickListener(ItemClickListener(this, position))
    }

}

/*
 * A stateless binder that hands the model to the binding's setMoreApp and ignores the item's
 * position.
 */
package com.ixbevia.video.wallpapers.ui.appsuggestion

import app.databinding2.MoreAppBaseBinding
import com.ixbevia.video.wallpapers.data.model.MoreAppModel

object ItemBinder : Function3<MoreAppBaseBinding, MoreAppModel, Int, Unit> {
    override operator fun invoke(binding: MoreAppBaseBinding, model: MoreAppModel, position: Int) = binding.setMoreApp(model)

}

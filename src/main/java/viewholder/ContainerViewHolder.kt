/*
 * Base RecyclerView view holder whose public updateContent delegates to the subclass's
 * onUpdateContent.
 */
package viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ContainerViewHolder(val containerView: View) :
    RecyclerView.ViewHolder(containerView) {

    fun updateContent() {
        onUpdateContent()
    }

    abstract fun onUpdateContent()
}

/*
 * Supplies a pager with one full-size image per entry of the bitmap list it was built with,
 * keeping list order as page order; the adapter never changes the list, so its size fixes the page
 * count.
 */
package app.vaccinations.details

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages of the vaccination QR code pager: one image per rendered page, in page order.
 */
class QrCodePagerAdapter(private val qrCodes: List<Bitmap?>) :
    RecyclerView.Adapter<QrCodePagerAdapter.QrCodeViewHolder>() {

    class QrCodeViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QrCodeViewHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return QrCodeViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: QrCodeViewHolder, position: Int) {
        // A null entry sets no image, so that page shows blank and a recycled view drops its
        // earlier bitmap.
        holder.imageView.setImageBitmap(qrCodes[position])
    }

    override fun getItemCount(): Int = qrCodes.size
}

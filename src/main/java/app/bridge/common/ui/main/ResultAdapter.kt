/*
 * Fills one scan_item_result row per match with a name and a percentage score.
 */
package app.bridge.common.ui.main

import app.bridge.common.ui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldeza.stepcount.home.data.Common

/** The recognition matches: name (after its category when showRoot) and score in percent. */
class ResultAdapter(private val showRoot: Boolean) : BaseQuickAdapter<Common, BaseViewHolder>(R.layout.scan_item_result) {
    override fun convert(holder: BaseViewHolder, item: Common) {
        // The category prefix appears only when showRoot is set and root is not empty, so an empty
        // root never leaves a leading space.
        holder.setText(R.id.scan_item_name, if (showRoot && item.root.isNotEmpty()) item.root + " " + item.keyword else item.keyword)
        // Multiplies score by 100 and keeps one decimal: 0.873 shows as 87.3%.
        holder.setText(R.id.scan_item_score, String.format("%.1f%%", item.score * 100))
    }
}

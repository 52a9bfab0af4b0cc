/*
 * Orders Multi items by score in descending order, the same way CommonScoreComparator does; a null
 * on either side compares as equal.
 */
package app.result

import com.weldeza.stepcount.home.data.Multi
import java.util.Comparator

class MultiScoreComparator : Comparator<Multi> {
    override fun compare(o1: Multi?, o2: Multi?): Int {
        if (o1 == null || o2 == null) return 0
        val result = o1.score - o2.score
        return if (result > 0) -1 else if (result < 0) 1 else 0
    }
}

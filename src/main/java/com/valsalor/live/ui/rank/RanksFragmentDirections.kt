package com.valsalor.live.ui.rank

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valsalor.live.R

/**
 * Navigation actions from the ranks screen (Kotlin form of the generated directions, so callers
 * may name the arguments). The "userId" key matches MineIndexFragmentArgs.
 */
class RanksFragmentDirections private constructor() {

    private data class ActionRankfragmentToMineIndexFragment(val userId: Int) : NavDirections {
        override fun getActionId(): Int = R.id.action_rankfragment_to_mineIndexFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("userId", userId)
            return result
        }
    }

    companion object {
        fun actionRankfragmentToMineIndexFragment(userId: Int): NavDirections =
            ActionRankfragmentToMineIndexFragment(userId)
    }
}

/*
 * A sealed set of list update events, so a when over them can be exhaustive.
 */
package com.valsalor.live.ui.chat

sealed class ListState {

  class ItemRangeInserted(
    val start: Int,
    val end: Int,
  ) : ListState()

  class ItemChanged(
    val position: Int,
    val payLoad: Any? = null,
  ) : ListState()

  class ItemInserted(val position: Int) : ListState()

}
